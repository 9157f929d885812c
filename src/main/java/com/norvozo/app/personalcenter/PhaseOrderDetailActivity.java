/*
 * Shows the detail of a staged order and lets the viewer either edit it or activate it for
 * payment. onCreate sets the layout, then initView wires the views and picks the detail endpoint
 * and id from the launching intent, with "madeId" taking precedence over "orderId".
 * loadOrderDetail then posts a request and fills the views from the parsed reply. The parsed
 * orderDetail is shared state: the edit button hands it to SendOrderEditActivity, and the submit
 * button calls activatePreOrder, whose success handler merges it with the activation reply into a
 * BuySkillQueryActivity launch and closes this screen.
 */
package com.norvozo.app.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.activitys.BuySkillQueryActivity;
import com.norvozo.app.activitys.SendOrderEditActivity;
import com.norvozo.app.adapter.PhaseStageAdapter;
import com.norvozo.app.beans.ActivatePreOrderBean;
import com.norvozo.app.beans.PhaseOrderDetailBean;
import com.norvozo.app.beans.SkillStageBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.http.net.ApiService;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.PhoneUtils;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Handles its own clicks: the title bar's left view, the edit button and the submit button are all
 * routed through onClick by view id.
 */
public class PhaseOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView tripTimeText;
    private TextView addressText;
    private TextView destinationText;
    private TextView countPriceText;
    private XRecyclerView recyclerView;
    private PhaseStageAdapter adapter;
    /**
     * This exact list instance is given to the adapter in initView, and loadOrderDetail appends to
     * it before notifying the adapter, so replacing it with a new list would detach it from what
     * the RecyclerView shows.
     */
    private List<SkillStageBean> stageList = new ArrayList<>();
    /**
     * Null until loadOrderDetail's success handler parses the reply; the edit and activate paths
     * both read it after that.
     */
    private PhaseOrderDetailBean orderDetail;
    private TextView serviceContentText;
    private LinearLayout stageRemarkLayout;
    private TextView stageRemarkText;
    private RelativeLayout bottomButtonLayout;
    private TextView finishView;

    /**
     * Set in initView: the made-order detail URL when a "madeId" extra is present, otherwise the
     * order detail URL when an "orderId" extra is present; with neither extra, this and orderId
     * stay null.
     */
    private String requestUrl;
    /**
     * Holds whichever id extra was chosen, and both requests send it back under the matching key.
     */
    private String orderId;


    //编辑授权订单
    private TextView editorButton;
    /**
     * Filled only on the madeId path, and forwarded to the edit screen as "toChatPhone".
     */
    private String buyerPhone;


    private TextView submitButton;
    private TextView orderTitleText;
    /***
     * 激活预订单
     */
    private void activatePreOrder() {
        // The inherited field holds BaseActivity's shared queue; one is built only if missing.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this);
        }
        Map<String, String> params = new HashMap<>();
        params.put("UserId", AppUtils.getUserId());
        // Uses the same precedence as initView, so a launch carrying both extras sends only
        // madeId.
        if(getIntent().hasExtra("madeId")){
            params.put("madeId",orderId);
        }else{
            params.put("orderId",orderId);
        }
        Request<JSONObject> jsonObjectRequest = new JsonObjectPostRequest(ApiUrls.activatePreOrderUrl, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // Only code "1" counts as success, and any other code shows the server's "Msg"
                    // text. A missing key or a malformed body throws, and the catch below only
                    // logs it, so the user sees nothing.
                    if(response.getString("code").equals("1")){
                        Gson gson=new Gson();
                        ActivatePreOrderBean activatePreOrderBean = gson.fromJson(response.getJSONObject("data").toString(),new TypeToken<ActivatePreOrderBean>(){}.getType());
                        UserInfoBean userInfoBean = UserDataManager.Companion.getInstance().getUserInfo2();
                        // The purchase screen receives count "1" and the full price as both price
                        // and lastpay. The order number, cover image and skill id come from this
                        // activation reply, while the service, stage, price text and trip fields
                        // come from the orderDetail loaded earlier.
                        Intent intent=new Intent(mContext,BuySkillQueryActivity.class);
                        intent.putExtra("parttype", "1");
                        intent.putExtra("title", orderDetail.getServiceContent());
                        intent.putExtra("mStrName", userInfoBean.getNickname());
                        intent.putExtra("mStrPhone", PhoneUtils.formatPhone(userInfoBean.getPhone()));
                        intent.putExtra("count", "1");
                        intent.putExtra("price",orderDetail.getPrice());
                        intent.putExtra("lastpay", orderDetail.getPrice());
                        intent.putExtra("orderno",activatePreOrderBean.getOrderNo());
                        intent.putExtra("stageValue", (Serializable) orderDetail.getStageList());
                        intent.putExtra("image",activatePreOrderBean.getSkillCoverImg());
                        intent.putExtra("SkillId",activatePreOrderBean.getSkillId());
                        intent.putExtra("priceStr",orderDetail.getPriceStr());
                        intent.putExtra("tripTime",orderDetail.getStartTime());
                        intent.putExtra("tripAddress",orderDetail.getStartPoint());
                        intent.putExtra("Destination",orderDetail.getDestination());
                        startActivity(intent);
                        // Finishing here removes this screen from the back stack, so leaving the
                        // purchase screen does not return to a stale pre-order.
                        finish();

                    }else{
                        Toast.makeText(PhaseOrderDetailActivity.this, response.getString("Msg"), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception em) {
                    em.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                Toast.makeText(PhaseOrderDetailActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }, params);
        // A 15000 ms timeout with zero retries and a 1.0 backoff means one attempt only; after 15
        // seconds the error listener shows the network toast.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                1.0f));
        mRequestQueue.add(jsonObjectRequest);
    }

    private void loadOrderDetail() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this);
        }
        ApiService.init(this);
        Map<String, String> params = new HashMap<>();
        params.put("UserId", AppUtils.getUserId());
        if(getIntent().hasExtra("madeId")){
            //编辑授权订单
            params.put("madeId",orderId);
        }else{
            params.put("orderId", orderId);
        }
        Request<JSONObject> jsonObjectRequest = new JsonObjectPostRequest(requestUrl, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    if(response.getString("code").equals("1")){
                        Gson gson=new Gson();
                        orderDetail = gson.fromJson(response.getJSONObject("data").toString(),new TypeToken<PhaseOrderDetailBean>(){}.getType());
                        // If the reply has no stage list, this throws and the catch skips every
                        // view update below, leaving the screen empty.
                        orderDetail.getStageList().size();
                        // Appends rather than replaces; loadOrderDetail is called once from
                        // onCreate, so the list starts empty.
                        stageList.addAll(orderDetail.getStageList());
                        adapter.notifyDataSetChanged();
                        countPriceText.setText("¥"+orderDetail.getPriceStr());
                        serviceContentText.setText(orderDetail.getServiceRemark());
                        orderTitleText.setText(orderDetail.getServiceContent());
                        // For a single-phase order the stage list is hidden, and the remark block
                        // appears only when the supplementary remark is non-empty.
                        if(orderDetail.getType().equals("0")){
                            //不分阶段
                            recyclerView.setVisibility(View.GONE);
                            if(!StringUtils.isEmpty(orderDetail.getReplenishRemark())){
                                //有备注
                                stageRemarkLayout.setVisibility(View.VISIBLE);
                                stageRemarkText.setText(orderDetail.getReplenishRemark());
                            }
                        }
                        // Buttons are touched only while status is "0"; in any other status they
                        // keep whatever visibility the layout gives them.
                        if(orderDetail.getStatus().equals("0")){
                            if(orderDetail.getIsBuyer().equals("0")){
                                //被订方
                                if(getIntent().hasExtra("orderId")){
                                    editorButton.setVisibility(View.GONE);
                                }else{
                                    editorButton.setVisibility(View.VISIBLE);
                                }
                            }else{
                                //购买方
                                if(StringUtils.isEmpty(orderDetail.getPriceStr()) || orderDetail.getPriceStr().equals("价格待商定")){
                                    submitButton.setVisibility(View.GONE);
                                }else{
                                    submitButton.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // The travel section with start point, time and destination is revealed
                        // only when a start point is present.
                        if(!TextUtils.isEmpty(orderDetail.getStartPoint())){
                            findViewById(R.id.ll_travel).setVisibility(View.VISIBLE);
                            addressText.setText(orderDetail.getStartPoint());
                            tripTimeText.setText(orderDetail.getStartTime());
                            destinationText.setText(orderDetail.getDestination());
                        }
                        if(orderDetail.getStatus().equals("1")){

                        }
                        if(orderDetail.getStatus().equals("2")){

                        }

                    }else{
                        Toast.makeText(PhaseOrderDetailActivity.this, response.getString("Msg"), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception em) {
                    em.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                Toast.makeText(PhaseOrderDetailActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }, params);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                1.0f));
        mRequestQueue.add(jsonObjectRequest);
    }

    private void initView(){
        // The title bar's left and right views come from BaseActivity; the right one is sized and
        // padded, then hidden right away.
        getLeft().setOnClickListener(this);
        getRight().setOnClickListener(this);
        getLeft().setTextSize(17f);
        getRight().setHeight(20);
        getRight().setWidth(25);
        getRight().setPadding(10, 5, 25, 5);
        hideRight();
        setTitleText(getString(R.string.order_details));
        tripTimeText = findViewById(R.id.tv_trip_time);
        addressText = findViewById(R.id.tv_address);
        destinationText = findViewById(R.id.tv_destination);
        countPriceText = findViewById(R.id.tv_count_price);
        serviceContentText = findViewById(R.id.tv_service_content);
        recyclerView = findViewById(R.id.recycler_phase);
        bottomButtonLayout = findViewById(R.id.rl_bottom_button);
        stageRemarkLayout = findViewById(R.id.ll_stage_remark);
        stageRemarkText = findViewById(R.id.tv_stage_remark);
        finishView = findViewById(R.id.tv_yes_finish);
        submitButton = findViewById(R.id.tv_submit);
        editorButton = findViewById(R.id.tv_editor);
        orderTitleText = findViewById(R.id.order_title);

        submitButton.setOnClickListener(this);
        editorButton.setOnClickListener(this);
        // The adapter is built over the still-empty stageList and fills later through
        // notifyDataSetChanged in loadOrderDetail.
        adapter = new PhaseStageAdapter(this, stageList,"");
        recyclerView.setAdapter(adapter);
        // The list is display-only, so pull-to-refresh is disabled on the XRecyclerView.
        recyclerView.setPullRefreshEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Same precedence as the request parameters: madeId is checked first, and only that path
        // records buyerPhone.
        if(getIntent().hasExtra("madeId")){
            //编辑授权订单
            requestUrl = ApiUrls.madeOrderDetailUrl;
            orderId = getIntent().getStringExtra("madeId");
            buyerPhone = getIntent().getStringExtra("buyerPhone");
        }else if(getIntent().hasExtra("orderId")){
            requestUrl = ApiUrls.orderDetailUrl;
            orderId = getIntent().getStringExtra("orderId");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentLayout(R.layout.activity_phase_orderdetail);
        initView();
        // initView has to run first because it creates the adapter and sets requestUrl and
        // orderId, which this request relies on.
        loadOrderDetail();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_tv:
                    this.finish();
                break;
            case R.id.tv_editor:
                //授权订单编辑
                Intent sendIntent = new Intent(this, SendOrderEditActivity.class);
                sendIntent.putExtra("toChatPhone",buyerPhone);
                sendIntent.putExtra("editType",2);
                // The current id is stamped onto orderDetail before it is put in the extra, so the
                // edit screen, opened with editType 2, receives it inside the passed object.
                orderDetail.setMadeId(orderId);
                sendIntent.putExtra("orderDetail",orderDetail);
                startActivity(sendIntent);
                // This screen closes after opening the editor, so returning from the editor does
                // not show the old detail.
                finish();
            break;
            case R.id.tv_submit:
                //激活预订单
                activatePreOrder();
                break;
        }
    }
}
