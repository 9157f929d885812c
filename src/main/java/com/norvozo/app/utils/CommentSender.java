package com.norvozo.app.utils;

import android.app.Activity;

import com.norvozo.app.R;
import com.norvozo.app.beans.CommentBean;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends comments (a reward's message is one, with its price), and pays rewards: from the
 * balance once the user confirms, or by Alipay (1) or WeChat (2).
 */
public final class CommentSender {

    public interface OnCommentListener {
        void onCommentSuccess(CommentBean bean);
    }

    /** The user's answer to the pay confirmation. */
    public interface PaymentCallback {
        void onVerified();

        void onCancel();
    }

    private static final CommentSender INSTANCE = new CommentSender();
    private PaymentCallback paymentCallback;

    public static CommentSender getInstance() {
        return INSTANCE;
    }

    /** Comments {@code text} on the post {@code id} of the kind {@code type}, as a reply to {@code replyTo}. */
    public void send(Activity activity, String text, String price, String type, String id, String replyTo,
                     OnCommentListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("UserId", AppUtils.getUserId());
        params.put("Content", text);
        params.put("Price", price == null ? "" : price);
        params.put("Type", type);
        params.put("Id", id);
        params.put("ReplyUserId", replyTo == null ? "" : replyTo);
        HttpClient.getInstance(activity).post(ApiUrls.ADD_COMMENT, params, new CommentBean(), new HttpCallback3<CommentBean>() {
            @Override
            public void success(CommentBean bean) {
                if (listener != null) {
                    listener.onCommentSuccess(bean);
                }
            }

            @Override
            public void failed(String msg) {
                ToastUtils.show(activity, msg);
            }
        });
    }

    /**
     * Pays the reward of {@code amount} for the order: method 0 from the balance with the pay
     * password, 1 by Alipay, 2 by WeChat. {@code paid}, when given, runs once the server has taken the payment.
     */
    public void pay(Activity activity, String amount, String orderId, String orderType, int method, String password,
                    Runnable paid) {
        if (method == 2) {
            PayManager.getInstance().wxPay(activity, orderId, orderType, "", false);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("UserId", AppUtils.getUserId());
        params.put("OrderId", orderId);
        params.put("OrderType", orderType);
        params.put("Price", amount);
        params.put("PayType", method == 0 ? "1" : "2");
        params.put("TradePassword", password == null ? "" : password);
        HttpClient.getInstance(activity).post(ApiUrls.PAY_REWARD_URL, params, new ParentBean(), new HttpCallback3<ParentBean>() {
            @Override
            public void success(ParentBean bean) {
                PayManager.getInstance().notifyPaySuccess();
                if (paid != null) {
                    paid.run();
                }
            }

            @Override
            public void failed(String msg) {
                ToastUtils.show(activity, msg);
            }
        });
    }

    public void setPaymentCallback(PaymentCallback callback) {
        paymentCallback = callback;
    }

    /** Asks the user to confirm paying from the balance; the answer goes to the payment callback. */
    public void showVerifyDialog(Activity activity) {
        DialogUtils.getInstance().showDoubleButtonDialog(activity, null, activity.getString(R.string.youbang_balance),
                activity.getString(R.string.confirm), activity.getString(R.string.cancel), true,
                new DialogUtils.ConfirmListener() {
                    @Override
                    public void onEnter() {
                        if (paymentCallback != null) {
                            paymentCallback.onVerified();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (paymentCallback != null) {
                            paymentCallback.onCancel();
                        }
                    }
                });
    }
}
