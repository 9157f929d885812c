/*
 * Binds the activity_my_dynamic layout: a title view, an indicator container, a MagicIndicator and
 * a ViewPager2 under a ConstraintLayout root. The inflate overloads build the tree and pass it to
 * bind. bind fills the four fields in order or throws, naming the first id that is missing. The
 * constructor is private, so an instance only comes from bind and always has all four views.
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

public final class ActivityMyDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final ConstraintLayout constraintLayoutIndicator;

  /**
   * Comes from the magicindicator library; the lookup casts to this class, so a view with this id
   * of any other class throws ClassCastException.
   */
  @NonNull
  public final MagicIndicator magicIndicatorTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityMyDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleView commonTitleView,
      @NonNull ConstraintLayout constraintLayoutIndicator,
      @NonNull MagicIndicator magicIndicatorTitle, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.constraintLayoutIndicator = constraintLayoutIndicator;
    this.magicIndicatorTitle = magicIndicatorTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full overload with a null parent and no attach: the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout params; the optional addView
    // below is then the single attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDynamicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The order below fixes the reported id: if constraintLayout_indicator and view_pager2 are
    // both missing, the error names constraintLayout_indicator, because the search stops there.
    missingId: {
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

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

      // The root is cast to ConstraintLayout only after all four lookups succeed, so a wrong root
      // type shows up as ClassCastException, not as a missing-view error.
      return new ActivityMyDynamicBinding((ConstraintLayout) rootView, commonTitleView,
          constraintLayoutIndicator, magicIndicatorTitle, viewPager2);
    }
    // Builds the message from the full resource name, for example package:id/view_pager2, read
    // from the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
