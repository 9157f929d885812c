/*
 * Wraps the live_center_item_date_info layout, whose root is itself a LiveCenterDateInfoView. The
 * binding therefore exposes only that view through getRoot and has no child fields to look up.
 */
package com.norvozo.module_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.module_live.R;
import com.norvozo.module_live.view.LiveCenterDateInfoView;

public final class LiveCenterItemDateInfoBinding implements ViewBinding {
  @NonNull
  private final LiveCenterDateInfoView rootView;

  private LiveCenterItemDateInfoBinding(@NonNull LiveCenterDateInfoView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LiveCenterDateInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCenterItemDateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCenterItemDateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so bind receives the LiveCenterDateInfoView and not
    // the parent; addView then attaches it when requested.
    View root = inflater.inflate(R.layout.live_center_item_date_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCenterItemDateInfoBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, the only check is this explicit null test, which
    // throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a LiveCenterDateInfoView.
    return new LiveCenterItemDateInfoBinding((LiveCenterDateInfoView) rootView);
  }
}
