/*
 * Shows one order to either party, loads its state from the server and offers the actions that
 * state allows, such as paying, accepting, finishing, cancelling, appealing, chatting and calling.
 * onResume calls loadOrderDetail; a successful reply fills orderDetail and posts message 100, on
 * which handleMessage runs bindOrderData and then loadSecuritiesList. Action requests report back
 * through the same Handler with codes 104, 105 or 106, which reload the order or toast the
 * server's message. bindOrderData sets the views from orderDetail, branching on the user's role
 * (IsBuyer "1" or "0") and then on the numeric order status.
 */
package com.norvozo.app.personalcenter;

import android.Manifest;
import com.norvozo.app.MultiColumn.image.ImageOptions;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.activity.VideoCallActivity;
import com.easemob.chatuidemo.activity.VoiceCallActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.activitys.ApplyTaskActivity;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.activitys.BuySkillActivity;
import com.norvozo.app.activitys.BuySkillQueryActivity;
import com.norvozo.app.activitys.JobPageActivity;
import com.norvozo.app.activitys.PersonalCommentActivity;
import com.norvozo.app.activitys.SendOrderEditActivity;
import com.norvozo.app.adapter.DataHolderAdapter;
import com.norvozo.app.adapter.CommentListAdapter;
import com.norvozo.app.beans.AddSkillBean;
import com.norvozo.app.beans.CommentListBean;
import com.norvozo.app.beans.DataHolder;
import com.norvozo.app.beans.FriendBlackStateBean;
import com.norvozo.app.beans.OrderDetailBean;
import com.norvozo.app.beans.OrderListBean;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.PhaseOrderDetailBean;
import com.norvozo.app.beans.SecuritiesData;
import com.norvozo.app.beans.UsersInfoBean;
import com.norvozo.app.eventbus.MsgEvent2;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.http.net.HttpCallback;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.SimpleCallback;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.CountDownHelper;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.EncryptUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.PopupDialog;
import com.norvozo.app.utils.AccessChecker;
import com.norvozo.app.widget.YBAvatarImage;
import com.norvozo.app.widget.home.HomeSwipeRefreshLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for nearly every button and its own Handler.Callback. The
 * Handler built in initView passes each message here, so request callbacks report results as
 * message codes that handleMessage turns into UI changes.
 */
public class OrderDetailsActivity extends BaseActivity implements OnClickListener,Callback {
	private NestedScrollView scrollView;
	private LinearLayout tripTimeLayout,cancelOrderLayout,jobActivityLayout,videoCallLayout,tripAddressLayout,destinationLayout,stageRemarkLayout,otherCancelLayout;
	private RelativeLayout orderTimeLayout, countdownLayout, orderStateLayout, platformCommissionLayout,lineLayout1, couponLayout,lineLayout5, stepLayout6, lineLayout6, lineLayout2, countLayout;
	private TextView numTextView,timeShowText,countdownTimeText, topLabelText, bottomLabelText, paymentText, paymentTitleText,
			noConfirmText, buyerPayText, servingText,cancelYesButton,cancelNoButton,
			buyerQueryText, commentOrderText, copyButton,tripTimeText,tripAddressText,destinationText,
			orderNumText, orderPriceText, orderTitleText, personNameText, personPhoneText, detailMessageText, stageRemarkText,
			anotherPersonNameText,videoVoiceTitleText,anotherPersonPhoneText, yesAndCommentButton,commentButton,
			finishButton,couponTextView,mustCanButton,mustRefuseButton,
			payButton,nextOrderButton,orderRemarkText, inputCountText, orderStatusText,
			anotherPriceText,skillsRateText,
			skillsRatePriceText,dollarText;
	/**
	 * Divider views that bindOrderData hides or shows together with the sections they separate;
	 * for example, serverRecordDivider and serverRecordBottomDivider hide when there are no
	 * service records.
	 */
	private View grayLine1, grayLine4,divider,tripTimeDivider,tripAddressDivider,serverRecordDivider,serverRecordBottomDivider;
	private YBAvatarImage userAvatar;
	private TextView orderStateText;
	// the "too many characters" toast is shown only once
	private boolean showExceedToast = true;
	private ImageView videoVoiceIcon1, videoVoiceIcon2;

	private HomeSwipeRefreshLayout swipeRefreshLayout;
	private ImageView orderImageView, stepIcon1, stepIcon6, stepIcon2, stepIcon4, stepIcon5;
	/**
	 * SecuritiesBean list for the order's skill and quantity, replaced on every successful
	 * loadSecuritiesList. It is passed as "mSList" to the payment screen and is still null if the
	 * pay button is pressed before the first reply.
	 */
	private List<SecuritiesData.SecuritiesBean> securitiesList;
	private ImageView videoVoiceIcon;
	/**
	 * userId is read once from AppUtils in initView. orderId and partType come from the "OrderId"
	 * and "PartType" intent extras and go into every request. chatUserId is filled by
	 * startChatWithUser, and resultCode keeps the last Code from sendCancelDecision. createTime is
	 * copied from the detail in bindOrderData and forwarded to the payment screen as "start_time".
	 */
	private String userId, chatUserId = "", orderId, partType, signature, typeSignature, resultCode = "", createTime;
	/**
	 * Seconds left before OvergameTime, computed in bindOrderData as end minus now, so it turns
	 * negative once the deadline has passed. It stays 0 until a deadline has been parsed. The pay
	 * button for part type "1" refuses to continue when it is exactly 0.
	 */
	private int remainingSeconds;
	private TextView videoCallButton, videoTimeSecondText, videoTimeSecondText1;
	private RelativeLayout videoCallUnpayLayout;
	/**
	 * Parsed server reply, null until the first successful load and replaced by each reload. The
	 * job-page and avatar clicks return early while it is null; the other handlers expect a load
	 * to have finished.
	 */
	private OrderDetailBean orderDetail;
	private PhaseOrderDetailBean phaseOrderDetail;
	private EditText reportInput,cancelReasonInput;
	private PopupDialog reportDialog,finishDialog,cancelOrderDialog;
	/**
	 * Set by message 104 after this screen cancelled the order, and never reset here. In status 2
	 * for a buyer with IsSure "1", it hides the confirm-and-comment button and marks the order
	 * step.
	 */
	private boolean cancelSucceeded;
	/**
	 * Built in initView with this activity as its Callback, so every message lands in
	 * handleMessage. It is also handed to countDownHelper when the payment countdown starts.
	 */
	private Handler handler;
	/** The time left to pay the order; stopped when the screen goes. */
	private final CountDownHelper countDownHelper = new CountDownHelper(this);

	CommentListAdapter commentAdapter;
	private ArrayList<CommentListBean> commentList = new ArrayList<>();
	private ListView commentListView;
	/**
	 * OvergameTime as whole seconds since the epoch, kept from the last successful parse.
	 */
	private long endTimeSeconds;
	/**
	 * serverRecords holds the string form of each element of serverRecordArray. bindOrderData
	 * loops over the array's length but reads this list by index, so both must be refilled
	 * together, as loadOrderDetail does. For part type "2" they are never filled and stay empty.
	 */
	List<String> serverRecords = new ArrayList<>();
	JSONArray serverRecordArray = new JSONArray();
	DataHolderAdapter serverRecordAdapter;
	private ListView serverRecordListView;
	/**
	 * Rows for the service-record list. They are cleared and rebuilt on every bind, so repeated
	 * reloads do not duplicate entries.
	 */
	final List<DataHolder> dataHolders = new ArrayList<>();
	/**
	 * Block state between the user and the order's member, fetched after each detail load. It
	 * stays null until a reply arrives, and while it is null the video-call click skips the block
	 * check.
	 */
	private FriendBlackStateBean friendBlackState;
	/**
	 * Requested together, with request code 3, when the video call button finds external-storage
	 * writing not yet granted.
	 */
	private static String[] requiredPermissions={Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO,Manifest.permission.READ_PHONE_STATE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};

