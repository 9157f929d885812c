/*
 * Collects images and display options, then packs them into an intent for PreviewImageActivity
 * under the same extra keys the activity reads. Each setter returns the builder so calls can be
 * chained, and build reads the current state without clearing it.
 */
package com.tool.common.ui.imagepreview;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class PreviewImageIntentBuilder {

    @NonNull
    private Context context;
    @Nullable
    private PreviewExtraParams extraParams;
    private boolean indicatorEnabled;
    private boolean saveImgEnabled;
    private String nickName;

    /**
     * Images pile up across image and images calls in call order, and that order sets each page's
     * position; the list is never cleared.
     */
    private final ArrayList<PreviewImageBean> pictures = new ArrayList<>();

    public PreviewImageIntentBuilder(@NonNull Context context) {
        this.context = context;
    }

    public static PreviewImageIntentBuilder with(@NonNull Context context) {
        return new PreviewImageIntentBuilder(context);
    }

    public Intent build() {
        final Intent intent = new Intent(context, PreviewImageActivity.class);
        intent.putExtra("key_picture_list", pictures);
        // A null extraParams is allowed; the activity then opens on page 0.
        intent.putExtra("key_extra_params", extraParams);
        intent.putExtra("key_enable_indicator", indicatorEnabled);
        intent.putExtra("key_enable_save_img", saveImgEnabled);
        intent.putExtra("key_extra_nick_name", nickName);
        return intent;
    }

    /**
     * 是否显示页码
     */
    public PreviewImageIntentBuilder enableIndicator(boolean enabled) {
        indicatorEnabled = enabled;
        return this;
    }

    /**
     * 是否可保存到本地
     */
    public PreviewImageIntentBuilder enableSaveImg(boolean enabled){
        saveImgEnabled = enabled;
        return this;
    }

    public PreviewImageIntentBuilder image(@NonNull PreviewImageBean picture) {
        pictures.add(picture);
        return this;
    }

    /**
     * A null list is ignored, and elements are appended rather than replacing earlier ones.
     */
    public PreviewImageIntentBuilder images(@Nullable List<PreviewImageBean> pictures) {
        if (null == pictures) {
            return this;
        }
        this.pictures.addAll(pictures);
        return this;
    }

    public PreviewImageIntentBuilder params(@Nullable PreviewExtraParams extraParams) {
        this.extraParams = extraParams;
        return this;
    }


    /**
     * Passed by the activity to every page fragment it creates.
     */
    public PreviewImageIntentBuilder setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

}
