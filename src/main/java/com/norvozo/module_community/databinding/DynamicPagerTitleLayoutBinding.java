/*
 * Holds the views of a pager title: a ConstraintLayout root, an icon container, a SimpleDraweeView
 * icon and a title text view. It uses the same ids and lookup order as
 * DynamicPagerChildTitleLayoutBinding but inflates dynamic_pager_title_layout. Both inflate
 * overloads end in bind, which either returns a holder whose three child fields are all non-null
 * or throws a NullPointerException naming the first missing id.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_community.R;

public final class DynamicPagerTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIconContainer;

  @NonNull
  public final SimpleDraweeView sdvIcon;

  @NonNull
  public final TextView tvTitle;

  private DynamicPagerTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIconContainer, @NonNull SimpleDraweeView sdvIcon,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clIconContainer = clIconContainer;
    this.sdvIcon = sdvIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicPagerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicPagerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the root is added to it only when
    // attachToParent is true, and the one-argument overload passes a null parent.
    View root = inflater.inflate(R.layout.dynamic_pager_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicPagerTitleLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.cl_icon_container;
      // Order matters for the error: with both cl_icon_container and sdv_icon missing, the break
      // fires at this first check and the message names cl_icon_container.
      ConstraintLayout clIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (clIconContainer == null) {
        break missingId;
      }

      id = R.id.sdv_icon;
      SimpleDraweeView sdvIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DynamicPagerTitleLayoutBinding((ConstraintLayout) rootView, clIconContainer, sdvIcon,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
