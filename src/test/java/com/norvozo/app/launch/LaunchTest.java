/*
 * Runs a first launch under Robolectric. The launcher named in the manifest shows its consent
 * dialog, and the agree button closes it. The launcher then asks for action 8000, which
 * ServerStandIn answers with an empty data object, and starts the guide.
 */
package com.norvozo.app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.norvozo.app.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the manifest's launcher asks for privacy consent, and once it is given, asks the
 * server for the launch settings (action 8000) and opens the guide of a first launch.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void consentLeadsFromTheLauncherToTheGuide() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            server.reply(8000, "{\"code\":200,\"msg\":\"ok\",\"data\":{}}");
            Application app = RuntimeEnvironment.getApplication();
            // The launcher is resolved through the package manager, as the system does, so the
            // test checks the manifest entry rather than a fixed class.
            String launcherName = app.getPackageManager().resolveActivity(new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), 0).activityInfo.name;
            assertEquals("com.norvozo.app.launch.GPLauncherActivity", launcherName);
            Activity launcher = Robolectric.buildActivity(Class.forName(launcherName).asSubclass(Activity.class)).setup().get();
            ServerStandIn.await(() -> ShadowDialog.getLatestDialog() != null);

            Dialog consent = ShadowDialog.getLatestDialog();
            assertEquals("com.norvozo.app.user.PrivacyDialog", consent.getClass().getName());
            assertTrue(consent.isShowing());
            // The agree button is found by its resource name, because the dialog is known here
            // only by its class name string.
            consent.findViewById(app.getResources().getIdentifier("tv_agree", "id", app.getPackageName())).performClick();
            assertFalse(consent.isShowing());

            // The test waits for the started activity, and the recorded 8000 request shows that
            // the launch settings were asked for on the way.
            ServerStandIn.await(() -> shadowOf(launcher).peekNextStartedActivity() != null);
            assertEquals("com.norvozo.app.launch.GuideActivity",
                    shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
            assertFalse(server.bodies(8000).isEmpty());
        }
    }
}
