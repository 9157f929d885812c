/*
 * Wraps a layout whose root is itself a ClassicsFooter load-more footer, so the binding holds only
 * that root and has no child views to find. inflate creates the footer and passes it to bind,
 * which rejects null and casts the root.
 */
package com.norvozo.ui_base_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.ui_base_module.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;

public final class ViewClassicsFooterViewBinding implements ViewBinding {
  @NonNull
  private final ClassicsFooter rootView;

  private ViewClassicsFooterViewBinding(@NonNull ClassicsFooter rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ClassicsFooter getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClassicsFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClassicsFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the footer is attached below only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_classics_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClassicsFooterViewBinding bind(@NonNull View rootView) {
    // The annotation does not stop null at run time, so this check fails early with a message
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is of any other type than
    // ClassicsFooter.
    return new ViewClassicsFooterViewBinding((ClassicsFooter) rootView);
  }
}
