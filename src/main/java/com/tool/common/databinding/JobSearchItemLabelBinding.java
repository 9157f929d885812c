/*
 * Binds the job_search_item_label layout: a ConstraintLayout root holding a SimpleDraweeView icon
 * and a TextView. The root is exposed twice, through getRoot and as bgView. bind looks up the two
 * children in order and throws a NullPointerException that names the first missing id.
 */
package com.tool.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.common.R;

public final class JobSearchItemLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind assigns it from the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout bgView;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView tv;

  private JobSearchItemLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgView, @NonNull SimpleDraweeView icon, @NonNull TextView tv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.icon = icon;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobSearchItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobSearchItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not delegated to the inflater; the branch below adds the view, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.job_search_item_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobSearchItemLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken before any lookup and outside the id bookkeeping, so it cannot trigger the
      // missing-id path. A root that is not a ConstraintLayout fails here with ClassCastException
      // instead.
      ConstraintLayout bgView = (ConstraintLayout) rootView;

      id = R.id.icon;
      SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new JobSearchItemLabelBinding((ConstraintLayout) rootView, bgView, icon, tv);
    }
    // For example, if icon is found but the TextView is not, id is R.id.tv and the message carries
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
