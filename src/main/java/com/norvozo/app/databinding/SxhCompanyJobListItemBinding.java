/*
 * Binds the sxh_company_job_list_item layout: a LinearLayout root with two TextViews, tvApply and
 * tvJobTitle. inflate inflates without attaching and adds the view to parent when attachToParent
 * is true. It then hands the view to bind, which looks up tvApply and then tvJobTitle.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class SxhCompanyJobListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvJobTitle;

  private SxhCompanyJobListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvApply,
      @NonNull TextView tvJobTitle) {
    this.rootView = rootView;
    this.tvApply = tvApply;
    this.tvJobTitle = tvJobTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SxhCompanyJobListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SxhCompanyJobListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sxh_company_job_list_item, parent, false);
    // The view is added to parent only here, after inflation, so calling with attachToParent true
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SxhCompanyJobListItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block; falling through to the return means both views
    // exist.
    missingId: {
      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvJobTitle;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      return new SxhCompanyJobListItemBinding((LinearLayout) rootView, tvApply, tvJobTitle);
    }
    // The reported name comes from whichever id was assigned last, for example R.id.tvJobTitle
    // when only the second lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
