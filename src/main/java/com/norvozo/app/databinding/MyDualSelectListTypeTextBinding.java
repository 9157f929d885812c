/*
 * Binds the my_dual_select_list_type_text layout, whose root is a single TextView with no children
 * to look up, so the binding holds only that root. inflate passes the new root to bind, which
 * checks it and casts it.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.app.R;

public final class MyDualSelectListTypeTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private MyDualSelectListTypeTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDualSelectListTypeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDualSelectListTypeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_dual_select_list_type_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDualSelectListTypeTextBinding bind(@NonNull View rootView) {
    // No id lookup happens here, so this explicit check is the only guard against a null view. The
    // cast below then requires the view to be a TextView, or it throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MyDualSelectListTypeTextBinding((TextView) rootView);
  }
}
