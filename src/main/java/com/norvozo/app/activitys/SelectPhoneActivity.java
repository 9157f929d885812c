/*
 * Lets the user buy timed voice or video call packages from another member, set the prices shown
 * for buying and for service offers, start free calls, toggle a free-call link with that member,
 * and send a service-price offer as a chat message. loadPhoneData fetches the member's price
 * entries and past orders, fills the header price rows, rebuilds the order adapter and then
 * fetches the block state. Buying runs from showBuyDialog to createBuyOrder, then to a pay-type
 * dialog, then to PayManager or to requestPaySign, alipay and payHandler. A successful payment, or
 * one of the payment events in eventMessage, leads to onPaySuccess, which reloads and offers
 * startPaidCall. The fields orderId, duration, unitPrice and coinType are saved during the buy and
 * read later by startPaidCall. In buyList and serverList, index 0 is the voice entry and index 1
 * the video entry.
 */
package com.norvozo.app.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.alipay.sdk.app.PayTask;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.easemob.chatuidemo.activity.VideoCallActivity;
import com.easemob.chatuidemo.activity.VoiceCallActivity;
import com.easemob.chatuidemo.utils.EMClientUtils;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMMessage;
import com.norvozo.app.Enum.WebTypeEnum;
import com.norvozo.app.R;
import com.norvozo.app.adapter.SelectPhoneOrderAdapter;
import com.norvozo.app.beans.BuySkillBeanParent;
import com.norvozo.app.beans.FriendBlackStateBean;
import com.norvozo.app.beans.MemberFriendListBean;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.SelectPhoneBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.pay.PayResult;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.ApiService;
import com.norvozo.app.http.net.HttpCallback;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.network.api.UserApi;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AccessChecker;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DateUtils2;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.utils.PayManager;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.ShadowUtils;
import com.norvozo.app.widget.DialogClickListener;
import com.norvozo.app.widget.dialog.DialogInputClickListener;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the click listener for the back button and for every header control, so onClick
 * switches on view ids. The prices shown are held as strings, both as received and as edited.
 */
