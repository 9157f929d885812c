/*
 * Wraps the stub_account_login layout, whose root view is an AccountLoginView, and returns that
 * view from getRoot as its own type. inflate builds the view detached and adds it to parent only
 * when attachToParent is true. It then passes the view to bind.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.app.R;
import com.norvozo.app.user.login.AccountLoginView;

public final class StubAccountLoginBinding implements ViewBinding {
  @NonNull
  private final AccountLoginView rootView;

  private StubAccountLoginBinding(@NonNull AccountLoginView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AccountLoginView getRoot() {
    return rootView;
  }

  @NonNull
  public static StubAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stub_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubAccountLoginBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if rootView is not an AccountLoginView, so bind accepts
    // only a view of that type.
    return new StubAccountLoginBinding((AccountLoginView) rootView);
  }
}
