/*
 * Pager adapter that creates one ImagePreviewFragment per image on demand, passing the image, its
 * index and the shared source tag.
 */
package com.tool.common.ui.imagepreviewOld;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norvozo.util_base_module.utils.LList;

import java.util.List;

/**
 * 内置图片预览ViewPager的适配器
 */
public class ImagesPagerAdapter extends FragmentPagerAdapter {

    private List<ImageBean> images;
    private String source;

    public ImagesPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull List<ImageBean> pictures, @NonNull String source) {
        super(fragmentManager);
        // The list is kept by reference, not copied; getCount and getItem both read this same
        // list.
        this.images = pictures;
        this.source = source;
    }

    @Override
    public int getCount() {
        return LList.getCount(images);
    }

    @Override
    public Fragment getItem(int position) {
        // The position becomes the fragment's page position, which it compares against download
        // events, so it must equal the pager index.
        return ImagePreviewFragment.newInstance(images.get(position), position, source);
    }
}
