/*
 * Shows one order's detail to either party and lets that party act on it: pay, accept or refuse,
 * confirm finished services, cancel, answer a counterpart's cancel request, appeal, change the
 * price, chat or call. initView wires the views, then loadOrderDetail posts the order request. The
 * responses to that request and to every action request become handler messages 100 to 106.
 * handleMessage either binds the fetched OrderDetailBean through bindOrderData or asks for a
 * reload. bindOrderData switches on the buyer flag, the part type and the numeric status to decide
 * which steps, prices and buttons appear.
 */
package com.norvozo.app.personalcenter;

import android.Manifest;
import com.norvozo.app.MultiColumn.image.ImageOptions;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.activity.ChatActivity;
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
import com.norvozo.app.adapter.CommentListAdapter;
import com.norvozo.app.adapter.CompleteContentAdapter;
import com.norvozo.app.adapter.PhaseStageAdapter;
import com.norvozo.app.adapter.ServerRecordAdapter;
import com.norvozo.app.beans.AddSkillBean;
import com.norvozo.app.beans.CommentListBean;
import com.norvozo.app.beans.DataHolder;
import com.norvozo.app.beans.OrderDetailBean;
import com.norvozo.app.beans.OrderListBean;
import com.norvozo.app.beans.PhaseOrderDetailBean;
import com.norvozo.app.beans.SecuritiesData;
import com.norvozo.app.beans.SkillStageBean;
import com.norvozo.app.beans.UsersInfoBean;
import com.norvozo.app.eventbus.MsgEvent2;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.CountDownHelper;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.EncryptUtils;
import com.norvozo.app.utils.PhoneUtils;
import com.norvozo.app.utils.PopupDialog;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.OrderMorePopup;
import com.norvozo.app.widget.YBAvatarImage;
import com.norvozo.app.widget.home.HomeSwipeRefreshLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情界面
 */
