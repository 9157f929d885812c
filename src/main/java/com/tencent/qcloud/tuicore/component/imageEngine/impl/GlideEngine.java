package com.tencent.qcloud.tuicore.component.imageEngine.impl;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.util.ImageUtil;

/**
 * Loads pictures into the chat kit's views with Glide; avatars get a default picture while loading
 * and when there is none.
 */
public class GlideEngine {

    public static void loadImage(ImageView imageView, Object uri) {
        Glide.with(imageView.getContext()).load(uri).into(imageView);
    }

    public static void loadImageSetDefault(ImageView imageView, Object uri, int defaultResId) {
        Glide.with(imageView.getContext()).load(uri).placeholder(defaultResId).error(defaultResId).into(imageView);
    }

    public static void loadUserIcon(ImageView imageView, Object uri) {
        loadImageSetDefault(imageView, uri, R.drawable.core_default_user_icon);
    }

    /** A group's avatar: the given address, else the picture stored for the group. */
    public static void loadGroupIcon(ImageView imageView, Object uri, String groupId) {
        Object source = uri == null || "".equals(uri) ? ImageUtil.getLocalGroupAvatar(groupId) : uri;
        loadImageSetDefault(imageView, source, R.drawable.core_default_group_icon);
    }
}
