/*
 * Binds the fragment_job layout, a ConstraintLayout root, to seven child views: two ImageViews, a
 * MagicIndicator, a FrameLayout, two ConstraintLayouts and a ViewPager2. Both inflate overloads
 * inflate without letting the inflater attach, add the root to the parent themselves when asked,
 * and pass it to bind. bind finds each id in a fixed order. The first null lookup breaks out of
 * the labelled block, and bind then throws a NullPointerException carrying that id's resource
 * name. The constructor is therefore reached only with all seven views resolved.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norvozo.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentJobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final ConstraintLayout topIconContainer;

  /**
   * This layout's view_pager is a ViewPager2, while FragmentCompanyTalentBinding types the same id
   * as ViewPager. Each binding casts to its own type, so the class under view_pager must match
   * what each layout's binding expects.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private and called only from bind. It stores each resolved view unchanged in its final field.
   */
  private FragmentJobBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivSearch, @NonNull MagicIndicator magicIndicator,
      @NonNull FrameLayout searchContainer, @NonNull ConstraintLayout tabContainer,
      @NonNull ConstraintLayout topIconContainer, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivSearch = ivSearch;
    this.magicIndicator = magicIndicator;
    this.searchContainer = searchContainer;
    this.tabContainer = tabContainer;
    this.topIconContainer = topIconContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the inflated root rather than the parent. The
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_job, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // The lookup order decides which id is reported. With both ivAdd and view_pager absent, the
      // message names ivAdd, because the block is left at the first null.
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // Assigned as FrameLayout. A view of another class under search_container throws
      // ClassCastException instead of breaking out.
      id = R.id.search_container;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.tab_container;
      ConstraintLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.top_icon_container;
      ConstraintLayout topIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (topIconContainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root is cast to
      // ConstraintLayout here.
      return new FragmentJobBinding((ConstraintLayout) rootView, ivAdd, ivSearch, magicIndicator,
          searchContainer, tabContainer, topIconContainer, viewPager);
    }
    // Only a break reaches this point, so id names the first view that was not found, in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
