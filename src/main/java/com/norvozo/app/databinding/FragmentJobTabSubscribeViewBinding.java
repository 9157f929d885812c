/*
 * Binds the fragment_job_tab_subscribe_view layout, whose root is a JobTabSubscribeJobView. Both
 * inflate overloads inflate the layout unattached, optionally add it to the parent, then hand it
 * to bind, which casts the root and stores it as both the root and the named view.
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

public final class FragmentJobTabSubscribeViewBinding implements ViewBinding {
    @NonNull
    private final JobTabSubscribeJobView rootView;

    /**
     * Holds the same object as rootView, because the layout's root is this view.
     */
    @NonNull
    public final JobTabSubscribeJobView jobTabSubscribeView;

    private FragmentJobTabSubscribeViewBinding(@NonNull JobTabSubscribeJobView rootView, @NonNull JobTabSubscribeJobView jobTabSubscribeView) {
        this.rootView = rootView;
        this.jobTabSubscribeView = jobTabSubscribeView;
    }

    @Override
    @NonNull
    public JobTabSubscribeJobView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJobTabSubscribeViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJobTabSubscribeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_job_tab_subscribe_view, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentJobTabSubscribeViewBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so null is rejected explicitly.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's root is itself the JobTabSubscribeJobView, so the cast throws
        // ClassCastException for any other view.
        JobTabSubscribeJobView jobTabSubscribeView = (JobTabSubscribeJobView) rootView;

        return new FragmentJobTabSubscribeViewBinding((JobTabSubscribeJobView) rootView, jobTabSubscribeView);
    }
}
