/*
 * Shows the reward list for one dynamic post. initView reads the DynamicId extra and sends one
 * Volley request. On success the listener fills rewards and sends message 1 to the activity's own
 * handleMessage, which binds the list and hides the progress bar. A network error hides the bar
 * and shows a toast.
 */
package com.norvozo.app.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.adapter.RewardListAdapter;
import com.norvozo.app.beans.DynamicRewardListBean;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.tool.common.util.AppContext;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 动态 - 打赏列表
 */
public class DynamicRewardListActivity extends AppCompatActivity implements View.OnClickListener, Handler.Callback{

	private String dynamicId;

	private Handler handler;
	private ProgressBar loadingBar;			// 加载进度条
	private ListView rewardListView;
	private RewardListAdapter rewardAdapter;

	private RequestQueue requestQueue;
	/**
	 * The response listener fills this list, and the same list object is handed to each new
	 * adapter.
	 */
	private List<DynamicRewardListBean> rewards = new ArrayList<DynamicRewardListBean>();
	/**
	 * 获得打赏列表数据
	 */
	private void loadRewardList(final boolean shift) {
		requestQueue = HttpClient.getInstance(AppContext.getContext()).getRequestQueue();
		HashMap map = new HashMap();
		map.put("UserId", AppUtils.getToken());
		map.put("DynamicId", dynamicId);
		map.put("Page", AppUtils.formatPage(1, 1000));
		JsonObjectPostRequest jsObjRequest = new JsonObjectPostRequest(ApiUrls.DYNAMIC_REWARD_LIST, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				try {
					String string = "打赏列表====" + response.toString();

					// Code "1" marks success; any other code shows the server's Msg, and only
					// message 1 or a network error hides the progress bar.
					if (response.getString("Code").equals("1")) {
						Message msg = new Message();
						Gson gson = new Gson();
						Type type = new TypeToken<List<DynamicRewardListBean>>() {}.getType();
						List<DynamicRewardListBean> beanList = gson.fromJson(response.getJSONObject("Data").getJSONArray("RewardList").toString(), type);

						if (!shift) { // 如果是刷新 先清空list
							rewards.clear();
						}
						rewards.addAll(beanList); // 装满list
						msg.what = 1;
						msg.obj = response.getString("Msg");
						handler.sendMessage(msg);
					} else {
						Toast.makeText(DynamicRewardListActivity.this, response.getString("Msg"), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {
				String string = arg0.toString();
				loadingBar.setVisibility(View.GONE);
				Toast.makeText(DynamicRewardListActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
			}
		}, map);
		// A 15 s timeout with zero retries and a backoff multiplier of 1, so a slow request fails
		// once after 15 s.
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));

		requestQueue.add(jsObjRequest);
	}


	private void initView() {
		setContentView(R.layout.activity_dynamicrewardlist);
		View left_tv = findViewById(R.id.left_tv);
		left_tv.setOnClickListener(this);
		rewardListView = (ListView) findViewById(R.id.dynamic_reward_lv);

		Intent intent = getIntent();
		// Read before loadRewardList because the request sends it as DynamicId.
		dynamicId = intent.getStringExtra("DynamicId");

		loadingBar = (ProgressBar) findViewById(R.id.loading_pb);
		loadRewardList(false);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				rewardAdapter = new RewardListAdapter(rewards, this);
				rewardListView.setAdapter(rewardAdapter);
				loadingBar.setVisibility(View.GONE);
				break;
		}
		// Returning false lets the Handler also run its own handleMessage after this callback.
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_tv:
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The handler must exist before initView starts the request whose listener uses it.
		handler = new Handler(this);
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
