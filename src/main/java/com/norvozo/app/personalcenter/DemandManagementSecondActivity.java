/*
 * Shows one posted demand (image, title, price and unit from the launching Intent) with the list
 * of people who applied to it, and lets the owner pick an applicant to create an order. On
 * creation, loadApplicants posts the user and task id and appends the returned applicants to
 * applyList, which backs the list adapter. Clicking an applicant row opens that user's profile.
 * The adapter's item callback instead runs createOrder, which on success hands the order to
 * BuySkillQueryActivity through startBuySkillQuery. When that screen returns with request code
 * 1010, this activity finishes too.
 */
package com.norvozo.app.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.activitys.BuySkillQueryActivity;
import com.norvozo.app.activitys.JobPageActivity;
import com.norvozo.app.adapter.ApplicantListAdapter;
import com.norvozo.app.beans.TaskApplyBean;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.http.net.RequestParams;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.LoadingDialogUtil;
import com.norvozo.app.widget.ItemClickListener3;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own title-bar and detail-link clicks via onClick, while list clicks use separate
 * listeners set in initView.
 */
public class DemandManagementSecondActivity extends BaseActivity implements View.OnClickListener {
    private TextView personView, titleView, priceView, uniteView;
    private ImageView imageBg;
    /**
     * Filled once from the Intent extras in initView and reused later when building the order
     * Intent and the detail Intent.
     */
    private String imageUrl, title, price, unite, taskId, coinType;

    private ListView listView;
    /**
     * Shared with the adapter, which receives this same list object. loadApplicants only appends
     * to it, and the row click handler indexes it by position, so its order must match what the
     * adapter shows.
     */
    private List<TaskApplyBean> applyList = new ArrayList<>();
    private ApplicantListAdapter adapter;

