/*
 * Ties the views of the fragment_recruit_person_page layout to typed, final fields, so a fragment
 * can reach each view without repeated lookups. Callers either inflate the layout through one of
 * the inflate overloads or pass an already-inflated root to bind. Both paths end in bind, which
 * looks up every required child by ID in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names that ID. Only when every lookup succeeds does the
 * private constructor store the references. The included title layout gets its own nested binding,
 * and the root ConstraintLayout is exposed both through getRoot and as clContent.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvozo.module_mine.R;
import com.norvozo.ui_base_module.view.expandview.ExpandableTextView;
import com.tool.common.ui.DynamicAddButtonView;
import com.tool.common.ui.widget.GPRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Final and implementing ViewBinding; instances come only from bind, because the constructor is
 * private, so a constructed object always has every field set.
 */
public final class FragmentRecruitPersonPageBinding implements ViewBinding {
  /**
   * Holds the same object as clContent, since bind casts the passed root for both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clAttentionNum;

  @NonNull
  public final ConstraintLayout clCompanyTitle;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clFansNum;

  @NonNull
  public final ConstraintLayout clPraiseNum;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DynamicAddButtonView dynamicAddButtonView;

  @NonNull
  public final ExpandableTextView expandTvIntro;

  @NonNull
  public final ConstraintLayout followContainer;

  @NonNull
  public final ImageView ivArrowRightBlue;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * Held as a nested binding rather than a raw View, so the title layout's children are reached
   * through this object's own fields.
   */
  @NonNull
  public final MineRecruitPersonPageTitleLayoutBinding layoutTopTitle;

  @NonNull
  public final MagicIndicator magicIndicatorTitle;

  @NonNull
  public final GPRefreshLayout refreshLayoutWhole;

  @NonNull
  public final SimpleDraweeView sdvHead;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvAttentionBig;

  @NonNull
  public final TextView tvAttentionNum;

  @NonNull
  public final TextView tvCompanyInfo;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvEditInformation;

  @NonNull
  public final TextView tvEditIntroTip;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvMasterHostIndentity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvPrivateMsg;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewInfoBg;

  @NonNull
  public final View viewLineFlag;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final View viewStatusHeight;

