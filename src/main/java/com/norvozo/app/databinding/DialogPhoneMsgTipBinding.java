/*
 * Wraps the view tree inflated from layout dialog_phone_msg_tip and holds typed references to two
 * TextViews in it. Both inflate overloads lead into bind, which looks up each child by id and
 * either builds the binding or throws, so a returned instance has every field set. The root must
 * be a ConstraintLayout, since bind casts it.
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

import com.norvozo.app.R;

/**
 * Binding for dialog_phone_msg_tip.
 */
public final class DialogPhoneMsgTipBinding implements ViewBinding {
  /**
   * Root of the tree; handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEnter;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DialogPhoneMsgTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvEnter) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvEnter = tvEnter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneMsgTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneMsgTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches by hand below; passing the parent still lets the inflater
    // build layout params for it. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_phone_msg_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneMsgTipBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found.
    missingId: {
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

      return new DialogPhoneMsgTipBinding((ConstraintLayout) rootView, tvContent, tvEnter);
    }
    // Example: if tv_content is found but tv_enter is not, id equals R.id.tv_enter here and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
