/*
 * Binds a layout whose root element is itself a TextView, so there are no child fields and getRoot
 * is the only way to reach the view. inflate builds R.layout.dynamic_comment_top_label_text, and
 * bind only checks and wraps the root.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.module_community.R;

public final class DynamicCommentTopLabelTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DynamicCommentTopLabelTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    // Returning the TextView type lets callers set text on the root without a cast.
    return rootView;
  }

  @NonNull
  public static DynamicCommentTopLabelTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicCommentTopLabelTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dynamic_comment_top_label_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicCommentTopLabelTextBinding bind(@NonNull View rootView) {
    // bind looks up no child ids, so this explicit check is what rejects a null root, with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the root element is not a TextView.
    return new DynamicCommentTopLabelTextBinding((TextView) rootView);
  }
}
