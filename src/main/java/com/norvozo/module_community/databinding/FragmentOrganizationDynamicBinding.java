/*
 * Gives typed access to the views of the fragment_organization_dynamic layout: a title view, an
 * add-button view, an indicator and a pager. inflate creates the tree and delegates to bind. bind
 * resolves the four children in order and stops at the first missing one, reporting its resource
 * name. The root itself is exposed twice, through getRoot and through clRoot.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norvozo.module_community.R;
import com.tool.common.ui.DynamicAddButtonView;
import com.tool.common.ui.widget.CommonTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentOrganizationDynamicBinding implements ViewBinding {
  /**
   * Shares its object with clRoot, because bind assigns the cast root to both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final DynamicAddButtonView dynamicAddButtonView;

  @NonNull
  public final MagicIndicator magicIndicatorTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentOrganizationDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull CommonTitleView commonTitleView,
      @NonNull DynamicAddButtonView dynamicAddButtonView,
      @NonNull MagicIndicator magicIndicatorTitle, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.commonTitleView = commonTitleView;
    this.dynamicAddButtonView = dynamicAddButtonView;
    this.magicIndicatorTitle = magicIndicatorTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent would reach addView on null, so callers pass a
    // parent whenever they ask for attachment.
    View root = inflater.inflate(R.layout.fragment_organization_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationDynamicBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Not a lookup: the root is reused as clRoot, and a non-ConstraintLayout root fails here
      // with ClassCastException before any child is searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.dynamicAddButtonView;
      // The view's type comes from the assignment target. If the view with this id belongs to
      // another class, the generic result fails with ClassCastException instead of taking the
      // missing-view path.
      DynamicAddButtonView dynamicAddButtonView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicAddButtonView == null) {
        break missingId;
      }

      id = R.id.magic_indicator_title;
      MagicIndicator magicIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Every constructor argument has passed a null check at this point, which is what the
      // @NonNull fields rely on.
      return new FragmentOrganizationDynamicBinding((ConstraintLayout) rootView, clRoot,
          commonTitleView, dynamicAddButtonView, magicIndicatorTitle, viewPager2);
    }
    // Uses the id left by the failed step. For example, a missing magic_indicator_title is
    // reported even when view_pager2 is also absent, because the pager is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
