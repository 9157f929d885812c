/*
 * Binds the activity_scanner layout, whose root is a RelativeLayout, to a holder with seven typed
 * child views: a flash button, three texts, a SurfaceView, a nested RelativeLayout and the app's
 * own ViewfinderView. inflate builds the tree and passes the root to bind, which looks up each id
 * in a fixed order. The holder is constructed only after every lookup succeeds; otherwise a
 * NullPointerException names the first missing id.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.norvozo.app.ZxingCamera.ViewfinderView;

public final class ActivityScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnFlash;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final SurfaceView scannerView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewfinderView viewfinderContent;

  private ActivityScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnFlash, @NonNull TextView leftTv, @NonNull TextView rightTv,
      @NonNull SurfaceView scannerView, @NonNull RelativeLayout titleLayout,
      @NonNull TextView titleTv, @NonNull ViewfinderView viewfinderContent) {
    this.rootView = rootView;
    this.btnFlash = btnFlash;
    this.leftTv = leftTv;
    this.rightTv = rightTv;
    this.scannerView = scannerView;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
    this.viewfinderContent = viewfinderContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before each lookup, so at a break it names the view that failed. For
    // example, if btn_flash, left_tv and right_tv are present but scanner_view is not, id is left
    // as R.id.scanner_view.
    missingId: {
      id = R.id.btn_flash;
      ImageButton btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      SurfaceView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The view for viewfinder_content must be an instance of the app's ViewfinderView, because
      // the lookup result is assigned to that type.
      id = R.id.viewfinder_content;
      ViewfinderView viewfinderContent = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderContent == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout whose root is some other type throws
      // ClassCastException once all seven children have been found.
      return new ActivityScannerBinding((RelativeLayout) rootView, btnFlash, leftTv, rightTv,
          scannerView, titleLayout, titleTv, viewfinderContent);
    }
    // getResourceName maps the int id back to its package:type/entry name so that the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
