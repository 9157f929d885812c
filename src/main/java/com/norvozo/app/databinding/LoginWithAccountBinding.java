/*
 * Holds typed references to the views of the login_with_account layout, whose root is a
 * NestedScrollView. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves each required child by id and calls the private constructor only after every lookup has
 * succeeded, so all public fields are non-null once an instance exists. The order of lookups in
 * bind decides which id the error names when several are missing.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class LoginWithAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as NestedScrollView because bind casts the view it receives to that
   * type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout accClearAccount;

  @NonNull
  public final EditText accEditText;

  @NonNull
  public final ImageView accIvAgree;

  @NonNull
  public final View accLine1;

  @NonNull
  public final View accLine2;

  @NonNull
  public final TextView accTvPermit;

  @NonNull
  public final TextView accTvService;

  @NonNull
  public final FrameLayout clearPassword;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final LinearLayout llWXLogin;

  @NonNull
  public final FrameLayout passwordVisible;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvLogin;

  /**
   * Private, so instances come only from bind after all fifteen lookups succeed; the constructor
   * stores the references as given and checks nothing itself.
   */
  private LoginWithAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout accClearAccount, @NonNull EditText accEditText,
      @NonNull ImageView accIvAgree, @NonNull View accLine1, @NonNull View accLine2,
      @NonNull TextView accTvPermit, @NonNull TextView accTvService,
      @NonNull FrameLayout clearPassword, @NonNull EditText editPassword,
      @NonNull LinearLayout llWXLogin, @NonNull FrameLayout passwordVisible,
      @NonNull TextView tvCodeLogin, @NonNull TextView tvForget, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.accClearAccount = accClearAccount;
    this.accEditText = accEditText;
    this.accIvAgree = accIvAgree;
    this.accLine1 = accLine1;
    this.accLine2 = accLine2;
    this.accTvPermit = accTvPermit;
    this.accTvService = accTvService;
    this.clearPassword = clearPassword;
    this.editPassword = editPassword;
    this.llWXLogin = llWXLogin;
    this.passwordVisible = passwordVisible;
    this.tvCodeLogin = tvCodeLogin;
    this.tvForget = tvForget;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static LoginWithAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginWithAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout params are resolved against it; attachment is
    // done separately below, which means attachToParent true requires a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.login_with_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the same root view is both added to parent and wrapped
    // by the returned binding.
    return bind(root);
  }

  @NonNull
  public static LoginWithAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // id is reassigned before each lookup, so on a break it holds the id that failed. For example,
    // a layout that lacks acc_editText breaks right after acc_clearAccount is found, leaving id at
    // R.id.acc_editText.
    missingId: {
      id = R.id.acc_clearAccount;
      FrameLayout accClearAccount = ViewBindings.findChildViewById(rootView, id);
      if (accClearAccount == null) {
        break missingId;
      }

      id = R.id.acc_editText;
      EditText accEditText = ViewBindings.findChildViewById(rootView, id);
      if (accEditText == null) {
        break missingId;
      }

      id = R.id.acc_ivAgree;
      ImageView accIvAgree = ViewBindings.findChildViewById(rootView, id);
      if (accIvAgree == null) {
        break missingId;
      }

      id = R.id.acc_line1;
      View accLine1 = ViewBindings.findChildViewById(rootView, id);
      if (accLine1 == null) {
        break missingId;
      }

      id = R.id.acc_line2;
      View accLine2 = ViewBindings.findChildViewById(rootView, id);
      if (accLine2 == null) {
        break missingId;
      }

      id = R.id.acc_tvPermit;
      TextView accTvPermit = ViewBindings.findChildViewById(rootView, id);
      if (accTvPermit == null) {
        break missingId;
      }

      id = R.id.acc_tvService;
      TextView accTvService = ViewBindings.findChildViewById(rootView, id);
      if (accTvService == null) {
        break missingId;
      }

      id = R.id.clearPassword;
      FrameLayout clearPassword = ViewBindings.findChildViewById(rootView, id);
      if (clearPassword == null) {
        break missingId;
      }

      id = R.id.editPassword;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.llWXLogin;
      LinearLayout llWXLogin = ViewBindings.findChildViewById(rootView, id);
      if (llWXLogin == null) {
        break missingId;
      }

      id = R.id.passwordVisible;
      FrameLayout passwordVisible = ViewBindings.findChildViewById(rootView, id);
      if (passwordVisible == null) {
        break missingId;
      }

      id = R.id.tvCodeLogin;
      TextView tvCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLogin == null) {
        break missingId;
      }

      id = R.id.tvForget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a NestedScrollView; any other type throws
      // ClassCastException here even when every child was found.
      return new LoginWithAccountBinding((NestedScrollView) rootView, accClearAccount, accEditText,
          accIvAgree, accLine1, accLine2, accTvPermit, accTvService, clearPassword, editPassword,
          llWXLogin, passwordVisible, tvCodeLogin, tvForget, tvLogin);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message ends in
    // something like id/acc_editText rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
