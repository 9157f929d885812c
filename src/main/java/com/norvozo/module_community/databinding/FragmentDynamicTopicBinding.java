/*
 * Binds fragment_dynamic_topic, whose ConstraintLayout root holds an app bar, several
 * ConstraintLayout sections, an add-button view, a FrameLayout container, a small collect icon,
 * three TextViews and an included title layout. bind resolves eleven ids one by one, wraps the
 * included layout in its own binding type, and throws with the first absent id's name. The root
 * itself fills both rootView and clRoot. The inflate overloads differ only in whether a parent is
 * supplied.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvozo.module_community.R;
import com.tool.common.ui.DynamicAddButtonView;

public final class FragmentDynamicTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clCollect;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Same object as rootView, filled by casting the root, because a lookup under the root never
   * returns the root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTopicInfo;

  @NonNull
  public final DynamicAddButtonView dynamicAddButtonView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivCollectSmall;

  /**
   * Holds a nested binding built from the view found under layout_top_title, so that layout's
   * children are reached through this object rather than by ids on this binding.
   */
  @NonNull
  public final DynamicTopicPageTitleLayoutBinding layoutTopTitle;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvScanCount;

  @NonNull
  public final TextView tvTopicTitle;

  private FragmentDynamicTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clCollect,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clTopicInfo, @NonNull DynamicAddButtonView dynamicAddButtonView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivCollectSmall,
      @NonNull DynamicTopicPageTitleLayoutBinding layoutTopTitle, @NonNull TextView tvCollect,
      @NonNull TextView tvScanCount, @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clCollect = clCollect;
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.clTopicInfo = clTopicInfo;
    this.dynamicAddButtonView = dynamicAddButtonView;
    this.flContainer = flContainer;
    this.ivCollectSmall = ivCollectSmall;
    this.layoutTopTitle = layoutTopTitle;
    this.tvCollect = tvCollect;
    this.tvScanCount = tvScanCount;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when true, addView on parent attaches
   * the root after inflation, which was told not to attach.
   */
  @NonNull
  public static FragmentDynamicTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dynamic_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicTopicBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_collect;
      ConstraintLayout clCollect = ViewBindings.findChildViewById(rootView, id);
      if (clCollect == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // Sits between lookups but searches nothing: if the root is not a ConstraintLayout, the
      // ClassCastException comes here, after app_bar_layout, cl_collect and cl_content are found
      // and before any later id is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_topic_info;
      ConstraintLayout clTopicInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTopicInfo == null) {
        break missingId;
      }

      id = R.id.dynamicAddButtonView;
      DynamicAddButtonView dynamicAddButtonView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicAddButtonView == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_collect_small;
      ImageView ivCollectSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectSmall == null) {
        break missingId;
      }

      id = R.id.layout_top_title;
      View layoutTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTitle == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; its result, not
      // the raw View, goes to the constructor.
      DynamicTopicPageTitleLayoutBinding binding_layoutTopTitle = DynamicTopicPageTitleLayoutBinding.bind(layoutTopTitle);

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_scan_count;
      TextView tvScanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCount == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; adjacent ConstraintLayout or TextView parameters
      // would accept a swap without a compile error, so any reordering must be matched on both
      // sides.
      return new FragmentDynamicTopicBinding((ConstraintLayout) rootView, appBarLayout, clCollect,
          clContent, clRoot, clTopicInfo, dynamicAddButtonView, flContainer, ivCollectSmall,
          binding_layoutTopTitle, tvCollect, tvScanCount, tvTopicTitle);
    }
    // With every view present the block returns above, so this line runs only after a break; a
    // layout without tv_scan_count reports that id, since tv_collect passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
