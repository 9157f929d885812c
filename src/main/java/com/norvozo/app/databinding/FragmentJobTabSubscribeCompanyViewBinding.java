/*
 * Wraps the fragment_job_tab_subscribe_company_view layout, whose root is itself a
 * JobTabSubscribeCompanyView. getRoot and subscribeView therefore return one and the same object.
 * bind does no child lookup: it null-checks the view and casts it.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.app.R;
import com.norvozo.app.hall.job.JobTabSubscribeCompanyView;

public final class FragmentJobTabSubscribeCompanyViewBinding implements ViewBinding {
    @NonNull
    private final JobTabSubscribeCompanyView rootView;

    /**
     * Same instance as rootView, exposed publicly under this field name.
     */
    @NonNull
    public final JobTabSubscribeCompanyView subscribeView;

    private FragmentJobTabSubscribeCompanyViewBinding(
            @NonNull JobTabSubscribeCompanyView rootView,
            @NonNull JobTabSubscribeCompanyView subscribeView) {
        this.rootView = rootView;
        this.subscribeView = subscribeView;
    }

    @Override
    @NonNull
    public JobTabSubscribeCompanyView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJobTabSubscribeCompanyViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJobTabSubscribeCompanyViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that root is the JobTabSubscribeCompanyView itself, which bind
        // casts. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_job_tab_subscribe_company_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentJobTabSubscribeCompanyViewBinding bind(@NonNull View rootView) {
        // Rejects a null passed in spite of the annotation, failing with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a JobTabSubscribeCompanyView.
        JobTabSubscribeCompanyView jobTabSubscribeCompanyView = (JobTabSubscribeCompanyView) rootView;

        return new FragmentJobTabSubscribeCompanyViewBinding(
                (JobTabSubscribeCompanyView) rootView, jobTabSubscribeCompanyView);
    }
}
