/*
 * Shows the user's point score above a paged list of point records, 10 per page, with
 * pull-to-refresh and load-more. The list and the score are fetched by separate requests that
 * onCreate starts after initView has built the views and adapter. noMoreData and pageNumber decide
 * whether a load-more sends a request. Returning from the exchange screen reloads both the score
 * and the list. The voucher and exchange entries appear only when the "yuanOrDollar" extra equals
 * "1".
 */
package com.norvozo.app.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.Enum.WebTypeEnum;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.activitys.HomeEventPlanActivity;
import com.norvozo.app.adapter.PointsAdapter;
import com.norvozo.app.beans.PointsBean;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.http.net.RequestParams;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MyPointsActivity extends BaseActivity implements View.OnClickListener {
    private XRecyclerView pointsListView;
    private TextView scoreView;

    private PointsAdapter pointsAdapter;
    /**
     * Shared with PointsAdapter; a refresh clears it and a load-more adds to it.
     */
    private List<PointsBean> pointsItems = new ArrayList<PointsBean>();
    private int pageNumber = 1;
    /**
     * Sent as the page size; the "fewer than 10" check in loadPoints uses the literal 10, which
     * matches this value.
     */
    private int pageSize = 10;
    /**
     * Becomes true once a page returns fewer than 10 rows; only reloadPoints sets it back to
     * false.
     */
    private boolean noMoreData;
    /**
     * Last score read by loadScore, null until the first successful response.
     */
    private String score;

    @Override
    public void initListener() {

    }

    /**
     * Reads lowercase "code" and "data" keys, unlike the capitalised keys read in loadPoints, and
     * converts Score with toString. Exceptions and network errors are swallowed, so the view keeps
     * its old text.
     */
    private void loadScore() {

        final Request<JSONObject> request = new JsonObjectPostRequest(ApiUrls.USER_SCORE_URL, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                try {
                    if (object.getString("code").equals("1")) {
                        score = object.getJSONObject("data").get("Score").toString();
                        scoreView.setText(score);
                    }
                } catch (Exception e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, RequestParams.byUserId(AppUtils.getUserId()));
        request.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 0, 1.0f));
        mRequestQueue.add(request);

    }

    /**
     * Resets both the page and the end flag before reloading, so after a refresh load-more can
     * request pages again.
     */
    public void reloadPoints() {
        pageNumber = 1;
        noMoreData = false;
        loadPoints(false);
    }

    /**
     * The page number goes up before the request. For example, after page 2 arrives with 10 rows,
     * the next call asks for page 3. Once the end is reached, it only stops the indicator and
     * shows a toast.
     */
    public void loadNextPage() {
        if (noMoreData == false) {
            pageNumber++;
            loadPoints(true);
        } else {
            pointsListView.loadMoreComplete();
            Toast.makeText(getActivity(), getString(R.string.no_more_data), Toast.LENGTH_SHORT).show();
        }
    }

    public void loadPoints(final boolean isLoadMore) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("UserId", AppUtils.getUserId());
        map.put("Page", AppUtils.getPageParam(pageNumber, pageSize));

        Request<JSONObject> request = new JsonObjectPostRequest(ApiUrls.POINTS_RECORD_URL, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject json) {
                try {
                    if (json.getString("Code").equals("1")) {
                        Gson gson = new Gson();
                        List<PointsBean> items = gson.fromJson(json.getJSONArray("Data").toString(),
                                new TypeToken<List<PointsBean>>() {
                                }.getType());
                        // For example, 4 rows set the flag and exactly 10 leave it unchanged. A
                        // null list leaves it unchanged too, but then addAll throws and the catch
                        // block runs.
                        if (items != null && items.size() < 10) {
                            noMoreData = true;
                        }
						if (!isLoadMore) {
							pointsItems.clear();
                            pointsListView.refreshComplete();
						} else {
							pointsListView.loadMoreComplete();
						}
                        pointsItems.addAll(items);

                        // initView always creates the adapter, so normally the else branch runs
                        // and hands back the same list before notifying.
                        if (pointsAdapter == null) {
                            pointsAdapter = new PointsAdapter(pointsItems, MyPointsActivity.this, pointsListView);
                            pointsListView.setAdapter(pointsAdapter);
                        } else {
                            pointsAdapter.setItems(pointsItems);
                            pointsAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // On an exception, a refresh empties the list on screen, while a load-more
                    // only stops its indicator.
                    if (!isLoadMore) {
                        pointsItems.clear();
                        pointsAdapter.notifyDataSetChanged();
                        pointsListView.refreshComplete();
                    } else {
                        pointsListView.loadMoreComplete();
                    }

                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isLoadMore) {
                    pointsItems.clear();
                    pointsAdapter.notifyDataSetChanged();
                    pointsListView.refreshComplete();
                } else {
                    // A failed load-more undoes the increment from loadNextPage, so the next
                    // attempt asks for the same page again.
                    pageNumber--;
                    pointsListView.loadMoreComplete();
                }
            }
        }, map);
        // 15-second timeout with no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        mRequestQueue.add(request);
    }

    public void initView() {
        getLeft().setOnClickListener(this);// 返回
        setTitleText(getString(R.string.my_credit));
        setRightText(getString(R.string.credits_rules));
        getRight().setOnClickListener(this);
        getRight().setTextColor(getResources().getColor(R.color.black));
        findViewById(R.id.rl_point_change).setOnClickListener(this);
        TextView textView = (TextView) findViewById(R.id.tv_pointnum);
        findViewById(R.id.my_voucher).setOnClickListener(this);
        pointsListView = (XRecyclerView) findViewById(R.id.myListView);

        scoreView = (TextView) findViewById(R.id.tv_point);

        // Only the value "1" keeps the voucher and exchange entries visible; any other value hides
        // both.
        String yuanOrDollar = getIntent().getStringExtra("yuanOrDollar");
        if (!yuanOrDollar.equals("1")) {
            findViewById(R.id.my_voucher).setVisibility(View.GONE);
            findViewById(R.id.rl_point_change).setVisibility(View.GONE);
        }

        pointsListView.setLayoutManager(new LinearLayoutManager(this));
        pointsListView.addOnScrollListener(new RecyclerView.OnScrollListener() { // 处理滑动的监听事件

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://松手或无状态
                        ImageLoader.getInstance().resume();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://慢慢滑动
                        ImageLoader.getInstance().pause();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING://急速滑动
                        ImageLoader.getInstance().pause();
                        break;
                    default:
                        break;
                }
            }
        });
        pointsListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                reloadPoints();
            }

            @Override
            public void onLoadMore() {

                loadNextPage();

            }
        });

        // Created here with the shared list, so the first response from loadPoints finds a
        // non-null adapter.
        pointsAdapter = new PointsAdapter(pointsItems, MyPointsActivity.this, pointsListView);
        pointsListView.setAdapter(pointsAdapter);
    }

    public void setData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.rl_point_change: // 积分兑换
                Intent intent = new Intent(MyPointsActivity.this,
                        PointsExchangeActivity.class);
                // Request code 0 is what onActivityResult checks before refreshing.
                startActivityForResult(intent, 0);// 返回刷新数据
                break;
            case R.id.right_tv:
                // Opens the web page selected by WEB_TYPE_ENUM_5.
                HomeEventPlanActivity.newInstance(this, WebTypeEnum.WEB_TYPE_ENUM_5.getWebType());

                break;
            case R.id.my_voucher:// 我的卡券
                Intent intent2 = new Intent(MyPointsActivity.this, SecuritiesActivity.class);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * Runs for request code 0 with result code 0, which is the value of Activity.RESULT_CANCELED.
     * It reads the returned bundle, then refreshes both the score and the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 结果码
        int rec = 0;
        Bundle bundle2;
        // 判断兑换结果
        if (requestCode == 0 && resultCode == rec) {
            // Reads the "bundle2" bundle from the returned intent and the "strResult" string
            // inside it.
            bundle2 = data.getBundleExtra("bundle2");
            String exchangeResult = bundle2.getString("strResult");
            // Shows the score from the last loadScore call, then fetches it again.
            scoreView.setText(score);
            loadScore();
            // Starts again from page 1 and replaces the list with it.
            reloadPoints();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * initView runs first so the adapter and views exist before any response. The list and score
     * requests are then queued together and may finish in either order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_myponts);
        initView();
        initListener();
        setData();
        loadPoints(false);
        loadScore();
    }
}
