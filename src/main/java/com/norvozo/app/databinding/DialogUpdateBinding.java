/*
 * Maps the update dialog's views, including a progress bar, scrollable content, text actions and
 * two constraint Groups, onto typed final fields. inflate builds the tree and bind resolves each
 * of the twelve children in field order. bind returns the holder only when all twelve are present
 * and otherwise throws with the first missing one's name.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A ConstraintLayout Group is a helper, not a drawn view; changing its visibility changes that
   * of every view it references in the layout.
   */
  @NonNull
  public final Group btnTwo;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar pbUpdateProgress;

  @NonNull
  public final Group progress;

  @NonNull
  public final ScrollView sContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSingleEnter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private DialogUpdateBinding(@NonNull ConstraintLayout root, @NonNull Group btnTwo,
      @NonNull View line, @NonNull ProgressBar pbUpdateProgress, @NonNull Group progress,
      @NonNull ScrollView sContent, @NonNull TextView tvCancel, @NonNull TextView tvContent,
      @NonNull TextView tvEnter, @NonNull TextView tvProgress, @NonNull TextView tvSingleEnter,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.root = root;
    this.btnTwo = btnTwo;
    this.line = line;
    this.pbUpdateProgress = pbUpdateProgress;
    this.progress = progress;
    this.sContent = sContent;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvEnter = tvEnter;
    this.tvProgress = tvProgress;
    this.tvSingleEnter = tvSingleEnter;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups share one labeled exit. Each writes id before searching, so the error path
    // reports the child that broke out.
    missingId: {
      id = R.id.btn_two;
      // Group must be the class registered under btn_two; another class throws ClassCastException
      // at this assignment.
      Group btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pb_update_progress;
      ProgressBar pbUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbUpdateProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      Group progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.s_content;
      ScrollView sContent = ViewBindings.findChildViewById(rootView, id);
      if (sContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_single_enter;
      TextView tvSingleEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleEnter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast comes last, so a layout missing any child fails with NullPointerException
      // before a wrong root class can fail with ClassCastException.
      return new DialogUpdateBinding((ConstraintLayout) rootView, btnTwo, line, pbUpdateProgress,
          progress, sContent, tvCancel, tvContent, tvEnter, tvProgress, tvSingleEnter, tvTitle,
          vLine);
    }
    // For example, if every child through tv_progress is found but tv_single_enter is not, id is
    // R.id.tv_single_enter here and tv_title and v_line were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent, so the root is returned detached
    // and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching. The root still gets layout parameters for
    // parent when one is given, and addView attaches it only on request.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