public class SelectPhoneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The other member; sent to the server as the data key and as sellerId, and used as
     * callMemberId in the free-call request. Stays empty when the launching intent has no memberId
     * extra.
     */
    private String memberId = "";
    private String nickname = "", photo = "";
    /**
     * Starts as the intent extra but is replaced on every load by the phone of the first made-list
     * entry. It serves as the chat and call target and as easemobId in the block-state request.
     */
    private String phone = "";

    private XRecyclerView recyclerView;
    private SelectPhoneOrderAdapter orderAdapter;
    private RelativeLayout freeLayout;
    private RelativeLayout whetherLayout;
    private ImageView voiceImage, videoImage;
    private ImageView videoRadio1, voiceRadio2, videoRadio3, voiceRadio4;
    private ImageView editPencil1, editPencil2, editPencil3, editPencil4;
    private TextView time1Text, time2Text, time3Text,time4Text ;     //  单次的时间价格
    private TextView buyButton, sendButton;
    private TextView chargeDescribeText, chargeIntroduceText, basicPhoneOrderText;
    private View headerView;
    private CheckBox freeCallCheckBox;
    /**
     * Replaced only on the first load. Click handlers return early while either list has fewer
     * than two entries, which guards the index 0 and 1 accesses before data arrives.
     */
    private List<SelectPhoneBean.MadeList> buyList = new ArrayList<>();
    private List<SelectPhoneBean.MadeList> serverList = new ArrayList<>();
    /**
     * One list instance, cleared and refilled on each load and handed to each newly created
     * adapter.
     */
    private List<SelectPhoneBean.OrderList> orderList = new ArrayList<>();
    private SelectPhoneBean.Data selectPhoneData;
    private AlertDialog priceDialog;
    /**
     * Start as the server prices from buyList and are replaced by accepted edits; showBuyDialog
     * shows them and passes them on as the unit price of the order.
     */
    private String videoPrice , voicePrice;
    private String  serverVideoPrice,  serverVoicePrice;                        //  服务价格，发送给用户
    private String isSkillAuth;                         //  intent 传入的 isSkillAuth
    private String selectedPrice;       //  点击视频或者音频时赋的价格
    /**
     * Built only on the first load as a one-element array holding callMemberId and remark. Its
     * serialised form is sent both when the free-call box is ticked and when it is cleared.
     */
    public JSONArray friendIdsArray;
    private FriendBlackStateBean friendBlackState;     //  关系状态模型
    /**
     * Also picks which call screen startPaidCall and startFreeCall open, and which buyList entry
     * showBuyDialog uses.
     */
    private int callType = 1;     // 自定义视频和语音 0 audio 1 video
    private int serverCallType = 1;   // 服务 0 audio 1 video
    private String madeTitle;
    /**
     * Number of units bought, stored only after the order is created. startPaidCall parses it with
     * Integer.parseInt, so it must be whole-number text.
     */
    private String duration;
    /**
     * Set from the server reply in createBuyOrder and passed to the paid call screen.
     */
    private String orderId;
    /**
     * coinType and unitPrice are saved when the order request is sent, so they describe the last
     * order attempted.
     */
    private String coinType;
    private String unitPrice;
    /**
     * Currency of the entry last chosen for the buy dialog or the service message.
     */
    private String selectedCoinType;

    /**
     * Receives the raw Alipay result string from the worker thread started in alipay(). It is
     * created with the no-argument Handler, so it runs on the thread that builds the activity.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // PayResult splits the raw result so that only its status code is checked
                    // here.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Event 9 is posted for every result, before the status is checked, so
                    // listeners hear of success and failure alike.
                    MsgEvent m = new MsgEvent();
                    m.setMsg(9);
                    org.greenrobot.eventbus.EventBus.getDefault().post(m);
                    // Only status "9000" counts as paid; it triggers the reload and the offer to
                    // call now.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        onPaySuccess();
                    } else {
                        // "8000" 表示支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(SelectPhoneActivity.this, getString(R.string.pay_ing), Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值视为支付失败
                            Toast.makeText(SelectPhoneActivity.this, getString(R.string.pay_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Reads the extras written by launch(). The keys "Nickname" and "Photo" are capitalised and
     * must match that method exactly.
     */
    @Override
    public void initIntentData(Bundle savedInstanceState) {
        super.initIntentData(savedInstanceState);
        // The four member fields are read only when memberId is present. isSkillAuth is read in
        // every case and is null if missing.
        if (getIntent().hasExtra("memberId")) {
            memberId = getIntent().getStringExtra("memberId");
            phone = getIntent().getStringExtra("phone");
            nickname = getIntent().getStringExtra("Nickname");
            photo = getIntent().getStringExtra("Photo");
        }
        isSkillAuth = getIntent().getStringExtra("isSkillAuth");
    }

    /**
     * Finds and wires the controls. Most of them live in headerView, which is inflated here and
     * only attached to the list later by loadPhoneData.
     */
    @Override
    public void initListener() {
        super.initListener();
        getLeft().setOnClickListener(this);
        freeLayout = (RelativeLayout) findViewById(R.id.ly_you_are_free);
        voiceImage = (ImageView) findViewById(R.id.img_voice);
        videoImage = (ImageView) findViewById(R.id.img_video);
        whetherLayout = (RelativeLayout) findViewById(R.id.rl_whether);
        headerView = View.inflate(getActivity(), R.layout.recyclerview_item_select_phone_basic, null);

        // Only account type "2" shows the free-call toggle row. Any other type also hides the
        // divider and the service card in the header. The first load can change the row's
        // visibility again based on the user's callType.
        if("2".equals(AppUtils.getAccountType(getContext()))){
            whetherLayout.setVisibility(View.VISIBLE);
        }else{
            whetherLayout.setVisibility(View.GONE);
            findViewById(R.id.line).setVisibility(View.GONE);
            headerView.findViewById(R.id.card_service).setVisibility(View.GONE);
        }

        freeCallCheckBox = (CheckBox) findViewById(R.id.whether_free_cb);

        // Shadow radius and offset are converted from 3dp so they scale with screen density.
        ShadowUtils.setShadow(freeLayout, AppUtils.dp2px(this, 3), androidx.core.content.ContextCompat.getColor(this, R.color.shadow),
                AppUtils.dp2px(this, 3), 0, 5);
        videoRadio1 = (ImageView) headerView.findViewById(R.id.rb_video1);
        voiceRadio2 = (ImageView) headerView.findViewById(R.id.rb_voice2);
        videoRadio3 = (ImageView) headerView.findViewById(R.id.rb_video3);
        voiceRadio4 = (ImageView) headerView.findViewById(R.id.rb_voice4);
        editPencil1 = (ImageView) headerView.findViewById(R.id.img_edit_pencil1);
        editPencil2 = (ImageView) headerView.findViewById(R.id.img_edit_pencil2);
        editPencil3 = (ImageView) headerView.findViewById(R.id.img_edit_pencil3);
        editPencil4 = (ImageView) headerView.findViewById(R.id.img_edit_pencil4);
        time1Text = (TextView) headerView.findViewById(R.id.tv_time1);
        time2Text = (TextView) headerView.findViewById(R.id.tv_time2);
        time3Text = (TextView) headerView.findViewById(R.id.tv_time3);
        time4Text = (TextView) headerView.findViewById(R.id.tv_time4);
        time1Text.setOnClickListener(this);
        time2Text.setOnClickListener(this);
        time3Text.setOnClickListener(this);
        time4Text.setOnClickListener(this);
        voiceImage.setOnClickListener(this);
        videoImage.setOnClickListener(this);
        buyButton = (TextView) headerView.findViewById(R.id.tv_buy);
        sendButton = (TextView) headerView.findViewById(R.id.tv_send);
        chargeDescribeText = (TextView) headerView.findViewById(R.id.tv_charge_describe);
        chargeIntroduceText = (TextView) headerView.findViewById(R.id.tv_charge_introduce);
        basicPhoneOrderText = (TextView) headerView.findViewById(R.id.tv_basic_phone_order);

        chargeDescribeText.setOnClickListener(this);
        chargeIntroduceText.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        videoRadio1.setOnClickListener(this);
        voiceRadio2.setOnClickListener(this);
        videoRadio3.setOnClickListener(this);
        voiceRadio4.setOnClickListener(this);
        editPencil1.setOnClickListener(this);
        editPencil2.setOnClickListener(this);
        editPencil3.setOnClickListener(this);
        editPencil4.setOnClickListener(this);
        // Relies on recyclerView already being found in initView; otherwise this call fails.
        recyclerView.reset();
        // Pull-to-refresh reloads with isRefresh true, which updates orders but leaves the header
        // prices and any edits as they are. Load-more does nothing, because every order arrives in
        // one response.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadPhoneData(true);
            }

            @Override
            public void onLoadMore() {

            }
        });

    }

    /**
     * The layout manager is set before the first request, so the adapter created in the callback
     * has one when it is attached.
     */
    @Override
    public void initLoadData() {
        super.initLoadData();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        loadPhoneData(false);

    }

    /**
     * Posts token and memberId. On success it parses the data object, re-attaches the header,
     * builds a fresh adapter over the orders and then asks for the block state. isRefresh chooses
     * between only finishing the refresh and filling every price row, checkbox and id array. The
     * failure callback is empty.
     */
    private void loadPhoneData(final boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("memberId", memberId);
        ApiService.getInstance(mContext).requestJson(ApiUrls.SELECT_PHONE_DATA, map, new JsonCallback() {
            @Override
            public void failed() {

            }

            @Override
            public void success(JSONObject response) {
                try {
                    selectPhoneData = JsonUtils.fromJson(response.getJSONObject("data").toString(),
                            new TypeToken<SelectPhoneBean.Data>() {
                            });
                    // With no orders, the header alone is shown, the order-list label is hidden
                    // and the list is marked as having no more items.
                    if (selectPhoneData.getOrderList().size() == 0) {
                        recyclerView.clearHeaderViews();
                        recyclerView.addHeaderView(headerView);
                        basicPhoneOrderText.setVisibility(View.GONE);
                        recyclerView.setNoMore();
                    } else {
                        // Clearing the headers before adding one keeps repeated loads from
                        // stacking copies of headerView.
                        recyclerView.clearHeaderViews();
                        basicPhoneOrderText.setVisibility(View.VISIBLE);
                        recyclerView.addHeaderView(headerView);
                    }

                    orderList.clear();
                    // Reads the first made-list entry without a size check, so the server must
                    // return at least one.
                    phone = selectPhoneData.getMadeList().get(0).getPhone();
                    // A new adapter is built on each load so it gets the current phone. The block
                    // state is pushed into it later by getCheckFriendBlackState.
                    orderAdapter = new SelectPhoneOrderAdapter(SelectPhoneActivity.this, phone, nickname, photo,isSkillAuth);
                    recyclerView.setAdapter(orderAdapter);
                    orderList.addAll(selectPhoneData.getOrderList());
                    orderAdapter.setData(orderList);
                    orderAdapter.notifyDataSetChanged();
                    // Refresh path: resets the list state, hides the empty-list label while
                    // keeping its space, and stops the pull indicator with refreshComplete.
                    if (isRefresh) {
                        recyclerView.reset();
                        if (selectPhoneData.getOrderList().size() == 0) {
                            basicPhoneOrderText.setVisibility(View.INVISIBLE);
                            recyclerView.setNoMore();
                        }
                        recyclerView.refreshComplete();
                    } else {
                        buyList = selectPhoneData.getBuyList();
                        serverList = selectPhoneData.getServerList();
                        time1Text.setText(AppUtils.getCoinSymbol(buyList.get(1).getCoinType()) + buyList.get(1).getPrice() + "/" + buyList.get(1).getUnit());
                        videoPrice = buyList.get(1).getPrice() + "";
                        time2Text.setText(AppUtils.getCoinSymbol(buyList.get(0).getCoinType()) + buyList.get(0).getPrice() + "/" + buyList.get(0).getUnit());
                        voicePrice = buyList.get(0).getPrice() + "";
                        time3Text.setText(AppUtils.getCoinSymbol(serverList.get(1).getCoinType()) + serverList.get(1).getPrice() + "/" + serverList.get(1).getUnit());
                        serverVideoPrice = serverList.get(1).getPrice() + "";
                        time4Text.setText(AppUtils.getCoinSymbol(serverList.get(0).getCoinType()) + serverList.get(0).getPrice() + "/" + serverList.get(0).getUnit());
                        serverVoicePrice = serverList.get(0).getPrice() + "";

                        // The voice entry's isFree flag alone decides whether the free-call banner
                        // shows.
                        if (buyList.get(0).getIsFree().equals("1")) {
                            freeLayout.setVisibility(View.VISIBLE);
                        } else {
                           freeLayout.setVisibility(View.GONE);
                        }
                        //设置接听选项为隐藏或者显示
                        UserInfoBean bean = UserDataManager.Companion.getInstance().getUserInfo2();
                        if(!TextUtils.isEmpty(bean.getCallType()) && bean.getCallType().equals("1")){
                            whetherLayout.setVisibility(View.GONE);
                        }else{
                            whetherLayout.setVisibility(View.VISIBLE);
                        }

                        // Only "0" leaves the box clear; any other value ticks it. This runs
                        // before the listener below is registered, so setting the first state
                        // sends no request.
                        if (buyList.get(0).getIsMyFree().equals("0")) {
                            freeCallCheckBox.setChecked(false);
                        } else {
                            freeCallCheckBox.setChecked(true);
                        }
                        // Remark is the nickname from the intent, so the free-call link is stored
                        // under that name.
                        friendIdsArray = new JSONArray();
                        JSONObject callObj = new JSONObject();
                        try {
                            callObj.put("callMemberId", memberId);
                            callObj.put("remark", nickname);
                            friendIdsArray.put(callObj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    // Re-registered on every load. Ticking sends the link through
                    // submitCallFriends, and clearing cancels it through updateFreeCallState.
                    freeCallCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) { /* 选中了 */
                                submitCallFriends(friendIdsArray.toString());
                            } else { /* 不选 */
                                updateFreeCallState(friendIdsArray.toString());
                            }
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after each successful response, even when parsing threw, and after the
                // adapter exists so the state can be handed to it.
                getCheckFriendBlackState();

            }
        });
    }

    /**
     * Sends the order with the quantity, the seller, the chosen entry's ids, the unit price and
     * the currency. It then opens the pay-type dialog with the server's order number and pay
     * price. Pay type "2" goes through the Alipay signing path. Types "1", "3" and "4" are passed
     * to PayManager, and any other value only closes the dialog.
     */
    private void createBuyOrder(final String number, final String sellerId, final int madeId, final int skillId, final String price, final String currencyType) {
        AppUtils.showLoading(this);
        UserInfoBean bean =  UserDataManager.Companion.getInstance().getUserInfo2();
        HashMap<String, String> map = new HashMap<>();
        map.put("UserId", AppUtils.getToken());
        // Name falls back to an empty string when no user info is cached.
        map.put("Name", bean == null ? "" : bean.getNickname());
        map.put("Num", number);
        map.put("Phone", AppUtils.getPhone(this));
        map.put("SkillId", skillId + "");
        map.put("madeId", madeId + "");
        map.put("sellerId", sellerId);
        map.put("unitPrice", price);
        map.put("coinType", currencyType);
        coinType = currencyType;
        unitPrice = price;
        ApiService.getInstance(this).requestBean(ApiUrls.BUY_SKILL, map, new BuySkillBeanParent(), new HttpCallback() {
            @Override
            public void success(Object o) {
                AppUtils.dismissLoading();
                // duration and orderId are saved only on success, so a failed order keeps the
                // values of the previous purchase.
                duration = number;
                final BuySkillBeanParent parent = (BuySkillBeanParent) o;
                orderId = parent.getData().getOrderId();
                DialogUtils.getInstance().showPayTypeDialog(SelectPhoneActivity.this, false, currencyType, new DialogClickListener<String>() {
                    @Override
                    public void onClick(Dialog dialog, View v, String payType) {
                        dialog.dismiss();
                        if (payType.equals("1")) {
                            PayManager.getInstance().payWithPrice(SelectPhoneActivity.this, parent.getData().getOrderNO(), "1", parent.getData().getPayPrice(), "1", "",true,currencyType);

                        } else if (payType.equals("2")) {
                            // 支付宝
                            requestPaySign(parent.getData().getOrderNO());
                        } else if (payType.equals("3")) {
                            PayManager.getInstance().requestPay(SelectPhoneActivity.this, parent.getData().getOrderNO(), "1", "");
                        } else if (payType.equals("4")) {
                            PayManager.getInstance().submitPay(SelectPhoneActivity.this, parent.getData().getOrderNO(), "1", "");
                        }
                    }
                });
            }

            @Override
            public void failed(Object o) {
                // On failure the server's message is shown only if a bean came back; the loading
                // indicator is hidden in both cases.
                ParentBean bean = (BuySkillBeanParent) o;
                AppUtils.dismissLoading();
                if (bean != null) {
                    ToastUtils.show(SelectPhoneActivity.this, bean.getMsg());
                }
            }
        });

    }


    /**
     * 发起已付费的通话界面
     */
    private void startPaidCall() {
        // Starts nothing when the access check reports a restriction. Needs orderId and duration
        // from a completed createBuyOrder.
        if (AccessChecker.getInstance().isRestricted(SelectPhoneActivity.this)) {
            return;
        }
        // Only callType 0 (voice) and 1 (video) open a screen. Duration in units is multiplied by
        // 60 before formatting: "3" becomes 180.
        if (callType == 0) {
            //语音通话
            VoiceCallActivity.getInstance(SelectPhoneActivity.this, phone, false, getString(R.string.attach_voice_call),
                   orderId, DateUtils2.formatDuration(Integer.parseInt(duration) * 60), nickname, photo, "1", "0",
                    "2", true,unitPrice, getString(R.string.minutes), isSkillAuth,coinType);
        } else if (callType == 1) {
            VideoCallActivity.getInstance(SelectPhoneActivity.this, phone, false, getString(R.string.attach_video_call),
                   orderId, DateUtils2.formatDuration(Integer.parseInt(duration) * 60), nickname, photo, "1", "0",
                    "2", true,unitPrice, getString(R.string.minutes), isSkillAuth,coinType);
        }
    }

    /**
     * 发起免费的通话界面
     */
    private void startFreeCall() {
        // Same call screens as startPaidCall, but with an empty order id, a zero duration (1440
        // times 0), unit price "0" and coin type "1". onClick already checks access before calling
        // this, so the check runs twice on that path.
        if (AccessChecker.getInstance().isRestricted(SelectPhoneActivity.this)) {
            return;
        }
        if (callType == 0) {
            //语音通话
            VoiceCallActivity.getInstance(SelectPhoneActivity.this, phone, false, getString(R.string.attach_voice_call),
                   "", DateUtils2.formatDuration(Integer.parseInt("1440") * 0), nickname, photo, "1", "0",
                    "2", true,"0", getString(R.string.minutes), isSkillAuth,"1");
        } else if (callType == 1) {
            VideoCallActivity.getInstance(SelectPhoneActivity.this, phone, false, getString(R.string.attach_video_call),
                    "", DateUtils2.formatDuration(Integer.parseInt("1440") * 0), nickname, photo, "1", "0",
                    "2", true,"0", getString(R.string.minutes), isSkillAuth,"1");
        }
    }

    /**
     * Sends the serialised id array to the cancel endpoint and shows the server's info text
     * whether the request succeeds or fails.
     */
    private void updateFreeCallState(String value) {
        UserApi.cancelCallFriends(mContext, AppUtils.getToken(), value, new ResultCallback<String>() {
            @Override
            public void onSuccess(String content, String code, String info) {
                ToastUtils.show(mContext, "" + info);
            }

            @Override
            public void onFailure(Exception e, String code, String info) {
                ToastUtils.show(mContext, "" + info);
            }
        });
    }


    /**
     * Entry point for other screens. It writes the five extras that initIntentData reads back
     * under the same keys.
     */
    public static void launch(Activity activity, String memberId, String phone, String nickname,
                              String photo,String isSkillAuth) {
        Intent intent = new Intent();
        intent.setClass(activity, SelectPhoneActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("phone", phone);
        intent.putExtra("Nickname", nickname);
        intent.putExtra("Photo", photo);
        intent.putExtra("isSkillAuth", isSkillAuth);
        activity.startActivity(intent);
    }

    /**
     * 修改价格
     *
     * @param price 当前价格
     * @param type  1、2 修改自定义通话价格，3、4 修改服务价格
     */
    private void showEditPriceDialog(String price, final int type,String coinType) {
        // Types 1 and 2 reject a price below the price passed in. With a current price of 5,
        // entering 4 shows price_initial and keeps the dialog open, while 6 is accepted. Types 3
        // and 4 only require at least 0.1, so 0.05 is rejected. The dialog is dismissed only after
        // a value is accepted, and rapid repeat taps are ignored.
        priceDialog = DialogUtils.getInstance().showEditPriceDialog(this, price, false, coinType,new DialogUtils.OnPriceInputListener() {
            @Override
            public void onInputConfirmed(String data,String otherData) {
                if (AppUtils.isFastClick()) return;
                if (TextUtils.isEmpty(data)) {
                    Toast.makeText(SelectPhoneActivity.this, getString(R.string.please_input_pricing), Toast.LENGTH_SHORT).show();
                } else {
                    double changePrice = Double.parseDouble(data);
                    if(type == 1 || type == 2){
                        if (Double.parseDouble(price) > changePrice) {
                            Toast.makeText(SelectPhoneActivity.this, getString(R.string.price_initial), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Buy-price edits change only the row text and videoPrice or voicePrice.
                        // buyList keeps the server price, so the floor for later edits stays the
                        // loaded value.
                        if (type == 1) {
                            time1Text.setText(AppUtils.getCoinSymbol(buyList.get(1).getCoinType())+ data + "/" + buyList.get(1).getUnit());
                            videoPrice = data;
                        } else if (type == 2) {
                            time2Text.setText(AppUtils.getCoinSymbol(buyList.get(0).getCoinType())+ data + "/" + buyList.get(0).getUnit());
                            voicePrice = data;
                        }
                    }else if(type == 3 || type ==4){
                        if(Double.parseDouble("0.1") > changePrice){
                            ToastUtils.show(getContext(),getString(R.string.edit_price_point1));
                            return;
                        }

                        // Service-price edits are also written back into serverList, so reopening
                        // the pencil dialog starts from the edited value.
                        if(type == 3){
                            time3Text.setText(AppUtils.getCoinSymbol(serverList.get(1).getCoinType())+ data + "/" + serverList.get(1).getUnit());
                            serverVideoPrice = data;
                            serverList.get(1).setPrice(data);
                        }else  if(type == 4){
                            time4Text.setText(AppUtils.getCoinSymbol(serverList.get(0).getCoinType())+ data + "/" + serverList.get(0).getUnit());
                            serverVoicePrice = data;
                            serverList.get(0).setPrice(data);
                        }
                    }


                    priceDialog.dismiss();
                }

            }
        });

    }


    //支付成功后的逻辑
    private void onPaySuccess() {
        // The reload uses the refresh path, so the orders update while edited prices stay. The
        // success toast shows right away, under the call-now dialog.
        loadPhoneData(true);

        // 询问是否立即发起通话
        DialogUtils.getInstance().showCallNowDialog(this, new DialogUtils.OnEnterCancelListener() {
            @Override
            public void onEnter() {

                // A missing state or block state 0 starts the paid call. States 1 and 2 show their
                // own notice, and any other non-zero state shows a notice with an empty message.
                if (friendBlackState == null || friendBlackState.getData() == null || friendBlackState.getData().getBlackState() == 0) {
                   startPaidCall();
                } else {
                    String msg = "";
                    if (friendBlackState.getData().getBlackState() == 1) {
                        msg = getString(R.string.call_video_msg1);
                    } else if (friendBlackState.getData().getBlackState() == 2) {
                        msg = getString(R.string.call_video_msg2);
                    }

                    String finalMsg = msg;
                    DialogUtils.getInstance().showKnowDialog(SelectPhoneActivity.this, finalMsg, getString(R.string.btn_know), new DialogUtils.OnEnterListener() {
                        @Override
                        public void onEnter() {

                        }
                    });

                }

            }

            @Override
            public void onCancel() {

            }
        });

        ToastUtils.show(SelectPhoneActivity.this, getString(R.string.pay_ok));
    }

    /**
     * 获取之间的黑名单关系
     */
    private void getCheckFriendBlackState() {
        // Queries the block state using phone as the chat id. The result is kept in
        // friendBlackState and pushed into the adapter when one exists. If the request fails, the
        // previous value stays; before any reply that is null, which callers treat as not blocked.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("easemobId", phone);
        ApiService.getInstance(this).requestBeanWithMessage(ApiUrls.FRIEND_BLACK_STATE, map, new FriendBlackStateBean(), new HttpCallback3() {
            @Override
            public void success(Object o) {
                friendBlackState = (FriendBlackStateBean) o;
                if (orderAdapter != null && friendBlackState != null && friendBlackState.getData() != null) {
                    orderAdapter.setBlackState(friendBlackState.getData().getBlackState());
                }
            }

            @Override
            public void failed(String msg) {

            }
        });
    }


    /**
     * 获取支付宝支付签名
     *
     * @param orderNum
     */
    private void requestPaySign(String orderNum) {
        // The progress dialog closes on either response or error. Only Code "1" leads on to the
        // Alipay SDK with Data.Lastsigns; any other code just closes the dialog.
        final ProgressDialog pd = ProgressDialog.show(this, getString(R.string.app_tip), getString(R.string.getting_prepayid));
        HashMap<String, String> map = new HashMap();
        map.put("OrderNo", orderNum);
        map.put("OrderType", "1");
        JsonObjectPostRequest jr = new JsonObjectPostRequest(ApiUrls.ALIPAY_SIGN, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject s) {
                pd.dismiss();
                try {
                    if (s.getString("Code").equals("1")) {
                        JSONObject j = s.getJSONObject("Data");
                        String lastsigns = j.getString("Lastsigns");
                        alipay(lastsigns);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                pd.dismiss();
            }
        }, map);
        // 15-second timeout, no retries and a backoff multiplier of 1, so a slow signing request
        // fails once rather than being sent twice.
        jr.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 0, 1));
        mRequestQueue.add(jr);

    }

    /**
     * 提交和用户绑定关系
     */
    private void submitCallFriends(String callFriendIds) {
        // Sends the serialised free-call id list. Success does nothing further, but a failure
        // closes the screen.
        HashMap<String, String> userMap = new HashMap<>();
        userMap.put("callFriendIds", callFriendIds);
        userMap.put("token", AppUtils.getToken());
        ApiService.getInstance(this).requestBean(ApiUrls.CALL_FRIENDS, userMap, new MemberFriendListBean(), new HttpCallback() {
            @Override
            public void success(Object o) {
            }

            @Override
            public void failed(Object o) {
                finish();
            }
        });

    }

    /**
     * 处理购买的业务实现
     *
     * @param type
     * @param price
     */
    private void showBuyDialog(final int type, final String price) {
        // type 0 takes the voice entry and type 1 the video entry. The dialog shows the edited
        // price, not the price argument.
        String tipPrice = "";
        String tipUnit = "";
        if (type == 0) {
            tipPrice = voicePrice;
            tipUnit = buyList.get(0).getUnit();
            selectedCoinType = buyList.get(0).getCoinType();
        } else if (type == 1) {
            tipPrice = videoPrice;
            tipUnit = buyList.get(1).getUnit();
            selectedCoinType = buyList.get(1).getCoinType();
        }
        DialogUtils.getInstance().showBuyCountDialog(this, type, tipPrice, tipUnit, selectedCoinType, "1", new DialogInputClickListener<String>() {
            @Override
            public void onClick(Dialog dialog, View v, String data, String coinType) {
                // Rejects an empty, zero or negative quantity and keeps the dialog open. A valid
                // quantity is passed as the order's Num, with memberId as the seller and the
                // currency returned by the dialog.
                if (TextUtils.isEmpty(data) || Double.parseDouble(data) <= 0) {
                    Toast.makeText(SelectPhoneActivity.this, getString(R.string.error_number_input), Toast.LENGTH_SHORT).show();
                    return;
                }
                int madeId = 0;
                int skillId = 0;
                String tempPrice = "";
                if (type == 0) {// 音频
                    madeId = buyList.get(0).getMadeId();
                    skillId = buyList.get(0).getSkillId();
                    tempPrice = voicePrice;
                    madeTitle = buyList.get(0).getTitle();
                } else if (type == 1) {// 视频
                    madeId = buyList.get(1).getMadeId();
                    skillId = buyList.get(1).getSkillId();
                    madeTitle = buyList.get(1).getTitle();
                    tempPrice = videoPrice;
                }
                createBuyOrder(data, memberId, madeId, skillId, tempPrice, coinType);
                dialog.dismiss();

            }
        });
    }

    /**
     * 支付宝支付业务
     */
    public void alipay(final String orderInfo) {

        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. Its result is
        // handed to payHandler as message 1 for handling back on the UI side.
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(SelectPhoneActivity.this);
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Null events are ignored. Event 74 reloads the orders, while 34, 22 and 21 run the same
     * post-payment flow as an Alipay "9000" result.
     */
    @Override
    public void eventMessage(MsgEvent event) {
        super.eventMessage(event);
        if (event == null) return;
        if (event.getMsg() == 74) {
            loadPhoneData(true);
        } else if (event.getMsg() == 34) {
            onPaySuccess();
        } else if (event.getMsg() == 22) {
            onPaySuccess();
        } else if (event.getMsg() == 21) {
            onPaySuccess();
        }
    }

    /**
     * Finds the recycler that initListener and initLoadData later configure.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(getString(R.string.select_calls));
        recyclerView = (XRecyclerView) findViewById(R.id.xRecyclerView);
    }

    /**
     * Only forwards to the base class; no request code is handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        // Every header control and the title-bar back button share this handler. The cases that
        // touch buyList or serverList return early while the list has fewer than two entries.
        switch (v.getId()) {
            case R.id.tv_charge_describe:
            case R.id.tv_charge_introduce:
                // Both charge links open the same web page type.
                HomeEventPlanActivity.newInstance(this, WebTypeEnum.WEB_TYPE_ENUM_6.getWebType());
                break;
            case R.id.left_tv:
                finish();
                break;
            // The video and voice radios swap their images and set callType, which later chooses
            // both the buy entry and the call screen.
            case R.id.rb_video1:
                // 视频  点击选中 并且通话类型为选中
                if (buyList.size() < 2) {
                    return;
                }
                videoRadio1.setBackgroundResource(R.mipmap.img_selected);
                voiceRadio2.setBackgroundResource(R.mipmap.img_unselected);
                callType = 1;
                selectedPrice = buyList.get(1).getPrice();
                String skillId = buyList.get(1).getSkillId() + "";
                break;
            case R.id.rb_voice2:  // 音频
                if (buyList.size() < 2) {
                    return;
                }
                 callType = 0;
                videoRadio1.setBackgroundResource(R.mipmap.img_unselected);
                voiceRadio2.setBackgroundResource(R.mipmap.img_selected);
                selectedPrice = buyList.get(0).getPrice();
                 skillId = buyList.get(0).getSkillId() + "";
                break;
            // Service radios set only serverCallType, which decides which serverList entry the
            // offer message describes.
            case R.id.rb_video3:  // 视频 服务   点击选中 并且通话类型为选中
                if (serverList.size() < 2) {
                    return;
                }
                serverCallType = 1;
                videoRadio3.setBackgroundResource(R.mipmap.img_selected);
                voiceRadio4.setBackgroundResource(R.mipmap.img_unselected);

                break;
            case R.id.rb_voice4:  // 音频  服务
                if (serverList.size() < 2) {
                    return;
                }
                serverCallType = 0;
                videoRadio3.setBackgroundResource(R.mipmap.img_unselected);
                voiceRadio4.setBackgroundResource(R.mipmap.img_selected);

                break;
            // Direct call icons always start a free call; the paid call is reached only through
            // onPaySuccess.
            case R.id.img_video:  // 视频通话 点击去发起通话界面
                if (AccessChecker.getInstance().isRestricted(getActivity())) {
                    return;
                }
                callType = 1;
                startFreeCall();
                break;

            case R.id.img_voice:   // 音频通话 点击去发起通话界面
                if (AccessChecker.getInstance().isRestricted(getActivity())) {
                    return;
                }
                callType = 0;
                startFreeCall();

                break;
            // 编辑价格
            case R.id.img_edit_pencil1:  //  视频单价修改
                if (buyList.size() < 2) {
                    return;
                }
                showEditPriceDialog(buyList.get(1).getPrice(), 1,buyList.get(1).getCoinType());
                break;
            case R.id.img_edit_pencil2:  // 语音单价修改
                if (buyList.size() < 2) {
                    return;
                }
                showEditPriceDialog(buyList.get(0).getPrice(), 2,buyList.get(0).getCoinType());
                break;
            case R.id.img_edit_pencil3:  //  视频服务价格修改
                if (serverList.size() < 2) {
                    return;
                }
                showEditPriceDialog(serverList.get(1).getPrice(), 3,serverList.get(1).getCoinType());
                break;
            case R.id.img_edit_pencil4:  // 语音服务价格修改
                if (serverList.size() < 2) {
                    return;
                }
                showEditPriceDialog(serverList.get(0).getPrice(), 4,serverList.get(0).getCoinType());

                break;
            case R.id.tv_buy:

                if (buyList.size() < 2) {
                    return;
                }

                // A non-zero block state first shows a confirmation. Confirming still opens the
                // buy dialog, so a block warns the user without stopping the purchase.
                if (friendBlackState != null && friendBlackState.getData() != null && friendBlackState.getData().getBlackState() != 0) {
                    // 黑名单针对不同节点进行处理
                    String msg = "";
                    if (friendBlackState.getData().getBlackState() == 1) {
                        msg = getString(R.string.skill_transaction_msg1);
                    } else if (friendBlackState.getData().getBlackState() == 2) {
                        msg = getString(R.string.skill_transaction_msg2);
                    }
                    DialogUtils.getInstance().showConfirmDialog(this, msg, "", "", false, new DialogUtils.OnEnterListener() {
                        @Override
                        public void onEnter() {
                            showBuyDialog(callType, selectedPrice);
                        }
                    }, new DialogUtils.OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                        showBuyDialog(callType, selectedPrice);
                }
                break;
            case R.id.tv_send:
                if (serverList.size() < 2) {
                    return;
                }
                // Any serverCallType other than 0 uses the video entry's currency.
                if(serverCallType == 0){
                    selectedCoinType = serverList.get(0).getCoinType();
                }else{
                    selectedCoinType = serverList.get(1).getCoinType();
                }
                // Unlike buying, a non-zero block state stops the offer: only a notice is shown.
                if (friendBlackState != null && friendBlackState.getData() != null && friendBlackState.getData().getBlackState() != 0) {
                    // 黑名单针对不同节点进行处理
                    String msg = "";
                    if (friendBlackState.getData().getBlackState() == 1) {
                        msg = getString(R.string.chat_black_msg1);
                    } else if (friendBlackState.getData().getBlackState() == 2) {
                        msg = getString(R.string.chat_black_msg2);
                    }
                    String finalMsg = msg;
                    DialogUtils.getInstance().showKnowDialog(this, finalMsg, getString(R.string.btn_know), new DialogUtils.OnEnterListener() {
                        @Override
                        public void onEnter() {
                        }
                    });

                } else {

                    // Text message "send" addressed to phone. The sender's id, nickname, avatar
                    // and auth flag are attached when user info is cached.
                    final EMMessage message = EMMessage.createTxtSendMessage("send", phone);
                   UserInfoBean userInfoBean = UserDataManager.Companion.getInstance().getUserInfo2();
                    if (userInfoBean != null) {
                        message.setAttribute("MemberId", userInfoBean.getMemberId());  // 会员ID
                        message.setAttribute("Nickname", userInfoBean.getNickname());    // 会员昵称
                        message.setAttribute("Photo", userInfoBean.getLittlePhoto());   //  会员头像
                        message.setAttribute("IsSkiiAuth", userInfoBean.getMemberAuth());
                    }

                    // Call details are taken from the chosen service entry, with the possibly
                    // edited service price. They are built before the confirm dialog opens, so
                    // later edits do not change this message.
                    JSONObject redPackInfo = new JSONObject();
                    try {
                        redPackInfo.put("callType", serverCallType+"");
                        if (serverCallType == 0) {
                            redPackInfo.put("callPrice", serverVoicePrice);
                            redPackInfo.put("callUnit", serverList.get(0).getUnit());
                            redPackInfo.put("callMadeid", serverList.get(0).getMadeId());
                            redPackInfo.put("callSkillid", serverList.get(0).getSkillId());
                            redPackInfo.put("callCoinType", serverList.get(0).getCoinType());
                        } else if (serverCallType == 1) {
                            redPackInfo.put("callPrice", serverVideoPrice);
                            redPackInfo.put("callUnit", serverList.get(1).getUnit());
                            redPackInfo.put("callMadeid", serverList.get(1).getMadeId());
                            redPackInfo.put("callSkillid", serverList.get(1).getSkillId());
                            redPackInfo.put("callCoinType", serverList.get(1).getCoinType());
                        }
                    } catch (Exception e) {

                    }
                    // The message is sent, and the success toast shown, only when the user
                    // confirms; cancelling drops it.
                    DialogUtils.getInstance().showTipDialog(getActivity(), getString(R.string.kindly_note), getString(R.string.Whether_to_send), getString(R.string.ok), getString(R.string.no), true, new DialogUtils.OnEnterCancelListener() {
                        @Override
                        public void onEnter() {
                            message.setAttribute("callinfoDic", redPackInfo);
                            EMClientUtils.getInstance().chatManager().sendMessage(message);
                            ToastUtils.show(SelectPhoneActivity.this, getString(R.string.post_success));
                        }

                        @Override
                        public void onCancel() {

                        }
                    });


                }
                break;
            default:

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is installed before init, so view lookups made during initialisation can find
        // the ids from activity_select_phone.
        setContentLayout(R.layout.activity_select_phone);
        init(savedInstanceState);
    }


}
