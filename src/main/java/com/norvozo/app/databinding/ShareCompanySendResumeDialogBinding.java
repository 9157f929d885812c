/*
 * Binds R.layout.share_company_send_resume_dialog to eight typed children of a LinearLayout root:
 * LinearLayouts itemGuopin, itemQuick and itemWechat, ImageViews ivGuopin and ivWechat, and
 * TextViews tvCancel, tvGuopin and tvWechat. inflate produces the tree and passes it to bind. bind
 * finds the children in declaration order and builds the binding, or throws naming the first
 * absent ID. itemQuick has no matching ImageView or TextView field, unlike itemGuopin and
 * itemWechat.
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

public final class ShareCompanySendResumeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemGuopin;

  @NonNull
  public final LinearLayout itemQuick;

  @NonNull
  public final LinearLayout itemWechat;

  @NonNull
  public final ImageView ivGuopin;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGuopin;

  @NonNull
  public final TextView tvWechat;

  private ShareCompanySendResumeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemGuopin, @NonNull LinearLayout itemQuick,
      @NonNull LinearLayout itemWechat, @NonNull ImageView ivGuopin, @NonNull ImageView ivWechat,
      @NonNull TextView tvCancel, @NonNull TextView tvGuopin, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.itemGuopin = itemGuopin;
    this.itemQuick = itemQuick;
    this.itemWechat = itemWechat;
    this.ivGuopin = ivGuopin;
    this.ivWechat = ivWechat;
    this.tvCancel = tvCancel;
    this.tvGuopin = tvGuopin;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareCompanySendResumeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareCompanySendResumeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added with addView in the next step, so parent must
    // not be null in that case.
    View root = inflater.inflate(R.layout.share_company_send_resume_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareCompanySendResumeDialogBinding bind(@NonNull View rootView) {
    int id;
    // If itemQuick is missing, the block exits right after its lookup with id equal to
    // R.id.itemQuick, and the remaining six lookups are skipped.
    missingId: {
      id = R.id.itemGuopin;
      LinearLayout itemGuopin = ViewBindings.findChildViewById(rootView, id);
      if (itemGuopin == null) {
        break missingId;
      }

      id = R.id.itemQuick;
      LinearLayout itemQuick = ViewBindings.findChildViewById(rootView, id);
      if (itemQuick == null) {
        break missingId;
      }

      id = R.id.itemWechat;
      LinearLayout itemWechat = ViewBindings.findChildViewById(rootView, id);
      if (itemWechat == null) {
        break missingId;
      }

      id = R.id.ivGuopin;
      ImageView ivGuopin = ViewBindings.findChildViewById(rootView, id);
      if (ivGuopin == null) {
        break missingId;
      }

      id = R.id.ivWechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      // The same R.id.tvCancel constant is used by SettingLabelDialogBinding. The search covers
      // only views under this root, so a tvCancel elsewhere in the window is not picked up.
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvGuopin;
      TextView tvGuopin = ViewBindings.findChildViewById(rootView, id);
      if (tvGuopin == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // All eight lookups succeeded. The cast throws ClassCastException if the view given to bind
      // is not a LinearLayout.
      return new ShareCompanySendResumeDialogBinding((LinearLayout) rootView, itemGuopin, itemQuick,
          itemWechat, ivGuopin, ivWechat, tvCancel, tvGuopin, tvWechat);
    }
    // The resource name of the first missing ID becomes the message of the NullPointerException,
    // so one failure reports one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
