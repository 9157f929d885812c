/*
 * Gives an activity typed, non-null handles on every id-bearing view of the activity_dual_info
 * layout plus its root, so callers read fields instead of calling findViewById. Control runs one
 * way: either inflate overload builds the view tree from R.layout.activity_dual_info and hands its
 * root to bind. bind looks up each view by id in a fixed order and passes them all to the private
 * constructor, and it can also be called directly on a tree inflated elsewhere. A lookup that
 * returns null stops bind at once with a NullPointerException naming that id, so no instance with
 * a null field is ever built. All fields are final and set only in the constructor, and the class
 * keeps no other state.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;
import com.norvozo.app.business.view.CollaspeTextViewLayout;
import com.norvozo.app.business.view.DualErCodeTipView;
import com.norvozo.app.business.view.JoinToGroupChatFloatView;
import com.norvozo.ui_base_module.view.ObservableScrollView;

/**
 * Instances exist only through bind, because the constructor is private; every field points into
 * the same tree under getRoot(), so keeping a binding keeps that whole tree reachable.
 */
public final class ActivityDualInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CollaspeTextViewLayout collaspeTextViewLayout;

  @NonNull
  public final LinearLayout companyFilter;

  @NonNull
  public final DualErCodeTipView dualErCodeTipView;

  /**
   * An EditText, so callers can read and replace its text directly; in the layout its id is
   * edt_search, not edtSearch, so search R.id by that spelling when changing it.
   */
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgvDelete;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as SimpleDraweeView rather than ImageView, so the view with id ivImg must be that
   * class or a subclass; otherwise the typed assignment in bind throws ClassCastException instead
   * of the missing-view exception.
   */
  @NonNull
  public final SimpleDraweeView ivImg;

  @NonNull
  public final ImageView ivResumeSearchDistrictIcon;

  @NonNull
  public final ImageView ivResumeSearchEducationIcon;

  @NonNull
  public final ImageView ivResumeSearchMajorIcon;

  @NonNull
  public final ImageView ivResumeSearchZwflIcon;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSxhStatus;

  @NonNull
  public final ImageView ivUnitHallFilterIcon;

  /**
   * Bound from the id join_to_group_chat_float_view; like every field here it must exist in the
   * layout, or bind throws before any binding is created.
   */
  @NonNull
  public final JoinToGroupChatFloatView joinToGroupChatFloatView;

  @NonNull
  public final LinearLayout llApply;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCompanyList;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llIntroduction;

  @NonNull
  public final LinearLayout llResumeList;

  @NonNull
  public final LinearLayout llResumeSearchDistrict;

  @NonNull
  public final LinearLayout llResumeSearchEducation;

  @NonNull
  public final LinearLayout llResumeSearchMajor;

  @NonNull
  public final LinearLayout llResumeSearchZwfl;

  @NonNull
  public final LinearLayout llTab1Info;

  @NonNull
  public final LinearLayout llTab2Info;

  @NonNull
  public final LinearLayout llTab3Info;

  /**
   * Typed as ObservableScrollView rather than a platform scroll view, so callers get that class's
   * own methods without casting.
   */
  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final LinearLayout tab1;

  /**
   * A RelativeLayout, while tab3Info is a LinearLayout; there is no tab2Info field at all, only
   * llTab2Info, so code looping over the tabs cannot treat the three alike.
   */
  @NonNull
  public final RelativeLayout tab1Info;

  /**
   * Typed only as View, so any view class carrying the id tab1Line satisfies the lookup; tab2Line
   * and tab3Line are declared the same way.
   */
  @NonNull
  public final View tab1Line;

  @NonNull
  public final TextView tab1Title;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final View tab2Line;

  @NonNull
  public final TextView tab2Title;

  @NonNull
  public final LinearLayout tab3;

  @NonNull
  public final TextView tab3Desc;

  @NonNull
  public final LinearLayout tab3Info;

  @NonNull
  public final View tab3Line;

  @NonNull
  public final TextView tab3Title;

  /**
   * A second ConstraintLayout nested in the tree, separate from the root that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvApplyHelp;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvAttendNum;

  @NonNull
  public final TextView tvCompanyNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecruitNumber;

  @NonNull
  public final TextView tvResumeSearchDistrictTitle;

  @NonNull
  public final TextView tvResumeSearchEducationTitle;

  @NonNull
  public final TextView tvResumeSearchMajorTitle;

  @NonNull
  public final TextView tvResumeSearchZwflTitle;

  @NonNull
  public final TextView tvShowTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnitHallFilter;

  /**
   * Last both in the constructor's parameter list and in bind's lookup order, so when several
   * views are missing it is reported only if every earlier lookup succeeded.
   */
  @NonNull
  public final WebView webView;

  /**
   * Parameters are positional and many share a type, eighteen TextView and nineteen LinearLayout,
   * so the argument order in bind must match this list exactly; swapping two same-typed arguments
   * still compiles but binds each field to the other view.
   */
  private ActivityDualInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CollaspeTextViewLayout collaspeTextViewLayout, @NonNull LinearLayout companyFilter,
      @NonNull DualErCodeTipView dualErCodeTipView, @NonNull EditText edtSearch,
      @NonNull ImageView imgvDelete, @NonNull ImageView ivBack, @NonNull SimpleDraweeView ivImg,
      @NonNull ImageView ivResumeSearchDistrictIcon,
      @NonNull ImageView ivResumeSearchEducationIcon, @NonNull ImageView ivResumeSearchMajorIcon,
      @NonNull ImageView ivResumeSearchZwflIcon, @NonNull ImageView ivShare,
      @NonNull ImageView ivSxhStatus, @NonNull ImageView ivUnitHallFilterIcon,
      @NonNull JoinToGroupChatFloatView joinToGroupChatFloatView, @NonNull LinearLayout llApply,
      @NonNull LinearLayout llBody, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCompanyList, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llIntroduction, @NonNull LinearLayout llResumeList,
      @NonNull LinearLayout llResumeSearchDistrict, @NonNull LinearLayout llResumeSearchEducation,
      @NonNull LinearLayout llResumeSearchMajor, @NonNull LinearLayout llResumeSearchZwfl,
      @NonNull LinearLayout llTab1Info, @NonNull LinearLayout llTab2Info,
      @NonNull LinearLayout llTab3Info, @NonNull ObservableScrollView scrollView,
      @NonNull LinearLayout tab1, @NonNull RelativeLayout tab1Info, @NonNull View tab1Line,
      @NonNull TextView tab1Title, @NonNull LinearLayout tab2, @NonNull View tab2Line,
      @NonNull TextView tab2Title, @NonNull LinearLayout tab3, @NonNull TextView tab3Desc,
      @NonNull LinearLayout tab3Info, @NonNull View tab3Line, @NonNull TextView tab3Title,
      @NonNull ConstraintLayout top, @NonNull TextView tvApply, @NonNull TextView tvApplyHelp,
      @NonNull TextView tvApplyTime, @NonNull TextView tvAttendNum, @NonNull TextView tvCompanyNum,
      @NonNull TextView tvName, @NonNull TextView tvRecruitNumber,
      @NonNull TextView tvResumeSearchDistrictTitle, @NonNull TextView tvResumeSearchEducationTitle,
      @NonNull TextView tvResumeSearchMajorTitle, @NonNull TextView tvResumeSearchZwflTitle,
      @NonNull TextView tvShowTime, @NonNull TextView tvTitle, @NonNull TextView tvUnitHallFilter,
      @NonNull WebView webView) {
    // No null checks happen here; the @NonNull contract on every field rests on bind having tested
    // each value before calling.
    this.rootView = rootView;
    this.collaspeTextViewLayout = collaspeTextViewLayout;
    this.companyFilter = companyFilter;
    this.dualErCodeTipView = dualErCodeTipView;
    this.edtSearch = edtSearch;
    this.imgvDelete = imgvDelete;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.ivResumeSearchDistrictIcon = ivResumeSearchDistrictIcon;
    this.ivResumeSearchEducationIcon = ivResumeSearchEducationIcon;
    this.ivResumeSearchMajorIcon = ivResumeSearchMajorIcon;
    this.ivResumeSearchZwflIcon = ivResumeSearchZwflIcon;
    this.ivShare = ivShare;
    this.ivSxhStatus = ivSxhStatus;
    this.ivUnitHallFilterIcon = ivUnitHallFilterIcon;
    this.joinToGroupChatFloatView = joinToGroupChatFloatView;
    this.llApply = llApply;
    this.llBody = llBody;
    this.llBottom = llBottom;
    this.llCompanyList = llCompanyList;
    this.llInfo = llInfo;
    this.llIntroduction = llIntroduction;
    this.llResumeList = llResumeList;
    this.llResumeSearchDistrict = llResumeSearchDistrict;
    this.llResumeSearchEducation = llResumeSearchEducation;
    this.llResumeSearchMajor = llResumeSearchMajor;
    this.llResumeSearchZwfl = llResumeSearchZwfl;
    this.llTab1Info = llTab1Info;
    this.llTab2Info = llTab2Info;
    this.llTab3Info = llTab3Info;
    this.scrollView = scrollView;
    this.tab1 = tab1;
    this.tab1Info = tab1Info;
    this.tab1Line = tab1Line;
    this.tab1Title = tab1Title;
    this.tab2 = tab2;
    this.tab2Line = tab2Line;
    this.tab2Title = tab2Title;
    this.tab3 = tab3;
    this.tab3Desc = tab3Desc;
    this.tab3Info = tab3Info;
    this.tab3Line = tab3Line;
    this.tab3Title = tab3Title;
    this.top = top;
    this.tvApply = tvApply;
    this.tvApplyHelp = tvApplyHelp;
    this.tvApplyTime = tvApplyTime;
    this.tvAttendNum = tvAttendNum;
    this.tvCompanyNum = tvCompanyNum;
    this.tvName = tvName;
    this.tvRecruitNumber = tvRecruitNumber;
    this.tvResumeSearchDistrictTitle = tvResumeSearchDistrictTitle;
    this.tvResumeSearchEducationTitle = tvResumeSearchEducationTitle;
    this.tvResumeSearchMajorTitle = tvResumeSearchMajorTitle;
    this.tvResumeSearchZwflTitle = tvResumeSearchZwflTitle;
    this.tvShowTime = tvShowTime;
    this.tvTitle = tvTitle;
    this.tvUnitHallFilter = tvUnitHallFilter;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, so after inflate it is the freshly inflated layout
    // root, never the parent container.
    return rootView;
  }

  @NonNull
  public static ActivityDualInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams for the root from, so
    // the root's layout attributes take effect only once something adds it to a container.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it directly;
   * with attachToParent false, parent may be null and only influences the root's LayoutParams.
   */
  @NonNull
  public static ActivityDualInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the inflater returns the inflated root itself; passing true
    // would return parent instead, and bind would then search from the wrong view. Passing parent
    // still gives the root LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.activity_dual_info, parent, false);
    if (attachToParent) {
      // Attaching here rather than through the inflater gives the same tree shape while keeping
      // root as the value handed to bind.
      parent.addView(root);
    }
    // bind runs after addView, so when a required view is missing the exception is thrown with
    // root already attached to parent.
    return bind(root);
  }

  /**
   * Each ViewBindings.findChildViewById call searches the views beneath rootView, not rootView
   * itself, and yields null when none has the id. The result type is inferred from the local
   * variable it is assigned to, so a view with the right id but the wrong class throws
   * ClassCastException at that assignment.
   */
  @NonNull
  public static ActivityDualInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed; each step overwrites it just before searching.
    int id;
    // A labeled block used as a forward jump: any break leaves it and falls through to the throw
    // below, while full success returns from inside it.
    missingId: {
      id = R.id.collaspeTextViewLayout;
      CollaspeTextViewLayout collaspeTextViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (collaspeTextViewLayout == null) {
        break missingId;
      }

      id = R.id.companyFilter;
      LinearLayout companyFilter = ViewBindings.findChildViewById(rootView, id);
      if (companyFilter == null) {
        break missingId;
      }

      id = R.id.dualErCodeTipView;
      DualErCodeTipView dualErCodeTipView = ViewBindings.findChildViewById(rootView, id);
      if (dualErCodeTipView == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      // The id is imgv_delete and the field imgvDelete; like edt_search, the layout id differs in
      // spelling from the field name.
      id = R.id.imgv_delete;
      ImageView imgvDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgvDelete == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivImg;
      SimpleDraweeView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivResumeSearchDistrictIcon;
      ImageView ivResumeSearchDistrictIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResumeSearchDistrictIcon == null) {
        break missingId;
      }

      id = R.id.ivResumeSearchEducationIcon;
      ImageView ivResumeSearchEducationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResumeSearchEducationIcon == null) {
        break missingId;
      }

      id = R.id.ivResumeSearchMajorIcon;
      ImageView ivResumeSearchMajorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResumeSearchMajorIcon == null) {
        break missingId;
      }

      id = R.id.ivResumeSearchZwflIcon;
      ImageView ivResumeSearchZwflIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResumeSearchZwflIcon == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSxhStatus;
      ImageView ivSxhStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSxhStatus == null) {
        break missingId;
      }

      // Bound from iv_unit_hall_filter_icon, an underscore id, to the camel-case field
      // ivUnitHallFilterIcon.
      id = R.id.iv_unit_hall_filter_icon;
      ImageView ivUnitHallFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitHallFilterIcon == null) {
        break missingId;
      }

      id = R.id.join_to_group_chat_float_view;
      JoinToGroupChatFloatView joinToGroupChatFloatView = ViewBindings.findChildViewById(rootView, id);
      if (joinToGroupChatFloatView == null) {
        break missingId;
      }

      id = R.id.llApply;
      LinearLayout llApply = ViewBindings.findChildViewById(rootView, id);
      if (llApply == null) {
        break missingId;
      }

      id = R.id.llBody;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llCompanyList;
      LinearLayout llCompanyList = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyList == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llIntroduction;
      LinearLayout llIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduction == null) {
        break missingId;
      }

      id = R.id.llResumeList;
      LinearLayout llResumeList = ViewBindings.findChildViewById(rootView, id);
      if (llResumeList == null) {
        break missingId;
      }

      id = R.id.llResumeSearchDistrict;
      LinearLayout llResumeSearchDistrict = ViewBindings.findChildViewById(rootView, id);
      if (llResumeSearchDistrict == null) {
        break missingId;
      }

      id = R.id.llResumeSearchEducation;
      LinearLayout llResumeSearchEducation = ViewBindings.findChildViewById(rootView, id);
      if (llResumeSearchEducation == null) {
        break missingId;
      }

      id = R.id.llResumeSearchMajor;
      LinearLayout llResumeSearchMajor = ViewBindings.findChildViewById(rootView, id);
      if (llResumeSearchMajor == null) {
        break missingId;
      }

      id = R.id.llResumeSearchZwfl;
      LinearLayout llResumeSearchZwfl = ViewBindings.findChildViewById(rootView, id);
      if (llResumeSearchZwfl == null) {
        break missingId;
      }

      id = R.id.llTab1Info;
      LinearLayout llTab1Info = ViewBindings.findChildViewById(rootView, id);
      if (llTab1Info == null) {
        break missingId;
      }

      id = R.id.llTab2Info;
      LinearLayout llTab2Info = ViewBindings.findChildViewById(rootView, id);
      if (llTab2Info == null) {
        break missingId;
      }

      id = R.id.llTab3Info;
      LinearLayout llTab3Info = ViewBindings.findChildViewById(rootView, id);
      if (llTab3Info == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // If the layout holds more than one view with id tab1, the search returns the first match
      // found while walking rootView's children in order, and the others are never bound.
      id = R.id.tab1;
      LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab1Info;
      RelativeLayout tab1Info = ViewBindings.findChildViewById(rootView, id);
      if (tab1Info == null) {
        break missingId;
      }

      id = R.id.tab1Line;
      View tab1Line = ViewBindings.findChildViewById(rootView, id);
      if (tab1Line == null) {
        break missingId;
      }

      id = R.id.tab1Title;
      TextView tab1Title = ViewBindings.findChildViewById(rootView, id);
      if (tab1Title == null) {
        break missingId;
      }

      id = R.id.tab2;
      LinearLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab2Line;
      View tab2Line = ViewBindings.findChildViewById(rootView, id);
      if (tab2Line == null) {
        break missingId;
      }

      id = R.id.tab2Title;
      TextView tab2Title = ViewBindings.findChildViewById(rootView, id);
      if (tab2Title == null) {
        break missingId;
      }

      id = R.id.tab3;
      LinearLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab3Desc;
      TextView tab3Desc = ViewBindings.findChildViewById(rootView, id);
      if (tab3Desc == null) {
        break missingId;
      }

      id = R.id.tab3Info;
      LinearLayout tab3Info = ViewBindings.findChildViewById(rootView, id);
      if (tab3Info == null) {
        break missingId;
      }

      id = R.id.tab3Line;
      View tab3Line = ViewBindings.findChildViewById(rootView, id);
      if (tab3Line == null) {
        break missingId;
      }

      id = R.id.tab3Title;
      TextView tab3Title = ViewBindings.findChildViewById(rootView, id);
      if (tab3Title == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Lookups run in this fixed sequence and stop at the first null: if both tvApply and webView
      // were absent, the exception would name tvApply and webView would never be searched.
      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvApplyHelp;
      TextView tvApplyHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyHelp == null) {
        break missingId;
      }

      id = R.id.tvApplyTime;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tvAttendNum;
      TextView tvAttendNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendNum == null) {
        break missingId;
      }

      id = R.id.tvCompanyNum;
      TextView tvCompanyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRecruitNumber;
      TextView tvRecruitNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRecruitNumber == null) {
        break missingId;
      }

      id = R.id.tvResumeSearchDistrictTitle;
      TextView tvResumeSearchDistrictTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeSearchDistrictTitle == null) {
        break missingId;
      }

      id = R.id.tvResumeSearchEducationTitle;
      TextView tvResumeSearchEducationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeSearchEducationTitle == null) {
        break missingId;
      }

      id = R.id.tvResumeSearchMajorTitle;
      TextView tvResumeSearchMajorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeSearchMajorTitle == null) {
        break missingId;
      }

      id = R.id.tvResumeSearchZwflTitle;
      TextView tvResumeSearchZwflTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeSearchZwflTitle == null) {
        break missingId;
      }

      id = R.id.tvShowTime;
      TextView tvShowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The id tv_unit_hall_filter maps to tvUnitHallFilter; this and its icon are the only filter
      // views whose ids use underscores.
      id = R.id.tv_unit_hall_filter;
      TextView tvUnitHallFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitHallFilter == null) {
        break missingId;
      }

      // The lookup only fetches the WebView instance created during inflation; nothing in this
      // class loads content or configures it.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only once all fifty-seven lookups returned non-null. The ConstraintLayout cast
      // comes after every search, so a root of another class that also lacks a view reports the
      // missing view first, not the cast failure.
      return new ActivityDualInfoBinding((ConstraintLayout) rootView, collaspeTextViewLayout,
          companyFilter, dualErCodeTipView, edtSearch, imgvDelete, ivBack, ivImg,
          ivResumeSearchDistrictIcon, ivResumeSearchEducationIcon, ivResumeSearchMajorIcon,
          ivResumeSearchZwflIcon, ivShare, ivSxhStatus, ivUnitHallFilterIcon,
          joinToGroupChatFloatView, llApply, llBody, llBottom, llCompanyList, llInfo,
          llIntroduction, llResumeList, llResumeSearchDistrict, llResumeSearchEducation,
          llResumeSearchMajor, llResumeSearchZwfl, llTab1Info, llTab2Info, llTab3Info, scrollView,
          tab1, tab1Info, tab1Line, tab1Title, tab2, tab2Line, tab2Title, tab3, tab3Desc, tab3Info,
          tab3Line, tab3Title, top, tvApply, tvApplyHelp, tvApplyTime, tvAttendNum, tvCompanyNum,
          tvName, tvRecruitNumber, tvResumeSearchDistrictTitle, tvResumeSearchEducationTitle,
          tvResumeSearchMajorTitle, tvResumeSearchZwflTitle, tvShowTime, tvTitle, tvUnitHallFilter,
          webView);
    }
    // Reached only by a break out of missingId, never after a successful return. getResourceName
    // gives the full "package:type/entry" form, so the message reads like "Missing required view
    // with ID: com.norvozo.app:id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName resolves here because id always holds one of the R.id constants assigned in
    // the block above; concat then builds the message from that resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
