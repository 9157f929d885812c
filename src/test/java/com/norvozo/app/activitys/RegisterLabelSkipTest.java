package com.norvozo.app.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norvozo.app.ServerStandIn;
import com.norvozo.app.hall.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The label step at the end of the older registration, opened as the first step's company branch
 * opens it: skipping it (跳过) opens the main screen once, as the only screen of a new task, so back
 * cannot return to the registration screens.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterLabelSkipTest {

    @Test
    public void skippingOpensTheMainScreenOnceInItsOwnTask() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterChooseLabelActivity.class);
            RegisterChooseLabelActivity labels = Robolectric.buildActivity(RegisterChooseLabelActivity.class, intent).setup().visible().get();

            labels.getRight().performClick();
            Intent main = shadowOf(labels).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            int task = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            assertEquals(task, main.getFlags() & task);
            assertNull(shadowOf(labels).getNextStartedActivity());
            assertTrue(labels.isFinishing());
        }
    }
}
