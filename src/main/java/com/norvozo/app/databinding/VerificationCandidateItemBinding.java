/*
 * Binds the views of the verification_candidate_item layout: a LinearLayout root and four
 * TextViews. inflate builds the row from the layout and passes its root to bind. bind reuses the
 * root as llRoot, looks up tv_name, tv_operate, tv_order and tv_signed in that order, and either
 * returns a binding or throws an exception naming the first missing ID. rootView and llRoot always
 * refer to the same object.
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

public final class VerificationCandidateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the root and does not look it up by ID.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvSigned;

  /**
   * Private, so instances exist only after bind has found every TextView.
   */
  private VerificationCandidateItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView tvName, @NonNull TextView tvOperate,
      @NonNull TextView tvOrder, @NonNull TextView tvSigned) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvName = tvName;
    this.tvOperate = tvOperate;
    this.tvOrder = tvOrder;
    this.tvSigned = tvSigned;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationCandidateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationCandidateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent supplies layout parameters only. It is
    // added afterwards only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.verification_candidate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationCandidateItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any ID is assigned, so a root that is not a LinearLayout throws
      // ClassCastException and never reaches the missing-ID path, which reads id.
      LinearLayout llRoot = (LinearLayout) rootView;

      // Each lookup first stores its ID. For example, if tv_name and tv_operate are found but
      // tv_order is missing, the message names tv_order.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      TextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_signed;
      TextView tvSigned = ViewBindings.findChildViewById(rootView, id);
      if (tvSigned == null) {
        break missingId;
      }

      return new VerificationCandidateItemBinding((LinearLayout) rootView, llRoot, tvName, tvOperate,
          tvOrder, tvSigned);
    }
    // getResourceName turns the failed ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
