/*
 * A vertically paging video list: one VideoView is created lazily and reused, moving between item
 * views as pages change, with a single NormalController bound to whichever item is current. After
 * initView, setupSource or loadVideoById picks the data source by dataType, seeds the adapter from
 * a memory cache when it has items, and otherwise asks the presenter for the first page. The
 * presenter reports back through replaceData, appendData, setItemOpenScope and deleteItem.
 * pageSelected decides whether a newly bound item starts playing, and the host drives pause,
 * resume and release.
 */
package com.norvozo.app.business.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvozo.app.Dialog.PopupDialog;
import com.norvozo.app.R;
import com.norvozo.app.beans.BottomListBean;
import com.norvozo.app.beans.VideoResultBean;
import com.norvozo.app.business.video.event.VideoDeleteEvent;
import com.norvozo.app.business.video.mvp.VideoPlayPresenter;
import com.norvozo.app.business.video.mvp.VideoPlayView;
import com.norvozo.app.business.video.mvp.impl.VideoPlayPresenterImpl;
import com.tool.common.util.ViewUtils;
import com.tool.common.guava.Supplier;
import com.tool.common.guava.Suppliers;
import com.tool.common.ui.base.CommonBaseFrameLayout;
import com.tool.common.ui.widget.VerticalPageTransformer;
import com.tool.common.ui.widget.VerticalViewPager;
import com.tool.common.util.AppContext;
import com.tool.common.util.CollectionUtils;
import com.tool.common.util.MemoryCache;
import com.tool.common.util.optional.OptionalValue;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.TextureRenderViewFactory;

/**
 * 列表
 */
public class VideoPlayContainer extends CommonBaseFrameLayout implements VideoPlayView {
    private VerticalViewPager viewPager;
    /**
     * Item that currently holds the shared VideoView; it is recycled when another page becomes
     * current.
     */
    private VideoPlayItemView currentItemView;
    /**
     * Memoized, so each get returns the same VideoView, built by createVideoView on the first
     * call.
     */
    private Supplier<VideoView> videoViewSupplier;
    private NormalController controller;
    private VideoPlayPresenter presenter;
    private VideoListPagerAdapter adapter;
    /**
     * Selects the source: 1 recommend, 2 personal, 3 collections, 5 a single video by id.
     */
    private int dataType;
    private int sourceKey;
    private String sourceId;
    /**
     * When false, an item still receives the VideoView but playback is not started.
     */
    private boolean pageSelected;
    private long videoId;

    public VideoPlayContainer(Context context) {
        super(context);
    }

