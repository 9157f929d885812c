/*
 * Binds the red-pack widget layout, rooted at a ConstraintLayout, to a
 * PLVRoundRectGradientTextView and an ImageView. Either inflate overload inflates the layout and
 * passes its root to bind. bind looks up the two children by id and constructs the binding only
 * when both exist. If one is missing, bind throws a NullPointerException carrying that child's
 * resource name instead of returning a binding with a null field.
 */
package com.easefun.polyv.liveecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.ui.widget.PLVRoundRectGradientTextView;
import com.easefun.polyv.liveecommerce.R;

public final class PlvecRedPackWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PLVRoundRectGradientTextView plvecRedPackCountDownTv;

  @NonNull
  public final ImageView plvecRedPackIv;

  private PlvecRedPackWidgetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PLVRoundRectGradientTextView plvecRedPackCountDownTv,
      @NonNull ImageView plvecRedPackIv) {
    this.rootView = rootView;
    this.plvecRedPackCountDownTv = plvecRedPackCountDownTv;
    this.plvecRedPackIv = plvecRedPackIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecRedPackWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecRedPackWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the widget root rather than parent. An attachToParent of
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.plvec_red_pack_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecRedPackWidgetLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The countdown view is looked up first; if it is missing, id still holds its id and the
    // ImageView lookup is skipped.
    missingId: {
      id = R.id.plvec_red_pack_count_down_tv;
      PLVRoundRectGradientTextView plvecRedPackCountDownTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecRedPackCountDownTv == null) {
        break missingId;
      }

      id = R.id.plvec_red_pack_iv;
      ImageView plvecRedPackIv = ViewBindings.findChildViewById(rootView, id);
      if (plvecRedPackIv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root throws ClassCastException.
      return new PlvecRedPackWidgetLayoutBinding((ConstraintLayout) rootView, plvecRedPackCountDownTv,
          plvecRedPackIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
