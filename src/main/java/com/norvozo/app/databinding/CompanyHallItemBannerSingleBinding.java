/*
 * Binds a layout made of a single Fresco SimpleDraweeView with no children. bind rejects a null
 * root, casts it, and exposes the same view both through getRoot and as the ivImage field. Both
 * inflate overloads build the view and then defer to bind.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

public final class CompanyHallItemBannerSingleBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView ivImage;

  private CompanyHallItemBannerSingleBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyHallItemBannerSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyHallItemBannerSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because attachToParent is handled below; this keeps one path
    // for both cases.
    View root = inflater.inflate(R.layout.company_hall_item_banner_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyHallItemBannerSingleBinding bind(@NonNull View rootView) {
    // Guards the @NonNull contract at runtime: a null root throws immediately with the parameter
    // name as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findChildViewById call is made because the image view is the root. The cast fails if the
    // layout's root is of another type.
    SimpleDraweeView ivImage = (SimpleDraweeView) rootView;

    // ivImage and getRoot return the same instance; only its reference is stored.
    return new CompanyHallItemBannerSingleBinding((SimpleDraweeView) rootView, ivImage);
  }
}
