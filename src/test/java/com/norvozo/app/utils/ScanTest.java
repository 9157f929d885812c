/*
 * Walks from MainActivity's mine tab to CaptureActivity and feeds the camera preview a built frame
 * that holds a QR code. The test then reads the intent the scanner starts. logIn runs before each
 * test: it grants the camera permission, stores a login token and a personal user, and starts
 * ServerStandIn. logOut runs after each test: it closes the server and clears both singletons. The
 * two tests differ only in the scanned text and, for the personal card code, a reply registered
 * for action 8500 before scanning.
 */
package com.norvozo.app.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.ZxingCamera.CameraManager;
import com.norvozo.app.hall.MainActivity;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;
import com.tool.common.util.QRCodeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The mine tab's scan opens the camera scanner; a preview frame holding a QR code opens what the
 * code points at: a web link its page, the personal card's code the chat with that user.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ServerStandIn server;

    @Before
    public void logIn() throws Exception {
        // The permission is granted on the application's shadow before any activity is built, so
        // the scanner finds it already granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        UserModel user = new UserModel();
        user.setId("7");
        user.setUser_type("personal");
        UserDataManager.Companion.getIns().setUserInfo(user);
        server = ServerStandIn.start(null);
    }

    @After
    public void logOut() {
        // The server is closed before the singletons are cleared. The singletons are cleared on
        // every run, even when a test fails.
        server.close();
        LoginDataManager.Companion.getIns().clearLoginInfo();
        UserDataManager.Companion.getIns().clearUserInfo();
    }

    @Test
    public void webLinkOpensItsPage() throws Exception {
        Intent opened = scan("https://example.com/page");
        // A plain web address comes back unchanged in the weburl extra of the page that opens.
        assertEquals("https://example.com/page", opened.getStringExtra("weburl"));
    }

    @Test
    public void personalCardCodeOpensTheChat() throws Exception {
        server.reply(8500, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"im_id\":\"u7\",\"signature\":\"s\",\"appid\":1400000001}}");
        // QRCodeUtil builds the personal card content for u8 with type IM2C. The chat that opens
        // must be the one with u8.
        Intent opened = scan(QRCodeUtil.getQrCodeContent("u8", QRCodeUtil.Type.IM2C));
        assertEquals("u8", ((ChatInfo) opened.getSerializableExtra("chatInfo")).getId());
    }

    /** Taps the mine tab's scan and shows the camera a frame holding the code; the page it opens. */
    private Intent scan(String code) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.item_mine).performClick();
        // The scan icon only exists once the mine page has been inflated, so the test polls for it
        // instead of looking it up right after the tab click.
        ServerStandIn.await(() -> main.findViewById(R.id.ivScan) != null);
        main.findViewById(R.id.ivScan).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The scanner intent is taken from MainActivity's shadow. It is then started by hand
        // through buildActivity, because Robolectric records started intents without running them.
        assertEquals(CaptureActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<CaptureActivity> scanner = Robolectric.buildActivity(CaptureActivity.class, next).setup();
        SurfaceView preview = scanner.get().findViewById(R.id.scanner_view);
        // Robolectric's fake surface holder does not call its callbacks by itself. Each registered
        // callback is therefore told the surface exists, using the preview's holder.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // Reads the private field camera of the CameraManager singleton by reflection. The test
        // breaks if that field is renamed.
        Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is drawn at the preview size, so each cell of the matrix maps to exactly one
        // luminance byte of the frame.
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size.width, size.height);
        // For a 640x480 preview this is 307200 luminance bytes plus 153600 chroma bytes, or 460800
        // in all.
        byte[] frame = new byte[size.width * size.height * 3 / 2];   // NV21: luminance, then chroma
        for (int i = 0; i < frame.length; i++) {
            // Index i maps to column i % width and row i / width. With width 640, i = 1281 is
            // column 1, row 2. Dark cells become 0 and light cells 255. Every byte past the
            // luminance plane is 128, which is neutral chroma.
            frame[i] = (byte) (i >= size.width * size.height ? 128 : matrix.get(i % size.width, i / size.width) ? 0 : 255);
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // peek leaves the intent in the queue, so the getNextStartedActivity call below can still
        // take it.
        ServerStandIn.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        scanner.pause();   // closes the camera, which the scanners of a process share
        // The intent the scanner started is read from the application's queue, not from
        // MainActivity's shadow.
        return shadowOf(app).getNextStartedActivity();
    }
}
