/*
 * Gives typed access to the views of the activity_job_detail layout, so callers reach each one
 * through a field instead of calling findViewById themselves. A caller either inflates the layout
 * through one of the two inflate methods or passes an existing view tree to bind. Both paths end
 * in bind, which resolves the sixty-one child ids in a fixed order and hands all results to the
 * private constructor in one call. The outcome is all or nothing: either every lookup succeeds and
 * a binding is returned, or the first missing id is reported by name in a NullPointerException. A
 * returned binding therefore never holds a null field, and it keeps no state beyond these view
 * references.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;
import com.norvozo.app.hall.job.JobLabelFlowView;
import com.norvozo.app.hall.job.NoticeView;
import com.norvozo.app.hall.job.WorkPlaceMapView;
import com.norvozo.module_job.widget.JobDesWebView;
import com.norvozo.ui_base_module.view.MarqueeTextView;
import com.xuexiang.xui.widget.flowlayout.FlowLayout;
import com.xuexiang.xui.widget.textview.autofit.AutoFitTextView;

/**
 * Every field is final and is assigned once in the constructor, so the references stay fixed for
 * the binding's lifetime. If a view is later removed or replaced in the hierarchy, the matching
 * field still points at the instance that was found during bind.
 */
public final class ActivityJobDetailBinding implements ViewBinding {
  /**
   * Top of the bound tree, cast to ConstraintLayout in bind. It is private and exposed only
   * through getRoot, which is the single method the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  /**
   * Each field name is the camel-case form of its resource id, as with btn_create_job_poster
   * becoming btnCreateJobPoster. Renaming an id in the layout therefore changes both the R.id
   * constant bind looks up and the field name callers use.
   */
  @NonNull
  public final Button btnCreateJobPoster;

  @NonNull
  public final ConstraintLayout clBottomVote;

  @NonNull
  public final ConstraintLayout companyContainer;

  @NonNull
  public final ImageView companyLogo;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView companyNature;

  /**
   * The backing id is empty_view, with an underscore, while the field name is emptyView. Search
   * for the underscored form when looking for it in the layout.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout endContainer;

  /**
   * SimpleDraweeView is a Fresco view, and its constructor expects Fresco to be initialized
   * already. That initialization must happen before this layout is inflated, or inflation fails
   * inside this view.
   */
  @NonNull
  public final SimpleDraweeView iconAd;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility is applied to each view
   * it references, so hiding iconGroup hides those views even if their own visibility was set
   * directly.
   */
  @NonNull
  public final Group iconGroup;

  @NonNull
  public final LinearLayout industryContainer;

  /**
   * Like iconGroup, infoGroup's visibility drives the views it references, not a drawn area of its
   * own. Setting visibility on one of those views directly can be overridden the next time the
   * group's visibility is applied.
   */
  @NonNull
  public final Group infoGroup;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final NoticeView ivNotice;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView jobCondition;

  @NonNull
  public final FlowLayout jobInfo;

  @NonNull
  public final JobLabelFlowView jobLabelFlowView;

  @NonNull
  public final LinearLayout llAdContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llJobQuestionAnswer;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final LinearLayout majorContainer;

  @NonNull
  public final LinearLayout partContainer;

  @NonNull
  public final LinearLayout posContainer;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * shareImage and the share-prefixed views below are found under their own ids. They are
   * therefore separate instances from tvPos, tvSalary, jobCondition and webView, and writing text
   * to one of a pair does not update the other.
   */
  @NonNull
  public final LinearLayout shareImage;

  @NonNull
  public final TextView shareJobCondition;

  @NonNull
  public final TextView shareTvPos;

  @NonNull
  public final TextView shareTvSalary;

  /**
   * A second JobDesWebView with its own id, distinct from webView. Each instance holds its own
   * content, so loading one leaves the other unchanged.
   */
  @NonNull
  public final JobDesWebView shareWebView;

  @NonNull
  public final LinearLayout startContainer;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final MarqueeTextView tvAd;

  @NonNull
  public final AutoFitTextView tvApply;

  @NonNull
  public final FrameLayout tvApplyContainer;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvJobAddTitle;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvJobQuestionAnswerBtn;

  @NonNull
  public final TextView tvJobQuestionAnswerContent;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvMoreJob;

  @NonNull
  public final TextView tvPart;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvSafeTip;

  @NonNull
  public final TextView tvSafeTitle;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final JobDesWebView webView;

