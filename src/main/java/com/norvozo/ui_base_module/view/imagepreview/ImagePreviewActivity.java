/*
 * Full-screen image gallery activity that reads a serialized image list and options from its
 * launching Intent and pages through them with a ViewPager of ImagePreviewFragment pages. It keeps
 * an "n/total" indicator, the title and the download button in step with the selected page. The
 * download button saves nothing itself; it posts a SaveImageEvent on the default EventBus for the
 * pages to handle. On finish the current page index goes back to the caller as the result.
 */
package com.norvozo.ui_base_module.view.imagepreview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.norvozo.ui_base_module.R;
import com.norvozo.util_base_module.utils.ActivityUtils;
import com.norvozo.util_base_module.utils.ClickListener;
import com.norvozo.util_base_module.utils.ListUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import com.github.piasy.biv.BigImageViewer;

public class ImagePreviewActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private TextView indicatorText;
    private TextView titleText;
    private ImageView downloadButton;
    private ArrayList<PreviewImage> pictures;
    private boolean enableIndicator, enableSaveImg;
    private int currentIndex;
    private PreviewParams extraParams;

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("key_current_index", viewPager.getCurrentItem());
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    private void initView() {
        titleText = findViewById(R.id.tv_title);
        indicatorText = findViewById(R.id.indicatorText);
        downloadButton = findViewById(R.id.iv_download_button);
        indicatorText.setVisibility(enableIndicator ? View.VISIBLE : View.GONE);
        downloadButton.setVisibility(enableSaveImg ? View.VISIBLE : View.GONE);
        viewPager = findViewById(R.id.vp_pictures);
        viewPager.setAdapter(new ImagesPagerAdapter(getSupportFragmentManager(), pictures));
        // With no extra params the pager opens on the first page.
        currentIndex = extraParams != null ? extraParams.initialIndex : 0;
        // The page-change listener is not attached yet, so this jump does not fire onPageSelected;
        // addListeners therefore draws the indicator for currentIndex itself.
        viewPager.setCurrentItem(currentIndex);
    }

    private void addListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        updateIndicator(currentIndex);

        downloadButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(@Nullable View v) {
                // Reads the live page, because the field only holds the starting index.
                int currentIndex = viewPager.getCurrentItem();
                PreviewImage currentImage = ListUtils.getSafely(pictures, currentIndex);
                if (currentImage == null) {
                    return;
                }
                // Carries the page index so that only the fragment at that position handles the
                // save.
                EventBus.getDefault().post(new SaveImageEvent(currentIndex, currentImage.url));
            }
        });
    }

    private void readIntentExtras() {
        // Unchecked casts; pictures and extraParams are null when their extras are absent.
        pictures = (ArrayList<PreviewImage>) getIntent().getSerializableExtra("key_picture_list");
        extraParams = (PreviewParams) getIntent().getSerializableExtra("key_extra_params");
        enableIndicator = getIntent().getBooleanExtra("key_enable_indicator", false);
        enableSaveImg = getIntent().getBooleanExtra("key_enable_save_img", false);
    }

    public static void startForResult(Activity activity, Intent intent) {
        // Request code 7 is the same value ImagePreviewFragment passes to
        // ActivityUtils.finishActivity.
        ActivityUtils.startActivityForResult(activity, intent, 7);
    }


    private void updateIndicator(int currentIndex) {
        // With the indicator disabled, this early return also skips the title and download-button
        // updates below, so those keep the state initView gave them.
        if (pictures == null || !enableIndicator) {
            return;
        }
        String indicatorText = String.format(Locale.getDefault(), "%d/%d", currentIndex + 1, pictures.size());
        SpannableStringBuilder ssb = new SpannableStringBuilder(indicatorText);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FFE01616));
        // Colours only the current number: for index 9 of 12 the text is "10/12" and the span
        // covers characters 0 to 2, the "10".
        ssb.setSpan(span, 0, String.valueOf(currentIndex + 1).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        this.indicatorText.setText(ssb);

        PreviewImage currentImage = ListUtils.getSafely(pictures, currentIndex);
        if (currentImage != null) {
            titleText.setText(currentImage.title);
            titleText.setVisibility(TextUtils.isEmpty(currentImage.title) ? View.GONE : View.VISIBLE);
        }
        // The button appears only when saving is enabled and this page has a non-empty url.
        downloadButton.setVisibility((!enableSaveImg || currentImage == null || TextUtils.isEmpty(currentImage.url)) ? View.GONE : View.VISIBLE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lays the content behind a transparent, translucent status bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Done before the content view and pager are built, so the image loader is configured
        // before any page fragment loads an image.
        BigImageViewer.initialize(GlideImageLoader.with(getApplicationContext()));
        setContentView(R.layout.activity_picture_preview);
        // Order matters: initView needs the extras for the adapter and the visibility flags, and
        // addListeners needs the views that initView finds.
        readIntentExtras();
        initView();
        addListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BigImageViewer.imageLoader().cancelAll();
    }
}
