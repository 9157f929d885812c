/*
 * Shows the screen after a comment succeeds and offers a coupon reward for sharing. onCreate binds
 * the views and reads the optional orderId, then requests coupon info for the current user; a
 * successful reply fills the price texts and stores couponId. Tapping the share text opens the
 * share dialog with type "14", couponId and orderId, and the dialog callback assembles the share
 * payload. The left button leaves for the order list, while the back key posts a MsgEvent2 before
 * finishing. Because the coupon request is asynchronous, sharing before it returns sends an empty
 * couponId.
 */
package com.norvozo.app.personalcenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvozo.app.Dialog.DialogMessages;
import com.norvozo.app.Dialog.ShareDialogManager;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.activitys.OrderListActivity;
import com.norvozo.app.application.YBApplication;
import com.norvozo.app.beans.ShareBean;
import com.norvozo.app.beans.ShareParameterBean;
import com.norvozo.app.beans.ShowShareCouponBean;
import com.norvozo.app.eventbus.MsgEvent2;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ShareUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentSuccessActivity extends BaseActivity implements View.OnClickListener {
    private TextView getCouponText,priceText,limitedText,shareLimitedText;
    private RelativeLayout immediateReceiveLayout;
    private ShowShareCouponBean couponBean;
    /**
     * Both ids start empty, so the share request gets non-null values even when the intent has no
     * orderId or the coupon request has not succeeded.
     */
    private String orderId = "";
    private String couponId = "";

    /**
     * Called after initView, so the text views are already bound when the response is applied.
     */
    private void loadData() {
        requestCouponInfo();
    }

    private void requestCouponInfo() {
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("userId",AppUtils.getUserId());
        HttpClient.getInstance(this)
                .request(ApiUrls.SHARE_COUPON_INFO, parameter, new JsonCallback() {
                    @SuppressLint({"StringFormatInvalid", "SetTextI18n"})
                    @Override
                    public void success(JSONObject json) {
                        try {
                            // Only Code "1" updates the screen; any other code leaves the layout
                            // texts and the empty couponId unchanged.
                            if (json.getString("Code").equals("1")) {
                                // Parses the Data object into ShowShareCouponBean with Gson.
                                couponBean = new com.google.gson.Gson().fromJson(json.getJSONObject("Data").toString(), new com.google.gson.reflect.TypeToken<ShowShareCouponBean>() {
                                }.getType());
                                // The price fills the placeholder of both reward_coupon and
                                // share_to_get_coupon.
                                getCouponText.setText(String.format(getString(R.string.reward_coupon),couponBean.getPrice()));
                                priceText.setText(couponBean.getPrice());
                                limitedText.setText(couponBean.getNote());
                                shareLimitedText.setText(String.format(getString(R.string.share_to_get_coupon),couponBean.getPrice()));
                                // This id is what the share dialog later sends as shareTypeId.
                                couponId = couponBean.getCouponsId();
                            }
                        } catch (JSONException e) {
                            // A missing Code or Data key lands here and leaves the screen
                            // unfilled.
                            AppUtils.logError();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void failed() {

                    }
                });
    }

    private void initView() {
        setTitleText(getString(R.string.comment_succeeded));
        getLeft().setOnClickListener(this);
        if (getIntent().hasExtra("orderId")) {
            orderId = getIntent().getStringExtra("orderId");
        }
        immediateReceiveLayout = findViewById(R.id.rl_immediately_receive);
        priceText = findViewById(R.id.tv_price);
        limitedText = findViewById(R.id.tv_limited);
        shareLimitedText = findViewById(R.id.tv_share_limited);
        getCouponText = findViewById(R.id.tv_get_coupon);
        immediateReceiveLayout.setOnClickListener(this);
        shareLimitedText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                // Opens the order list with alpay 3, then finishes this screen so back does not
                // return to it.
                Intent intent = new Intent(this, OrderListActivity.class);
                intent.putExtra("alpay", 3);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_share_limited:
                final String token = AppUtils.getToken(this);
                ShareParameterBean sharebean = new ShareParameterBean();
                sharebean.setShowDialog(true);
                // Share type "14" is sent with the coupon id and order id; the group id is sent
                // empty.
                sharebean.setType("14");
                sharebean.setShareTypeId(couponId);
                sharebean.setOrderId(orderId);
                sharebean.setGroupId("");
                ShareDialogManager.getInstance().show(sharebean, this);
                // The callback is registered on the same singleton manager that show was called
                // on.
                ShareDialogManager.getInstance().setCallback(new ShareDialogManager.ShareCallback() {
                    @Override
                    public void onShareData(ShareBean mShareBean) {
                        // Builds the payload for ShareUtils: description, image with a fixed
                        // fallback when empty, title or an empty string, share URL, and a nested
                        // key_shareEvent carrying shareType "500" and the same URL.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("shareDetail", mShareBean.getShareDesc());
                            if (!StringUtils.isEmpty(mShareBean.getShareImg()))
                            {
                                jsonObject.put("shareImage",  mShareBean.getShareImg());
                            }else{
                                jsonObject.put("shareImage", "https://file.user.example/xiaozhushou.png");
                            }
                            jsonObject.put("shareTitlt",  !StringUtils.isEmpty(mShareBean.getShareTitle()) ? mShareBean.getShareTitle() : "");
                            jsonObject.put("shareUrl", mShareBean.getBangShareUrl());
                            JSONObject keyShareEvent = new JSONObject();
                            keyShareEvent.put("shareType", "500");
                            keyShareEvent.put("shareUrl", mShareBean.getBangShareUrl());
                            jsonObject.put("key_shareEvent", keyShareEvent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ShareUtils.share(CommentSuccessActivity.this, getString(R.string.coupon_share_msg), jsonObject, eventBus);
                    }

                    @Override
                    public void onSuccess() {
                        // Uses the application instance as the toast context.
                        Toast.makeText(YBApplication.getInstance(), getString(R.string.share_success), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailed(String msg) {
                        DialogMessages.show(this, msg);
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.comment_success_layout);
        initView();
        loadData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key builds a MsgEvent2 with msg 56 and the caller's "position" extra (0 if
        // absent), then finishes.
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
        MsgEvent2 event1 = new MsgEvent2();
        event1.setMsg(56);
        event1.setPosition(getIntent().getIntExtra("position", 0));
        EventBus.getDefault().post(event1);
        finish();
        // After finish is requested, the base class still handles the back key through super.
        return super.onKeyDown(keyCode, event);
    }
}
