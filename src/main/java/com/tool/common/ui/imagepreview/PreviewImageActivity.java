/*
 * Shows a swipeable full-screen pager of images taken from intent extras, with one fragment per
 * picture, an optional "n/total" page indicator and an optional save button. onCreate runs
 * readIntentExtras, initView, registerListeners and initData in that order, because each step
 * reads fields the earlier ones set, such as startIndex from the extras and viewPager2 from the
 * layout. The save button only posts an ImageSelectBean on the default EventBus. Every close goes
 * through finish, which returns the current page index as the result under "key_current_index".
 */
package com.tool.common.ui.imagepreview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.gyf.immersionbar.ImmersionBar;
import com.norvozo.ui_base_module.bean.ImageSelectBean;
import com.norvozo.util_base_module.utils.ActivityUtils;
import com.norvozo.util_base_module.utils.LList;
import com.norvozo.util_base_module.utils.OnClickNoFastListener;
import com.tool.common.R;
import com.tool.common.base.BaseActivity;
import com.tool.common.base.BaseFragment;
import com.tool.common.base.BaseVpAdapter;
import com.tool.common.util.ToastUtils;
import com.tool.common.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class PreviewImageActivity extends BaseActivity {

    private ImageView leftButton;
    private TextView indicatorText;
    private ImageView downloadButton;

    private BaseVpAdapter adapter;
    private ViewPager2 viewPager2;

    /**
     * Rebuilt from scratch in initData, one entry per picture in list order, then handed to the
     * adapter.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();

    private ArrayList<PreviewImageBean> pictures;

    private PreviewExtraParams extraParams;

    /**
     * Both flags default to false when the launching intent does not set them.
     */
    private boolean indicatorEnabled;

    private boolean saveImgEnabled;

    private String nickName;

    /**
     * Page shown first: 0 unless extraParams supplies initialIndex; set in initView and used by
     * registerListeners and initData.
     */
    private int startIndex;

    /**
     * Must run after initView, since it touches viewPager2 and downloadButton.
     */
    private void registerListeners() {
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        // Draws the indicator for the starting page right away instead of waiting for a page
        // change.
        updateIndicator(startIndex);

        downloadButton.setOnClickListener(new OnClickNoFastListener() {
            @Override
            public void onNoFastClick(@Nullable View v) {
                final int currentIndex = viewPager2.getCurrentItem();
                final PreviewImageBean picture = LList.getElement(pictures, currentIndex);
                // Nothing is posted when no picture is found at the current index.
                if (picture == null) {
                    return;
                }
                // Sends the index and both urls to EventBus subscribers; no saving happens in this
                // class.
                EventBus.getDefault().post(new ImageSelectBean(currentIndex, picture.url, picture.originUrl));
            }
        });

        leftButton.setOnClickListener(new OnClickNoFastListener() {
            @Override
            public void onNoFastClick(@Nullable View v) {
                finish();
            }
        });

    }

    private void readIntentExtras() {
        // getSerializableExtra returns null when the extra is absent, which updateIndicator guards
        // against.
        pictures = (ArrayList<PreviewImageBean>) getIntent().getSerializableExtra("key_picture_list");
        extraParams = (PreviewExtraParams) getIntent().getSerializableExtra("key_extra_params");
        indicatorEnabled = getIntent().getBooleanExtra("key_enable_indicator", false);
        saveImgEnabled = getIntent().getBooleanExtra("key_enable_save_img", false);
        nickName = getIntent().getStringExtra("key_extra_nick_name");
    }

    /**
     * Builds "current/total" text and colours the current number white. For example, index 2 of 10
     * pictures gives "3/10" with the span over "3" (chars 0 to 1), and index 9 gives "10/10" with
     * the span over "10". It also shows the download button only if saving is enabled and the
     * picture at this index has a non-empty url. Local pictures made with the (boolean, String)
     * constructor have a null url, so the button is hidden for them.
     */
    private void updateIndicator(int index) {
        // With the indicator disabled this returns early, so the download button keeps the
        // visibility set in initView on every page.
        if (pictures == null || !indicatorEnabled) {
            return;
        }
        final String text = String.format(Locale.getDefault(), "%d/%d", index + 1, pictures.size());
        final SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Local variable, separate from the startIndex field; the span always starts at the first
        // character.
        int startIndex = 0;
        final int endIndex = startIndex + String.valueOf(index + 1).length();
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FFFFFFFF)),
                startIndex, endIndex,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        indicatorText.setText(builder);
        PreviewImageBean picture = LList.getElement(pictures, index);
        if (!saveImgEnabled || picture == null || TextUtils.isEmpty(picture.url)) {
            downloadButton.setVisibility(View.GONE);
        } else {
            downloadButton.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        // An empty list shows a toast and closes; finish can read viewPager2 here because initView
        // has already run.
        if (LList.getCount(pictures) == 0) {
            ToastUtils.show("图片数据为空");
            finish();
            return;
        }
        fragments.clear();
        for (PreviewImageBean bean : pictures) {
            // indexOf compares beans by identity, since PreviewImageBean does not override equals,
            // so the same bean object added twice gives both fragments the first index.
            fragments.add(PreviewImagePreviewFragment.newInstance(bean, pictures.indexOf(bean), saveImgEnabled, nickName, "community"));
        }
        adapter.setNewFragments(fragments);
        // Jumps to the start page without a scroll animation, once the adapter has its fragments.
        viewPager2.setCurrentItem(startIndex, false);
    }

    private void initView() {
        indicatorText = findViewById(R.id.indicatorText);
        leftButton = findViewById(R.id.iv_left);
        downloadButton = findViewById(R.id.iv_download_button);
        indicatorText.setVisibility(indicatorEnabled ? View.VISIBLE : View.GONE);
        downloadButton.setVisibility(saveImgEnabled ? View.VISIBLE : View.GONE);

        viewPager2 = findViewById(R.id.vp_pictures);
        // Keeps one page on each side of the current one alive.
        viewPager2.setOffscreenPageLimit(1);
        ViewUtils.Companion.changeViewPagerTouchSlop(viewPager2);
        adapter = new BaseVpAdapter(this);
        viewPager2.setAdapter(adapter);

        startIndex = 0;
        if (extraParams != null) {
            startIndex = extraParams.initialIndex;
        }
    }

    /**
     * Starts the activity through ActivityUtils with an intent such as the one
     * PreviewImageIntentBuilder.build makes.
     */
    public static void launch(Context context, Intent intent) {
        ActivityUtils.startActivity(context, intent, 7);
    }

    @Override
    public void finish() {
        // Runs on every close path, including the back arrow and the empty-data exit, and always
        // reports RESULT_OK with the page then showing.
        final Intent data = new Intent();
        data.putExtra("key_current_index",
                viewPager2.getCurrentItem());
        setResult(Activity.RESULT_OK, data);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the Glide-backed loader before any page loads images; onDestroy cancels that
        // loader's pending requests.
        BigImageViewer.initialize(GlideImageLoader.with(getApplicationContext()));

        // Black status bar with light icons, to match the dark preview background.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.color_FF000000)
                .init();
        setContentView(R.layout.common_activity_picture_preview_new);
        readIntentExtras();
        initView();
        registerListeners();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops image loads still in flight so they do not continue after the screen is gone.
        BigImageViewer.imageLoader().cancelAll();
    }
}
