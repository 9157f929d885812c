/*
 * Binds the single-option copy popup, whose only tracked child is the long-press copy text.
 * inflate builds the layout and optionally adds it to a parent. bind then resolves the one child
 * or throws, naming its id.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;

public final class PlvCopyBoardPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView longPressCopyTv;

  private PlvCopyBoardPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView longPressCopyTv) {
    this.rootView = rootView;
    this.longPressCopyTv = longPressCopyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvCopyBoardPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvCopyBoardPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; when attachToParent is true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.plv_copy_board_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvCopyBoardPopupLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.long_press_copy_tv;
      // With only one required child, a failed bind always reports long_press_copy_tv.
      TextView longPressCopyTv = ViewBindings.findChildViewById(rootView, id);
      if (longPressCopyTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new PlvCopyBoardPopupLayoutBinding((LinearLayout) rootView, longPressCopyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
