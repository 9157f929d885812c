/*
 * Binds the fragment_job_child_agency layout to typed fields: a LinearLayout root holding a
 * RecyclerView, a GPRefreshLayout and two TextViews. Both inflate overloads end in bind. bind
 * looks up every required child by id, and only when all are found does it call the private
 * constructor. A caller therefore gets either a binding with all four fields set or an exception
 * naming the first missing view.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.tool.common.ui.widget.GPRefreshLayout;

/**
 * 机构列表
 */
public final class FragmentJobChildAgencyBinding implements ViewBinding {
    /**
     * Same object that getRoot returns; it is cast from the view handed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final GPRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final TextView tvPos;

    private FragmentJobChildAgencyBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull GPRefreshLayout refreshLayout,
            @NonNull TextView tvFilter,
            @NonNull TextView tvPos) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvFilter = tvFilter;
        this.tvPos = tvPos;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJobChildAgencyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJobChildAgencyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent, and that root is what bind needs. The parent is still passed so the root's
        // layout params are built for it. When attachToParent is true, parent must be non-null for
        // the addView below.
        View root = inflater.inflate(R.layout.fragment_job_child_agency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentJobChildAgencyBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup. When a lookup returns null, the break leaves
        // id naming the first missing view, checked in the order recyclerView, refreshLayout,
        // tvFilter, tvPos.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            GPRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tvFilter;
            TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            id = R.id.tvPos;
            TextView tvPos = ViewBindings.findChildViewById(rootView, id);
            if (tvPos == null) {
                break missingId;
            }

            // The root view must itself be a LinearLayout; any other type fails this cast with a
            // ClassCastException.
            return new FragmentJobChildAgencyBinding((LinearLayout) rootView, recyclerView,
                    refreshLayout, tvFilter, tvPos);
        }
        // Reached only through a break. getResourceName turns the failed id into its full
        // package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
