package com.norvozo.app.personalcenter;

import static org.junit.Assert.assertFalse;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The audit review screen: when the audit state (/api/auth_list) could not be had, a tap on the
 * skill edit mark leaves the screen as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class AuditingReviewTest {

    @Test
    public void editMarkTappedAfterTheAuditStateFailedKeepsTheScreen() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            AuditingReviewActivity screen = Robolectric.buildActivity(AuditingReviewActivity.class).setup().get();
            ServerStandIn.await(() -> ShadowToast.getLatestToast() != null);
            screen.findViewById(R.id.img_pencil_edit3).performClick();
            assertFalse(screen.isFinishing());
        }
    }
}
