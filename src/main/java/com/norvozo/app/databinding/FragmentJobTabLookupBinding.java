/*
 * Binds the fragment_job_tab_lookup layout, a LinearLayout root holding a query ConstraintLayout
 * with a TextView, a GPRefreshLayout and a RecyclerView. Both inflate overloads end in bind. bind
 * resolves all four children by id before calling the private constructor, so a returned binding
 * never has a null field. The snake-case ids query_container, rv_list and tv_query map to the
 * camel-case fields queryContainer, rvList and tvQuery.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.tool.common.ui.widget.GPRefreshLayout;

public final class FragmentJobTabLookupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Resolved from the id query_container.
     */
    @NonNull
    public final ConstraintLayout queryContainer;

    @NonNull
    public final GPRefreshLayout refreshLayout;

    /**
     * Resolved from the id rv_list.
     */
    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvQuery;

    private FragmentJobTabLookupBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout queryContainer,
            @NonNull GPRefreshLayout refreshLayout,
            @NonNull RecyclerView rvList,
            @NonNull TextView tvQuery) {
        this.rootView = rootView;
        this.queryContainer = queryContainer;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.tvQuery = tvQuery;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJobTabLookupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJobTabLookupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that root is the inflated LinearLayout that bind expects, not
        // the parent. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_job_tab_lookup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentJobTabLookupBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first records its id, so a break leaves id on the first child not found.
        // The checks run in the order query_container, refreshLayout, rv_list, tv_query.
        missingId: {
            id = R.id.query_container;
            ConstraintLayout queryContainer = ViewBindings.findChildViewById(rootView, id);
            if (queryContainer == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            GPRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_query;
            TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
            if (tvQuery == null) {
                break missingId;
            }

            // The root view must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentJobTabLookupBinding((LinearLayout) rootView, queryContainer,
                    refreshLayout, rvList, tvQuery);
        }
        // Only reached by a break. The failed id is converted to its resource name, and the
        // exception uses that name in its message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
