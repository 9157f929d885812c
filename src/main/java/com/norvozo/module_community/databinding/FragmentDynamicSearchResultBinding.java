/*
 * Wraps the inflated fragment_dynamic_search_result layout, whose root is a LinearLayout, and
 * exposes its indicator container, title indicator and ViewPager2 as final fields. Both inflate
 * overloads funnel into bind. bind looks up each required child under the root and either builds
 * the binding or throws with the first missing view's name, so a returned instance never holds a
 * null field.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norvozo.module_community.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentDynamicSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutIndicator;

  @NonNull
  public final MagicIndicator magicIndicatorTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentDynamicSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayoutIndicator,
      @NonNull MagicIndicator magicIndicatorTitle, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.constraintLayoutIndicator = constraintLayoutIndicator;
    this.magicIndicatorTitle = magicIndicatorTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so a given parent only supplies layout params and attaching
   * is left to addView below; parent must therefore be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentDynamicSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dynamic_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since the constructor call casts it without a check; any
   * other root type fails with ClassCastException once all three children are found.
   */
  @NonNull
  public static FragmentDynamicSearchResultBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.constraintLayout_indicator;
      ConstraintLayout constraintLayoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutIndicator == null) {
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

      return new FragmentDynamicSearchResultBinding((LinearLayout) rootView,
          constraintLayoutIndicator, magicIndicatorTitle, viewPager2);
    }
    // Reached only by a break, so id still holds the lookup that failed; a layout lacking
    // view_pager2 reports that name even though the two earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
