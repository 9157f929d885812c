/*
 * Binds a dialog layout whose ConstraintLayout root holds two check boxes and two text views.
 * inflate builds the tree and passes it to bind. bind resolves the four IDs in order and
 * constructs the binding only when each is found, throwing with the first missing ID's name.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

/**
 * Binding for dialog_delete_group_member.
 */
public final class DialogDeleteGroupMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final CheckBox cbDeleteAll;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Private; all four views have passed bind's null checks.
   */
  private DialogDeleteGroupMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAgree, @NonNull CheckBox cbDeleteAll, @NonNull TextView tvLeft,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.cbDeleteAll = cbDeleteAll;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind, while parent
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_delete_group_member, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteGroupMemberBinding bind(@NonNull View rootView) {
    int id;
    // Check boxes are searched before the text views. If cb_delete_all and tv_left were both
    // absent, the search stops at cb_delete_all and only that ID is reported.
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.cb_delete_all;
      CheckBox cbDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (cbDeleteAll == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new DialogDeleteGroupMemberBinding((ConstraintLayout) rootView, cbAgree, cbDeleteAll,
          tvLeft, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