    private TextView viewDetailView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * The content layout must be set before any findViewById call below, and the adapter must be
     * attached before loadApplicants so its notifyDataSetChanged calls have a target.
     */
    private void initView() {
        setContentLayout(R.layout.activity_demandsecond_managent);
        setTitleText(getString(R.string.my_needs));
        getLeft().setOnClickListener(this);
        getLeft().setTextSize(17.0F);
        getRight().setHeight(20);
        getRight().setWidth(25);
        getRight().setPadding(10, 5, 25, 5);
        getRight().setOnClickListener(this);
        hideRight();

        imageUrl = getIntent().getExtras().getString("ImageURL");
        title = getIntent().getExtras().getString("Title");
        String personcount = getIntent().getExtras().getString("PersonCount");
        price = getIntent().getExtras().getString("Price");
        unite = getIntent().getExtras().getString("Unite");
        taskId = getIntent().getExtras().getString("TaskId");
        coinType = getIntent().getExtras().getString("coinType");

        listView = (ListView) findViewById(R.id.listview);
        titleView = (TextView) findViewById(R.id.tv_title);
        personView = (TextView) findViewById(R.id.person);
        priceView = (TextView) findViewById(R.id.tv_price);
        uniteView = (TextView) findViewById(R.id.tv_unite);
        imageBg = (ImageView) findViewById(R.id.DemandManageImage_bg);
        ImageLoader.getInstance().displayImage(imageUrl, imageBg);

        viewDetailView = (TextView) findViewById(R.id.tv_view_detail);
        viewDetailView.setOnClickListener(this);

        titleView.setText("" + title);
        // Only a coinType of exactly "2" uses the dollar mark string. Any other value, or none,
        // uses the yuan sign: for example coinType "1" with price "30" shows "¥30".
        if (!TextUtils.isEmpty(coinType) && coinType.equals("2")) {
            priceView.setText(mContext.getString(R.string.dollar_mark) + price);
        } else {
            priceView.setText("¥" + price);
        }
        // An empty or missing unit hides the unit view. Otherwise it is shown with a leading
        // slash, so unite "day" displays "/day" after the price.
        if (TextUtils.isEmpty(unite)) {
            uniteView.setVisibility(View.GONE);
        } else {
            uniteView.setText("/" + unite);
            uniteView.setVisibility(View.VISIBLE);
        }

        adapter = new ApplicantListAdapter(applyList, this, listView);
        // The adapter's own item callback (for example a button inside a row) starts an order for
        // that applicant, separate from the whole-row click set below.
        adapter.setItemClickListener(new ItemClickListener3<TaskApplyBean>() {
            @Override
            public void onItemClick(View v, TaskApplyBean data, int pos) {
                createOrder(data);
            }
        });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position comes from the ListView and is used directly on applyList, relying
                // on the adapter showing applyList in the same order.
                AppUtils.openUserInfo(DemandManagementSecondActivity.this, applyList.get(position).getMemId());
            }
        });
        LinearLayout emptyView = (LinearLayout) findViewById(R.id.empty);
        // The ListView shows this view in place of the rows while the adapter reports no items, so
        // the screen shows it until loadApplicants adds data.
        listView.setEmptyView(emptyView);
        loadApplicants();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1010 is the request code used in startBuySkillQuery. Any result code from the order
        // screen, including cancel, closes this screen as well.
        if (requestCode == 1010) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                // Backing out through the title bar reports RESULT_OK to whichever activity
                // started this one.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_view_detail:
                Intent intent = new Intent(this, JobPageActivity.class);
                intent.putExtra("id", taskId);
                // Opens the task's detail page with type "2" for this demand's task id.
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
        }
    }

    /**
     * Called only from createOrder's success branch. It hides the loading dialog that createOrder
     * showed before opening the order screen. The four flags are static fields, so the values set
     * here stay in place for any later use of BuySkillQueryActivity until something changes them.
     */
    private void startBuySkillQuery(TaskApplyBean data, String orderNo, String createTime, String payPrice) {
        LoadingDialogUtil.hide();

        Intent intent = new Intent(this, BuySkillQueryActivity.class);
        BuySkillQueryActivity.isPartTypeOne = false;
        BuySkillQueryActivity.isPartTypeTwo = true;
        BuySkillQueryActivity.isPartTypeThree = false;
        BuySkillQueryActivity.topStateVisible = false;
        intent.putExtra("orderno", orderNo);               //订单号
        intent.putExtra("price", payPrice);
        intent.putExtra("parttype", "2");              //分类
        intent.putExtra("image", imageUrl);          //形象图片
        // Both the price and lastpay extras carry the server's PayPrice, not the demand's listed
        // price.
        intent.putExtra("lastpay", payPrice);
        intent.putExtra("title", title);
        intent.putExtra("remark", "");
        intent.putExtra("mStrName", data.getContact());
        intent.putExtra("mStrPhone", data.getPhone());
        intent.putExtra("count", "");
        // The applicant's apply id is sent under the SkillId key.
        intent.putExtra("SkillId", data.getApplyId());
        intent.putExtra("PartType", "2");
        intent.putExtra("coinType", coinType);
        startActivityForResult(intent, 1010);
    }

    /**
     * Posts UserId and ApplyId to create an order for the chosen applicant. A loading dialog is
     * shown first. A success code passes on to startBuySkillQuery, which hides it, and both the
     * error-code branch and the network-error listener hide it themselves.
     */
    private void createOrder(TaskApplyBean data) {
        Map<String, String> params = new HashMap<>();
        params.put("UserId", AppUtils.getUserId());
        params.put("ApplyId", data.getApplyId());
        LoadingDialogUtil.show(this);
        JsonObjectPostRequest jsonObjectPostRequest = new JsonObjectPostRequest(ApiUrls.createOrderUrl,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        JSONObject dataJson;
                        try {
                            // This endpoint's reply uses capitalised keys: "Code", "Data" and
                            // "Msg". Only the string "1" counts as success, and any other code
                            // shows the server's Msg in a long toast.
                            if (response.getString("Code").equals("1")) {
                                dataJson = response.optJSONObject("Data");
                                String orderno = dataJson.optString("OrderNO");
                                String CreatTime = dataJson.optString("CreatTime");
                                String PayPrice = dataJson.optString("PayPrice");
                                startBuySkillQuery(data, orderno, CreatTime, PayPrice);
                            } else {
                                LoadingDialogUtil.hide();
                                Toast.makeText(mContext, response.getString("Msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoadingDialogUtil.hide();
                Toast.makeText(mContext, error.toString(), Toast.LENGTH_LONG).show();
            }
        }, params);
        // A 15000 ms timeout with 0 retries and a 1.0 backoff multiplier means exactly one
        // attempt, so a slow server leads to the error toast instead of a repeated order request.
        jsonObjectPostRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0F));
        mRequestQueue.add(jsonObjectPostRequest);
    }

    /**
     * Fetches the applicants for taskId. Unlike createOrder, this reply is read with lowercase
     * keys "code", "data" and "msg". The data array is turned into TaskApplyBean objects with
     * Gson, and the TypeToken gives Gson the generic list type.
     */
    private void loadApplicants() {
        JsonObjectPostRequest jsonObjectPostRequest = new JsonObjectPostRequest(ApiUrls.applicantListUrl,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        try {
                            String code = jsonObject.getString("code");
                            if (code.equals("1")) {
                                Gson gson = new Gson();
                                List<TaskApplyBean> tMDs = gson.fromJson(jsonObject.getJSONArray("data").toString(), new TypeToken<List<TaskApplyBean>>() {
                                }.getType());
                                // Appends to the existing list rather than replacing it, so each
                                // call adds its results after any rows already present.
                                applyList.addAll(tMDs);
                                // With no applicants the empty view is attached again and the
                                // count header is left unchanged. Otherwise the header shows the
                                // applicant label followed by the count, for example three
                                // applicants give the label plus "(3)".
                                if (applyList.size() == 0) {
                                    LinearLayout emptyView = (LinearLayout) findViewById(R.id.empty);
                                    listView.setEmptyView(emptyView);
                                } else {
                                    personView.setText(getString(R.string.applicant) + "(" + applyList.size() + ")");
                                    adapter.notifyDataSetChanged();
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(DemandManagementSecondActivity.this, jsonObject.getString("msg").toString(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network failure here is only logged. No toast is shown, and the list stays
                // empty, with the empty view visible.
                volleyError.printStackTrace();
            }
        }, RequestParams.build(AppUtils.getUserId(), taskId));

        jsonObjectPostRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0F));
        mRequestQueue.add(jsonObjectPostRequest);
    }
}
