/*
 * Full-screen pager that shows the images passed in its Intent, one ImagePreviewFragment per page.
 * onCreate reads the extras, builds the views and pager, then binds listeners, in that order
 * because each step uses fields set by the one before. Page changes refresh a coloured "n/total"
 * indicator, the caption and the download button. The download button does not save directly: it
 * posts an event that the fragment on the matching page handles. On finish, the page last shown is
 * returned to the caller as the result.
 */
package com.tool.common.ui.imagepreviewOld;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.norvozo.ui_base_module.R;
import com.norvozo.ui_base_module.bean.ImageSelectBean;
import com.norvozo.util_base_module.utils.ActivityUtils;
import com.norvozo.util_base_module.utils.LList;
import com.norvozo.util_base_module.utils.OnClickNoFastListener;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 图片预览Activity，内置了一个ViewPager，通过指定相关意图的参数，你可以将任意数量的图片放入其中，实现预览效果
 */
@Deprecated
public class ImagePreviewActivity extends AppCompatActivity {
    /**
     * 图片列表
     */
    private ArrayList<ImageBean> pictures;
    /**
     * 附加参数
     */
    private ImagePreviewExtraParams extraParams;
    /**
     * 内置的ViewPager
     */
    private ViewPager viewPager;
    /**
     * 用于指示当前VIewPager显示的是第几个页面
     */
    private TextView indicatorView;

    private TextView titleView;//标题栏
    /**
     * 是否显示指示器
     */
    private boolean indicatorEnabled;
    /**
     * 是否显示下载按钮
     */
    private boolean saveImgEnabled;

    private ImageView downloadButton;
    /**
     * 当前ViewPager的索引
     */
    private int currentIndex;


    /**
     * Source tags passed to each page and sent there as the source of a favourite request; a
     * missing or empty source becomes SOURCE_OTHER.
     */
    public static final String SOURCE_SXH = "sxh";
    public static final String SOURCE_H5 = "h5";
    public static final String SOURCE_CHAT_C2C = "chat_c2c";//单聊
    public static final String SOURCE_CHAT_GROUP = "chat_group";//群聊
    public static final String SOURCE_COMMUNITY = "community";
    public static final String SOURCE_OTHER = "other";//其他

    private String source;


    /**
     * 设置基本属性间的事件绑定
     */
    private void bindListeners() {
        // Only onPageSelected acts; it keeps the indicator, caption and download button in step
        // with the page on screen.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        // Called once by hand because setCurrentItem in initView ran before this listener was
        // attached, so the first page would otherwise get no indicator text.
        updateIndicator(currentIndex);
        downloadButton.setOnClickListener(new OnClickNoFastListener() {
            @Override
            public void onNoFastClick(@Nullable View v) {
                // The event carries the pager's current position. Every page fragment that is
                // alive receives it, and only the one whose position equals currentSelectPos saves
                // its image. The null check covers a position with no element in the list.
                int currentItem = viewPager.getCurrentItem();
                ImageBean bean = LList.getElement(pictures, currentItem);
                if(bean != null){
                    ImageSelectBean selectBean = new ImageSelectBean(currentItem,bean.url, bean.url);

                    EventBus.getDefault().post(selectBean);//通知
                }
            }
        });
    }

    /**
     * 读取意图中携带的有效信息
     */
    private void readIntent() {
        Intent intent = getIntent();
        pictures = (ArrayList<ImageBean>) intent.getSerializableExtra(IntentConsts.KEY_PICTURE_LIST);
        extraParams = (ImagePreviewExtraParams) intent.getSerializableExtra(IntentConsts.KEY_EXTRA_PARAMS);
        indicatorEnabled = intent.getBooleanExtra(IntentConsts.KEY_ENABLE_INDICATOR, false);
        saveImgEnabled = intent.getBooleanExtra(IntentConsts.KEY_ENABLE_SAVE_IMG, false);
        source = getIntent().getStringExtra(IntentConsts.KEY_SOURCE);
        // A missing or empty source falls back to SOURCE_OTHER, so the adapter never gets an empty
        // source from here.
        if(TextUtils.isEmpty(source)) source = SOURCE_OTHER;
    }

