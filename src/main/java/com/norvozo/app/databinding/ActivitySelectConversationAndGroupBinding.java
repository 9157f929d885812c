/*
 * Gives typed access to the root ConstraintLayout and seven child views of one layout. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up every child by ID in a
 * fixed order and calls the private constructor only when all were found; otherwise it throws.
 * Fields are final and set once, so an instance always reflects one inflated tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norvozo.app.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for activity_select_conversation_and_group.
 */
public final class ActivitySelectConversationAndGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSelectedList;

  @NonNull
  public final RecyclerView rvSelectedList;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvTopRight;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked non-null.
   */
  private ActivitySelectConversationAndGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivBack,
      @NonNull LinearLayout llSelectedList, @NonNull RecyclerView rvSelectedList,
      @NonNull TextView tvSelected, @NonNull TextView tvTopRight, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.llSelectedList = llSelectedList;
    this.rvSelectedList = rvSelectedList;
    this.tvSelected = tvSelected;
    this.tvTopRight = tvTopRight;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectConversationAndGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectConversationAndGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from it, while attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_select_conversation_and_group, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectConversationAndGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view. If only
    // tv_selected were missing, four lookups pass and the fifth breaks with id equal to
    // R.id.tv_selected.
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

      id = R.id.ll_selected_list;
      LinearLayout llSelectedList = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedList == null) {
        break missingId;
      }

      id = R.id.rv_selected_list;
      RecyclerView rvSelectedList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedList == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tv_top_right;
      TextView tvTopRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRight == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only if all seven views were found; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new ActivitySelectConversationAndGroupBinding((ConstraintLayout) rootView, indicator,
          ivBack, llSelectedList, rvSelectedList, tvSelected, tvTopRight, viewPager2);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
