/*
 * Gives typed access to the views of the activity_identity_artificial layout: two images, five
 * text views and the ConstraintLayout root. inflate creates the tree and passes its root to bind.
 * bind resolves six child ids in a fixed order and builds the instance only when every one is
 * found, otherwise it throws a NullPointerException naming the first missing id. The root is held
 * twice, privately for getRoot and publicly as rootView.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class ActivityIdentityArtificialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivAudit;

  @NonNull
  public final ImageView ivBack;

  /**
   * The same ConstraintLayout as root, exposed as a public field because the layout's top view
   * carries this name.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView verifyRetry;

  private ActivityIdentityArtificialBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivAudit, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvProgress,
      @NonNull TextView tvReason, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull TextView verifyRetry) {
    this.root = root;
    this.ivAudit = ivAudit;
    this.ivBack = ivBack;
    this.rootView = rootView;
    this.tvProgress = tvProgress;
    this.tvReason = tvReason;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.verifyRetry = verifyRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityIdentityArtificialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityArtificialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so that bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_identity_artificial, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityArtificialBinding bind(@NonNull View rootView) {
    int id;
    // id always names the view currently being looked up, so breaking out on a null result reports
    // that exact view.
    missingId: {
      id = R.id.ivAudit;
      ImageView ivAudit = ViewBindings.findChildViewById(rootView, id);
      if (ivAudit == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it cannot be missing and needs no null check;
      // the name rootView1 keeps it apart from the parameter rootView.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verifyRetry;
      TextView verifyRetry = ViewBindings.findChildViewById(rootView, id);
      if (verifyRetry == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as the public rootView, so
      // both fields refer to one object.
      return new ActivityIdentityArtificialBinding((ConstraintLayout) rootView, ivAudit, ivBack,
          rootView1, tvProgress, tvReason, tvTip, tvTitle, verifyRetry);
    }
    // For example, a missing retry label produces the message Missing required view with ID:
    // com.norvozo.app:id/verifyRetry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
