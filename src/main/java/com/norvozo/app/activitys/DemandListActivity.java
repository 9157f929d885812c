/*
 * Shows a paged list of demands fetched from the server, where pull-to-refresh and load-more both
 * go through loadDemands and a shared page counter. A first-page load replaces the list and then
 * requests the rescue list, whose first entry goes on top as a model "01" item. The demands list
 * is handed to DemandAdapter, so each change to it is followed by notifyDataSetChanged.
 * isLastPage, set from the size of each response, decides whether load-more asks for another page.
 */
package com.norvozo.app.activitys;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.Enum.ViewEmptyTypeEnum;
import com.norvozo.app.R;
import com.norvozo.app.adapter.DemandAdapter;
import com.norvozo.app.beans.NewDemandBean;
import com.norvozo.app.beans.NewDemandBean.NewDemandData;
import com.norvozo.app.beans.Rescue;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.http.net.ApiService;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.EmptyViewHelper;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DemandListActivity extends BaseActivity implements View.OnClickListener {

	private XRecyclerView listView;
	private DemandAdapter adapter;
	private LinearLayout emptyView;
	private ArrayList<NewDemandData> demands = new ArrayList<NewDemandData>();
	private String sortKey = "";

	/**
	 * Page last requested; loadNextPage raises it before the request and failures lower it again.
	 */
	private int page = 1;
	/**
	 * True when the latest response held fewer than 10 items, the page size sent to the server.
	 */
	private boolean isLastPage;
	private boolean dataLoaded;
	private TextView floatButton;
	private List<Rescue> rescues;
	/**
	 * Raised for each rescue request; a response whose number no longer matches is dropped, so
	 * only the latest refresh adds a rescue item.
	 */
	private int rescueRequestSeq;
	/**
	 * Sent as the Type parameter of every demand list request.
	 */
	private String demandType = "3";

	public DemandListActivity() {
		// 按消息类型刷新列表
		new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 101:
					adapter.notifyDataSetChanged();
					break;
				case 110:
					refreshDemands();
					break;
				case 111:
					adapter.notifyDataSetChanged();
					refreshDemands();
					break;
				}
			}

		};
	}

	public void initView() { 
		hideRight();
		getLeft().setOnClickListener(this);
		listView = (XRecyclerView) findViewById(R.id.listview_active);
		floatButton = (TextView) findViewById(R.id.img_float);
		emptyView = (LinearLayout) findViewById(R.id.emptView);

		floatButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_tv:
			finish();
			break;
		}
	}


	/**
	 * Key "0" removes the item by equality and redraws; key "2" replaces the entry at position in
	 * the adapter's data; other keys are ignored.
	 */
	private void updateDemand(NewDemandData data, String key, int position) {
		if (key.equals("0")) {
			demands.remove(data);
			adapter.notifyDataSetChanged();
		} else if (key.equals("2")) {
			adapter.getData().set(position, data);
		}
	}
	
	private void loadDemands(String sortKey, final boolean isLoadMore, String demandType) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("UserId", AppUtils.getUserId());
		params.put("Lat", AppUtils.getLatitude(getActivity()));
		params.put("Lon", AppUtils.getLongitude(getActivity()));
		params.put("Sort", sortKey);
		params.put("Type", demandType);
		// loadNextPage has already raised page, so load-more sends the new page; a refresh always
		// asks for page 1, with 10 items per page.
		if (isLoadMore) {
			params.put("Page", AppUtils.buildPageParam(page, 10));
		} else {
			params.put("Page", AppUtils.buildPageParam(1, 10));
		}
		ApiService.getInstance(mContext).post(
				ApiUrls.DEMAND_LIST, params, new JsonCallback() {

					@Override
					public void failed() {
						AppUtils.dismissProgress();
						if (isLoadMore) {
							// Undoes the increment so the next load-more asks for the same page
							// again.
							page--;
						}
						Toast.makeText(mContext, getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
						if (isLastPage) {
							listView.showNoMore();
						} else {
							listView.stopLoading();
						}
						// Only a failed refresh shows the network empty view; after a failed
						// load-more the loaded items stay.
						if (!isLoadMore) {
							emptyView.setVisibility(View.VISIBLE);
							EmptyViewHelper.getInstance(getActivity()).showEmptyView(emptyView, ViewEmptyTypeEnum.VIew_TYPE__2.getWebType());
						}
					}

					@Override
					public void success(JSONObject json) {
						AppUtils.dismissProgress();
						try {
							listView.stopLoading();
							String code = json.getString("Code");
							// A Code other than "1" leaves the list and page as they were, only
							// stopping the loading indicator.
							if (code.equals("1")) {
								dataLoaded = true;
								List<NewDemandData> data = new Gson().fromJson(
										json.getJSONArray("Data").toString(),
										new TypeToken<List<NewDemandData>>(){}.getType());

								// Example: 7 items mark the last page, while exactly 10 leave more
								// to load even if the next page comes back empty.
								isLastPage = data != null && data.size() < 10;

								if (!isLoadMore) {
									if (data.size() > 0) {
										emptyView.setVisibility(View.GONE);
										AppUtils.prepareDemandList(getContext(), data);
										// Clearing also drops any earlier rescue item; loadRescues
										// then adds a fresh one at index 0.
										demands.clear();
										demands.addAll(data);
										adapter.notifyDataSetChanged();
										loadRescues();
										if (isLastPage) {
											listView.showNoMore();
										}
									} else {	
										emptyView.setVisibility(View.VISIBLE);
										EmptyViewHelper.getInstance(getActivity()).showEmptyView(emptyView, ViewEmptyTypeEnum.VIew_TYPE__2.getWebType());
									}
								} else {
									// Load-more appends after the existing items, so a rescue item
									// stays on top.
									demands.addAll(data);
									listView.setVisibility(View.VISIBLE);
									adapter.notifyDataSetChanged();
									if (isLastPage) {
										listView.showNoMore();
									}
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
							dataLoaded = false;
							if (isLoadMore) {
								page--;
							}
							if (isLastPage) {
								listView.showNoMore();
							} else {
								listView.stopLoading();
							}
						}
					}

				});
	}
	private void loadRescues() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("Type", "1");
		params.put("Page", AppUtils.buildPageParam(1, 10));
		final int seq = ++rescueRequestSeq;

		JsonObjectPostRequest request = new JsonObjectPostRequest(
				ApiUrls.RESCUE_LIST, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						try {
							if (seq != rescueRequestSeq) {
								return;
							}
							String code = response.getString("Code");
							rescues = new Gson().fromJson(
									response.getJSONArray("Data").toString(),
									new TypeToken<List<Rescue>>(){}.getType());

							// Only the first rescue is shown, wrapped in an empty demand item
							// marked model "01"; an empty rescue list leaves the list unchanged.
							if (rescues != null && rescues.size() > 0) {
								NewDemandData data = new NewDemandBean().new NewDemandData();
								data.setRescue(rescues.get(0));
								data.setModel("01");
								demands.add(0, data);
								listView.setVisibility(View.VISIBLE);
								adapter.notifyDataSetChanged();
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
		// 15-second timeout and no retries; errors are ignored, leaving the list without a rescue
		// item.
		request.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 0, 1));
		mRequestQueue.add(request);
	}
	private void initData() {
		listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);

				switch (newState) {
				case RecyclerView.SCROLL_STATE_IDLE: // The view is not scrolling.
					// Image loading is paused while the list is dragged or flinging and resumed
					// once it settles.
					ImageLoader.getInstance().resume();
					break;

				case RecyclerView.SCROLL_STATE_DRAGGING: // The user is scrolling using touch, and their finger is still on the screen
					ImageLoader.getInstance().pause();
					break;

				case RecyclerView.SCROLL_STATE_SETTLING: // The user had previously been scrolling using touch and had performed a fling.
					ImageLoader.getInstance().pause();
					break;
				}
			}
		});
		listView.setLoadingListener(new XRecyclerView.LoadingListener() {

			@Override
			public void onRefresh() {
				refreshDemands();
			}

			@Override
			public void onLoadMore() {
				loadNextPage();
			}
		});
		// The adapter holds the demands list itself, so this activity edits that list and then
		// only notifies.
		adapter = new DemandAdapter(this, demands,eventBus,"2","","","");
		listView.setLayoutManager(new LinearLayoutManager(mContext));
		listView.setAdapter(adapter);
		adapter.setOnItemChangeListener(new DemandAdapter.OnItemChangeListener() {
			@Override
			public void onItemChanged(NewDemandData data, String key, int position) {
				updateDemand(data, key, position);
			}
		});
		// The first page is requested only once the adapter exists, since the callbacks notify it.
		loadDemands(sortKey, false, demandType);
	}

	public void loadNextPage() {
		// At the last page no request is made; otherwise page goes, say, from 2 to 3 before
		// loading.
		if (!isLastPage) {
			page++;
			loadDemands(sortKey, true, demandType);
		} else {
			Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
		}
	}

	public void refreshDemands() {
		page = 1;
		loadDemands(sortKey, false, demandType);
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentLayout(R.layout.layout_newdemandfragment);
		setTitleText(getString(R.string.demand));
		hideView();
		// initView must run before initData, which uses listView and emptyView found there.
		initView();
		initData();
	}
}
