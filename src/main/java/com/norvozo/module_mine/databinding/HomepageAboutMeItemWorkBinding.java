/*
 * Holds typed references to the homepage_about_me_item_work layout: one ImageView and three
 * TextViews under a ConstraintLayout root. Either inflate overload inflates the layout, optionally
 * adds it to a parent, and passes its root to bind. bind searches iv_arrow, tv_company, tv_nature
 * and tv_time in order, building the binding only when every one is present and otherwise throwing
 * a NullPointerException with the first missing id's name.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_mine.R;

/**
 * Binding for homepage_about_me_item_work.
 */
public final class HomepageAboutMeItemWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvNature;

  @NonNull
  public final TextView tvTime;

  private HomepageAboutMeItemWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tvCompany, @NonNull TextView tvNature,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvCompany = tvCompany;
    this.tvNature = tvNature;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageAboutMeItemWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageAboutMeItemWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params; attaching waits for addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.homepage_about_me_item_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageAboutMeItemWorkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure; with tv_nature missing, tv_time is never searched and id
    // holds R.id.tv_nature.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_nature;
      TextView tvNature = ViewBindings.findChildViewById(rootView, id);
      if (tvNature == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new HomepageAboutMeItemWorkBinding((ConstraintLayout) rootView, ivArrow, tvCompany,
          tvNature, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
