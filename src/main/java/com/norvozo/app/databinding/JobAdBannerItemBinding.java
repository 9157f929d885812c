/*
 * Binds the job_ad_banner_item layout, a LinearLayout root holding one SimpleDraweeView named riv,
 * to typed fields. inflate builds the layout and passes the root to bind. bind either returns an
 * instance or throws, naming the missing id.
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

public final class JobAdBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SimpleDraweeView riv;

  private JobAdBannerItemBinding(@NonNull LinearLayout root, @NonNull SimpleDraweeView riv) {
    this.root = root;
    this.riv = riv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static JobAdBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no layout params from its layout attributes; the caller
    // supplies them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobAdBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the result stays the LinearLayout root, and the
    // optional attach is done by addView so bind never receives the parent.
    View root = inflater.inflate(R.layout.job_ad_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobAdBannerItemBinding bind(@NonNull View rootView) {
    // Breaks out when the view is missing and reports its resource name.
    int id;
    // id is assigned before the search so that, after a break, it still identifies riv for the
    // error message.
    missingId: {
      id = R.id.riv;
      // The generic lookup casts on assignment; a view with this id that is not a SimpleDraweeView
      // throws ClassCastException instead of breaking out.
      SimpleDraweeView riv = ViewBindings.findChildViewById(rootView, id);
      if (riv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after riv has been found.
      return new JobAdBannerItemBinding((LinearLayout) rootView, riv);
    }
    // Only the break reaches here; getResourceName gives the readable name for the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
