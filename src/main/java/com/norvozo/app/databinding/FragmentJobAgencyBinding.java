/*
 * Binds the fragment_job_agency layout, a ConstraintLayout root, to five child views, including a
 * JobAgencyWeightSetView and a ViewPager2 alongside a MagicIndicator. Either inflate overload
 * inflates without attaching, adds the root itself when asked, and calls bind. bind resolves ids
 * in a fixed order and breaks out on the first null. It then throws a NullPointerException naming
 * that id, so an instance exists only when all five views are present.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norvozo.app.R;
import com.norvozo.app.hall.view.JobAgencyWeightSetView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentJobAgencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Found by id set_view and assigned as JobAgencyWeightSetView. The layout must declare that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final JobAgencyWeightSetView setView;

  @NonNull
  public final ConstraintLayout tab2Container;

  @NonNull
  public final ViewPager2 view2Pager;

  /**
   * Private, so each instance comes from bind with all five children already confirmed non-null.
   */
  private FragmentJobAgencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRefresh, @NonNull MagicIndicator magicIndicator,
      @NonNull JobAgencyWeightSetView setView, @NonNull ConstraintLayout tab2Container,
      @NonNull ViewPager2 view2Pager) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.magicIndicator = magicIndicator;
    this.setView = setView;
    this.tab2Container = tab2Container;
    this.view2Pager = view2Pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the inflater returns the new root. attachToParent true then
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_job_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobAgencyBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // This id is magicIndicator in camel case, a different resource from the magic_indicator id
      // used by FragmentCompanyTalentBinding.
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.set_view;
      JobAgencyWeightSetView setView = ViewBindings.findChildViewById(rootView, id);
      if (setView == null) {
        break missingId;
      }

      id = R.id.tab2_container;
      ConstraintLayout tab2Container = ViewBindings.findChildViewById(rootView, id);
      if (tab2Container == null) {
        break missingId;
      }

      // Typed as ViewPager2. A ViewPager under this id would throw ClassCastException rather than
      // break out.
      id = R.id.view2_pager;
      ViewPager2 view2Pager = ViewBindings.findChildViewById(rootView, id);
      if (view2Pager == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all five lookups pass.
      return new FragmentJobAgencyBinding((ConstraintLayout) rootView, ivRefresh, magicIndicator,
          setView, tab2Container, view2Pager);
    }
    // id still holds the lookup that broke out. For example, it is view2_pager when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