    public VideoPlayContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_videoplay_container;
    }

    //获取当前项
    private VideoPlayItemView getCurrentItemView() {
        // Relies on instantiateItem giving each page view its adapter position as id; if the found
        // view is not a VideoPlayItemView, null is returned.
        if (viewPager == null) {
            return null;
        }
        int currentItem = viewPager.getCurrentItem();
        View view = viewPager.findViewById(currentItem);
        if (!(view instanceof VideoPlayItemView)) {
            return null;
        }
        return (VideoPlayItemView) view;
    }

    private boolean canLoadMore() {
        return presenter.hasMore();
    }

    /**
     * Only types 1 to 3 read a cache; type 5 always starts empty and goes to loadFirstPage.
     */
    private void loadData(int position) {
        VideoDataCache.CacheData cacheData = null;
        if (dataType == 1) {
            cacheData = VideoDataCache.Companion.getInstance().getData(sourceKey);
        } else if (dataType == 2) {
            cacheData = MemoryCache.get("video_data_personal", null);
        } else if (dataType == 3) {
            cacheData = MemoryCache.get("video_data_collections", null);
        }
        List<VideoResultBean.DataDTO.ListDTO> initData = null;
        if (cacheData != null && !CollectionUtils.isEmpty(cacheData.getList())) {
            // Copied so the adapter's later appends and removals do not change the cached list.
            initData = new ArrayList<>(cacheData.getList());
            Pair<Integer, Integer> pair = cacheData.getPageInfo();
            // Hands the cached page pair to the presenter so later paging continues from the
            // cached state.
            presenter.setPageInfo(pair.getFirst(), pair.getSecond());
        }
        // The adapter sizes its view pool from the pager's offscreen page limit.
        adapter = new VideoListPagerAdapter(initData, viewPager.getOffscreenPageLimit());
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageChanged(position);
            }
        });
        // The page listener is set before the adapter so the first selection change is not missed.
        viewPager.setAdapter(adapter);
        // Jumps only when the position lies strictly inside the cached list; with 5 cached items a
        // position of 7 is ignored and the pager stays on item 0.
        if (!CollectionUtils.isEmpty(initData) && position > 0 && position < initData.size()) {
            viewPager.setCurrentItem(position);
        }
        if (CollectionUtils.isEmpty(initData)) {
            loadFirstPage();
        }
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.view_pager);
        viewPager.setScrollSpeed(500);
        viewPager.setPageTransformer(false, new VerticalPageTransformer());

        controller = new NormalController(getContext());
        // Defers building the VideoView until the first get, then reuses that instance.
        videoViewSupplier = Suppliers.memoize(this::createVideoView);
        presenter = new VideoPlayPresenterImpl(this);
    }

    /**
     * Builds the shared player: transparent background, texture rendering, default scaling,
     * looping, and the shared controller.
     */
    private VideoView createVideoView() {
        VideoView view = new VideoView(getContext());
        view.setPlayerBackgroundColor(Color.TRANSPARENT);
        view.setRenderViewFactory(TextureRenderViewFactory.create());
        view.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        view.setLooping(true);
        view.setVideoController(controller);
        return view;
    }

    /**
     * The clicked row is looked up in the same list used to build the dialog. Code 2 sets open
     * scope 1, code 1 sets 0, code 6 deletes by position id with the pager index, and code 12
     * shares from the current page; other codes do nothing.
     */
    private void onMoreItemSelected(ArrayList<BottomListBean> datas, VideoResultBean.DataDTO.ListDTO item,
                                    int currentPosition, View view, int position) {
        String itemType = datas.get(position).getItemType();
        switch (itemType) {
            case "2":// 不公开
                presenter.setOpenScope(item.getPositionId(), 1);
                break;
            case "1":// 公开
                presenter.setOpenScope(item.getPositionId(), 0);
                break;
            case "6": // 删除
                presenter.deleteVideo(item.getPositionId(), currentPosition);
                break;
            case "12":// 分享
                OptionalValue.ofNullable(getCurrentItemView()).ifPresent(itemView -> itemView.shareVideo(view));
                break;
        }
    }

    /**
     * Pager adapter that recycles a fixed ring of item views indexed by position modulo the pool
     * size, and asks for more data near the end of the list.
     */
    private class VideoListPagerAdapter extends PagerAdapter {
        List<VideoResultBean.DataDTO.ListDTO> appendData;
        private final VideoPlayItemView[] itemViews;
        /**
         * The first page instantiated takes the VideoView here, because ViewPager does not call
         * onPageSelected for its initial page.
         */
        private boolean firstLoad = true;
        private boolean loadingMore = false;
        /**
         * Set by removeItem so the next view instantiated takes over the VideoView and controller.
         */
        private boolean needsRefresh = false;
        /**
         * True only during removeItem's notifyDataSetChanged, making every page report
         * POSITION_NONE so all are rebuilt.
         */
        private boolean removing = false;

        // 累积使用的view数组长度为缓存的viewpager条目 * 2 + 1 + 1
        VideoListPagerAdapter(List<VideoResultBean.DataDTO.ListDTO> appendData, int offsetLimit) {
            this.appendData = appendData;
            // With an offscreen limit of 1 this gives 1*2+1+1 = 4 slots, so positions 0 and 4
            // share slot 0.
            this.itemViews = new VideoPlayItemView[offsetLimit * 2 + 1 + 1];
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            VideoPlayItemView view = itemViews[position % itemViews.length];
            if (view == null) {
                // view可以循环使用，不要每次都重新创建
                view = new VideoPlayItemView(container.getContext());
                itemViews[position % itemViews.length] = view;
            } else {
                // A reused slot is reset and detached from its old parent before being added to
                // the container again.
                view.resetView();
                ViewUtils.Companion.removeViewFormParent(view);
            }
            // The id equals the position so getCurrentItemView can find this page by the pager's
            // current item.
            view.setId(position);
            if (!CollectionUtils.isEmpty(appendData)) {
                int count = appendData.size();
                view.setData(appendData.get(position % count));
                // Loads more when the item is among the last three and in the second half; with 20
                // items, position 17 passes both checks. loadingMore blocks repeat requests until
                // appendItems clears it.
                if (position % count >= (count - 3) && position >= getCount() / 2 && !loadingMore && canLoadMore()) {
                    loadingMore = true;
                    loadMore();
                }
            }
            if (firstLoad) {
                firstLoad = false;
                view.bindVideo(videoViewSupplier.get());
                controller.bindItemView(view);
                if (pageSelected) {
                    view.startVideo();
                }
                currentItemView = view;
            }
            if (needsRefresh) {
                needsRefresh = false;
                view.bindVideo(videoViewSupplier.get());
                controller.bindItemView(view);
                if (pageSelected) {
                    view.startVideo();
                }
            }
            // The view itself is the page key, matching isViewFromObject.
            container.addView(view);
            return view;
        }

        /**
         * An empty result clears loadingMore without notifying, so a later near-end page may
         * request again if the presenter still has more.
         */
        void appendItems(List<VideoResultBean.DataDTO.ListDTO> addData) {
            if (CollectionUtils.isEmpty(addData)) {
                // 没有更多数据
                loadingMore = false;
                return;
            }
            // A null or empty list is replaced with a new ArrayList before adding.
            if (CollectionUtils.isEmpty(appendData)) {
                appendData = new ArrayList<>();
            }
            appendData.addAll(addData);
            notifyDataSetChanged();
            loadingMore = false;
        }

        /**
         * The index is wrapped by the list size; a negative index stays negative after % (-1 % 5
         * is -1) and yields null.
         */
        VideoResultBean.DataDTO.ListDTO getItem(int index) {
            if (CollectionUtils.isEmpty(appendData)) {
                return null;
            }
            index %= appendData.size();
            if (index < 0 || index >= appendData.size()) {
                return null;
            }
            return appendData.get(index);
        }

        void removeItem(int index, VideoResultBean.DataDTO.ListDTO dto) {
            if (CollectionUtils.isEmpty(appendData)) {
                return;
            }
            // The index is reduced to its pool slot; the data item itself is removed by object
            // equality.
            index %= itemViews.length;
            appendData.remove(dto);
            // The view instantiated next will take over the VideoView, since the released slot's
            // view held it.
            needsRefresh = true;
            itemViews[index].setTag("remove");
            itemViews[index].releaseVideo();
            controller.unbindItemView(itemViews[index]);
            // Clearing the slot makes instantiateItem build a fresh view there.
            itemViews[index] = null;
            removing = true;
            notifyDataSetChanged();// 需要重绘，否则列表ViewPager里面还是呈现老的条目
            removing = false;
            // When the last item is removed and the host is an Activity, the screen closes.
            if (CollectionUtils.isEmpty(appendData) && getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            if (removing) {
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        /**
         * A null or empty replacement is ignored and the current items stay; otherwise the given
         * list is used as is.
         */
        void setItems(List<VideoResultBean.DataDTO.ListDTO> items) {
            if (CollectionUtils.isEmpty(items)) {
                return;
            }
            this.appendData = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return appendData == null ? 0 : appendData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Stops and releases the item's video, then detaches the controller from it.
     */
    private void recycleItemView(VideoPlayItemView itemView) {
        itemView.releaseVideo();
        controller.unbindItemView(itemView);
    }

    /**
     * Any other dataType issues no request.
     */
    private void loadFirstPage() {
        if (dataType == 1) {
            presenter.loadRecommend(sourceKey);
        } else if (dataType == 2) {
            presenter.loadPersonal(sourceId);
        } else if (dataType == 3) {
            presenter.loadCollections();
        } else if (dataType == 5) {
            presenter.loadById(videoId);
        }
    }

    /**
     * There is no branch for type 5, so a single-video list never pages.
     */
    private void loadMore() {
        if (dataType == 1) {
            presenter.loadMoreRecommend(sourceKey);
        } else if (dataType == 2) {
            presenter.loadMorePersonal(sourceId);
        } else if (dataType == 3) {
            presenter.loadMoreCollections();
        }
    }

    /**
     * Works from the pager's current page view rather than the index; the previous owner is
     * released and unbound before the VideoView moves to the new item.
     */
    private void onPageChanged(int index) {
        VideoPlayItemView itemView = getCurrentItemView();
        if (itemView == null) {
            return;
        }
        OptionalValue.ofNullable(currentItemView).ifPresent(this::recycleItemView);
        itemView.bindVideo(videoViewSupplier.get());
        controller.bindItemView(itemView);
        if (pageSelected) {
            itemView.startVideo();
        }
        currentItemView = itemView;
    }

    /**
     * The fields are stored before loadData, which reads them.
     */
    public void setupSource(int viewPosition, int dataType, int sourceKey, String sourceId) {
        this.sourceKey = sourceKey;
        this.sourceId = sourceId;
        this.dataType = dataType;
        loadData(viewPosition);
    }

    public void loadVideoById(long videoId) {
        this.videoId = videoId;
        this.dataType = 5;
        loadData(0);
    }

    public void pauseCurrent() {
        OptionalValue.ofNullable(getCurrentItemView()).ifPresent(VideoPlayItemView::pauseVideo);
    }

    /**
     * Releases the shared VideoView itself, building it first if it was never requested.
     */
    public void stopCurrent() {
        videoViewSupplier.get().release();
    }

    public void resumeCurrent() {
        // Nothing happens while the page is not selected.
        if (!pageSelected) {
            return;
        }
        OptionalValue.ofNullable(getCurrentItemView()).ifPresent(VideoPlayItemView::stopVideo);
    }

    public void showMoreDialog() {
        int currentPosition = viewPager.getCurrentItem();
        // getItem wraps the pager index; with an empty list it returns null and no dialog appears.
        VideoResultBean.DataDTO.ListDTO item = adapter.getItem(currentPosition);
        if (item == null) {
            return;
        }
        int openScope = item.getOpenScope();
        //不公开 1 ,公开 0
        ArrayList<BottomListBean> bottomListBeans = new ArrayList<>();
        bottomListBeans.add(new BottomListBean(AppContext.getString(R.string.share), "12"));
        // Open scope 0 offers code 2, open scope 1 offers code 1, any other value offers both;
        // share comes first and delete last.
        if (openScope == 0) {
            bottomListBeans.add(new BottomListBean(AppContext.getString(R.string.str_dy_privite), "2"));
        } else if (openScope == 1) {
            bottomListBeans.add(new BottomListBean(AppContext.getString(R.string.str_dy_public), "1"));
        } else {
            bottomListBeans.add(new BottomListBean(AppContext.getString(R.string.str_dy_public), "1"));
            bottomListBeans.add(new BottomListBean(AppContext.getString(R.string.str_dy_privite), "2"));
        }
        bottomListBeans.add(new BottomListBean(AppContext.getString(R.string.delete), "6"));

        // 显示分享、公开、不公开、删除
        PopupDialog popupDialog = new PopupDialog(getContext(), bottomListBeans);
        popupDialog.setShowCancel(true);
        popupDialog.show();
        // The listener captures the option list, the item and the pager index when the dialog
        // opens, so the action applies to that item even if the pager moves.
        popupDialog.setOnItemClickListener(((view, position1) -> onMoreItemSelected(bottomListBeans, item, currentPosition, view, position1)));
    }

    @Override
    public void replaceData(@Nullable List<VideoResultBean.DataDTO.ListDTO> data) {
        // Presenter callback; an empty result leaves the current items in place.
        adapter.setItems(data);
    }

    @Override
    public void appendData(@Nullable List<VideoResultBean.DataDTO.ListDTO> data) {
        adapter.appendItems(data);
    }

    /**
     * Changes the bean held by whichever page is current when the callback arrives, then refreshes
     * its display.
     */
    @Override
    public void setItemOpenScope(int openScope) {
        VideoPlayItemView currentItemView = getCurrentItemView();
        if (currentItemView == null) {
            return;
        }
        VideoResultBean.DataDTO.ListDTO item = currentItemView.getItemEntity();
        if (item == null) {
            return;
        }
        item.setOpenScope(openScope);
        currentItemView.updateOpenScope();
    }

    @Override
    public void deleteItem(int index) {
        VideoResultBean.DataDTO.ListDTO item = adapter.getItem(index);
        if (item == null) {
            return;
        }
        // The event is posted before removal, carrying the removed item.
        EventBus.getDefault().post(new VideoDeleteEvent(item));
        adapter.removeItem(index, item);
        // The page that is current after removal has its alpha set back to 1.
        OptionalValue.ofNullable(getCurrentItemView()).ifPresent(v -> v.setAlpha(1));
    }

    /**
     * Repeat calls with the same value return early. If the VideoView has no parent, only the flag
     * is stored, and the next bind reads it to decide whether to start.
     */
    public void setPageSelected(boolean selected) {
        if (pageSelected == selected) {
            return;
        }
        pageSelected = selected;
        if (videoViewSupplier.get().getParent() == null) {
            return;
        }
        if (pageSelected) {
            OptionalValue.ofNullable(getCurrentItemView()).ifPresent(VideoPlayItemView::startVideo);
        } else {
            OptionalValue.ofNullable(getCurrentItemView()).ifPresent(VideoPlayItemView::pauseVideo);
        }
    }
}
