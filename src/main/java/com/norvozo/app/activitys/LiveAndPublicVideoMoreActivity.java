/*
 * Shows one video type as a two-column, paged grid of either live videos or public-class videos,
 * depending on the fragmentType, videoType and videoTitle extras. Pull-to-refresh reloads page 1
 * and clears the list first. Load-more requests the next page and appends to it. The adapter, grid
 * manager and spacing are built once, on the first successful response. Tapping an item stores its
 * adapter position, and eventMessage uses that position to patch the item's read count in place.
 */
package com.norvozo.app.activitys;

import android.os.Bundle;
import android.view.View;

import com.norvozo.app.R;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.adapter.LiveVideoMoreAdapter;
import com.norvozo.app.adapter.PublicVideoMoreAdapter;
import com.norvozo.app.beans.LiveVideoBean;
import com.norvozo.app.beans.LiveVideoMoreBean;
import com.norvozo.app.beans.PublicVideoBean;
import com.norvozo.app.beans.PublicVideoMoreBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpCallback2;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.publicClass.PublicClassDetailActivity;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.widget.CustomGridLayoutManager;
import com.norvozo.app.widget.GridSpacingItemDecoration2;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;

import java.util.HashMap;

/**
 * 直播课程的更多视频列表
 */

public class LiveAndPublicVideoMoreActivity extends BaseActivity {

    private XRecyclerView recyclerView;
    private LiveVideoMoreAdapter liveVideoAdapter;
    private PublicVideoMoreAdapter publicVideoAdapter;


    //传过来的视频类型
    private String videoType;
    private String videoTitle;

    //直播视频或者公开课视频
    private int fragmentType;

    /**
     * Adapter positions of the last tapped live or public item; only eventMessage reads them.
     */
    private int liveVideoIndex;
    private int publicVideoIndex;

    /**
     * One-based page number. Refresh resets it to 1, load-more increments it, and a failed
     * load-more rolls it back.
     */
    private int page = 1;

