/*
 * Gives typed access to the ten child views of the activity_wx_bind_mobile layout, whose root is a
 * FrameLayout. The inflate methods inflate the layout and pass the root to bind. bind finds each
 * child by id in a fixed order and returns a binding only when all are found; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.norvozo.app.user.login.VerificationCodeView;

/**
 * Built only by bind through the private constructor; the fields never change afterwards.
 */
public final class ActivityWxBindMobileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clearAccount;

  @NonNull
  public final VerificationCodeView codeView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as a plain View, so any kind of view carrying the line1 id satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvYzmLoginSubTitle;

  @NonNull
  public final TextView tvYzmLoginTitle;

  private ActivityWxBindMobileBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clearAccount, @NonNull VerificationCodeView codeView,
      @NonNull EditText editText, @NonNull ImageView ivBack, @NonNull View line1,
      @NonNull LinearLayout llArea, @NonNull TextView tvAreaCode, @NonNull TextView tvBtn,
      @NonNull TextView tvYzmLoginSubTitle, @NonNull TextView tvYzmLoginTitle) {
    this.rootView = rootView;
    this.clearAccount = clearAccount;
    this.codeView = codeView;
    this.editText = editText;
    this.ivBack = ivBack;
    this.line1 = line1;
    this.llArea = llArea;
    this.tvAreaCode = tvAreaCode;
    this.tvBtn = tvBtn;
    this.tvYzmLoginSubTitle = tvYzmLoginSubTitle;
    this.tvYzmLoginTitle = tvYzmLoginTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root then gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added to parent by
    // hand, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_wx_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxBindMobileBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so breaking out of this block after a null result leaves id
    // naming the view that was missing; with codeView absent, for instance, id is R.id.codeView
    // and no later view is searched.
    missingId: {
      id = R.id.clearAccount;
      FrameLayout clearAccount = ViewBindings.findChildViewById(rootView, id);
      if (clearAccount == null) {
        break missingId;
      }

      id = R.id.codeView;
      VerificationCodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.llArea;
      LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvYzmLoginSubTitle;
      TextView tvYzmLoginSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYzmLoginSubTitle == null) {
        break missingId;
      }

      id = R.id.tvYzmLoginTitle;
      TextView tvYzmLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYzmLoginTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException unless the layout's root is a FrameLayout.
      return new ActivityWxBindMobileBinding((FrameLayout) rootView, clearAccount, codeView,
          editText, ivBack, line1, llArea, tvAreaCode, tvBtn, tvYzmLoginSubTitle, tvYzmLoginTitle);
    }
    // The id is turned into its resource name so the exception message names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
