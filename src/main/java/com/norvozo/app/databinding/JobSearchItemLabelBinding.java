/*
 * Binds the job_search_item_label layout, exposing its ConstraintLayout root, a SimpleDraweeView
 * with id icon and a TextView with id tv. inflate produces the view tree, and bind looks up the
 * two children and throws if either is missing. The root is exposed a second time as labelLayout,
 * so both fields refer to the same view.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

public final class JobSearchItemLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout labelLayout;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView text;

  private JobSearchItemLabelBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout labelLayout, @NonNull SimpleDraweeView icon, @NonNull TextView text) {
    this.root = root;
    this.labelLayout = labelLayout;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static JobSearchItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobSearchItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_search_item_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobSearchItemLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view doubles as the label layout.
      ConstraintLayout labelLayout = (ConstraintLayout) rootView;

      // No id is assigned before this point because the labelLayout step cannot fail, so the first
      // value id can hold when breaking is R.id.icon.
      id = R.id.icon;
      SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // getRoot and labelLayout return the same object, so a change made through one shows through
      // the other.
      return new JobSearchItemLabelBinding((ConstraintLayout) rootView, labelLayout, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
