/*
 * Starts VerificationActivity with an intent that carries no extras and runs only create, then
 * checks the toast it shows and that it is finishing.
 */
package com.norvozo.app.business.nfccheckin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvozo.app.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The NFC check-in page (/VerificationActivity/service) opened without its arrangement group says
 * so and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationPageTest {

    @Test
    public void openedWithoutItsGroupCloses() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // Only create() is called, so both the toast and the finish have to happen during
            // creation.
            VerificationActivity page = Robolectric.buildActivity(VerificationActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), VerificationActivity.class)).create().get();
            // getTextOfLatestToast returns the text of the last toast shown.
            assertEquals("参数不正确", ShadowToast.getTextOfLatestToast());
            assertTrue(page.isFinishing());
        }
    }
}
