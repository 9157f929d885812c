/*
 * Tests the network layer with one ServerStandIn shared by the class. LauncherManager sends the
 * launch request and its reply is polled from the manager. NetApi and RetrofitClient are called
 * directly to see how a refused call and an unreachable host go through succeed and eResponse.
 * ShadowToast reads the message each failure shows.
 */
package com.tool.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.norvozo.app.ServerStandIn;
import com.tool.common.R;
import com.tool.common.entity.LaunchModel;
import com.tool.common.entity.LaunchModelResult;
import com.tool.common.entity.ReqBaseModel;
import com.tool.common.manager.LauncherManager;

import java.net.ServerSocket;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

/**
 * The network layer as the launcher uses it: a call posts to /api on Domain's host (the server
 * stand-in), its reply is read, and a failed call ends in the app's error form and message.
 */
@RunWith(RobolectricTestRunner.class)
public class NetTest {

    /**
     * Started once before all tests and closed after them, so each test only sets replies on it.
     */
    private static ServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ServerStandIn.start(null);
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void launchRequestReachesServerAndItsReplyIsKept() throws Exception {
        server.reply(8000, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"short_link_prefix\":\"http://s.example/a/\"}}");
        LauncherManager launcher = LauncherManager.Companion.getIns();
        launcher.reqLaunchModel();
        ServerStandIn.await(() -> {
            LaunchModel model = launcher.getLaunchModel();
            return model != null && "http://s.example/a/".equals(model.getShort_link_prefix());
        });
        // The first recorded body for action 8000 has a head whose os field is android.
        JSONObject head = server.bodies(8000).get(0).getJSONObject("head");
        assertEquals("android", head.getString("os"));
    }

    @Test
    public void failedCallsTakeTheErrorPath() throws Exception {
        server.reply(8000, "{\"code\":500,\"msg\":\"busy\"}");
        Response<LaunchModelResult> refused = NetApi.Companion.reqLaunchModel(null).blockingFirst();
        // A code 500 reply makes succeed return false and toast the server's msg, busy.
        assertFalse(RxJavaUtilsKt.succeed(refused, true, "请求失败"));
        assertEquals("busy", ShadowToast.getTextOfLatestToast());

        int closedPort;
        // Binding port 0 gets a free port, and closing the socket at once leaves nothing listening
        // there, so the call below cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Response<LaunchModelResult> unreachable = RetrofitClient.getNetService("http://localhost:" + closedPort + "/")
                .reqLaunchModel("1", new ReqBaseModel())
                .onErrorReturn(e -> RxJavaUtilsKt.eResponse(e)).blockingFirst();
        // eResponse gives that failure code 400.
        assertEquals(400, unreachable.code());
        assertFalse(RxJavaUtilsKt.succeed(unreachable, true, "请求失败"));
        // For a failure with no server message, the toast shows the app's net_error string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
    }
}
