/*
 * Binds activity_selector_support to typed fields: a MagicIndicator tab strip, a ViewPager2, a
 * SwipeRecyclerView, a selection container, and back, count and complete controls. inflate creates
 * the views and bind looks up each one by id. The binding is built only when all seven are
 * present; otherwise bind throws, naming the first missing id. Views from outside libraries are
 * looked up the same way as platform views, relying only on their id and class.
 */
package com.tool.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tool.common.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for activity_selector_support.
 */
public final class ActivitySelectorSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * The view under recycler_view must be a SwipeRecyclerView, or the typed assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final LinearLayout selectContainer;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Only bind calls this, after all seven lookups succeed.
   */
  private ActivitySelectorSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull MagicIndicator magicIndicator,
      @NonNull SwipeRecyclerView recyclerView, @NonNull LinearLayout selectContainer,
      @NonNull TextView tvComplete, @NonNull TextView tvCount, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.magicIndicator = magicIndicator;
    this.recyclerView = recyclerView;
    this.selectContainer = selectContainer;
    this.tvComplete = tvComplete;
    this.tvCount = tvCount;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectorSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectorSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root, not parent, comes back for bind.
    View root = inflater.inflate(R.layout.activity_selector_support, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectorSupportBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out here, skipping the constructor call.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_container;
      LinearLayout selectContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // viewPager2 is the last lookup; getting past it means every field has been found.
      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivitySelectorSupportBinding((ConstraintLayout) rootView, ivBack, magicIndicator,
          recyclerView, selectContainer, tvComplete, tvCount, viewPager2);
    }
    // Example: if magic_indicator is missing, iv_back passes, id holds magic_indicator, and the
    // five later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
