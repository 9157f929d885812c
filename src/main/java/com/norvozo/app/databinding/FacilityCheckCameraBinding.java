/*
 * Adds the facility_check_camera layout's views into a caller's container and gives typed access
 * to ten of them, one a TXCloudVideoView and the rest text views and a plain line view. Here the
 * binding root is that container, not a view the layout creates. bind checks the ten ids in field
 * order and throws on the first missing one, so the constructor only ever receives found views.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class FacilityCheckCameraBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TXCloudVideoView frames;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCameraAbnormal;

  @NonNull
  public final TextView tvNetTip1;

  @NonNull
  public final TextView tvNetTip2;

  @NonNull
  public final TextView tvNetTip3;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNoFrames;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvVideo;

  private FacilityCheckCameraBinding(@NonNull View rootView, @NonNull TXCloudVideoView frames,
      @NonNull View line, @NonNull TextView tvCameraAbnormal, @NonNull TextView tvNetTip1,
      @NonNull TextView tvNetTip2, @NonNull TextView tvNetTip3, @NonNull TextView tvNext,
      @NonNull TextView tvNoFrames, @NonNull TextView tvNotice, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.frames = frames;
    this.line = line;
    this.tvCameraAbnormal = tvCameraAbnormal;
    this.tvNetTip1 = tvNetTip1;
    this.tvNetTip2 = tvNetTip2;
    this.tvNetTip3 = tvNetTip3;
    this.tvNext = tvNext;
    this.tvNoFrames = tvNoFrames;
    this.tvNotice = tvNotice;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FacilityCheckCameraBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time; this check fails with the name "parent" before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent and
    // returns parent, so there is no separate view to add.
    inflater.inflate(R.layout.facility_check_camera, parent);
    // Binds against parent because the layout's views now sit inside it.
    return bind(parent);
  }

  @NonNull
  public static FacilityCheckCameraBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.frames;
      TXCloudVideoView frames = ViewBindings.findChildViewById(rootView, id);
      if (frames == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvCameraAbnormal;
      TextView tvCameraAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraAbnormal == null) {
        break missingId;
      }

      id = R.id.tvNetTip1;
      TextView tvNetTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNetTip1 == null) {
        break missingId;
      }

      id = R.id.tvNetTip2;
      TextView tvNetTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNetTip2 == null) {
        break missingId;
      }

      id = R.id.tvNetTip3;
      TextView tvNetTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNetTip3 == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvNoFrames;
      TextView tvNoFrames = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFrames == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // All ten lookups succeeded. Example: if only tvVideo were missing, the nine earlier lookups
      // would run and the exception would name tvVideo.
      return new FacilityCheckCameraBinding(rootView, frames, line, tvCameraAbnormal, tvNetTip1,
          tvNetTip2, tvNetTip3, tvNext, tvNoFrames, tvNotice, tvVideo);
    }
    // getResourceName gives the package-qualified name, so the message identifies which layout
    // lost the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
