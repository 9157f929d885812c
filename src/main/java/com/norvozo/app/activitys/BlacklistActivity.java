/*
 * Shows a paged list of members in a pull-to-refresh list: the blacklist when the type extra is
 * "0", or the shielded members for any other type. Both loaders share the page counter and the
 * blackList backing list; shielded members are copied into BlackMemberInfo objects marked with
 * type "1", so one adapter renders both kinds. A refresh reloads page 1 and replaces the list, a
 * load-more asks for the next page and appends it, and a failed load-more steps the page back so
 * the next attempt asks for the same page.
 */
package com.norvozo.app.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.adapter.BlacklistAdapter;
import com.norvozo.app.beans.BlackMemberInfoBean;
import com.norvozo.app.beans.ShieldMemberInfoBean;
import com.norvozo.app.http.net.HttpCallback;
import com.norvozo.app.http.net.ApiService;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BlacklistActivity extends BaseActivity implements View.OnClickListener {
    private ProgressBar loadingProgressBar;
    private LinearLayout emptyView;
    private XRecyclerView listView;
    /**
     * Backing list handed to the adapter; the loaders change it in place and then notify the
     * adapter, so it must not be swapped for a new list.
     */
    private List<BlackMemberInfoBean.BlackMemberInfo> blackList = new ArrayList<>();
    private BlacklistAdapter adapter;
    private RelativeLayout searchLayout;
    private String type;
    /**
     * 1-based number of the page last requested, shared by both loaders.
     */
    private int page = 1;

    /**
     * Starts the activity with the type extra that initView reads; "0" selects the blacklist.
     */
    public static void getInstance(Context context, String type) {
        Intent intent = new Intent(context, BlacklistActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private void initView() {
        // Reuses the activity_invite layout; its search bar is hidden below.
        setContentLayout(R.layout.activity_invite);

        hideRight();
        getLeft().setOnClickListener(this);
        // The type extra must be present; it decides the title, the loader and the adapter mode
        // for the whole session.
        type = getIntent().getStringExtra("type");
        if (type.equals("0")) {
            setTitleText(R.string.black_item);
        } else {
            setTitleText(R.string.str_shield_personal);
        }
        loadingProgressBar = (ProgressBar) findViewById(R.id.loading_pb);
        emptyView = (LinearLayout) findViewById(R.id.empty_layout);
        listView = (XRecyclerView) findViewById(R.id.invite_lv);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        // Image loading pauses while the list is dragged or settling and resumes once it comes to
        // rest, so scrolling does not start new image loads.
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        ImageLoader.getInstance().resume();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        ImageLoader.getInstance().pause();
                        break;
                    default:
                        return;
                }
            }
        });
        // Pulling down reloads page 1; reaching the end asks for the next page.
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                if (type.equals("0")) {
                    loadBlacklist(true);
                } else {
                    loadShieldList(true);
                }
            }

            @Override
            public void onRefresh() {
                if (type.equals("0")) {
                    loadBlacklist(false);
                } else {
                    loadShieldList(false);
                }
            }
        });
        searchLayout = (RelativeLayout) findViewById(R.id.rl_search);
        searchLayout.setVisibility(View.GONE);
        adapter = new BlacklistAdapter(this, blackList, type);
        listView.setAdapter(adapter);
        // The first load starts at page 1 while the progress bar is showing.
        if (type.equals("0")) {
            loadBlacklist(false);
        } else {
            loadShieldList(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_tv) {
            finish();
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void loadBlacklist(final boolean loadMore) {
        // Example: after pages 1 and 2 have loaded, a load-more sets page to 3 before sending; a
        // refresh resets it to 1.
        if (loadMore) {
            page++;
        } else {
            page = 1;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        // Ten items per page, the same size that success checks against.
        params.put("Page", AppUtils.getPageParam(page, 10));

        ApiService.getInstance(getContext()).request(ApiUrls.BLACK_LIST_URL, params, new BlackMemberInfoBean(), new HttpCallback() {
            @Override
            public void failed(Object result) {
                // Undoes the increment so that a retry asks for the same page: 3 goes back to 2,
                // and the next load-more requests 3 again.
                if (loadMore) {
                    page--;
                }
                // The empty view appears on a failed first load or refresh only when nothing is
                // shown yet; a failed load-more leaves the current list on screen.
                if (!loadMore && adapter.getData().size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                loadingProgressBar.setVisibility(View.GONE);
                // Ends the pull or load-more state on both failure and success.
                listView.refreshComplete();
            }

            @Override
            public void success(Object result) {
                BlackMemberInfoBean blackMemberInfoBean = (BlackMemberInfoBean) result;
                listView.refreshComplete();
                // A null response or null data changes nothing else, leaving the list and, on a
                // first load, the progress bar as they were.
                if (blackMemberInfoBean != null && blackMemberInfoBean.getData() != null) {
                    if (loadMore) {
                        blackList.addAll(blackMemberInfoBean.getData());
                        // A short page marks the end: page 3 bringing 4 items stops further
                        // load-more. Only the load-more branch checks this; a short first page
                        // does not.
                        if (blackMemberInfoBean.getData().size() < 10) {
                            listView.noMoreLoading();
                        }
                    } else {
                        loadingProgressBar.setVisibility(View.GONE);
                        // A refresh replaces the whole list with page 1.
                        blackList.clear();
                        blackList.addAll(blackMemberInfoBean.getData());
                    }
                    adapter.notifyDataSetChanged();
                    // The empty view follows the final list size after either branch.
                    if (blackList.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Same paging, failure and empty-view handling as loadBlacklist, against the shield list
     * endpoint.
     */
    private void loadShieldList(final boolean loadMore) {
        if (loadMore) {
            page++;
        } else {
            page = 1;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("Page", AppUtils.getPageParam(page, 10));

        ApiService.getInstance(getContext()).request(ApiUrls.SHIELD_LIST_URL, params, new ShieldMemberInfoBean(), new HttpCallback() {
            @Override
            public void failed(Object result) {
                if (loadMore) {
                    page--;
                }
                if (!loadMore && adapter.getData().size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                loadingProgressBar.setVisibility(View.GONE);
                listView.refreshComplete();
            }

            @Override
            public void success(Object result) {
                ShieldMemberInfoBean shieldMemberInfoBean = (ShieldMemberInfoBean) result;
                listView.refreshComplete();
                if (shieldMemberInfoBean != null && shieldMemberInfoBean.getData() != null) {
                    // Each shielded member is copied field by field into a BlackMemberInfo with
                    // type "1", the shape the adapter takes; getNickName feeds setNickname and
                    // getId feeds setMemberId.
                    List<BlackMemberInfoBean.BlackMemberInfo> shieldList = new ArrayList<>();
                    for (int i = 0; i < shieldMemberInfoBean.getData().size(); i++) {
                        BlackMemberInfoBean.BlackMemberInfo info = new BlackMemberInfoBean.BlackMemberInfo();
                        info.setPhoto(shieldMemberInfoBean.getData().get(i).getPhoto());
                        info.setJob(shieldMemberInfoBean.getData().get(i).getJob());
                        info.setNickname(shieldMemberInfoBean.getData().get(i).getNickName());
                        info.setMemberId(shieldMemberInfoBean.getData().get(i).getId());
                        info.setMemberAuth(shieldMemberInfoBean.getData().get(i).getMemberAuth());
                        info.setType("1");
                        shieldList.add(info);
                    }
                    if (loadMore) {
                        blackList.addAll(shieldList);
                        // Checked against the raw response size, which equals the size of
                        // shieldList because every item is copied.
                        if (shieldMemberInfoBean.getData().size() < 10) {
                            listView.noMoreLoading();
                        }
                    } else {
                        loadingProgressBar.setVisibility(View.GONE);
                        blackList.clear();
                        blackList.addAll(shieldList);
                    }
                    adapter.notifyDataSetChanged();
                    if (blackList.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
