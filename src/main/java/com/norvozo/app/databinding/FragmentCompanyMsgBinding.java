/*
 * Binds the fragment_company_msg layout, whose root must be a FrameLayout. No child views are
 * looked up, so the binding exposes only the root through getRoot. The inflate overloads inflate
 * without attaching and add the root to the parent only when asked.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.app.R;

public final class FragmentCompanyMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCompanyMsgBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_company_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyMsgBinding bind(@NonNull View rootView) {
    // The explicit null check stands in for a child lookup that would otherwise fail first. The
    // cast below throws ClassCastException for a root that is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentCompanyMsgBinding((FrameLayout) rootView);
  }
}
