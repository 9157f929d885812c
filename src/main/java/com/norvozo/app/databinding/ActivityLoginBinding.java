/*
 * Maps the sixteen required child views of the activity_login layout, under a FrameLayout root,
 * onto public final fields. inflate creates the tree and routes it through bind, which finds each
 * child by id in the order the fields are declared. bind constructs the binding only after every
 * lookup succeeds; the first absent id ends the search with a NullPointerException naming it. The
 * binding holds nothing but these references and the root, all fixed for its lifetime.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root is held privately and returned by getRoot. It is the view passed to bind, not the
   * result of a lookup.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as FrameLayout, so the view with id clearAccount must be a FrameLayout or a subclass.
   * Otherwise the assignment in bind throws a ClassCastException instead of the missing-view
   * NullPointerException.
   */
  @NonNull
  public final FrameLayout clearAccount;

  @NonNull
  public final VerificationCodeView codeView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llWXLogin;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvLoginCode;

  @NonNull
  public final TextView tvLoginSwitch;

  @NonNull
  public final TextView tvPermit;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvYzmLoginSubTitle;

  @NonNull
  public final TextView tvYzmLoginTitle;

  /**
   * Holds the ViewStub itself. Once the stub is inflated, Android replaces it in the hierarchy
   * with the inflated layout, so this field keeps pointing at the detached stub rather than the
   * new views.
   */
  @NonNull
  public final ViewStub viewAccountLoginStub;

  private ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clearAccount, @NonNull VerificationCodeView codeView,
      @NonNull EditText editText, @NonNull ImageView ivAgree, @NonNull View line1,
      @NonNull LinearLayout llArea, @NonNull LinearLayout llWXLogin, @NonNull TextView tvAreaCode,
      @NonNull TextView tvBtn, @NonNull TextView tvLoginCode, @NonNull TextView tvLoginSwitch,
      @NonNull TextView tvPermit, @NonNull TextView tvService, @NonNull TextView tvYzmLoginSubTitle,
      @NonNull TextView tvYzmLoginTitle, @NonNull ViewStub viewAccountLoginStub) {
    this.rootView = rootView;
    this.clearAccount = clearAccount;
    this.codeView = codeView;
    this.editText = editText;
    this.ivAgree = ivAgree;
    this.line1 = line1;
    this.llArea = llArea;
    this.llWXLogin = llWXLogin;
    this.tvAreaCode = tvAreaCode;
    this.tvBtn = tvBtn;
    this.tvLoginCode = tvLoginCode;
    this.tvLoginSwitch = tvLoginSwitch;
    this.tvPermit = tvPermit;
    this.tvService = tvService;
    this.tvYzmLoginSubTitle = tvYzmLoginSubTitle;
    this.tvYzmLoginTitle = tvYzmLoginTitle;
    this.viewAccountLoginStub = viewAccountLoginStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed here, so inflation never attaches. attachToParent is honored by the addView
    // call, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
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

      id = R.id.ivAgree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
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

      id = R.id.llWXLogin;
      LinearLayout llWXLogin = ViewBindings.findChildViewById(rootView, id);
      if (llWXLogin == null) {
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

      id = R.id.tvLoginCode;
      TextView tvLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCode == null) {
        break missingId;
      }

      id = R.id.tvLoginSwitch;
      TextView tvLoginSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSwitch == null) {
        break missingId;
      }

      id = R.id.tvPermit;
      TextView tvPermit = ViewBindings.findChildViewById(rootView, id);
      if (tvPermit == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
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

      // Searched last, so a layout missing both this stub and an earlier view reports only the
      // earlier one. The stub must still be uninflated when bind runs: an inflated ViewStub is no
      // longer in the tree, and this lookup would then fail.
      id = R.id.view_account_login_stub;
      ViewStub viewAccountLoginStub = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountLoginStub == null) {
        break missingId;
      }

      // All sixteen children were found, so the constructor receives no nulls. The cast requires
      // the root to be a FrameLayout.
      return new ActivityLoginBinding((FrameLayout) rootView, clearAccount, codeView, editText,
          ivAgree, line1, llArea, llWXLogin, tvAreaCode, tvBtn, tvLoginCode, tvLoginSwitch,
          tvPermit, tvService, tvYzmLoginSubTitle, tvYzmLoginTitle, viewAccountLoginStub);
    }
    // For example, if clearAccount is present but codeView is absent, the second break fires with
    // id equal to R.id.codeView. The message then ends with that id's full resource name in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
