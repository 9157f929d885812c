// Stand-in for ShareSDK's WeChat callback activity (cn.sharesdk.wechat.utils), which no registry
// serves. ShareSDK's WeChat link is not rebuilt, so no WeChat request is turned into a message
// here; the app's subclass reads WeChat's intents itself through the WeChat SDK.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