  /**
   * Parameter order must match the argument list in bind exactly. Many parameters share a type,
   * such as the many TextView ones, so swapping two would still compile but would store views in
   * the wrong fields.
   */
  private FragmentRecruitPersonPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clAttentionNum,
      @NonNull ConstraintLayout clCompanyTitle, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clFansNum, @NonNull ConstraintLayout clPraiseNum,
      @NonNull ConstraintLayout clTitle,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull DynamicAddButtonView dynamicAddButtonView,
      @NonNull ExpandableTextView expandTvIntro, @NonNull ConstraintLayout followContainer,
      @NonNull ImageView ivArrowRightBlue, @NonNull ImageView ivCompanyLogo,
      @NonNull ImageView ivGender, @NonNull ImageView ivTopBg,
      @NonNull MineRecruitPersonPageTitleLayoutBinding layoutTopTitle,
      @NonNull MagicIndicator magicIndicatorTitle,
      @NonNull GPRefreshLayout refreshLayoutWhole, @NonNull SimpleDraweeView sdvHead,
      @NonNull TextView tvAddress, @NonNull TextView tvAttention, @NonNull TextView tvAttentionBig,
      @NonNull TextView tvAttentionNum, @NonNull TextView tvCompanyInfo,
      @NonNull TextView tvCompanyName, @NonNull TextView tvEditInformation,
      @NonNull TextView tvEditIntroTip, @NonNull TextView tvFans, @NonNull TextView tvFansNum,
      @NonNull TextView tvMasterHostIndentity, @NonNull TextView tvName, @NonNull TextView tvPraise,
      @NonNull TextView tvPraiseNum, @NonNull TextView tvPrivateMsg, @NonNull TextView tvTips,
      @NonNull View viewBg, @NonNull View viewInfoBg, @NonNull View viewLineFlag,
      @NonNull ViewPager2 viewPager2, @NonNull View viewStatusHeight) {
    // Only stores references; no view is changed here, so the inflated layout keeps its XML state
    // until the caller configures it.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clAttentionNum = clAttentionNum;
    this.clCompanyTitle = clCompanyTitle;
    this.clContent = clContent;
    this.clFansNum = clFansNum;
    this.clPraiseNum = clPraiseNum;
    this.clTitle = clTitle;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.dynamicAddButtonView = dynamicAddButtonView;
    this.expandTvIntro = expandTvIntro;
    this.followContainer = followContainer;
    this.ivArrowRightBlue = ivArrowRightBlue;
    this.ivCompanyLogo = ivCompanyLogo;
    this.ivGender = ivGender;
    this.ivTopBg = ivTopBg;
    this.layoutTopTitle = layoutTopTitle;
    this.magicIndicatorTitle = magicIndicatorTitle;
    this.refreshLayoutWhole = refreshLayoutWhole;
    this.sdvHead = sdvHead;
    this.tvAddress = tvAddress;
    this.tvAttention = tvAttention;
    this.tvAttentionBig = tvAttentionBig;
    this.tvAttentionNum = tvAttentionNum;
    this.tvCompanyInfo = tvCompanyInfo;
    this.tvCompanyName = tvCompanyName;
    this.tvEditInformation = tvEditInformation;
    this.tvEditIntroTip = tvEditIntroTip;
    this.tvFans = tvFans;
    this.tvFansNum = tvFansNum;
    this.tvMasterHostIndentity = tvMasterHostIndentity;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
    this.tvPraiseNum = tvPraiseNum;
    this.tvPrivateMsg = tvPrivateMsg;
    this.tvTips = tvTips;
    this.viewBg = viewBg;
    this.viewInfoBg = viewInfoBg;
    this.viewLineFlag = viewLineFlag;
    this.viewPager2 = viewPager2;
    this.viewStatusHeight = viewStatusHeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, which for the inflate paths is the outermost view of the
    // inflated layout.
    return rootView;
  }

  @NonNull
  public static FragmentRecruitPersonPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecruitPersonPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent, which bind needs. The parent, when given, still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_recruit_person_page, parent, false);
    // Attaching happens by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child surfaces here as the NullPointerException from bind, after the root may
    // already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRecruitPersonPageBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the ID that was not found
    // and the error message can name it.
    int id;
    // Labeled block: any break jumps past the return at the end to the throw below, so no
    // partially filled binding is ever returned.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic, and the result's type comes from this assignment; a view
      // with this ID but an unrelated class would fail here with a ClassCastException rather than
      // the missing-ID error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are absent only the first one in this
      // order is reported; for example, if both cl_attention_num and tv_name are missing, the
      // message names cl_attention_num.
      id = R.id.cl_attention_num;
      ConstraintLayout clAttentionNum = ViewBindings.findChildViewById(rootView, id);
      if (clAttentionNum == null) {
        break missingId;
      }

      id = R.id.cl_company_title;
      ConstraintLayout clCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (clCompanyTitle == null) {
        break missingId;
      }

      // No lookup or null check: the root itself is the content layout. The cast requires the
      // layout's outermost element to be a ConstraintLayout, so changing that element's type makes
      // binding fail with a ClassCastException.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.cl_fans_num;
      ConstraintLayout clFansNum = ViewBindings.findChildViewById(rootView, id);
      if (clFansNum == null) {
        break missingId;
      }

      id = R.id.cl_praise_num;
      ConstraintLayout clPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (clPraiseNum == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.dynamicAddButtonView;
      DynamicAddButtonView dynamicAddButtonView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicAddButtonView == null) {
        break missingId;
      }

      id = R.id.expand_tv_intro;
      ExpandableTextView expandTvIntro = ViewBindings.findChildViewById(rootView, id);
      if (expandTvIntro == null) {
        break missingId;
      }

      id = R.id.follow_container;
      ConstraintLayout followContainer = ViewBindings.findChildViewById(rootView, id);
      if (followContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right_blue;
      ImageView ivArrowRightBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRightBlue == null) {
        break missingId;
      }

      id = R.id.iv_company_logo;
      ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.layout_top_title;
      // The included layout is found as a plain View, because only its children are typed, and its
      // own binding class wraps it next.
      View layoutTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTitle == null) {
        break missingId;
      }
      // The nested bind checks the included layout's children, and it can throw its own
      // missing-view exception, which propagates out of this method unchanged.
      MineRecruitPersonPageTitleLayoutBinding binding_layoutTopTitle = MineRecruitPersonPageTitleLayoutBinding.bind(layoutTopTitle);

      id = R.id.magic_indicator_title;
      MagicIndicator magicIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.refreshLayoutWhole;
      GPRefreshLayout refreshLayoutWhole = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutWhole == null) {
        break missingId;
      }

      // Typed as a SimpleDraweeView, so the XML element with this ID must be that class or a
      // subclass for the assignment to succeed.
      id = R.id.sdv_head;
      SimpleDraweeView sdvHead = ViewBindings.findChildViewById(rootView, id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_attention_big;
      TextView tvAttentionBig = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionBig == null) {
        break missingId;
      }

      id = R.id.tv_attention_num;
      TextView tvAttentionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionNum == null) {
        break missingId;
      }

      id = R.id.tv_company_info;
      TextView tvCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyInfo == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_edit_information;
      TextView tvEditInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvEditInformation == null) {
        break missingId;
      }

      id = R.id.tv_edit_intro_tip;
      TextView tvEditIntroTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEditIntroTip == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_master_host_indentity;
      TextView tvMasterHostIndentity = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterHostIndentity == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_private_msg;
      TextView tvPrivateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateMsg == null) {
        break missingId;
      }

      // The ID is R.id.tvTips in camel case, unlike its neighbours, so the XML must declare
      // exactly that name for this lookup to match.
      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_info_bg;
      View viewInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (viewInfoBg == null) {
        break missingId;
      }

      id = R.id.view_line_flag;
      View viewLineFlag = ViewBindings.findChildViewById(rootView, id);
      if (viewLineFlag == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.view_status_height;
      // Last required lookup; reaching the return below means every required view and the nested
      // title binding were found.
      View viewStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusHeight == null) {
        break missingId;
      }

      // Casts the root a second time for the private field; it is the same object already passed
      // as clContent.
      return new FragmentRecruitPersonPageBinding((ConstraintLayout) rootView, appBarLayout,
          clAttentionNum, clCompanyTitle, clContent, clFansNum, clPraiseNum, clTitle,
          collapsingToolbarLayout, coordinatorLayout, dynamicAddButtonView, expandTvIntro,
          followContainer, ivArrowRightBlue, ivCompanyLogo, ivGender, ivTopBg,
          binding_layoutTopTitle, magicIndicatorTitle, refreshLayoutWhole, sdvHead, tvAddress,
          tvAttention, tvAttentionBig, tvAttentionNum, tvCompanyInfo, tvCompanyName,
          tvEditInformation, tvEditIntroTip, tvFans, tvFansNum, tvMasterHostIndentity, tvName,
          tvPraise, tvPraiseNum, tvPrivateMsg, tvTips, viewBg, viewInfoBg, viewLineFlag,
          viewPager2, viewStatusHeight);
    }
    // Turns the numeric ID into its full resource name; for example, if tv_name were absent, the
    // message would end in id/tv_name. getResourceName throws Resources.NotFoundException if the
    // ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly instead of returning null means callers never receive a binding with missing
    // fields, so they can use every field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
