/*
 * Shows one picture full-screen on black. newInstance packs the picture's address, a thumbnail
 * address, a width and a type into the fragment's arguments. onCreateView builds a plain ImageView
 * and asks ImageLoader for the thumbnail, when there is one, and then for the full picture into
 * that same view. A tap on the view finishes the hosting activity.
 */
package com.norvozo.app.widget.photoview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvozo.app.utils.ImageLoader;

/**
 * One picture of the picture pager, fitted to the screen (its thumbnail first, while the picture
 * loads); a tap closes the pager.
 */
public class PhotoFragment extends Fragment {

    /**
     * Arguments survive the fragment being recreated, so values passed this way are still there
     * after a configuration change.
     */
    public static PhotoFragment newInstance(String url, String thumbnail, String width, String type) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("thumbnail", thumbnail);
        args.putString("width", width);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        ImageView image = new ImageView(inflater.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Opaque black in ARGB, so the bands left by FIT_CENTER around a picture of another shape
        // are black.
        image.setBackgroundColor(0xFF000000);
        // A fragment made with its no-argument constructor has no arguments; the empty Bundle then
        // makes every getString below return null, so the thumbnail step is skipped.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String thumbnail = args.getString("thumbnail");
        if (!TextUtils.isEmpty(thumbnail)) {
            ImageLoader.loadImage(inflater.getContext(), thumbnail, image);
        }
        ImageLoader.loadImage(inflater.getContext(), args.getString("url"), image);
        // getActivity() is null once the fragment is detached, so a late tap does nothing.
        image.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        return image;
    }
}
