/*
 * Shows one member's following list, follower list or mutual-friend list, and lets the current
 * user follow or unfollow people from its rows. The "Fous" extra picks which list is shown.
 * onCreate builds the views and then calls initData, which sets the title and endpoint and calls
 * loadFans. Each response fills the shared fansItems list and posts message 100 or 997 to the
 * Handler, and handleMessage then updates the list on screen. A follow tap stores the row index in
 * selectedPosition before toggleFollow reads it.
 */
package com.norvozo.app.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.adapter.FansAdapter;
import com.norvozo.app.beans.MyFansbean;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.user.home.UserHomeActivity;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.widget.ItemClickListener3;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyFans extends BaseActivity implements View.OnClickListener, Handler.Callback, FansAdapter.OnFansItemClickListener {
	/**
	 * Endpoint set by initData from the "Fous" extra and used by loadFans; it stays empty if the
	 * extra is missing or is not "1", "2" or "3".
	 */
	String requestUrl = "";

	private XRecyclerView fansListView;
	private FansAdapter fansAdapter;
	private List<MyFansbean> fansItems;
	/**
	 * Holds only the most recently parsed page, which each successful load replaces before its
	 * rows are copied into fansItems.
	 */
	private List<MyFansbean> fetchedFans = new ArrayList<>();
	/**
	 * Index of the row whose follow button was tapped last; toggleFollow reads the row at this
	 * index to decide the Status to send.
	 */
	private int selectedPosition;
	private Handler messageHandler;
	private ProgressBar loadingBar;
	/**
	 * Member whose list is shown, from the "Memeber" extra; it stays empty when that extra is
	 * absent.
	 */
	private String memberId = "";
	/**
	 * Set after each successful load: true when the parsed page is null or has fewer than 10 rows.
	 */
	private boolean noMoreData;
	private int pageNumber = 1;
	private LinearLayout emptyView;

	/**
	 * Resets the page and reloads with isLoadMore false, so the response replaces the list instead
	 * of adding to it.
	 */
	public void refreshFans() {
		pageNumber = 1;
		loadFans(false);
	}

	// Paging is not used; the first request loads up to 100 entries.
	public void loadMoreFans() {
	}

	/**
	 * The title depends on whether the viewed member is the signed-in member: "1" gives a
	 * following title and "2" a fans title. "3" always gives the mutual-friends title.
	 */
	private void initData() {
		Intent intent = getIntent();
		if (intent.hasExtra("Memeber")) {
			memberId = getIntent().getStringExtra("Memeber");
			if (TextUtils.equals(intent.getStringExtra("Fous"), "1")) {
				if (TextUtils.equals(AppUtils.getMemberId(), memberId)) {
					setTitleText(getString(R.string.dynamic_indicator_item_my_following));

				} else {
					setTitleText(getString(R.string.ta_Following));
				}
				requestUrl = ApiUrls.FOLLOWING_LIST_URL;

			} else if (TextUtils.equals(intent.getStringExtra("Fous"), "2")) {
				if (TextUtils.equals(AppUtils.getMemberId(), memberId)) {
					setTitleText(getString(R.string.my_fans));

				} else {
					setTitleText(getString(R.string.ta_fans));
				}
				requestUrl = ApiUrls.FANS_LIST_URL;
			} else if (TextUtils.equals(intent.getStringExtra("Fous"), "3")) {
				setTitleText(getString(R.string.mutual_friends));
				requestUrl = ApiUrls.MUTUAL_FRIENDS_URL;

			}
		}

		// Runs whether or not an extra matched, so the first load starts as soon as the screen
		// opens.
		loadFans(false);
	}

	/**
	 * 关注、取消关注
	 */
	private void toggleFollow(String MemberId) {
		// Sends the opposite of the row's current flag. For example, a flag of "0" sends Status
		// "1", and on Code "1" the flag becomes "1" and the follow toast appears.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("UserId", AppUtils.getUserId());
		map.put("MemberId", MemberId);

		if (TextUtils.equals(fansItems.get(selectedPosition).getRequestingUserFavorited(), "0")) {
			map.put("Status", "1");
		} else {
			map.put("Status", "0");
		}
		final MyFansbean followItem = fansItems.get(selectedPosition);
		final Request<JSONObject> request = new JsonObjectPostRequest(ApiUrls.FOLLOW_URL, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject json) {
				try {
					if (TextUtils.equals(json.getString("Code"), "1")) {
						// The row is captured when the request is sent. The local flag is flipped
						// only when Code is "1".
						if (followItem.getRequestingUserFavorited().equals("0")) {
							followItem.RequestingUserFavorited = "1";
							Toast.makeText(MyFans.this, getString(R.string.focus_on_success), Toast.LENGTH_LONG).show();
							fansAdapter.notifyDataSetChanged();
						} else {
							followItem.RequestingUserFavorited = "0";
							Toast.makeText(MyFans.this, getString(R.string.unfollow_success), Toast.LENGTH_LONG).show();
							fansAdapter.notifyDataSetChanged();
						}
					} else {
						// Any Code other than "1" shows the server's own Msg text, and the row's
						// flag stays unchanged.
						Toast.makeText(MyFans.this, json.getString("Msg"), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
				Toast.makeText(MyFans.this, getString(R.string.net_fail), Toast.LENGTH_SHORT).show();
			}
		}, map);
		// 15-second timeout, zero retries and a backoff multiplier of 1.0, so each follow toggle
		// is sent exactly once.
		request.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 0, 1.0f));
		mRequestQueue.add(request);
	}

	private void loadFans(final boolean isLoadMore) {

		Map<String, String> params = new HashMap<String, String>();

		// The mutual list sends UserId and MemberId, and only when a user id is present. The other
		// two lists send the requesting user and the viewed member.
		if (TextUtils.equals(getIntent().getStringExtra("Fous"), "3")) {
			if (!TextUtils.isEmpty(AppUtils.getUserId())) {
				params.put("UserId", AppUtils.getUserId());
				params.put("MemberId", memberId);
			}
		} else {
			// When the viewed member is the signed-in member, ViewedMemberId comes from
			// AppUtils.getMemberId(), which in this branch equals memberId.
			if (TextUtils.equals(AppUtils.getMemberId(), memberId)) {
				params.put("RequestingUserId", AppUtils.getUserId());
				params.put("ViewedMemberId", AppUtils.getMemberId());
			} else {
				params.put("RequestingUserId", AppUtils.getUserId());
				params.put("ViewedMemberId", memberId);
			}
		}

		// A load-more request would ask for page pageNumber with 10 rows, while a refresh asks for
		// page 1 with 100 rows at once.
		if (isLoadMore) {
			params.put("Page", AppUtils.getPageParam(pageNumber, 10));
		} else {
			params.put("Page", AppUtils.getPageParam(1, 100));
		}

		params.put("Lon", AppUtils.getLongitude(this));
		params.put("Lat", AppUtils.getLatitude(this));

		Request<JSONObject> request = new JsonObjectPostRequest(requestUrl, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject json) {
				try {

					if (TextUtils.equals(json.getString("Code"), "1")) {
						Message msg = new Message();
						Gson gson = new Gson();
						// Gson maps the "Data" array onto MyFansbean objects through the
						// TypeToken, because a bare List type would lose its element type.
						fetchedFans = gson.fromJson(json.getJSONArray("Data").toString(), new TypeToken<List<MyFansbean>>() {
						}.getType());
						// For example, a page of 7 rows sets it to true and a page of exactly 10
						// leaves it false.
						noMoreData = fetchedFans == null || fetchedFans.size() < 10;

						// A refresh clears the shared list before adding, so old rows don't stay;
						// a load-more keeps them and appends.
						if (!isLoadMore) {
							fansItems.clear();
							fansListView.refreshComplete();
						} else {
							fansListView.loadMoreComplete();
						}

						// If "Data" parses to null, addAll throws, and the catch block below
						// reports the failure with message 997.
						fansItems.addAll(fetchedFans);
						msg.what = 100;
                        msg.obj = json.getString("Msg");
                        // The list is changed here, but the views update only when the Handler
                        // delivers message 100.
                        messageHandler.sendMessage(msg);

					} else {
						if (!isLoadMore) {
							fansListView.refreshComplete();
						} else {
							fansListView.loadMoreComplete();
						}

						Message msg = new Message();
						msg.what = 997;
						messageHandler.sendMessage(msg);
						// This path shows the network-failure text, not the server's Msg.
						Toast.makeText(MyFans.this.getActivity(), MyFans.this.getString(R.string.net_fail), Toast.LENGTH_SHORT).show();

					}
				} catch (Exception e) {
					e.printStackTrace();
					if (!isLoadMore) {
						fansListView.refreshComplete();
					} else {
						fansListView.loadMoreComplete();
					}
					Message msg = new Message();
					msg.what = 997;
					messageHandler.sendMessage(msg);
				}

				// The progress bar is hidden after the success, failure-code and exception paths
				// alike; the error listener hides it separately.
				loadingBar.setVisibility(View.GONE);
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				if (!isLoadMore) {
					fansListView.refreshComplete();
				} else {
					fansListView.loadMoreComplete();
				}
				Message msg = new Message();
				msg.what = 997;
				messageHandler.sendMessage(msg);
				Toast.makeText(MyFans.this, getString(R.string.net_fail), Toast.LENGTH_SHORT).show();
				loadingBar.setVisibility(View.GONE);
			}
		}, params);
		request.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 0, 1.0f));
		mRequestQueue.add(request);
	}

	/**
	 * Message 100 shows the list, wires the follow button and shows the empty view if no rows came
	 * back. Messages 101 and 997 show the empty view, and 102 starts a reload. Returning false
	 * leaves the message unconsumed.
	 */
	@Override
	public boolean handleMessage(Message msg) {

		switch (msg.what) {
			case 100:
				fansListView.setVisibility(View.VISIBLE);
				if (fansItems != null) {
					// The follow listener is set again on each message 100. It records the tapped
					// position first because toggleFollow reads selectedPosition.
					fansAdapter.setOnFollowClickListener(new ItemClickListener3<MyFansbean>() {

						@Override
						public void onItemClick(View v, MyFansbean item, int positions) {

							selectedPosition = positions;
							// Tapping follow on one's own row only shows a toast and sends no
							// request.
							if (TextUtils.equals(item.MemberId, AppUtils.getMemberId())) {
								Toast.makeText(MyFans.this, getString(R.string.i_can_not_care_about_myself), Toast.LENGTH_SHORT).show();
							} else {
								toggleFollow(item.MemberId);
							}

						}
					});
					fansAdapter.notifyDataSetChanged();
				}
				if (fansItems == null || fansItems.size() == 0) {
					emptyView.setVisibility(View.VISIBLE);
					fansListView.setEmptyView(emptyView);
				}
				break;
			case 101:
				emptyView.setVisibility(View.VISIBLE);
				fansListView.setEmptyView(emptyView);
				fansListView.setVisibility(View.VISIBLE);
				break;
			case 102:
				// The adapter is notified right away with the current rows; the reloaded rows
				// arrive later through message 100.
				refreshFans();
				if (fansItems != null) {
					fansAdapter.notifyDataSetChanged();
				}
				break;
			case 997:  //网络请求失败
				emptyView.setVisibility(View.VISIBLE);
				fansListView.setVisibility(View.VISIBLE);
				fansListView.setEmptyView(emptyView);

				break;
			default:
				break;
		}

		return false;
	}

	public void initView() {
		// The same list object is handed to FansAdapter, so loads must clear and add to it in
		// place rather than replace it, or the adapter would keep showing the old list.
		fansItems = new ArrayList<MyFansbean>();
		getLeft().setOnClickListener(this);

		fansListView = (XRecyclerView) findViewById(R.id.myfans_list_lv);
		loadingBar = (ProgressBar) findViewById(R.id.loading_pb);
		emptyView = (LinearLayout) findViewById(R.id.empty_layout);
		fansAdapter = new FansAdapter(fansItems, this);

		fansListView.setAdapter(fansAdapter);
		fansAdapter.setOnFansItemClickListener(this);

		fansListView.setLayoutManager(new LinearLayoutManager(this));
		// Image loading is paused while the list is dragged or flung and resumed once it settles.
		fansListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
		fansListView.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				refreshFans();
			}

			@Override
			public void onLoadMore() {
				// Load-more only ends the refresh indicator and calls loadMoreFans, so no further
				// page is requested.
				fansListView.refreshComplete();
				loadMoreFans();


			}

		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_tv:
				finish();
				break;
			default:
				break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentLayout(R.layout.activity_myfans_layout);
		// The Handler must exist before initData starts the first request, because every response
		// posts to it.
		messageHandler = new Handler(this);

		// initView must run before initData: the first response writes into fansItems and the
		// views that initView creates.
		initView();
		initData();
	}

	@Override
	public void onItemClick(int pos, View v) {
		if (fansItems != null) {
			// Opens the tapped member's home page by the MemberId of that row.
			UserHomeActivity.Companion.start(mContext, fansItems.get(pos).MemberId);
		}
	}
}
