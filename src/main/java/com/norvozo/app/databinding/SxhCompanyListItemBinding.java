/*
 * Binds the sxh_company_list_item layout: a LinearLayout root holding two ImageViews, a
 * LinearLayout and two TextViews. inflate makes the view detached, adds it to parent only when
 * attachToParent is true, and passes it to bind. bind looks up the five children in a fixed order
 * and returns a binding only when all are present. Otherwise it throws with the resource name of
 * the first one missing.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class SxhCompanyListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivIsRapid;

  /**
   * A nested LinearLayout exposed as its own field, so callers reach it without a lookup of their
   * own.
   */
  @NonNull
  public final LinearLayout llCompanyJobList;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvRecruitNumber;

  private SxhCompanyListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivIsRapid, @NonNull LinearLayout llCompanyJobList,
      @NonNull TextView tvCompanyName, @NonNull TextView tvRecruitNumber) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivIsRapid = ivIsRapid;
    this.llCompanyJobList = llCompanyJobList;
    this.tvCompanyName = tvCompanyName;
    this.tvRecruitNumber = tvRecruitNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SxhCompanyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SxhCompanyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sxh_company_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SxhCompanyListItemBinding bind(@NonNull View rootView) {
    // Stays set to the id of the current lookup; it is the only state the error path reads.
    int id;
    // Lookup order is ivImage, ivIsRapid, llCompanyJobList, tvCompanyName, tvRecruitNumber; for
    // example, if ivIsRapid and tvCompanyName are both missing, the exception names ivIsRapid.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivIsRapid;
      ImageView ivIsRapid = ViewBindings.findChildViewById(rootView, id);
      if (ivIsRapid == null) {
        break missingId;
      }

      id = R.id.llCompanyJobList;
      LinearLayout llCompanyJobList = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyJobList == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvRecruitNumber;
      TextView tvRecruitNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRecruitNumber == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; a root of any other type throws ClassCastException
      // even when all five children exist.
      return new SxhCompanyListItemBinding((LinearLayout) rootView, ivImage, ivIsRapid,
          llCompanyJobList, tvCompanyName, tvRecruitNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
