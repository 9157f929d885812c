/*
 * Gives typed access to the hall_home_ad_banner_item layout, a LinearLayout root holding a
 * SimpleDraweeView with id riv. Both inflate overloads build the tree and pass it to bind, which
 * finds riv or throws a NullPointerException naming the missing id.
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

public final class HallHomeAdBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView riv;

  private HallHomeAdBannerItemBinding(@NonNull LinearLayout rootView,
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
  public static HallHomeAdBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HallHomeAdBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the addView below does it, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.hall_home_ad_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HallHomeAdBannerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.riv;
      SimpleDraweeView riv = ViewBindings.findChildViewById(rootView, id);
      if (riv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException on this cast.
      return new HallHomeAdBannerItemBinding((LinearLayout) rootView, riv);
    }
    // id can only be R.id.riv here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
