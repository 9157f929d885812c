/*
 * Binds the tvCount, tvDel, tvOff, tvOn and tvSelect text views of the job_manage_operate_view
 * layout, whose root is a ConstraintLayout. Inflation goes through the three-argument inflate.
 * bind checks all five children in a fixed order, so only a root holding every one of them yields
 * a binding.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

/**
 * Binding for job_manage_operate_view.
 */
public final class JobManageOperateViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvOn;

  @NonNull
  public final TextView tvSelect;

  private JobManageOperateViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvDel, @NonNull TextView tvOff, @NonNull TextView tvOn,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvDel = tvDel;
    this.tvOff = tvOff;
    this.tvOn = tvOn;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobManageOperateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes have no container to build params from,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobManageOperateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_manage_operate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobManageOperateViewBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order and stop at the first null. For example, if tv_off is absent,
    // id holds R.id.tv_off at the break, and tv_on and tv_select are never looked up.
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_off;
      TextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tv_on;
      TextView tvOn = ViewBindings.findChildViewById(rootView, id);
      if (tvOn == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a
      // ConstraintLayout.
      return new JobManageOperateViewBinding((ConstraintLayout) rootView, tvCount, tvDel, tvOff,
          tvOn, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
