/*
 * Binds the fragment_hall layout, a LinearLayout root, to five child views: a Fresco
 * SimpleDraweeView, a PullRefreshLayout, a RecyclerView, a plain View and a ConstraintLayout. Both
 * inflate overloads end in bind. bind finds each id in order and throws with the resource name of
 * the first view it cannot find, so a binding is built only when all five views resolve.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;
import com.yan.pullrefreshlayout.PullRefreshLayout;

public final class FragmentHallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivSearchRightAd;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View searchBg;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * Private, so only bind constructs instances, and only after every lookup has returned non-null.
   */
  private FragmentHallBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivSearchRightAd, @NonNull PullRefreshLayout pullRefreshLayout,
      @NonNull RecyclerView recycler, @NonNull View searchBg,
      @NonNull ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.ivSearchRightAd = ivSearchRightAd;
    this.pullRefreshLayout = pullRefreshLayout;
    this.recycler = recycler;
    this.searchBg = searchBg;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added to the parent below instead, so the inflater
    // returns the new root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_hall, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHallBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // Checks run in this order. If iv_search_right_ad and recycler are both absent, the error
      // names iv_search_right_ad.
      id = R.id.iv_search_right_ad;
      SimpleDraweeView ivSearchRightAd = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchRightAd == null) {
        break missingId;
      }

      id = R.id.pullRefreshLayout;
      PullRefreshLayout pullRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.searchBg;
      View searchBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBg == null) {
        break missingId;
      }

      // The same topContainer id is used by FragmentCompanyTalentBinding. Each binding searches
      // only beneath its own root, so the two lookups never see each other's view.
      id = R.id.topContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The LinearLayout cast on the root is the last check. A different root type throws
      // ClassCastException here.
      return new FragmentHallBinding((LinearLayout) rootView, ivSearchRightAd, pullRefreshLayout,
          recycler, searchBg, topContainer);
    }
    // id still holds the resource id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
