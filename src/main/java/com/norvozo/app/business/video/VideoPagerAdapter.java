/*
 * Supplies one VideoPlayContainer per video tab to a ViewPager and tracks which tab is selected.
 * Each page is built on first request and cached by tab index, so a page brought back after
 * destroyItem keeps its state. onPageSwitched moves the selected state between pages. pause and
 * resume act only on the selected page, and release stops every page built so far.
 */
package com.norvozo.app.business.video;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.norvozo.app.config.VideoTabConfig;

import java.util.List;

/**
 * The video tabs' pages: one vertical video list per tab, each showing the tab's recommended
 * videos (data type 1, the tab's type as source key). Only the selected tab plays; the tab the
 * page opens on starts at the given vertical position.
 */
public class VideoPagerAdapter extends PagerAdapter {
    private final List<VideoTabConfig.VideoTab> tabs;
    /**
     * Indexed like tabs, with an entry left null until its page is first instantiated.
     */
    private final VideoPlayContainer[] containers;
    private final int startTab;
    private final int startPosition;
    /**
     * Index of the tab now shown, which pause and resume act on.
     */
    private int selected;

    public VideoPagerAdapter(List<VideoTabConfig.VideoTab> tabs, int tabPosition, int verticalPos) {
        this.tabs = tabs;
        this.containers = new VideoPlayContainer[tabs.size()];
        this.startTab = tabPosition;
        this.startPosition = verticalPos;
        this.selected = tabPosition;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        VideoPlayContainer page = containers[position];
        // A page is configured only when it is first built; later calls just reuse it.
        if (page == null) {
            page = new VideoPlayContainer(container.getContext());
            page.setPageSelected(position == selected);
            // Only the opening tab starts at the given vertical position; every other tab starts
            // at 0.
            page.setupSource(position == startTab ? startPosition : 0, 1, tabs.get(position).getType(), null);
            containers[position] = page;
        }
        // A cached page was detached in destroyItem, so adding it back here is the only step
        // needed.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the page, which keeps its player and its place in containers.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /** The tab left stops playing and the tab shown plays. */
    public void onPageSwitched(int position, int previous) {
        selected = position;
        // The range check lets callers pass an out-of-range previous, such as -1, when no tab was
        // selected before.
        if (previous >= 0 && previous < containers.length && containers[previous] != null) {
            containers[previous].setPageSelected(false);
        }
        if (containers[position] != null) {
            containers[position].setPageSelected(true);
        }
    }

    public void pause() {
        if (containers[selected] != null) {
            containers[selected].pauseCurrent();
        }
    }

    public void resume() {
        if (containers[selected] != null) {
            containers[selected].resumeCurrent();
        }
    }

    /**
     * Stops pages that are off screen too, since they stay cached.
     */
    public void release() {
        for (VideoPlayContainer page : containers) {
            if (page != null) {
                page.stopCurrent();
            }
        }
    }
}
