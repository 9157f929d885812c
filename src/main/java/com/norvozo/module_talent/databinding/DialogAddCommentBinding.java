/*
 * Holds typed references to the edit input and the tv_cancel, tv_error_tip and tv_sure texts of
 * dialog_add_comment. Every path ends in bind, which looks up edit, tv_cancel, tv_error_tip and
 * tv_sure in that order. It either returns a full holder or throws, naming the first ID that is
 * absent, so no field of a returned holder is null.
 */
package com.norvozo.module_talent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_talent.R;

/**
 * Binding for dialog_add_comment.
 */
public final class DialogAddCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvSure;

  private DialogAddCommentBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edit,
      @NonNull TextView tvCancel, @NonNull TextView tvErrorTip, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.edit = edit;
    this.tvCancel = tvCancel;
    this.tvErrorTip = tvErrorTip;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent, and the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_comment, parent, false);
    // Attaching happens here, after inflating with false, so bind receives this layout's root and
    // not the parent. A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogAddCommentBinding((ConstraintLayout) rootView, edit, tvCancel, tvErrorTip,
          tvSure);
    }
    // Reached only through a break; turns the failed numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
