/*
 * Inflates the dynamic draft layout and binds a title bar, a divider view, a tab indicator and a
 * ViewPager2 under a ConstraintLayout root. Both inflate forms end in bind, which resolves the
 * four children in order and builds the binding only if all are present. Otherwise it throws,
 * naming the first one not found, and callers reach the children through the final fields.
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

public final class ActivityDynamicDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  /**
   * Typed as plain View, so any view with the h_line id satisfies the lookup.
   */
  @NonNull
  public final View hLine;

  /**
   * Indicator found by magic_indicator_title; it is a separate field from viewPager2, and nothing
   * in this class links the two.
   */
  @NonNull
  public final MagicIndicator magicIndicatorTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityDynamicDraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull View hLine,
      @NonNull MagicIndicator magicIndicatorTitle, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.hLine = hLine;
    this.magicIndicatorTitle = magicIndicatorTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; the parent only shapes layout parameters. When attachToParent is
    // true the view is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dynamic_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDraftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes id before its lookup, so after a break id names the first failing view. For
    // example, if commonTitleView and h_line are found but magic_indicator_title is not, id is
    // R.id.magic_indicator_title and view_pager2 is never searched.
    missingId: {
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.h_line;
      // Because the target type is View, this lookup fails only when no view carries the id, never
      // because of its type.
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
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

      // Built only when all four lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityDynamicDraftBinding((ConstraintLayout) rootView, commonTitleView, hLine,
          magicIndicatorTitle, viewPager2);
    }
    // Converts the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