  @NonNull
  public final WorkPlaceMapView workPlaceMap;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * Many parameters share a type, such as the run of TextViews, so swapping two arguments in the
   * call at the end of bind would still compile and silently bind the wrong view. The argument
   * order there must match this parameter list exactly.
   */
  private ActivityJobDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull Button btnCreateJobPoster,
      @NonNull ConstraintLayout clBottomVote, @NonNull ConstraintLayout companyContainer,
      @NonNull ImageView companyLogo, @NonNull TextView companyName,
      @NonNull TextView companyNature, @NonNull LinearLayout emptyView,
      @NonNull LinearLayout endContainer, @NonNull SimpleDraweeView iconAd,
      @NonNull Group iconGroup, @NonNull LinearLayout industryContainer,
      @NonNull Group infoGroup, @NonNull ImageView ivBack, @NonNull ImageView ivCollect,
      @NonNull NoticeView ivNotice, @NonNull ImageView ivPreview, @NonNull ImageView ivReport,
      @NonNull ImageView ivShare, @NonNull TextView jobCondition, @NonNull FlowLayout jobInfo,
      @NonNull JobLabelFlowView jobLabelFlowView, @NonNull LinearLayout llAdContainer,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llJobQuestionAnswer,
      @NonNull LinearLayout llTip, @NonNull LinearLayout majorContainer,
      @NonNull LinearLayout partContainer, @NonNull LinearLayout posContainer,
      @NonNull RecyclerView rvList, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout shareImage, @NonNull TextView shareJobCondition,
      @NonNull TextView shareTvPos, @NonNull TextView shareTvSalary,
      @NonNull JobDesWebView shareWebView, @NonNull LinearLayout startContainer,
      @NonNull ConstraintLayout topContainer, @NonNull MarqueeTextView tvAd,
      @NonNull AutoFitTextView tvApply, @NonNull FrameLayout tvApplyContainer,
      @NonNull TextView tvChat, @NonNull TextView tvDescTitle, @NonNull TextView tvEndTime,
      @NonNull TextView tvIndustry, @NonNull TextView tvJobAddTitle, @NonNull TextView tvJobName,
      @NonNull TextView tvJobQuestionAnswerBtn, @NonNull TextView tvJobQuestionAnswerContent,
      @NonNull TextView tvMajor, @NonNull TextView tvMoreJob, @NonNull TextView tvPart,
      @NonNull TextView tvPos, @NonNull TextView tvSafeTip, @NonNull TextView tvSafeTitle,
      @NonNull TextView tvSalary, @NonNull TextView tvStartTime, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull JobDesWebView webView,
      @NonNull WorkPlaceMapView workPlaceMap) {
    // Plain assignments with no checks of their own. The @NonNull guarantee on every field rests
    // entirely on the null tests in bind.
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnCreateJobPoster = btnCreateJobPoster;
    this.clBottomVote = clBottomVote;
    this.companyContainer = companyContainer;
    this.companyLogo = companyLogo;
    this.companyName = companyName;
    this.companyNature = companyNature;
    this.emptyView = emptyView;
    this.endContainer = endContainer;
    this.iconAd = iconAd;
    this.iconGroup = iconGroup;
    this.industryContainer = industryContainer;
    this.infoGroup = infoGroup;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivNotice = ivNotice;
    this.ivPreview = ivPreview;
    this.ivReport = ivReport;
    this.ivShare = ivShare;
    this.jobCondition = jobCondition;
    this.jobInfo = jobInfo;
    this.jobLabelFlowView = jobLabelFlowView;
    this.llAdContainer = llAdContainer;
    this.llContainer = llContainer;
    this.llJobQuestionAnswer = llJobQuestionAnswer;
    this.llTip = llTip;
    this.majorContainer = majorContainer;
    this.partContainer = partContainer;
    this.posContainer = posContainer;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.shareImage = shareImage;
    this.shareJobCondition = shareJobCondition;
    this.shareTvPos = shareTvPos;
    this.shareTvSalary = shareTvSalary;
    this.shareWebView = shareWebView;
    this.startContainer = startContainer;
    this.topContainer = topContainer;
    this.tvAd = tvAd;
    this.tvApply = tvApply;
    this.tvApplyContainer = tvApplyContainer;
    this.tvChat = tvChat;
    this.tvDescTitle = tvDescTitle;
    this.tvEndTime = tvEndTime;
    this.tvIndustry = tvIndustry;
    this.tvJobAddTitle = tvJobAddTitle;
    this.tvJobName = tvJobName;
    this.tvJobQuestionAnswerBtn = tvJobQuestionAnswerBtn;
    this.tvJobQuestionAnswerContent = tvJobQuestionAnswerContent;
    this.tvMajor = tvMajor;
    this.tvMoreJob = tvMoreJob;
    this.tvPart = tvPart;
    this.tvPos = tvPos;
    this.tvSafeTip = tvSafeTip;
    this.tvSafeTitle = tvSafeTitle;
    this.tvSalary = tvSalary;
    this.tvStartTime = tvStartTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.webView = webView;
    this.workPlaceMap = workPlaceMap;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind. It is the view a caller puts on
   * screen, for example with setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // No lookup or copy happens here; repeated calls return the identical instance.
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no LayoutParams for the root from a container.
   * The root's own layout_ attributes only take effect once it is placed in a parent that assigns
   * params.
   */
  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly. A null parent with attachToParent false is allowed and behaves like the
   * one-argument overload.
   */
  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. With attachToRoot
    // false the inflater returns the layout's own root rather than the parent, which is the view
    // bind needs. A non-null parent still lets the inflater create matching LayoutParams for that
    // root.
    View root = inflater.inflate(R.layout.activity_job_detail, parent, false);
    // The attach happens here by hand, before bind runs. If bind then throws for a missing id, the
    // new view has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding is the last step, so both inflate paths share bind's checks and its failure
    // behavior.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout containing views with these ids, not only
   * trees produced by inflate. ViewBindings.findChildViewById searches the descendants of rootView
   * rather than rootView itself, so the root's own id is never matched.
   */
  @NonNull
  public static ActivityJobDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the code after the block turns into a name.
    int id;
    // The labeled block gives one exit for failure. Any lookup that returns null breaks out, which
    // skips the remaining lookups and the return, and falls through to the throw below. If every
    // lookup succeeds, the return inside the block is reached and the code after the block never
    // runs.
    missingId: {
      // Lookups run in this fixed order, and only the first absent id is reported. For example, if
      // both tvTip and tvTitle were missing, the exception would name tvTip, because it is checked
      // first; fixing it would then reveal tvTitle on the next run.
      id = R.id.bottomContainer;
      // The lookup's result type comes from this assignment, so the cast happens here. A view of
      // an unrelated class under this id raises ClassCastException at this point instead of
      // yielding null and the missing-view message.
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_create_job_poster;
      Button btnCreateJobPoster = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateJobPoster == null) {
        break missingId;
      }

      id = R.id.cl_bottom_vote;
      ConstraintLayout clBottomVote = ViewBindings.findChildViewById(rootView, id);
      if (clBottomVote == null) {
        break missingId;
      }

      id = R.id.companyContainer;
      ConstraintLayout companyContainer = ViewBindings.findChildViewById(rootView, id);
      if (companyContainer == null) {
        break missingId;
      }

      id = R.id.companyLogo;
      ImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.companyNature;
      TextView companyNature = ViewBindings.findChildViewById(rootView, id);
      if (companyNature == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.endContainer;
      LinearLayout endContainer = ViewBindings.findChildViewById(rootView, id);
      if (endContainer == null) {
        break missingId;
      }

      id = R.id.icon_ad;
      SimpleDraweeView iconAd = ViewBindings.findChildViewById(rootView, id);
      if (iconAd == null) {
        break missingId;
      }

      // A Group is itself a child view of the ConstraintLayout, so it is found by id like any
      // other view and can be missing like any other.
      id = R.id.iconGroup;
      Group iconGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconGroup == null) {
        break missingId;
      }

      id = R.id.industryContainer;
      LinearLayout industryContainer = ViewBindings.findChildViewById(rootView, id);
      if (industryContainer == null) {
        break missingId;
      }

      id = R.id.infoGroup;
      Group infoGroup = ViewBindings.findChildViewById(rootView, id);
      if (infoGroup == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      NoticeView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.jobCondition;
      TextView jobCondition = ViewBindings.findChildViewById(rootView, id);
      if (jobCondition == null) {
        break missingId;
      }

      id = R.id.jobInfo;
      FlowLayout jobInfo = ViewBindings.findChildViewById(rootView, id);
      if (jobInfo == null) {
        break missingId;
      }

      id = R.id.jobLabelFlowView;
      JobLabelFlowView jobLabelFlowView = ViewBindings.findChildViewById(rootView, id);
      if (jobLabelFlowView == null) {
        break missingId;
      }

      id = R.id.ll_ad_container;
      LinearLayout llAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdContainer == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_job_question_answer;
      LinearLayout llJobQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llJobQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.llTip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.majorContainer;
      LinearLayout majorContainer = ViewBindings.findChildViewById(rootView, id);
      if (majorContainer == null) {
        break missingId;
      }

      id = R.id.partContainer;
      LinearLayout partContainer = ViewBindings.findChildViewById(rootView, id);
      if (partContainer == null) {
        break missingId;
      }

      id = R.id.posContainer;
      LinearLayout posContainer = ViewBindings.findChildViewById(rootView, id);
      if (posContainer == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareImage;
      LinearLayout shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.shareJobCondition;
      TextView shareJobCondition = ViewBindings.findChildViewById(rootView, id);
      if (shareJobCondition == null) {
        break missingId;
      }

      id = R.id.shareTvPos;
      TextView shareTvPos = ViewBindings.findChildViewById(rootView, id);
      if (shareTvPos == null) {
        break missingId;
      }

      id = R.id.shareTvSalary;
      TextView shareTvSalary = ViewBindings.findChildViewById(rootView, id);
      if (shareTvSalary == null) {
        break missingId;
      }

      // The id shareWeb_view mixes camel case and an underscore. It is a different id from
      // web_view, which is looked up near the end, so each web view is checked separately.
      id = R.id.shareWeb_view;
      JobDesWebView shareWebView = ViewBindings.findChildViewById(rootView, id);
      if (shareWebView == null) {
        break missingId;
      }

      id = R.id.startContainer;
      LinearLayout startContainer = ViewBindings.findChildViewById(rootView, id);
      if (startContainer == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      MarqueeTextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tvApply;
      AutoFitTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvApplyContainer;
      FrameLayout tvApplyContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyContainer == null) {
        break missingId;
      }

      id = R.id.tvChat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_desc_title;
      TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvIndustry;
      TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_job_add_title;
      TextView tvJobAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobAddTitle == null) {
        break missingId;
      }

      id = R.id.tvJobName;
      TextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      id = R.id.tv_job_question_answer_btn;
      TextView tvJobQuestionAnswerBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvJobQuestionAnswerBtn == null) {
        break missingId;
      }

      id = R.id.tv_job_question_answer_content;
      TextView tvJobQuestionAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvJobQuestionAnswerContent == null) {
        break missingId;
      }

      id = R.id.tvMajor;
      TextView tvMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.tvMoreJob;
      TextView tvMoreJob = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreJob == null) {
        break missingId;
      }

      id = R.id.tvPart;
      TextView tvPart = ViewBindings.findChildViewById(rootView, id);
      if (tvPart == null) {
        break missingId;
      }

      id = R.id.tvPos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tvSafeTip;
      TextView tvSafeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeTip == null) {
        break missingId;
      }

      id = R.id.tvSafeTitle;
      TextView tvSafeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeTitle == null) {
        break missingId;
      }

      id = R.id.tvSalary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both JobDesWebView lookups use the same type, so an id mix-up between them would not be
      // caught by a cast. Only the id decides which field receives which view.
      id = R.id.web_view;
      JobDesWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.workPlaceMap;
      WorkPlaceMapView workPlaceMap = ViewBindings.findChildViewById(rootView, id);
      if (workPlaceMap == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. A tree with another root type throws
      // ClassCastException here, after all child lookups have already succeeded. The argument list
      // must follow the constructor's parameter order one for one.
      return new ActivityJobDetailBinding((ConstraintLayout) rootView, bottomContainer,
          btnCreateJobPoster, clBottomVote, companyContainer, companyLogo, companyName,
          companyNature, emptyView, endContainer, iconAd, iconGroup, industryContainer, infoGroup,
          ivBack, ivCollect, ivNotice, ivPreview, ivReport, ivShare, jobCondition, jobInfo,
          jobLabelFlowView, llAdContainer, llContainer, llJobQuestionAnswer, llTip, majorContainer,
          partContainer, posContainer, rvList, scrollView, shareImage, shareJobCondition,
          shareTvPos, shareTvSalary, shareWebView, startContainer, topContainer, tvAd, tvApply,
          tvApplyContainer, tvChat, tvDescTitle, tvEndTime, tvIndustry, tvJobAddTitle, tvJobName,
          tvJobQuestionAnswerBtn, tvJobQuestionAnswerContent, tvMajor, tvMoreJob, tvPart, tvPos,
          tvSafeTip, tvSafeTitle, tvSalary, tvStartTime, tvTip, tvTitle, webView, workPlaceMap);
    }
    // Reached only through a break, with id holding the failed lookup's id. getResourceName turns
    // the int into a full name in package:type/entry form, for example one ending in id/tvTip, so
    // the message points at the absent view rather than at a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is what callers of bind or inflate must expect when the tree lacks a
    // required id. No partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
