/*
 * Holds typed references to the streamer network-status layout, whose root is a rounded-rect
 * constraint layout holding an image view and a text view. Both inflate overloads create the
 * layout and pass its root to bind, which looks up each required child by id and builds the
 * holder. Callers then reach the views through the public fields or through getRoot. If a child is
 * missing, bind throws a NullPointerException that names the id's resource name, so a layout edit
 * that drops or renames one of these ids fails on the first bind.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.roundview.PLVRoundRectConstraintLayout;

public final class PlvStreamerNetworkStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final PLVRoundRectConstraintLayout rootView;

  @NonNull
  public final ImageView plvStreamerNetworkStatusIv;

  @NonNull
  public final PLVRoundRectConstraintLayout plvStreamerNetworkStatusLayoutRoot;

  @NonNull
  public final TextView plvStreamerNetworkStatusTv;

  private PlvStreamerNetworkStatusLayoutBinding(@NonNull PLVRoundRectConstraintLayout rootView,
      @NonNull ImageView plvStreamerNetworkStatusIv,
      @NonNull PLVRoundRectConstraintLayout plvStreamerNetworkStatusLayoutRoot,
      @NonNull TextView plvStreamerNetworkStatusTv) {
    this.rootView = rootView;
    this.plvStreamerNetworkStatusIv = plvStreamerNetworkStatusIv;
    this.plvStreamerNetworkStatusLayoutRoot = plvStreamerNetworkStatusLayoutRoot;
    this.plvStreamerNetworkStatusTv = plvStreamerNetworkStatusTv;
  }

  @Override
  @NonNull
  public PLVRoundRectConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvStreamerNetworkStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvStreamerNetworkStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so parent only supplies layout params, and it is added by
    // hand below only when asked; bind therefore always receives the inflated root.
    View root = inflater.inflate(R.layout.plv_streamer_network_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvStreamerNetworkStatusLayoutBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view id that was not found.
    int id;
    missingId: {
      id = R.id.plv_streamer_network_status_iv;
      ImageView plvStreamerNetworkStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (plvStreamerNetworkStatusIv == null) {
        break missingId;
      }

      // The cast requires the given view to be a PLVRoundRectConstraintLayout; any other root type
      // throws ClassCastException here, before the text view is looked up.
      PLVRoundRectConstraintLayout plvStreamerNetworkStatusLayoutRoot = (PLVRoundRectConstraintLayout) rootView;

      id = R.id.plv_streamer_network_status_tv;
      TextView plvStreamerNetworkStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (plvStreamerNetworkStatusTv == null) {
        break missingId;
      }

      return new PlvStreamerNetworkStatusLayoutBinding((PLVRoundRectConstraintLayout) rootView,
          plvStreamerNetworkStatusIv, plvStreamerNetworkStatusLayoutRoot,
          plvStreamerNetworkStatusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
