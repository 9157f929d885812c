/*
 * Fluent builder that collects images, an optional start index and two display switches, then
 * packs them into an Intent for ImagePreviewActivity under the IntentConsts keys. Setters may be
 * called in any order, and each returns the same builder. build() reads whatever has been set at
 * that moment, so values set afterwards do not reach an Intent already built.
 */
package com.tool.common.ui.imagepreviewOld;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * 图片预览意图构建器
 */
public final class ImageIntentBuilder {

    @NonNull
    private final Activity activity;
    @Nullable
    private ArrayList<ImageBean> pictures;
    @Nullable
    private ImagePreviewExtraParams extraParams;
    /**
     * Both switches default to false, so an unset switch arrives as false, which matches the
     * default the activity uses in getBooleanExtra.
     */
    private boolean indicatorEnabled;
    private boolean saveImgEnabled;

    /**
     * 图片预览意图构建器
     * @param activity 宿主Activity
     */
    public ImageIntentBuilder(@NonNull Activity activity) {
        this.activity = activity;
    }

    /**
     * 图片预览意图构建器
     * @param activity 宿主Activity
     */
    public static ImageIntentBuilder with(@NonNull Activity activity) {
        return new ImageIntentBuilder(activity);
    }

    /**
     * 构建一个意图
     * @return 返回的意图对象
     */
    public Intent build() {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        // The list is put as a Serializable extra, so every ImageBean in it must stay
        // serializable.
        intent.putExtra(IntentConsts.KEY_PICTURE_LIST, pictures);
        intent.putExtra(IntentConsts.KEY_EXTRA_PARAMS, extraParams);
        intent.putExtra(IntentConsts.KEY_ENABLE_INDICATOR, indicatorEnabled);
        intent.putExtra(IntentConsts.KEY_ENABLE_SAVE_IMG, saveImgEnabled);
        return intent;
    }

    /**
     * 图片预览界面的指示器开关
     * @param enabled 打开或关闭指示器
     * @return {@link ImageIntentBuilder}
     */
    public ImageIntentBuilder enableIndicator(boolean enabled) {
        indicatorEnabled = enabled;
        return this;
    }

    /**
     * 图片预览界面的保存图片按钮是否显示
     * @param enabled 显示或隐藏保存按钮
     * @return {@link ImageIntentBuilder}
     */
    public ImageIntentBuilder enableSaveImg(boolean enabled){
        this.saveImgEnabled = enabled;
        return this;
    }

    /**
     * 将单张图片放入列表中以用于预览
     * @param picture 图片
     * @return {@link ImageIntentBuilder}
     */
    public ImageIntentBuilder image(@NonNull ImageBean picture) {
        // The list is created lazily, so a builder with no image() or images() call puts a null
        // list into the Intent.
        if (pictures == null) {
            pictures = new ArrayList<>();
        }
        pictures.add(picture);
        return this;
    }

    /**
     * 将一组图片放入列表中以用于预览
     * @param pictures 一组图片
     * @return {@link ImageIntentBuilder}
     */
    public ImageIntentBuilder images(@Nullable ArrayList<ImageBean> pictures) {
        // A null argument leaves the list untouched. When no list exists yet, the caller's list
        // itself is kept rather than copied, so later image() calls append to that caller-owned
        // list. If a list already exists, the new images are appended after it in order.
        if (pictures == null) {
            return this;
        }

        if (this.pictures != null) {
            this.pictures.addAll(pictures);
        } else {
            this.pictures = pictures;
        }
        return this;
    }

    /**
     * 用于从外界向图片预览界面传参的抽象容器
     * @param params 容器
     * @return {@link ImageIntentBuilder}
     */
    public ImageIntentBuilder params(@Nullable ImagePreviewExtraParams params) {
        extraParams = params;
        return this;
    }

}
