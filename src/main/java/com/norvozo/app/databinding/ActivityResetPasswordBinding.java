/*
 * Holds final references to the views of the activity_reset_password layout, whose root is a
 * FrameLayout. inflate builds the view tree and passes the root to bind. bind looks up nine
 * required children by id in a fixed order and gives them to the private constructor. The first
 * child that is missing stops bind, which then throws a NullPointerException naming that id's
 * resource, so a returned binding never holds a null field.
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
import com.norvozo.app.user.login.ResetPwdView;
import com.norvozo.app.user.login.VerificationCodeView;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clearPhone;

  /**
   * codeView and resetPwdView keep their own view classes from the user.login package. If the view
   * found under the id has a different class, bind throws a ClassCastException.
   */
  @NonNull
  public final VerificationCodeView codeView;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView ivPageBack;

  /**
   * Declared as a plain View, so the lookup for line1 accepts a view of any class. Only View
   * methods are available without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final ResetPwdView resetPwdView;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvBtn;

  /**
   * Only bind calls this, after every view has been checked. The arguments are stored in field
   * order, unchanged.
   */
  private ActivityResetPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clearPhone, @NonNull VerificationCodeView codeView,
      @NonNull EditText editPhone, @NonNull ImageView ivPageBack, @NonNull View line1,
      @NonNull LinearLayout llArea, @NonNull ResetPwdView resetPwdView,
      @NonNull TextView tvAreaCode, @NonNull TextView tvBtn) {
    this.rootView = rootView;
    this.clearPhone = clearPhone;
    this.codeView = codeView;
    this.editPhone = editPhone;
    this.ivPageBack = ivPageBack;
    this.line1 = line1;
    this.llArea = llArea;
    this.resetPwdView = resetPwdView;
    this.tvAreaCode = tvAreaCode;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root itself comes back, sized with the parent's layout
    // params when a parent is given.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.clearPhone;
      FrameLayout clearPhone = ViewBindings.findChildViewById(rootView, id);
      if (clearPhone == null) {
        break missingId;
      }

      id = R.id.codeView;
      VerificationCodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.editPhone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.ivPageBack;
      ImageView ivPageBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPageBack == null) {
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

      id = R.id.resetPwdView;
      ResetPwdView resetPwdView = ViewBindings.findChildViewById(rootView, id);
      if (resetPwdView == null) {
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

      // Reached only after all nine lookups succeed. The root is then cast to FrameLayout, which
      // throws a ClassCastException if the layout root has another type.
      return new ActivityResetPasswordBinding((FrameLayout) rootView, clearPhone, codeView,
          editPhone, ivPageBack, line1, llArea, resetPwdView, tvAreaCode, tvBtn);
    }
    // The message uses the full resource name of the first missing id. For example, if clearPhone
    // is present but codeView is absent, the message names the codeView resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
