/*
 * Pager adapter that turns a list of PreviewImage into ImagePreviewFragment pages, one per image,
 * and gives each page its position.
 */
package com.norvozo.ui_base_module.view.imagepreview;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norvozo.util_base_module.utils.ListUtils;

import java.util.List;

public class ImagesPagerAdapter extends FragmentPagerAdapter {

    private List<PreviewImage> images;

    public ImagesPagerAdapter(@NonNull FragmentManager fm, @NonNull List<PreviewImage> images) {
        super(fm);
        this.images = images;
    }

    @Override
    public int getCount() {

        return ListUtils.sizeOf(images);
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when the pager has no fragment for this position yet; the position passed
        // here is what SaveImageEvent indices are matched against.
        return ImagePreviewFragment.newInstance(images.get(position), position);
    }
}
