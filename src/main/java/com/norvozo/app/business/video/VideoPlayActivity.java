/*
 * Hosts a tabbed video screen: a ViewPager whose pages come from VideoTabConfig.videoTabs, with a
 * MagicIndicator title strip bound to it. start packs a vertical position and a tab type into the
 * Intent. initView reads them back, picks the tab whose type matches, and builds the pager adapter
 * with both values. Page changes are forwarded to the adapter with the new and previous positions.
 * Lifecycle callbacks pause, resume or release the adapter and the shared PlayerManager.
 */
package com.norvozo.app.business.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.norvozo.app.R;
import com.norvozo.app.base.BaseActivity;
import com.norvozo.app.config.VideoTabConfig;
import com.norvozo.app.media.player.manager.PlayerManager;
import com.tool.common.ui.statusbar.StatusBarUtils;
import com.tool.common.util.optional.OptionalValue;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class VideoPlayActivity extends BaseActivity {
    private ViewPager viewPager;
    private MagicIndicator magicIndicator;
    /**
     * Last selected tab index, reported to the adapter as the previous position on the next page
     * change.
     */
    private int currentPosition;
    private VideoPagerAdapter pagerAdapter;

    /**
     * Linear scan over the configured tabs; when no tab has the type it falls back to index 0, so
     * an unknown type lands on the first tab.
     */
    private int findPositionByType(int type) {
        for (int i = 0, size = VideoTabConfig.videoTabs.size(); i < size; i++) {
            if (VideoTabConfig.videoTabs.get(i).getType() == type) {
                return i;
            }
        }
        return 0;
    }

    private void setupPager(int tabPosition, int verticalPos) {
        // The adapter receives the starting tab and vertical position at construction, before it
        // is attached to the pager.
        pagerAdapter = new VideoPagerAdapter(VideoTabConfig.videoTabs, tabPosition, verticalPos);
        viewPager.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return VideoTabConfig.videoTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
                pagerTitleView.setText(VideoTabConfig.videoTabs.get(index).getTitle());
                pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                pagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                pagerTitleView.setNormalColor(getResources().getColor(R.color.white));  // 默认文字颜色
                pagerTitleView.setSelectedColor(getResources().getColor(R.color.colorsDD0000)); // 选中的文字颜色
                // 点击事件
                pagerTitleView.setOnClickListener(view -> selectPage(index, view));

                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No underline indicator is drawn, so only the title colour marks the selected
                // tab.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the title strip in step with swipes and programmatic page changes on the
        // pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // 页面切换时通知适配器
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Called before currentPosition is overwritten so the adapter gets the old index
                // as the second argument; swiping from tab 0 to tab 1 passes (1, 0).
                pagerAdapter.onPageSwitched(position, currentPosition);
                currentPosition = position;
            }
        });
    }

    private void selectPage(int index, View view) {
        viewPager.setCurrentItem(index, true);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void initView() {
        StatusBarUtils.setImmersive(this);
        // Both extras default to 0, so a missing user_type looks for a tab of type 0 and otherwise
        // lands on the first tab.
        int verticalPos = getIntent().getIntExtra("vertical_pos", 0);
        int dataType = getIntent().getIntExtra("user_type", 0);
        viewPager = findViewById(R.id.view_pager);
        magicIndicator = findViewById(R.id.magic_indicator);
        View backView = findViewById(R.id.back_container);
        backView.setOnClickListener(this::onBackClick);
        StatusBarUtils.fitStatusBar(backView);

        int position = findPositionByType(dataType);
        // Seeded before setupPager registers its listener, so the first selection callback reports
        // the start tab as the previous position.
        currentPosition = position;
        setupPager(position, verticalPos);
        viewPager.setCurrentItem(position);
    }

    private void releaseAdapter() {
        // Skipped while the adapter is null; the player manager is released either way.
        OptionalValue.ofNullable(pagerAdapter).ifPresent(VideoPagerAdapter::release);
        PlayerManager.getInstance(this).release();
    }

    @Override
    public void finish() {
        super.finish();
        releaseAdapter();
    }

    /**
     * Callers pass the vertical position and the tab type, which initView reads under the same
     * extra keys.
     */
    public static void start(Context context, int verticalPos, int dataType) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("vertical_pos", verticalPos);
        intent.putExtra("user_type", dataType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        OptionalValue.ofNullable(pagerAdapter).ifPresent(VideoPagerAdapter::pause);
    }

    @Override
    protected void onResume() {
        super.onResume();
        OptionalValue.ofNullable(pagerAdapter).ifPresent(VideoPagerAdapter::resume);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseAdapter();
    }
}
