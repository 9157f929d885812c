/*
 * Builds one guide page as a lone ImageView: newInstance stores the page's position and drawable
 * in the fragment's arguments, and onCreateView reads the drawable back from them.
 */
package com.norvozo.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * One page of the guide shown on first start: its picture, filling the page.
 */
public class GuideFragmentFactory extends Fragment {

    /**
     * Arguments are kept with the fragment when the system recreates it, which constructor fields
     * would not be. Position is stored here, but onCreateView never reads it.
     */
    public static GuideFragmentFactory newInstance(int position, int icon) {
        GuideFragmentFactory fragment = new GuideFragmentFactory();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("icon", icon);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(inflater.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (getArguments() != null) {
            // Without arguments the page stays an empty image.
            image.setImageResource(getArguments().getInt("icon"));
        }
        return image;
    }
}
