/*
 * Binds the fragment_company_talent layout to typed, non-null references for its ConstraintLayout
 * root and twenty-one child views. Callers either use an inflate overload, which inflates the
 * layout and hands the root to bind, or call bind on a root that is already inflated. bind looks
 * up each id in a fixed order. At the first lookup that returns null it stops and throws with that
 * id's resource name, so a binding object exists only when every view was found. Every field is
 * final and set once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.norvozo.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentCompanyTalentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given root to ConstraintLayout, so a layout with
   * another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout barLayout;

  @NonNull
  public final ConstraintLayout bgFilter;

  @NonNull
  public final ConstraintLayout bgSearch;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final View hLine;

  @NonNull
  public final ImageView iconFilter;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout listRoot;

  /**
   * This and subIndicator share the MagicIndicator type but come from separate ids,
   * magic_indicator and sub_indicator, so bind cannot tell them apart if they are swapped in the
   * layout.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MagicIndicator subIndicator;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final View topBg;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvSearch;

  /**
   * Typed as androidx ViewPager, not ViewPager2. The view_pager id in this layout must hold that
   * class, otherwise the assignment inside bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Each argument is
   * stored unchanged in its matching field.
   */
  private FragmentCompanyTalentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout barLayout, @NonNull ConstraintLayout bgFilter,
      @NonNull ConstraintLayout bgSearch, @NonNull LinearLayout emptyView, @NonNull View hLine,
      @NonNull ImageView iconFilter, @NonNull ImageView iconSearch, @NonNull ImageView ivArrow,
      @NonNull ImageView ivFilter, @NonNull ImageView ivMore, @NonNull ImageView ivSearch,
      @NonNull LinearLayout listRoot, @NonNull MagicIndicator magicIndicator,
      @NonNull MagicIndicator subIndicator, @NonNull ConstraintLayout titleContainer,
      @NonNull View topBg, @NonNull ConstraintLayout topContainer, @NonNull TextView tvFilter,
      @NonNull TextView tvProject, @NonNull TextView tvSearch, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.bgFilter = bgFilter;
    this.bgSearch = bgSearch;
    this.emptyView = emptyView;
    this.hLine = hLine;
    this.iconFilter = iconFilter;
    this.iconSearch = iconSearch;
    this.ivArrow = ivArrow;
    this.ivFilter = ivFilter;
    this.ivMore = ivMore;
    this.ivSearch = ivSearch;
    this.listRoot = listRoot;
    this.magicIndicator = magicIndicator;
    this.subIndicator = subIndicator;
    this.titleContainer = titleContainer;
    this.topBg = topBg;
    this.topContainer = topContainer;
    this.tvFilter = tvFilter;
    this.tvProject = tvProject;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyTalentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. The parent can still supply layout params
    // for the root, and the inflater returns the inflated root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_company_talent, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // A view absent from the inflated layout surfaces here as the NullPointerException thrown by
    // bind.
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyTalentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Each step assigns id before searching, so when a break leaves the block, id still holds the
    // failing view's id. For example, if both bg_filter and tv_search are absent, the error names
    // bg_filter, because the search stops at it.
    missingId: {
      id = R.id.barLayout;
      // findChildViewById searches beneath the root, and its generic result is cast to the
      // declared type. A view with the right id but a different class throws ClassCastException
      // instead of breaking out.
      AppBarLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.bg_filter;
      ConstraintLayout bgFilter = ViewBindings.findChildViewById(rootView, id);
      if (bgFilter == null) {
        break missingId;
      }

      id = R.id.bg_search;
      ConstraintLayout bgSearch = ViewBindings.findChildViewById(rootView, id);
      if (bgSearch == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.h_line;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.icon_filter;
      ImageView iconFilter = ViewBindings.findChildViewById(rootView, id);
      if (iconFilter == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.list_root;
      LinearLayout listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.sub_indicator;
      MagicIndicator subIndicator = ViewBindings.findChildViewById(rootView, id);
      if (subIndicator == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The root cast happens here,
      // after the child checks.
      return new FragmentCompanyTalentBinding((ConstraintLayout) rootView, barLayout, bgFilter,
          bgSearch, emptyView, hLine, iconFilter, iconSearch, ivArrow, ivFilter, ivMore, ivSearch,
          listRoot, magicIndicator, subIndicator, titleContainer, topBg, topContainer, tvFilter,
          tvProject, tvSearch, viewPager);
    }
    // Reached only through a break, so id is the first view id that was not found. getResourceName
    // gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
