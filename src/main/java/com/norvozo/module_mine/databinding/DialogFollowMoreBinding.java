/*
 * Gives typed access to the six required children of the dialog_follow_more layout, whose root is
 * a ConstraintLayout. inflate builds the tree and passes its root to bind. bind looks up two
 * ConstraintLayout containers, three TextViews and one divider View in a fixed order. It returns a
 * holder only when every lookup finds a view, and otherwise throws a NullPointerException that
 * names the first id that was absent.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_mine.R;

public final class DialogFollowMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCancelFollow;

  @NonNull
  public final ConstraintLayout clNote;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancelFollow;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final View viewLine2;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so all fields are set
   * for the life of the holder.
   */
  private DialogFollowMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCancelFollow, @NonNull ConstraintLayout clNote,
      @NonNull TextView tvCancel, @NonNull TextView tvCancelFollow, @NonNull TextView tvNote,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.clCancelFollow = clCancelFollow;
    this.clNote = clNote;
    this.tvCancel = tvCancel;
    this.tvCancelFollow = tvCancelFollow;
    this.tvNote = tvNote;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFollowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root has no container layout params until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFollowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater can use parent for layout params without adding
    // the view; adding is done below only on request, and parent must not be null then.
    View root = inflater.inflate(R.layout.dialog_follow_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFollowMoreBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in this order; the first null result leaves the block with id naming that
      // view, and the later lookups are skipped.
      id = R.id.cl_cancel_follow;
      ConstraintLayout clCancelFollow = ViewBindings.findChildViewById(rootView, id);
      if (clCancelFollow == null) {
        break missingId;
      }

      id = R.id.cl_note;
      ConstraintLayout clNote = ViewBindings.findChildViewById(rootView, id);
      if (clNote == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_follow;
      TextView tvCancelFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelFollow == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The last required lookup; a null result still goes to the error path like the others.
      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new DialogFollowMoreBinding((ConstraintLayout) rootView, clCancelFollow, clNote,
          tvCancel, tvCancelFollow, tvNote, viewLine2);
    }
    // The integer id is turned into its resource name so the exception message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
