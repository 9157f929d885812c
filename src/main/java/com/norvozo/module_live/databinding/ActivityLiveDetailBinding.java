/*
 * Binds the activity_live_detail layout, the largest of these bindings, with twenty-six required
 * children: a title bar, three Fresco image views, nested containers for limits, website, products
 * and bottom buttons, and many text views. Use follows the same path as the other bindings:
 * inflate builds the tree, bind resolves every child by id under the root, and the private
 * constructor stores the results. Lookups are sequential and stop at the first miss, so the
 * exception names one missing view even if several are absent. Field types must match the layout's
 * element types, since each lookup's result is assigned to a typed variable.
 */
package com.norvozo.module_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_live.R;
import com.tool.common.ui.widget.CommonTitleView;

/**
 * The class is final and has no setters; all view references are set once in the constructor and
 * never change.
 */
public final class ActivityLiveDetailBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the top element of activity_live_detail must be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The type is RelativeLayout, so the element with id clBody must be a RelativeLayout, whatever
   * its name suggests, or bind fails when it assigns the lookup result.
   */
  @NonNull
  public final RelativeLayout clBody;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final SimpleDraweeView ivCompanyLogo;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final ConstraintLayout limitContainer;

  @NonNull
  public final TextView limitTitle;

  @NonNull
  public final LinearLayout llBottomButtons;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llLiveInfo;

  @NonNull
  public final LinearLayout llParas;

  @NonNull
  public final LinearLayout productContainer;

  @NonNull
  public final TextView tvBindingJobsNum;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvConnectMicCount;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLimitContent;

  @NonNull
  public final TextView tvMountProductNum;

  @NonNull
  public final TextView tvPreviewFlag;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvStartLive;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvWebsiteContent;

  @NonNull
  public final TextView tvWebsiteTitle;

  @NonNull
  public final ConstraintLayout websiteContainer;

  /**
   * Stores the twenty-six children and the root exactly as given; it does no checks of its own and
   * relies on bind having already found each view.
   */
  private ActivityLiveDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout clBody, @NonNull CommonTitleView commonTitleView,
      @NonNull SimpleDraweeView ivBg, @NonNull SimpleDraweeView ivCompanyLogo,
      @NonNull SimpleDraweeView ivCover, @NonNull ConstraintLayout limitContainer,
      @NonNull TextView limitTitle, @NonNull LinearLayout llBottomButtons,
      @NonNull LinearLayout llDel, @NonNull LinearLayout llLiveInfo, @NonNull LinearLayout llParas,
      @NonNull LinearLayout productContainer, @NonNull TextView tvBindingJobsNum,
      @NonNull TextView tvCompanyName, @NonNull TextView tvConnectMicCount,
      @NonNull TextView tvCountdown, @NonNull TextView tvEdit, @NonNull TextView tvLimitContent,
      @NonNull TextView tvMountProductNum, @NonNull TextView tvPreviewFlag,
      @NonNull TextView tvSessionName, @NonNull TextView tvStartLive, @NonNull TextView tvStartTime,
      @NonNull TextView tvWebsiteContent, @NonNull TextView tvWebsiteTitle,
      @NonNull ConstraintLayout websiteContainer) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.commonTitleView = commonTitleView;
    this.ivBg = ivBg;
    this.ivCompanyLogo = ivCompanyLogo;
    this.ivCover = ivCover;
    this.limitContainer = limitContainer;
    this.limitTitle = limitTitle;
    this.llBottomButtons = llBottomButtons;
    this.llDel = llDel;
    this.llLiveInfo = llLiveInfo;
    this.llParas = llParas;
    this.productContainer = productContainer;
    this.tvBindingJobsNum = tvBindingJobsNum;
    this.tvCompanyName = tvCompanyName;
    this.tvConnectMicCount = tvConnectMicCount;
    this.tvCountdown = tvCountdown;
    this.tvEdit = tvEdit;
    this.tvLimitContent = tvLimitContent;
    this.tvMountProductNum = tvMountProductNum;
    this.tvPreviewFlag = tvPreviewFlag;
    this.tvSessionName = tvSessionName;
    this.tvStartLive = tvStartLive;
    this.tvStartTime = tvStartTime;
    this.tvWebsiteContent = tvWebsiteContent;
    this.tvWebsiteTitle = tvWebsiteTitle;
    this.websiteContainer = websiteContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding made this way is detached; the caller must add getRoot to a container or pass it
    // to setContentView for it to show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root, which bind
    // requires, and not the parent.
    View root = inflater.inflate(R.layout.activity_live_detail, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block groups all twenty-six lookups; any break skips the rest of them and the
    // final return, and jumps to the resource-name lookup after the block.
    missingId: {
      // Ids mix camelCase and snake_case, such as ivBg beside iv_company_logo; each R.id name must
      // match the layout's id exactly, and renaming one in the layout alone breaks compilation
      // here.
      id = R.id.clBody;
      RelativeLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.ivBg;
      SimpleDraweeView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_company_logo;
      SimpleDraweeView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.limit_container;
      ConstraintLayout limitContainer = ViewBindings.findChildViewById(rootView, id);
      if (limitContainer == null) {
        break missingId;
      }

      id = R.id.limit_title;
      TextView limitTitle = ViewBindings.findChildViewById(rootView, id);
      if (limitTitle == null) {
        break missingId;
      }

      id = R.id.ll_bottom_buttons;
      LinearLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtons == null) {
        break missingId;
      }

      // llDel and llLiveInfo must be LinearLayouts in the layout; a different element type throws
      // ClassCastException at assignment, before the null check runs.
      id = R.id.llDel;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.llLiveInfo;
      LinearLayout llLiveInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLiveInfo == null) {
        break missingId;
      }

      id = R.id.ll_paras;
      LinearLayout llParas = ViewBindings.findChildViewById(rootView, id);
      if (llParas == null) {
        break missingId;
      }

      id = R.id.product_container;
      LinearLayout productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.tvBindingJobsNum;
      TextView tvBindingJobsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingJobsNum == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvConnectMicCount;
      TextView tvConnectMicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectMicCount == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_limit_content;
      TextView tvLimitContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitContent == null) {
        break missingId;
      }

      id = R.id.tvMountProductNum;
      TextView tvMountProductNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMountProductNum == null) {
        break missingId;
      }

      id = R.id.tvPreviewFlag;
      TextView tvPreviewFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewFlag == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      // This id is R.id.tvStartLive, which is separate from R.id.tv_start_live used by the
      // live-center binding, although both bindings name their field tvStartLive.
      id = R.id.tvStartLive;
      TextView tvStartLive = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLive == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_website_content;
      TextView tvWebsiteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteContent == null) {
        break missingId;
      }

      id = R.id.tv_website_title;
      TextView tvWebsiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-six children were found.
      id = R.id.website_container;
      ConstraintLayout websiteContainer = ViewBindings.findChildViewById(rootView, id);
      if (websiteContainer == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; long runs of TextView
      // parameters mean a swapped pair still compiles and silently binds the wrong views.
      return new ActivityLiveDetailBinding((ConstraintLayout) rootView, clBody, commonTitleView,
          ivBg, ivCompanyLogo, ivCover, limitContainer, limitTitle, llBottomButtons, llDel,
          llLiveInfo, llParas, productContainer, tvBindingJobsNum, tvCompanyName,
          tvConnectMicCount, tvCountdown, tvEdit, tvLimitContent, tvMountProductNum, tvPreviewFlag,
          tvSessionName, tvStartLive, tvStartTime, tvWebsiteContent, tvWebsiteTitle,
          websiteContainer);
    }
    // id holds the first failed lookup; for example, if only tv_edit were missing, it would hold
    // R.id.tvEdit and the message would name that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though no null was dereferenced; the message
    // carries the missing view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
