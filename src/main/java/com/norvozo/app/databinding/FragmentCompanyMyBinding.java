/*
 * Binds the views of the fragment_company_my layout to typed fields for the screen that uses it.
 * inflate inflates the layout and passes the root to bind, or bind is called directly on a view
 * inflated elsewhere. bind resolves each child by id in a fixed order and stops at the first one
 * it cannot find, throwing with that view's resource name. After every lookup succeeds, the root
 * is cast to FrameLayout and all the views go to the private constructor. As a result, every
 * public field of a returned binding is non-null.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;
import com.norvozo.app.hall.mine.UserChannelView;

public final class FragmentCompanyMyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UserChannelView channelView;

  /**
   * Typed as plain View, so its lookup matches any view type that carries this id.
   */
  @NonNull
  public final View companyHome;

  @NonNull
  public final ConstraintLayout headContainer;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final SimpleDraweeView ivHead;

  /**
   * Filled from the id iv_job_arrow. The snake_case ids job_container, job_icon, tv_job_num and
   * tv_job_recruit likewise feed camelCase fields, so renaming an id in the layout means changing
   * the matching R.id reference in bind.
   */
  @NonNull
  public final ImageView ivJobArrow;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ConstraintLayout jobContainer;

  @NonNull
  public final ImageView jobIcon;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvJobNum;

  @NonNull
  public final TextView tvJobRecruit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWorkStatus;

  @NonNull
  public final View vHeadBg;

  /**
   * Private, so a binding is only built by bind once each of the eighteen child lookups has
   * returned a view.
   */
  private FragmentCompanyMyBinding(@NonNull FrameLayout rootView,
      @NonNull UserChannelView channelView, @NonNull View companyHome,
      @NonNull ConstraintLayout headContainer, @NonNull ImageView ivAuth,
      @NonNull SimpleDraweeView ivHead, @NonNull ImageView ivJobArrow,
      @NonNull ImageView ivQrcode, @NonNull ImageView ivScan, @NonNull ImageView ivSet,
      @NonNull ConstraintLayout jobContainer, @NonNull ImageView jobIcon,
      @NonNull RecyclerView recycler, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvJobNum, @NonNull TextView tvJobRecruit, @NonNull TextView tvName,
      @NonNull TextView tvWorkStatus, @NonNull View vHeadBg) {
    this.rootView = rootView;
    this.channelView = channelView;
    this.companyHome = companyHome;
    this.headContainer = headContainer;
    this.ivAuth = ivAuth;
    this.ivHead = ivHead;
    this.ivJobArrow = ivJobArrow;
    this.ivQrcode = ivQrcode;
    this.ivScan = ivScan;
    this.ivSet = ivSet;
    this.jobContainer = jobContainer;
    this.jobIcon = jobIcon;
    this.recycler = recycler;
    this.scrollView = scrollView;
    this.tvJobNum = tvJobNum;
    this.tvJobRecruit = tvJobRecruit;
    this.tvName = tvName;
    this.tvWorkStatus = tvWorkStatus;
    this.vHeadBg = vHeadBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root has no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only provides layout params. The root is
    // added to the parent separately below, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_company_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyMyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, with id still
    // holding the id just tried. Because checking stops at the first miss, if channelView and
    // tvName were both absent, the exception would mention only channelView.
    missingId: {
      id = R.id.channelView;
      // The generic lookup casts on assignment, so a view found under this id but of a different
      // class throws ClassCastException instead of reporting a missing view.
      UserChannelView channelView = ViewBindings.findChildViewById(rootView, id);
      if (channelView == null) {
        break missingId;
      }

      id = R.id.companyHome;
      View companyHome = ViewBindings.findChildViewById(rootView, id);
      if (companyHome == null) {
        break missingId;
      }

      id = R.id.headContainer;
      ConstraintLayout headContainer = ViewBindings.findChildViewById(rootView, id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.ivAuth;
      ImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.ivHead;
      // ivHead must be a SimpleDraweeView; a plain ImageView under this id would fail the
      // assignment cast.
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_job_arrow;
      ImageView ivJobArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivJobArrow == null) {
        break missingId;
      }

      id = R.id.ivQrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.job_container;
      ConstraintLayout jobContainer = ViewBindings.findChildViewById(rootView, id);
      if (jobContainer == null) {
        break missingId;
      }

      id = R.id.job_icon;
      ImageView jobIcon = ViewBindings.findChildViewById(rootView, id);
      if (jobIcon == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_job_num;
      TextView tvJobNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJobNum == null) {
        break missingId;
      }

      id = R.id.tv_job_recruit;
      TextView tvJobRecruit = ViewBindings.findChildViewById(rootView, id);
      if (tvJobRecruit == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvWorkStatus;
      TextView tvWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkStatus == null) {
        break missingId;
      }

      id = R.id.vHeadBg;
      // Like companyHome, this lookup accepts any view type because the field is plain View.
      View vHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (vHeadBg == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all children are found, so a wrongly typed root
      // surfaces as ClassCastException here rather than as a missing view.
      return new FragmentCompanyMyBinding((FrameLayout) rootView, channelView, companyHome,
          headContainer, ivAuth, ivHead, ivJobArrow, ivQrcode, ivScan, ivSet, jobContainer, jobIcon,
          recycler, scrollView, tvJobNum, tvJobRecruit, tvName, tvWorkStatus, vHeadBg);
    }
    // Reached only via break. It turns the last attempted numeric id into its resource name so the
    // NullPointerException message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
