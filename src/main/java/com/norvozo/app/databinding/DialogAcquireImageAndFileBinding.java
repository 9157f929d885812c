/*
 * Gives typed access to the views of the dialog_acquire_image_and_file layout. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each required child by id
 * and builds the binding only when all seven are present. The root is kept and returned by
 * getRoot. Instances are made only through bind, so every public field refers to a view found in
 * the inflated tree.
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

import com.norvozo.app.R;

public final class DialogAcquireImageAndFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View gap1;

  @NonNull
  public final View gap2;

  @NonNull
  public final View gap3;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvItemCancel;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private DialogAcquireImageAndFileBinding(@NonNull ConstraintLayout rootView, @NonNull View gap1,
      @NonNull View gap2, @NonNull View gap3, @NonNull TextView tvItem1, @NonNull TextView tvItem2,
      @NonNull TextView tvItem3, @NonNull TextView tvItemCancel) {
    this.rootView = rootView;
    this.gap1 = gap1;
    this.gap2 = gap2;
    this.gap3 = gap3;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvItemCancel = tvItemCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAcquireImageAndFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout params declared on the root are not
    // applied from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAcquireImageAndFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it. Attaching is
    // left to the explicit addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_acquire_image_and_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAcquireImageAndFileBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing child view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first missing view, leaving id set to that view's
    // id. For example, if gap1 and gap2 exist but gap3 does not, the message names gap3 and the
    // four text views are never looked up.
    missingId: {
      id = R.id.gap1;
      View gap1 = ViewBindings.findChildViewById(rootView, id);
      if (gap1 == null) {
        break missingId;
      }

      id = R.id.gap2;
      View gap2 = ViewBindings.findChildViewById(rootView, id);
      if (gap2 == null) {
        break missingId;
      }

      id = R.id.gap3;
      View gap3 = ViewBindings.findChildViewById(rootView, id);
      if (gap3 == null) {
        break missingId;
      }

      id = R.id.tvItem1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tvItem2;
      TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tvItem3;
      TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3 == null) {
        break missingId;
      }

      id = R.id.tvItemCancel;
      TextView tvItemCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCancel == null) {
        break missingId;
      }

      return new DialogAcquireImageAndFileBinding((ConstraintLayout) rootView, gap1, gap2, gap3,
          tvItem1, tvItem2, tvItem3, tvItemCancel);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
