/*
 * Binds the label_dialog layout, rooted in a LinearLayout, to a LabelFlowView and five TextViews
 * for title, cancel, none, ok and set-annotations. inflate(inflater) delegates to the
 * three-argument overload with no parent, which inflates, optionally attaches, then calls bind.
 * bind finds each child by id in a fixed order. It either returns a binding holding all six or
 * throws NullPointerException naming the first id not found.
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
import com.tool.common.ui.widget.labelFlow.LabelFlowView;

public final class LabelDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelFlowView labelFlowView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNone;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSetAnnotations;

  @NonNull
  public final TextView tvTitle;

  private LabelDialogBinding(@NonNull LinearLayout rootView, @NonNull LabelFlowView labelFlowView,
      @NonNull TextView tvCancel, @NonNull TextView tvNone, @NonNull TextView tvOk,
      @NonNull TextView tvSetAnnotations, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.labelFlowView = labelFlowView;
    this.tvCancel = tvCancel;
    this.tvNone = tvNone;
    this.tvOk = tvOk;
    this.tvSetAnnotations = tvSetAnnotations;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params. Attachment
    // happens in the next step, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.label_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked in declaration order, so with both tvOk and tvTitle absent the message
    // names only tvOk, the first miss.
    missingId: {
      id = R.id.labelFlowView;
      LabelFlowView labelFlowView = ViewBindings.findChildViewById(rootView, id);
      if (labelFlowView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvNone;
      TextView tvNone = ViewBindings.findChildViewById(rootView, id);
      if (tvNone == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The resource id is tv_set_annotations while the field is tvSetAnnotations; on a miss the
      // message shows the resource form.
      id = R.id.tv_set_annotations;
      TextView tvSetAnnotations = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAnnotations == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LabelDialogBinding((LinearLayout) rootView, labelFlowView, tvCancel, tvNone, tvOk,
          tvSetAnnotations, tvTitle);
    }
    // getResourceName yields the full package:type/entry form of the id assigned last, which is
    // the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
