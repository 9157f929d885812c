/*
 * Wraps the fragment_job_tab_subscribe_job_view layout, whose root is itself a
 * JobTabSubscribeJobView. getRoot and subscribeView both refer to that single view. bind does no
 * child lookup: it null-checks the view and casts it.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.app.R;
import com.norvozo.app.hall.job.JobTabSubscribeJobView;

public final class FragmentJobTabSubscribeJobViewBinding implements ViewBinding {
    @NonNull
    private final JobTabSubscribeJobView rootView;

    /**
     * Same instance as rootView, made public under this name.
     */
    @NonNull
    public final JobTabSubscribeJobView subscribeView;

    private FragmentJobTabSubscribeJobViewBinding(@NonNull JobTabSubscribeJobView rootView,
            @NonNull JobTabSubscribeJobView subscribeView) {
        this.rootView = rootView;
        this.subscribeView = subscribeView;
    }

    @Override
    @NonNull
    public JobTabSubscribeJobView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJobTabSubscribeJobViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJobTabSubscribeJobViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned root is the JobTabSubscribeJobView for bind.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_job_tab_subscribe_job_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentJobTabSubscribeJobViewBinding bind(@NonNull View rootView) {
        // Fails with the message "rootView" when null arrives in spite of the annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a JobTabSubscribeJobView.
        JobTabSubscribeJobView jobTabSubscribeJobView = (JobTabSubscribeJobView) rootView;

        return new FragmentJobTabSubscribeJobViewBinding((JobTabSubscribeJobView) rootView,
                jobTabSubscribeJobView);
    }
}
