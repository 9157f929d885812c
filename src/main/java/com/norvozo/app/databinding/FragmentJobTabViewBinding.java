/*
 * Wraps the fragment_job_tab_view layout, whose root view is itself a JobTabView. getRoot and the
 * jobTabView field hold the same object. bind skips any child lookup: it checks the view for null
 * and casts it.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.app.R;
import com.norvozo.app.hall.job.JobTabView;

public final class FragmentJobTabViewBinding implements ViewBinding {
    @NonNull
    private final JobTabView rootView;

    @NonNull
    public final JobTabView jobTabView;

    private FragmentJobTabViewBinding(@NonNull JobTabView rootView,
            @NonNull JobTabView jobTabView) {
        this.rootView = rootView;
        this.jobTabView = jobTabView;
    }

    @Override
    @NonNull
    public JobTabView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJobTabViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJobTabViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that root is the JobTabView rather than the parent. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_job_tab_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentJobTabViewBinding bind(@NonNull View rootView) {
        // Fails with the message "rootView" when null is passed in spite of the annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a JobTabView.
        JobTabView jobTabView = (JobTabView) rootView;

        return new FragmentJobTabViewBinding((JobTabView) rootView, jobTabView);
    }
}