    /**
     * redresh true means load-more. Example: on page 3, load-more moves page to 4 and requests it;
     * if the call fails, page returns to 3 so the next try asks for 4 again. false resets page to
     * 1.
     */
    private void loadLiveVideoPage(boolean redresh) {
        if (redresh) {
            page ++;
        } else {
            page = 1;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("Page", AppUtils.formatPage(page,10));
        // The type from the intent goes out as liveType for live lists.
        params.put("liveType", videoType);
        params.put("token", AppUtils.getToken());

        HttpClient.getInstance(mContext).request(ApiUrls.LIVE_VIDEO_MORE, params, new LiveVideoMoreBean(), new HttpCallback2() {
            @Override
            public void failed() {
                AppUtils.hideLoading();
                // Called on failure of both refresh and load-more, so whichever indicator is
                // showing is closed.
                recyclerView.refreshComplete();
                if (redresh) {
                    page--;
                }
            }

            @Override
            public void success(Object o) {
                AppUtils.hideLoading();
                LiveVideoMoreBean bean = (LiveVideoMoreBean) o;
                recyclerView.refreshComplete();
                // Built once: adding a GridSpacingItemDecoration on every page would stack extra
                // offsets on the items.
                if(liveVideoAdapter == null) {
                    liveVideoAdapter = new LiveVideoMoreAdapter(getActivity());
                    // Items take 165/375 of the screen width, and the leftover space is split into
                    // three gaps. Example: width 1080 gives 178200 / 375 = 475, then (1080 - 950)
                    // / 3 = 43 pixels.
                    int itemWidth = AppUtils.getScreenWidth(getActivity()) * 165 / 375;
                    int horizontalSpace = (AppUtils.getScreenWidth(getActivity()) - itemWidth*2)/3;
                    CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(mContext, 2);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    GridSpacingItemDecoration2 decoration = new GridSpacingItemDecoration2(2, horizontalSpace, true);
                    recyclerView.addItemDecoration(decoration);
                    recyclerView.setAdapter(liveVideoAdapter);
                    liveVideoAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<LiveVideoBean.LiveVideo>() {
                        @Override
                        public void onClick(LiveVideoBean.LiveVideo liveVideo, int pos) {
                            liveVideoIndex = pos;
                            LiveDetailActivity.startLive(getActivity(), liveVideo.getChatroomId(), "");
                        }
                    });
                }
                // An empty load-more page marks the end. A refresh clears the old items first, so
                // an empty refresh leaves the grid empty.
                if (redresh) {
                    if (bean.getData().size() == 0) {
                        recyclerView.noMoreData();
                    }
                } else {
                    liveVideoAdapter.clear();
                }
                liveVideoAdapter.addAll(bean.getData());
                liveVideoAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Mirrors loadLiveVideoPage but sends videoType to PUBLIC_VIDEO_MORE. Here refresh true also
     * means load-more.
     */
    private void loadPublicVideoPage(boolean refresh) {
        if(refresh){//加载更多
            page++;
        }else {
            page = 1;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("Page", AppUtils.formatPage(page,10));
        params.put("videoType", videoType);
        params.put("token", AppUtils.getToken());

        HttpClient.getInstance(mContext).request(ApiUrls.PUBLIC_VIDEO_MORE, params, new PublicVideoMoreBean(), new HttpCallback2() {
            @Override
            public void failed() {
                AppUtils.hideLoading();
                recyclerView.refreshComplete();
                if (refresh) {
                    page--;
                }
            }

            @Override
            public void success(Object o) {
                AppUtils.hideLoading();
                PublicVideoMoreBean bean = (PublicVideoMoreBean) o;
                if(publicVideoAdapter == null) {
                    publicVideoAdapter = new PublicVideoMoreAdapter(getActivity());
                    int itemWidth = AppUtils.getScreenWidth(getActivity()) * 165 / 375;
                    int horizontalSpace = (AppUtils.getScreenWidth(getActivity()) - itemWidth*2)/3;
                    CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(mContext, 2);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    GridSpacingItemDecoration2 decoration = new GridSpacingItemDecoration2(2, horizontalSpace, true);
                    recyclerView.addItemDecoration(decoration);
                    recyclerView.setAdapter(publicVideoAdapter);
                    publicVideoAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<PublicVideoBean.PublicVideo>() {
                        @Override
                        public void onClick(PublicVideoBean.PublicVideo publicVideo, int pos) {
                            publicVideoIndex = pos;
                            PublicClassDetailActivity.start(mContext, publicVideo.getVideoId(), "");
                        }
                    });
                }
                // Here refreshComplete runs after adapter setup rather than before it; in both
                // variants it runs before the new page is added.
                recyclerView.refreshComplete();
                if(refresh){
                    if (bean.getData().size() == 0) {
                        recyclerView.noMoreData();
                    }
                }else {
                    publicVideoAdapter.clear();
                }
                publicVideoAdapter.addAll(bean.getData());
                publicVideoAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Reads the extras: fragmentType defaults to -1, so a missing mode loads nothing and leaves
     * the loading indicator up. The title comes from the videoTitle extra. Swipe actions map
     * refresh to page 1 and load-more to the next page.
     */
    private void initView() {
        fragmentType = getIntent().getIntExtra("fragmentType", -1);
        videoType = getIntent().getStringExtra("videoType");
        videoTitle = getIntent().getStringExtra("videoTitle");
        getmTv_title().setText(videoTitle);
        getLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recyclerView = findViewById(R.id.recycler_video);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (fragmentType == 1) {
                    loadLiveVideoPage(false);
                } else if (fragmentType == 2) {
                    loadPublicVideoPage(false);
                }
            }

            @Override
            public void onLoadMore() {
                if (fragmentType == 1) {
                    loadLiveVideoPage(true);
                } else if (fragmentType == 2) {
                    loadPublicVideoPage(true);
                }
            }
        });

        // Only this first load shows the loading indicator; the callbacks hide it.
        AppUtils.showLoading(this);
        if (fragmentType == 1) {
            loadLiveVideoPage(false);
        } else if (fragmentType == 2) {
            loadPublicVideoPage(false);
        }
    }

    /**
     * Looks up the item at the stored position in the adapter's current data. It updates the item
     * only if its id still matches the event's id, so a list that changed since the tap is not
     * patched on the wrong item. The adapter is then notified, with no rebuild.
     */
    @Override
    public void eventMessage(MsgEvent msgEvent) {
        super.eventMessage(msgEvent);
        if (msgEvent.getMsg() == 31 && fragmentType == 1) {
            if (liveVideoAdapter != null) {
                LiveVideoBean.LiveVideo live = liveVideoAdapter.getData().get(liveVideoIndex);
                if (msgEvent.getId().equals(live.getChatroomId())) {
                    live.setReadCount(msgEvent.getReadCount());
                    liveVideoAdapter.getData().set(liveVideoIndex, live);
                    liveVideoAdapter.notifyDataSetChanged();
                }
            }
        } else if (msgEvent.getMsg() == 32 && fragmentType == 2) {
            if (publicVideoAdapter != null) {
                PublicVideoBean.PublicVideo live = publicVideoAdapter.getData().get(publicVideoIndex);
                if (live.getVideoId().equals(msgEvent.getId())) {
                    live.setReadCount(msgEvent.getReadCount());
                    publicVideoAdapter.getData().set(publicVideoIndex, live);
                    publicVideoAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * The layout is set before initView because initView finds the title, the back view and the
     * recycler in it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_video_more);
        initView();
    }
}
