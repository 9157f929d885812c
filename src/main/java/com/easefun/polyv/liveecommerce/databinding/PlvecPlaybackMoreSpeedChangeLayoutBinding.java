/*
 * Gives typed access to the views of plvec_playback_more_speed_change_layout: five TextViews, a
 * ConstraintLayout, a LinearLayout and a PLVOrientationSensibleLinearLayout, all under a
 * RelativeLayout root. inflate creates the tree and passes it to bind, which checks the eight ids
 * one after another and builds the object only if every one resolves. Because the checks run in a
 * fixed order, a layout missing several of these views reports only the first missing one in that
 * order.
 */
package com.easefun.polyv.liveecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.ui.widget.PLVOrientationSensibleLinearLayout;
import com.easefun.polyv.liveecommerce.R;

public final class PlvecPlaybackMoreSpeedChangeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView changeSpeed05;

  @NonNull
  public final TextView changeSpeed1;

  @NonNull
  public final TextView changeSpeed125;

  @NonNull
  public final TextView changeSpeed15;

  @NonNull
  public final TextView changeSpeed2;

  @NonNull
  public final ConstraintLayout changeSpeedLy;

  @NonNull
  public final LinearLayout moreLy;

  @NonNull
  public final PLVOrientationSensibleLinearLayout plvecPlaybackMoreSpeedOrientationLy;

  /**
   * Private, so every instance comes from bind with all eight views already checked for null.
   */
  private PlvecPlaybackMoreSpeedChangeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView changeSpeed05, @NonNull TextView changeSpeed1,
      @NonNull TextView changeSpeed125, @NonNull TextView changeSpeed15,
      @NonNull TextView changeSpeed2, @NonNull ConstraintLayout changeSpeedLy,
      @NonNull LinearLayout moreLy,
      @NonNull PLVOrientationSensibleLinearLayout plvecPlaybackMoreSpeedOrientationLy) {
    this.rootView = rootView;
    this.changeSpeed05 = changeSpeed05;
    this.changeSpeed1 = changeSpeed1;
    this.changeSpeed125 = changeSpeed125;
    this.changeSpeed15 = changeSpeed15;
    this.changeSpeed2 = changeSpeed2;
    this.changeSpeedLy = changeSpeedLy;
    this.moreLy = moreLy;
    this.plvecPlaybackMoreSpeedOrientationLy = plvecPlaybackMoreSpeedOrientationLy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecPlaybackMoreSpeedChangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecPlaybackMoreSpeedChangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind casts to
    // RelativeLayout; passing parent still lets that root get matching layout params.
    View root = inflater.inflate(R.layout.plvec_playback_more_speed_change_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecPlaybackMoreSpeedChangeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If change_speed_1_2_5 is the first absent id, id holds R.id.change_speed_1_2_5 when control
    // leaves this block, even if change_speed_2 is also absent, and that name goes into the
    // message.
    missingId: {
      id = R.id.change_speed_0_5;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment; a view with this id but of another class fails with a ClassCastException
      // rather than a null.
      TextView changeSpeed05 = ViewBindings.findChildViewById(rootView, id);
      if (changeSpeed05 == null) {
        break missingId;
      }

      id = R.id.change_speed_1;
      TextView changeSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (changeSpeed1 == null) {
        break missingId;
      }

      id = R.id.change_speed_1_2_5;
      TextView changeSpeed125 = ViewBindings.findChildViewById(rootView, id);
      if (changeSpeed125 == null) {
        break missingId;
      }

      id = R.id.change_speed_1_5;
      TextView changeSpeed15 = ViewBindings.findChildViewById(rootView, id);
      if (changeSpeed15 == null) {
        break missingId;
      }

      id = R.id.change_speed_2;
      TextView changeSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (changeSpeed2 == null) {
        break missingId;
      }

      id = R.id.change_speed_ly;
      ConstraintLayout changeSpeedLy = ViewBindings.findChildViewById(rootView, id);
      if (changeSpeedLy == null) {
        break missingId;
      }

      id = R.id.more_ly;
      LinearLayout moreLy = ViewBindings.findChildViewById(rootView, id);
      if (moreLy == null) {
        break missingId;
      }

      id = R.id.plvec_playback_more_speed_orientation_ly;
      PLVOrientationSensibleLinearLayout plvecPlaybackMoreSpeedOrientationLy = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackMoreSpeedOrientationLy == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a RelativeLayout or the
      // cast throws.
      return new PlvecPlaybackMoreSpeedChangeLayoutBinding((RelativeLayout) rootView, changeSpeed05,
          changeSpeed1, changeSpeed125, changeSpeed15, changeSpeed2, changeSpeedLy, moreLy,
          plvecPlaybackMoreSpeedOrientationLy);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
