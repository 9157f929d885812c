/*
 * Binds the fragment_job_tab_subscribe layout, a ConstraintLayout root holding a MagicIndicator
 * and a ViewPager2. Both inflate overloads end in bind. bind finds the two children by id and
 * constructs the binding only when both exist, so both fields are non-null on any returned
 * instance.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norvozo.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentJobTabSubscribeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Resolved from the id magic_indicator.
     */
    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager2 viewPager;

    private FragmentJobTabSubscribeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MagicIndicator magicIndicator,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJobTabSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJobTabSubscribeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the ConstraintLayout root for bind. A true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_job_tab_subscribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentJobTabSubscribeBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup just tried. If magic_indicator is missing, the
        // break reports it and view_pager is never searched.
        missingId: {
            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a ConstraintLayout.
            return new FragmentJobTabSubscribeBinding((ConstraintLayout) rootView, magicIndicator,
                    viewPager);
        }
        // Only reached by a break. The resource name of the missing id goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
