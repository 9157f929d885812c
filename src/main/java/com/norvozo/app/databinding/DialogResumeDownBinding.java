/*
 * Wraps the view tree of the dialog_resume_down layout so callers reach its five check boxes, the
 * hLine view, the LinearLayout llTip and three text views through typed fields instead of repeated
 * lookups. Either inflate overload builds the tree and hands it to bind. bind looks up every child
 * by id, stops at the first absent one, and otherwise passes all of them to the private
 * constructor. The instance holds only final references, so it stays tied to the one tree it was
 * built from.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class DialogResumeDownBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot so callers see the
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbBase;

  @NonNull
  public final CheckBox cbComment;

  @NonNull
  public final CheckBox cbOthers;

  @NonNull
  public final CheckBox cbRecord;

  @NonNull
  public final CheckBox cbTabs;

  /**
   * Held as a plain View because bind asks for no narrower class; only its presence under the root
   * is checked.
   */
  @NonNull
  public final View hLine;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Private, so an instance exists only after bind has found every child; the arguments arrive in
   * the same order as the lookups.
   */
  private DialogResumeDownBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbBase,
      @NonNull CheckBox cbComment, @NonNull CheckBox cbOthers, @NonNull CheckBox cbRecord,
      @NonNull CheckBox cbTabs, @NonNull View hLine, @NonNull LinearLayout llTip,
      @NonNull TextView tvContent, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.cbBase = cbBase;
    this.cbComment = cbComment;
    this.cbOthers = cbOthers;
    this.cbRecord = cbRecord;
    this.cbTabs = cbTabs;
    this.hLine = hLine;
    this.llTip = llTip;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, which holds because bind cast this
   * same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a parent and is attached to
   * nothing.
   */
  @NonNull
  public static DialogResumeDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResumeDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // adding the view, so attaching happens once, below, and only on request.
    View root = inflater.inflate(R.layout.dialog_resume_down, parent, false);
    // parent must be non-null here; a null parent with attachToParent true makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResumeDownBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order. If cbBase is found but cbComment is not, id still holds
      // R.id.cbComment when the block is left, and that is the id reported.
      id = R.id.cbBase;
      // findChildViewById searches the root's descendants rather than the root itself, and yields
      // null when no view carries the id.
      CheckBox cbBase = ViewBindings.findChildViewById(rootView, id);
      if (cbBase == null) {
        break missingId;
      }

      id = R.id.cbComment;
      CheckBox cbComment = ViewBindings.findChildViewById(rootView, id);
      if (cbComment == null) {
        break missingId;
      }

      id = R.id.cbOthers;
      CheckBox cbOthers = ViewBindings.findChildViewById(rootView, id);
      if (cbOthers == null) {
        break missingId;
      }

      id = R.id.cbRecord;
      CheckBox cbRecord = ViewBindings.findChildViewById(rootView, id);
      if (cbRecord == null) {
        break missingId;
      }

      id = R.id.cbTabs;
      CheckBox cbTabs = ViewBindings.findChildViewById(rootView, id);
      if (cbTabs == null) {
        break missingId;
      }

      id = R.id.hLine;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.llTip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, even
      // when every child was found.
      return new DialogResumeDownBinding((ConstraintLayout) rootView, cbBase, cbComment, cbOthers,
          cbRecord, cbTabs, hLine, llTip, tvContent, tvLeft, tvRight);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, so when only cbTabs is absent the message ends in id/cbTabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