public class OrderDetailsActivity1 extends BaseActivity
        implements View.OnClickListener, Handler.Callback {

    /**
     * Rows for the service-record list. bindOrderData clears and refills it with one holder per
     * record string, but only for part type "1" orders whose server count is above zero.
     */
    final List<DataHolder> dataHolders = new ArrayList<>();
    /**
     * Signature last built by requestCancelOrder from the sorted order, type, timestamp and user
     * fields. It is rebuilt on every cancel request.
     */
    private String payYbSign;
    /**
     * Signature last built by requestCancelAudit. Each call overwrites it before the request is
     * created.
     */
    private String auditYbSign;
    /**
     * Backing list for the comment adapter. bindOrderData replaces its contents only when the
     * fetched comment list is non-empty, so an empty list from the server leaves the earlier
     * comments on screen.
     */
    private List<CommentListBean> commentList = new ArrayList<>();
    private TextView yesAndCommentButton;

    private View divider8, divider9, divider10, divider14;
    private EditText cancelEditText;
    private TextView orderChangeText;
    private LinearLayout tripTimeLayout, destinationLayout, tripAddressLayout;
    private TextView tripTimeText, destinationText, tripAddressText, isServingText,
            buyerQueryText, noConfirmText, commentOrderText;

    private TextView stageRemarkText;
    private LinearLayout stageRemarkLayout, jobActivityLayout;
    private TextView commentButton;
    private TextView dollarText;
    private TextView couponText;
    /**
     * String form of each entry of the response's serverRecord array, rebuilt on every successful
     * load. bindOrderData reads it by index up to serverRecordArray's length, so both must come
     * from the same response.
     */
    List<String> serverRecordList = new ArrayList<>();
    private String orderId;//订单id
    private String partType;//订单类型
    /**
     * Stays "" until a reason radio button is picked, and the submit button refuses that empty
     * value. The field keeps its last value when the reason sheet is opened again, so an earlier
     * pick still counts.
     */
    String cancelType = "";//取消理由类型
    /**
     * Free text read from the reason box at submit time. It may be empty, because only cancelType
     * is checked before sending.
     */
    String cancelReason = "";//取消理由
    /**
     * Created in initView with this activity as its callback. Every message a network listener
     * sends therefore ends in handleMessage on the main thread.
     */
    private Handler handler;//消息队列
    /** The time left to pay the order; stopped when the screen goes. */
    private final CountDownHelper countDownHelper = new CountDownHelper(this);
    /**
     * Number of services the server reports as confirmed, taken from the completion response.
     * handleMessage case 102 parses it as an int and compares it with the order's server count.
     */
    private String sureUserNum = "";
    /**
     * Pull-to-refresh container. Its listener reloads the detail, and both the success and error
     * paths of loadOrderDetail stop its spinner.
     */
    private HomeSwipeRefreshLayout refreshLayout;//刷新

    /**
     * Rebuilt by bindOrderData over commentList whenever the order carries comments.
     */
    CommentListAdapter commentAdapter;
    ServerRecordAdapter serverRecordAdapter;
    /**
     * Menu behind the right title button. Its items (chat, appeal, cancel) report clicks to
     * onClick, because this activity is passed in as their listener.
     */
    OrderMorePopup popupMenu;
    private View headerView;
    private ProgressBar loadingProgress;
    private YBAvatarImage avatarImage;
    private String createTime;//创建时间
    /**
     * Snapshot of the order handed to the edit screen. It is filled only when the right button
     * shows the modify label.
     */
    private PhaseOrderDetailBean phaseDetail;

    private EditText reportInput;//输入框
    /**
     * Coupons loaded after each successful bind. It stays null until the first coupon request
     * succeeds, and the pay button passes whatever it holds at that moment.
     */
    private List<SecuritiesData.SecuritiesBean> securitiesList;//券列表

    private RecyclerView phaseRecycler;
    PhaseStageAdapter phaseAdapter;
    /**
     * Sent as receivePhone in callRemotePhone. In every branch of bindOrderData, one of this field
     * and contactPhone gets the authors phone and the other gets the other party's phone, so the
     * two always name opposite sides.
     */
    private String anotherPhone;//对方的电话
    private TextView paymentText;//实付
    private TextView orderNumText;//订单ID
    /**
     * Last serverRecord array received. It is replaced on every successful load and serves
     * bindOrderData as the loop bound over serverRecordList.
     */
    JSONArray serverRecordArray = new JSONArray();
    private RelativeLayout stepLayout5, stepLayout6, countdownLayout, countdownShowLayout, orderStateLayout;
    private ListView commentListView, serverRecordListView;
    private TextView payButton, nextOrderButton, personPhoneText, orderCountText;
    private TextView finishButton;
    private TextView orderStatusText;
    private TextView orderPriceText;
    private TextView orderTitleText;
    private TextView titlePaymentText;
    private TextView cancelMsgText;
    /**
     * Seconds from the last bind until the order's timeout, negative once the timeout has passed.
     * It stays 0 until a detail with a timeout is bound. The pay button blocks a part type "1"
     * order only when this is exactly 0.
     */
    private int remainingSeconds;
    private ImageView stateIcon1;
    private ImageView stateIcon2;
    private ImageView stateIcon3;
    private ImageView stateIcon4;
    private ImageView stateIcon5;
    private ImageView stateIcon6;
    private RelativeLayout countLayout;
    private ImageView orderImageView;
    private TextView skillsRateText;
    private TextView skillsRatePriceText;
    private TextView orderStateText;
    private TextView buyerPayText;
    /**
     * The multi-service block comes from the activity layout rather than the header. Several
     * status branches in bindOrderData hide it.
     */
    private RelativeLayout couponLayout, manyTimesLayout;
    private RelativeLayout platformCommissionLayout;

    private TextView topLabelText;
    private RelativeLayout stepLayout1;
    private TextView anotherContentText;
    private TextView anotherPriceText;
    private TextView anotherBuyTimeText;
    private TextView cancelYesButton;//同意
    private TextView cancelNoButton;//不同意
    private TextView orderRemarkText;
    private TextView countdownTimeText;
    private TextView countdownShowText;
    private TextView personNameText;
    private TextView mustRefuseButton, mustCanButton;
    private LinearLayout cancelOrderLayout, otherCancelLayout, canRefuseOrderLayout;
    private NestedScrollView scrollView;
    /**
     * Zero-based row indices checked in the completion dialog, kept in ascending order. The last
     * one plus one is sent as sureNum, so checked rows 0, 1 and 2 send "3".
     */
    LinkedList<Integer> selectedIndices = new LinkedList<>();
    /**
     * Member id of the chat peer, set from the user lookup just before the chat screen opens.
     */
    private String chatMemberId = "";
    private String userId;//我的id

    /**
     * Code string of the last cancel-audit response.
     */
    private String resultCode = "";
    /**
     * Stage entries copied from the order's PeriodValue on each bind. The phase adapter shares
     * this list, and it is also passed to the edit screen.
     */
    List<SkillStageBean> stageList = new ArrayList<>();
    /**
     * Timeout instant in Unix seconds, parsed from the order's OvergameTime text in bindOrderData.
     */
    private long overgameTime;//超时时间点（秒）

    /**
     * Sent as seedPhone when a relayed call is requested. bindOrderData picks it by role and part
     * type.
     */
    private String contactPhone;//联系他人的电话
    /**
     * Set by a successful cancel (message 104) and not reset in this class. While it is true, the
     * buyer's in-service view hides the confirm button and shows the accepted step instead.
     */
    private boolean paidFlag;
    /**
     * Shared by both the cancel-reason and the refusal text watchers. A toast shown for one box
     * therefore also silences the other box.
     */
    private boolean exceedWarningShown = true;
    //订单详情接口返回的bean
    private OrderDetailBean orderDetail;

    /**
     * Binds every view field, most of them from the inflated header rather than the activity
     * layout. It wires click listeners to onClick and reads the order id and part type from the
     * starting intent. It must run before loadOrderDetail, which uses userId, partType, handler
     * and refreshLayout.
     */
    private void initView() {
        setTitleText(getString(R.string.order_details));
        // Both title buttons go through onClick. The left one closes the screen; the right one
        // opens the menu or the edit screen.
        getLeft().setOnClickListener(this);
        getRight().setOnClickListener(this);

        // The right button starts with the more icon. bindOrderData resets it on each bind and may
        // replace it with the modify label.
        setupRightMenu();

        // Dismissing the menu needs no follow-up, so the listener is empty.
        PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        };
        popupMenu = new OrderMorePopup(this, this, onDismissListener);
        // Appeal and cancel stay hidden until the right-button handler decides, from the fetched
        // order, whether to show them.
        popupMenu.appealItem.setVisibility(View.GONE);
        popupMenu.cancelItem.setVisibility(View.GONE);
        // A Handler delivers messages on the thread whose looper it was built with. initView runs
        // from onCreate, so that is the main thread.
        handler = new Handler(this);

        // Current user id, sent as UserId by most requests in this screen.
        userId = AppUtils.getUserId();

        //取上个页面传过来的数据
        orderId = getIntent().getStringExtra("OrderId");
        // Both extras are read once. Every order request sends them unchanged, and partType also
        // steers the chat-peer and rating-name choices.
        partType = getIntent().getStringExtra("PartType");

        manyTimesLayout = (RelativeLayout) findViewById(R.id.rl_many_times);//多次服务模块
        // Inflated without a parent because it becomes the header of serverRecordListView further
        // down. Every field bound from headerView therefore scrolls together with the service
        // records.
        headerView = LayoutInflater.from(this).inflate(R.layout.new_header_order_detail_header1, null);//订单详情头部布局

        stageRemarkLayout = (LinearLayout) headerView.findViewById(R.id.ll_stage_remark);
        stageRemarkText = (TextView) headerView.findViewById(R.id.tv_stage_remark);
        otherCancelLayout = (LinearLayout) headerView.findViewById(R.id.ll_other_cancel_order);//对方取消
        cancelYesButton = (TextView) headerView.findViewById(R.id.cancel_yes_button);
        cancelNoButton = (TextView) headerView.findViewById(R.id.cancel_no_btn);//不同意
        jobActivityLayout = (LinearLayout) headerView.findViewById(R.id.ly_job_activity);
        // The refresh container, the loading bar and the scroll view come from the activity
        // layout, not from the header.
        refreshLayout = (HomeSwipeRefreshLayout) findViewById(R.id.swip_all_order);//刷新
        refreshLayout.setColorSchemeResources(R.color.colorsF35A5A);
        orderStateLayout = (RelativeLayout) headerView.findViewById(R.id.rl_orderstate);
        // Hidden until bindOrderData has data to show in it.
        orderStateLayout.setVisibility(View.GONE);
        RelativeLayout stepSixLayout = (RelativeLayout) headerView.findViewById(R.id.rl_step6);
        tripTimeLayout = (LinearLayout) headerView.findViewById(R.id.ly_ttime);//行程时间
        tripAddressLayout = (LinearLayout) headerView.findViewById(R.id.ly_taddress);//行程地点

        destinationLayout = (LinearLayout) headerView.findViewById(R.id.ly_destination);//目的地
        tripTimeText = (TextView) headerView.findViewById(R.id.tv_trip_time);
        tripAddressText = (TextView) headerView.findViewById(R.id.tv_trip_address);
        destinationText = (TextView) headerView.findViewById(R.id.tv_destination);//目的地
        divider9 = headerView.findViewById(R.id.view_9);
        divider10 = headerView.findViewById(R.id.view_10);
        divider14 = headerView.findViewById(R.id.view_14);
        orderStateText = (TextView) headerView.findViewById(R.id.order_state);//订单状态
        divider8 = headerView.findViewById(R.id.view_8);
        countLayout = (RelativeLayout) headerView.findViewById(R.id.count_layout);
        topLabelText = (TextView) headerView.findViewById(R.id.top_lable);
        orderChangeText = (TextView) headerView.findViewById(R.id.tv_order_change); //改价
        paymentText = (TextView) headerView.findViewById(R.id.tv_payment);//实付
        titlePaymentText = (TextView) headerView.findViewById(R.id.title_payment);//"实付"标题
        couponText = (TextView) headerView.findViewById(R.id.tv_coupon);
        platformCommissionLayout = (RelativeLayout) headerView.findViewById(R.id.platform_commission);
        orderChangeText.setOnClickListener(this);
        // The price-change entry starts hidden. A click on it still routes to showPriceDialog(0)
        // through onClick.
        orderChangeText.setVisibility(View.GONE);//改价按钮
        loadingProgress = (ProgressBar) findViewById(R.id.is_loading);//加载
        scrollView = (NestedScrollView) findViewById(R.id.sv);
        scrollView.setVisibility(View.VISIBLE);
        // Starts the scroll view at the top; bindOrderData scrolls it to the top again after
        // binding.
        scrollView.scrollTo(0, 0);
        cancelOrderLayout = (LinearLayout) findViewById(R.id.cancel_order_layout);
        LinearLayout orderStatusLayout = (LinearLayout) findViewById(R.id.order_status_layout);

        buyerPayText = (TextView) headerView.findViewById(R.id.tv_buyer_pay);
        stateIcon1 = (ImageView) headerView.findViewById(R.id.radio1);
        stateIcon2 = (ImageView) headerView.findViewById(R.id.radio2);
        stateIcon3 = (ImageView) headerView.findViewById(R.id.radio3);
        stateIcon4 = (ImageView) headerView.findViewById(R.id.radio4);
        stateIcon5 = (ImageView) headerView.findViewById(R.id.radio5);
        stateIcon6 = (ImageView) headerView.findViewById(R.id.radio6);

        stepLayout1 = (RelativeLayout) headerView.findViewById(R.id.rl_line1);
        RelativeLayout stepLayout2 = (RelativeLayout) headerView.findViewById(R.id.rl_line2);
        RelativeLayout stepLayout3 = (RelativeLayout) headerView.findViewById(R.id.rl_line3);
        RelativeLayout stepLayout4 = (RelativeLayout) headerView.findViewById(R.id.rl_line4);
        stepLayout5 = (RelativeLayout) headerView.findViewById(R.id.rl_line5);
        stepLayout6 = (RelativeLayout) headerView.findViewById(R.id.rl_line6);
        couponLayout = (RelativeLayout) headerView.findViewById(R.id.rl_mycoupon);
        buyerQueryText = (TextView) headerView.findViewById(R.id.tv_buyer_query);
        noConfirmText = (TextView) headerView.findViewById(R.id.tv_no_confim6);
        commentOrderText = (TextView) headerView.findViewById(R.id.tv_comment_order);
        isServingText = (TextView) headerView.findViewById(R.id.tv_is_serving);
        TextView sellerQueryText = (TextView) headerView.findViewById(R.id.tv_seller_query);
        orderNumText = (TextView) headerView.findViewById(R.id.order_num);
        // The copy icon shares onClick with the order number, so both copy the number.
        headerView.findViewById(R.id.copy).setOnClickListener(this);
        orderCountText = (TextView) headerView.findViewById(R.id.order_count);
        orderPriceText = (TextView) headerView.findViewById(R.id.tv_order_detail_price);
        orderStatusText = (TextView) findViewById(R.id.tv_order_status);
        orderTitleText = (TextView) headerView.findViewById(R.id.tv_order_title);
        personNameText = (TextView) headerView.findViewById(R.id.person_name);
        personPhoneText = (TextView) headerView.findViewById(R.id.person_phone);
        cancelMsgText = (TextView) headerView.findViewById(R.id.tv_cancel_msg);

        TextView anotherPhoneText = (TextView) headerView.findViewById(R.id.another_person_phone);
        anotherPriceText = (TextView) headerView.findViewById(R.id.another_price);
        anotherContentText = (TextView) headerView.findViewById(R.id.another_cont);
        anotherBuyTimeText = (TextView) headerView.findViewById(R.id.another_buy_time);
        orderRemarkText = (TextView) headerView.findViewById(R.id.tv_OrderRemark);
        commentListView = (ListView) findViewById(R.id.mLv_comment);
        serverRecordListView = (ListView) findViewById(R.id.mLv_serverRecord);
        countdownLayout = (RelativeLayout) headerView.findViewById(R.id.rl);
        countdownShowLayout = (RelativeLayout) headerView.findViewById(R.id.rl_ordertime_show);
        countdownTimeText = (TextView) headerView.findViewById(R.id.tv_time);
        countdownShowText = (TextView) headerView.findViewById(R.id.tv_show);
        orderImageView = (ImageView) headerView.findViewById(R.id.iv_order_img);

        skillsRateText = (TextView) headerView.findViewById(R.id.tv_skills_rate);
        skillsRatePriceText = (TextView) headerView.findViewById(R.id.tv_skills_rate_price);

        dollarText = (TextView) headerView.findViewById(R.id.tv_doller);
        avatarImage = (YBAvatarImage) headerView.findViewById(R.id.mIv_user);

        avatarImage.setOnClickListener(this);
        personNameText.setOnClickListener(this);
        nextOrderButton = (TextView) findViewById(R.id.next_order);
        yesAndCommentButton = (TextView) findViewById(R.id.yes_and_comment_button);
        finishButton = (TextView) findViewById(R.id.finish_button);//完成按钮
        // Shows the summary of services the seller reports done, in the buyer's in-service view.
        finishIntelligentNumText = (TextView) findViewById(R.id.finish_intelligent_num);
        payButton = (TextView) findViewById(R.id.pay_button);//付款按钮
        commentButton = (TextView) findViewById(R.id.comment_button);//评论按钮
        jobActivityLayout.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        personPhoneText.setOnClickListener(this);
        payButton.setOnClickListener(this);
        nextOrderButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        yesAndCommentButton.setOnClickListener(this);
        // Accept and refuse are wired to onClick only in bindOrderData, for a seller whose
        // in-service order is not yet accepted.
        mustCanButton = (TextView) findViewById(R.id.must_can_button);
        mustRefuseButton = (TextView) findViewById(R.id.must_refuse_btn);
        canRefuseOrderLayout = (LinearLayout) findViewById(R.id.can_refuse_order);
        cancelYesButton.setOnClickListener(this);
        cancelNoButton.setOnClickListener(this);
        orderNumText.setOnClickListener(this);
        // The header is added before any adapter is set on the list. bindOrderData sets the
        // adapter later.
        serverRecordListView.addHeaderView(headerView);//动态添加header

        //多次分期
        phaseRecycler = (RecyclerView) headerView.findViewById(R.id.recycler_phase);
        // The stage list lays out its rows vertically. Its adapter is attached anew on each bind.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        phaseRecycler.setLayoutManager(manager);

        // A pull reloads the same order id and part type; no other state is reset first.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOrderDetail();
            }
        });
    }

    /**
     * 加载订单详情
     */
    private void loadOrderDetail() {
        // Posts the order keys with coinType "2". On Code "1" it parses Data into orderDetail,
        // copies the serverRecord strings and sends message 100. Any other code sends 101 with the
        // server message. The progress bar is hidden whatever the outcome.
        HashMap<String, String> map = new HashMap<>();
        map.put("UserId", userId);
        map.put("PartType", partType);
        map.put("OrderId", orderId);
        map.put("coinType", "2");

        JsonObjectPostRequest jsonObjectRequest = new JsonObjectPostRequest(ApiUrls.ORDER_DETAIL,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            refreshLayout.setRefreshing(false);
                            Message msg = new Message();
                            // getString throws JSONException when Code or Msg is missing. The
                            // catch below then only prints the trace, no message is sent, and
                            // nothing is bound.
                            if (response.getString("Code").equals("1")) {
                                Gson gson = new Gson();
                                // orderDetail is replaced before the record array is read. A
                                // response lacking serverRecord therefore leaves the new bean in
                                // the field without binding it.
                                orderDetail = gson.fromJson(response.getJSONObject("Data").toString(), new TypeToken<OrderDetailBean>() {
                                }.getType());

                                serverRecordArray = response.getJSONObject("Data").getJSONArray("serverRecord");//添加服务记录
                                serverRecordList.clear();
                                // Runs from 0 to length minus 1, which is the same as i < length.
                                // An empty array leaves the list empty.
                                for (int i = 0; i <= serverRecordArray.length() - 1; i++) {
                                    serverRecordList.add(serverRecordArray.get(i).toString());
                                }
                                msg.what = 100;//数据请求成功
                                msg.obj = response.getString("Msg");
                                // Sending a message instead of binding directly defers
                                // bindOrderData to a later turn of the main loop, after this
                                // listener has returned.
                                handler.sendMessage(msg);

                                scrollView.setVisibility(View.VISIBLE);
                            } else {
                                msg.what = 101;//数据请求失败
                                msg.obj = response.getString("Msg");
                                handler.sendMessage(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after success, after failure and after a JSON error alike.
                        loadingProgress.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                refreshLayout.setRefreshing(false);
                loadingProgress.setVisibility(View.GONE);
            }
        }, map);

        //添加请求到volley队列中
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        // The request gets a 15 000 ms timeout, no retries and a backoff multiplier of 1.0. Every
        // request in this screen uses the same policy.
        mRequestQueue.add(jsonObjectRequest);
    }


    //确认订单
    private void confirmOrder(final String orderId) {
        // Seller acceptance. On Code "1", a seller view reveals the other-cancel block when
        // ShowCancel is "1" and then reloads; a buyer view does nothing more. Any other code shows
        // the server message and closes the screen. A network error is ignored.
        Map<String, String> params = new HashMap<String, String>();
        String userId = AppUtils.getUserId();

        params.put("UserId", userId);
        params.put("OrderId", orderId);
        JsonObjectPostRequest request = new JsonObjectPostRequest(ApiUrls.ACCEPT_ORDER,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        try {
                            if (jsonObject.getString("Code").equals("1")) {
                                // Relies on orderDetail being loaded. The accept button that leads
                                // here is wired only in bindOrderData.
                                if (orderDetail.getIsBuyer().equals("0")) {
                                    if (orderDetail.getShowCancel().equals("1")) {
                                        otherCancelLayout.setVisibility(View.VISIBLE);
                                    }
                                    loadOrderDetail();//重新加载订单数据
                                }
                            } else {
                                Toast.makeText(OrderDetailsActivity1.this, jsonObject.getString("Msg"), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                    }
                }, params);

        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        mRequestQueue.add(request);

    }

    private void loadSecuritiesList() {
        // Fetches coupons for the order's skill and quantity, with partType fixed at "1" whatever
        // the order's own type. Each path dismisses the loading indicator. Only a Code "1"
        // response with a Data array changes securitiesList.
        final String UserId = AppUtils.getUserId();
        HashMap<String, String> map = new HashMap<>();
        map.put("UserId", UserId);
        // orderDetail must be non-null here. handleMessage calls this method right after a
        // successful bind.
        map.put("SkillId", orderDetail.getSkillId());
        map.put("partType", "1");
        map.put("Num", orderDetail.getNum());

        JsonObjectPostRequest request = new JsonObjectPostRequest(
                ApiUrls.SECURITIES_LIST,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        if (jsonObject != null) {
                            AppUtils.dismissLoading();
                            if (jsonObject.optString("Code").equals("1")) {
                                Gson gson = new Gson();
                                try {
                                    // Gson builds a list of SecuritiesBean from Data. A missing or
                                    // non-array Data throws JSONException and leaves the earlier
                                    // list in place.
                                    securitiesList = gson.fromJson(jsonObject.getJSONArray("Data").toString(), new TypeToken<List<SecuritiesData.SecuritiesBean>>() {
                                    }.getType());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    AppUtils.dismissLoading();
                                }

                            } else {
                                AppUtils.dismissLoading();
                            }

                        } else {
                            AppUtils.dismissLoading();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        AppUtils.dismissLoading();
                    }
                }, map);
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        mRequestQueue.add(request);
    }

    //拒绝订单
    private void refuseOrder(final String orderId, String content) {
        // Sends the refusal reason. Any response that carries a Code closes the screen, with a
        // toast first when the code is not "1". A network error only dismisses the loading
        // indicator and keeps the refusal dialog open.
        Map<String, String> params = new HashMap<String, String>();
        String userId = AppUtils.getUserId();
        params.put("UserId", userId);
        params.put("OrderId", orderId);
        params.put("Reason", content);
        JsonObjectPostRequest request = new JsonObjectPostRequest(ApiUrls.REFUSE_ORDER,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        try {
                            if (jsonObject.getString("Code").equals("1")) {
                                AppUtils.dismissLoading();
                                OrderDetailsActivity1.this.finish();
                            } else {
                                Toast.makeText(OrderDetailsActivity1.this, jsonObject.getString("Msg").toString(), Toast.LENGTH_SHORT).show();
                                OrderDetailsActivity1.this.finish();
                                AppUtils.dismissLoading();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        AppUtils.dismissLoading();
                    }
                }, params);

        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        mRequestQueue.add(request);
    }

    //聊天界面查询对话用户信息
    private void queryUserAndChat(String toUserId, final Intent intent) {
        // Resolves the chat peer from a phone value, then opens the chat. The request sends the
        // current user's chat account id as Phone and the peer wrapped in commas, so a peer "abc"
        // is sent as ",abc,". The chat starts only when Code is "1", and only the first returned
        // user is used.
        Map<String, String> params = new HashMap<String, String>();
        // The current chat account id comes from the chat SDK helper, not from AppUtils.
        String userId = HXSDKHelper.getInstance().getHXId();
        params.put("Phone", userId);
        params.put("UserPhone", "," + toUserId + ",");

        Request<JSONObject> requestChatInfo = new JsonObjectPostRequest(ApiUrls.USERS_INFO,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        if (jsonObject.optString("Code").equals("1")) {
                            Gson gson = new Gson();
                            List<UsersInfoBean> mList = gson.fromJson(jsonObject.optString("Data").toString(), new TypeToken<List<UsersInfoBean>>() {
                            }.getType());
                            // The member id and the IsSkiiAuth flag for the chat screen both come
                            // from that first entry.
                            chatMemberId = mList.get(0).getUserId();
                            intent.putExtra("memberid", chatMemberId);
                            intent.putExtra("IsSkiiAuth", mList.get(0).getIsSkiiAuth());
                            startActivity(intent);
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                    }
                }, params);

        requestChatInfo.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        mRequestQueue.add(requestChatInfo);
    }


    /**
     * 确认完成服务
     *
     * @param isBuyer 是否是买家完成
     */
    private void completeService(boolean isBuyer) {
        // Reports finished services. The seller side adds sureNum, the highest checked row plus
        // one; the buyer side sends only the order keys. Code "1" stores Data.sureUserNum and
        // sends 102. Any other code sends 103 with the server message.
        AppUtils.showLoading(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("UserId", userId);
        map.put("PartType", partType);
        map.put("OrderId", orderId);

        if (!isBuyer) {
            // selectedIndices must be non-empty here; the completion dialog checks its size before
            // calling. With rows 0 to 3 checked, getLast is 3 and "4" is sent.
            map.put("sureNum", String.valueOf(selectedIndices.getLast() + 1));
        }

        String reqUrl;
        if (isBuyer) {
            reqUrl = ApiUrls.COMPLETE_SERVICE;
        } else {
            reqUrl = ApiUrls.COMPLETE_SERVICE;
        }
        JsonObjectPostRequest jsonObjectRequest = new JsonObjectPostRequest(reqUrl,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Message msg = new Message();
                            if (response.getString("Code").equals("1")) {
                                // Read before the message goes out because case 102 parses
                                // sureUserNum at once. A Data object without it throws, and then
                                // no message is sent.
                                sureUserNum = response.getJSONObject("Data").getString("sureUserNum");
                                msg.what = 102;
                                msg.obj = response.getString("Msg");
                                handler.sendMessage(msg);
                            } else {
                                msg.what = 103;
                                msg.obj = response.getString("Msg");
                                handler.sendMessage(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs whether the response parsed or not.
                        AppUtils.dismissLoading();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils.dismissLoading();
            }
        }, map);

        //添加请求到volley队列中
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        mRequestQueue.add(jsonObjectRequest);
    }

    /**
     * Handles each network outcome on the main thread. 100 binds the detail and then loads
     * coupons; 101 only hides progress; 102 follows a completion report. 103 and 105 show the
     * server message. 104 sets paidFlag and reloads. 106 reloads after a complaint, price change
     * or cancel audit. Returning false lets the Handler also run its own handleMessage.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                bindOrderData();//绑定数据

                scrollView.setVisibility(View.VISIBLE);
                loadingProgress.setVisibility(View.GONE);
                // Coupons are requested only after binding, because the request reads the skill id
                // and quantity from orderDetail.
                loadSecuritiesList();
                break;
            case 101:
                loadingProgress.setVisibility(View.GONE);
                break;

            case 102://确认完成成功
                finishButton.setVisibility(View.GONE);
                final String isBuyer = orderDetail.getIsBuyer();

                intent = new Intent(OrderDetailsActivity1.this, PersonalCommentActivity.class);
                intent.putExtra("IsGeek", orderDetail.getAcceptMemberAuth());

                // Only a buyer whose confirmed count equals the server count moves on to the
                // rating screen; every other case reloads. For 3 services, a sureUserNum of "3"
                // opens the rating screen and "2" reloads. A non-numeric sureUserNum throws
                // NumberFormatException.
                if (isBuyer.equals("1")) {
                    if (Integer.parseInt(sureUserNum) == orderDetail.getServerCount()) {
                        String authorName;
                        // For part type "1" the rating names the author. For any other type it
                        // names the accepting member's nickname.
                        if (partType.equals("1")) {
                            authorName = orderDetail.getAuthorsName();
                        } else {
                            authorName = orderDetail.getAccptNickname();
                        }
                        // The order summary travels as Gson JSON of an OrderListBean, so the
                        // rating screen receives it as a string extra.
                        intent.putExtra("result", new Gson().toJson(new OrderListBean(orderDetail.getOrderId(), orderDetail.getPartType(), orderDetail.getImageUrl(), orderDetail.getTitle(), orderDetail.getPriceStr(), orderDetail.getOrderStatus(),
                                orderDetail.getPartId(), authorName, orderDetail.getPrice())));
                        intent.putExtra("IsBuyer", orderDetail.getIsBuyer());
                        // The list position is forwarded only when the opening screen supplied
                        // one.
                        if (getIntent().hasExtra("position")) {
                            intent.putExtra("position", getIntent().getIntExtra("position", 0));
                        }
                        intent.putExtra("ordercount", orderDetail.getServerCount());
                        intent.putExtra("baseCall", orderDetail.isBaseSkill());
                        startActivity(intent);
                        finish();

                    } else {
                        loadOrderDetail();
                    }
                } else {
                    loadOrderDetail();
                }
                break;
            case 103://确认完成失败
                Toast.makeText(OrderDetailsActivity1.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();

                break;

            case 104:
                paidFlag = true;
                loadOrderDetail();
                break;

            case 105:
                Toast.makeText(OrderDetailsActivity1.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                break;

            case 106:
                loadOrderDetail();
                break;
            default:
                break;
        }
        return false;
    }

    private TextView finishIntelligentNumText;

    /**
     * Central click dispatch for the title buttons, the menu items, the header views, the bottom
     * buttons and the dialog buttons that register this activity. Most branches read orderDetail
     * without a null check and assume the first load succeeded. Only the menu branch of the right
     * button, the avatar and name, and the job entry return early when nothing is loaded.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_tv: {
                // The modify label is set only by bindOrderData, for a seller's unpaid part type
                // "1" order with IsModify 1. Otherwise the right button shows the more icon and
                // opens the popup.
                if (getRight().getText().toString().equals(getString(R.string.modify))) {
                    Intent intent = new Intent(OrderDetailsActivity1.this, SendOrderEditActivity.class);
                    intent.putExtra("toChatPhone", orderDetail.getPhone());
                    intent.putExtra("editType", 2);
                    intent.putExtra("orderUpdate", "orderUpdate");
                    intent.putExtra("orderNo", orderDetail.getOrderNo());
                    // The bean carries the order in the form the edit screen reads: the server
                    // count as ServiceContent text, the member remark as the replenish remark,
                    // type "1", and the current stage list.
                    phaseDetail = new PhaseOrderDetailBean();
                    phaseDetail.setMadeId(orderDetail.getOrderId());
                    phaseDetail.setServiceContent(orderDetail.getServerCount() + "");
                    phaseDetail.setServiceRemark(orderDetail.getOrderRemark());
                    phaseDetail.setPrice(orderDetail.getPrice());
                    phaseDetail.setPriceStr(orderDetail.getPriceStr());
                    phaseDetail.setUnit(orderDetail.getUnit());
                    phaseDetail.setReplenishRemark(orderDetail.getMemberRemark());
                    phaseDetail.setType("1");
                    phaseDetail.setStatus(orderDetail.getOrderStatus());
                    phaseDetail.setSkillId(orderDetail.getSkillId());
                    phaseDetail.setSkillImage(orderDetail.getSkillerPhotoImage());
                    phaseDetail.setStageList(stageList);
                    intent.putExtra("orderDetail", phaseDetail);
                    startActivity(intent);
                    // The detail screen closes after the editor starts.
                    finish();
                } else {
                    if (orderDetail == null) {
                        break;
                    }
                    // The menu is shown first and its items are adjusted afterwards. Only a buyer
                    // view changes item visibility here.
                    popupMenu.showMenu(getRight());
                    String isBuyer = orderDetail.getIsBuyer();
                    String orderStatus = orderDetail.getOrderStatus();
                    if (isBuyer != null && orderStatus != null) {//先做个非空判断
                        if (isBuyer.equals("1")) {
                            String couldCancel = orderDetail.getCouldCancel();
                            String onComplaint = orderDetail.getOnComplaint();
                            String complaint = orderDetail.getComplaint();
                            // Cancel appears only when CouldCancel is "1".
                            if (couldCancel.equals("1")) {
                                popupMenu.cancelItem.setVisibility(View.VISIBLE);
                            } else {
                                popupMenu.cancelItem.setVisibility(View.GONE);
                                if (!orderStatus.equals("6") && orderDetail.getIsdeal() != null) {
                                    orderDetail.getIsdeal().equals("1");
                                }
                            }
                            orderDetail.getCanChange();
                            // Appeal shows when OnComplaint is "0" and Complaint is "1". While a
                            // complaint is open ("1") or done ("2"), both appeal and chat are
                            // hidden. Other combinations keep the items as they were.
                            if (onComplaint.equals("0") && complaint.equals("1")) {
                                popupMenu.appealItem.setVisibility(View.VISIBLE);//申诉按钮
                                popupMenu.chatItem.setVisibility(View.GONE);
                            } else if (onComplaint.equals("1") || onComplaint.equals("2")) {
                                popupMenu.appealItem.setVisibility(View.GONE);//申诉按钮
                                popupMenu.chatItem.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                break;
            }

            /**
             * 改价
             */
            case R.id.tv_order_change:
                // Type 0 opens the price-change variant of the shared input dialog.
                showPriceDialog(0);
                break;
            /**
             * 投诉申诉
             */
            case R.id.tv_appeal:
                // The complaint text comes from the shared appeal dialog and is sent unchanged.
                popupMenu.dismiss();
                DialogUtils.getInstance().showAppealDialog(getActivity(), new DialogUtils.SingleInputListener() {
                    @Override
                    public void onEnter(String content) {
                        sendComplaint(content);
                    }
                });
                break;
            /**
             * 取消订单
             */
            case R.id.tv_cancel_order: {
                // Cancelling takes two steps: a yes/no dialog, then a full reason sheet with nine
                // reasons and a free-text box. Only the sheet's submit button sends the request.
                popupMenu.dismiss();
                View cancelView = LayoutInflater.from(this).inflate(R.layout.dialog, null);
                final TextView confirmView = (TextView) cancelView.findViewById(R.id.sp_tv_confirm);
                final TextView cancelButtonView = (TextView) cancelView.findViewById(R.id.sp_tv_cancel);
                final TextView cancelTitleTextView = (TextView) cancelView.findViewById(R.id.title);
                cancelTitleTextView.setText(getString(R.string.whether_cancel_order));
                cancelDialog = new PopupDialog(this, -2, -2,
                        cancelView, R.style.MyAlertDialog);
                confirmView.setOnClickListener(new View.OnClickListener() {
                    //点击确定后弹出取消原因界面
                    @Override
                    public void onClick(View v) {
                        View cancleOrderView = LayoutInflater.from(OrderDetailsActivity1.this).inflate(R.layout.view_cancel_order, null);
                        RadioGroup radioGroup = (RadioGroup) cancleOrderView.findViewById(R.id.radioGroup);

                        final RadioButton radioButton1 = (RadioButton) cancleOrderView.findViewById(R.id.radioButton1);
                        final RadioButton radioButton2 = (RadioButton) cancleOrderView.findViewById(R.id.radioButton2);
                        final RadioButton radioButton3 = (RadioButton) cancleOrderView.findViewById(R.id.radioButton3);
                        final RadioButton radioButton4 = (RadioButton) cancleOrderView.findViewById(R.id.radioButton4);
                        final RadioButton radioButton5 = (RadioButton) cancleOrderView.findViewById(R.id.radioButton5);
                        final RadioButton radioButton6 = (RadioButton) cancleOrderView.findViewById(R.id.radioButton6);
                        final RadioButton radioButton7 = (RadioButton) cancleOrderView.findViewById(R.id.radioButton7);
                        final RadioButton radioButton8 = (RadioButton) cancleOrderView.findViewById(R.id.radioButton8);
                        final RadioButton radioButton9 = (RadioButton) cancleOrderView.findViewById(R.id.radioButton9);
                        // Each of the nine radio ids maps to reason code "1" to "9" in order; the
                        // last pick wins.
                        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {//选择理由
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                if (checkedId == R.id.radioButton1) {
                                    cancelType = "1";
                                }
                                if (checkedId == R.id.radioButton2) {
                                    cancelType = "2";
                                }
                                if (checkedId == R.id.radioButton3) {
                                    cancelType = "3";
                                }
                                if (checkedId == R.id.radioButton4) {
                                    cancelType = "4";
                                }
                                if (checkedId == R.id.radioButton5) {
                                    cancelType = "5";
                                }
                                if (checkedId == R.id.radioButton6) {
                                    cancelType = "6";
                                }
                                if (checkedId == R.id.radioButton7) {
                                    cancelType = "7";
                                }
                                if (checkedId == R.id.radioButton8) {
                                    cancelType = "8";
                                }
                                if (checkedId == R.id.radioButton9) {
                                    cancelType = "9";
                                }
                            }
                        });
                        final TextView del_confirm = (TextView) cancleOrderView.findViewById(R.id.sp_tv_confirm);
                        final TextView text = (TextView) cancleOrderView.findViewById(R.id.text);
                        cancelEditText = (EditText) cancleOrderView.findViewById(R.id.et_please_input_your_feedback);
                        final TextView closeText = (TextView) cancleOrderView.findViewById(R.id.tv_close);
                        text.setText(getString(R.string.cancel_order));
                        inputCountText = (TextView) cancleOrderView.findViewById(R.id.could_input_count_tv);
                        // Caps the reason text at 140 characters and mirrors the length in the
                        // counter. beforeTextChanged saves the sequence in temp, and
                        // afterTextChanged uses temp's length for the counter.
                        cancelEditText.addTextChangedListener(new TextWatcher() {
                            private CharSequence temp;
                            private int selectionStart;
                            private int selectionEnd;

                            @SuppressLint("NewApi")
                            @Override
                            public void afterTextChanged(Editable s) {
                                selectionStart = cancelEditText.getSelectionStart();
                                selectionEnd = cancelEditText.getSelectionEnd();
                                String inputCount = temp.length() + "";
                                inputCountText.setText(inputCount);
                                // When the text goes over 140, the excess before the cursor is
                                // removed. The toast and the forced "140" appear only once per
                                // activity, because exceedWarningShown is never set back to true.
                                if (temp.length() > 140) {
                                    if (exceedWarningShown) {
                                        inputCountText.setText("140");
                                        Toast.makeText(OrderDetailsActivity1.this, getString(R.string.number_exceed), Toast.LENGTH_SHORT).show();
                                        exceedWarningShown = false;
                                    }
                                    // For 150 characters with the cursor at 100, selectionEnd
                                    // minus the excess is 90. Characters 90 to 100 are deleted,
                                    // 140 remain, and the cursor then moves to the end.
                                    s.delete(selectionEnd - (s.length() - 140), selectionEnd);
                                    // Setting the text again re-enters this watcher, which now
                                    // finds 140 characters and stops trimming.
                                    cancelEditText.setText(s);
                                    cancelEditText.setSelection(s.length());
                                }


                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                temp = s;
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {


                            }
                        });
                        final PopupDialog confirmDialog = new PopupDialog(OrderDetailsActivity1.this, -1, -1,
                                cancleOrderView, R.style.MyAlertDialog);
                        // Closing the sheet hides it but leaves cancelType as it was.
                        closeText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                            }
                        });
                        del_confirm.setOnClickListener(new View.OnClickListener() {
                            //提交前判断是否选择了原因
                            @Override
                            public void onClick(View v) {
                                cancelReason = cancelEditText.getText().toString();//输入的内容
                                // A reason code is required before sending; the free text may stay
                                // empty.
                                if (cancelType.equals("")) {
                                    Toast.makeText(OrderDetailsActivity1.this, R.string.select_at_least_one_reason_for_cancellation, Toast.LENGTH_SHORT).show();
                                } else {
                                    PhoneUtils.encode("OrderId=" + orderId + "&PartType=" + partType + "&TimeStamp=" + AppUtils.getTimeStamp() + "&UserId=" + userId + "&YBCode=YOUR_YB_CODE");
                                    confirmDialog.dismiss();
                                    // The sheet closes before the request is sent. Success arrives
                                    // later as message 104.
                                    requestCancelOrder();
                                }
                            }
                        });
                        confirmDialog.show();
                        // The yes/no dialog closes once the reason sheet is showing.
                        cancelDialog.dismiss();
                    }
                });
                cancelButtonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog.dismiss();
                    }
                });
                cancelDialog.show();
                break;
            }
            case R.id.tv_chat: {//聊天
                popupMenu.dismiss();

                // The peer depends on the part type and the role. For part type "2", a buyer chats
                // with the order phone and the accepting member's photo and nickname, and a seller
                // chats with the author. For other types, a buyer chats with the order phone and
                // the author's photo and nickname, and a seller chats with the contact phone and
                // the accepting member's details. With an empty IsBuyer the lookup is still sent,
                // with an empty peer.
                String isBuyer = orderDetail.getIsBuyer();

                Intent intent = new Intent(this, ChatActivity.class);
                if (partType.equals("2")) {
                    String toUserIdStr = "";
                    if (orderDetail != null && !isBuyer.equals("")) {
                        if (isBuyer.equals("1")) {//如果是买家
                            intent.putExtra("userId", orderDetail.getPhone());
                            intent.putExtra("photoUrl", orderDetail.getAccptPhoto());
                            intent.putExtra("nickname", orderDetail.getAccptNickname());
                            toUserIdStr = orderDetail.getPhone();
                        } else {
                            intent.putExtra("userId", orderDetail.getAuthorsPhone());
                            intent.putExtra("photoUrl", orderDetail.getAuthorPhoto());
                            intent.putExtra("nickname", orderDetail.getAuthorsName());
                            toUserIdStr = orderDetail.getAuthorsPhone();
                        }
                    }
                    queryUserAndChat(toUserIdStr, intent);
                } else {

                    String toUserIdStr = "";
                    if (orderDetail != null && !isBuyer.equals("")) {
                        if (isBuyer.equals("1")) {//如果是买家
                            String Phone = "Phone === " + orderDetail.getPhone();
                            intent.putExtra("userId", orderDetail.getPhone());
                            intent.putExtra("photoUrl", orderDetail.getAuthorPhoto());
                            intent.putExtra("nickname", orderDetail.getAuthorsName());
                            toUserIdStr = orderDetail.getPhone();
                        } else {
                            String Phone = "Phone === " + orderDetail.getContactPhone();
                            intent.putExtra("userId", orderDetail.getContactPhone());
                            intent.putExtra("photoUrl", orderDetail.getAccptPhoto());
                            intent.putExtra("nickname", orderDetail.getAccptNickname());
                            toUserIdStr = orderDetail.getContactPhone();
                        }
                    }

                    queryUserAndChat(toUserIdStr, intent);

                }
                break;
            }
            case R.id.cancel_no_btn:
                // "0" rejects and "1" accepts the counterpart's cancel request. Success reloads
                // the detail through message 106.
                requestCancelAudit("0");
                break;

            case R.id.cancel_yes_button:
                requestCancelAudit("1");
                break;

            /**
             * 联系对方
             *
             */
            case R.id.person_phone:
                // The label is non-empty once bindOrderData has set it. After the user confirms,
                // the call is relayed from contactPhone to anotherPhone.
                if (!personPhoneText.getText().toString().equals("")) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle(getString(R.string.call_phone));

                    builder.setNegativeButton(getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {
                                }
                            });

                    builder.setPositiveButton(getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {
                                    callRemotePhone(contactPhone, anotherPhone);

                                }
                            });

                    builder.show();
                }
                break;

            // Copies the order number exactly as shown, including the trailing space that
            // bindOrderData appends, then confirms with a toast.
            case R.id.copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("kkk", orderNumText.getText().toString()));
                Toast.makeText(OrderDetailsActivity1.this, getString(R.string.already_copied), Toast.LENGTH_SHORT).show();
                break;

            case R.id.finish_button://完成按钮
                showCompleteDialog();
                break;
            // Starts a new order for the same item. Part type "1" opens the skill purchase screen
            // with the full skill details; other types open the apply screen with a shorter bean.
            // Both carry the part id, the type, the member id and the NextOrder marker.
            case R.id.next_order: {//再来一单
                Intent intent;
                if ("1".equals(orderDetail.getPartType())) {
                    intent = new Intent(OrderDetailsActivity1.this, BuySkillActivity.class);
                    // A destination adds typeId "1". A start time without a destination adds
                    // yueche "canyue".
                    if (!StringUtils.isEmpty(orderDetail.getDestination())) {
                        intent.putExtra("typeId", "1");
                    }
                    if (!StringUtils.isEmpty(orderDetail.getCarStartTime()) && StringUtils.isEmpty(orderDetail.getDestination())) {
                        intent.putExtra("yueche", "canyue");
                    }
                    // SkillPrice is preferred over PriceStr, and the text before the first "/"
                    // becomes the numeric price, so "80/session" yields "80".
                    final String price = !StringUtils.isEmpty(orderDetail.getSkillPrice()) ? orderDetail.getSkillPrice() : orderDetail.getPriceStr();
                    intent.putExtra("result", new Gson().toJson(new AddSkillBean(orderDetail.getPartId(), price.split("/")[0], orderDetail.getTitle(), orderDetail.getImageUrl(), price, orderDetail.getPhone(), orderDetail.getMemstatus(),
                            orderDetail.getNickname(), orderDetail.getSkillerPhotoImage(), orderDetail.getMemberRemark(), orderDetail.getPartType(), orderDetail.getOppositeMemeberId(), orderDetail.getCoinType())));
                } else {
                    intent = new Intent(OrderDetailsActivity1.this, ApplyTaskActivity.class);
                    intent.putExtra("result", new Gson().toJson(new AddSkillBean(orderDetail.getPartId(), orderDetail.getPrice(), orderDetail.getTitle(), orderDetail.getImageUrl(), orderDetail.getPriceStr())));
                }
                intent.putExtra("id", orderDetail.getPartId());
                intent.putExtra("PartType", orderDetail.getPartType());
                intent.putExtra("memberId", orderDetail.getMemberId());
                intent.putExtra("NextOrder", "NextOrder");
                startActivity(intent);

                break;
            }

            // Blocks payment of a part type "1" order only when remainingSeconds is exactly 0,
            // including an order whose detail never had a timeout. Any other value opens the
            // payment screen.
            case R.id.pay_button://付款按钮
                //已过期
                if (orderDetail.getPartType().equals("1") && remainingSeconds == 0) {
                    ToastUtils.show(this, getString(R.string.order_expired_order_again));
                }
                else {
                    Intent intent = new Intent(OrderDetailsActivity1.this, BuySkillQueryActivity.class);
                    // The payment screen reads static flags, so they are reset before launch.
                    // topStateVisible becomes true for "1" and false for "2", and is left as it
                    // was for other types.
                    BuySkillQueryActivity.isPartTypeOne = false;
                    BuySkillQueryActivity.isPartTypeThree = false;
                    BuySkillQueryActivity.isPartTypeTwo = false;
                    // Concatenating with "" turns a null type into "null", which matches neither
                    // flag branch.
                    if ("1".equals("" + orderDetail.getPartType())) {
                        BuySkillQueryActivity.topStateVisible = true;
                    }
                    if ("2".equals("" + orderDetail.getPartType())) {
                        BuySkillQueryActivity.topStateVisible = false;
                    }
                    intent.putExtra("orderno", orderDetail.getOrderNo());
                    intent.putExtra("price", orderDetail.getPayPrice());
                    intent.putExtra("lastpay", orderDetail.getLastPay());
                    intent.putExtra("parttype", orderDetail.getPartType());
                    intent.putExtra("image", orderDetail.getImageUrl());
                    intent.putExtra("title", orderDetail.getTitle());
                    intent.putExtra("mStrName", orderDetail.getAnotherName());
                    intent.putExtra("mStrPhone", orderDetail.getAnotherPhone());
                    intent.putExtra("remark", "");
                    intent.putExtra("count", orderDetail.getNum());
                    intent.putExtra("tag", "1");
                    intent.putExtra("start_time", createTime);
                    intent.putExtra("tripTime", orderDetail.getCarStartTime());
                    intent.putExtra("tripAddress", orderDetail.getStartPoint());
                    intent.putExtra("Destination", orderDetail.getDestination());
                    intent.putExtra("SkillId", orderDetail.getSkillId());
                    // Gson returns an ArrayList for the coupon list type, which is Serializable.
                    // The extra is null while coupons have not loaded.
                    intent.putExtra("mSList", (Serializable) securitiesList);
                    intent.putExtra("stageValue", (Serializable) orderDetail.getPeriodValue());
                    intent.putExtra("isModify", orderDetail.getIsModify());
                    startActivity(intent);
                    // The detail screen closes once the payment screen starts.
                    finish();
                }

                break;


            // The rating screen gets the order as Gson JSON. A buyer's rating names the author and
            // a seller's names the accepting member. ordercount is added, as text, only when the
            // order has more than one service.
            case R.id.comment_button: {//评论按钮
                Intent intent = new Intent(this, PersonalCommentActivity.class);
                intent.putExtra("IsGeek", orderDetail.getAcceptMemberAuth());
                if (orderDetail.getIsBuyer().equals("1")) {//如果是买家
                    if (orderDetail.getServerCount() > 1) {
                        intent.putExtra("result", new Gson().toJson(new OrderListBean(orderDetail.getOrderId(), orderDetail.getPartType(), orderDetail.getImageUrl(), orderDetail.getTitle(), orderDetail.getPriceStr(), orderDetail.getOrderStatus(),
                                orderDetail.getPartId(), orderDetail.getAuthorsName(), orderDetail.getPayPrice())));
                        intent.putExtra("ordercount", orderDetail.getServerCount() + "");
                    } else {
                        intent.putExtra("result", new Gson().toJson(new OrderListBean(orderDetail.getOrderId(), orderDetail.getPartType(), orderDetail.getImageUrl(), orderDetail.getTitle(), orderDetail.getPriceStr(), orderDetail.getOrderStatus(),
                                orderDetail.getPartId(), orderDetail.getAuthorsName(), orderDetail.getPayPrice())));
                    }
                } else {
                    if (orderDetail.getServerCount() > 1) {
                        intent.putExtra("result", new Gson().toJson(new OrderListBean(orderDetail.getOrderId(), orderDetail.getPartType(), orderDetail.getImageUrl(), orderDetail.getTitle(), orderDetail.getPriceStr(), orderDetail.getOrderStatus(),
                                orderDetail.getPartId(), orderDetail.getAccptNickname(), orderDetail.getPayPrice())));
                        intent.putExtra("ordercount", orderDetail.getServerCount() + "");
                    } else {
                        intent.putExtra("result", new Gson().toJson(new OrderListBean(orderDetail.getOrderId(), orderDetail.getPartType(), orderDetail.getImageUrl(), orderDetail.getTitle(), orderDetail.getPriceStr(), orderDetail.getAccptNickname(),
                                orderDetail.getPartId(), orderDetail.getAccptNickname(), orderDetail.getPayPrice())));
                    }

                }

                intent.putExtra("IsBuyer", orderDetail.getIsBuyer());
                intent.putExtra("baseCall", orderDetail.isBaseSkill());
                startActivity(intent);
                finish();

                break;
            }

            case R.id.yes_and_comment_button://确认并去评论
                // Both roles call completeService. A buyer whose SureStatus is "false" also hides
                // this button first, and the buyer path sends no sureNum.
                boolean isBuyer2 = orderDetail.getIsBuyer().equals("1");
                if (isBuyer2) {//是买家
                    if (orderDetail.getSureStatus().equals("false")) {
                        yesAndCommentButton.setVisibility(View.GONE);
                    }
                    completeService(isBuyer2);
                } else {//是卖家
                    completeService(isBuyer2);
                }
                break;
            case R.id.mIv_user:
            case R.id.person_name:
                // Before the first load, the tap does nothing.
                if (orderDetail == null) {
                    return;
                }
                AppUtils.openUserHome(this, orderDetail.getMemberId());
                break;

            case R.id.ly_job_activity: {//跳转到职位详情
                if (orderDetail == null) {
                    return;
                }

                // Only orders that are not base skills open the job page.
                if (!orderDetail.isBaseSkill()) {
                    Intent intent = new Intent(OrderDetailsActivity1.this, JobPageActivity.class);
                    intent.putExtra("id", orderDetail.getSkillId());
                    intent.putExtra("type", orderDetail.getPartType());
                    startActivity(intent);
                }
                break;
            }

            case R.id.must_can_button:
                // Accepts the order. The button is wired only in a seller's unaccepted in-service
                // view.
                confirmOrder(orderDetail.getOrderId());
                break;
            case R.id.must_refuse_btn:
                showRefuseDialog();
                break;
            case R.id.tv_send_report:
                // This id belongs to the refusal dialog, which registers this activity.
                // reportInput is that dialog's text box, so this branch needs showRefuseDialog to
                // have run first.
                String refuseContent = reportInput.getText().toString();
                if (refuseContent.equals("")) {
                    Toast.makeText(OrderDetailsActivity1.this, getString(R.string.please_fill_in_reasons_for_refusal), Toast.LENGTH_SHORT).show();
                } else {
                    AppUtils.showLoading(this);
                    refuseOrder(orderDetail.getOrderId(), reportInput.getText().toString());
                }
                break;

            case R.id.close_report:
                // Closing the refusal dialog also closes the detail screen.
                finish();
                break;
            case R.id.left_tv:
                // Backing out returns RESULT_OK. When the list supplied a position, it also posts
                // MsgEvent2 with code 56 and that position through EventBus; the back key does the
                // same in onKeyDown.
                setResult(RESULT_OK);

                if (getIntent().hasExtra("position")) {
                    MsgEvent2 event = new MsgEvent2();
                    event.setMsg(56);
                    event.setPosition(getIntent().getIntExtra("position", 0));
                    EventBus.getDefault().post(event);
                }
                finish();
                break;
            default:
                break;
        }
    }

    private PopupDialog cancelDialog;
    private TextView inputCountText;

    private void requestCancelOrder() {
        // Cancels the order with the chosen reason. The signature covers only OrderId, PartType,
        // TimeStamp and UserId, so CancelType and CancelReason are sent outside it. The same
        // timestamp feeds both the signature and the Spm value. Code "1" sends 104; any other code
        // sends 105.
        AppUtils.showLoading(this);
        String timeStamp = AppUtils.getTimeStamp();
        // A TreeMap keeps its keys sorted, so createSign sees OrderId, PartType, TimeStamp and
        // UserId in that order whatever the insertion order.
        SortedMap<Object, Object> Params = new TreeMap<Object, Object>();
        Params.put("OrderId", orderId);
        Params.put("PartType", partType);
        Params.put("TimeStamp", timeStamp);
        Params.put("UserId", userId);
        payYbSign = AppUtils.createSign(Params);
        HashMap<String, String> params = new HashMap<>();
        params.put("UserId", userId);
        params.put("PartType", partType);
        params.put("OrderId", orderId);
        params.put("CancelType", cancelType);
        params.put("CancelReason", cancelReason);
        params.put("YBSign", payYbSign);
        // Spm is built from the same timestamp, with 5 as its second argument, as in
        // requestCancelAudit.
        params.put("Spm", AppUtils.getSpm(timeStamp, 5));
        JsonObjectPostRequest request = new JsonObjectPostRequest(
                ApiUrls.CANCEL_ORDER,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        AppUtils.dismissLoading();
                        try {
                            Message msg = new Message();
                            if (jsonObject.getString("Code").equals("1")) {
                                msg.what = 104;
                                msg.obj = jsonObject.getString("Msg");
                                handler.sendMessage(msg);
                            } else {
                                msg.what = 105;
                                msg.obj = jsonObject.getString("Msg");
                                handler.sendMessage(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        AppUtils.dismissLoading();
                    }
                }, params);

        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        mRequestQueue.add(request);
    }


    /**
     * Shared by the price, completion and refusal dialogs. Each open replaces it, and their
     * listeners dismiss whichever dialog it holds at click time.
     */
    private PopupDialog dialog;


    /**
     * 改价:0 申诉：1
     *
     * @param type
     */
    private void showPriceDialog(final int type) {
        // Builds the shared input dialog: type 0 asks for a decimal price, type 1 for appeal text.
        // The two-decimal watcher is attached in both cases. Confirm closes the dialog before
        // validating, so a refused price needs a new dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.change_price_dialog, new LinearLayout(this));

        dialog = new PopupDialog(this, -2,
                -2, view, R.style.MyAlertDialog);

        final EditText priceText = (EditText) view.findViewById(R.id.affirm_txt);
        TextView titleText = (TextView) view.findViewById(R.id.dialog_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv);
        addDecimalWatcher(priceText);
        switch (type) {
            case 0:
                priceText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                titleText.setText(R.string.price_revision);
                tvContent.setVisibility(View.VISIBLE);
                break;
            case 1:
                priceText.setInputType(InputType.TYPE_CLASS_TEXT);
                titleText.setText(R.string.title_appeal);
                tvContent.setVisibility(View.GONE);
                break;
        }
        view.findViewById(R.id.tv_confirm).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String price = priceText.getText().toString().trim();

                        dialog.dismiss();
                        switch (type) {
                            case 0:
                                if (!TextUtils.isEmpty(price)) {
                                    // An entry such as "0." parses as 0.0. The watcher has already
                                    // limited the text to two decimal places.
                                    double priceDouble = Double.parseDouble(price);
                                    // The new price must be at least 80% of the current Price: for
                                    // 100, an entry of 79.99 is refused and 80 is accepted. The
                                    // non-positive message appears only when 80% of the price is
                                    // itself zero or less, for example a price of 0 with an entry
                                    // of 0.
                                    if (priceDouble < Double.parseDouble(orderDetail.getPrice()) * 0.8) {
                                        Toast.makeText(OrderDetailsActivity1.this, getString(R.string.change_order_price_msg), Toast.LENGTH_SHORT).show();
                                    } else if (priceDouble <= 0) {
                                        Toast.makeText(OrderDetailsActivity1.this, getString(R.string.change_order_price_msg1), Toast.LENGTH_SHORT).show();
                                    } else {
                                        requestChangePrice(price);
                                    }
                                } else {
                                    // An empty entry is refused.
                                    Toast.makeText(OrderDetailsActivity1.this, getString(R.string.change_order_price_msg1), Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case 1:
                                sendComplaint(price);
                                break;
                        }


                    }
                });
        // The cancel button's id comes from the picture library's R class, so the layout has to
        // reuse that id.
        view.findViewById(com.luck.picture.lib.R.id.tv_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


        dialog.show();
    }


    //完成订单弹窗
    private ListView completeListView;
    CompleteContentAdapter completeDialogAdapter;

    /**
     * Lists one row per service and lets the user check a leading run of them. The adapter also
     * receives SureNum, the count already confirmed. Confirming with nothing checked closes the
     * dialog with a hint; otherwise completeService runs with the current role.
     */
    private void showCompleteDialog() {
        View completeDialogView = LayoutInflater.from(this).inflate(R.layout.complete_content_dialog, null);
        dialog = new PopupDialog(this, -2, -2, completeDialogView, R.style.MyAlertDialog);
        completeListView = (ListView) completeDialogView.findViewById(R.id.listview_complete_content);

        RelativeLayout confirmCompleted = (RelativeLayout) completeDialogView.findViewById(R.id.confirm_completed);

        ImageView closeDialog = (ImageView) completeDialogView.findViewById(R.id.dialog_close);

        confirmCompleted.setOnClickListener(this);

        final List<DataHolder> contentList = new ArrayList<>();
        String title = "";
        String unit = "";

        // Rows are numbered from 1 while list positions start at 0. Three services give rows
        // titled number_str plus 1, 2 and 3 at positions 0 to 2, each carrying the order's unit.
        for (int i = 1; i <= orderDetail.getServerCount(); i++) {
            title = getString(R.string.number_str) + i;
            unit = orderDetail.getUnit();
            contentList.add(new DataHolder(title, unit, ""));//总共做的次数
        }
        completeDialogAdapter = new CompleteContentAdapter(OrderDetailsActivity1.this, contentList, orderDetail.getSureNum());//完成的次数
        completeListView.setAdapter(completeDialogAdapter);
        dialog.setContentView(completeDialogView);
        confirmCompleted.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String isBuyer;

                        isBuyer = orderDetail.getIsBuyer();

                        // selectedIndices persists across openings of this dialog, so an earlier
                        // selection still counts here.
                        if (selectedIndices.size() == 0) {
                            Toast.makeText(OrderDetailsActivity1.this, R.string.service_completions, Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        } else {
                            completeService(isBuyer.equals("1"));
                            dialog.dismiss();
                        }
                    }
                });

        closeDialog.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        completeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // After every tap, selectedIndices is rebuilt from the adapter's selectedMap. It
                // therefore always mirrors the map's true keys in ascending order.
                CheckBox ckBox = (CheckBox) view.findViewById(R.id.checkbox);
                // A checked tap selects every row up to it. Tapping position 2 marks 0, 1 and 2,
                // which gives [0, 1, 2] and later a sureNum of "3".
                if (ckBox.isChecked()) {
                    selectedIndices.clear();

                    for (int i = 0; i <= position; i++) {
                        completeListView.setItemChecked(i, true);
                        completeDialogAdapter.selectedMap.put(i, true);
                    }

                    Iterator iter = completeDialogAdapter.selectedMap.keySet().iterator();
                    while (iter.hasNext()) {
                        Integer key = (Integer) iter.next();
                        Boolean value = completeDialogAdapter.selectedMap.get(key);
                        System.out.println(key + "=" + value);
                        if (value) {
                            selectedIndices.add(key);
                        }
                    }
                    Collections.sort(selectedIndices);

                    selectedIndices.getLast();
                } else {
                    // Unchecking the highest selected row removes only that row, so [0, 1, 2]
                    // becomes [0, 1]. getLast needs a non-empty list at this point.
                    if (selectedIndices.getLast().equals(position)) {
                        selectedIndices.clear();
                        completeDialogAdapter.selectedMap.put(position, false);
                        Iterator iter = completeDialogAdapter.selectedMap.keySet().iterator();
                        while (iter.hasNext()) {
                            Integer key = (Integer) iter.next();
                            Boolean value = completeDialogAdapter.selectedMap.get(key);
                            System.out.println(key + "=" + value);
                            if (value) {
                                selectedIndices.add(key);
                            }
                        }
                        Collections.sort(selectedIndices);
                    } else {
                        // Unchecking a lower row checks rows 0 to that position in the list view,
                        // but writes only that position as true in the map. The selection is then
                        // rebuilt from the map.
                        selectedIndices.clear();
                        for (int i = 0; i <= position; i++) {
                            completeListView.setItemChecked(i, true);
                            completeDialogAdapter.selectedMap.put(position, true);
                        }

                        for (int i = 0; i <= contentList.size(); i++) {
                            completeDialogAdapter.selectedMap.put(position, true);
                        }
                        Iterator iter = completeDialogAdapter.selectedMap.keySet().iterator();
                        while (iter.hasNext()) {
                            Integer key = (Integer) iter.next();
                            Boolean value = completeDialogAdapter.selectedMap.get(key);
                            System.out.println(key + "=" + value);
                            if (value) {
                                selectedIndices.add(key);
                            }
                        }
                        Collections.sort(selectedIndices);

                        selectedIndices.getLast();
                        completeDialogAdapter.selectedMap.get("");
                    }
                }
            }
        });
        dialog.show();
    }


    //拒绝订单弹窗
    private void showRefuseDialog() {
        // Refusal dialog with a 140-character reason box plus send and close buttons, which both
        // go through onClick. Outside taps do not close it. The back key closes both the dialog
        // and the screen.
        View refuseView2 = LayoutInflater.from(this).inflate(R.layout.view_report_dialog, null);
        reportInput = (EditText) refuseView2.findViewById(R.id.et_context);
        final TextView inputCountTv = (TextView) refuseView2.findViewById(R.id.could_input_count_tv);
        dialog = new PopupDialog(this, -1, -2,
                refuseView2, R.style.MyAlertDialog);
        TextView tv_dialog_title = (TextView) refuseView2.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText(getString(R.string.reasons_fro_refusal));
        dialog.setCanceledOnTouchOutside(false);

        reportInput.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = reportInput.getSelectionStart();
                selectionEnd = reportInput.getSelectionEnd();
                String inputCount = temp.length() + "";
                inputCountTv.setText(inputCount);
                // Same trimming rule as the cancel-reason box, sharing exceedWarningShown with it.
                if (temp.length() > 140) {
                    if (exceedWarningShown) {
                        inputCountTv.setText("140");
                        Toast.makeText(OrderDetailsActivity1.this, getString(R.string.number_exceed), Toast.LENGTH_SHORT).show();
                        exceedWarningShown = false;
                    }
                    s.delete(selectionEnd - (s.length() - 140), selectionEnd);
                    reportInput.setText(s);
                    reportInput.setSelection(s.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        refuseView2.findViewById(R.id.tv_send_report).setOnClickListener(this);
        refuseView2.findViewById(R.id.close_report).setOnClickListener(this);
        dialog.show();
        // The key listener is attached after show and consumes only the back key.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    OrderDetailsActivity1.this.finish();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * 申请订单客服介入（投诉）
     */
    private void sendComplaint(String content) {
        // Asks for customer-service intervention with the given text. Code "1" sends 106, which
        // reloads the order; other codes send 105 with the server message.
        AppUtils.showLoading(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("UserId", userId);
        params.put("PartType", partType);
        params.put("OrderId", orderId);
        params.put("Content", content);
        JsonObjectPostRequest jsonObjectRequest = new JsonObjectPostRequest(
                ApiUrls.ORDER_COMPLAINT, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    Message msg = new Message();
                    if (response.getString("Code").equals("1")) {
                        msg.what = 106;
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
                AppUtils.dismissLoading();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils.dismissLoading();
            }
        }, params);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        mRequestQueue.add(jsonObjectRequest);
    }

    /**
     * EditText输入小数点后两位
     *
     * @param editText
     */
    public static void addDecimalWatcher(final EditText editText) {
        // Keeps decimal input to at most two places and normalises leading zeros while the user
        // types. Each rewrite calls setText, which re-enters this watcher. The rewritten text
        // passes every check, so the recursion ends there.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                if (s.toString().contains(".")) {
                    // The digits after the point equal length minus one minus the point's index.
                    // For "3.456" that is 5 - 1 - 1 = 3, so the text is cut at index 1 + 3 and
                    // becomes "3.45".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString()
                                .subSequence(0, s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // Only a lone "." matches. It becomes "0." with the cursor after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A leading zero followed by anything except "." collapses to "0": "05" becomes
                // "0", while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    //下单时间等界面赋值
    @SuppressLint("StringFormatMatches")
    private void bindOrderData() {

        // Copies the loaded order into the views. Shared parts come first (remarks, stages,
        // prices, trip data, countdown), then a buyer or seller block switches on the numeric
        // status. Later statements overwrite earlier ones on the same views, so their order
        // matters. Nothing happens when orderDetail is null.
        if (orderDetail != null) {

            if (!TextUtils.isEmpty(orderDetail.getReplenishRemark())) {
                stageRemarkLayout.setVisibility(View.VISIBLE);
                stageRemarkText.setText(orderDetail.getReplenishRemark());
            } else {
                stageRemarkLayout.setVisibility(View.GONE);
            }

            orderStateLayout.setVisibility(View.VISIBLE);
            // An IsCallShow of 0 hides the call entry.
            if (orderDetail.getIsCallShow() == 0) {
                personPhoneText.setVisibility(View.GONE);
            }

            // PeriodValue must be non-null, since the stage list is rebuilt from it on every bind.
            stageList.clear();
            stageList.addAll(orderDetail.getPeriodValue());
            orderDetail.getPeriodValue();

            // A new adapter is attached on each bind, in layout type 1, with the order's coin type
            // for its prices.
            phaseAdapter = new PhaseStageAdapter(this, stageList, orderDetail.getCoinType());
            phaseAdapter.setLayoutType(1);
            phaseRecycler.setAdapter(phaseAdapter);

            if (orderDetail.getPeriodValue().size() == 0) {
                findViewById(R.id.ll_recycler_phase).setVisibility(View.GONE);
            }

            avatarImage.setAvatar(orderDetail.getAcceptMemberPhoto(), orderDetail.getMemberAuth());
            // Part type "1" shows the platform commission row. A rate of "10" displays as "10%",
            // next to the currency-prefixed commission amount.
            if (orderDetail.getPartType().equals("1")) {//技能
                platformCommissionLayout.setVisibility(View.VISIBLE);
                skillsRateText.setText(orderDetail.getSkillsRate() + "%");

                skillsRatePriceText.setText(AppUtils.getCurrencySymbol(orderDetail.getCoinType()) + orderDetail.getSkillsRatePrice());

                dataHolders.clear();

                // Adds one holder per server record, read through serverRecordList, which was
                // filled from the same array. No records means no holders.
                if (orderDetail.getServerCount() > 0) {
                    for (int i = 0; i <= serverRecordArray.length() - 1; i++) {
                        dataHolders.add(new DataHolder("", "", serverRecordList.get(i).toString()));
                    }
                }

                // With no records, the two dividers around the record list are hidden.
                if (dataHolders.size() == 0) {

                    findViewById(R.id.view_17).setVisibility(View.GONE);
                    findViewById(R.id.view_18).setVisibility(View.GONE);
                }

                serverRecordAdapter = new ServerRecordAdapter(OrderDetailsActivity1.this, dataHolders);
                serverRecordListView.setAdapter(serverRecordAdapter);
                serverRecordAdapter.notifyDataSetChanged();

                // Seller view. The counterpart is labelled as demander and named from AnotherName,
                // and the call goes from the authors phone to the other party's phone. The coupon
                // row is hidden, and the amount shown is TotlePrice under the received-payment
                // title.
                if (orderDetail.getIsBuyer().equals("0")) {//如果是卖家
                    topLabelText.setText(R.string.demander);//需求方
                    personNameText.setText(shortenName(orderDetail.getAnotherName()));
                    personPhoneText.setText(R.string.call_phone);//联系TA
                    anotherPhone = orderDetail.getAnotherPhone();

                    couponLayout.setVisibility(View.GONE);
                    divider14.setVisibility(View.GONE);

                    if (!orderDetail.getCounponPrice().equals("") && !orderDetail.getPayPrice().equals("")) {//如果优惠劵价格不为空
                        double fromCouponPrice = Double.parseDouble(orderDetail.getPayPrice()) + Double.parseDouble(orderDetail.getCounponPrice());
                        BigDecimal b = new BigDecimal(fromCouponPrice);
                        double priceCoupon = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        dollarText.setText(AppUtils.getCurrencySymbol(orderDetail.getCoinType()));
                        paymentText.setText(AppUtils.getCurrencySymbol(orderDetail.getCoinType()) + priceCoupon);
                        paymentText.setText(AppUtils.getCurrencySymbol(orderDetail.getCoinType()) + orderDetail.getTotlePrice());
                    } else {
                        dollarText.setText(AppUtils.getCurrencySymbol(orderDetail.getCoinType()));
                        paymentText.setText(AppUtils.getCurrencySymbol(orderDetail.getCoinType()) + orderDetail.getTotlePrice());
                    }

                    titlePaymentText.setText(R.string.received_payment);//收款
                    contactPhone = orderDetail.getAuthorsPhone();

                } else if (orderDetail.getIsBuyer().equals("1")) {//如果是买家
                    platformCommissionLayout.setVisibility(View.GONE);

                    if (!orderDetail.getCounponPrice().equals("") && !orderDetail.getPayPrice().equals("")) {
                        dollarText.setText(AppUtils.getCurrencySymbol(orderDetail.getCoinType()));
                        couponText.setText(AppUtils.getCurrencySymbol(orderDetail.getCoinType()) + orderDetail.getCounponPrice());
                        paymentText.setText(AppUtils.getCurrencySymbol(orderDetail.getCoinType()) + orderDetail.getPayPrice());
                    } else {
                        couponLayout.setVisibility(View.GONE);
                        divider14.setVisibility(View.GONE);
                        dollarText.setText(AppUtils.getCurrencySymbol(orderDetail.getCoinType()));
                        paymentText.setText(AppUtils.getCurrencySymbol(orderDetail.getCoinType()) + orderDetail.getPayPrice());
                    }

                    topLabelText.setText(R.string.expert_mark);
                    personNameText.setText(shortenName(orderDetail.getAuthorsName()));
                    personPhoneText.setText(R.string.call_phone);//联系TA
                    anotherPhone = orderDetail.getAuthorsPhone();

                    contactPhone = orderDetail.getAnotherPhone();

                }
            } else if (orderDetail.getPartType().equals("2")) {
                platformCommissionLayout.setVisibility(View.GONE);

                couponLayout.setVisibility(View.GONE);
                divider14.setVisibility(View.GONE);
                dollarText.setText(AppUtils.getCurrencySymbol(orderDetail.getCoinType()));
                paymentText.setText(AppUtils.getCurrencySymbol(orderDetail.getCoinType()) + orderDetail.getTotlePrice());

                if (orderDetail.getIsBuyer().equals("0")) {//如果是卖家
                    topLabelText.setText(R.string.demander);//需求方
                    personNameText.setText(shortenName(orderDetail.getAuthorsName()));
                    personPhoneText.setText(R.string.call_phone);//联系TA

                    anotherPhone = orderDetail.getAuthorsPhone();

                    contactPhone = orderDetail.getAnotherPhone();
                    titlePaymentText.setText(R.string.received_payment);
                } else if (orderDetail.getIsBuyer().equals("1")) {//买家
                    titlePaymentText.setText(R.string.actual_payment);
                    topLabelText.setText(R.string.expert_mark);
                    personNameText.setText(shortenName(orderDetail.getAnotherName()));
                    personPhoneText.setText(R.string.call_phone);//联系TA
                    anotherPhone = orderDetail.getAnotherPhone();
                    contactPhone = orderDetail.getAuthorsPhone();

                }
            }

            scrollView.setVisibility(View.VISIBLE);
            scrollView.scrollTo(0, 0);
            scrollView.smoothScrollTo(0, 0);
            // The trailing space is part of the shown text, and the copy action copies it too.
            orderNumText.setText(orderDetail.getOrderNo() + " ");
            orderCountText.setText(orderDetail.getServerCount() + getString(R.string.order_service_time));

            String price = orderDetail.getPriceStr() + "";

            // PriceStr + "" turns a null into "null". The raw Price replaces it when it has no "/"
            // or contains "null": "80/session" is shown as is, while "80" is replaced by Price.
            if (price.split("/").length == 1 || price.contains("null")) {
                price = orderDetail.getPrice();
            }

            orderPriceText.setText(price);
            orderTitleText.setText(orderDetail.getTitle());
            ImageLoader.getInstance().displayImage(orderDetail.getImageUrl(), orderImageView, ImageOptions.DisplayOptions.getDefaultOptions());

            if (!orderDetail.getCounponPrice().equals("") && !orderDetail.getPayPrice().equals("")) {//如果优惠劵价格不为空
                // The pre-coupon amount is the amount paid plus the coupon. Both strings must
                // parse as numbers; an empty PayPrice skips this branch.
                double fromCouponPrice = Double.parseDouble(orderDetail.getPayPrice()) + Double.parseDouble(orderDetail.getCounponPrice());
                // Rounding is half-up to two places. A paid 0.1 plus a coupon of 0.2 sums to
                // 0.30000000000000004 and displays as 0.3; 45.5 and 10 give 55.5.
                BigDecimal b = new BigDecimal(fromCouponPrice);
                double priceCoupon = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                anotherPriceText.setText(AppUtils.getCurrencySymbol(orderDetail.getCoinType()) + priceCoupon);
            } else {
                anotherPriceText.setText(AppUtils.getCurrencySymbol(orderDetail.getCoinType()) + orderDetail.getPayPrice());
            }
            anotherContentText.setText(orderDetail.getNum() + "");

            if (!StringUtils.isEmpty(orderDetail.getCreateTime())) {
                // Shows the first 11 characters of the create time, so that text must be at least
                // 11 characters long.
                anotherBuyTimeText.setText(orderDetail.getCreateTime().substring(0, 11));//下单时间
            }

            // A remark that holds the marker carries the time, the address and a note separated by
            // "|". Without the marker, the CarStartTime and StartPoint fields supply the trip
            // data.
            if (orderDetail.getOrderRemark().contains("TIME_ADDRESS")) {//格式为行程时间+行程地点+补充说明
                tripTimeLayout.setVisibility(View.VISIBLE);
                tripAddressLayout.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(orderDetail.getDestination())) {
                    destinationLayout.setVisibility(View.VISIBLE);
                }
                divider9.setVisibility(View.VISIBLE);
                divider10.setVisibility(View.VISIBLE);

                // The template's length, 29, is the 13-character marker plus a 16-character time.
                if (orderDetail.getOrderRemark().length() >= "TIME_ADDRESS:2017-11-11 12:12".length()) {
                    // Characters 13 to 29 of the remark are the trip time. "TIME_ADDRESS:" is 13
                    // characters and the 16-character time follows it. This runs only when the
                    // remark is long enough to hold the time; otherwise the time view keeps its
                    // previous text.
                    tripTimeText.setText(orderDetail.getOrderRemark().substring("TIME_ADDRESS:".length(), "TIME_ADDRESS:2017-11-11 12:12".length()));//行程时间
                }
                // The address runs from index 30 (13 + 16 + 1 for the "|") up to the last "|". For
                // a remark made of the marker, a time and "|Gate 3|bring water", the address is
                // "Gate 3" and the note is "bring water". The last "|" must sit at index 30 or
                // later.
                if (orderDetail.getOrderRemark().length() > 31) {
                    tripAddressText.setText(orderDetail.getOrderRemark().substring("TIME_ADDRESS:".length() + "2017-11-11 12:12".length() + "|".length(), orderDetail.getOrderRemark().lastIndexOf("|")));//行程地点

                }

                if (!StringUtils.isEmpty(orderDetail.getDestination())) {
                    destinationText.setText(orderDetail.getDestination());
                } else {
                    destinationLayout.setVisibility(View.GONE);
                }

                // The note is everything after the last "|". A remark without any "|" yields the
                // whole remark.
                orderRemarkText.setText(orderDetail.getOrderRemark().substring(orderDetail.getOrderRemark().lastIndexOf("|") + 1, orderDetail.getOrderRemark().length()));//补充说明
            } else if (!StringUtils.isEmpty(orderDetail.getCarStartTime())) {
                tripTimeLayout.setVisibility(View.VISIBLE);
                tripAddressLayout.setVisibility(View.VISIBLE);
                divider9.setVisibility(View.VISIBLE);
                divider10.setVisibility(View.VISIBLE);
                destinationLayout.setVisibility(View.VISIBLE);
                tripTimeText.setText(orderDetail.getCarStartTime());//行程时间
                tripAddressText.setText(orderDetail.getStartPoint());//行程地点
                if (!TextUtils.isEmpty(orderDetail.getDestination())) {
                    destinationText.setText(orderDetail.getDestination());
                } else {
                    destinationLayout.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(orderDetail.getOrderRemark())) {
                    orderRemarkText.setText(orderDetail.getOrderRemark());//补充说明
                } else {
                    orderRemarkText.setText(getString(R.string.there_is_no));//补充说明
                }
            } else {//其他未备注时间、地点的
                // Orders without trip data show only the remark, or the "none" text when it is
                // empty.
                destinationLayout.setVisibility(View.GONE);
                orderRemarkText.setText(TextUtils.isEmpty(orderDetail.getOrderRemark()) ? getString(R.string.there_is_no) : orderDetail.getOrderRemark());//补充说明
            }

            // Kept for the payment screen's start_time extra.
            createTime = orderDetail.getCreateTime();

            if (!TextUtils.isEmpty(orderDetail.getOvergameTime())) {
                // The timeout text has the compact year-to-seconds form and is parsed in the
                // device's default time zone. Dividing the milliseconds by 1000 gives Unix
                // seconds.
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");//设置日期格式
                try {
                    overgameTime = df.parse(orderDetail.getOvergameTime()).getTime() / 1000L;

                    long second = System.currentTimeMillis() / 1000L;
                    // With 125 seconds left, minute is 2 and sec is 5, so the countdown starts
                    // from 2:05. A timeout that has passed hides the countdown block and shows the
                    // alternative text instead.
                    remainingSeconds = (int) (overgameTime - second);
                    int minute = remainingSeconds / 60;//分钟
                    int sec = remainingSeconds - (minute * 60);//秒
                    if (remainingSeconds >= 0) {
                        // The helper receives the handler and the views it updates. onDestroy
                        // cancels it.
                        countDownHelper.start(countdownLayout, countdownTimeText, handler, minute, sec);
                    } else {
                        countdownShowLayout.setVisibility(View.GONE);
                        countdownShowText.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // A parse failure leaves remainingSeconds and the countdown views unchanged.
                    e.printStackTrace();
                }
            } else {
                // Without a timeout, both countdown views are hidden and remainingSeconds keeps
                // its previous value.
                countdownShowLayout.setVisibility(View.GONE);
                countdownShowText.setVisibility(View.GONE);
            }
            String IsBuyer = orderDetail.getIsBuyer();
            String orderStatus = orderDetail.getOrderStatus();
            String isSure;
            String PartType = orderDetail.getPartType() + "";
            // The count row shows only for part type "1".
            if (PartType.equals("1")) {
                countLayout.setVisibility(View.VISIBLE);
            } else {
                countLayout.setVisibility(View.GONE);
            }
            // An IsBuyer other than "1" or "0" skips both role blocks, but the comment-button
            // check below still runs.
            if (IsBuyer != null && orderStatus != null) {//先做个非空判断
                if (IsBuyer.equals("1")) {

                    // The cancel-status bar is hidden first and shown again by later steps. The
                    // complaint status runs last and overwrites any cancel or refund text in the
                    // same view.
                    findViewById(R.id.ll_cancel_status).setVisibility(View.GONE);
                    if (orderDetail.getIsdeal() != null) {
                        if (orderDetail.getIsdeal().equals("1")) {
                            findViewById(R.id.ll_cancel_status).setVisibility(View.VISIBLE);
                            final TextView buyCancelStateText = (TextView) findViewById(R.id.tv_cancel_status);
                            buyCancelStateText.setText(getString(R.string.order_cancelling));
                            buyCancelStateText.setCompoundDrawablePadding(AppUtils.dip2px(this, 5));
                            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.order_cancelling);
                            buyCancelStateText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                            buyCancelStateText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // The dialog only explains the pending cancellation; its
                                    // action does nothing.
                                    DialogUtils.getInstance().showAuthenticationDialogWithTitle(getActivity(), getString(R.string.order_title_cancel), getString(R.string.order_msg_cancel), getString(R.string.btn_ok), new DialogUtils.ActionListener() {
                                        @Override
                                        public void onEnter() {

                                        }
                                    });

                                }
                            });

                        }
                    }
                    //买家
                    switch (Integer.parseInt(orderStatus)) {
                        // Status codes follow the inline comments: 0 unpaid, 1 paid but not
                        // accepted, 2 in service, 4 finished, 5 cancelled, 6 refunded; 3 and any
                        // other value fall to default. A non-numeric status throws
                        // NumberFormatException. An unpaid buyer sees LastPay in the state text
                        // and the pay button; part type "2" hides the countdown.
                        case 0://未支付
                            orderStateText.setText(getString(R.string.unpaid) + AppUtils.getCurrencySymbol(orderDetail.getCoinType()) + orderDetail.getLastPay());
                            buyerPayText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
                            stateIcon1.setVisibility(View.VISIBLE);
                            stateIcon2.setImageResource(R.mipmap.order_hide_state3);
                            stateIcon3.setImageResource(R.drawable.circular_layout);
                            stateIcon4.setImageResource(R.mipmap.order_hide_state4);
                            stateIcon5.setImageResource(R.mipmap.order_hide_state5);
                            stateIcon6.setImageResource(R.mipmap.order_hide_state2);
                            stepLayout1.setVisibility(View.VISIBLE);
                            orderStateText.setText(getString(R.string.unpaid) + AppUtils.getCurrencySymbol(orderDetail.getCoinType()) + orderDetail.getLastPay());

                            if (PartType.equals("2")) {
                                countdownLayout.setVisibility(View.GONE);

                                if ("1".equals(IsBuyer)) {
                                    payButton.setVisibility(View.VISIBLE);
                                }

                            } else {
                                countdownLayout.setVisibility(View.VISIBLE);
                                manyTimesLayout.setVisibility(View.GONE);
                                payButton.setVisibility(View.VISIBLE);
                            }
                            break;
                        // Once paid, part type "1" hides the pay button, and the steps mark
                        // payment as the current stage.
                        case 1://已支付,任务未接
                            orderStateText.setText("已支付/任务未接");
                            if (PartType.equals("1")) {
                                payButton.setVisibility(View.GONE);
                            }
                            buyerPayText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
                            stateIcon2.setImageResource(R.mipmap.order_hide_state3);
                            stateIcon3.setImageResource(R.drawable.circular_layout);
                            stateIcon4.setImageResource(R.mipmap.order_hide_state4);
                            stateIcon5.setImageResource(R.mipmap.order_hide_state5);

                            stepLayout1.setVisibility(View.VISIBLE);

                            break;

                        // In service, an IsSure of "0" or "1" shows the buyer's confirm button
                        // unless paidFlag is set. Any other non-empty value hides the button.
                        case 2://服务中
                            orderStateText.setText(orderDetail.getStatusName());
                            buyerPayText.setText(R.string.payed);
                            buyerPayText.setTextColor(getResources().getColor(R.color.colorsF35A5A));

                            stateIcon2.setImageResource(R.mipmap.order_hide_state3);
                            stateIcon3.setImageResource(R.drawable.circular_layout);
                            stateIcon4.setImageResource(R.mipmap.order_hide_state4);
                            stateIcon5.setImageResource(R.mipmap.order_hide_state5);

                            stepLayout1.setVisibility(View.VISIBLE);

                            if (orderDetail.getIsSure() != null) {
                                isSure = orderDetail.getIsSure();
                                if (isSure.equals("1") || isSure.equals("0")) {
                                    if (paidFlag) {
                                        yesAndCommentButton.setVisibility(View.GONE);
                                        buyerPayText.setTextColor(getResources().getColor(R.color.personalcenter_number_text));
                                        stepLayout6.setVisibility(View.VISIBLE);
                                        stateIcon2.setImageResource(R.mipmap.order_state3);
                                        stateIcon6.setImageResource(R.mipmap.order_state2);
                                    } else {
                                        if (orderDetail.getIsSure().equals("0")) {
                                            stepLayout1.setVisibility(View.VISIBLE);
                                            stateIcon6.setImageResource(R.mipmap.order_hide_state2);
                                        }

                                        if (orderDetail.getIsSure().equals("1")) {
                                            stateIcon2.setImageResource(R.mipmap.order_state3);
                                            stateIcon6.setImageResource(R.mipmap.order_state2);
                                            stepLayout1.setVisibility(View.VISIBLE);
                                            noConfirmText.setText(R.string.ordered);
                                            isServingText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
                                            buyerPayText.setTextColor(getResources().getColor(R.color.personalcenter_number_text));
                                            isServingText.setText(R.string.serviceing);
                                            stepLayout6.setVisibility(View.VISIBLE);
                                        }

                                        yesAndCommentButton.setVisibility(View.VISIBLE);
                                        orderDetail.getSkillSureContent().length();
                                        String stringContent = orderDetail.getSkillSureContent();
                                        String targetString = getString(R.string.number_str);

                                        //统计已完成的服务次数
                                        Pattern p = Pattern.compile(targetString);

                                        // Counts how often the number_str text occurs in
                                        // SkillSureContent. That text is compiled as a regular
                                        // expression, so any regex symbols in it act as such.
                                        Matcher m = p.matcher(stringContent);

                                        int i = 0;
                                        while (m.find()) {
                                            i++;
                                        }

                                        int totalOrderCount = i;
                                        int SubtractOrderCount = totalOrderCount - 1;
                                        // Four or more matches give the abbreviated summary: 5
                                        // matches set SubtractOrderCount to 4 and end the text
                                        // with "4次服务,第5次服务". Fewer than four show the content
                                        // unchanged.
                                        if (totalOrderCount >= 4) {
                                            finishIntelligentNumText.setText("卖家完成了第1次服务，第2次服务..." + SubtractOrderCount + "次服务,第" + totalOrderCount + "次服务");
                                        } else {
                                            finishIntelligentNumText.setText(orderDetail.getSkillSureContent());
                                        }

                                        // A SureStatus of "false" disables the button and shows
                                        // done against remaining: SureNum 2 of 5 services formats
                                        // 2 and 3. Otherwise the button reads close-deal and stays
                                        // enabled.
                                        if (orderDetail.getSureStatus().equals("false")) {
                                            yesAndCommentButton.setEnabled(false);
                                            yesAndCommentButton.setText(String.format(getString(R.string.this_order_finished), orderDetail.getSureNum(), orderDetail.getServerCount() - orderDetail.getSureNum()));
                                        } else {
                                            yesAndCommentButton.setText(getString(R.string.close_deal));
                                            yesAndCommentButton.setEnabled(true);
                                        }
                                    }
                                } else {
                                    if (!orderDetail.getIsSure().equals("")) {
                                        yesAndCommentButton.setVisibility(View.GONE);
                                        noConfirmText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
                                    }
                                }
                            }

                            break;
                        // Finished. The step colours depend on IsBuyComment: "0" highlights the
                        // confirmed step and "1" the rated step. Part type "1" also hides
                        // next-order and the multi-service block.
                        case 4://已完成
                            commentOrderText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
                            stepLayout5.setVisibility(View.VISIBLE);
                            orderStatusText.setText(R.string.evaluationed);//买家评价
                            orderStateText.setText(getString(R.string.finish));
                            TextView evaluateText = new TextView(this);
                            evaluateText.setText(getString(R.string.evaluate));
                            if (PartType.equals("1")) {
                                nextOrderButton.setVisibility(View.GONE);
                                manyTimesLayout.setVisibility(View.GONE);
                            }
                            evaluateText.setPadding(AppUtils.dp2px(15, getResources()), AppUtils.dp2px(10, getResources()), 0, AppUtils.dp2px(10, getResources()));
                            if (orderDetail.getIsBuyComment().equals("0")) {
                                stateIcon5.setImageResource(R.mipmap.order_hide_state5);
                                buyerPayText.setText(R.string.payed);
                                noConfirmText.setText(R.string.ordered);
                                isServingText.setText(R.string.serviced);
                                buyerQueryText.setText(R.string.confirmed);
                                buyerQueryText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
                                isServingText.setTextColor(getResources().getColor(R.color.personalcenter_number_text));
                                buyerPayText.setTextColor(getResources().getColor(R.color.personalcenter_number_text));
                                noConfirmText.setTextColor(getResources().getColor(R.color.personalcenter_number_text));
                                commentOrderText.setTextColor(getResources().getColor(R.color.personalcenter_number_text));
                            }

                            if (orderDetail.getIsBuyComment().equals("1")) {
                                stateIcon5.setImageResource(R.mipmap.order_state5);
                                buyerPayText.setText(R.string.payed);
                                noConfirmText.setText(R.string.ordered);
                                isServingText.setText(R.string.serviced);
                                buyerQueryText.setText(R.string.confirmed);
                                commentOrderText.setText(R.string.evaluationed);
                                buyerQueryText.setTextColor(getResources().getColor(R.color.personalcenter_number_text));
                                isServingText.setTextColor(getResources().getColor(R.color.personalcenter_number_text));
                                buyerPayText.setTextColor(getResources().getColor(R.color.personalcenter_number_text));
                                noConfirmText.setTextColor(getResources().getColor(R.color.personalcenter_number_text));
                                commentOrderText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
                            }
                            scrollView.setVisibility(View.VISIBLE);
                            break;

                        // Cancelled. Every action button and the progress steps are hidden.
                        case 5://已取消
                            manyTimesLayout.setVisibility(View.GONE);
                            finishButton.setVisibility(View.GONE);
                            payButton.setVisibility(View.GONE);

                            orderStateLayout.setVisibility(View.GONE);
                            divider8.setVisibility(View.GONE);

                            yesAndCommentButton.setVisibility(View.GONE);
                            orderStatusText.setText(R.string.canceled);
                            orderStateText.setText(R.string.canceled);
                            stateIcon1.setVisibility(View.GONE);
                            stateIcon2.setVisibility(View.GONE);
                            stateIcon3.setVisibility(View.GONE);
                            stateIcon4.setVisibility(View.GONE);
                            stateIcon5.setVisibility(View.GONE);

                            if (PartType.equals("1")) {
                                nextOrderButton.setVisibility(View.GONE);
                            }
                            break;
                        // Refunded. The status bar shows the cancel-ok text and icon with no click
                        // action, and progress and buttons are hidden.
                        case 6://已退款

                            orderStatusText.setText(R.string.refunded);
                            orderStateText.setText(R.string.refunded);


                            findViewById(R.id.ll_cancel_status).setVisibility(View.VISIBLE);
                            final TextView buyRefundedCancelOkStausText = (TextView) findViewById(R.id.tv_cancel_status);
                            buyRefundedCancelOkStausText.setText(getString(R.string.order_cancel_ok));
                            buyRefundedCancelOkStausText.setCompoundDrawablePadding(AppUtils.dip2px(this, 5));
                            Drawable refundedCancelOkDrawable = ContextCompat.getDrawable(this, R.mipmap.order_cancel_ok);
                            buyRefundedCancelOkStausText.setCompoundDrawablesWithIntrinsicBounds(null, null, refundedCancelOkDrawable, null);
                            buyRefundedCancelOkStausText.setOnClickListener(null);


                            manyTimesLayout.setVisibility(View.GONE);

                            orderStateLayout.setVisibility(View.GONE);
                            divider8.setVisibility(View.GONE);

                            TextView evaluateThisOrderText = new TextView(this);
                            evaluateThisOrderText.setText(getString(R.string.evaluate));
                            evaluateThisOrderText.setPadding(AppUtils.dp2px(15, getResources()), AppUtils.dp2px(10, getResources()), 0, AppUtils.dp2px(10, getResources()));
                            scrollView.setVisibility(View.VISIBLE);
                            payButton.setVisibility(View.GONE);
                            if (PartType.equals("1")) {
                                nextOrderButton.setVisibility(View.GONE);
                                payButton.setVisibility(View.GONE);
                            }

                            break;
                        default:
                            scrollView.setVisibility(View.VISIBLE);
                            scrollView.scrollTo(0, 0);
                            scrollView.smoothScrollTo(0, 0);
                            break;
                    }

                    //买家看到的申诉状态
                    if (!TextUtils.isEmpty(orderDetail.getOnComplaint())) {
                        // A complaint value of "1" shows the appealing text and "2" the appeal-ok
                        // text, in the same bar, replacing any earlier cancel or refund text.
                        // Other values leave the bar as it was.
                        if (orderDetail.getOnComplaint().equals("1")) {
                            findViewById(R.id.ll_cancel_status).setVisibility(View.VISIBLE);
                            final TextView appealingText = (TextView) findViewById(R.id.tv_cancel_status);
                            appealingText.setText(getString(R.string.order_appeal));
                            appealingText.setCompoundDrawablePadding(AppUtils.dip2px(this, 5));
                            Drawable appealing = ContextCompat.getDrawable(this, R.mipmap.order_appeal);
                            appealingText.setCompoundDrawablesWithIntrinsicBounds(null, null, appealing, null);
                            appealingText.setOnClickListener(null);
                        } else if (orderDetail.getOnComplaint().equals("2")) {
                            findViewById(R.id.ll_cancel_status).setVisibility(View.VISIBLE);
                            final TextView appealSuccessText = (TextView) findViewById(R.id.tv_cancel_status);
                            appealSuccessText.setText(getString(R.string.order_appeal_ok));
                            appealSuccessText.setCompoundDrawablePadding(AppUtils.dip2px(this, 5));
                            Drawable appealOk = ContextCompat.getDrawable(this, R.mipmap.order_appeal);
                            appealSuccessText.setCompoundDrawablesWithIntrinsicBounds(null, null, appealOk, null);
                            appealSuccessText.setOnClickListener(null);
                        }
                    }
                } else if (IsBuyer.equals("0")) {//卖家

                    // The seller view starts with the status bar hidden, then repeats the same
                    // complaint display.
                    findViewById(R.id.ll_cancel_status).setVisibility(View.GONE);

                    //卖家看到的是 1 用户申诉中
                    if (!TextUtils.isEmpty(orderDetail.getOnComplaint())) {
                        if (orderDetail.getOnComplaint().equals("1")) {
                            findViewById(R.id.ll_cancel_status).setVisibility(View.VISIBLE);
                            final TextView appealingText = (TextView) findViewById(R.id.tv_cancel_status);
                            appealingText.setText(getString(R.string.order_appeal));
                            appealingText.setCompoundDrawablePadding(AppUtils.dip2px(this, 5));
                            Drawable appealing = ContextCompat.getDrawable(this, R.mipmap.order_appeal);
                            appealingText.setCompoundDrawablesWithIntrinsicBounds(null, null, appealing, null);
                            appealingText.setOnClickListener(null);


                        } else if (orderDetail.getOnComplaint().equals("2")) {
                            findViewById(R.id.ll_cancel_status).setVisibility(View.VISIBLE);
                            final TextView appealSuccessText = (TextView) findViewById(R.id.tv_cancel_status);
                            appealSuccessText.setText(getString(R.string.order_appeal_ok));
                            appealSuccessText.setCompoundDrawablePadding(AppUtils.dip2px(this, 5));
                            Drawable appealOk = ContextCompat.getDrawable(this, R.mipmap.order_appeal);
                            appealSuccessText.setCompoundDrawablesWithIntrinsicBounds(null, null, appealOk, null);

                            appealSuccessText.setOnClickListener(null);

                        }
                    }

                    cancelMsgText.setVisibility(View.GONE);

                    String showCancel = orderDetail.getShowCancel();
                    orderDetail.getCanChange();
                    // Resetting the right button here means the modify label appears only while
                    // the current data qualifies for it.
                    setupRightMenu();

                    switch (Integer.parseInt(orderStatus)) {
                        case 0://未支付
                            buyerPayText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
                            stateIcon2.setImageResource(R.mipmap.order_hide_state3);
                            stateIcon3.setImageResource(R.drawable.circular_layout);
                            stateIcon4.setImageResource(R.mipmap.order_hide_state4);
                            stateIcon5.setImageResource(R.mipmap.order_hide_state5);
                            stateIcon6.setImageResource(R.mipmap.order_hide_state2);
                            stepLayout1.setVisibility(View.VISIBLE);
                            orderStatusText.setText(getString(R.string.unpaid) + AppUtils.getCurrencySymbol(orderDetail.getCoinType()) + orderDetail.getLastPay());//我的订单状态标题
                            orderStateText.setText(getString(R.string.unpaid) + AppUtils.getCurrencySymbol(orderDetail.getCoinType()) + orderDetail.getLastPay());
                            countdownLayout.setVisibility(View.GONE);

                            // Only an unpaid part type "1" order with IsModify 1 turns the right
                            // button into the modify entry that onClick checks for.
                            if (PartType.equals("1") && orderDetail.getIsModify() == 1) {
                                showRight();
                                getRight().setCompoundDrawables(null, null, null, null);
                                setRightText(getString(R.string.modify));
                            }

                            break;
                        case 1://已支付,任务未接
                            orderStateText.setText("已支付/任务未接");
                            stepLayout1.setVisibility(View.VISIBLE);
                            buyerPayText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
                            stateIcon2.setImageResource(R.mipmap.order_hide_state3);
                            stateIcon3.setImageResource(R.drawable.circular_layout);
                            stateIcon4.setImageResource(R.mipmap.order_hide_state4);
                            stateIcon5.setImageResource(R.mipmap.order_hide_state5);
                            break;

                        case 2://服务中
                            // The finish button shows while confirmed services fall short of the
                            // total: 2 of 3 shows it, 3 of 3 does not at this point.
                            if (orderDetail.getServerCount() != orderDetail.getSureNum()) {
                                finishButton.setVisibility(View.VISIBLE);
                            }
                            orderStateText.setText(R.string.str_ongoing);//订单进行中
                            stateIcon2.setImageResource(R.mipmap.order_hide_state3);
                            stateIcon3.setImageResource(R.drawable.circular_layout);
                            stateIcon4.setImageResource(R.mipmap.order_hide_state4);
                            stateIcon5.setImageResource(R.mipmap.order_hide_state5);
                            stepLayout1.setVisibility(View.VISIBLE);

                            buyerPayText.setText(R.string.payed);
                            orderStatusText.setText("达人已支付，请尽快联系");//我的订单状态标题

                            // A ShowCancel of "1" puts the cancel block in place of finish and
                            // removes finish's listener; an accepted order also shows the
                            // other-cancel block. Otherwise finish gets its listener back and is
                            // shown.
                            if (showCancel.equals("1")) {
                                finishButton.setOnClickListener(null);
                                cancelOrderLayout.setVisibility(View.VISIBLE);

                                if (orderDetail.getIsSure().equals("1")) {
                                    otherCancelLayout.setVisibility(View.VISIBLE);
                                    manyTimesLayout.setVisibility(View.GONE);
                                    finishButton.setVisibility(View.GONE);
                                } else {
                                    otherCancelLayout.setVisibility(View.GONE);
                                }
                                finishButton.setVisibility(View.GONE);

                                cancelMsgText.setVisibility(View.VISIBLE);
                            } else {
                                otherCancelLayout.setVisibility(View.GONE);
                                finishButton.setOnClickListener(this);
                                cancelOrderLayout.setVisibility(View.GONE);
                                finishButton.setVisibility(View.VISIBLE);
                            }
                            // An IsSure of "0" means the order is not yet accepted: accept and
                            // refuse are wired here and finish is hidden. An IsSure of "1" marks
                            // the accepted step, and finish follows ShowCancel.
                            if (orderDetail.getIsSure().equals("0")) {
                                buyerPayText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
                                stateIcon6.setImageResource(R.mipmap.order_hide_state2);
                                mustCanButton.setOnClickListener(this);
                                mustRefuseButton.setOnClickListener(this);
                                mustCanButton.setVisibility(View.VISIBLE);
                                mustRefuseButton.setVisibility(View.VISIBLE);
                                finishButton.setVisibility(View.GONE);
                                manyTimesLayout.setVisibility(View.GONE);
                            } else if (orderDetail.getIsSure().equals("1")) {
                                canRefuseOrderLayout.setVisibility(View.GONE);

                                buyerPayText.setTextColor(getResources().getColor(R.color.personalcenter_number_text));
                                stateIcon6.setImageResource(R.mipmap.order_state2);//我已接单
                                stepLayout6.setVisibility(View.VISIBLE);

                                stateIcon2.setImageResource(R.mipmap.order_state3);
                                noConfirmText.setText(R.string.ordered);
                                noConfirmText.setTextColor(getResources().getColor(R.color.personalcenter_number_text));
                                isServingText.setText(R.string.serviceing);
                                isServingText.setTextColor(getResources().getColor(R.color.colorsF35A5A));

                                if (showCancel.equals("1")) {
                                    finishButton.setVisibility(View.GONE);
                                    manyTimesLayout.setVisibility(View.GONE);
                                } else {
                                    finishButton.setVisibility(View.VISIBLE);
                                    manyTimesLayout.setVisibility(View.VISIBLE);
                                }
                            }

                            // Runs last in this case. With IsComplete "1" it can show finish again
                            // after the cancel branch hid it, or disable it once every service is
                            // confirmed.
                            if (orderDetail.getIsComplete().equals("1")) {
                                if (orderDetail.getServerCount() != orderDetail.getSureNum()) {
                                    finishButton.setVisibility(View.VISIBLE);
                                } else {
                                    finishButton.setEnabled(false);
                                }
                            }

                            break;
                        // Finished. Finish is hidden and disabled, and IsComment decides whether
                        // the rated step is highlighted.
                        case 4://已完成
                            orderStateText.setText(getString(R.string.finish));
                            finishButton.setVisibility(View.GONE);
                            finishButton.setEnabled(false);
                            stepLayout5.setVisibility(View.VISIBLE);
                            orderStatusText.setText(R.string.evaluationed);
                            if (!orderDetail.getIsComment().equals("1")) {
                                buyerPayText.setText(R.string.payed);
                                noConfirmText.setText(R.string.ordered);
                                isServingText.setText(R.string.serviced);
                                buyerQueryText.setText(R.string.confirmed);
                                isServingText.setTextColor(getResources().getColor(R.color.personalcenter_number_text));
                                finishButton.setVisibility(View.GONE);
                                stateIcon4.setImageResource(R.mipmap.order_state4);
                                stateIcon5.setImageResource(R.mipmap.order_hide_state5);

                            } else {
                                commentOrderText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
                                stateIcon4.setImageResource(R.mipmap.order_state4);
                                stateIcon5.setImageResource(R.mipmap.order_state5);

                                buyerPayText.setText(R.string.payed);
                                noConfirmText.setText(R.string.ordered);
                                isServingText.setText(R.string.serviced);
                                buyerQueryText.setText(R.string.confirmed);
                                commentOrderText.setText(R.string.evaluationed);
                                TextView commentsText = new TextView(this);
                                commentsText.setText(R.string.comments);
                                commentsText.setPadding(AppUtils.dp2px(15, getResources()), AppUtils.dp2px(10, getResources()), 0, AppUtils.dp2px(10, getResources()));
                                scrollView.setVisibility(View.VISIBLE);
                            }

                            break;
                        // Cancelled. All cancel, refuse and status blocks and buttons are hidden,
                        // along with the progress steps.
                        case 5://已取消
                            canRefuseOrderLayout.setVisibility(View.GONE);
                            otherCancelLayout.setVisibility(View.GONE);

                            findViewById(R.id.ll_cancel_status).setVisibility(View.GONE);
                            orderStateText.setText(R.string.canceled);//已取消

                            orderStateLayout.setVisibility(View.GONE);//隐藏订单进度的布局
                            divider8.setVisibility(View.GONE);

                            stateIcon1.setVisibility(View.GONE);
                            stateIcon2.setVisibility(View.GONE);
                            stateIcon3.setVisibility(View.GONE);
                            stateIcon4.setVisibility(View.GONE);
                            stateIcon5.setVisibility(View.GONE);

                            finishButton.setVisibility(View.GONE);
                            payButton.setVisibility(View.GONE);
                            yesAndCommentButton.setVisibility(View.GONE);
                            orderStatusText.setText(R.string.canceled);

                            break;

                        case 6://已退款

                            // Whatever this branch does, the statements after it hide finish,
                            // remove its listener and show the cancel block.
                            if (showCancel.equals("1")) {
                                finishButton.setOnClickListener(null);
                                cancelOrderLayout.setVisibility(View.VISIBLE);

                                if (orderDetail.getIsSure().equals("1")) {
                                    manyTimesLayout.setVisibility(View.GONE);
                                    finishButton.setVisibility(View.GONE);
                                }

                                finishButton.setVisibility(View.GONE);
                            } else {
                                finishButton.setOnClickListener(this);
                                cancelOrderLayout.setVisibility(View.GONE);

                                finishButton.setVisibility(View.VISIBLE);
                            }

                            otherCancelLayout.setVisibility(View.GONE);
                            finishButton.setOnClickListener(null);
                            canRefuseOrderLayout.setVisibility(View.GONE);
                            cancelOrderLayout.setVisibility(View.VISIBLE);
                            manyTimesLayout.setVisibility(View.GONE);
                            stateIcon1.setVisibility(View.GONE);
                            stateIcon2.setVisibility(View.GONE);
                            stateIcon3.setVisibility(View.GONE);
                            stateIcon4.setVisibility(View.GONE);
                            stateIcon5.setVisibility(View.GONE);
                            orderStateText.setText(R.string.refunded);
                            orderStateLayout.setVisibility(View.GONE);
                            divider8.setVisibility(View.GONE);
                            orderStatusText.setText(R.string.refunded);
                            TextView refundCommentsText = new TextView(this);
                            refundCommentsText.setText(R.string.comments);
                            refundCommentsText.setPadding(AppUtils.dp2px(15, getResources()), AppUtils.dp2px(10, getResources()), 0, AppUtils.dp2px(10, getResources()));
                            scrollView.setVisibility(View.VISIBLE);
                            finishButton.setVisibility(View.GONE);
                            break;

                        default:
                            scrollView.setVisibility(View.VISIBLE);
                            scrollView.smoothScrollTo(0, 0);
                            break;
                    }

                }

                // The comment button follows NewCommontStatus in both role blocks.
                if (orderDetail.getNewCommontStatus().equals("1")) {
                    commentButton.setVisibility(View.VISIBLE);
                } else {
                    commentButton.setVisibility(View.GONE);
                }

            }

            // A null or empty comment list keeps the previous adapter and visibility.
            if (orderDetail.getCommentList() != null && orderDetail.getCommentList().size() > 0) {
                commentList.clear();
                commentList.addAll(orderDetail.getCommentList());
                commentAdapter = new CommentListAdapter(commentList, this, true, commentListView, null);
                commentListView.setAdapter(commentAdapter);
                commentListView.setVisibility(View.VISIBLE);
            }

        }


    }

    /**
     * Puts the more icon on the right button. setCompoundDrawables uses the drawable's own bounds,
     * so they are first set to its minimum size.
     */
    private void setupRightMenu() {
        getRight().setText("");
        getRight().setPadding(10, 5, 25, 5);
        Drawable drawable = getResources().getDrawable(R.mipmap.more_icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        getRight().setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 请求更改订单价格
     */
    private void requestChangePrice(String price) {
        // Posts the typed price text unchanged as Price. Code "1" reloads through 106; other codes
        // show the server message through 105.
        AppUtils.showLoading(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("UserId", userId);//用户ID
        params.put("Price", price);//金额
        params.put("OrderId", orderId);//订单ID

        JsonObjectPostRequest jsonObjectRequest = new JsonObjectPostRequest(
                ApiUrls.CHANGE_PRICE, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AppUtils.dismissLoading();
                try {
                    Message msg = new Message();
                    if (response.getString("Code").equals("1")) {

                        msg.what = 106;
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        mRequestQueue.add(jsonObjectRequest);
    }

    /**
     * @param isPass 1:同意；0：拒绝
     */
    private void requestCancelAudit(String isPass) {
        // Answers the counterpart's cancel request, with isPass "1" or "0". The YBSign that is
        // sent is the one createSign builds from the sorted OrderId, OrderType, TimeStamp, Type
        // and UserId. Success reloads the detail through 106.
        String sign = "OrderId=" + orderId + "&OrderType=" + partType + "&Type" + isPass + "&UserId=" + userId + "&YBCode=YOUR_YB_CODE";
        sign = EncryptUtils.encrypt(sign);
        auditYbSign = EncryptUtils.encrypt(sign);


        String timeStamp = AppUtils.getTimeStamp();
        // The sorted keys give createSign the order OrderId, OrderType, TimeStamp, Type, UserId.
        SortedMap<Object, Object> Params = new TreeMap<Object, Object>();
        Params.put("OrderId", orderId);
        Params.put("OrderType", partType);
        Params.put("Type", isPass);
        Params.put("TimeStamp", timeStamp);
        Params.put("UserId", userId);

        auditYbSign = AppUtils.createSign(Params);

        AppUtils.showLoading(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("UserId", userId);//用户ID
        params.put("OrderType", partType);//订单类型
        params.put("OrderId", orderId);//订单ID
        params.put("Type", isPass);//类型
        params.put("YBSign", auditYbSign);
        params.put("Spm", AppUtils.getSpm(timeStamp, 5));
        JsonObjectPostRequest jsonObjectRequest = new JsonObjectPostRequest(
                ApiUrls.CANCEL_AUDIT, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AppUtils.dismissLoading();
                try {
                    Message msg = new Message();
                    resultCode = response.getString("Code");
                    if (resultCode.equals("1")) {

                        msg.what = 106;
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        mRequestQueue.add(jsonObjectRequest);

    }

    /**
     * 打电话(中转)
     */
    private void callRemotePhone(String seedPhone, String receivePhone) {
        // Asks the server for a relay number between seedPhone and receivePhone, then dials it
        // with ACTION_CALL. Success, failure codes and network errors each dismiss the loading
        // indicator.
        AppUtils.showLoading(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("seedPhone", seedPhone);
        params.put("receivePhone", receivePhone);

        JsonObjectPostRequest jsonObjectRequest = new JsonObjectPostRequest(
                ApiUrls.CALL_TRANSFER, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (response != null) {
                    try {
                        if (response.getString("Code").equals("1")) {
                            JSONObject mDataObject = response.getJSONObject("Data");
                            String mStrTel = mDataObject.getString("phone");

                            //拨打返回的电话号码
                            Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mStrTel));
                            // ACTION_CALL needs the runtime CALL_PHONE grant. This check does not
                            // request it; without the grant the call is dropped with no message.
                            if (ContextCompat.checkSelfPermission(OrderDetailsActivity1.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                AppUtils.dismissLoading();
                                return;
                            }

                            startActivity(dialIntent);


                            AppUtils.dismissLoading();

                        } else {
                            AppUtils.dismissLoading();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    AppUtils.dismissLoading();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils.dismissLoading();

            }
        }, params);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        mRequestQueue.add(jsonObjectRequest);

    }

    /**
     * Names longer than 8 characters keep their first 8 and get "..." appended, so a 10-character
     * name shows 8 characters plus "...". The name must be non-null.
     */
    private String shortenName(String name) {
        if (name.length() > 8) {
            return name.substring(0, 8) + "...";
        }
        return name;
    }


    /**
     * initView must run before loadOrderDetail, which reads the fields it sets.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.new_activity_order_details1);

        initView();
        loadOrderDetail();
    }

    /**
     * Back with a list position posts the same MsgEvent2 code 56 as the left title button, then
     * normal back handling continues.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && getIntent().hasExtra("position")) {
            MsgEvent2 msgEvent = new MsgEvent2();
            msgEvent.setMsg(56);
            msgEvent.setPosition(getIntent().getIntExtra("position", 0));
            EventBus.getDefault().post(msgEvent);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before super, so it stops updating views of a closing screen.
        countDownHelper.cancel();
        super.onDestroy();
    }
}
