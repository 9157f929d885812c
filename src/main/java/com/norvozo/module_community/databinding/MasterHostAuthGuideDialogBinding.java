/*
 * Binds three TextViews of R.layout.master_host_auth_guide_dialog and exposes its ConstraintLayout
 * root twice, through getRoot() and as clRoot. bind takes clRoot directly from rootView without a
 * lookup, then finds tv_add, tv_next_say and tv_tip in order. It throws NullPointerException for
 * the first one missing. The inflate overloads inflate the layout and delegate to bind.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class MasterHostAuthGuideDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The same object as rootLayout, taken from rootView in bind.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvNextSay;

  @NonNull
  public final TextView tvTip;

  private MasterHostAuthGuideDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvAdd, @NonNull TextView tvNextSay,
      @NonNull TextView tvTip) {
    this.rootLayout = rootLayout;
    this.clRoot = clRoot;
    this.tvAdd = tvAdd;
    this.tvNextSay = tvNextSay;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MasterHostAuthGuideDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once. The root never enters the missing-view path, which only
      // reports the three TextView ids.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_next_say;
      TextView tvNextSay = ViewBindings.findChildViewById(rootView, id);
      if (tvNextSay == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new MasterHostAuthGuideDialogBinding((ConstraintLayout) rootView, clRoot, tvAdd,
          tvNextSay, tvTip);
    }
    // id still holds the last id assigned before the break. For a missing tv_next_say, the message
    // carries that name, not tv_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MasterHostAuthGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterHostAuthGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView. The one-argument overload always
    // passes false, so it never reaches addView.
    View root = inflater.inflate(R.layout.master_host_auth_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
