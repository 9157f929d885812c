/*
 * Wraps a layout whose root is a LinearLayout containing one SimpleDraweeView with id riv, and
 * gives typed access to both. Both inflate overloads end in bind, and a view that is already
 * inflated can go to bind directly. bind looks up the child view and either builds the holder or
 * throws an exception that names the missing id.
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

public final class CompanyHallHomeTopBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView riv;

  private CompanyHallHomeTopBannerItemBinding(@NonNull LinearLayout rootView,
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
  public static CompanyHallHomeTopBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyHallHomeTopBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params. Attaching is done
    // by the addView below, and only when the flag is set.
    View root = inflater.inflate(R.layout.company_hall_home_top_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyHallHomeTopBannerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the error
    // path, with id still holding the lookup that failed.
    missingId: {
      SimpleDraweeView riv = ViewBindings.findChildViewById(rootView, id = R.id.riv);
      if (riv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CompanyHallHomeTopBannerItemBinding((LinearLayout) rootView, riv);
    }
    // getResourceName turns the integer id into its full package:type/name form, so the message
    // names the missing view instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
