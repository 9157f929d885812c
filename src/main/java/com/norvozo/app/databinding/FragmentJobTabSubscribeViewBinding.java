package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.app.R;
import com.norvozo.app.hall.job.JobTabSubscribeView;

public final class FragmentJobTabSubscribeViewBinding implements ViewBinding {
    @NonNull
    private final JobTabSubscribeView rootView;

    @NonNull
    public final JobTabSubscribeView jobTabSubscribeView;

    private FragmentJobTabSubscribeViewBinding(@NonNull JobTabSubscribeView rootView, @NonNull JobTabSubscribeView jobTabSubscribeView) {
        this.rootView = rootView;
        this.jobTabSubscribeView = jobTabSubscribeView;
    }

    @Override
    @NonNull
    public JobTabSubscribeView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJobTabSubscribeViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJobTabSubscribeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so parent only supplies layout params; attaching is done
        // by hand below, and a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_job_tab_subscribe_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentJobTabSubscribeViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's root is itself the JobTabSubscribeView, so the cast throws
        // ClassCastException for any other view.
        JobTabSubscribeView jobTabSubscribeView = (JobTabSubscribeView) rootView;

        // Both fields hold the same view.
        return new FragmentJobTabSubscribeViewBinding((JobTabSubscribeView) rootView, jobTabSubscribeView);
    }
}
