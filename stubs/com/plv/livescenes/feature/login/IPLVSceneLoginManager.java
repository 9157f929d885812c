// Stand-in for the Polyv live SDK (com.plv.*), which no registry serves. There is no live service
// behind it: logins report the service as unavailable, so no stream reaches the app.
package com.plv.livescenes.feature.login;

import com.plv.livescenes.feature.login.model.PLVLoginVO;

public interface IPLVSceneLoginManager {

    interface OnLoginListener<T> {
        void onLoginSuccess(T result);

        void onLoginFailed(String msg, Throwable throwable);
    }

    /** A login listener whose failure may carry the service's error code. */
    abstract class OnStringCodeLoginListener<T> {
        public abstract void onLoginSuccess(T result);

        public abstract void onLoginFailed(String msg, Throwable throwable);

        public void onLoginFailed(String msg, String code, Throwable throwable) {
            onLoginFailed(msg, throwable);
        }
    }

    void loginLiveNew(String appId, String appSecret, String userId, String channelId,
                      OnLoginListener<PLVLiveLoginResult> listener);

    void loginPlaybackNew(String appId, String appSecret, String userId, String channelId, String vid,
                          OnLoginListener<PLVPlaybackLoginResult> listener);

    void loginStreamerNew(String channelId, String password, OnStringCodeLoginListener<PLVLoginVO> listener);

    void destroy();
}
