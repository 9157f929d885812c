/*
 * Binds the views of the company community layout to typed, final fields. inflate creates
 * R.layout.fragment_company_community and hands it to bind, and bind can also be called on an
 * existing tree. The root itself serves as clRoot, so only six child views are looked up, in a
 * fixed order. The first one that is missing stops the binding with an exception that names its
 * id.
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
import com.tool.common.ui.DynamicAddButtonView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentCompanyCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind assigns the root here rather than searching for it, so
   * clRoot and getRoot() always refer to one view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final DynamicAddButtonView dynamicAddButtonView;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final MagicIndicator magicIndicatorTitle;

  @NonNull
  public final View viewFlag;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentCompanyCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clTitle,
      @NonNull DynamicAddButtonView dynamicAddButtonView, @NonNull ImageView ivSearchIcon,
      @NonNull MagicIndicator magicIndicatorTitle, @NonNull View viewFlag,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clTitle = clTitle;
    this.dynamicAddButtonView = dynamicAddButtonView;
    this.ivSearchIcon = ivSearchIcon;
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
  public static FragmentCompanyCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then added by hand. This keeps the parent's layout params
    // without letting the inflater attach the view. A null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_company_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyCommunityBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it holds the id of the first view
    // that was not found.
    missingId: {
      // The root is cast, not searched for. If the root is not a ConstraintLayout, this throws
      // ClassCastException before any lookup runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.dynamicAddButtonView;
      DynamicAddButtonView dynamicAddButtonView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicAddButtonView == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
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

      // Reached only when all six lookups return non-null views.
      return new FragmentCompanyCommunityBinding((ConstraintLayout) rootView, clRoot, clTitle,
          dynamicAddButtonView, ivSearchIcon, magicIndicatorTitle, viewFlag, viewPager2);
    }
    // The numeric id is turned into its resource name so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
