/*
 * Binds job_search_select_item_multi_line, whose whole content is one TextView. bind casts the
 * inflated root once and stores it as both rootView and tvName. Text set through tvName therefore
 * changes the view that getRoot() returns.
 */
package com.norvozo.module_job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.module_job.R;

import java.util.Objects;

public final class JobSearchSelectItemMultiLineBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private JobSearchSelectItemMultiLineBinding(@NonNull TextView rootView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static JobSearchSelectItemMultiLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobSearchSelectItemMultiLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout parameters. Attachment
    // follows below when asked for.
    View root = inflater.inflate(R.layout.job_search_select_item_multi_line, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobSearchSelectItemMultiLineBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message "rootView" for a null argument.
    Objects.requireNonNull(rootView, "rootView");

    // No search by id takes place. A root of any class other than TextView makes this cast throw
    // ClassCastException.
    TextView tvName = (TextView) rootView;

    return new JobSearchSelectItemMultiLineBinding((TextView) rootView, tvName);
  }
}
