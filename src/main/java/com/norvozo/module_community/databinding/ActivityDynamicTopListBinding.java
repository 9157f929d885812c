/*
 * Inflates the dynamic top list layout and binds seven children under a ConstraintLayout root: a
 * tab indicator, a back image, a background image, a top container, a rule text, a divider and a
 * ViewPager2. inflate always finishes in bind, which resolves the ids in a fixed order and builds
 * the binding only when every one is found. On the first absent id it throws with that id's
 * resource name, so later ids are not searched.
 */
package com.norvozo.module_community.databinding;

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

import com.norvozo.module_community.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityDynamicTopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  /**
   * Second ImageView in this binding, distinct from ivBack; the two are told apart only by their
   * ids.
   */
  @NonNull
  public final ImageView topBg;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvRule;

  /**
   * Typed as plain View, so any widget with the viewLine id passes the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityDynamicTopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivBack, @NonNull ImageView topBg,
      @NonNull ConstraintLayout topContainer, @NonNull TextView tvRule, @NonNull View viewLine,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.topBg = topBg;
    this.topContainer = topContainer;
    this.tvRule = tvRule;
    this.viewLine = viewLine;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with the parent only supplying layout parameters. If
    // attachToParent is true the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dynamic_top_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicTopListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before each of the seven lookups, so it always holds the one in progress.
    // For example, if the first five resolve and viewLine is missing, id is R.id.viewLine, and
    // viewPager2 is never searched.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_container;
      // A ConstraintLayout below the root, found by its own id; it is a different view from
      // rootView even though both have the same type.
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Because the target type is plain View, this lookup fails only when the id is absent, never
      // because of the view's class.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Built only when all seven lookups succeed. The cast throws ClassCastException if the top
      // element is not a ConstraintLayout.
      return new ActivityDynamicTopListBinding((ConstraintLayout) rootView, indicator, ivBack,
          topBg, topContainer, tvRule, viewLine, viewPager2);
    }
    // Only a break reaches here. The stored id becomes its resource name in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
