package com.norvozo.app.personalcenter;

import static org.junit.Assert.assertEquals;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;

import cn.sharesdk.framework.Platform;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * The invite screen's share buttons: with a template from /api/invited_friends, a tap on WeChat
 * fetches the share info (/api/share_info) and shares to WeChat, also when the reply has no
 * mini-program flag (weShare); so does the WeChat button of my card (MyQrCodeActivity), with the
 * share info it asked for as it opened. The ShareSDK stand-in keeps no trace of a share, so a
 * shadow of its platform notes each one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = InvitationShareTest.NotedPlatform.class, instrumentedPackages = "cn.sharesdk")
public class InvitationShareTest {

    @Before
    public void noShareYet() {
        NotedPlatform.shared.clear();
    }

    @Test
    public void shareInfoWithoutTheMiniProgramFlagIsShared() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            reply(server, "invited_friends", "{\"Code\":\"1\",\"Msg\":\"ok\",\"Data\":{\"NewTemplateImage\":[{\"id\":\"t1\",\"image\":\"\"}]}}");
            reply(server, "share_info", "{\"code\":\"1\",\"msg\":\"ok\",\"data\":{\"shareUrl\":\"https://example.com/s\","
                    + "\"shareTitle\":\"Join us\",\"shareDesc\":\"Jobs near you\",\"shareImg\":\"\"}}");
            InvitationMyQrCodeActivity screen = Robolectric.buildActivity(InvitationMyQrCodeActivity.class).setup().get();
            ServerStandIn.await(() -> screen.viewPager.getAdapter() != null);
            screen.findViewById(R.id.iv_share_weixin).performClick();
            ServerStandIn.await(() -> asked(server, "/api/share_info"));
            long end = System.currentTimeMillis() + 1000;
            ServerStandIn.await(() -> !NotedPlatform.shared.isEmpty() || System.currentTimeMillis() > end);
            assertEquals(Collections.singletonList("Wechat"), NotedPlatform.shared);
        }
    }

    @Test
    public void myCardsShareInfoWithoutTheMiniProgramFlagIsShared() throws Exception {
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            reply(server, "share_info", "{\"Code\":\"1\",\"Msg\":\"ok\",\"Data\":{\"Key\":\"k1\",\"LogUrl\":\"\","
                    + "\"Title\":\"Join us\",\"TitleDesc\":\"Jobs near you\"}}");
            // The application sets the image loader up on a worker thread as it starts.
            ServerStandIn.await(() -> ImageLoader.getInstance().isInited());
            MyQrCodeActivity screen = Robolectric.buildActivity(MyQrCodeActivity.class).setup().get();
            ServerStandIn.await(() -> screen.shareBean != null);
            screen.findViewById(R.id.iv_share_weixin).performClick();
            long end = System.currentTimeMillis() + 1000;
            ServerStandIn.await(() -> !NotedPlatform.shared.isEmpty() || System.currentTimeMillis() > end);
            assertEquals(Collections.singletonList("Wechat"), NotedPlatform.shared);
        } finally {
            LoginDataManager.Companion.getIns().clearLoginInfo();
        }
    }

    private static boolean asked(ServerStandIn server, String path) {
        try {
            return server.requests().stream().anyMatch(r -> r.optString("path").equals(path));
        } catch (Exception e) {
            return false;
        }
    }

    private static void reply(ServerStandIn server, String call, String json) throws Exception {
        File file = new File(server.replies, "api/" + call + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Notes the name of each platform shared to. */
    @Implements(Platform.class)
    public static class NotedPlatform {
        static final List<String> shared = new ArrayList<>();
        @RealObject private Platform platform;

        @Implementation
        protected void share(Platform.ShareParams params) {
            shared.add(platform.getName());
        }
    }
}
