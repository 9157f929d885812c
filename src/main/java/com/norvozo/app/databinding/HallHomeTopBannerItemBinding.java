/*
 * Binds a LinearLayout item holding one SimpleDraweeView found by the id riv. inflate creates the
 * item, optionally adds it to a parent, and passes it to bind. bind finds the image and only then
 * casts the root.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

public final class HallHomeTopBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView riv;

  private HallHomeTopBannerItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView riv) {
    this.rootView = rootView;
    this.riv = riv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HallHomeTopBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HallHomeTopBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hall_home_top_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HallHomeTopBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block is left early when the image is absent. This skips construction and
      // jumps to the error path below.
      id = R.id.riv;
      SimpleDraweeView riv = ViewBindings.findChildViewById(rootView, id);
      if (riv == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookup. A root of another type therefore passes the
      // id check and then throws ClassCastException.
      return new HallHomeTopBannerItemBinding((LinearLayout) rootView, riv);
    }
    // The id is turned into its resource name for the message, so a missing riv is reported by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
