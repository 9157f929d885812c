/*
 * Binds the floating content layout: a close image, a switch-view anchor layout and a placeholder
 * Space under a PLVRoundRectLayout root. Because bind is public, an already inflated view can be
 * bound directly without going through inflate. bind verifies the three children in order and
 * throws, naming the first absent id. On success every public field is non-null and getRoot
 * returns the cast root.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.PLVSwitchViewAnchorLayout;
import com.easefun.polyv.livecommon.ui.widget.roundview.PLVRoundRectLayout;

public final class PlvFloatingContentLayoutBinding implements ViewBinding {
  @NonNull
  private final PLVRoundRectLayout rootView;

  @NonNull
  public final ImageView plvFloatingCloseIv;

  @NonNull
  public final PLVSwitchViewAnchorLayout plvFloatingContentSwitchAnchorLayout;

  @NonNull
  public final Space plvFloatingPlaceholderSpace;

  private PlvFloatingContentLayoutBinding(@NonNull PLVRoundRectLayout rootView,
      @NonNull ImageView plvFloatingCloseIv,
      @NonNull PLVSwitchViewAnchorLayout plvFloatingContentSwitchAnchorLayout,
      @NonNull Space plvFloatingPlaceholderSpace) {
    this.rootView = rootView;
    this.plvFloatingCloseIv = plvFloatingCloseIv;
    this.plvFloatingContentSwitchAnchorLayout = plvFloatingContentSwitchAnchorLayout;
    this.plvFloatingPlaceholderSpace = plvFloatingPlaceholderSpace;
  }

  @Override
  @NonNull
  public PLVRoundRectLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvFloatingContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvFloatingContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps its layout params on the root but defers attachment; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.plv_floating_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvFloatingContentLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.plv_floating_close_iv;
      ImageView plvFloatingCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (plvFloatingCloseIv == null) {
        break missingId;
      }

      id = R.id.plv_floating_content_switch_anchor_layout;
      // findChildViewById returns a generic type, so a view of another class under this id causes
      // a ClassCastException at this assignment rather than a null.
      PLVSwitchViewAnchorLayout plvFloatingContentSwitchAnchorLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvFloatingContentSwitchAnchorLayout == null) {
        break missingId;
      }

      id = R.id.plv_floating_placeholder_space;
      Space plvFloatingPlaceholderSpace = ViewBindings.findChildViewById(rootView, id);
      if (plvFloatingPlaceholderSpace == null) {
        break missingId;
      }

      return new PlvFloatingContentLayoutBinding((PLVRoundRectLayout) rootView, plvFloatingCloseIv,
          plvFloatingContentSwitchAnchorLayout, plvFloatingPlaceholderSpace);
    }
    // With the close image present but the anchor layout missing, id still holds
    // plv_floating_content_switch_anchor_layout and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
