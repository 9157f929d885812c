/*
 * Binds the fragment_job_recomment layout, a ConstraintLayout root holding an add ImageView, a
 * MagicIndicator, a nested ConstraintLayout and a ViewPager2. Both inflate overloads end in bind.
 * bind resolves each child by id in turn and builds the binding through the private constructor
 * only after every lookup succeeds. Snake-case ids such as tab2_container and view2_pager appear
 * as camel-case fields.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norvozo.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentJobRecommentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final MagicIndicator magicIndicator;

    /**
     * A nested ConstraintLayout found under tab2_container; it is a different object from the root
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout tab2Container;

    /**
     * Resolved from the id view2_pager.
     */
    @NonNull
    public final ViewPager2 view2Pager;

    private FragmentJobRecommentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivAdd,
            @NonNull MagicIndicator magicIndicator,
            @NonNull ConstraintLayout tab2Container,
            @NonNull ViewPager2 view2Pager) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.magicIndicator = magicIndicator;
        this.tab2Container = tab2Container;
        this.view2Pager = view2Pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJobRecommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJobRecommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root for bind instead of the
        // parent. Attaching is done by hand below and needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_job_recomment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentJobRecommentBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the failed id. The lookups
        // run in the order ivAdd, magicIndicator, tab2_container, view2_pager, and only the first
        // missing one is reported.
        missingId: {
            id = R.id.ivAdd;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.magicIndicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.tab2_container;
            ConstraintLayout tab2Container = ViewBindings.findChildViewById(rootView, id);
            if (tab2Container == null) {
                break missingId;
            }

            id = R.id.view2_pager;
            ViewPager2 view2Pager = ViewBindings.findChildViewById(rootView, id);
            if (view2Pager == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root view is not a ConstraintLayout.
            return new FragmentJobRecommentBinding((ConstraintLayout) rootView, ivAdd,
                    magicIndicator, tab2Container, view2Pager);
        }
        // Only reached by a break. The id is turned into its resource name, so the message names
        // the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
