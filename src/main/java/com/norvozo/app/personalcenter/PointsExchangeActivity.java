/*
 * Shows the items that can be exchanged for points together with the member's current points.
 * onCreate starts the list and score requests side by side; whichever completes,
 * refreshAdapterScore hands the parsed score to the adapter once both exist, so the arrival order
 * does not matter. Tapping an item reloads the score. Leaving by the back button or key finishes
 * with RESULT_CANCELED and a bundle holding the last score string.
 */
package com.norvozo.app.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.adapter.PointsExchangeAdapter;
import com.norvozo.app.beans.PointExhangeBean;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.http.net.RequestParams;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.widget.ItemClickListener3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PointsExchangeActivity extends BaseActivity implements View.OnClickListener {

    private TextView scoreView;
    private ListView pointsListView;
    private PointsExchangeAdapter pointsAdapter;
    private List<PointExhangeBean> pointsList = new ArrayList<PointExhangeBean>();
    /**
     * Never changed here, so only the first page is requested, with 10 as the page size argument.
     */
    private int pageNumber = 1;

    // 积分数量
    private String currentScore = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.point_exchange_activity);
        initView();
        loadPointsList();
        loadScore();
    }

    /**
     * 获取当前积分
     */
    private void loadScore() {
        Request<JSONObject> myReq = new JsonObjectPostRequest(ApiUrls.MEMBER_SCORE,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The score response is read with lowercase code and data keys, unlike
                            // the list response, which uses Code and Data.
                            String code = response.getString("code");
                            if (code.equals("1")) {
                                JSONObject data = response.getJSONObject("data");
                                // Score is taken with toString whatever its JSON type, so a number
                                // 150 becomes "150" for display and later parsing.
                                currentScore = data.get("Score").toString();
                                scoreView.setText(currentScore
                                        + getString(R.string.points));
                                // Pushes the new score into the adapter if the list has already
                                // arrived; otherwise loadPointsList applies it later.
                                refreshAdapterScore();
                            }

                        } catch (Exception e) {
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }

        }, RequestParams.buildUserIdParams(
                AppUtils.getUserId()));
        // 15 second timeout and no retries, like the list request.
        myReq.setRetryPolicy(new DefaultRetryPolicy(
                15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //将请求加入全局队列中
        mRequestQueue.add(myReq);
    }

    private void refreshAdapterScore() {
        // An empty or non-integer score gives the adapter 0: "150" becomes 150, while "12.5"
        // throws a NumberFormatException and yields 0. With no adapter yet nothing happens.
        if (!TextUtils.isEmpty(currentScore)) {
            try {
                int score = Integer.valueOf(currentScore);
                if (pointsAdapter != null) {
                    pointsAdapter.setScore(score);
                }
            } catch (Exception e) {
                if (pointsAdapter != null) {
                    pointsAdapter.setScore(0);
                }
            }
        } else {
            if (pointsAdapter != null) {
                pointsAdapter.setScore(0);
            }
        }
    }

    /**
     * 请求积分列表
     */
    public void loadPointsList() {

        HashMap<String, String> params = new HashMap<>();
        // Model.Page 分页检索    1 2 3
        params.put("Page", AppUtils.buildPagingParam(pageNumber, 10));

        Request<JSONObject> myReq = new JsonObjectPostRequest(ApiUrls.POINTS_EXCHANGE_LIST,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Each successful load builds a new adapter from the returned list,
                            // replacing any previous one.
                            if (response.getString("Code").equals("1")) {
                                pointsList = new Gson().fromJson(response.getJSONArray("Data").toString(),
                                        new TypeToken<List<PointExhangeBean>>() {
                                        }.getType());

                                pointsAdapter = new PointsExchangeAdapter(pointsList, PointsExchangeActivity.this);
                                // Applies a score that may have arrived before the list.
                                refreshAdapterScore();
                                // Any item click reloads the score, so the displayed points and
                                // the adapter's score follow a completed exchange.
                                pointsAdapter.setOnItemClickListener(new ItemClickListener3() {

                                    @Override
                                    public void onItemClick(View v, Object object, int position) {
                                        // 刷新一次 积分
                                        loadScore();
                                    }
                                });
                                pointsListView.setAdapter(pointsAdapter);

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
        myReq.setRetryPolicy(new DefaultRetryPolicy(
                15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //将请求加入全局队列中
        mRequestQueue.add(myReq);
    }

    public void initView() {
        getLeft().setOnClickListener(this);
        setTitleText(getString(R.string.credits_exchange));
        scoreView = (TextView) findViewById(R.id.tv_current_points);
        pointsListView = (ListView) findViewById(R.id.myListView);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.left_tv: // 返回


                Intent intent = new Intent();
                Bundle b = new Bundle();
                b.putString("strResult", currentScore);
                intent.putExtra("bundle2", b);
                // Uses RESULT_CANCELED even though the score is attached, so the caller has to
                // read the bundle2 extra rather than rely on the result code.
                this.setResult(RESULT_CANCELED, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with the same result as the back button and returns false.
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putString("strResult", currentScore);
        intent.putExtra("bundle2", b);
        this.setResult(RESULT_CANCELED, intent);
        finish();
        // Returning false after finish() leaves the key unconsumed by this method.
        return false;
    }
}
