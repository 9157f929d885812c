/*
 * Gives typed access to the dialog_arrangement_group_item layout: an icon drawn by a Fresco
 * SimpleDraweeView and two text views inside a ConstraintLayout root. inflate produces the view
 * tree and passes it to bind. bind finds the three children by id and builds the binding, or
 * throws a NullPointerException naming the first one missing.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

public final class DialogArrangementGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final TextView tvArrangementName;

  @NonNull
  public final TextView tvCaseName;

  /**
   * Only bind constructs this class, after confirming that none of the three views is null.
   */
  private DialogArrangementGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivIcon, @NonNull TextView tvArrangementName,
      @NonNull TextView tvCaseName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvArrangementName = tvArrangementName;
    this.tvCaseName = tvCaseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArrangementGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArrangementGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens through addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_arrangement_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArrangementGroupItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing child view can be reported by name.
    int id;
    // The three ids are checked in order: iv_icon, tv_arrangement_name, tv_case_name. If iv_icon
    // exists but tv_arrangement_name does not, id holds R.id.tv_arrangement_name on exit and
    // tv_case_name is not looked up.
    missingId: {
      id = R.id.iv_icon;
      SimpleDraweeView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_arrangement_name;
      TextView tvArrangementName = ViewBindings.findChildViewById(rootView, id);
      if (tvArrangementName == null) {
        break missingId;
      }

      id = R.id.tv_case_name;
      TextView tvCaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseName == null) {
        break missingId;
      }

      return new DialogArrangementGroupItemBinding((ConstraintLayout) rootView, ivIcon,
          tvArrangementName, tvCaseName);
    }
    // Converts the id left by the failed lookup into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
