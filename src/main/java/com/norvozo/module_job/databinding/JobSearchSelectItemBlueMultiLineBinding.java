/*
 * Binds job_search_select_item_blue_multi_line, a layout made of a single TextView. bind reuses
 * that root as tvName, so the binding holds one view under two fields. Both inflate methods
 * inflate the layout and end in bind.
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

public final class JobSearchSelectItemBlueMultiLineBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private JobSearchSelectItemBlueMultiLineBinding(@NonNull TextView rootView,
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
  public static JobSearchSelectItemBlueMultiLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobSearchSelectItemBlueMultiLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_search_select_item_blue_multi_line, parent, false);
    // addView is called only on request, and then on a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobSearchSelectItemBlueMultiLineBinding bind(@NonNull View rootView) {
    // Rejects a null root at once, with "rootView" as the exception message.
    Objects.requireNonNull(rootView, "rootView");

    // The root is taken as the name view directly, and the cast throws ClassCastException for any
    // other view class.
    TextView tvName = (TextView) rootView;

    return new JobSearchSelectItemBlueMultiLineBinding((TextView) rootView, tvName);
  }
}
