package com.norvozo.app.personalcenter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.norvozo.app.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * The follow list's title back hands its caller result 121. Android hands on the result that is
 * set when finish() runs, which the shadow below notes (Robolectric's own finish hands on none).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FollowMeBackTest.ResultAtFinish.class)
public class FollowMeBackTest {

    @Test
    public void theTitleBackHandsTheCallerItsResult() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowMeActivity.class)
                    .putExtra("type", "1").putExtra("ViewedMemberId", "7");
            FollowMeActivity screen = Robolectric.buildActivity(FollowMeActivity.class, intent).setup().get();
            screen.getLeft().performClick();
            assertEquals(121, ResultAtFinish.handedOn);
        }
    }

    /** Notes the result code that finish() hands on. */
    @Implements(Activity.class)
    public static class ResultAtFinish extends ShadowActivity {
        static int handedOn;

        @Implementation
        @Override
        protected void finish() {
            handedOn = getResultCode();
            super.finish();
        }
    }
}
