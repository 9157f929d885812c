/*
 * Binds a LinearLayout-rooted layout with an edit widget, a tab indicator, a back image, a title
 * and a ViewPager to typed fields. Either inflate method loads the layout and passes its root to
 * bind, which looks up the five children by id, fails on the first one missing and otherwise
 * stores all of them in final fields.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvozo.app.R;
import com.tool.common.ui.widget.CommonEditView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMyDualSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonEditView commonEditView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMyDualSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEditView commonEditView, @NonNull MagicIndicator indicator,
      @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.commonEditView = commonEditView;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDualSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container and
    // nothing is attached, so getRoot is left without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDualSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_dual_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDualSelectBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The ids here are snake_case while the fields are camelCase; the lookup depends only on the
      // id, so renaming a field leaves what is found unchanged.
      id = R.id.common_edit_view;
      CommonEditView commonEditView = ViewBindings.findChildViewById(rootView, id);
      if (commonEditView == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting to LinearLayout matches getRoot's return type; a root of another class throws
      // ClassCastException, but only after all five lookups pass.
      return new ActivityMyDualSelectBinding((LinearLayout) rootView, commonEditView, indicator,
          ivBack, tvTitle, viewPager);
    }
    // Example: if common_edit_view and indicator exist but iv_back does not, id is R.id.iv_back
    // here and the message ends in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
