/*
 * Binds the dialog_resume_no_pass layout to the check box cbAgree, the hLine view, the
 * LinearLayout llTip and three text views so dialog code can read and wire them directly. inflate
 * builds the tree from that layout and passes it to bind. bind fetches the six children in field
 * order and either constructs the binding or throws NullPointerException with the name of the
 * first absent id. Each field is final and set once in the private constructor.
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

public final class DialogResumeNoPassBinding implements ViewBinding {
  /**
   * The ConstraintLayout handed to bind, kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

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
   * Private, so construction goes through bind, which guarantees that none of the six child
   * references is null.
   */
  private DialogResumeNoPassBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull View hLine, @NonNull LinearLayout llTip, @NonNull TextView tvContent,
      @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.hLine = hLine;
    this.llTip = llTip;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResumeNoPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResumeNoPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the parent still supplies layout
    // params but the add below decides membership.
    View root = inflater.inflate(R.layout.dialog_resume_no_pass, parent, false);
    // A null parent combined with attachToParent true ends in NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResumeNoPassBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // With cbAgree and hLine found but llTip absent, the block exits with id equal to
      // R.id.llTip, and that name goes into the exception.
      id = R.id.cbAgree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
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

      // ClassCastException here means the root passed to bind was not a ConstraintLayout.
      return new DialogResumeNoPassBinding((ConstraintLayout) rootView, cbAgree, hLine, llTip,
          tvContent, tvLeft, tvRight);
    }
    // Only a break reaches this line; id then holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
