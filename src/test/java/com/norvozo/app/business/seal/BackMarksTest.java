/*
 * Opens three pages for a logged-in user: SealActivity through
 * PageJumpManager.GuoPin.openSealPage, PdfBrowseActivity through its openPage with a small PDF
 * written to app storage, and EditNicknameActivity with a nickname extra. tapBack checks that each
 * page's back ImageView has a drawable and a non-zero size, then sends a touch down and up at its
 * centre through the root view. The page therefore has to finish from the touch path, where
 * overlapping views and hit areas count, not from performClick.
 */
package com.norvozo.app.business.seal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.im.PdfBrowseActivity;
import com.norvozo.app.user.home.EditNicknameActivity;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;
import com.tool.common.manager.PageJumpManager;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The backs of the seal page (opened as the mine tab's seal channel opens it), of the PDF page it
 * opens for a result file and of the nickname editor show their mark with a size, and a tap at the
 * mark closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class BackMarksTest {

    @Test
    public void aTapAtEachBackMarkClosesItsPage() throws Exception {
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        UserModel user = new UserModel();
        user.setId("7");
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            Application app = RuntimeEnvironment.getApplication();
            // The seal page's intent is taken from the application's shadow.
            PageJumpManager.GuoPin.openSealPage(1);
            SealActivity seal = Robolectric.buildActivity(SealActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            // The file goes in the app's files dir, so the PDF page gets a real path.
            File pdf = new File(app.getFilesDir(), "seal-result.pdf");
            try (FileOutputStream out = new FileOutputStream(pdf)) {
                // The body is a bare PDF header line and end marker.
                out.write("%PDF-1.4\n%%EOF\n".getBytes("UTF-8"));
            }
            // The seal page is the caller, so the started intent is read from seal's shadow.
            PdfBrowseActivity.openPage(seal, pdf.getPath(), "印章核验结果文件");
            Activity pdfPage = Robolectric.buildActivity(PdfBrowseActivity.class,
                    shadowOf(seal).getNextStartedActivity()).setup().get();
            // nick_name_source gives the editor a starting nickname.
            Activity nickname = Robolectric.buildActivity(EditNicknameActivity.class,
                    new Intent(app, EditNicknameActivity.class).putExtra("nick_name_source", "小明")).setup().get();

            // The back views differ in id: ivBack on the PDF and nickname pages, iv_back on the
            // seal page.
            tapBack(pdfPage, R.id.ivBack);
            tapBack(seal, R.id.iv_back);
            tapBack(nickname, R.id.ivBack);
        } finally {
            LoginDataManager.Companion.getIns().clearLoginInfo();
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }

    /** A finger's tap at the back mark's middle, through the window as the screen sends it. */
    private static void tapBack(Activity page, int id) {
        // Runs pending main-looper work so layout has given the back view its size and place.
        shadowOf(page.getMainLooper()).idle();
        ImageView back = page.findViewById(id);
        // A back mark without a drawable shows nothing to tap.
        assertNotNull(back.getDrawable());
        // isShown holds only if the view and all its ancestors are visible; with a positive width
        // and height the touch below can land on it.
        assertTrue(back.isShown() && back.getWidth() > 0 && back.getHeight() > 0);
        // Checked before the tap, so a page that finished by itself cannot pass.
        assertFalse(page.isFinishing());
        int[] at = new int[2];
        // Window coordinates are used because the root view fills the window and takes events in
        // those coordinates.
        back.getLocationInWindow(at);
        // Centre of the view: for example, a view at (16, 40) that is 48 by 48 gives x 40 and y
        // 64.
        float x = at[0] + back.getWidth() / 2f, y = at[1] + back.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up land at the same point, 50 ms apart, and go through the whole view tree as a
        // finger's tap does.
        back.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        back.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // View posts its click after the up event, so the looper must run before the finish is
        // checked.
        shadowOf(page.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }
}
