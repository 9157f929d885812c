/*
 * Gives typed access to the views of the share_dialog_app layout, so callers don't have to look
 * each one up by id. Both inflate overloads load the layout and then call bind. bind can also wrap
 * a view tree that was inflated elsewhere. It finds item1 through item4 and tvCancel under the
 * root. It builds a binding only when all five exist, and otherwise throws an exception naming the
 * first id it could not find.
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

public final class ShareDialogAppBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot. It is typed ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final LinearLayout item3;

  @NonNull
  public final LinearLayout item4;

  @NonNull
  public final TextView tvCancel;

  private ShareDialogAppBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout item1,
      @NonNull LinearLayout item2, @NonNull LinearLayout item3, @NonNull LinearLayout item4,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no container to derive layout params from, and the root is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params that suit
    // parent, while the add happens separately below. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.share_dialog_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogAppBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the most recent lookup. The lookups run in field order and break
    // out of this block at the first null, so the code after the block reports exactly that
    // missing view.
    missingId: {
      id = R.id.item1;
      LinearLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      LinearLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      LinearLayout item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      LinearLayout item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of any other class throws
      // ClassCastException here.
      return new ShareDialogAppBinding((ConstraintLayout) rootView, item1, item2, item3, item4,
          tvCancel);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its resource
    // name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
