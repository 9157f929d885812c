// Stand-in for the Polyv live SDK (com.plv.*), which no registry serves. There is no live service
// behind it: logins report the service as unavailable, so no stream reaches the app.
package com.plv.livescenes.feature.login;

import android.os.Handler;
import android.os.Looper;

import com.plv.livescenes.feature.login.model.PLVLoginVO;

public class PLVSceneLoginManager implements IPLVSceneLoginManager {
    static final String UNAVAILABLE = "直播服务不可用";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    private void fail(Runnable report) {
        handler.post(() -> {
            if (!destroyed) {
                report.run();
            }
        });
    }

    private static Throwable unavailable() {
        return new IllegalStateException("no live service");
    }

    @Override
    public void loginLiveNew(String appId, String appSecret, String userId, String channelId,
                             OnLoginListener<PLVLiveLoginResult> listener) {
        fail(() -> listener.onLoginFailed(UNAVAILABLE, unavailable()));
    }

    @Override
    public void loginPlaybackNew(String appId, String appSecret, String userId, String channelId, String vid,
                                 OnLoginListener<PLVPlaybackLoginResult> listener) {
        fail(() -> listener.onLoginFailed(UNAVAILABLE, unavailable()));
    }

    @Override
    public void loginStreamerNew(String channelId, String password, OnStringCodeLoginListener<PLVLoginVO> listener) {
        fail(() -> listener.onLoginFailed(UNAVAILABLE, unavailable()));
    }

    /** Drops the answers of logins still under way. */
    @Override
    public void destroy() {
        destroyed = true;
    }
}
