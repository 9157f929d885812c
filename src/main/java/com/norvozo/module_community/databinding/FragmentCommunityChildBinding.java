/*
 * Holds typed references to the views of the fragment_community_child layout: a top channel
 * container, a more-tab image, a MagicIndicator, a flag view and a ViewPager2. Callers either
 * inflate the layout or bind an existing root; both routes run the same id checks in bind. Unlike
 * the other holders here, no field aliases the root, so the root is reachable only through
 * getRoot.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norvozo.module_community.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentCommunityChildBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the only reference to the root view in this holder.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopChannel;

  @NonNull
  public final ImageView ivMoreTab;

  @NonNull
  public final MagicIndicator magicIndicatorTitle;

  @NonNull
  public final View viewFlag;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentCommunityChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopChannel, @NonNull ImageView ivMoreTab,
      @NonNull MagicIndicator magicIndicatorTitle, @NonNull View viewFlag,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.clTopChannel = clTopChannel;
    this.ivMoreTab = ivMoreTab;
    this.magicIndicatorTitle = magicIndicatorTitle;
    this.viewFlag = viewFlag;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only resolves layout params for the root.
    View root = inflater.inflate(R.layout.fragment_community_child, parent, false);
    // parent must not be null here, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityChildBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null exits the block with id naming that view;
    // later ids are not checked.
    missingId: {
      id = R.id.cl_top_channel;
      ConstraintLayout clTopChannel = ViewBindings.findChildViewById(rootView, id);
      if (clTopChannel == null) {
        break missingId;
      }

      id = R.id.iv_more_tab;
      ImageView ivMoreTab = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTab == null) {
        break missingId;
      }

      id = R.id.magic_indicator_title;
      MagicIndicator magicIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.view_flag;
      View viewFlag = ViewBindings.findChildViewById(rootView, id);
      if (viewFlag == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a layout that is missing a child
      // reports that id before a root that is not a ConstraintLayout throws ClassCastException.
      return new FragmentCommunityChildBinding((ConstraintLayout) rootView, clTopChannel, ivMoreTab,
          magicIndicatorTitle, viewFlag, viewPager2);
    }
    // Builds the message from the resource name of the last id tried, for example one ending in
    // id/iv_more_tab when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