	/**
	 * Only sets the layout and wires the views. The first load happens in onResume, which runs
	 * right after onCreate.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.new_activity_order_details);
		initView();
	}
	/**
	 * Cancel reason code and free text chosen in the cancel dialog and read by cancelOrder.
	 * cancelType stays "" until a radio button is picked, and the dialog refuses to submit while
	 * it is empty. Because they are fields, a choice made in an earlier dialog on this screen
	 * still counts.
	 */
	String cancelType = "",cancelReason = "";
	/**
	 * Finds every view, either in the activity layout or in headerView, a separately inflated
	 * header that becomes the first row of the service-record list. It also wires click listeners
	 * and pull-to-refresh. The call, accept and refuse buttons get their listeners only later, in
	 * bindOrderData, depending on the order state.
	 */
	private void initView() {
		setTitleText(getString(R.string.order_details));
		getLeft().setOnClickListener(this);
		getRight().setPadding(10, 5, 25, 5);
		getRight().setOnClickListener(this);
		hideRight();
		// A Handler created this way uses the looper of the current thread, which is the main
		// thread during onCreate, so handleMessage may update views.
		handler = new Handler(this);
		userId = AppUtils.getUserId();
		Intent i = getIntent();
		// orderId and partType go into every request. partType is also compared with equals in the
		// load callback, so a missing PartType extra throws a NullPointerException there.
		orderId = i.getStringExtra("OrderId");
		partType = i.getStringExtra("PartType");
		// Inflated without a parent and added at the end of initView as a list header, so the
		// order details scroll together with the service records beneath them.
		headerView = View.inflate(this,R.layout.new_header_order_detail_header,null);

		stageRemarkLayout = headerView.findViewById(R.id.ll_stage_remark);
		stageRemarkText = headerView.findViewById(R.id.tv_stage_remark);
		detailMessageText = headerView.findViewById(R.id.tv_detail_message);
		otherCancelLayout = headerView.findViewById(R.id.ll_other_cancel_order);
		cancelYesButton = headerView.findViewById(R.id.cancel_yes_button);
		cancelNoButton = headerView.findViewById(R.id.cancel_no_btn);
		jobActivityLayout = headerView.findViewById(R.id.ly_job_activity);
		swipeRefreshLayout = findViewById(R.id.swip_all_order);
		swipeRefreshLayout.setColorSchemeResources(R.color.colorsF35A5A);
		videoCallLayout = headerView.findViewById(R.id.ly_video_call);
		videoCallUnpayLayout = headerView.findViewById(R.id.ly_video_call_un_pay);
		videoVoiceIcon = headerView.findViewById(R.id.video_voice_img);
		videoVoiceIcon1 = headerView.findViewById(R.id.video_voice_img1);
		videoVoiceIcon2 = headerView.findViewById(R.id.video_voice_img2);
		videoVoiceTitleText = headerView.findViewById(R.id.tv_video_voice_title);
		videoCallButton = headerView.findViewById(R.id.video_call);
		videoTimeSecondText = headerView.findViewById(R.id.video_time);
		videoTimeSecondText1 = headerView.findViewById(R.id.video_time1);
		commentButton = findViewById(R.id.comment_button);
		orderStateLayout = headerView.findViewById(R.id.rl_orderstate);
		// Hidden until bindOrderData has data to show. The cancelled and refunded states hide it
		// again.
		orderStateLayout.setVisibility(View.GONE);
		tripTimeLayout = headerView.findViewById(R.id.ly_ttime);
		tripAddressLayout = headerView.findViewById(R.id.ly_taddress);
		destinationLayout = headerView.findViewById(R.id.ly_destination);
		tripTimeText = headerView.findViewById(R.id.tv_trip_time);
		tripAddressText = headerView.findViewById(R.id.tv_trip_address);
		destinationText = headerView.findViewById(R.id.tv_destination);
		tripTimeDivider = headerView.findViewById(R.id.view_9);
		tripAddressDivider = headerView.findViewById(R.id.view_10);
		serverRecordDivider = findViewById(R.id.view_15);
		serverRecordBottomDivider = findViewById(R.id.view_16);
		orderStateText = headerView.findViewById(R.id.order_state);
		divider = headerView.findViewById(R.id.view_8);
		countLayout = headerView.findViewById(R.id.count_layout);
		topLabelText = headerView.findViewById(R.id.top_lable);
		bottomLabelText = headerView.findViewById(R.id.bottom_lable);
		paymentText = headerView.findViewById(R.id.tv_payment);
		paymentTitleText = headerView.findViewById(R.id.title_payment);
		couponTextView = headerView.findViewById(R.id.tv_coupon);
		numTextView = headerView.findViewById(R.id.tv_num);
		loadingBar = findViewById(R.id.is_loading);
		scrollView = findViewById(R.id.sv);
		scrollView.setVisibility(View.VISIBLE);
		scrollView.scrollTo(0, 0);

		stepLayout6 = headerView.findViewById(R.id.rl_step6);
		grayLine1 = headerView.findViewById(R.id.gray_line1);
		grayLine4 = headerView.findViewById(R.id.gray_line4);
		cancelOrderLayout = findViewById(R.id.cancel_order_layout);
		LinearLayout orderStatusLayout = findViewById(R.id.order_status_layout);
		buyerPayText = headerView.findViewById(R.id.tv_buyer_pay);
		noConfirmText = headerView.findViewById(R.id.tv_no_confim6);
		servingText = headerView.findViewById(R.id.tv_is_serving);
		buyerQueryText = headerView.findViewById(R.id.tv_buyer_query);
		commentOrderText = headerView.findViewById(R.id.tv_comment_order);
		stepIcon1 = headerView.findViewById(R.id.radio1);
		stepIcon6 = headerView.findViewById(R.id.radio6);
		stepIcon2 = headerView.findViewById(R.id.radio2);
		stepIcon4 = headerView.findViewById(R.id.radio4);
		stepIcon5 = headerView.findViewById(R.id.radio5);
		lineLayout1 = headerView.findViewById(R.id.rl_line1);
		lineLayout6 = headerView.findViewById(R.id.rl_line6);
		lineLayout2 = headerView.findViewById(R.id.rl_line2);
		lineLayout5 = headerView.findViewById(R.id.rl_line5);
		couponLayout = headerView.findViewById(R.id.rl_mycoupon);
		orderNumText = headerView.findViewById(R.id.order_num);
		copyButton = headerView.findViewById(R.id.copy);
		orderPriceText = headerView.findViewById(R.id.tv_order_detail_price);
		orderStatusText = findViewById(R.id.tv_order_status);
		orderTitleText = headerView.findViewById(R.id.tv_order_title);
		personNameText = headerView.findViewById(R.id.person_name);
		personPhoneText = headerView.findViewById(R.id.person_phone);
		anotherPersonNameText = headerView.findViewById(R.id.another_person_name);
		anotherPersonPhoneText = headerView.findViewById(R.id.another_person_phone);
		anotherPriceText = headerView.findViewById(R.id.another_price);
		orderRemarkText = headerView.findViewById(R.id.tv_OrderRemark);
		commentListView = findViewById(R.id.mLv_comment);
		serverRecordListView = findViewById(R.id.mLv_serverRecord);
		countdownLayout = headerView.findViewById(R.id.rl);
		orderTimeLayout =  headerView.findViewById(R.id.rl_ordertime_show);
		countdownTimeText = headerView.findViewById(R.id.tv_time);
		timeShowText = headerView.findViewById(R.id.tv_show);
		skillsRateText = headerView.findViewById(R.id.tv_skills_rate);
		skillsRatePriceText = headerView.findViewById(R.id.tv_skills_rate_price);
		platformCommissionLayout = headerView.findViewById(R.id.platform_commission);
		orderImageView = headerView.findViewById(R.id.iv_order_img);
		userAvatar = headerView.findViewById(R.id.mIv_user);
		dollarText = headerView.findViewById(R.id.tv_doller);
		// Avatar and name both open the member's home page; see the mIv_user case in onClick.
		userAvatar.setOnClickListener(this);
		personNameText.setOnClickListener(this);

		TextView chatButton = findViewById(R.id.chat_button);
		nextOrderButton = findViewById(R.id.next_order);
		yesAndCommentButton = findViewById(R.id.yes_and_comment_button);
		finishButton = findViewById(R.id.finish_button);
		payButton = findViewById(R.id.pay_button);
		jobActivityLayout.setOnClickListener(this);
		anotherPersonPhoneText.setOnClickListener(this);
		personPhoneText.setOnClickListener(this);
		payButton.setOnClickListener(this);
		nextOrderButton.setOnClickListener(this);
		chatButton.setOnClickListener(this);
		finishButton.setOnClickListener(this);
		copyButton.setOnClickListener(this);
		yesAndCommentButton.setOnClickListener(this);
		commentButton.setOnClickListener(this);
		// No listeners are set here. bindOrderData attaches them only for the seller in status 2
		// with IsSure "0".
		mustCanButton = findViewById(R.id.must_can_button);
		mustRefuseButton = findViewById(R.id.must_refuse_btn);
		cancelYesButton.setOnClickListener(this);
		cancelNoButton.setOnClickListener(this);

		// Added before any adapter is set, which first happens in bindOrderData. ListView requires
		// headers to be added before setAdapter on older platform versions.
		serverRecordListView.addHeaderView(headerView);

		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The spinner is stopped at once while loadOrderDetail runs in the background; the
				// load callback stops it again when the reply arrives.
				swipeRefreshLayout.setRefreshing(false);
				loadOrderDetail();
			}
		});
	}

	/**
	 * Sends the cancel request with the chosen cancelType and cancelReason. Only OrderId,
	 * PartType, TimeStamp and UserId go into the signature; the reason fields travel unsigned
	 * beside it. Code "1" posts 104, which hides the title action, sets cancelSucceeded and
	 * reloads. Any other code posts 105 to toast Msg. A network error or an unreadable reply only
	 * dismisses the loading dialog.
	 */
	private void cancelOrder() {
		AppUtils.showLoading(this);
		String timestamp = AppUtils.getTimeStamp();
		// A TreeMap keeps its keys sorted, so createSign always sees them as OrderId, PartType,
		// TimeStamp, UserId, whatever the insertion order.
		SortedMap<Object, Object> parameterMap = new TreeMap<Object, Object>();
		parameterMap.put("OrderId", orderId);
		parameterMap.put("PartType", partType);
		parameterMap.put("TimeStamp", timestamp);
		parameterMap.put("UserId", userId);
		signature = AppUtils.createSign(parameterMap);
		Map<String, String> params = new HashMap<String, String>();
		params.put("UserId", userId);
		params.put("PartType", partType);
		params.put("OrderId", orderId);
		params.put("CancelType", cancelType);
		params.put("CancelReason", cancelReason);
		params.put("YBSign",signature);
		params.put("Spm", AppUtils.getSpm(timestamp, 5));

		JsonObjectPostRequest jsonObjectRequest = new JsonObjectPostRequest(
				ApiUrls.CANCEL_ORDER, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				AppUtils.dismissLoading();
				try {
					Message msg = new Message();
					if (response.getString("Code").equals("1")) {
						msg.what = 104;
						msg.obj = response.getString("Msg");
						handler.sendMessage(msg);
					} else {
						msg.what = 105;
						msg.obj = response.getString("Msg");
						handler.sendMessage(msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				AppUtils.dismissLoading();
			}
		}, params);
		// DefaultRetryPolicy(15000, 0, ...) gives a single attempt with a 15 second socket timeout
		// and no retry. A timeout reaches the error listener.
		int socketTimeout = 15000;// 15秒超时
		RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		jsonObjectRequest.setRetryPolicy(policy);
		mRequestQueue.add(jsonObjectRequest);

	}

	/**
	 * Fetches the order afresh each time the screen comes to the front, including the first time
	 * after onCreate.
	 */
	@Override
	public void onResume() {
		super.onResume();
		loadOrderDetail();
	}

	@Override
	protected void onDestroy() {
		countDownHelper.cancel();
		super.onDestroy();
	}


	/**
	 * Answers the other party's cancel request: type "1" from cancel_yes_button accepts it, and
	 * "0" from cancel_no_btn rejects it. Success posts 106 to reload the order, any other Code
	 * posts 105 to toast Msg, and a network error only dismisses the loading dialog.
	 */
	private void sendCancelDecision(String type) {
		typeSignature = EncryptUtils
				.encrypt(EncryptUtils.encrypt("OrderId=" + orderId
						+ "&OrderType=" + partType
						+ "&Type" + type
						+ "&UserId=" + userId
						+ "&YBCode=YB_CODE_PLACEHOLDER"));

		String timestamp = AppUtils.getTimeStamp();
		SortedMap<Object, Object> parameterMap = new TreeMap<Object, Object>();
		parameterMap.put("OrderId", orderId);
		parameterMap.put("OrderType", partType);
		parameterMap.put("Type", type);
		parameterMap.put("TimeStamp", timestamp);
		parameterMap.put("UserId", userId);
		// createSign sees the sorted keys OrderId, OrderType, TimeStamp, Type, UserId. Its result
		// goes out as YBSign.
		typeSignature = AppUtils.createSign(parameterMap);
		AppUtils.showLoading(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("UserId", userId);
		params.put("OrderType", partType);
		params.put("OrderId", orderId);
		params.put("Type", type);
		params.put("YBSign",typeSignature);
		params.put("Spm", AppUtils.getSpm(timestamp, 5));

		JsonObjectPostRequest jsonObjectRequest = new JsonObjectPostRequest(
				ApiUrls.REPLY_CANCEL_ORDER, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				AppUtils.dismissLoading();
				try {
					Message msg = new Message();
					// Stored in the field, unlike the other callbacks, which keep the code in a
					// local.
					resultCode = response.getString("Code");
					if (resultCode.equals("1")) {
						msg.what = 106;
						msg.obj = response.getString("Msg");
						handler.sendMessage(msg);
					} else {//失败
						msg.what = 105;
						msg.obj = response.getString("Msg");
						handler.sendMessage(msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				AppUtils.dismissLoading();
			}
		}, params);
		int socketTimeout = 15000;// 15秒超时
		RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		jsonObjectRequest.setRetryPolicy(policy);
		mRequestQueue.add(jsonObjectRequest);

	}

	/**
	 * Fetches the block state between the current user and the given member, sending the user as
	 * "token" and the member as "friendUserId". A reply replaces friendBlackState. A failure keeps
	 * the previous value, so the video-call check uses whatever arrived last.
	 */
	private void loadFriendBlackState(String userId) {
		HashMap<String, String> params = new HashMap<>();
		params.put("token", AppUtils.getUserId());
		params.put("friendUserId", userId);
		HttpClient.getInstance(this)
				.request(ApiUrls.FRIEND_BLACK_STATE, params, new FriendBlackStateBean(), new SimpleCallback() {
					@Override
					public void success(Object o) {
						friendBlackState = (FriendBlackStateBean) o;
					}

					@Override
					public void failed(String errMsg) {
					}
				});
	}

	/**
	 * Cuts names longer than 8 characters to their first 8 plus "...": "abcdefghij" (10
	 * characters) becomes "abcdefgh...", while an 8-character name is returned unchanged. The name
	 * must not be null.
	 */
	private String shortenName(String username){
		if(username.length()>8){
			username= username.substring(0,8)+"...";
		}
		return username;
	}

	/**
	 * Fetches the order with coinType fixed to "2". On Code "1" it parses Data into orderDetail,
	 * copies the service records for part type "1", starts the block-state lookup and posts 100 so
	 * handleMessage binds the views. Other codes post 101. The refresh spinner stops on any reply
	 * that carries a Code, and the loading bar hides after every reply or error.
	 */
	private void loadOrderDetail() {
		HashMap<String, String> map = new HashMap<>();
		map.put("UserId", userId);
		map.put("PartType", partType);
		map.put("OrderId", orderId);
		map.put("coinType","2");

		JsonObjectPostRequest jsonObjectRequest = new JsonObjectPostRequest(
				ApiUrls.ORDER_DETAIL, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				try {
					Message msg = new Message();
					String resultCode = response.getString("Code");
					swipeRefreshLayout.setRefreshing(false);
					if (resultCode.equals("1")) {
						Gson gson = new Gson();
						// Gson fills an OrderDetailBean from the Data object. If Data is missing,
						// getJSONObject throws, and the catch below absorbs it without posting any
						// message.
						orderDetail = gson.fromJson(response.getJSONObject("Data").toString(),
								new TypeToken<OrderDetailBean>() {
								}.getType());
						if (partType.equals("1")){
							// getJSONArray throws when Data has no serverRecord array. The catch
							// below then skips the rest, so no 100 message is posted and the
							// screen is not rebound.
							serverRecordArray= response.getJSONObject("Data").getJSONArray("serverRecord");
							serverRecords.clear();
							for (int i = 0; i <serverRecordArray.length();i++){
								serverRecords.add(serverRecordArray.get(i).toString());
							}
						}
						// Runs in parallel with binding; its reply may arrive before or after the
						// user taps the call button.
						loadFriendBlackState(orderDetail.getMemberId());

						msg.what = 100;
						msg.obj = response.getString("Msg");
						handler.sendMessage(msg);
						// Volley delivers listener calls on the main thread, so views can be
						// touched here directly.
						scrollView.setVisibility(View.VISIBLE);

					} else {//失败
						msg.what = 101;
						msg.obj = response.getString("Msg");
						handler.sendMessage(msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				loadingBar.setVisibility(View.GONE);
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				loadingBar.setVisibility(View.GONE);
			}
		}, map);
		int socketTimeout = 15000;// 15秒超时
		RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		jsonObjectRequest.setRetryPolicy(policy);
		mRequestQueue.add(jsonObjectRequest);

	}

	/**
	 * Accepts an order as the seller. On Code "1", and only when the user is not the buyer, it
	 * reveals the other-party cancel panel if ShowCancel is "1" and then reloads. Any other code
	 * toasts Msg and closes the screen. Network errors are ignored, and no loading dialog is
	 * shown.
	 */
	private void confirmOrder(String orderId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("UserId", AppUtils.getUserId());
		params.put("OrderId", orderId);
		JsonObjectPostRequest jsonObjectRequest = new JsonObjectPostRequest(
				ApiUrls.ACCEPT_ORDER, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				try {
					if (response.getString("Code").equals("1")) {
						if (orderDetail.getIsBuyer().equals("0")) {
							if(orderDetail.getShowCancel().equals("1")){
								otherCancelLayout.setVisibility(View.VISIBLE);
							}
							loadOrderDetail();
						}
					} else {
						Toast.makeText(OrderDetailsActivity.this, response.getString("Msg"), Toast.LENGTH_SHORT).show();
						OrderDetailsActivity.this.finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
			}
		}, params);

		int socketTimeout = 15000;// 15秒超时
		RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		jsonObjectRequest.setRetryPolicy(policy);
		mRequestQueue.add(jsonObjectRequest);
	}

	/**
	 * Fetches the SecuritiesBean list for this order's SkillId and Num, with partType fixed to
	 * "1", and stores it in securitiesList for the pay button. The loading dialog it opens is
	 * dismissed on each path, including a null, failing or unparsable reply.
	 */
	private void loadSecuritiesList() {
		AppUtils.showLoading(this);
		String userId = AppUtils.getUserId();
		Map<String, String> params = new HashMap<String, String>();
		params.put("UserId", userId);
		// Reads orderDetail directly, so it may only run after a successful load, which is how
		// handleMessage calls it.
		params.put("SkillId", orderDetail.getSkillId());
		params.put("partType", "1");
		params.put("Num", orderDetail.getNum());
		JsonObjectPostRequest jsonObjectRequest = new JsonObjectPostRequest(
				ApiUrls.SKILL_SECURITIES, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				if(response!=null){
					AppUtils.dismissLoading();
					String resultCode = response.optString("Code");
					if (resultCode.equals("1")) {
						try {
							Gson gson = new Gson();
							securitiesList = gson.fromJson(response.getJSONArray("Data").toString(),
									new TypeToken<List<SecuritiesData.SecuritiesBean>>() {
									}.getType());
						} catch (JSONException e) {
							e.printStackTrace();
							AppUtils.dismissLoading();
						}

					} else {
						AppUtils.dismissLoading();
					}
				}else{
					AppUtils.dismissLoading();
				}

			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				AppUtils.dismissLoading();
			}
		}, params);
		int socketTimeout = 15000;// 15秒超时
		RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		jsonObjectRequest.setRetryPolicy(policy);
		mRequestQueue.add(jsonObjectRequest);

	}

	/**
	 * Sends the seller's refusal with its reason. A success and a server error both close the
	 * screen, the error after toasting Msg. A network error only dismisses the loading dialog
	 * opened by the tv_send_report click, leaving the refusal dialog open.
	 */
	private void refuseOrder(String orderId, String reason) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("UserId", AppUtils.getUserId());
		params.put("OrderId", orderId);
		params.put("Reason", reason);
		JsonObjectPostRequest jsonObjectRequest = new JsonObjectPostRequest(
				ApiUrls.REFUSE_ORDER, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				try {
					if (response.getString("Code").equals("1")) {
						AppUtils.dismissLoading();
						OrderDetailsActivity.this.finish();
					} else {
						Toast.makeText(OrderDetailsActivity.this, response.getString("Msg").toString(),
                                Toast.LENGTH_SHORT).show();
						AppUtils.dismissLoading();
						OrderDetailsActivity.this.finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				AppUtils.dismissLoading();

			}
		}, params);
		int socketTimeout = 15000;// 15秒超时
		RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		jsonObjectRequest.setRetryPolicy(policy);
		mRequestQueue.add(jsonObjectRequest);
	}



	/**
	 * Looks up the chat partner by phone and starts the prepared chat intent. The partner phone is
	 * sent wrapped in commas, so "123" goes out as ",123,", beside the user's own chat id. On Code
	 * "1" the first entry of Data supplies "memberid" and "IsSkiiAuth" and the chat opens. Other
	 * codes and errors do nothing.
	 */
	private void startChatWithUser(String phone, final Intent intent){
		Map<String, String> params = new HashMap<>();
		params.put("Phone", HXSDKHelper.getInstance().getHXId());
		params.put("UserPhone", "," + phone + ",");
		JsonObjectPostRequest jsonObjectRequest = new JsonObjectPostRequest(ApiUrls.USERS_INFO,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						String resultCode = response.optString("Code");
						if (resultCode.equals("1")) {
							Gson gson = new Gson();
							List<UsersInfoBean> list = gson.fromJson(response.optString("Data").toString(),
									new TypeToken<List<UsersInfoBean>>() {
									}.getType());
							chatUserId = list.get(0).getUserId();
							intent.putExtra("memberid", chatUserId);
							intent.putExtra("IsSkiiAuth", list.get(0).getIsSkiiAuth());
							startActivity(intent);
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		}, params);
		int socketTimeout = 15000;// 15秒超时
		RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		jsonObjectRequest.setRetryPolicy(policy);
		mRequestQueue.add(jsonObjectRequest);
	}

	/**
	 * Marks the order finished. An empty close leaves IsCloseOrder out, while "0" or "1" is sent
	 * as given. The seller also sends sureNum "1"; both roles use the same FINISH_ORDER endpoint.
	 * On success the finish button hides; the buyer is then taken to the comment screen and this
	 * one closes, while the seller reloads.
	 */
	private void finishOrder(boolean isBuyer, String close) {
		AppUtils.showLoading(this);
		HashMap<String, String> paramsHashMap = new HashMap<>();
		paramsHashMap.put("UserId", userId);
		paramsHashMap.put("PartType", partType);
		paramsHashMap.put("OrderId", orderId);
		if (!TextUtils.isEmpty(close)) {
			paramsHashMap.put("IsCloseOrder",close);
		}
		String url;
		if (isBuyer) {
			url = ApiUrls.FINISH_ORDER;
		} else {
			paramsHashMap.put("sureNum", "1");
			url = ApiUrls.FINISH_ORDER;
		}
		HttpClient.getInstance(getContext()).post(url, paramsHashMap, new ParentBean(), new HttpCallback() {
			@Override
			public void failed(Object errMsg) {
				AppUtils.dismissLoading();
				// failed may receive null, in which case nothing is toasted; otherwise the
				// ParentBean message is shown.
				if(errMsg!=null){
					ParentBean parentBean = (ParentBean)errMsg;
					Toast.makeText(OrderDetailsActivity.this, parentBean.getMsg(), Toast.LENGTH_SHORT).show();
				}

			}

			@Override
			public void success(Object o) {
				AppUtils.dismissLoading();
				ParentBean parentBean = (ParentBean)o;
				finishButton.setVisibility(View.GONE);
				if (isBuyer) {
					intent=new Intent(OrderDetailsActivity.this.getContext(), PersonalCommentActivity.class);
					intent.putExtra("IsGeek", orderDetail.getAcceptMemberAuth());
					// Part type "1" names the author; otherwise the accepting member's nickname is
					// used. The comment screen receives this inside an OrderListBean serialized
					// with Gson.
					String orderName=partType.equals("1")?orderDetail.getAuthorsName():orderDetail.getAccptNickname();
					intent.putExtra("result",new Gson().toJson(new OrderListBean(orderDetail.getOrderId(), orderDetail.getPartType(), orderDetail.getImageUrl(),
							orderDetail.getTitle(), orderDetail.getPriceStr(), orderDetail.getOrderStatus(), orderDetail.getPartId(), orderName,orderDetail.getPrice() )));
					intent.putExtra("IsBuyer", orderDetail.getIsBuyer());
					// The list position is forwarded only when the opening screen supplied one.
					if (getIntent().hasExtra("position")){
						intent.putExtra("position",getIntent().getIntExtra("position",0));
					}
					intent.putExtra("baseCall",orderDetail.isBaseSkill());
					startActivity(intent);
					OrderDetailsActivity.this.finish();
				} else {
					loadOrderDetail();
				}
			}
		});
	}

	/**
	 * Header inflated in initView. Its children are looked up through it because they are not part
	 * of the activity layout until the header is attached to the list.
	 */
	private View headerView;

	/**
	 * Shown by the layout while the first load runs. Every load reply or error hides it.
	 */
	private ProgressBar loadingBar;
	/**
	 * Asks the seller for a refusal reason in a dialog that an outside tap cannot dismiss. Its
	 * send and close buttons route to the tv_send_report and close_report cases of onClick. Both
	 * the close button and the Back key also end this screen.
	 */
	private void showRefuseDialog() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.view_report_dialog, null);
		reportInput = (EditText) view.findViewById(R.id.et_context);
		TextView inputCountText1 = view.findViewById(R.id.could_input_count_tv);
		reportDialog = new PopupDialog(this, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, view, R.style.MyAlertDialog);
		((TextView) view.findViewById(R.id.tv_dialog_title)).setText(getString(R.string.reasons_fro_refusal));
		reportDialog.setCanceledOnTouchOutside(false);
		reportInput.addTextChangedListener(new TextWatcher() {
			private CharSequence beforeText;
			private int selectionStart;
			private int selectionEnd;

			// The counter shows the length of beforeText. Above 140, the characters over 140
			// just before the selection end are deleted. For example, 141
			// characters with the cursor at the end gives delete(140, 141), leaving 140. The toast
			// appears at most once per screen because showExceedToast is shared with the cancel
			// dialog.
			@Override
			public void afterTextChanged(Editable editText) {
				selectionStart = reportInput.getSelectionStart();
				selectionEnd = reportInput.getSelectionEnd();
				inputCountText1.setText(beforeText.length() + "");
				if (beforeText.length() > 140) {
					if (showExceedToast) {
						inputCountText1.setText("140");
						Toast.makeText(OrderDetailsActivity.this,
								getString(R.string.number_exceed), Toast.LENGTH_SHORT).show();
						showExceedToast = false;
					}
					editText.delete(selectionEnd - (editText.length() - 140), selectionEnd);
					reportInput.setText(editText);
					reportInput.setSelection(editText.length()); // 设置光标在最后
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
				// Keeps the sequence passed before each edit so that afterTextChanged can read its
				// length.
				beforeText = s;
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
			}
		});
		view.findViewById(R.id.tv_send_report).setOnClickListener(this);
		view.findViewById(R.id.close_report).setOnClickListener(this);
		reportDialog.show();

		reportDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
				// 监听返回键
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					dialog.dismiss();
					OrderDetailsActivity.this.finish();
					// Returning true consumes Back, so the dialog's own Back handling does not
					// also run; other keys fall through.
					return true;
				} else {
					return false;
				}
			}
		});
	}

	/**
	 * Picks whom to chat with from the part type and the user's role, fills the chat intent's
	 * "userId", "photoUrl" and "nickname", then resolves the partner through startChatWithUser.
	 * With IsBuyer "" no extras are set, and the lookup is sent with an empty phone.
	 */
	private void prepareChat(boolean cooperation){
		String isBuyer = orderDetail.getIsBuyer();
		intent = new Intent(this, ChatActivity.class);
		String chatPhone = "";

		// Part type "2": the buyer talks to Phone, shown with the accepting member's photo and
		// nickname; the other side talks to AuthorsPhone, shown with the author's.
		if (partType.equals("2")) {
			if (orderDetail != null && !isBuyer.equals("")) {
				if (isBuyer.equals("1")) {
					intent.putExtra("userId", orderDetail.getPhone());
					intent.putExtra("photoUrl", orderDetail.getAccptPhoto());
					intent.putExtra("nickname", orderDetail.getAccptNickname());
					chatPhone = orderDetail.getPhone();
				} else {
					intent.putExtra("userId", orderDetail.getAuthorsPhone());
					intent.putExtra("photoUrl", orderDetail.getAuthorPhoto());
					intent.putExtra("nickname", orderDetail.getAuthorsName());
					chatPhone = orderDetail.getAuthorsPhone();
				}
			}
		} else {
			// Other part types: the buyer talks to Phone, shown with the author's photo and name;
			// the other side talks to ContactPhone, shown with the accepting member's.
			if (orderDetail != null && !isBuyer.equals("")) {
				if (isBuyer.equals("1")) {
					// cooperation is true only from the next-order dialog. In that case an order
					// card is sent to the partner before the chat opens.
					if(cooperation) {
						AppUtils.sendOrderCard(mContext,orderDetail.getPhone(),orderDetail.getImageUrl(),orderDetail.getMadeId(),orderDetail.getTitle());
					}
					intent.putExtra("userId", orderDetail.getPhone());
					intent.putExtra("photoUrl", orderDetail.getAuthorPhoto());
					intent.putExtra("nickname", orderDetail.getAuthorsName());
					chatPhone = orderDetail.getPhone();
				} else {
					intent.putExtra("userId", orderDetail.getContactPhone());
					intent.putExtra("photoUrl", orderDetail.getAccptPhoto());
					intent.putExtra("nickname", orderDetail.getAccptNickname());
					chatPhone = orderDetail.getContactPhone();
				}
			}
		}

		startChatWithUser(chatPhone,intent);

	}

	/**
	 * Sends the text entered in the appeal dialog. Code "1" posts 106 to reload and other codes
	 * post 105 to toast Msg. The loading dialog is dismissed after either, and also on a network
	 * error.
	 */
	private void submitAppeal(String content){
		AppUtils.showLoading(this);
		HashMap<String, String> paramsHashMap = new HashMap<>();
		paramsHashMap.put("UserId", userId);
		paramsHashMap.put("PartType", partType);
		paramsHashMap.put("OrderId", orderId);
		paramsHashMap.put("Content", content);
		JsonObjectPostRequest jsonObjectRequest = new JsonObjectPostRequest(ApiUrls.ORDER_APPEAL,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						try {
							Message msg = new Message();
							if (response.getString("Code").equals("1")) {
									msg.what = 106;
									msg.obj = response.getString("Msg");
									handler.sendMessage(msg);
							} else {//失败
									msg.what = 105;
									msg.obj = response.getString("Msg");
									handler.sendMessage(msg);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						AppUtils.dismissLoading();
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				AppUtils.dismissLoading();
			}
		}, paramsHashMap);
		int socketTimeout = 15000;// 15秒超时
		RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		jsonObjectRequest.setRetryPolicy(policy);
		mRequestQueue.add(jsonObjectRequest);
	}

	/**
	 * Code map for messages from the request callbacks: 100 binds after a load, 101 marks a failed
	 * load, 102 hides the finish button, 103 and 105 toast msg.obj, 104 marks a successful cancel,
	 * and 106 reloads after a cancel reply or an appeal. Returning false also lets the Handler's
	 * own handleMessage run, which does nothing for a Handler built from a Callback.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 100:// 成功
				bindOrderData();
				scrollView.setVisibility(View.VISIBLE);
				loadingBar.setVisibility(View.GONE);
				// Runs after every successful load, so the SecuritiesBean list follows the order's
				// current skill and quantity.
				loadSecuritiesList();
				break;
			case 101:
				loadingBar.setVisibility(View.GONE);
				break;
			case 102:
				finishButton.setVisibility(View.GONE);
				break;
			case 103:
				Toast.makeText(this, msg.obj.toString(),Toast.LENGTH_SHORT).show();
				break;
			case 104:
				// hideRight removes the cancel action at once; the reload then decides what the
				// title bar shows.
				hideRight();
				cancelSucceeded = true;
				loadOrderDetail();
				break;
			case 105:
				Toast.makeText(this, msg.obj.toString(),Toast.LENGTH_SHORT).show();
				break;
			case 106:
				loadOrderDetail();
				break;
		}
		return false;
	}

	/**
	 * Routes every registered click by view id. Most cases read orderDetail directly and so expect
	 * a load to have completed.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Opens the comment screen with an OrderListBean for this order, naming the author
			// when the user is the buyer and the accepting member otherwise. "ordercount" is added
			// only when ServerCount is above 1; for example, 3 gives "3". This screen then closes.
			case R.id.comment_button:
				Intent intent = new Intent(OrderDetailsActivity.this,
						PersonalCommentActivity.class);
				intent.putExtra("IsGeek", orderDetail.getAcceptMemberAuth());
				if (orderDetail.getIsBuyer().equals("1")) {
					if (orderDetail.getServerCount() > 1) {
						intent.putExtra("result", new Gson().toJson(new OrderListBean(orderDetail
								.getOrderId(), orderDetail.getPartType(),
								orderDetail.getImageUrl(), orderDetail.getTitle(),
								orderDetail.getPriceStr(), orderDetail
								.getOrderStatus(), orderDetail.getPartId(),
                                orderDetail.getAuthorsName(),orderDetail.getPayPrice())));
						intent.putExtra("ordercount", orderDetail.getServerCount()+"");
					} else {
						intent.putExtra("result", new Gson().toJson(new OrderListBean(orderDetail
								.getOrderId(), orderDetail.getPartType(),
								orderDetail.getImageUrl(), orderDetail.getTitle(),
								orderDetail.getPriceStr(), orderDetail
								.getOrderStatus(), orderDetail.getPartId(),
                                orderDetail.getAuthorsName(),orderDetail.getPayPrice())));
					}

				} else {
					if (orderDetail.getServerCount() > 1) {
						intent.putExtra("result", new Gson().toJson(new OrderListBean(orderDetail
								.getOrderId(), orderDetail.getPartType(),
								orderDetail.getImageUrl(), orderDetail.getTitle(),
								orderDetail.getPriceStr(), orderDetail
								.getOrderStatus(), orderDetail.getPartId(),
								orderDetail.getAccptNickname(),orderDetail.getPayPrice())));
						intent.putExtra("ordercount", orderDetail.getServerCount() + "");
					} else {
						intent.putExtra("result", new Gson().toJson(new OrderListBean(orderDetail
								.getOrderId(), orderDetail.getPartType(),
								orderDetail.getImageUrl(), orderDetail.getTitle(),
								orderDetail.getPriceStr(), orderDetail
								.getOrderStatus(), orderDetail.getPartId(),
								orderDetail.getAccptNickname(),orderDetail.getPayPrice())));
					}

				}
				intent.putExtra("baseCall",orderDetail.isBaseSkill());
				intent.putExtra("IsBuyer", orderDetail.getIsBuyer());
				startActivity(intent);
				OrderDetailsActivity.this.finish();
				break;
			case R.id.copy:
				// The copied text includes the trailing space that bindOrderData appends to the
				// order number.
				ClipboardManager cmb = (ClipboardManager) this
						.getSystemService(Context.CLIPBOARD_SERVICE);
				cmb.setPrimaryClip(ClipData.newPlainText("kkk", orderNumText
						.getText().toString()));
				Toast.makeText(this, getString(R.string.already_copied),
                        Toast.LENGTH_SHORT).show();
				break;
			case R.id.ly_job_activity:
				if (orderDetail == null) {
					return;
				}
				// Only non-base skills open the job page; for a base skill the tap does nothing.
				if (!orderDetail.isBaseSkill()) {
					Intent jobIntent = new Intent(this, JobPageActivity.class);
					jobIntent.putExtra("id", orderDetail.getSkillId());
					jobIntent.putExtra("type", orderDetail.getPartType());
					startActivity(jobIntent);
				}
				break;
			case R.id.mIv_user:
			case R.id.person_name:
				if (orderDetail == null) {
					return;
				}
				AppUtils.toUserHomePage(this, orderDetail.getMemberId());
				break;
			case R.id.next_order: // 再来一单
				// Orders again. For part type "1" with stage prices (non-empty PeriodValue) and
				// IsSurePrice "2", a dialog offers chat instead and no order screen opens.
				// Otherwise part type "1" opens the skill purchase screen and any other part type
				// opens the task application screen, both with "NextOrder" set.
				Intent secondOrderIntent;
				if ("1".equals(orderDetail.getPartType())) {
					if(orderDetail.getPeriodValue().size()>0&&orderDetail.getIsSurePrice().equals("2")){
						DialogUtils.getInstance().
								showConfirmDialog(OrderDetailsActivity.this, getString(R.string.buy_skill_no_price_point), null, null,
										false, new DialogUtils.ActionListener() {
											@Override
											public void onEnter() {
												prepareChat(true);

											}
										}, new DialogUtils.CancelListener() {
											@Override
											public void onCancel() {
											}
										});
						return;
					}
					secondOrderIntent = new Intent(this, BuySkillActivity.class);
					// typeId "1" is set when the order has a destination. "yueche" = "canyue" is
					// set when it has a start time but no destination, so at most one of the two
					// is set.
					if (!com.norvozo.app.timeselector.StringUtils.isEmpty(orderDetail.getDestination())) {
						secondOrderIntent.putExtra("typeId", "1");
					}
					if (!com.norvozo.app.timeselector.StringUtils.isEmpty(orderDetail.getCarStartTime())&&com.norvozo.app.timeselector.StringUtils.isEmpty(orderDetail.getDestination())) {
						secondOrderIntent.putExtra("yueche", "canyue");
					}
					// SkillPrice wins over PriceStr when present. The part before "/" is taken as
					// the bare price, so "50/hour" gives "50", and a value without "/" is used
					// whole.
					String mymoney=!com.norvozo.app.timeselector.StringUtils.isEmpty(orderDetail.getSkillPrice())?orderDetail.getSkillPrice():orderDetail.getPriceStr();
					secondOrderIntent.putExtra("result", new Gson().toJson(new AddSkillBean(
							orderDetail.getPartId(), mymoney.split("/")[0],
							orderDetail.getTitle(), orderDetail.getImageUrl(),
							mymoney, orderDetail.getPhone(),
							orderDetail.getMemstatus(),
							orderDetail.getNickname(), orderDetail
									.getSkillerPhotoImage(), orderDetail
									.getMemberRemark(), orderDetail.getPartType(),
							orderDetail.getOppositeMemeberId(),orderDetail.getCoinType())));
				} else {
					secondOrderIntent = new Intent(this, ApplyTaskActivity.class);
					secondOrderIntent.putExtra("result", new Gson().toJson(new AddSkillBean(
							orderDetail.getPartId(), orderDetail.getPrice(),
							orderDetail.getTitle(), orderDetail.getImageUrl(),
							orderDetail.getPriceStr())));
				}
				secondOrderIntent.putExtra("id", orderDetail.getPartId());
				secondOrderIntent
						.putExtra("PartType", orderDetail.getPartType());
				secondOrderIntent
						.putExtra("memberId", orderDetail.getMemberId());
				secondOrderIntent.putExtra("NextOrder", "NextOrder");
				startActivity(secondOrderIntent);
				break;
			case R.id.chat_button:// 聊聊
				prepareChat(false);
				break;
			case R.id.finish_button:// 完成
				// Asks for confirmation. Confirming calls finishOrder with an empty close value,
				// so IsCloseOrder is not sent.
				View view = LayoutInflater.from(this).inflate(R.layout.dialog, null);
				TextView confirm = (TextView) view.findViewById(R.id.sp_tv_confirm);
				TextView cancel = (TextView) view.findViewById(R.id.sp_tv_cancel);
				TextView text = (TextView) view.findViewById(R.id.title);
				text.setText(getString(R.string.serve_finish_msg));
				finishDialog = new PopupDialog(this,
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
						view, R.style.MyAlertDialog);
				confirm.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						boolean isBuyer = orderDetail.getIsBuyer().equals("1");
						finishOrder(isBuyer,"");
						finishDialog.dismiss();
					}
				});
				cancel.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						finishDialog.dismiss();
					}
				});
				finishDialog.show();
				break;
			case R.id.pay_button:// 支付
				// For part type "1", a remaining time of exactly 0 seconds stops here with the
				// expired message.
				if(orderDetail.getPartType().equals("1")){
					if(remainingSeconds==0){
						ToastUtils.show(this,getString(R.string.order_expired_order_again));
						return;
					}
				}
				Intent intent2 = new Intent(OrderDetailsActivity.this,
						BuySkillQueryActivity.class);
				// These static flags on BuySkillQueryActivity are set just before launching it. As
				// statics they keep their values across instances, so part types other than "1"
				// and "2" leave isSkillOrder as it was.
				BuySkillQueryActivity.isRecharge = false;
				BuySkillQueryActivity.isReward = false;
				BuySkillQueryActivity.isVipPay = false;
				if ("1".equals("" + orderDetail.getPartType()))
					BuySkillQueryActivity.isSkillOrder = true;
				if ("2".equals("" + orderDetail.getPartType()))
					BuySkillQueryActivity.isSkillOrder = false;
				intent2.putExtra("coinType",orderDetail.getCoinType());
				intent2.putExtra("orderno", orderDetail.getOrderNo());
				intent2.putExtra("price", orderDetail.getPayPrice());
				intent2.putExtra("lastpay", orderDetail.getLastPay());
				intent2.putExtra("parttype", orderDetail.getPartType());
				intent2.putExtra("image", orderDetail.getImageUrl());
				intent2.putExtra("title", orderDetail.getTitle());
				intent2.putExtra("mStrName", orderDetail.getAnotherName());
				intent2.putExtra("mStrPhone", orderDetail.getAnotherPhone());
				intent2.putExtra("remark", "");
				intent2.putExtra("count", orderDetail.getNum());
				intent2.putExtra("tag", "1");
				intent2.putExtra("start_time",createTime);
				intent2.putExtra("tripTime",orderDetail.getCarStartTime());
				intent2.putExtra("tripAddress",orderDetail.getStartPoint());
				intent2.putExtra("Destination",orderDetail.getDestination());
				intent2.putExtra("SkillId",orderDetail.getSkillId());
                // securitiesList is cast to Serializable; it may still be null if
                // loadSecuritiesList has not replied yet.
                intent2.putExtra("mSList", (Serializable) securitiesList);
                intent2.putExtra("isModify",orderDetail.getIsModify());
				startActivity(intent2);
				this.finish();
				break;
			case R.id.right_tv:
				// The title-bar text, set by bindOrderData, decides the action: "modify" opens the
				// order editor, "cancel order" starts the two-step cancel dialog, and "appeal"
				// opens the appeal dialog.
				if (getRight().getText().toString().equals(getString(R.string.modify))) {
					intent = new Intent(this, SendOrderEditActivity.class);
					intent.putExtra("toChatPhone", orderDetail.getPhone());
					intent.putExtra("editType", 2);
					intent.putExtra("orderUpdate", "orderUpdate");
					intent.putExtra("orderNo", orderDetail.getOrderNo());
					// The editor receives a PhaseOrderDetailBean copied field by field from
					// orderDetail, with Type "0" and the stages from PeriodValue. This screen then
					// closes and returns before the other text checks.
					phaseOrderDetail = new PhaseOrderDetailBean();
					phaseOrderDetail.setMadeId(orderDetail.getOrderId());
					phaseOrderDetail.setServiceContent(orderDetail.getServerCount()+"");
					phaseOrderDetail.setServiceRemark(orderDetail.getOrderRemark());
					phaseOrderDetail.setPrice(orderDetail.getPrice());
					phaseOrderDetail.setPriceStr(orderDetail.getPriceStr());
					phaseOrderDetail.setUnit(orderDetail.getUnit());
					phaseOrderDetail.setReplenishRemark(orderDetail.getMemberRemark());
					phaseOrderDetail.setType("0");
					phaseOrderDetail.setStatus(orderDetail.getOrderStatus());
					phaseOrderDetail.setSkillId(orderDetail.getSkillId());
					phaseOrderDetail.setSkillImage(orderDetail.getSkillerPhotoImage());
					phaseOrderDetail.setStageList(orderDetail.getPeriodValue());
					intent.putExtra("orderDetail",phaseOrderDetail);
					startActivity(intent);
					finish();
					return;
				}
				String text1 = getRight().getText().toString();
				if (text1.equals(getString(R.string.cancel_order))){
					// view and text reuse the locals declared in the finish_button case, because
					// all cases of a switch share one scope.
					view = LayoutInflater.from(this).inflate(R.layout.dialog, null);
					TextView rConfirm = (TextView) view.findViewById(R.id.sp_tv_confirm);
					TextView rCancel = (TextView) view.findViewById(R.id.sp_tv_cancel);
					 text = (TextView) view.findViewById(R.id.title);
					text.setText(getString(R.string.whether_cancel_order));
					cancelOrderDialog = new PopupDialog(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
							view, R.style.MyAlertDialog);

					rConfirm.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// The first dialog only asks whether to cancel. Its confirm button
							// builds the full-screen reason dialog, shows it and then dismisses
							// the first dialog.
							View cancelOrderView = LayoutInflater.from(OrderDetailsActivity.this)
									.inflate(R.layout.view_cancel_order, null);
							RadioGroup radioGroup = (RadioGroup) cancelOrderView.findViewById(R.id.radioGroup);
							RadioButton radioButton1 = (RadioButton) cancelOrderView.findViewById(R.id.radioButton1);
							RadioButton radioButton2 = (RadioButton) cancelOrderView.findViewById(R.id.radioButton2);
							RadioButton radioButton3 = (RadioButton) cancelOrderView.findViewById(R.id.radioButton3);
							RadioButton radioButton4 = (RadioButton) cancelOrderView.findViewById(R.id.radioButton4);
							RadioButton radioButton5 = (RadioButton) cancelOrderView.findViewById(R.id.radioButton5);
							RadioButton radioButton6 = (RadioButton) cancelOrderView.findViewById(R.id.radioButton6);
							RadioButton radioButton7 = (RadioButton) cancelOrderView.findViewById(R.id.radioButton7);
							RadioButton radioButton8 = (RadioButton) cancelOrderView.findViewById(R.id.radioButton8);
							RadioButton radioButton9 = (RadioButton) cancelOrderView.findViewById(R.id.radioButton9);

							// radioButton1 to radioButton9 map to cancelType "1" to "9". An id
							// that matches none leaves cancelType unchanged.
							radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
								@Override
								public void onCheckedChanged(RadioGroup group, int checkedId) {
									if (checkedId == R.id.radioButton1){
										cancelType = "1";
									}
									if (checkedId == R.id.radioButton2){
										cancelType = "2";
									}
									if (checkedId == R.id.radioButton3){
										cancelType = "3";
									}
									if (checkedId == R.id.radioButton4){
										cancelType = "4";
									}
									if (checkedId == R.id.radioButton5){
										cancelType = "5";
									}
									if (checkedId == R.id.radioButton6){
										cancelType = "6";
									}
									if (checkedId == R.id.radioButton7){
										cancelType = "7";
									}
									if (checkedId == R.id.radioButton8){
										cancelType = "8";
									}
									if (checkedId == R.id.radioButton9){
										cancelType = "9";
									}
								}
							});

							TextView confirmTv = (TextView) cancelOrderView.findViewById(R.id.sp_tv_confirm);
							TextView titleTv = (TextView) cancelOrderView.findViewById(R.id.text);
							cancelReasonInput = (EditText) cancelOrderView.findViewById(R.id.et_please_input_your_feedback);
							TextView cancelTv = (TextView) cancelOrderView.findViewById(R.id.tv_close);
							titleTv.setText(getString(R.string.cancel_order));
							inputCountText = (TextView) cancelOrderView.findViewById(R.id.could_input_count_tv);
							// Applies the same 140-character limit as the refusal dialog, counted
							// in inputCountText.
							cancelReasonInput.addTextChangedListener(new TextWatcher() {
								private CharSequence beforeText;
								private int selectionStart;
								private int selectionEnd;

								@SuppressLint("NewApi")
								@Override
								public void afterTextChanged(Editable editText) {
									selectionStart = cancelReasonInput.getSelectionStart();
									selectionEnd = cancelReasonInput.getSelectionEnd();
									inputCountText.setText(beforeText.length() + "");
									if (beforeText.length() > 140) {
										if (showExceedToast) {
											inputCountText.setText("140");
											Toast.makeText(OrderDetailsActivity.this,
													getString(R.string.number_exceed),Toast.LENGTH_SHORT).show();
											showExceedToast = false;
										}
										editText.delete(selectionEnd - (editText.length() - 140), selectionEnd);
										cancelReasonInput.setText(editText);
										cancelReasonInput.setSelection(editText.length()); // 设置光标在最后
									}
								}

								@Override
								public void beforeTextChanged(CharSequence s, int start, int count,
									int after) {
									beforeText = s;
								}

								@Override
								public void onTextChanged(CharSequence s, int start, int before,
									int count) {
								}
							});

							// A full-screen dialog. Its close button only dismisses it, so any
							// cancelType already chosen stays in the field.
							PopupDialog dialog = new PopupDialog(OrderDetailsActivity.this, LayoutParams.MATCH_PARENT,
									LayoutParams.MATCH_PARENT,cancelOrderView, R.style.MyAlertDialog);
							cancelTv.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							confirmTv.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									// The free text is optional; only a missing cancelType blocks
									// the request.
									cancelReason = cancelReasonInput.getText().toString();
									if (cancelType.equals("")){
										Toast.makeText(OrderDetailsActivity.this,
												R.string.select_at_least_one_reason_for_cancellation,Toast.LENGTH_SHORT).show();
										return;
									}

									dialog.dismiss();
									cancelOrder();
								}
							});
							dialog.show();

							cancelOrderDialog.dismiss();
						}
					});
					rCancel.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							cancelOrderDialog.dismiss();
						}
					});
					cancelOrderDialog.show();
				}
				// Appeal text opens the appeal dialog, and the content entered there goes to
				// submitAppeal.
				if (text1.equals(getString(R.string.title_appeal))){
					DialogUtils.getInstance().showAppealDialog(getActivity(), new DialogUtils.SingleInputListener() {
						@Override
						public void onEnter(String content) {
							submitAppeal(content);
						}
					});
				}
				break;
			case R.id.close_report:
				// Closing the refusal dialog also ends the screen, as the Back key does.
				reportDialog.dismiss();
				this.finish();
				break;
			case R.id.tv_send_report:
				// An empty reason only shows a toast. Otherwise the loading dialog opens here, and
				// refuseOrder dismisses it.
				if (reportInput != null) {
					if (com.norvozo.app.timeselector.StringUtils.isEmpty(reportInput.getText().toString())) {
						Toast.makeText(this, getString(R.string.please_fill_in_reasons_for_refusal),
								Toast.LENGTH_SHORT).show();
					} else {
						AppUtils.showLoading(this);
						refuseOrder(orderDetail.getOrderId(), reportInput.getText()
								.toString());
					}
				}
				break;
			case R.id.must_can_button:
				// Accepts the order; see confirmOrder for what happens after the reply.
				confirmOrder(orderDetail.getOrderId());
				break;
			case R.id.must_refuse_btn:
				showRefuseDialog();
				break;

			case R.id.video_call:
				// Only external-storage writing is checked. If it is not granted, all five
				// permissions are requested and the tap ends, so the user has to tap again after
				// granting.
				if (androidx.core.content.ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
					androidx.core.app.ActivityCompat.requestPermissions(this,requiredPermissions,3);
					return;
				}
				// When AccessChecker.isBusy returns true, the tap is ignored.
				if(AccessChecker.getInstance().isBusy(this)){
					return;
				}
				// Nothing happens when SurplusTimes is empty. Otherwise an elapsed time shows a
				// tip and stops, a non-zero block state shows its message and stops, and only then
				// does the call dialog open.
				if (!com.norvozo.app.timeselector.StringUtils.isEmpty(orderDetail.getSurplusTimes())){
					if (AppUtils.isTimeOver(orderDetail.getSurplusTimes())){
						DialogUtils.getInstance().showTipDialog(this, getString(R.string.order_time_msg), getString(R.string.yes), new DialogUtils.ActionListener() {
							@Override
							public void onEnter()
							{

							}
						});
						return;
					}

					if (friendBlackState!=null){
						if (friendBlackState.getData()!=null){
							String msg ="";
							// Block states 1 and 2 have their own messages. Any other non-zero
							// value shows the tip with empty text.
							if (friendBlackState.getData().getBlackState() != 0) {
								if (friendBlackState.getData().getBlackState() == 1) {
									msg=getString(R.string.call_video_msg1);
								} else if (friendBlackState.getData().getBlackState() == 2) {
									msg=getString(R.string.call_video_msg2);
								}
								DialogUtils.getInstance().showTipDialog(this, msg, getString(R.string.btn_know), new DialogUtils.ActionListener() {
									@Override
									public void onEnter()
									{

									}
								});
								return;
							}
						}
					}

					DialogUtils.getInstance().showCallDialog(this, orderDetail.getServiceType(), orderDetail.getAcceptMemberPhoto(), orderDetail.getSurplusTimes(), orderDetail
							.getMemberAuth(), new DialogUtils.ConfirmListener() {
						@Override
						public void onEnter()
						{
							// The price shown in anotherPriceText, with the coin symbol stripped,
							// and the count in numTextView go to AppUtils.multiply. The result
							// goes to the call screen as currentMoney, so it depends on those
							// views having been bound.
							String currentMoney = AppUtils.multiply(anotherPriceText.getText().toString().trim()
									.replace(AppUtils.getCoinSymbol(orderDetail.getCoinType()),"")
									,numTextView.getText().toString().trim()).toString();
							// ServiceType "2" opens a voice call and "3" a video call; other types
							// do nothing. The buyer calls Phone and passes role "2" with the
							// author's name and photo. The other side calls ContactPhone with role
							// "1" and the accepting member's details.
							switch (orderDetail.getServiceType()){
								case "2":
									if (orderDetail.getIsBuyer().equals("1")) {
										VoiceCallActivity.getInstance(OrderDetailsActivity.this,orderDetail.getPhone(),
												false, orderDetail.getServiceContent(),orderDetail.getOrderId(),orderDetail.getSurplusTimes(),
												orderDetail.getAuthorsName(),orderDetail.getAuthorPhoto(),orderDetail.getCommentStatus(),orderDetail.getOtherCommentStatus(),"2"
												,orderDetail.isBaseSkill(),currentMoney,orderDetail.getUnit(),orderDetail.getAcceptMemberAuth(), orderDetail.getCoinType());

									}else {
										VoiceCallActivity.getInstance(OrderDetailsActivity.this,orderDetail.getContactPhone(),
												false, orderDetail.getServiceContent(),orderDetail.getOrderId(),orderDetail.getSurplusTimes(),
												orderDetail.getAccptNickname(),orderDetail.getAccptPhoto(),orderDetail.getCommentStatus(),orderDetail.getOtherCommentStatus(),"1"
												,orderDetail.isBaseSkill(),currentMoney,orderDetail.getUnit(),orderDetail.getAcceptMemberAuth(), orderDetail.getCoinType());
									}
									// The screen closes once the call screen has been started.
									finish();
									break;
								case "3":
									if (orderDetail.getIsBuyer().equals("1")) {
										// The video call passes false in the position where the
										// voice call passes isBaseSkill.
										VideoCallActivity.getInstance(OrderDetailsActivity.this,orderDetail.getPhone(),
												false, orderDetail.getServiceContent(),orderDetail.getOrderId(),orderDetail.getSurplusTimes(),
												orderDetail.getAuthorsName(),orderDetail.getAuthorPhoto(),orderDetail.getCommentStatus(),orderDetail.getOtherCommentStatus(),"2"
												,false,currentMoney,orderDetail.getUnit(),orderDetail.getAcceptMemberAuth(), orderDetail.getCoinType());

									}else {
										VideoCallActivity.getInstance(OrderDetailsActivity.this,orderDetail.getContactPhone(),
												false, orderDetail.getServiceContent(),orderDetail.getOrderId(),orderDetail.getSurplusTimes(),
												orderDetail.getAccptNickname(),orderDetail.getAccptPhoto(),orderDetail.getCommentStatus(),orderDetail.getOtherCommentStatus(),"1"
												,false,currentMoney,orderDetail.getUnit(),orderDetail.getAcceptMemberAuth(), orderDetail.getCoinType());
									}
									finish();
									break;

							}
						}

						@Override
						public void onCancel()
						{

						}
					});
				}
				break;
			case R.id.yes_and_comment_button:// 确定完成
				// A buyer of a base skill gets a dialog: its enter button finishes with close "0"
				// and its cancel button with close "1". Every other case finishes with close "",
				// so IsCloseOrder is left out.
				boolean isBuyer = orderDetail.getIsBuyer().equals("1");
				if (isBuyer&&orderDetail.isBaseSkill()){
					DialogUtils.getInstance().showConfirmDialog(getActivity(),
							getString(R.string.serve_buy_finish_msg),
							getString(R.string.str_no),
							getString(R.string.str_yes), false, new DialogUtils.ActionListener() {
						@Override
						public void onEnter() {
							finishOrder(isBuyer,"0");
						}
					}, new DialogUtils.CancelListener() {
						@Override
						public void onCancel() {
							finishOrder(isBuyer,"1");
						}
					});
				}else {
					finishOrder(isBuyer,"");
				}
				break;
			case R.id.left_tv:
				// Returns RESULT_OK to the opener. When the opener passed a list position, a
				// MsgEvent2 with message 56 and that position is also posted on the default
				// EventBus.
				setResult(Activity.RESULT_OK);
				if (getIntent().hasExtra("position")){
					MsgEvent2 msgEvent2 = new MsgEvent2();
					msgEvent2.setMsg(56);
					msgEvent2.setPosition(getIntent().getIntExtra("position",0));
					EventBus.getDefault().post(msgEvent2);
				}
				this.finish();
				break;
			case R.id.cancel_yes_button:
				// Replies to the other party's cancel request: "1" agrees and "0" declines; see
				// sendCancelDecision.
				sendCancelDecision("1");
				break;
			case R.id.cancel_no_btn:
				sendCancelDecision("0");
				break;
		}
	}

	/**
	 * Pushes orderDetail into the views after each successful load. Order matters: shared sections
	 * (call panel, records, prices, trip fields, countdown) are set first, the role and status
	 * branches then overwrite visibility and texts, and the close message and comment list come
	 * last. Many views are only ever hidden here, so a state set by an earlier bind stays until a
	 * branch sets it again.
	 */
	private void bindOrderData(){
		if (orderDetail != null) {
			// The supplementary remark section appears only when ReplenishRemark has text.
			if (!TextUtils.isEmpty(orderDetail.getReplenishRemark())){
				stageRemarkLayout.setVisibility(View.VISIBLE);
				stageRemarkText.setText(orderDetail.getReplenishRemark());
			}else {
				stageRemarkLayout.setVisibility(View.GONE);
			}
			userAvatar.setAvatar(orderDetail.getAcceptMemberPhoto(), orderDetail.getMemberAuth());

			// A non-empty ServiceType means the order includes a call: "3" is video and "2" is
			// voice. IsCloseOrder 0 makes the button red and clickable, and 1 makes it gray and
			// inert. Other non-empty types hide the call panel and its icons.
			if (!orderDetail.getServiceType().isEmpty()){
				videoCallUnpayLayout.setVisibility(View.GONE);
				videoCallLayout.setVisibility(View.VISIBLE);
				videoVoiceTitleText.setText(orderDetail.getServiceContent());
				if (orderDetail.getServiceType().equals("3")){
					videoCallButton.setText(R.string.video_call);
					videoCallButton.setOnClickListener(this);
					videoTimeSecondText.setText(orderDetail.getSurplusTimes());
					videoCallButton.setBackground(getResources().getDrawable(R.drawable.btn_blue_gray_h40_select3));
					videoCallButton.setTextColor(getResources().getColor(R.color.white));
					videoVoiceIcon.setBackgroundResource(R.mipmap.video_call_img);
					videoVoiceIcon2.setBackgroundResource(R.mipmap.video_call_img);
					videoVoiceIcon1.setBackgroundResource(R.mipmap.video_call_img);
					if (0 == orderDetail.getIsCloseOrder()){
						videoCallButton.setBackground(getResources().getDrawable(R.drawable.shape_btn_5radius_f35a5a));
						videoCallButton.setOnClickListener(this);
					}
					if (1 == orderDetail.getIsCloseOrder()){
						videoCallButton.setBackground(getResources().getDrawable(R.drawable.shape_btn_gray));
						videoCallButton.setOnClickListener(null);
					}
				}else if (orderDetail.getServiceType().equals("2")){
					videoCallButton.setText(R.string.voice_call_phone);
					videoTimeSecondText.setText(orderDetail.getSurplusTimes());
					videoCallButton.setTextColor(getResources().getColor(R.color.white));
					videoVoiceIcon.setBackgroundResource(R.mipmap.voice_call_img);
					videoVoiceIcon1.setBackgroundResource(R.mipmap.voice_call_img);
					videoVoiceIcon2.setBackgroundResource(R.mipmap.voice_call_img);
					if (0 == orderDetail.getIsCloseOrder()){
						videoCallButton.setBackground(getResources().getDrawable(R.drawable.shape_btn_5radius_f35a5a));
						videoCallButton.setOnClickListener(this);
					}
					if (1 == orderDetail.getIsCloseOrder()){
						videoCallButton.setBackground(getResources().getDrawable(R.drawable.shape_btn_gray));
						videoCallButton.setOnClickListener(null);
					}
				}else {
					videoCallLayout.setVisibility(View.GONE);
					videoCallUnpayLayout.setVisibility(View.GONE);
					videoVoiceIcon.setVisibility(View.GONE);
					videoVoiceIcon2.setVisibility(View.GONE);
					divider.setVisibility(View.GONE);
					videoVoiceIcon1.setVisibility(View.GONE);
				}
				// A remaining time of "00:00" disables the button whatever the close state,
				// because this runs after those checks.
				if (orderDetail.getSurplusTimes().equals("00:00")){
					videoCallButton.setBackground(getResources().getDrawable(R.drawable.btn_live_shape_gray));
					videoCallButton.setTextColor(getResources().getColor(R.color.gray_line));
					videoCallButton.setOnClickListener(null);
				}
			}else {
				videoCallLayout.setVisibility(View.GONE);
				videoCallUnpayLayout.setVisibility(View.GONE);
				divider.setVisibility(View.GONE);
			}

			// IsCallShow 0 hides the call text, and nothing here shows it again.
			if (orderDetail.getIsCallShow() == 0){
				personPhoneText.setVisibility(View.GONE);
			}
			orderStateLayout.setVisibility(View.VISIBLE);

			// Records come from serverRecordArray, so for part type "2" or an empty array the list
			// holds only the header and both record dividers hide. A new adapter is built each
			// time.
			dataHolders.clear();
			if (serverRecordArray.length() > 0){
				for (int i = 0; i <=serverRecordArray.length() - 1; i++){
					dataHolders.add(new DataHolder("","",serverRecords.get(i).toString()));
				}
			}else {
				serverRecordDivider.setVisibility(View.GONE);
				serverRecordBottomDivider.setVisibility(View.GONE);
			}

			serverRecordAdapter = new DataHolderAdapter(this,dataHolders);
			serverRecordListView.setAdapter(serverRecordAdapter);
			serverRecordAdapter.notifyDataSetChanged();

			// Part type "1" shows the platform commission, with SkillsRate as a percentage (10
			// gives "10%"), and the quantity; the remaining texts depend on the role.
			if (orderDetail.getPartType().equals("1")) {
				platformCommissionLayout.setVisibility(View.VISIBLE);
				skillsRateText.setText(orderDetail.getSkillsRate() + "%");
				skillsRatePriceText.setText(AppUtils.getCoinSymbol(orderDetail.getCoinType()) + orderDetail.getSkillsRatePrice());
				numTextView.setText(orderDetail.getNum());
				// Seller side: the counterpart is AnotherName, the coupon row is hidden, and the
				// payment shows TotlePrice as received payment, with or without a coupon.
				if (orderDetail.getIsBuyer().equals("0")) {

					topLabelText.setText(R.string.demander);
					personNameText.setText(shortenName(orderDetail.getAnotherName()));
					personPhoneText.setText(R.string.call_phone);
					String mStrPhone = orderDetail.getAnotherPhone();
					couponLayout.setVisibility(View.GONE);
					if (!TextUtils.isEmpty(orderDetail.getCounponPrice())){
						double currentMoney = Double.parseDouble(orderDetail.getPayPrice())+Double.parseDouble(orderDetail.getCounponPrice());
						double earningsMoney = new BigDecimal(currentMoney).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
						paymentText.setText(AppUtils.getCoinSymbol(orderDetail.getCoinType()) + orderDetail.getTotlePrice());
						dollarText.setText(AppUtils.getCoinSymbol(orderDetail.getCoinType()));
					}else {
						dollarText.setText(AppUtils.getCoinSymbol(orderDetail.getCoinType()));
						paymentText.setText(AppUtils.getCoinSymbol(orderDetail.getCoinType()) + orderDetail.getTotlePrice());
					}
					paymentTitleText.setText(R.string.received_payment);
					bottomLabelText.setText(R.string.supplier);
					anotherPersonNameText.setText(shortenName(orderDetail.getAuthorsName()));
					String mStrPhoneTvTwo = orderDetail.getAuthorsPhone();
				} else if (orderDetail.getIsBuyer().equals("1")) {
					platformCommissionLayout.setVisibility(View.GONE);
					// Buyer side: when both CounponPrice and PayPrice are present, the coupon row
					// shows the coupon amount; otherwise the row is hidden. The payment shows
					// PayPrice either way.
					if (!orderDetail.getCounponPrice().equals("") && !orderDetail.getPayPrice().equals("")) {
						dollarText.setText(AppUtils.getCoinSymbol(orderDetail.getCoinType()));
						couponTextView.setText(AppUtils.getCoinSymbol(orderDetail.getCoinType()) + orderDetail.getCounponPrice());
						paymentText.setText(AppUtils.getCoinSymbol(orderDetail.getCoinType()) + orderDetail.getPayPrice());
					} else {
						couponLayout.setVisibility(View.GONE);
						dollarText.setText(AppUtils.getCoinSymbol(orderDetail.getCoinType()));
						paymentText.setText(AppUtils.getCoinSymbol(orderDetail.getCoinType()) + orderDetail.getPayPrice());
					}
					topLabelText.setText(R.string.expert_mark);
					personNameText.setText(shortenName(orderDetail.getAuthorsName()));
					personPhoneText.setText(R.string.call_phone);
					String mStrPhone = orderDetail.getAuthorsPhone();

					bottomLabelText.setText(R.string.demander);
					anotherPersonNameText.setText(shortenName(orderDetail.getAnotherName()));
					String mStrPhoneTvTwo = orderDetail.getAnotherPhone();
                    // Base-skill orders relabel the top person as supplier instead of expert.
                    if (orderDetail.isBaseSkill()){
						topLabelText.setText(R.string.supplier);
                    }
				}
			} else if (orderDetail.getPartType().equals("2")) {
				platformCommissionLayout.setVisibility(View.GONE);
				couponLayout.setVisibility(View.GONE);
				// A missing Num shows a count of 1.
				if (orderDetail.getNum() == null){
					numTextView.setText("1");
				}else {
					numTextView.setText(orderDetail.getNum());
				}

				dollarText.setText(AppUtils.getCoinSymbol(orderDetail.getCoinType()));
				paymentText.setText(AppUtils.getCoinSymbol(orderDetail.getCoinType()) + orderDetail.getPayPrice());
				// For part type "2" the role decides whose name goes on top: the seller sees
				// AuthorsName as demander, and the buyer sees AnotherName as expert.
				if (orderDetail.getIsBuyer().equals("0")) {
					topLabelText.setText(R.string.demander);
					personNameText.setText(shortenName(orderDetail.getAuthorsName()));
					personPhoneText.setText(R.string.call_phone);
					String mStrPhone = orderDetail.getAuthorsPhone();
					bottomLabelText.setText(R.string.supplier);
					anotherPersonNameText.setText(shortenName(orderDetail.getAnotherName()));
					String mStrPhoneTv1 = orderDetail.getAnotherPhone();
					paymentTitleText.setText(R.string.received_payment);
				} else if (orderDetail.getIsBuyer().equals("1")) {
					paymentTitleText.setText(R.string.actual_payment);
					topLabelText.setText(R.string.expert_mark);
					personNameText.setText(shortenName(orderDetail.getAnotherName()));
					personPhoneText.setText(R.string.call_phone);
					String mStrPhone = orderDetail.getAnotherPhone();
					bottomLabelText.setText(R.string.demander);
					anotherPersonNameText.setText(shortenName(orderDetail.getAuthorsName()));
					String mStrPhoneTv1 = orderDetail.getAuthorsPhone();
				}
			}

			scrollView.setVisibility(View.VISIBLE);
			scrollView.scrollTo(0, 0);
			scrollView.smoothScrollTo(0, 0);
			// A space is appended after the number, and the copy button copies it along with the
			// rest.
			orderNumText.setText(orderDetail.getOrderNo() + " ");
			// Concatenating with "" turns a null PriceStr into "null". A PriceStr without "/" or
			// containing "null" is replaced by Price, so "50/hour" is kept while "50" or null
			// shows Price.
			String priceStr = orderDetail.getPriceStr()+"";
			String[] priceParts = priceStr.split("/");
			if (priceParts.length==1||priceStr.contains("null")){
				priceStr = orderDetail.getPrice();
			}
			orderPriceText.setText(priceStr);
			orderTitleText.setText(orderDetail.getTitle());
			ImageLoader.getInstance().displayImage(orderDetail.getImageUrl(), orderImageView, ImageOptions.DisplayOptions.getDefaultOptions());
			// With a coupon, the shown price is the paid price plus the coupon, rounded half-up to
			// 2 decimals. For example, 18.5 + 1.5 shows as "20.0". Both values must parse as
			// numbers; an empty PayPrice skips this branch.
			if (!orderDetail.getCounponPrice().equals("") && !orderDetail.getPayPrice().equals("")){
				double currentMoney = Double.parseDouble(orderDetail.getPayPrice())+Double.parseDouble(orderDetail.getCounponPrice());
				double earningsMoney = new BigDecimal(currentMoney).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
				anotherPriceText.setText(AppUtils.getCoinSymbol(orderDetail.getCoinType()) + earningsMoney);
			}else {
				anotherPriceText.setText(AppUtils.getCoinSymbol(orderDetail.getCoinType()) +orderDetail.getPayPrice());
			}


			// the remark may carry trip time and address, separated by "|"
			if(orderDetail.getOrderRemark().contains("TIME_ADDRESS")){
				tripTimeLayout.setVisibility(View.VISIBLE);
				tripAddressLayout.setVisibility(View.VISIBLE);
				if (!com.norvozo.app.timeselector.StringUtils.isEmpty(orderDetail.getDestination())){
					destinationLayout.setVisibility(View.VISIBLE);
				}
				tripTimeDivider.setVisibility(View.VISIBLE);
				tripAddressDivider.setVisibility(View.VISIBLE);
				// The remark uses fixed positions. Characters 13 to 28 (16 characters) hold the
				// trip time, shown only when the remark is at least 29 long. The address runs from
				// index 30 to the last "|", shown only when the remark is longer than 31.
				// Everything after the last "|" is the remark text itself.
				if (orderDetail.getOrderRemark().length() >= 29){
					tripTimeText.setText(orderDetail.getOrderRemark().substring(13,29));
				}
				if (orderDetail.getOrderRemark().length() > 31){
					tripAddressText.setText(orderDetail.getOrderRemark().substring(30,orderDetail.getOrderRemark().lastIndexOf("|")));
				}

				if (!com.norvozo.app.timeselector.StringUtils.isEmpty(orderDetail.getDestination())){
					destinationText.setText(orderDetail.getDestination());
				}else {
					destinationLayout.setVisibility(View.GONE);
				}
				orderRemarkText.setText(orderDetail.getOrderRemark().substring(orderDetail.getOrderRemark().lastIndexOf
						("|")+1,orderDetail.getOrderRemark().length()));
			}else if (!com.norvozo.app.timeselector.StringUtils.isEmpty(orderDetail.getCarStartTime())){
				// Without the marker, a CarStartTime fills the trip fields from their own values,
				// and an empty remark shows the "none" text.
				tripTimeLayout.setVisibility(View.VISIBLE);
				tripAddressLayout.setVisibility(View.VISIBLE);
				tripTimeDivider.setVisibility(View.VISIBLE);
				tripAddressDivider.setVisibility(View.VISIBLE);
				destinationLayout.setVisibility(View.VISIBLE);
				tripTimeText.setText(orderDetail.getCarStartTime());
				tripAddressText.setText(orderDetail.getStartPoint());
				if (!TextUtils.isEmpty(orderDetail.getDestination())){
					destinationText.setText(orderDetail.getDestination());
				}else {
					destinationLayout.setVisibility(View.GONE);
				}
				if (!TextUtils.isEmpty(orderDetail.getOrderRemark())){
					orderRemarkText.setText(orderDetail.getOrderRemark());
				}else {
					orderRemarkText.setText(getString(R.string.there_is_no));
				}
			}else {
				destinationLayout.setVisibility(View.GONE);
				orderRemarkText.setText(TextUtils.isEmpty(orderDetail.getOrderRemark())?getString(R.string.there_is_no):orderDetail.getOrderRemark());
			}

			createTime=orderDetail.getCreateTime();

			if (!TextUtils.isEmpty(orderDetail.getOvergameTime())){
				// OvergameTime uses the pattern yyyyMMddHHmmss in the device's default time zone.
				// An unparsable value is caught and leaves remainingSeconds and the countdown as
				// they were.
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
				try {
					Date date = simpleDateFormat.parse(orderDetail.getOvergameTime());
					endTimeSeconds = date.getTime()/1000;
					long nowTimeSeconds = System.currentTimeMillis()/1000;
					remainingSeconds = (int)(endTimeSeconds - nowTimeSeconds);
					// Split into minutes and seconds for the countdown; for example, 125 seconds
					// gives 2 and 5. Zero still starts the countdown, while a negative value hides
					// the time row and shows timeShowText instead.
					int minute = remainingSeconds/60;
					int second = remainingSeconds - minute*60;
					if (remainingSeconds >=0) {
						countDownHelper.start(countdownLayout, countdownTimeText, handler, minute, second);
					}else {
						orderTimeLayout.setVisibility(View.GONE);
						timeShowText.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				// With no deadline, both the time row and its replacement text are hidden.
				orderTimeLayout.setVisibility(View.GONE);
				timeShowText.setVisibility(View.GONE);
			}

			String isBuyer = orderDetail.getIsBuyer();
			String stateNum = orderDetail.getOrderStatus();// 订单状态
			// This local partType, taken from the reply, shadows the field for the rest of the
			// method.
			String partType = orderDetail.getPartType() + "";
			String isdeal = orderDetail.getIsdeal();



			if (partType.equals("1")) {
				countLayout.setVisibility(View.VISIBLE);
			} else {
				countLayout.setVisibility(View.GONE);
			}

			// The role and status branches run only when both IsBuyer and OrderStatus are present.
			// OrderStatus must be an integer string, because it is parsed below.
			if (isBuyer != null && stateNum != null) {
				String onComplaint= orderDetail.getOnComplaint();
				// 判断订单状态
				if (isBuyer.equals("1")) {
					// Buyer branch. The title action is chosen first. CouldCancel "1" shows
					// "cancel order"; otherwise status 6 hides it; otherwise IsDeal "1" marks a
					// pending cancel, greys out the call button and makes the status row explain
					// the wait on tap; in any other case it is hidden. The appeal check after the
					// switch may replace this choice.
					findViewById(R.id.ll_cancel_status).setVisibility(View.GONE);
					orderStateText.setVisibility(View.VISIBLE);
					String couldCancel = orderDetail.getCouldCancel();
					String myAppeal  = orderDetail.getComplaint();
					if (couldCancel.equals("1")){
						getRight().setVisibility(View.VISIBLE);
						getRight().setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
						getRight().setText(getString(R.string.cancel_order));
						getRight().setTextColor(getResources().getColor(R.color.colorsF35A5A));
					}else if (stateNum.equals("6")){
						hideRight();
					}else if (isdeal!=null&&isdeal.equals("1")){//1 为取消中状态
						orderStatusText.setText("取消订单处理中，等待对方确认");
						hideRight();
						orderStateText.setVisibility(View.GONE);
						videoCallButton.setBackground(getResources().getDrawable(R.drawable.shape_btn_gray));
						videoCallButton.setOnClickListener(null);
						findViewById(R.id.ll_cancel_status).setVisibility(View.VISIBLE);
						TextView textView = (TextView) findViewById(R.id.tv_cancel_status);
						textView.setText(getString(R.string.order_cancelling));
						textView.setCompoundDrawablePadding(AppUtils.dp2px(this,5));
						textView.setCompoundDrawablesWithIntrinsicBounds(null,null,
								androidx.core.content.ContextCompat.getDrawable(this,R.mipmap.order_cancelling),null);
						textView.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								DialogUtils.getInstance().showTitleTipDialog(getActivity(), getString(R.string.order_title_cancel),
										getString(R.string.order_msg_cancel), getString(R.string.ok),
										new DialogUtils.ActionListener() {
											@Override
											public void onEnter() {

											}
										});
							}
						});
					}else {
						hideRight();
					}

					// Status codes handled for the buyer: 0 unpaid, 1 paid but not taken, 2 in
					// progress, 4 finished, 5 cancelled and 6 refunded. Any other value only
					// scrolls to the top.
					switch (Integer.parseInt(stateNum)) {
						case 0:// 待支付
							// An unpaid call order shows the unpaid call panel and disables the
							// call button.
							if (orderDetail.getServiceType().equals("3")||orderDetail.getServiceType().equals("2")){
								videoTimeSecondText1.setText(orderDetail.getSurplusTimes());
								videoCallButton.setBackground(getResources().getDrawable(R.drawable.btn_live_shape_gray));
								videoCallButton.setTextColor(getResources().getColor(R.color.gray_line));
								videoCallButton.setOnClickListener(null);
								videoCallUnpayLayout.setVisibility(View.VISIBLE);
								videoCallLayout.setVisibility(View.GONE);
								if (orderDetail.isBaseSkill()){
									detailMessageText.setText(R.string.Please_wait_patiently_pay);
								}
							}
							orderStateText.setText(getString(R.string.unpaid) +AppUtils.getCoinSymbol(orderDetail.getCoinType()) + orderDetail.getLastPay());
							stepIcon1.setVisibility(View.VISIBLE);
							buyerPayText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
							stepIcon2.setImageResource(R.mipmap.order_hide_state3);
							stepIcon4.setImageResource(R.mipmap.order_hide_state4);
							stepIcon5.setImageResource(R.mipmap.order_hide_state5);
							stepIcon6.setImageResource(R.mipmap.order_hide_state2);
							lineLayout1.setVisibility(View.VISIBLE);
							orderStatusText.setText(getString(R.string.unpaid) +AppUtils.getCoinSymbol(orderDetail.getCoinType()) + orderDetail.getLastPay());
							// Part type "2" has no countdown and no step 6, and shows the pay
							// button. Part type "1" shows the countdown and the pay button.
							if (partType.equals("2")){
								countdownLayout.setVisibility(View.GONE);
								stepLayout6.setVisibility(View.GONE);
								grayLine1.setVisibility(View.GONE);
								if("1".equals(isBuyer)){
									payButton.setVisibility(View.VISIBLE);
								}
							}else {
								countdownLayout.setVisibility(View.VISIBLE);
								payButton.setVisibility(View.VISIBLE);
							}
							break;
						case 1:// 已支付/任务未接
							if (orderDetail.getServiceType().equals("3")||orderDetail.getServiceType().equals("2")){
								videoCallUnpayLayout.setVisibility(View.VISIBLE);
								videoCallLayout.setVisibility(View.GONE);
								videoTimeSecondText1.setText(orderDetail.getSurplusTimes());
								videoCallButton.setBackground(getResources().getDrawable(R.drawable.btn_live_shape_gray));
								videoCallButton.setTextColor(getResources().getColor(R.color.gray_line));
								videoCallButton.setOnClickListener(null);
								if (orderDetail.isBaseSkill()){
									detailMessageText.setText(R.string.Please_wait_patiently_pay);
								}
							}
							orderStateText.setText("已支付/任务未接");
							// Only part type "1" hides the pay button once the order is paid.
							if (partType.equals("1")){
								payButton.setVisibility(View.GONE);
							}
							buyerPayText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
							stepIcon2.setImageResource(R.mipmap.order_hide_state3);
							stepIcon4.setImageResource(R.mipmap.order_hide_state4);
							stepIcon5.setImageResource(R.mipmap.order_hide_state5);
							lineLayout1.setVisibility(View.VISIBLE);
							break;
						case 2:// 进行中
							orderStateText.setText(R.string.str_ongoing);
							buyerPayText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
							stepIcon2.setImageResource(R.mipmap.order_hide_state3);
							stepIcon4.setImageResource(R.mipmap.order_hide_state4);
							stepIcon5.setImageResource(R.mipmap.order_hide_state5);
							lineLayout1.setVisibility(View.VISIBLE);
							// IsSure "1" moves the steps up to serving, with the step text set to
							// ordered. If this screen has just cancelled, the confirm button
							// hides; SureStatus below is evaluated afterwards and sets the
							// button's final visibility.
							if (orderDetail.getIsSure() != null) {
								if (orderDetail.getIsSure().equals("1")) {
									if (cancelSucceeded) {
										yesAndCommentButton.setVisibility(View.GONE);
										noConfirmText.setText(R.string.ordered);
										noConfirmText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
										stepIcon6.setImageResource(R.mipmap.order_state2);
									} else {
										yesAndCommentButton.setVisibility(View.VISIBLE);
										if (orderDetail.getIsSure().equals("0")) {
											lineLayout1.setVisibility(View.VISIBLE);
											stepIcon6.setImageResource(R.mipmap.order_hide_state2);
										}
										if (orderDetail.getIsSure().equals("1")) {
											stepIcon6.setImageResource(R.mipmap.order_state2);
											stepIcon2.setImageResource(R.mipmap.order_state3);
											lineLayout1.setVisibility(View.VISIBLE);
											noConfirmText.setText(R.string.ordered);
											servingText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
											buyerPayText.setTextColor(getResources().getColor(R.color.personalcenter_number_text));
											buyerPayText.setText(R.string.payed);
											servingText.setText(R.string.serviceing);
											lineLayout6.setVisibility(View.VISIBLE);
										}
									}
									stepIcon2.setImageResource(R.mipmap.order_state3);
									lineLayout2.setVisibility(View.VISIBLE);
									servingText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
									// SureStatus "false" hides the confirm button. Otherwise the
									// button shows unless a cancel is pending (IsDeal "1"). This
									// runs after the cancelSucceeded check above, so its result is
									// the one that stays.
									if (orderDetail.getSureStatus().equals("false")) {
										yesAndCommentButton.setVisibility(View.GONE);
									} else {

										yesAndCommentButton.setVisibility(View.VISIBLE);
										if (isdeal!=null&&isdeal.equals("1")){//1:取消中才隐藏该状态按钮
											yesAndCommentButton.setVisibility(View.GONE);
										}
									}
								} else if (orderDetail.getIsSure().equals("")) {
									// An empty IsSure applies only to part type "2", which has no
									// step 6: the steps jump to serving and the confirm button
									// shows.
									if (orderDetail.getPartType().equals("2")){
										lineLayout6.setVisibility(View.VISIBLE);
										yesAndCommentButton.setVisibility(View.VISIBLE);
										stepIcon2.setImageResource(R.mipmap.order_state3);
										noConfirmText.setTextColor(getResources().getColor(R.color.personalcenter_number_text));
										servingText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
										stepLayout6.setVisibility(View.GONE);
										grayLine4.setVisibility(View.GONE);
										noConfirmText.setText(R.string.ordered);
										buyerPayText.setText(R.string.payed);
										servingText.setText(R.string.serviceing);
										buyerPayText.setTextColor(getResources().getColor(R.color.personalcenter_number_text));
									}
								} else {
									// Any other IsSure value leaves the order unconfirmed and
									// disables the call button for both call types.
									yesAndCommentButton.setVisibility(View.GONE);
									noConfirmText.setTextColor(getResources().getColor(R.color.personalcenter_number_text));
									lineLayout1.setVisibility(View.VISIBLE);
									buyerPayText.setText(R.string.payed);
									stepIcon6.setImageResource(R.mipmap.order_hide_state2);
									if (orderDetail.getServiceType().equals("3")){
										videoCallUnpayLayout.setVisibility(View.VISIBLE);
										videoCallLayout.setVisibility(View.GONE);
										videoTimeSecondText1.setText(orderDetail.getSurplusTimes());
										videoCallButton.setBackground(getResources().getDrawable(R.drawable.btn_live_shape_gray));
										videoCallButton.setTextColor(getResources().getColor(R.color.gray_line));
										videoCallButton.setOnClickListener(null);
									}else if(orderDetail.getServiceType().equals("2")){
										videoCallUnpayLayout.setVisibility(View.VISIBLE);
										videoCallLayout.setVisibility(View.GONE);
										videoCallButton.setOnClickListener(null);
										videoTimeSecondText1.setText(orderDetail.getSurplusTimes());
										videoCallButton.setBackground(getResources().getDrawable(R.drawable.btn_live_shape_gray));
										videoCallButton.setTextColor(getResources().getColor(R.color.gray_line));
									}
								}
							}
							orderStatusText.setText("需求方已支付，请尽快联系");
							break;
						case 4:
							TextView gotoCommentTextView = new TextView(this);
							gotoCommentTextView.setText("");
							gotoCommentTextView.setPadding(AppUtils.dipToPx(15, getResources()), AppUtils.dipToPx(10, getResources()), 0, AppUtils.dipToPx(10, getResources()));
							// Finished orders: both IsComment branches mark every step done. Part
							// type "2" hides step 6, and part type "1" hides the order-again
							// button.
							if(!orderDetail.getIsComment().equals("1")){
								buyerPayText.setText(R.string.payed);
								noConfirmText.setText(R.string.ordered);
								servingText.setText(R.string.serviceing);
								buyerQueryText.setText(R.string.confirmed);
								commentOrderText.setText(R.string.evaluationed);
								orderStateText.setText(getString(R.string.finish));
								servingText.setTextColor(getResources().getColor(R.color.personalcenter_number_text));
								commentOrderText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
								if (partType.equals("2")){
									stepLayout6.setVisibility(View.GONE);
									commentOrderText.setText(R.string.evaluationed);
									lineLayout5.setVisibility(View.VISIBLE);
								}else {
									nextOrderButton.setVisibility(View.GONE);
								}
							}else {
								buyerPayText.setText(R.string.payed);
								noConfirmText.setText(R.string.ordered);
								servingText.setText(R.string.serviceing);
								buyerQueryText.setText(R.string.confirmed);
								commentOrderText.setText(R.string.evaluationed);
								commentOrderText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
								lineLayout5.setVisibility(View.VISIBLE);
								if (partType.equals("2")){
									stepLayout6.setVisibility(View.GONE);
								}

								orderStatusText.setText(R.string.evaluationed);
								orderStateText.setText(getString(R.string.finish));

								if (partType.equals("1")){
									nextOrderButton.setVisibility(View.GONE);
								}
								scrollView.setVisibility(View.VISIBLE);
							}
							break;
						case 5:// 已取消
							// Cancelled: the action buttons, the countdown, the state row and the
							// step icons are hidden. A call order keeps its panel, but with a
							// grey, inert button.
							finishButton.setVisibility(View.GONE);
							payButton.setVisibility(View.GONE);
							countdownLayout.setVisibility(View.GONE);
							orderStateLayout.setVisibility(View.GONE);

							divider.setVisibility(View.GONE);
							yesAndCommentButton.setVisibility(View.GONE);
							orderStatusText.setText(R.string.canceled);

							orderStateText.setText(R.string.canceled);

							stepIcon1.setVisibility(View.GONE);
							stepIcon2.setVisibility(View.GONE);
							stepIcon4.setVisibility(View.GONE);
							stepIcon5.setVisibility(View.GONE);

							if (partType.equals("1")) {
								nextOrderButton.setVisibility(View.GONE);
							}
							if (orderDetail.getServiceType().isEmpty()){
							}else {
								videoCallUnpayLayout.setVisibility(View.GONE);
								videoCallButton.setBackground(getResources().getDrawable(R.drawable.btn_live_shape_gray));
								videoCallButton.setTextColor(getResources().getColor(R.color.gray_line));
								videoCallButton.setOnClickListener(null);
								divider.setVisibility(View.VISIBLE);
							}
							break;
						case 6:
							// Refunded: the cancel status row shows the refund text and icon and
							// no longer reacts to taps. The other elements are hidden as for a
							// cancelled order.
							findViewById(R.id.ll_cancel_status).setVisibility(View.VISIBLE);
							TextView textView = findViewById(R.id.tv_cancel_status);
							textView.setText(getString(R.string.order_cancel_ok));
							textView.setCompoundDrawablePadding(AppUtils.dp2px(this,5));
							textView.setCompoundDrawablesWithIntrinsicBounds(null,null,
									androidx.core.content.ContextCompat.getDrawable(this,R.mipmap.order_cancel_ok),null);
							textView.setOnClickListener(null);
							yesAndCommentButton.setVisibility(View.GONE);

							orderStatusText.setText(getString(R.string.refunded));
							orderStateText.setText(getString(R.string.refunded));
							orderStateLayout.setVisibility(View.GONE);
							divider.setVisibility(View.GONE);
							TextView gotoCommentTextView1 = new TextView(this);
							gotoCommentTextView1.setText(getString(R.string.evaluate));
							gotoCommentTextView1.setPadding(AppUtils.dipToPx(15, getResources()), AppUtils.dipToPx(10, getResources()), 0, AppUtils.dipToPx(10, getResources()));
							scrollView.setVisibility(View.VISIBLE);
							payButton.setVisibility(View.GONE);
							if (partType.equals("1")) {
								nextOrderButton.setVisibility(View.GONE);
								payButton.setVisibility(View.GONE);
							}
							if (orderDetail.getServiceType().isEmpty()){
							}else {
								videoCallUnpayLayout.setVisibility(View.GONE);
								videoCallButton.setBackground(getResources().getDrawable(R.drawable.btn_live_shape_gray));
								videoCallButton.setTextColor(getResources().getColor(R.color.gray_line));
								videoCallButton.setOnClickListener(null);
								divider.setVisibility(View.VISIBLE);
							}
							break;
						default:
							scrollView.setVisibility(View.VISIBLE);
							scrollView.scrollTo(0, 0);
							scrollView.smoothScrollTo(0, 0);
					}

					// The appeal state is applied last. OnComplaint "0" with Complaint "1" turns
					// the title action into appeal, replacing any cancel action chosen above. "1"
					// shows an appeal in progress and "2" a finished appeal in the status row, and
					// both hide the title action. OnComplaint must not be null here.
					if (onComplaint.equals("0") && myAppeal.equals("1")) {
						getRight().setVisibility(View.VISIBLE);
						getRight().setText(getString(R.string.title_appeal));
					} else if (onComplaint.equals("1")) {
						getRight().setVisibility(View.GONE);
						findViewById(R.id.ll_cancel_status).setVisibility(View.VISIBLE);
						TextView textView = findViewById(R.id.tv_cancel_status);
						textView.setText(getString(R.string.order_appeal));
						textView.setCompoundDrawablePadding(AppUtils.dp2px(this,5));
						textView.setCompoundDrawablesWithIntrinsicBounds(null,null,
								androidx.core.content.ContextCompat.getDrawable(this,R.mipmap.order_appeal),null);
						textView.setOnClickListener(null);
					} else if (onComplaint.equals("2")) {
						getRight().setVisibility(View.GONE);
						findViewById(R.id.ll_cancel_status).setVisibility(View.VISIBLE);
						TextView textView = findViewById(R.id.tv_cancel_status);
						textView.setText(getString(R.string.order_appeal_ok));
						textView.setCompoundDrawablePadding(AppUtils.dp2px(this,5));
						textView.setCompoundDrawablesWithIntrinsicBounds(null,null,
								androidx.core.content.ContextCompat.getDrawable(this,R.mipmap.order_appeal),null);
						textView.setOnClickListener(null);
					}

				} else if (isBuyer.equals("0")) {

					// Seller branch: the appeal status row is set first, then the status switch
					// runs. The title action is hidden in most statuses, except for the modify
					// case.
					if (onComplaint.equals("1")) {
						findViewById(R.id.ll_cancel_status).setVisibility(View.VISIBLE);
						TextView textView = findViewById(R.id.tv_cancel_status);
						textView.setText(getString(R.string.order_appeal));
						textView.setCompoundDrawablePadding(AppUtils.dp2px(this,5));
						textView.setCompoundDrawablesWithIntrinsicBounds(null,null,
								androidx.core.content.ContextCompat.getDrawable(this,R.mipmap.order_appeal),null);
						textView.setOnClickListener(null);
					}else if (onComplaint.equals("2")){
						findViewById(R.id.ll_cancel_status).setVisibility(View.VISIBLE);
						TextView textView = findViewById(R.id.tv_cancel_status);
						textView.setText(getString(R.string.order_appeal_ok));
						textView.setCompoundDrawablePadding(AppUtils.dp2px(this,5));
						textView.setCompoundDrawablesWithIntrinsicBounds(null,null,
								androidx.core.content.ContextCompat.getDrawable(this,R.mipmap.order_appeal),null);
						textView.setOnClickListener(null);
					}

					// ShowCancel "1" shows the cancel yes/no panel in statuses 2 and 6 and hides
					// the finish button.
					String showCancel = orderDetail.getShowCancel();
					String canChange = orderDetail.getCanChange();
					switch (Integer.parseInt(stateNum)) {
						case 0:// 待支付

							// Unpaid, as seen by the seller: there is no countdown and the call
							// button is disabled. Part type "2" also drops step 6.
							if (orderDetail.getServiceType().equals("3")||orderDetail.getServiceType().equals("2")){
								videoCallUnpayLayout.setVisibility(View.VISIBLE);
								videoCallLayout.setVisibility(View.GONE);
								videoTimeSecondText1.setText(orderDetail.getSurplusTimes());
								videoCallButton.setBackground(getResources().getDrawable(R.drawable.btn_live_shape_gray));
								videoCallButton.setTextColor(getResources().getColor(R.color.gray_line));
								videoCallButton.setOnClickListener(null);
								if (orderDetail.isBaseSkill()){
									detailMessageText.setText(R.string.Please_wait_patiently);
								}
							}

							buyerPayText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
							stepIcon2.setImageResource(R.mipmap.order_hide_state3);
							stepIcon4.setImageResource(R.mipmap.order_hide_state4);
							stepIcon5.setImageResource(R.mipmap.order_hide_state5);
							stepIcon6.setImageResource(R.mipmap.order_hide_state2);
							lineLayout1.setVisibility(View.VISIBLE);
							orderStatusText.setText(getString(R.string.unpaid) +AppUtils.getCoinSymbol(orderDetail.getCoinType()) + orderDetail.getLastPay());
							orderStateText.setText(getString(R.string.unpaid) +AppUtils.getCoinSymbol(orderDetail.getCoinType()) + orderDetail.getLastPay());
							countdownLayout.setVisibility(View.GONE);
							if (orderDetail.getPartType().equals("2")) {
								noConfirmText.setTextColor(getResources().getColor(R.color.personalcenter_number_text));
								buyerPayText.setText(getString(R.string.un_pay));
								servingText.setText(getString(R.string.un_service));
								buyerPayText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
								stepLayout6.setVisibility(View.GONE);
								grayLine1.setVisibility(View.GONE);
							}

							// Part type "1" with IsModify 1 offers "modify" in the title bar,
							// which onClick turns into the order editor.
							if (partType.equals("1")&&orderDetail.getIsModify()==1){
								showRight();
								getRight().setCompoundDrawables(null,null,null,null);
								setRightText(getString(R.string.modify));
							}
							break;
						case 1:// 已支付/任务未接
							if (orderDetail.getServiceType().equals("3")||orderDetail.getServiceType().equals("2")){
								videoCallUnpayLayout.setVisibility(View.VISIBLE);
								videoCallLayout.setVisibility(View.GONE);
								videoTimeSecondText1.setText(orderDetail.getSurplusTimes());
								videoCallButton.setBackground(getResources().getDrawable(R.drawable.btn_live_shape_gray));
								videoCallButton.setTextColor(getResources().getColor(R.color.gray_line));
								videoCallButton.setOnClickListener(null);
									if (orderDetail.isBaseSkill()){
										detailMessageText.setText(R.string.Please_wait_patiently);
									}
							}

							orderStateText.setText("已支付/任务未接");
							lineLayout1.setVisibility(View.VISIBLE);
							buyerPayText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
							stepIcon2.setImageResource(R.mipmap.order_hide_state3);
							stepIcon4.setImageResource(R.mipmap.order_hide_state4);
							stepIcon5.setImageResource(R.mipmap.order_hide_state5);
							break;
						case 2:// 进行中
							// In progress: a ShowCancel of "1" shows the yes/no panel and disables
							// finishing and calling. Otherwise the finish button is live.
							if (showCancel.equals("1")){
								finishButton.setOnClickListener(null);
								cancelOrderLayout.setVisibility(View.VISIBLE);
								otherCancelLayout.setVisibility(View.VISIBLE);
								finishButton.setVisibility(View.GONE);
								videoCallButton.setBackground(getResources().getDrawable(R.drawable.shape_btn_gray));
								videoCallButton.setOnClickListener(null);
							}else {
								otherCancelLayout.setVisibility(View.GONE);
								finishButton.setOnClickListener(this);
								cancelOrderLayout.setVisibility(View.GONE);
								finishButton.setVisibility(View.VISIBLE);
							}
							hideRight();
							orderStateText.setText(R.string.str_ongoing);
							stepIcon2.setImageResource(R.mipmap.order_hide_state3);
							stepIcon4.setImageResource(R.mipmap.order_hide_state4);
							stepIcon5.setImageResource(R.mipmap.order_hide_state5);
							lineLayout1.setVisibility(View.VISIBLE);
							mustRefuseButton.setVisibility(View.GONE);
							mustCanButton.setVisibility(View.GONE);
							buyerPayText.setText(R.string.payed);
							orderStatusText.setText("达人已支付，请尽快联系");
							// IsSure "0" puts the accept and refuse buttons, with their listeners,
							// in place of the finish button, and disables the call button.
							if (orderDetail.getIsSure().equals("0")) {
								buyerPayText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
								stepIcon6.setImageResource(R.mipmap.order_hide_state2);
								mustCanButton.setOnClickListener(this);
								mustRefuseButton.setOnClickListener(this);
								mustCanButton.setVisibility(View.VISIBLE);
								mustRefuseButton.setVisibility(View.VISIBLE);
								finishButton.setVisibility(View.GONE);
								if (orderDetail.getServiceType().equals("3")){
									videoTimeSecondText.setText(orderDetail.getSurplusTimes());
									videoCallButton.setBackground(getResources().getDrawable(R.drawable.btn_live_shape_gray));
									videoCallButton.setTextColor(getResources().getColor(R.color.gray_line));
									videoCallButton.setOnClickListener(null);
								}else if (orderDetail.getServiceType().equals("2")){
									videoTimeSecondText.setText(orderDetail.getSurplusTimes());
									videoCallButton.setBackground(getResources().getDrawable(R.drawable.btn_live_shape_gray));
									videoCallButton.setTextColor(getResources().getColor(R.color.gray_line));
									videoCallButton.setOnClickListener(null);
								}

							} else if (orderDetail.getIsSure().equals("1")) {
								// IsSure "1" lights the steps up to serving. An empty IsSure does
								// the same for part type "2", without step 6.
								buyerPayText.setTextColor(getResources().getColor(R.color.personalcenter_number_text));
								stepIcon6.setImageResource(R.mipmap.order_state2);
								lineLayout2.setVisibility(View.VISIBLE);
								stepIcon2.setImageResource(R.mipmap.order_state3);
								noConfirmText.setText(R.string.ordered);
								servingText.setText(getString(R.string.serviceing));
								servingText.setTextColor(getResources().getColor(R.color.colorsF35A5A));

							} else if (orderDetail.getIsSure().equals("") && orderDetail.getPartType().equals("2")) {
								lineLayout6.setVisibility(View.VISIBLE);
								stepIcon2.setImageResource(R.mipmap.order_state3);
								noConfirmText.setTextColor(getResources().getColor(R.color.personalcenter_number_text));
								servingText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
								noConfirmText.setText(R.string.ordered);
								buyerPayText.setText(R.string.payed);
								servingText.setText(getString(R.string.serviceing));
								buyerPayText.setTextColor(getResources().getColor(R.color.personalcenter_number_text));
								stepLayout6.setVisibility(View.GONE);
								grayLine4.setVisibility(View.GONE);
							}
							// IsComplete "1" hides the finish button, whatever was decided above.
							if (orderDetail.getIsComplete().equals("1")){
								finishButton.setVisibility(View.GONE);
							}

							break;
						case 4:
							TextView gotoCommentTextView2 = new TextView(this);
							gotoCommentTextView2.setText("");
							gotoCommentTextView2.setPadding(AppUtils.dipToPx(15, getResources()), AppUtils.dipToPx(10, getResources()), 0, AppUtils.dipToPx(10, getResources()));
							orderStateText.setText(getString(R.string.finish));
							lineLayout5.setVisibility(View.VISIBLE);
							orderStatusText.setText(R.string.evaluationed);
							// Finished: for part type "2", IsBuyComment "1" shows "to evaluate"
							// and leaves step 5 unlit; otherwise step 5 shows as evaluated.
							if (!orderDetail.getIsComment().equals("1")) {
								buyerPayText.setText(R.string.payed);
								noConfirmText.setText(R.string.ordered);
								servingText.setText(R.string.serviceing);
								buyerQueryText.setText(R.string.confirmed);
								servingText.setTextColor(getResources().getColor(R.color.personalcenter_number_text));
								stepIcon4.setImageResource(R.mipmap.order_state4);
								stepIcon5.setImageResource(R.mipmap.order_hide_state5);
								finishButton.setVisibility(View.GONE);
								if (partType.equals("2")) {
									stepLayout6.setVisibility(View.GONE);
									if (orderDetail.getIsBuyComment().equals("1")){
										commentOrderText.setText(getString(R.string.str_to_evaluate));
										buyerQueryText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
										stepIcon5.setImageResource(R.mipmap.order_hide_state5);
									}else {
										commentOrderText.setText(R.string.evaluationed);
										stepIcon5.setImageResource(R.mipmap.order_state5);
									}
								}
							} else {
								if (orderDetail.getPartType().equals("2")){
									stepLayout6.setVisibility(View.GONE);
								}
								commentOrderText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
								buyerPayText.setText(R.string.payed);
								noConfirmText.setText(R.string.ordered);
								servingText.setText(R.string.serviceing);
								buyerQueryText.setText(R.string.confirmed);
								commentOrderText.setText(R.string.evaluationed);
								scrollView.setVisibility(View.VISIBLE);
							}

							break;
						case 5:// 已取消
							// Cancelled for the seller: every action and status row is hidden,
							// including accept, refuse and the other-party cancel panel.
							hideRight();
							mustRefuseButton.setVisibility(View.GONE);
							mustCanButton.setVisibility(View.GONE);
							otherCancelLayout.setVisibility(View.GONE);
							findViewById(R.id.ll_cancel_status).setVisibility(View.GONE);
							orderStateText.setText(R.string.canceled);
							orderStateLayout.setVisibility(View.GONE);
							divider.setVisibility(View.GONE);
							stepIcon1.setVisibility(View.GONE);
							stepIcon2.setVisibility(View.GONE);
							stepIcon4.setVisibility(View.GONE);
							stepIcon5.setVisibility(View.GONE);
							finishButton.setVisibility(View.GONE);
							payButton.setVisibility(View.GONE);
							yesAndCommentButton.setVisibility(View.GONE);
                            orderStatusText.setText(R.string.canceled);
							if (orderDetail.getServiceType().isEmpty()){

							}else {
								videoCallUnpayLayout.setVisibility(View.GONE);
								videoCallButton.setBackground(getResources().getDrawable(R.drawable.btn_live_shape_gray));
								videoCallButton.setTextColor(getResources().getColor(R.color.gray_line));
								videoCallButton.setOnClickListener(null);
								divider.setVisibility(View.VISIBLE);
							}
							break;
						case 6:
							// Refunded: the cancel panel follows ShowCancel, and the finish button
							// is hidden further down in every case.
							if (showCancel.equals("1")){
								finishButton.setOnClickListener(null);
								cancelOrderLayout.setVisibility(View.VISIBLE);
								boolean isCancel = orderDetail.getIsSure().equals("1");
								finishButton.setVisibility(View.GONE);
							}else {
								finishButton.setOnClickListener(this);
								cancelOrderLayout.setVisibility(View.GONE);
								finishButton.setVisibility(View.VISIBLE);
							}
							otherCancelLayout.setVisibility(View.GONE);
							hideRight();
							stepIcon1.setVisibility(View.GONE);
							stepIcon2.setVisibility(View.GONE);
							stepIcon4.setVisibility(View.GONE);
							stepIcon5.setVisibility(View.GONE);
							orderStateText.setText(getString(R.string.refunded));
							orderStateLayout.setVisibility(View.GONE);
							divider.setVisibility(View.GONE);
							orderStatusText.setText(getString(R.string.refunded));
							TextView gotoCommentTextView3 = new TextView(this);
							gotoCommentTextView3.setText("");
							gotoCommentTextView3.setPadding(AppUtils.dipToPx(15, getResources()), AppUtils.dipToPx(10, getResources()), 0, AppUtils.dipToPx(10, getResources()));
							scrollView.setVisibility(View.VISIBLE);
							finishButton.setVisibility(View.GONE);
							if (orderDetail.getServiceType().isEmpty()){

							}else {
								videoCallUnpayLayout.setVisibility(View.GONE);
								videoCallButton.setBackground(getResources().getDrawable(R.drawable.btn_live_shape_gray));
								videoCallButton.setTextColor(getResources().getColor(R.color.gray_line));
								videoCallButton.setOnClickListener(null);
								divider.setVisibility(View.VISIBLE);
							}
							break;
						default:
							scrollView.setVisibility(View.VISIBLE);
							scrollView.smoothScrollTo(0, 0);
					}
				}
				// The comment button follows NewCommontStatus "1" for both roles.
				if(orderDetail.getNewCommontStatus().equals("1")){
					commentButton.setVisibility(View.VISIBLE);
				}else {
					commentButton.setVisibility(View.GONE);
				}
			}

			// IsCloseOrder 1 shows a closing message that depends on the role. Any other value
			// hides it.
			if (orderDetail.getIsCloseOrder() == 1){
				TextView orderMsgText = headerView.findViewById(R.id.tv_order_msg);
				orderMsgText.setVisibility(View.VISIBLE);
				if (orderDetail.getIsBuyer().equals("1")){
					orderMsgText.setText(R.string.order_finish_msg);
				}else if (orderDetail.getIsBuyer().equals("0")){
					orderMsgText.setText(R.string.order_finish_msg1);
				}
			}else {
				headerView.findViewById(R.id.tv_order_msg).setVisibility(View.GONE);
			}

			// A missing or empty comment list leaves whatever list was shown before. A non-empty
			// one replaces it and gets a new adapter.
			if (orderDetail.getCommentList()!=null&&orderDetail.getCommentList().size()>0){
				commentList.clear();
				commentList.addAll(orderDetail.getCommentList());

				commentAdapter = new CommentListAdapter(commentList,this,true,commentListView,null);
				commentListView.setAdapter(commentAdapter);
				commentListView.setVisibility(View.VISIBLE);
			}
		}


	}
}
