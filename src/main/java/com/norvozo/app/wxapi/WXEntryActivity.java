/*
 * Receives WeChat SDK callbacks for the app. onCreate creates the API client and hands the
 * launching intent to it, which dispatches to onReq or onResp here. A successful login response
 * posts its code on EventBus, and the activity closes after any response. A message opened from
 * WeChat with a non-empty messageExt starts GPLauncherActivity with that text as the intent data
 * URI.
 */
package com.norvozo.app.wxapi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.norvozo.app.launch.GPLauncherActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tool.common.manager.EventManager;
import com.tool.common.util.ContextCompat;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The false third argument turns off the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq baseReq) {

    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp baseResp) {

        if(baseResp instanceof SendAuth.Resp) {

            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            // 0 is the SDK's success code. Failed or cancelled logins post nothing, so subscribers
            // waiting for WXCode get no event.
            if (baseResp.errCode == 0) {

                final String code = resp.code;
                EventBus.getDefault().post(new EventManager.WXCode(code));
            }
        }

        // Runs for every response type, not only login, so the activity never stays open after a
        // callback.
        finish();
    }

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        super.onGetMessageFromWXReq(msg);
    }

    /**
     * 按微信消息的 messageExt 打开启动页
     */
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {

        if(msg != null && !TextUtils.isEmpty(msg.messageExt)){

            Intent intent = new Intent(WXEntryActivity.this, GPLauncherActivity.class);
            try {
                // If parsing throws, the launcher still starts, just without data.
                intent.setData(Uri.parse(msg.messageExt));
            }
            catch (Exception e){}

            ContextCompat.startActivity(WXEntryActivity.this,  intent);
        }
    }
}
