/*
 * Wraps a layout whose root is itself a ClassicsHeader refresh header, so the binding holds only
 * that root and has no child views to look up. inflate creates the header and passes it to bind,
 * which checks for null and casts the root.
 */
package com.norvozo.ui_base_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.ui_base_module.R;
import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * 自定义刷新头
 *
 */
public final class ViewClasicsHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ClassicsHeader rootView;

  private ViewClasicsHeaderViewBinding(@NonNull ClassicsHeader rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ClassicsHeader getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClasicsHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClasicsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the header is attached below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_clasics_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClasicsHeaderViewBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null root is rejected here with a named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a ClassicsHeader.
    return new ViewClasicsHeaderViewBinding((ClassicsHeader) rootView);
  }
}
