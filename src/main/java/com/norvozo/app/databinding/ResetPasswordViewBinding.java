/*
 * Gives typed access to the reset_password_view layout: two password EditTexts, each with clear
 * and visibility FrameLayouts, two divider views, a back image and two labels. inflate creates the
 * layout and passes its root to bind. bind looks up all eleven children in a fixed order and
 * throws a NullPointerException for the first id it cannot find. The finished object stores only
 * these references and the LinearLayout root returned by getRoot.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class ResetPasswordViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout clearPasswordFirst;

  @NonNull
  public final FrameLayout clearPasswordSecond;

  @NonNull
  public final ImageView ivResetBack;

  @NonNull
  public final EditText passwordFirst;

  @NonNull
  public final EditText passwordSecond;

  @NonNull
  public final FrameLayout passwordVisibleFirst;

  @NonNull
  public final FrameLayout passwordVisibleSecond;

  /**
   * This field and resetLine2 are typed as plain View, so any view type under these ids is
   * accepted.
   */
  @NonNull
  public final View resetLine1;

  @NonNull
  public final View resetLine2;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvTip;

  private ResetPasswordViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout clearPasswordFirst, @NonNull FrameLayout clearPasswordSecond,
      @NonNull ImageView ivResetBack, @NonNull EditText passwordFirst,
      @NonNull EditText passwordSecond, @NonNull FrameLayout passwordVisibleFirst,
      @NonNull FrameLayout passwordVisibleSecond, @NonNull View resetLine1,
      @NonNull View resetLine2, @NonNull TextView tvModify, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clearPasswordFirst = clearPasswordFirst;
    this.clearPasswordSecond = clearPasswordSecond;
    this.ivResetBack = ivResetBack;
    this.passwordFirst = passwordFirst;
    this.passwordSecond = passwordSecond;
    this.passwordVisibleFirst = passwordVisibleFirst;
    this.passwordVisibleSecond = passwordVisibleSecond;
    this.resetLine1 = resetLine1;
    this.resetLine2 = resetLine2;
    this.tvModify = tvModify;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and not attached, so the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout's own root. Attaching happens only
    // in the step below.
    View root = inflater.inflate(R.layout.reset_password_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws a NullPointerException.
      parent.addView(root);
    }
    // Binding starts from the inflated root, so only this layout's views are searched.
    return bind(root);
  }

  @NonNull
  public static ResetPasswordViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // The ids are checked in the order written, from clearPasswordFirst to tvTip. If
    // passwordSecond and tvTip are both missing, only passwordSecond is reported.
    missingId: {
      id = R.id.clearPasswordFirst;
      FrameLayout clearPasswordFirst = ViewBindings.findChildViewById(rootView, id);
      if (clearPasswordFirst == null) {
        break missingId;
      }

      id = R.id.clearPasswordSecond;
      FrameLayout clearPasswordSecond = ViewBindings.findChildViewById(rootView, id);
      if (clearPasswordSecond == null) {
        break missingId;
      }

      id = R.id.ivResetBack;
      ImageView ivResetBack = ViewBindings.findChildViewById(rootView, id);
      if (ivResetBack == null) {
        break missingId;
      }

      // A view of another type under this id fails with a ClassCastException at this assignment,
      // and is not reported as missing.
      id = R.id.passwordFirst;
      EditText passwordFirst = ViewBindings.findChildViewById(rootView, id);
      if (passwordFirst == null) {
        break missingId;
      }

      id = R.id.passwordSecond;
      EditText passwordSecond = ViewBindings.findChildViewById(rootView, id);
      if (passwordSecond == null) {
        break missingId;
      }

      id = R.id.passwordVisibleFirst;
      FrameLayout passwordVisibleFirst = ViewBindings.findChildViewById(rootView, id);
      if (passwordVisibleFirst == null) {
        break missingId;
      }

      id = R.id.passwordVisibleSecond;
      FrameLayout passwordVisibleSecond = ViewBindings.findChildViewById(rootView, id);
      if (passwordVisibleSecond == null) {
        break missingId;
      }

      // The id names here use underscores while the field names do not, so reset_line1 is the id
      // to look for in the layout.
      id = R.id.reset_line1;
      View resetLine1 = ViewBindings.findChildViewById(rootView, id);
      if (resetLine1 == null) {
        break missingId;
      }

      id = R.id.reset_line2;
      View resetLine2 = ViewBindings.findChildViewById(rootView, id);
      if (resetLine2 == null) {
        break missingId;
      }

      id = R.id.tvModify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new ResetPasswordViewBinding((LinearLayout) rootView, clearPasswordFirst,
          clearPasswordSecond, ivResetBack, passwordFirst, passwordSecond, passwordVisibleFirst,
          passwordVisibleSecond, resetLine1, resetLine2, tvModify, tvTip);
    }
    // The message carries the full resource name of the first id not found, for example in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
