/*
 * Two tests walk MainActivity to the mine tab, then settings, then the 检查更新 row, with action 8001
 * served. One sees the 已是最新版本 toast for update 1 and the update dialog for update 2; the other
 * points the package download at a closed port and expects 下载失败. MainActivity sends its own 8001
 * on start, so each test waits for that first request and drains the main looper before it counts
 * further checks. checks counts the 8001 bodies received, and checkUpdate clicks the row titled
 * 检查更新. The served reply is swapped between steps so the next check meets the new one.
 */
package com.norvozo.app.hall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.hall.MainActivity;
import com.norvozo.app.update.UpdateDialog;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The mine tab's settings: "检查更新" asks the server for the latest version (action 8001) and
 * says "已是最新版本" when the app is current, or opens the update dialog with the server's note
 * when a newer version is out; its progress shows once the update is confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Test
    public void versionCheckTellsCurrentOrOffersTheUpdate() throws Exception {
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        UserModel user = new UserModel();
        user.setId("7");
        user.setUser_type("personal");
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            server.reply(8001, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"update\":1}}");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // MainActivity checks on its own start (quietly, as the hall): let that call end first.
            ServerStandIn.await(() -> checks(server) == 1);
            // The pause and the idle let the start-up check's response finish on the main thread
            // before the tab is switched.
            Thread.sleep(300);
            shadowOf(main.getMainLooper()).idle();
            // The tab switch posts work to the main looper; idling lets MyFragment's view exist
            // before requireView, which throws IllegalStateException when the view is null.
            main.findViewById(R.id.item_mine).performClick();
            shadowOf(main.getMainLooper()).idle();
            main.getSupportFragmentManager().findFragmentByTag("MyFragment").requireView()
                    .findViewById(R.id.ivSet).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
            RecyclerView cells = settings.findViewById(R.id.recycler);

            checkUpdate(cells);
            ServerStandIn.await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
            // Two requests in all: the one from start-up and the one from this click.
            assertEquals(2, checks(server));

            // update 2 with an update_msg makes the next check an offer; the dialog's tv_content
            // shows that message.
            server.reply(8001, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"update\":2,\"update_msg\":\"新版本\"}}");
            checkUpdate(cells);
            // The dialog appears only after the reply comes in, so the test waits for an
            // UpdateDialog instead of reading the latest dialog at once.
            ServerStandIn.await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("新版本", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
            // The progress stays hidden until the update is confirmed.
            assertFalse(dialog.findViewById(R.id.pb_update_progress).isShown());
            // tv_enter confirms the update, and that confirmation is what makes the progress bar
            // show.
            dialog.findViewById(R.id.tv_enter).performClick();
            assertTrue(dialog.findViewById(R.id.pb_update_progress).isShown());
        } finally {
            LoginDataManager.Companion.getIns().clearLoginInfo();
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }

    @Test
    public void aFailedDownloadTellsTheUser() throws Exception {
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        UserModel user = new UserModel();
        user.setId("7");
        user.setUser_type("personal");
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            server.reply(8001, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"update\":1}}");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ServerStandIn.await(() -> checks(server) == 1);
            Thread.sleep(300);
            shadowOf(main.getMainLooper()).idle();
            main.findViewById(R.id.item_mine).performClick();
            shadowOf(main.getMainLooper()).idle();
            main.getSupportFragmentManager().findFragmentByTag("MyFragment").requireView()
                    .findViewById(R.id.ivSet).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();

            // The package's address is a port where nothing listens, as when the network is down.
            int closed;
            // Binding port 0 gets a free port from the system. Closing the socket at the end of
            // the block leaves nothing listening there, so the download's connection to that port
            // has no one to answer.
            try (ServerSocket free = new ServerSocket(0)) {
                closed = free.getLocalPort();
            }
            server.reply(8001, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"update\":2,\"update_msg\":\"新版本\","
                    + "\"update_url\":\"http://localhost:" + closed + "/gp.apk\",\"update_file_md5\":\"0\"}}");
            checkUpdate(settings.findViewById(R.id.recycler));
            ServerStandIn.await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_enter).performClick();
            ServerStandIn.await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            LoginDataManager.Companion.getIns().clearLoginInfo();
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }

    /**
     * Turns any exception from bodies into an AssertionError, so the count can be read inside the
     * await lambdas.
     */
    private static int checks(ServerStandIn server) {
        try {
            return server.bodies(8001).size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Clicks each laid-out row whose tvTitle reads 检查更新. Only rows the RecyclerView has bound as
     * children are seen, so the row must be among them.
     */
    private static void checkUpdate(RecyclerView cells) {
        for (int i = 0; i < cells.getChildCount(); i++) {
            TextView title = cells.getChildAt(i).findViewById(R.id.tvTitle);
            if ("检查更新".contentEquals(title.getText())) cells.getChildAt(i).performClick();
        }
    }
}
