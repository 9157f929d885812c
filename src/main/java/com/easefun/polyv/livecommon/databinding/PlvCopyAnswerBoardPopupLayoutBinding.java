/*
 * Binds the copy-answer popup layout, exposing its inner container, the two long-press text
 * options, a split view and an inverted triangle view. The inflate overloads produce a detached or
 * attached root and hand it to bind. bind looks up five children in turn and builds the binding
 * only when all are present. Any absence aborts with a NullPointerException that names the first
 * missing id.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;

public final class PlvCopyAnswerBoardPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id lookup rather than by casting the root.
   */
  @NonNull
  public final LinearLayout copyAnswerParentLy;

  @NonNull
  public final View invertedTriangleView;

  @NonNull
  public final TextView longPressAnswerTv;

  @NonNull
  public final TextView longPressCopyTv;

  @NonNull
  public final View splitView;

  private PlvCopyAnswerBoardPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout copyAnswerParentLy, @NonNull View invertedTriangleView,
      @NonNull TextView longPressAnswerTv, @NonNull TextView longPressCopyTv,
      @NonNull View splitView) {
    this.rootView = rootView;
    this.copyAnswerParentLy = copyAnswerParentLy;
    this.invertedTriangleView = invertedTriangleView;
    this.longPressAnswerTv = longPressAnswerTv;
    this.longPressCopyTv = longPressCopyTv;
    this.splitView = splitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvCopyAnswerBoardPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvCopyAnswerBoardPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; parent must be non-null if attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.plv_copy_answer_board_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvCopyAnswerBoardPopupLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      // Each lookup overwrites id before testing, so after a break id identifies exactly the child
      // that failed. If only split_view is absent, the first four lookups succeed and the message
      // names split_view.
      id = R.id.copy_answer_parent_ly;
      LinearLayout copyAnswerParentLy = ViewBindings.findChildViewById(rootView, id);
      if (copyAnswerParentLy == null) {
        break missingId;
      }

      id = R.id.inverted_triangle_view;
      View invertedTriangleView = ViewBindings.findChildViewById(rootView, id);
      if (invertedTriangleView == null) {
        break missingId;
      }

      id = R.id.long_press_answer_tv;
      TextView longPressAnswerTv = ViewBindings.findChildViewById(rootView, id);
      if (longPressAnswerTv == null) {
        break missingId;
      }

      id = R.id.long_press_copy_tv;
      TextView longPressCopyTv = ViewBindings.findChildViewById(rootView, id);
      if (longPressCopyTv == null) {
        break missingId;
      }

      id = R.id.split_view;
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when it is not a LinearLayout.
      return new PlvCopyAnswerBoardPopupLayoutBinding((LinearLayout) rootView, copyAnswerParentLy,
          invertedTriangleView, longPressAnswerTv, longPressCopyTv, splitView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name to the fixed prefix to form the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
