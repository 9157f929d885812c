/*
 * Shows the details of one red packet whose ID and status come from the launching Intent. onCreate
 * reads the extras, binds the views, runs showLoadingState and then requests the details through
 * the shared Volley queue. A Code "1" response is parsed with Gson into detail and passed to
 * bindDetail, which fills the sender, greeting, status line, receiver list and amount. Status 1
 * plays a two-second frame animation in place of the price area, and bindDetail can start it again
 * when the packet is not fully taken and its sender is not the current user. The amount shown is
 * the total for type "1" and the current user's share for other types.
 */
package com.norvozo.app.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.easemob.redpacketui.widget.RPTitleBar;
import com.google.gson.Gson;
import com.norvozo.app.R;
import com.norvozo.app.adapter.RedPacketUserAdapter;
import com.norvozo.app.beans.RedPacketDetailBean;
import com.norvozo.app.beans.RedUserBean;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.MoneyUtils;
import com.norvozo.app.widget.YBAvatarImage;
import com.tool.common.util.AppContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：红包详情界面
 */

public class RPDetailActivity extends BaseActivity {


    /** 红包ID*/
    private String redId;
    /**
     * 红包状态，为1时显示领取动画
     */
    private int status;

    /**
     * 自定义标题栏
     */
    private RPTitleBar titleBar;
    /**
     * priceLayout and redPagerView swap visibility: the price area is hidden while the animated
     * background of redPagerView plays.
     */
    private ViewGroup priceLayout;
    private AnimationDrawable pagerAnimation;
    private View redPagerView;
    /**
     * 红包相关界面控件
     */
    private YBAvatarImage avatarImage;
    private TextView amountText;
    private TextView senderText;
    private TextView statusText;
    private TextView greetingText;
    private TextView useText;
    private ListView detailList;
    private RedPacketUserAdapter detailAdapter;
    /**
     * 个人红包数据实体类
     */
    private RedPacketDetailBean detail;
    /**
     * 定义RequestQueue请求队列
     */
    private RequestQueue requestQueue;


