/*
 * Builds a binding for the dialog_identity_auth_result layout. inflate creates the view tree, and
 * bind looks up seven descendants by ID: two plain Views, a LinearLayout and four TextViews. These
 * are stored with the root in public final fields. If any lookup returns null, no binding is
 * created and a NullPointerException names that ID; otherwise every field is non-null.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class DialogIdentityAuthResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * hGap and vGap are bound as plain View, so bind checks only that a view with each ID exists,
   * not its class.
   */
  @NonNull
  public final View hGap;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vGap;

  /**
   * Called only from bind, once all seven lookups have succeeded.
   */
  private DialogIdentityAuthResultBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View hGap, @NonNull LinearLayout ll, @NonNull TextView tvContent,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTitle,
      @NonNull View vGap) {
    this.rootLayout = rootLayout;
    this.hGap = hGap;
    this.ll = ll;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.vGap = vGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogIdentityAuthResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIdentityAuthResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_identity_auth_result, parent, false);
    // Attaching is done by hand after inflating with attachToRoot false, which keeps root as the
    // layout's own top view. It requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdentityAuthResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // Each break skips the return and falls through to the exception code below.
    missingId: {
      // id is reassigned before every lookup, so on a break it names the view just searched for.
      id = R.id.hGap;
      View hGap = ViewBindings.findChildViewById(rootView, id);
      if (hGap == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vGap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new DialogIdentityAuthResultBinding((ConstraintLayout) rootView, hGap, ll, tvContent,
          tvLeft, tvRight, tvTitle, vGap);
    }
    // id holds the ID of the first view not found. For example, a missing tvLeft yields a message
    // ending "com.norvozo.app:id/tvLeft".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