    /**
     * 更新指示器的显示内容
     * @param currentIndex 要显示到页签索引
     */
    @SuppressWarnings("all")
    private void updateIndicator(int currentIndex) {
        // Nothing is updated when there is no list or the indicator is off; caption and download
        // button then keep the state initView gave them.
        if (pictures == null || !indicatorEnabled) return;

        // Example: index 2 of 10 images gives "3/10", and index 9 gives "10/10".
        String rawIndicatorText = String.format(Locale.getDefault(),
                "%d/%d", currentIndex + 1, pictures.size());

        SpannableStringBuilder spannableString = new SpannableStringBuilder(rawIndicatorText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.color_FFE01616));
        // The coloured span ends at the length of the one-based page number, so only that number
        // is coloured: 1 character for "3/10", 2 for "10/10".
        int currentIndicatorIndexEndIndex = String.valueOf(currentIndex + 1).length();
        spannableString.setSpan(colorSpan, 0, currentIndicatorIndexEndIndex,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        indicatorView.setText(spannableString);

        ImageBean element = LList.getElement(pictures, currentIndex);
        if(element != null){
            titleView.setText(element.title);
            titleView.setVisibility(TextUtils.isEmpty(element.title) ? View.GONE : View.VISIBLE);
        }

        // The button is hidden when saving is off, when the page has no element, or when the
        // page's URL is empty.
        this.downloadButton.setVisibility(!saveImgEnabled || element == null || TextUtils.isEmpty(element.url) ? View.GONE: View.VISIBLE);
    }



    @SuppressWarnings("all")
    private void initView() {
        titleView = findViewById(R.id.tv_title);
        indicatorView = findViewById(R.id.indicatorText);
        downloadButton = findViewById(R.id.iv_download_button);
        // Initial visibility comes from the two switches alone, before any page is selected.
        indicatorView.setVisibility(indicatorEnabled ? View.VISIBLE : View.GONE);
        downloadButton.setVisibility(saveImgEnabled ? View.VISIBLE : View.GONE);
        viewPager = findViewById(R.id.vp_pictures);
        // The adapter needs pictures and source, so readIntent must already have run.
        viewPager.setAdapter(new ImagesPagerAdapter(getSupportFragmentManager(), pictures, source));
        // Without extra params, the pager opens on the first image.
        currentIndex = extraParams == null ? 0 : extraParams.initialIndex;
        viewPager.setCurrentItem(currentIndex);
    }

    /**
     * 启动该界面
     *
     * @param context 上下文环境
     * @param intent  携带参数的意图
     */
    @Deprecated
    public static void launch(Activity context, Intent intent) {
        ActivityUtils.startActivity(context, intent, 7);
    }

    /**
     * 关闭该Activity前置数据回传
     */
    @Override
    public void finish() {
        // The result carries the page on screen at closing under KEY_CURRENT_INDEX, so the caller
        // can move its own list to it. viewPager must already have been set by initView.
        Intent intent = new Intent();
        intent.putExtra(IntentConsts.KEY_CURRENT_INDEX, viewPager.getCurrentItem());
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout draws behind a transparent, translucent status bar, giving an edge-to-edge
        // preview.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The image loader is set up before the layout and pages exist, so each BigImageView loads
        // through Glide.
        BigImageViewer.initialize(GlideImageLoader.with(getApplicationContext()));
        setContentView(R.layout.activity_picture_preview);

        // Order matters: initView reads fields set by readIntent, and bindListeners uses the views
        // and currentIndex set by initView.
        readIntent();
        initView();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels image loads still in flight when the screen is destroyed.
        BigImageViewer.imageLoader().cancelAll();
    }
}