    /**
     * 启动
     */
    public static void start3(Context context, String redId, int status) {
        // The extras are read back in onCreate; a missing status defaults to 0, which skips the
        // animation.
        Intent intent = new Intent(context, RPDetailActivity.class);
        intent.putExtra("redId", redId);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    /**
     * 获取分配红包详情数据
     */
    private void requestDetail() {
        // The request uses the app-wide queue obtained through the application context, not this
        // activity.
        requestQueue = HttpClient.getInstance(AppContext.getContext()).getRequestQueue();
        Map<String, String> map = new HashMap();
        map.put("UserId", AppUtils.getUserId());
        map.put("RedId", redId);
        Request<JSONObject> req = new JsonObjectPostRequest(
                ApiUrls.RED_PACKET_DETAIL_URL, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // Data is parsed only when Code is "1"; any other code or a parse exception leaves
                // detail unchanged, null on first load, and bindDetail still runs with it.
                try {
                    String code = jsonObject.getString("Code");
                    if (code.equals("1")) {
                        JSONObject dataJson = jsonObject.getJSONObject("Data");
                        Gson gson = new Gson();
                        detail = gson.fromJson(dataJson.toString(), RedPacketDetailBean.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //绑定详情数据
                bindDetail(detail);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network error only a toast is shown, and bindDetail is not called.
                Toast.makeText(RPDetailActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
            }
        }, map);
        // A 15000 ms timeout with 0 retries and multiplier 1.0 makes exactly one attempt.
        req.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        requestQueue.add(req);
    }


    /**
     * 用于延迟结束领取动画
     */
    private Handler handler = new Handler();

    /**
     * With status 1 the animation runs and a Runnable posted 2000 ms later stops it and shows the
     * price area; any other status shows the price area at once.
     */
    private void showLoadingState() {
        //如果是已经领过的红包或者是抢完的红包，则直接显示红包信息页面，如果是正常状态的红包，则动态显示红包领取动画
        if (status == 1) {
            priceLayout.setVisibility(View.INVISIBLE);
            redPagerView.setVisibility(View.VISIBLE);
            // The background of red_pager_iv must be an AnimationDrawable, or this cast throws
            // ClassCastException.
            pagerAnimation = (AnimationDrawable) redPagerView.getBackground();
            pagerAnimation.start();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pagerAnimation.stop();
                    priceLayout.setVisibility(View.VISIBLE);
                    redPagerView.setVisibility(View.INVISIBLE);
                }
            }, 2000);
        } else {
            priceLayout.setVisibility(View.VISIBLE);
            redPagerView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 此方法用于将实体类数据绑定数据至页面
     * @param detail
     */
    private void bindDetail(RedPacketDetailBean detail) {
        // With no data only composing text is cleared, so the views keep their layout defaults.
        if (detail == null) {
            senderText.clearComposingText();
            amountText.clearComposingText();
            return;
        }
        avatarImage.setAvatar(detail.getFromUserPhoto(),detail.getMemberAuth());
        senderText.setText(detail.getFromUser() + getString(R.string.red_moneys));
        // The "0.00" fallback is used only for the type "1" amount set near the end of this
        // method.
        String total = !TextUtils.isEmpty(detail.getTotalPrice()) ? detail.getTotalPrice() : "0.00";
        if (!TextUtils.isEmpty(detail.getNote())) {
            greetingText.setText(detail.getNote());
        }

            //红包类型为个人红包(1)
        if (detail.getRedType().equals("1")) {
            //判断当前登陆用户是否为红包发送方
            if (detail.getFromUserId().equals(AppUtils.getLoginUserId(this))) {
                //如果是红包发送方则隐藏"个人红包"标识
                useText.setVisibility(View.INVISIBLE);
            } else {
                //如果是接受方则显示"个人红包"标识
                useText.setVisibility(View.VISIBLE);
            }
            //红包类型为拼手气红包
        } else {
            // For non-"1" types an empty own share hides the amount and the use label, yet the
            // per-receiver lookup below still runs.
            if (TextUtils.isEmpty(detail.getOwnMoney())) {
                amountText.setVisibility(View.GONE);
                useText.setVisibility(View.GONE);
            } else {
                useText.setVisibility(View.VISIBLE);
            }

        }
            //红包领取状态为未领完
        if (detail.getTakeStatus().equals("0")) {
            // For TakeStatus "0" the status line depends on type: type "2" shows the number of
            // receivers over the total count, e.g. 3 receivers of 10 give "3/10". Types other than
            // "1" and "2" leave the text unchanged. When the sender is not the current user,
            // showLoadingState runs again.
            if (detail.getRedType().equals("1")) {
                statusText.setText(getString(R.string.red_packet_amount) + " " + AppUtils.getCoinSymbol(detail.getCoinType()) + detail.getTotalPrice() + " " + getString(R.string.wait_receive_dollar));
            }
            if (detail.getRedType().equals("2")) {
                //显示红包份数，总个数，总金额，用户手气(如果有)
                statusText.setText(getString(R.string.still_available) + " " + detail.getRedUser().size() + "/" + detail.getTotalNum() + getString(R.string.count_unit) + "，" + getString(R.string.count_all) + AppUtils.getCoinSymbol(detail.getCoinType()) + detail.getTotalPrice());
            }
            //如果红包发送方不是当前用户
            if (!detail.getFromUserId().equals(AppUtils.getUserId())) {
                //显示正在接收动画
                showLoadingState();
            }
            //红包领取状态为刚好领完
        } else if (detail.getTakeStatus().equals("1")) {
            // Statuses "1" and "2" produce the same text.
            statusText.setText(getString(R.string.fully_distributed) + ". " + getString(R.string.count_all) + AppUtils.getCoinSymbol(detail.getCoinType()) + detail.getTotalPrice());
            //红包领取状态为被抢完
        } else if (detail.getTakeStatus().equals("2")) {
            statusText.setText(getString(R.string.fully_distributed) + ". " + getString(R.string.count_all) + AppUtils.getCoinSymbol(detail.getCoinType()) + detail.getTotalPrice());
            //红包领取状态为超时
        } else {
            // Every other TakeStatus value shows the expired text and hides the use label.
            statusText.setText(getString(R.string.packet_expired) + ". " + getString(R.string.count_all) + AppUtils.getCoinSymbol(detail.getCoinType()) + detail.getTotalPrice());
            useText.setVisibility(View.INVISIBLE);
        }
        // The adapter receives the receiver list and the coin type, which it uses when rendering
        // each row.
        detailAdapter = new RedPacketUserAdapter(this, detail.getRedUser(), detail.getCoinType());
        //将adapter与ListView绑定
        detailList.setAdapter(detailAdapter);
        //如果红包类型为固定金额(1)
        if (detail.getRedType().equals("1")) {
            //显示总价
            amountText.setText(AppUtils.getCoinSymbol(detail.getCoinType()) + MoneyUtils.formatMoney(total));
            //如果是拼手气红包(2)
        } else {
            //1.首先获取redUser的List
            List<RedUserBean> redUsers = detail.getRedUser();
            // Only the first receiver whose ID equals the current user's ID sets the amount; with
            // no match the amount text keeps whatever it already held.
            if (redUsers.size() != 0) {
                //2.然后将所有的接收者Id同用户Id进行对比，来求得领取金额
                for (int i = 0; i < redUsers.size(); i++) {
                    RedUserBean redUser = redUsers.get(i);
                    //拿出符合的数据
                    if (redUser.getToUserId().equals(AppUtils.getCurrentUserId())) {
                        amountText.setText(AppUtils.getCoinSymbol(detail.getCoinType()) + MoneyUtils.formatMoney(redUser.getMoney()));
                        break;
                    }
                }
            }
        }
    }


    /**
     * 布局初始化
     */
    private void initView() {

        // The layout is set directly here, and the back action comes from the title bar inside
        // that layout.
        setContentView(R.layout.rp_fragment_red_packet_detail);
        titleBar = (RPTitleBar) findViewById(R.id.title_bar);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //标题栏右边显示
        titleBar.setSubTitleVisibility(View.VISIBLE);
        titleBar.setSubTitle(getString(R.string.subtitle_content));
        //动画部分
        avatarImage = (YBAvatarImage) findViewById(R.id.iv_avatar);
        priceLayout = (ViewGroup) findViewById(R.id.price_ll);
        redPagerView = findViewById(R.id.red_pager_iv);
        //红包信息
        amountText = (TextView) findViewById(R.id.tv_money_amount);
        senderText = (TextView) findViewById(R.id.tv_money_sender);
        greetingText = (TextView) findViewById(R.id.tv_greeting);
        statusText = (TextView) findViewById(R.id.tv_money_status);
        useText = (TextView) findViewById(R.id.tv_money_use);
        // The use label starts hidden until bindDetail decides whether to show it.
        useText.setVisibility(View.INVISIBLE);
        LinearLayout statusLayout = (LinearLayout) findViewById(R.id.status_layout);

        detailList = (ListView) findViewById(R.id.rp_details_list);
        detailList.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取从列表传来的状态码以及RedId(redId用来获取数据)
        Intent intent = getIntent();
        redId = intent.getStringExtra("redId");
        status = intent.getIntExtra("status", 0);
        // Views are bound before showLoadingState touches priceLayout, and the request runs last.
        initView();
        showLoadingState();
        requestDetail();

    }


}
