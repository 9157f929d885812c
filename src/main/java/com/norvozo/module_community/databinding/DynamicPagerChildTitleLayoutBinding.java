/*
 * Holds the views of a pager child title: a ConstraintLayout root, an icon container, a
 * SimpleDraweeView icon and a title text view. Both inflate overloads feed the inflated root into
 * bind, which looks the three children up in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. The holder is built only when all three are present, so its
 * fields are never null.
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

public final class DynamicPagerChildTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIconContainer;

  @NonNull
  public final SimpleDraweeView sdvIcon;

  @NonNull
  public final TextView tvTitle;

  private DynamicPagerChildTitleLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static DynamicPagerChildTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicPagerChildTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind casts to
    // ConstraintLayout; the parent still provides layout params.
    View root = inflater.inflate(R.layout.dynamic_pager_child_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicPagerChildTitleLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.cl_icon_container;
      // Lookups search the root's descendants, so sdv_icon is found even if it sits inside
      // cl_icon_container. Example: a layout lacking only tv_title passes the first two checks and
      // reports tv_title.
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

      return new DynamicPagerChildTitleLayoutBinding((ConstraintLayout) rootView, clIconContainer,
          sdvIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
