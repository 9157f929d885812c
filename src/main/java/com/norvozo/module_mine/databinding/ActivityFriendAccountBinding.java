/*
 * Holds typed references to four views of the activity_friend_account layout, among them a
 * MagicIndicator and a ViewPager2, looked up by ID under a ConstraintLayout root. A binding exists
 * only if bind found all four, so callers may use each field without null checks; the binding only
 * points into the view tree and does not change it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.norvozo.module_mine.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for activity_friend_account.
 */
public final class ActivityFriendAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as ViewPager2, so the view with ID view2_pager must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ViewPager2 view2Pager;

  private ActivityFriendAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull MagicIndicator magicIndicator, @NonNull TextView tvTitle,
      @NonNull ViewPager2 view2Pager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.magicIndicator = magicIndicator;
    this.tvTitle = tvTitle;
    this.view2Pager = view2Pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false and attaching by hand below keeps the flag in charge; when the
    // flag is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_friend_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendAccountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is set before each, so a break leaves it on the first
    // absent view; with tv_title absent the error names tv_title even if view2_pager is absent
    // too.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view2_pager;
      ViewPager2 view2Pager = ViewBindings.findChildViewById(rootView, id);
      if (view2Pager == null) {
        break missingId;
      }

      return new ActivityFriendAccountBinding((ConstraintLayout) rootView, ivBack, magicIndicator,
          tvTitle, view2Pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
