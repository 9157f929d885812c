/*
 * Lets the user enter and pay for a red packet, then returns its details to the caller as an
 * activity result. onCreate picks a one-to-one or group layout from the chatType of the
 * "money_info" RedPacketInfo extra. In group mode the total is either typed directly (amountType
 * "1") or derived as per-packet amount times count (amountType "2"), and text watchers keep
 * moneyView and the money field current. Submitting validates the input, posts the order once
 * through Volley and stores the returned SendRedPacketBean, then a pay dialog routes to balance
 * payment behind a trade-password screen, Alipay on a worker thread, or WeChat through PayManager.
 * Four paths build the same result Intent from redPacketBean and redPacketInfo and finish:
 * onResume with paySuccess set, onActivityResult for request 101, event codes 47 or 209, and an
 * Alipay status of "9000"; so each needs the send response to have arrived first.
 */
package com.norvozo.app.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketui.widget.RPTitleBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.alipay.PayResult;
import com.norvozo.app.beans.SendRedPacketBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.network.api.UserApi;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.PayManager;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.MaxLengthInputFilter;
import com.norvozo.app.widget.DialogClickListener;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发红包activity
 */
public class SendRPActivity extends BaseActivity implements
        OnClickListener, Handler.Callback {
    /**
     * Static flag read in onResume: when true, the activity reports the packet as sent and
     * finishes. It is cleared just before finishing so a later resume does not report the same
     * payment twice.
     */
    public static boolean paySuccess = false;
    /**
     * Static, so its value outlives this instance; set to true when the WeChat option is chosen in
     * the pay dialog.
     */
    public static boolean wxPaying = false;
	private RelativeLayout numLayout, unitLayout, singleUnitLayout;
	/**
	 * moneyEdit holds the total, fixationMoneyEdit the per-packet amount and numEdit the packet
	 * count; numEdit and fixationMoneyEdit are bound only in group mode and stay null otherwise.
	 */
	private EditText moneyEdit, greetingEdit, numEdit, fixationMoneyEdit;
	/**
	 * moneyText is the display string with its currency prefix, e.g. "¥ 12.50". money is the bare
	 * amount string sent as "Money" and compared against balance. balance is the account text from
	 * loadAccount, which may contain thousands commas and stays null until that call succeeds.
	 */
	private String moneyText, balance, wxOrderNo, receiverId, greeting, money;
	private AnimationDrawable loadingAnimation;
	private Context context;
    private Handler handler;
	/**
	 * randomLayout and fixationLayout are the two amount-mode panels, one visible at a time; the
	 * hint links inside them swap the visibility and set amountType.
	 */
	private LinearLayout randomLayout, fixationLayout;
	private TextView randomHint, fixationHint, moneyView;
	/**
	 * An empty groupId marks a one-to-one packet; onCreate fills it only in group mode. amountType
	 * "1" means the typed total in moneyEdit is used, "2" means fixationMoneyEdit times the count
	 * in numEdit, and the value is sent as "Type" for group packets.
	 */
	private String groupId = "", amountType = "1";
    /**
     * redPacketBean is null until a successful send response; redPacketInfo is the launch extra
     * and supplies chat type, receiver or group id, sender name and avatar.
     */
    private SendRedPacketBean redPacketBean;
    private RedPacketInfo redPacketInfo;
	/**
	 * coinType "1" gives the "¥" prefix in the displays and other values the "＄" prefix; "2" makes
	 * loadAccount and the balance check read the dollar account. userId is filled in initData and
	 * sent as "UserId".
	 */
	private String userId, coinType = "1";
    /**
     * Stays 1 when no RedPacketInfo extra was passed, so such a launch gets the one-to-one layout.
     */
    private int chatType = 1;
    /**
     * Set on the first submit and cleared by both Volley listeners, so repeated taps while a
     * request is in flight send only one order.
     */
    boolean isSending = false;
    private final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
    private PayReq payReq;
    private StringBuffer payBuffer;
    /**
     * Holds the signed order string from fetchPaySign's "Lastsigns" field; startAliPay hands it to
     * PayTask, so it must be filled before that call.
     */
    private String paySign = "";

	@Override
	public void onResume() {
        // Payment completion signalled through paySuccess is handled here, when the screen comes
        // back to the front. The extras built below are the same in all four completion paths: the
        // greeting or default text, RedId and PayPrice from the send response, the group id and
        // count or the receiver id, sender name and avatar, chat type as text, and the cached
        // user's member auth.
        if (paySuccess){
            Intent in = new Intent();
            String note;
            if (!StringUtils.isEmpty(greetingEdit.getText().toString())) {
                note = greetingEdit.getText().toString();
            } else {
                // 如果用户没有写备注，改为默认的
                note = getString(R.string.default_money_greeting);
            }
            in.putExtra("Note", note);
            in.putExtra("RedId", redPacketBean.getRedId());
            // Group packets carry the group id and the typed count, one-to-one packets only the
            // receiver id, so exactly one of the two id keys is present.
            if (!groupId.equals("")) {
                in.putExtra("money_from_group_id", groupId);
                in.putExtra("member", numEdit.getText().toString());
            } else {
                in.putExtra("money_receiver_id", receiverId);
            }
            in.putExtra("money_sender", redPacketInfo.fromNickName); // 发送者姓名
            // Sent as text, "1" for one-to-one or "2" for group.
            in.putExtra("red_packet_type", chatType + "");
            in.putExtra("Money", redPacketBean.getPayPrice());
            in.putExtra("Note", note);
            in.putExtra("FromPhoto", redPacketInfo.fromAvatarUrl);
            UserInfoBean userInfoBean = UserDataManager.Companion.getInstance().getUserInfo2();
            // Falls back to an empty string when no user info is cached, so the extra is always
            // present.
            in.putExtra("IsSkiiAuth", userInfoBean != null ? userInfoBean.getMemberAuth() : "");
            setResult(Activity.RESULT_OK, in);
           paySuccess = false;
            finish();
        }
        // Runs on every resume, including the one that has just called finish above.
        resetState();
        super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 101 is the trade-password screen started from the balance branch of the pay
		// dialog; RESULT_OK from it is taken as a completed balance payment. Other results do
		// nothing here beyond the superclass call.
		if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            Intent in = new Intent();
            String note;
            if (!StringUtils.isEmpty(greetingEdit.getText().toString())) {
                note = greetingEdit.getText().toString();
            } else {
                // 如果用户没有写备注，改为默认的
                note = getString(R.string.default_money_greeting);
            }
            in.putExtra("Note", note);
            in.putExtra("RedId", redPacketBean.getRedId());
            if (!groupId.equals("")) {
                in.putExtra("money_from_group_id", groupId);
                in.putExtra("member", numEdit.getText().toString());
            } else {
                in.putExtra("money_receiver_id", receiverId);
            }
            in.putExtra("money_sender", redPacketInfo.fromNickName); // 发送者姓名
            in.putExtra("red_packet_type", chatType + "");
            in.putExtra("Money", redPacketBean.getPayPrice());
            in.putExtra("Note", note);
            in.putExtra("FromPhoto", redPacketInfo.fromAvatarUrl);
            UserInfoBean userInfoBean = UserDataManager.Companion.getInstance().getUserInfo2();
            in.putExtra("IsSkiiAuth", userInfoBean != null ? userInfoBean.getMemberAuth() : "");
            setResult(Activity.RESULT_OK, in);
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
	}

	private void resetState(){
    };

    /**
     * Uses US symbols so the decimal separator is always '.', whatever the device locale, because
     * the result is sent as "Money" and later read by Double.parseDouble. Rounds to two places: 3
     * packets of 0.1f multiply to about 0.3000000119, which formats as "0.30".
     */
    private String formatMoney(float value) {
        return new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra may be absent; then chatType stays 1, receiverId stays null, and validateInput
        // later refuses to submit with the red_packet_error_return_again toast.
        redPacketInfo = (RedPacketInfo) getIntent().getParcelableExtra("money_info");
        if (redPacketInfo != null){
            chatType = redPacketInfo.chatType;
        }
        //根据聊天类型进入不同的发红包页
        if (chatType == 1) {    //单聊界面
            setContentView(R.layout.rp_activity_single_chat_packet);
            receiverId = redPacketInfo != null ? redPacketInfo.toUserId : null;
        } else if (chatType == 2) {    //群聊界面
            // Group layout: binds the count field, the two amount modes and the links that toggle
            // them. chatType can only be 2 when redPacketInfo was present, so the toGroupId read
            // below does not meet a null.
            setContentView(R.layout.rp_activity_single_group_packet);
            singleUnitLayout = (RelativeLayout) findViewById(R.id.rl_yuan_dollar_single);
            singleUnitLayout.setOnClickListener(this);
            numLayout = (RelativeLayout) findViewById(R.id.rp_num_layout);
            numLayout.setVisibility(View.VISIBLE); // 显示填写红包个数的布局

            numEdit = (EditText) findViewById(R.id.et_num_amount);
            // Focuses the field and moves the cursor to the end on each touch; returning false
            // lets the EditText's own touch handling still run.
            numEdit.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    numEdit.requestFocus();
                    numEdit.setSelection(numEdit.getText().toString().length());
                    return false;
                }
            });
            // Does the same for presses delivered as clicks.
            numEdit.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    numEdit.requestFocus();
                    numEdit.setSelection(numEdit.getText().toString().length());
                }
            });
            // The group id becomes non-empty here, which is what sendRedPacket and the completion
            // paths test to choose group parameters.
            groupId = redPacketInfo.toGroupId;

            randomLayout = (LinearLayout) findViewById(R.id.linearLayout_random);
            randomHint = (TextView) findViewById(R.id.tv_hint_random);
            // The link covers the text after the last full-width comma "，"; if the string has
            // none, lastIndexOf gives -1 and the span starts at 0, covering the whole string.
            String str_rand_amount = getString(R.string.random_amount);
            SpannableStringBuilder spanable_rand_amount = new SpannableStringBuilder(str_rand_amount);
            ClickableSpan span_rand_amount = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Switches to per-packet mode: the per-packet input is shown and the total
                    // becomes count times per-packet amount. Example: count "5" and per-packet
                    // "1.2" give moneyView "¥ 6.00" and money "6.00". With no count or no
                    // per-packet amount, the display resets to zero and money keeps its previous
                    // value.
                    amountType = "2";
                    randomLayout.setVisibility(View.GONE);
                    fixationLayout.setVisibility(View.VISIBLE);
                    try {
                        if (!StringUtils.isEmpty(numEdit.getText().toString().trim())) {
                            Float g = Float
                                    .parseFloat(numEdit.getText().toString().trim());
                            // formatAmountInput may rewrite fixationMoneyEdit first, for example
                            // cutting "1.234" to "1.23", before the value is parsed.
                            CharSequence temp = formatAmountInput(fixationMoneyEdit, fixationMoneyEdit
                                    .getText().toString().trim());
                            if (StringUtils.isEmpty(temp.toString())) {
                                if (coinType.equals("1")){
                                    moneyView.setText("\u00A5 0.00");
                                }else {
                                    moneyView.setText("＄0.00");
                                }

                                return;
                            }
                            Float f = Float.parseFloat(temp.toString());
                            DecimalFormat df = new DecimalFormat("0.00");
                            if (coinType.equals("1")){
                                moneyText = "\u00A5 " + df.format(g * f);
                            }else {
                                moneyText = "＄" + df.format(g * f);
                            }
                            moneyView.setText(moneyText);
                            money = formatMoney(g * f);
                        } else {
                            if (coinType.equals("1")){
                                moneyView.setText("\u00A5 0.00");
                            }else {
                                moneyView.setText("＄0.00");
                            }

                        }
                    } catch (NumberFormatException e) {
                        // Text that does not parse resets the display to zero without touching
                        // money.
                        if (coinType.equals("1")){
                            moneyView.setText("\u00A5 0.00");
                        }else {
                            moneyView.setText("＄0.00");
                        }

                        e.printStackTrace();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);    //去掉下划线
                }
            };
            /** 设置部分字符串颜色 */
            spanable_rand_amount.setSpan(
                    new ForegroundColorSpan(getResources().getColor(
                            R.color.red_packet_blue)), str_rand_amount
                            .lastIndexOf("，") + 1, str_rand_amount.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spanable_rand_amount.setSpan(span_rand_amount, str_rand_amount
                    .lastIndexOf("，") + 1, str_rand_amount.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            randomHint.setText(spanable_rand_amount);
            randomHint.setMovementMethod(LinkMovementMethod.getInstance()); // 当使用spannable后，点击事件需要设置焦点
            fixationLayout = (LinearLayout) findViewById(R.id.linearLayout_fixation);
            fixationHint = (TextView) findViewById(R.id.tv_hint_fixation);
            String str_fixation_amount = getString(R.string.identical_amount);
            SpannableStringBuilder spanable_fixation_amount = new SpannableStringBuilder();
            spanable_fixation_amount.append(str_fixation_amount);
            ClickableSpan span_fixation_amount = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Switches back to total mode: moneyEdit is shown and its value, cut to two
                    // decimals, becomes both the display and money. An empty total resets the
                    // display and keeps money as it was.
                    amountType = "1";
                    randomLayout.setVisibility(View.VISIBLE);
                    fixationLayout.setVisibility(View.GONE);
                    try {
                        if (!StringUtils.isEmpty(moneyEdit.getText().toString().trim())) {
                            CharSequence temp = formatAmountInput(moneyEdit, moneyEdit
                                    .getText().toString().trim());
                            Float f = Float.parseFloat(temp.toString());
                            DecimalFormat df = new DecimalFormat("0.00");
                            if (coinType.equals("1")){
                                moneyText = "\u00A5 " + df.format(f);
                            }else {
                                moneyText = "＄" + df.format(f);
                            }
                            moneyView.setText(moneyText);
                            // money takes the typed text itself, so "5" is sent as "5", not
                            // "5.00".
                            money = temp.toString();
                        } else {
                            if (coinType.equals("1")){
                                moneyView.setText("\u00A5 0.00");
                            }else {
                                moneyView.setText("＄0.00");
                            }
                        }

                    } catch (NumberFormatException e) {
                        // A parse failure here leaves the display and money as they were.
                        e.printStackTrace();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);    //去掉下划线
                }
            };
            spanable_fixation_amount.setSpan(
                    new ForegroundColorSpan(getResources().getColor(
                            R.color.red_packet_blue)), str_fixation_amount
                            .lastIndexOf("，") + 1,
                    str_fixation_amount.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            /** 设置部分字符串点击事件 */
            spanable_fixation_amount.setSpan(span_fixation_amount,
                    str_fixation_amount.lastIndexOf("，") + 1,
                    str_fixation_amount.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            fixationHint.setText(spanable_fixation_amount);
            fixationHint.setMovementMethod(LinkMovementMethod.getInstance()); // 当使用spannable后，点击事件需要设置焦点
            fixationMoneyEdit = (EditText) findViewById(R.id.et_money_fixation);
        }

        // The currency unit row exists in both layouts and routes its clicks to this activity's
        // onClick.
        unitLayout = (RelativeLayout) findViewById(R.id.rl_yuan_dollar);
        TextView tv_money_unit = (TextView) findViewById(R.id.tv_money_unit);
        ImageView img_select_arrow = (ImageView) findViewById(R.id.img_select_arrow);
        unitLayout.setOnClickListener(this);

            context = this;

        // Built on the main thread in onCreate, so messages posted from the Alipay worker thread
        // reach handleMessage on the main thread, where views can be read and finish called.
        handler = new Handler(this);
        // initView must follow the layout choice above: in group mode it attaches watchers to
        // numEdit and fixationMoneyEdit, which are bound only in that branch.
        initView();
        initData();
    }

    private void initData() {
        // userId is captured once here and sent as "UserId" with each order.
        userId = AppUtils.getUserId();
        // loadAccount is asynchronous; until it succeeds balance is null, and the balance payment
        // falls back to cached user info.
        loadAccount();
    }

    /**
     * Binds views shared by both layouts and wires their listeners; the moneyEdit watcher set up
     * here is what fills money before a one-to-one submit.
     */
    private void initView() {
        RPTitleBar title_bar = (RPTitleBar) findViewById(R.id.title_bar);
        title_bar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_bar.setSubTitleVisibility(View.VISIBLE);
        title_bar.setSubTitle(getString(R.string.subtitle_content));

        //目标选择pop
        LinearLayout targetLayout = (LinearLayout) findViewById(R.id.target_layout);

        Animation showAnimation = AnimationUtils.loadAnimation(this,
                R.anim.rp_bottom_in);
        Animation hideAnimation = AnimationUtils.loadAnimation(this,
                R.anim.rp_bottom_out);

        // moneyView shows the total for both modes with its currency prefix.
        moneyView = (TextView) findViewById(R.id.tv_money);
        moneyEdit = (EditText) findViewById(R.id.et_money_amount);
        moneyEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                moneyEdit.requestFocus();
                moneyEdit.setSelection(moneyEdit.getText().toString().length());
                return false;
            }
        });
        moneyEdit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                moneyEdit.requestFocus();
                moneyEdit.setSelection(moneyEdit.getText().toString().length());
            }
        });
        // Re-entrant: formatAmountInput can call setText on moneyEdit from inside this callback,
        // which fires this watcher again with the corrected text; both passes then show the same
        // value. Example: typing "12.345" is cut to "12.34", and moneyView shows "¥ 12.34".
        moneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                CharSequence temp = formatAmountInput(moneyEdit, s);
                // An empty field shows zero and leaves money at its last value.
                if (StringUtils.isEmpty(temp.toString())) {
                    if (coinType.equals("1")){
                        moneyView.setText("\u00A5 0.00");
                    }else {
                        moneyView.setText("＄0.00");
                    }

                    return;
                }
                // A lone "." has already become "0." at this point, which parses as 0.
                Float f = Float.parseFloat(temp.toString());
                DecimalFormat df = new DecimalFormat("0.00");
                if (coinType.equals("1")){
                    moneyText = "\u00A5 " + df.format(f);
                }else {
                    moneyText = "＄" + df.format(f);
                }
                moneyView.setText(moneyText);
                money = temp.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Only group mode has the per-packet field and the count field, so these watchers exist
        // only there.
        if (chatType == 2){
            fixationMoneyEdit.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    fixationMoneyEdit.requestFocus();
                    fixationMoneyEdit.setSelection(fixationMoneyEdit.getText().toString().length());
                    return false;
                }
            });
            fixationMoneyEdit.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    fixationMoneyEdit.requestFocus();
                    fixationMoneyEdit.setSelection(fixationMoneyEdit.getText().toString().length());
                }
            });

            // 监听单个红包的金额，以动态显示总金额
            fixationMoneyEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // The total is count times per-packet amount: with count "3" and "0.5" typed,
                    // moneyView shows "¥ 1.50" and money becomes "1.50". An empty count leaves the
                    // display as it was.
                    try {
                        if (StringUtils
                                .isEmpty(s.toString())) {
                            moneyView.setText("\u00A5 0.00");
                            return;
                        }

                        if (!StringUtils.isEmpty(numEdit.getText().toString())) {
                            // Integer.parseInt throws for a count that is not a whole number; the
                            // catch below swallows it and leaves the display unchanged.
                            int num = Integer
                                    .parseInt(numEdit.getText().toString());
                            CharSequence temp = formatAmountInput(fixationMoneyEdit, s);
                            Float f = Float.parseFloat(temp
                                    .toString());
                            DecimalFormat df = new DecimalFormat("0.00");
                            moneyText = "\u00A5 " + df.format(num * f);
                            moneyView.setText(moneyText);
                            money = formatMoney(num * f);
                        }
                    } catch (NumberFormatException e) {

                        e.printStackTrace();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // 监听红包个数，以动态显示总金额
            numEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // Recomputes the total when the count changes, according to the current mode;
                    // in total mode the count does not change the shown amount.
                    try {

                        if (StringUtils
                                .isEmpty(s.toString())) {
                            if (coinType.equals("1")){
                                moneyView.setText("\u00A5 0.00");
                            }else {
                                moneyView.setText("＄0.00");
                            }

                            return;
                        }
                        switch (amountType) {
                            case "1":
                                // 按总金额显示
                                if (!StringUtils.isEmpty(moneyEdit
                                        .getText().toString().trim())) {
                                    CharSequence temp = formatAmountInput(moneyEdit,
                                            moneyEdit.getText().toString().trim());
                                    Float f = Float.parseFloat(temp
                                            .toString());
                                    DecimalFormat df = new DecimalFormat("0.00");
                                    if (coinType.equals("1")){
                                        moneyText = "\u00A5 " + df.format(f);
                                    }else {
                                        moneyText = "＄" + df.format(f);
                                    }
                                    moneyView.setText(moneyText);
                                    money = temp.toString();
                                } else {
                                    if (coinType.equals("1")){
                                        moneyView.setText("\u00A5 0.00");
                                    }else {
                                        moneyView.setText("＄0.00");
                                    }
                                }
                                break;
                            case "2":
                                // 按单个金额乘以个数显示
                                if (!StringUtils.isEmpty(fixationMoneyEdit
                                        .getText().toString().trim())) {
                                    // The count is parsed as a float here, so "4" multiplies as
                                    // 4.0f; count "4" with per-packet "2.5" gives "¥ 10.00" and
                                    // money "10.00".
                                    Float f1 = Float.parseFloat(s
                                            .toString());
                                    Float f = Float.parseFloat(formatAmountInput(fixationMoneyEdit,
                                            fixationMoneyEdit.getText().toString().trim()).toString());
                                    DecimalFormat df = new DecimalFormat(
                                            "0.00");
                                    if (coinType.equals("1")){
                                        moneyText = "\u00A5 " + df.format(f1 * f);
                                    }else {
                                        moneyText = "＄" + df.format(f1 * f);
                                    }
                                    moneyView.setText(moneyText);
                                    money = formatMoney(f1 * f);
                                } else {
                                    if (coinType.equals("1")){
                                        moneyView.setText("\u00A5 0.00");
                                    }else {
                                        moneyView.setText("＄0.00");
                                    }

                                }
                                break;

                            default:
                                break;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        RelativeLayout btnParentView = (RelativeLayout) findViewById(R.id.btn_layout);
        Button btnSubmit = (Button) findViewById(R.id.btn_single_put_money);

        btnParentView.setVisibility(View.GONE);
        greetingEdit = (EditText) findViewById(R.id.et_greetings);
        // The greeting goes through MaxLengthInputFilter with a limit of 48 and the number_exceed
        // message.
        greetingEdit.setFilters(new InputFilter[]{new MaxLengthInputFilter(48,
                getContext(),
                getResources().getString(R.string.number_exceed))});
        btnSubmit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Submit order: validateInput first, then the target check, then the greeting is
                // settled, and only then sendRedPacket, which reads greeting and money.
                if (validateInput()) {
                    // A one-to-one packet without a receiver id cannot be sent; group packets pass
                    // this check because groupId is set.
                    if (groupId.equals("")
                            && (receiverId == null || receiverId.equals(""))) {
                        Toast.makeText(SendRPActivity.this, getString(R.string.red_packet_mistake_again), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!StringUtils.isEmpty(greetingEdit.getText().toString())) {
                        greeting = greetingEdit.getText().toString();
                    } else {
                        // An empty greeting is replaced by the default text, the same fallback the
                        // completion paths use for the "Note" extra.
                        greeting = getString(R.string.default_money_greeting);
                    }
                    sendRedPacket();
                }
            }
        });
    }

    /**
     * Fetches the user's account for the balance check; the result arrives asynchronously and only
     * sets balance. On failure balance stays null, and the balance branch reads the cached user
     * info instead.
     */
    private void loadAccount() {
	        UserApi.getUserInfo(this, AppUtils.getUserId(), new ResultCallback<UserInfoBean>() {
                @Override
                public void onSuccess(UserInfoBean userInfoBean, String code, String message) {
                    // coinType "2" selects the dollar account; any other value selects the main
                    // account.
                    if (!TextUtils.isEmpty(coinType) && coinType.equals("2")){
                        balance = userInfoBean.getDollarAccount();
                    }else {
                        balance = userInfoBean.getAccount();
                    }
                }

                @Override
                public void onFailure(Exception e, String code, String message) {
                }
            });

    }

    /**
     * Normalises an amount, writes the corrected text back into the given EditText with the cursor
     * at the end, and returns what it wrote, or returns the input unchanged when no rule applies.
     * At most one rule is applied per call. Because setText fires the field's TextWatcher again,
     * callers inside watchers run twice for a corrected value.
     */
    private CharSequence formatAmountInput(EditText Edit, CharSequence s) {
        if (s.toString().contains(".")) {
            // Digits after the point number length minus one minus the point's index; more than
            // two are cut, not rounded: "1.239" has three, so it becomes "1.23".
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                Edit.setText(s);
                Edit.setSelection(s.length());
                return s;
            }
        }
        // A lone point becomes "0." with the cursor after it, so a "." typed first is read as 0.
        if (s.toString().trim().equals(".")) {
            s = "0" + s;
            Edit.setText(s);
            Edit.setSelection(2);
            return s;
        }

        // A leading zero followed by anything other than a point is cut back to "0": "05" becomes
        // "0", while "0.5" passes.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                s = s.subSequence(0, 1);
                Edit.setText(s);
                Edit.setSelection(1);
                return s;
            }
        }
        return s;
    }

    /**
     * Shows a toast for the first rule broken and returns false; returns true only when every
     * check passes. Limits: one-to-one 0 < amount ≤ 200; group total 0 < total ≤ 20000, count 1 to
     * 100, and an average per packet from 0.01 to 200.
     */
    private boolean validateInput() {
		if (redPacketInfo == null){
            ToastUtils.show(this,getString(R.string.red_packet_error_return_again));
            return false;
        }
        // redPacketInfo.chatType always equals the chatType field here, since that field is only
        // copied from it.
        if (redPacketInfo.chatType == 1) {

            if (TextUtils.isEmpty(moneyEdit.getText().toString())) {
                ToastUtils.show(this,getString(R.string.please_enter_amount));
                return false;
            }
            try {
                Float f =  Float
                        .parseFloat(moneyEdit.getText().toString());
                if (f == null) {
                    ToastUtils.show(this,getString(R.string.please_enter_amount));
                    return false;
                }
                if (f  <= 0f) {
                    ToastUtils.show(this,getString(R.string.amount_must_greater_than_0));
                    return false;
                }
                if (f > 200f) {
                    ToastUtils.show(this,getString(R.string.amount_must_greater_not_exceed_200_yuan));
                    return false;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                ToastUtils.show(this,getString(R.string.incorrect_amount));
                return false;
            }
        } else {

            try {
                if (TextUtils.isEmpty(numEdit.getText().toString())) {
                    Toast.makeText(this,  getString(R.string.please_fill_number_red_packet),  Toast.LENGTH_SHORT).show();
                    return false;
                }
                Integer num = Integer
                        .parseInt(numEdit.getText().toString());
                Float f;
                // In total mode f is the typed total; in per-packet mode it is count times
                // per-packet amount, rounded to two places with US symbols. Example: count 4 and
                // "50.5" format as "202.00", under the 20000 cap with an average of 50.5. The
                // ".00" pattern prints 0.5 as ".50", which parseFloat still reads.
                if (amountType.equals("1")) {
                    if (TextUtils.isEmpty(moneyEdit.getText()
                            .toString())) {
                        ToastUtils.show(this,getString(R.string.please_enter_amount));
                        return false;
                    }
                    f =  Float.parseFloat(moneyEdit.getText()
                            .toString());
                } else {
                    if (TextUtils.isEmpty(fixationMoneyEdit.getText()
                            .toString())) {
                        ToastUtils.show(this,getString(R.string.please_enter_amount));
                        return false;
                    }

                    f = Float
                            .parseFloat(new DecimalFormat(".00", DecimalFormatSymbols.getInstance(Locale.US)).format(num
                                    * Float.parseFloat(fixationMoneyEdit
                                    .getText().toString())));
                }
                if (f == null) {
                    ToastUtils.show(this,getString(R.string.please_enter_amount));
                    return false;
                }
                if (f  <= 0f) {
                    ToastUtils.show(this,getString(R.string.amount_must_greater_than_0));
                    return false;
                }
                if (f > 20000f) {
                    ToastUtils.show(this,getString(R.string.single_not_exceed_2000_yuan));
                    return false;
                }

                if (num == null) {
                    ToastUtils.show(this,getString(R.string.please_enter_number_red_packet));
                    return false;
                }
                if (num.intValue() <= 0) {
                    ToastUtils.show(this,getString(R.string.number_greater_or_1));
                    return false;
                }
                if (num.intValue() > 100) {
                    ToastUtils.show(this,getString(R.string.a_time_100_red_packet));
                    return false;
                }
                // Refuses totals spread too thin: 0.05 over 10 packets averages 0.005.
                if ((f / num.intValue()) < 0.01f) {
                    ToastUtils.show(this,getString(R.string.red_packet_not_less_001_yuan));
                    return false;
                }
                // Refuses totals too concentrated: 300 in a single packet averages 300, above 200.
                if ((f / num.intValue()) > 200f) {
                    ToastUtils.show(this,getString(R.string.single_not_exceed_200_yuan));
                    return false;
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
                ToastUtils.show(this,getString(R.string.incorrect_amount));
                return false;
            }

        }
        return true;
    }

    // 发送红包
    private void sendRedPacket() {
        if (isSending) {
            // 如果是已经发送了请求就返回
            return;
        } else {
            isSending = true;
        }
        AppUtils.showLoading(getActivity());
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("UserId", userId);
        paramsMap.put("ToUserEmob", receiverId);
        paramsMap.put("Money", money);
        paramsMap.put("Note", greeting);
        paramsMap.put("coinType", coinType);
        // For group packets ToUserEmob is overwritten with the group id, and the count and amount
        // mode are added; one-to-one packets send receiverId, which onCreate took from toUserId.
        if (!groupId.equals("")) {
            //群组发红包
            paramsMap.put("ToUserEmob", groupId);
            paramsMap.put("RedType", "2");
            paramsMap.put("Num", numEdit.getText().toString());
            paramsMap.put("Type", amountType);
        }
        Request<JSONObject> myRequest =
                new JsonObjectPostRequest(ApiUrls.SEND_RED_PACKET_URL,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    // Cleared before any parsing, so a malformed response still
                                    // removes the loading indicator and lets the user submit
                                    // again.
                                    isSending = false;
                                    AppUtils.dismissLoading();
                                    // Only Code "1" counts as success; any other code shows the
                                    // server's Msg.
                                    if (response.getString("Code").equals(
                                            "1")) {
                                        // Kept in a field because every completion path later
                                        // reads RedId and PayPrice from it.
                                        redPacketBean = (SendRedPacketBean) new Gson()
                                                .fromJson(
                                                        response.getJSONObject(
                                                                "Data")
                                                                .toString(),
                                                        new TypeToken<SendRedPacketBean>() {
                                                        }
                                                                .getType());
                                        if (redPacketBean != null){

                                            // The status string picks the route: "1" balance, "2"
                                            // Alipay, "3" WeChat, as the case comments say.
                                            DialogUtils.getInstance().showPayDialog(SendRPActivity.this,true,coinType,new DialogClickListener<String>() {
                                                @Override
                                                public void onClick(Dialog dialog, View view, String status) {
                                                    dialog.dismiss();
                                                    switch (status)
                                                    {
                                                        case "1":
                                                            // 余额支付
                                                            double userBalance = 0.00;
                                                            // Prefers the balance loaded by loadAccount; if it
                                                            // never arrived, falls back to the cached user info,
                                                            // and if that is missing too, shows pay_fail and
                                                            // stops. Commas are stripped before parsing, so
                                                            // "1,250.00" reads as 1250.0.
                                                            if (TextUtils.isEmpty(balance)){
                                                                UserInfoBean cachedInfo = UserDataManager
                                                                        .Companion.getInstance().getUserInfo2();
                                                                if (cachedInfo == null) {
                                                                    ToastUtils.show(context, getString(R.string.pay_fail));
                                                                    break;
                                                                }
                                                                if (!TextUtils.isEmpty(coinType) && coinType.equals("2")){
                                                                    userBalance = Double.parseDouble(cachedInfo
                                                                            .getDollarAccount().replace(",",""));

                                                                }else {
                                                                    userBalance = Double.parseDouble(cachedInfo
                                                                            .getAccount().replace(",",""));
                                                                }

                                                            }else {
                                                                userBalance = Double.parseDouble(balance.replace(",",""));
                                                            }
                                                            // Compares against money, the amount from the input
                                                            // fields, while the trade-password screen below is
                                                            // given PayPrice from the server.
                                                            if (userBalance < Double
                                                                    .parseDouble(money)) {
                                                                // 余额不足

                                                                Toast.makeText(context, getString(R.string.your_balance_insufficient), Toast.LENGTH_SHORT).show();
                                                            } else {
                                                                String payPrice = SendRPActivity.this.redPacketBean.getPayPrice();
                                                                String orderNO = SendRPActivity.this.redPacketBean.getOrderNO();
                                                                Intent intent;
                                                                // The trade-password screen reports back through
                                                                // onActivityResult with request 101; its RESULT_OK
                                                                // completes the send.
                                                                intent = new Intent(context,
                                                                        CheckTradePasswordActivity.class);//跳转到校验交易密码界面
                                                                intent.putExtra("PartType", "4");
                                                                intent.putExtra("Price", payPrice);
                                                                intent.putExtra("OrderId", orderNO);
                                                                intent.putExtra("coinType", coinType);
                                                                startActivityForResult(intent, 101);
                                                            }
                                                            break;
                                                        case "2":
                                                            // 支付宝支付
                                                            fetchPaySign(redPacketBean.getOrderNO());
                                                            break;
                                                        case "3":
                                                            // 微信支付
                                                            wxPaying = true;
                                                            SendRPActivity.this.wxOrderNo = redPacketBean.getOrderNO();
                                                            money = redPacketBean.getPayPrice();
                                                            payReq= new PayReq();
                                                            payBuffer = new StringBuffer();
                                                            PayManager.getInstance().pay(SendRPActivity.this,wxOrderNo, "3");
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                }


                                            });


                                        }else {
                                            ToastUtils.show(context,response.getString("Msg"));
                                        }

                                    } else {
                                        ToastUtils.show(context,response.getString("Msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (loadingAnimation != null) {
                                    loadingAnimation.stop();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (loadingAnimation != null) {
                                    loadingAnimation.stop();
                                }
                                AppUtils.dismissLoading();
                                isSending = false;

                            }
                        }, paramsMap);

        // 15-second timeout with zero retries, so a slow order request is never posted a second
        // time.
        myRequest
                .setRetryPolicy(new DefaultRetryPolicy(
                        15000, 0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(myRequest);
    }

    /**
     * 获取支付宝支付签名
     */
    private void fetchPaySign(final String orderNo){
        Map<String, String> params = new HashMap<String, String>();
        params.put("OrderNo", orderNo);
        params.put("OrderType", "3");
        Request<JSONObject> myRequest = new JsonObjectPostRequest(ApiUrls.PAY_SIGN_URL,
            new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (response.getString("Code").equals("1")) {
                            JSONObject mJsonForOIds = response
                                    .getJSONObject("Data");
                            paySign = mJsonForOIds.getString("Lastsigns");
                            startAliPay(redPacketBean.getPayPrice(),getString(R.string.easemob_red_packet), redPacketBean.getOrderNO());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, params);
        // Same timeout and zero-retry policy as the order request.
        myRequest
            .setRetryPolicy(
                    new DefaultRetryPolicy(15000,
                            0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        this.mRequestQueue.add(myRequest);
    }
    @Override
    public void eventMessage(MsgEvent event) {
        super.eventMessage(event);
        // Either event code 47 or 209 completes the send with the same result Intent as the other
        // completion paths; other codes are left to the superclass call above.
        if (event.getMsg() == 47 || event.getMsg() == 209) {

            Intent in = new Intent();
            String note;
            if (!StringUtils.isEmpty(greetingEdit.getText().toString())) {
                note = greetingEdit.getText().toString();
            } else {
                // 如果用户没有写备注，改为默认的
                note = getString(R.string.default_money_greeting);
            }
            in.putExtra("Note", note);
            // Reads redPacketBean, so the event must come after the send response has been stored.
            in.putExtra("RedId", redPacketBean.getRedId());
            if (!groupId.equals("")) {
                in.putExtra("money_from_group_id", groupId);
                in.putExtra("member", numEdit.getText().toString());
            } else {
                in.putExtra("money_receiver_id", receiverId);
            }
            in.putExtra("money_sender", redPacketInfo.fromNickName); // 发送者姓名
            in.putExtra("red_packet_type", chatType + "");
            in.putExtra("Money", redPacketBean.getPayPrice());
            in.putExtra("Note", note);
            in.putExtra("FromPhoto", redPacketInfo.fromAvatarUrl);
            UserInfoBean userInfoBean = UserDataManager.Companion.getInstance().getUserInfo2();
            in.putExtra("IsSkiiAuth", userInfoBean != null ? userInfoBean.getMemberAuth() : "");
            setResult(Activity.RESULT_OK, in);
            finish();
        }
    }

    /**
     * 开始支付
     *
     * @param price
     *            支付的价格
     * @param redPacketName
     *            红包的名称
     * @param orderID 订单号
     */
    // 服务端签名
    public void startAliPay(String price, String redPacketName, String orderID) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(SendRPActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(paySign, true);

                // Posting through handler moves the result back to the main thread before any view
                // or finish call.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


	@Override
	public void onClick(View view) {
		view.getId();
	}

	/**
	 * Only message 1, the Alipay result, is handled: status "9000" completes the send like the
	 * other paths, "8000" shows pay_ing, and anything else shows pay_fail. Returning false lets
	 * Handler's own handleMessage run as well.
	 */
	@Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            // PayResult parses the raw string from PayTask; only its status is inspected here.
            PayResult payResult = new PayResult((String) msg.obj);
            // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
            String resultInfo = payResult.getResultStatus();

            if (TextUtils.equals(resultInfo, "9000")) {
                Intent in = new Intent();
                String note;
                if (!StringUtils.isEmpty(greetingEdit.getText().toString())) {
                    note = greetingEdit.getText().toString();
                } else {
                    // 如果用户没有写备注，改为默认的
                    note = getString(R.string.default_money_greeting);
                }
                in.putExtra("Note", note);
                in.putExtra("RedId", redPacketBean.getRedId());
                if (!groupId.equals("")) {
                    in.putExtra("money_from_group_id", groupId);
                    in.putExtra("member", numEdit.getText().toString());
                } else {
                    in.putExtra("money_receiver_id", receiverId);
                }
                in.putExtra("money_sender", redPacketInfo.fromNickName); // 发送者姓名
                in.putExtra("red_packet_type", chatType + "");
                in.putExtra("Money", redPacketBean.getPayPrice());
                in.putExtra("Note", note);
                in.putExtra("FromPhoto", redPacketInfo.fromAvatarUrl);
                UserInfoBean userInfoBean = UserDataManager.Companion.getInstance().getUserInfo2();
                in.putExtra("IsSkiiAuth", userInfoBean != null ? userInfoBean.getMemberAuth() : "");
                setResult(Activity.RESULT_OK, in);
                finish();
            } else if (TextUtils.equals(resultInfo, "8000")) {
                Toast.makeText(context, getString(R.string.pay_ing), Toast.LENGTH_SHORT).show();
            } else {
                // 支付失败
                Toast.makeText(context, getString(R.string.pay_fail),
                        Toast.LENGTH_SHORT).show();
            }
            break;

        default:
            break;
        }
        return false;
    }

}
