/*
 * Each pay route only starts the payment and returns. The balance route hands the order to the
 * trade-password screen. The WeChat route posts the order to the sign endpoint and turns the reply
 * into a PayReq for the WeChat SDK. The UnionPay route opens its own screen. The one-line methods
 * are aliases that forward to wxPay or unionPay, filling in an empty coupon and no mixed pay where
 * they take fewer arguments. The single instance holds no state.
 */
package com.norvozo.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norvozo.app.activitys.CheckTradePasswordActivity;
import com.norvozo.app.activitys.UnionPayActivity;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an order of the older screens: from the balance (after the trade password), by WeChat
 * (the server signs the order, the WeChat app pays it) or by UnionPay (its own screen). The
 * outcome comes back to the screens as messages; a paid order is message 22.
 */
public final class PayManager {

    private static final PayManager INSTANCE = new PayManager();

    public static PayManager getInstance() {
        return INSTANCE;
    }

    /** Asks for the trade password, then pays from the balance. */
    public void payWithPrice(Activity activity, String orderNo, String partType, String price, String payType,
                             String couponUserId, boolean jump, String coinType) {
        // All order details travel as extras under these exact names. This method returns as soon
        // as the screen is started, before any payment.
        Intent intent = new Intent(activity, CheckTradePasswordActivity.class);
        intent.putExtra("OrderId", orderNo);
        intent.putExtra("PartType", partType);
        intent.putExtra("Price", price);
        intent.putExtra("PayType", payType);
        intent.putExtra("CouponUserid", couponUserId);
        intent.putExtra("coinType", coinType);
        intent.putExtra("jump", jump);
        activity.startActivity(intent);
    }

    /** Has the server sign the order for WeChat and hands it to the WeChat app. */
    public void wxPay(Context context, String orderNo, String orderType, String couponUserId, boolean isMixPay) {
        Map<String, String> params = new HashMap<>();
        params.put("UserId", AppUtils.getUserId());
        params.put("OrderNo", orderNo);
        params.put("OrderType", orderType);
        // Every call through this method sends PayType "2", whatever the order type.
        params.put("PayType", "2");
        // A null coupon is sent as "", so the parameter is always present.
        params.put("CouponUserid", couponUserId == null ? "" : couponUserId);
        params.put("isMixPay", isMixPay ? "1" : "0");
        HttpClient.getInstance(context).post(ApiUrls.PAY_SIGN_URL, params, new JsonCallback() {
            @Override
            public void success(JSONObject json) {
                // The reply may carry its signed order under "Data" or "data", so both names are
                // tried.
                JSONObject data = json.optJSONObject("Data");
                if (data == null) {
                    data = json.optJSONObject("data");
                }
                if (data == null) {
                    // Without signed data the server's message, under "Msg" or else "msg", is
                    // shown and nothing goes to WeChat.
                    ToastUtils.show(context, json.optString("Msg", json.optString("msg")));
                    return;
                }
                PayReq req = new PayReq();
                req.appId = data.optString("appid");
                req.partnerId = data.optString("partnerid");
                req.prepayId = data.optString("prepayid");
                // The package field falls back to "Sign=WXPay" when the reply omits it.
                req.packageValue = data.optString("package", "Sign=WXPay");
                req.nonceStr = data.optString("noncestr");
                req.timeStamp = data.optString("timestamp");
                req.sign = data.optString("sign");
                // The API is created and registered with the appid from the reply, so it matches
                // the request it sends.
                IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId);
                api.registerApp(req.appId);
                // sendReq returning false means the request could not be handed to the WeChat app.
                // The payment's own result does not arrive here.
                if (!api.sendReq(req)) {
                    ToastUtils.show(context, context.getString(com.norvozo.app.R.string.pay_fail));
                }
            }

            @Override
            public void failed() {
                // A failed sign request shows the same pay_fail toast as a failed hand-off.
                ToastUtils.show(context, context.getString(com.norvozo.app.R.string.pay_fail));
            }
        });
    }

    public void payByWeixin(Context c, String orderNo, String type, String coupon, boolean mix) { wxPay(c, orderNo, type, coupon, mix); }
    public void startWxPay(Context c, String orderNo, String type) { wxPay(c, orderNo, type, "", false); }
    public void pay(Context c, String orderNo, String type) { wxPay(c, orderNo, type, "", false); }
    public void payWithExtra(Context c, String orderNo, String type, String coupon) { wxPay(c, orderNo, type, coupon, false); }
    public void requestPay(Context c, String orderNo, String type, String coupon) { wxPay(c, orderNo, type, coupon, false); }

    /** Opens the UnionPay screen for the order. */
    public void unionPay(Context context, String orderNo, String orderType, String couponUserId, boolean isMixPay) {
        // The extra isMixPay is added only when true, so it is absent rather than "0" for an
        // ordinary payment.
        Intent intent = new Intent(context, UnionPayActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("orderType", orderType);
        intent.putExtra("couponUserId", couponUserId);
        if (isMixPay) {
            intent.putExtra("isMixPay", "1");
        }
        context.startActivity(intent);
    }

    public void payByUnionpay(Context c, String orderNo, String type, String coupon, boolean mix) { unionPay(c, orderNo, type, coupon, mix); }
    public void startUnionPay(Context c, String orderNo, String type, String coupon) { unionPay(c, orderNo, type, coupon, false); }
    public void submitPay(Context c, String orderNo, String type, String coupon) { unionPay(c, orderNo, type, coupon, false); }

    /** Tells the screens that the order is paid. */
    public void notifyPaySuccess() {
        EventBus.getDefault().post(new MsgEvent(22));
    }
}
