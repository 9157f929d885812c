/*
 * Walks the app from its launcher entry through up to five screens, printing what each one shows,
 * then prints the requests the local server logged. settle() runs after each launch and each
 * click, so replies from background threads reach the main thread before anything is printed or
 * clicked. The decor view of the last built activity is the one rendered to the PNG.
 */
package com.norvozo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start of the program, run by build/start.sh (not by the default test run): with the
 * server stand-in answering from src/test/resources/start-replies, Robolectric creates the
 * application of the manifest and launches its MAIN/LAUNCHER activity. Each screen is printed
 * (activity, the texts it shows, any dialog); the privacy-consent dialog is agreed to, and each
 * activity that a screen starts is followed. The last screen is saved to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        // The replies folder comes from the test classpath, and try-with-resources ends the server
        // process even when a screen throws.
        try (ServerStandIn server = ServerStandIn.start(
                new File(StartProgram.class.getResource("/start-replies").toURI()))) {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + app.getClass().getName());
            // Setting the package limits resolution to this app's own launcher activity.
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            Activity activity = null;
            // The cap of five stops an activity that keeps starting another one from looping
            // forever, and the loop also ends when a screen starts nothing.
            for (int screen = 1; intent != null && screen <= 5; screen++) {
                ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
                // An explicit component from a started intent wins; otherwise the package
                // manager's match is used, and null means nothing answered.
                String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                        : info != null ? info.activityInfo.name : null;
                if (name == null) {
                    System.out.println("No activity answers " + intent);
                    break;
                }
                // setClassName makes the intent explicit, so the activity receives it, and setup
                // takes the activity through to resumed and visible.
                activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
                        intent.setClassName(app, name)).setup().get();
                settle();
                System.out.println("\n== Screen " + screen + ": " + name);
                print(activity.getWindow().getDecorView(), "  ");
                // Only the most recently created dialog is checked, so an earlier dialog behind it
                // is neither printed nor clicked.
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    System.out.println("  -- dialog " + dialog.getClass().getName());
                    print(dialog.getWindow().getDecorView(), "     ");
                    // The id is found by name at runtime; getIdentifier gives 0 when there is no
                    // such id, findViewById then returns null, and that dialog is left alone.
                    View agree = dialog.findViewById(app.getResources().getIdentifier("tv_agree", "id", app.getPackageName()));
                    if (agree != null) {
                        System.out.println("  -- clicking agree");
                        agree.performClick();
                        settle();
                    }
                }
                // The next activity started during setup, settling or the click becomes the next
                // screen; null ends the loop.
                intent = shadowOf(activity).getNextStartedActivity();
            }
            for (Object request : server.requests()) System.out.println("server: " + request);
            // After a break on an unresolved intent, this still saves the previous screen.
            if (activity != null) screenshot(activity.getWindow().getDecorView(), new File("target/start-screen.png"));
        }
    }

    /** Runs the main looper through about 3 s of app time, giving calls on other threads time to answer. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            // Ten steps of 300 ms of looper time, with short real sleeps in between, give network
            // threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(50);
        }
    }

    /** Prints the texts of the shown TextViews (buttons included) under view, with their ids. */
    private static void print(View view, String indent) {
        // A view that is not shown is skipped together with its whole subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Views with no positive id print as "-".
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-";
            System.out.println(indent + view.getClass().getSimpleName() + " [" + id + "] "
                    + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }

    private static void screenshot(View root, File file) throws Exception {
        // A root that was never laid out has zero size, and createBitmap rejects zero width or
        // height, so it is measured and laid out at the full display size first.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            DisplayMetrics metrics = root.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("\nLast screen saved to " + file);
    }
}
