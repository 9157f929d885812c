/*
 * Exposes the fragment_add_association_job layout, a ConstraintLayout root with a CommonTitleView,
 * a MagicIndicator magicIndicatorTitle and a ViewPager2 viewPager2. inflate builds the tree, and
 * bind resolves commonTitleView, magic_indicator_title and view_pager2 in that order. bind throws
 * on the first that is missing, so callers get either a fully populated binding or an exception.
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
import com.tool.common.ui.widget.CommonTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentAddAssociationJobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final MagicIndicator magicIndicatorTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentAddAssociationJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull MagicIndicator magicIndicatorTitle,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.magicIndicatorTitle = magicIndicatorTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAssociationJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout_ attributes produce no LayoutParams until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAssociationJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root itself; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_add_association_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAssociationJobBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commonTitleView;
      // findChildViewById returns null both for an absent ID and for a root that is not a
      // ViewGroup, so either case ends in the exception below.
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // three children were found.
      return new FragmentAddAssociationJobBinding((ConstraintLayout) rootView, commonTitleView,
          magicIndicatorTitle, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
