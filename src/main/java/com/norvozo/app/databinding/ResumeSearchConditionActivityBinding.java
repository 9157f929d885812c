/*
 * Holds typed references to the views of the resume_search_condition_activity layout, so a screen
 * can reach each one without its own findViewById calls. Callers get an instance from one of the
 * inflate overloads, which inflate the layout and hand its root to bind, or they call bind
 * directly on a root they already have. bind looks up every id in a fixed order, stops at the
 * first one that is absent, and throws with that id's resource name. Only when all are found does
 * it pass them to the private constructor, whose fields then stay fixed for the life of the
 * binding.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.norvozo.app.hall.talent.RegionFilterView;
import com.norvozo.app.hall.talent.ResumeAgeShowView;
import com.norvozo.app.hall.talent.ResumeFilterTimeShowView;

/**
 * Implements ViewBinding, so generic code can take the inflated hierarchy from getRoot. The
 * constructor is private, so instances come only from bind; any existing object has therefore
 * passed every lookup and holds a root that is a ConstraintLayout.
 */
public final class ResumeSearchConditionActivityBinding implements ViewBinding {
  /**
   * The root of the hierarchy is not reached through any id: bind casts the view it is given and
   * stores it here, and getRoot returns it unchanged. It is private, so outside this class it is
   * read only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ResumeAgeShowView ageLeft;

  @NonNull
  public final ResumeAgeShowView ageRight;

  @NonNull
  public final RecyclerView anewDeliverRecycler;

  @NonNull
  public final RecyclerView archiveRecycler;

  @NonNull
  public final RecyclerView colleagueViewedRecycler;

  @NonNull
  public final RecyclerView commentRecycler;

  @NonNull
  public final ConstraintLayout companyContainer;

  @NonNull
  public final ResumeFilterTimeShowView deliverTime;

  @NonNull
  public final EditText editImportUser;

  @NonNull
  public final RecyclerView eduRecycler;

  @NonNull
  public final ResumeAgeShowView expLeft;

  @NonNull
  public final ResumeAgeShowView expRight;

  @NonNull
  public final RecyclerView genderRecycler;

  @NonNull
  public final ResumeFilterTimeShowView graduateTime;

  /**
   * Typed as plain View, as titleBg is, so the lookup accepts whatever view class the layout uses
   * under this id, and callers get only View methods without a cast.
   */
  @NonNull
  public final View hLine;

  @NonNull
  public final RegionFilterView householdPlace;

  @NonNull
  public final ResumeFilterTimeShowView importTime;

  @NonNull
  public final ConstraintLayout importUserContainer;

  @NonNull
  public final ImageView ivBranchArrow;

  @NonNull
  public final ImageView ivBranchClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCompanyArrow;

  @NonNull
  public final ImageView ivCompanyClear;

  @NonNull
  public final ImageView ivImportUserClear;

  @NonNull
  public final RecyclerView labelRecycler;

  @NonNull
  public final LinearLayout llImport;

  @NonNull
  public final RecyclerView meViewedRecycler;

  @NonNull
  public final RegionFilterView nativePlace;

  @NonNull
  public final RegionFilterView nowPlace;

  @NonNull
  public final ConstraintLayout partContainer;

  @NonNull
  public final RecyclerView politicsRecycler;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView split;

  @NonNull
  public final TextView splitExp;

  @NonNull
  public final RegionFilterView studentPlace;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView tvAnewDeliver;

  @NonNull
  public final TextView tvArchive;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyTitle;

  @NonNull
  public final TextView tvPartTitle;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and it must pass the arguments in exactly this order. Many neighbouring
   * parameters share a type, such as the runs of RecyclerView and TextView, so swapping two at the
   * call site would still compile yet point a field at the wrong view. Adding or removing a view
   * means changing this parameter list, these assignments and the call in bind together.
   */
  private ResumeSearchConditionActivityBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ResumeAgeShowView ageLeft, @NonNull ResumeAgeShowView ageRight,
      @NonNull RecyclerView anewDeliverRecycler, @NonNull RecyclerView archiveRecycler,
      @NonNull RecyclerView colleagueViewedRecycler, @NonNull RecyclerView commentRecycler,
      @NonNull ConstraintLayout companyContainer, @NonNull ResumeFilterTimeShowView deliverTime,
      @NonNull EditText editImportUser, @NonNull RecyclerView eduRecycler,
      @NonNull ResumeAgeShowView expLeft, @NonNull ResumeAgeShowView expRight,
      @NonNull RecyclerView genderRecycler, @NonNull ResumeFilterTimeShowView graduateTime,
      @NonNull View hLine, @NonNull RegionFilterView householdPlace,
      @NonNull ResumeFilterTimeShowView importTime, @NonNull ConstraintLayout importUserContainer,
      @NonNull ImageView ivBranchArrow, @NonNull ImageView ivBranchClear,
      @NonNull ImageView ivClose, @NonNull ImageView ivCompanyArrow,
      @NonNull ImageView ivCompanyClear, @NonNull ImageView ivImportUserClear,
      @NonNull RecyclerView labelRecycler, @NonNull LinearLayout llImport,
      @NonNull RecyclerView meViewedRecycler, @NonNull RegionFilterView nativePlace,
      @NonNull RegionFilterView nowPlace, @NonNull ConstraintLayout partContainer,
      @NonNull RecyclerView politicsRecycler, @NonNull NestedScrollView scrollView,
      @NonNull TextView split, @NonNull TextView splitExp, @NonNull RegionFilterView studentPlace,
      @NonNull View titleBg, @NonNull TextView tvAnewDeliver, @NonNull TextView tvArchive,
      @NonNull TextView tvBranch, @NonNull TextView tvCompany, @NonNull TextView tvCompanyTitle,
      @NonNull TextView tvPartTitle, @NonNull TextView tvReset, @NonNull TextView tvSure,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    // Plain stores with no checks, because bind breaks out before reaching this constructor
    // whenever any view is missing.
    this.rootLayout = rootLayout;
    this.ageLeft = ageLeft;
    this.ageRight = ageRight;
    this.anewDeliverRecycler = anewDeliverRecycler;
    this.archiveRecycler = archiveRecycler;
    this.colleagueViewedRecycler = colleagueViewedRecycler;
    this.commentRecycler = commentRecycler;
    this.companyContainer = companyContainer;
    this.deliverTime = deliverTime;
    this.editImportUser = editImportUser;
    this.eduRecycler = eduRecycler;
    this.expLeft = expLeft;
    this.expRight = expRight;
    this.genderRecycler = genderRecycler;
    this.graduateTime = graduateTime;
    this.hLine = hLine;
    this.householdPlace = householdPlace;
    this.importTime = importTime;
    this.importUserContainer = importUserContainer;
    this.ivBranchArrow = ivBranchArrow;
    this.ivBranchClear = ivBranchClear;
    this.ivClose = ivClose;
    this.ivCompanyArrow = ivCompanyArrow;
    this.ivCompanyClear = ivCompanyClear;
    this.ivImportUserClear = ivImportUserClear;
    this.labelRecycler = labelRecycler;
    this.llImport = llImport;
    this.meViewedRecycler = meViewedRecycler;
    this.nativePlace = nativePlace;
    this.nowPlace = nowPlace;
    this.partContainer = partContainer;
    this.politicsRecycler = politicsRecycler;
    this.scrollView = scrollView;
    this.split = split;
    this.splitExp = splitExp;
    this.studentPlace = studentPlace;
    this.titleBg = titleBg;
    this.tvAnewDeliver = tvAnewDeliver;
    this.tvArchive = tvArchive;
    this.tvBranch = tvBranch;
    this.tvCompany = tvCompany;
    this.tvCompanyTitle = tvCompanyTitle;
    this.tvPartTitle = tvPartTitle;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same object bind was given, cast to ConstraintLayout; with the inflate overloads
   * this is the newly inflated layout root, never the parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static ResumeSearchConditionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which the three-argument form accepts because it
    // calls addView only when attachToParent is true.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the parent must be non-null because addView is called on it
   * directly. When it is false, the parent may be null, and a non-null parent only supplies layout
   * params.
   */
  @NonNull
  public static ResumeSearchConditionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false rather than attachToParent keeps LayoutInflater returning the inflated root
    // itself; with true it would return the parent, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.resume_search_condition_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, so a layout that lacks one of the ids fails here rather
    // than leaving a half-filled binding.
    return bind(root);
  }

  /**
   * Works on any already inflated view, not just the output of inflate, as long as it is a
   * ConstraintLayout whose descendants carry all the listed ids. Each lookup searches below
   * rootView through ViewBindings.findChildViewById, which returns null when the id is not found.
   * The result is assigned straight to the declared type, so a view of the wrong class under an id
   * surfaces as a ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static ResumeSearchConditionActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // A labeled block, not a loop: each break jumps past the return at the end of the block
    // straight to the error path, and control cannot fall off the block's end because the block
    // ends in that return.
    missingId: {
      // Lookups run in this fixed order, and the first absent id wins. If age_left is present but
      // age_right is missing, the break at the second check leaves id equal to R.id.age_right, and
      // later views such as the recyclers are never searched.
      id = R.id.age_left;
      ResumeAgeShowView ageLeft = ViewBindings.findChildViewById(rootView, id);
      if (ageLeft == null) {
        break missingId;
      }

      id = R.id.age_right;
      ResumeAgeShowView ageRight = ViewBindings.findChildViewById(rootView, id);
      if (ageRight == null) {
        break missingId;
      }

      id = R.id.anew_deliver_recycler;
      RecyclerView anewDeliverRecycler = ViewBindings.findChildViewById(rootView, id);
      if (anewDeliverRecycler == null) {
        break missingId;
      }

      id = R.id.archive_recycler;
      RecyclerView archiveRecycler = ViewBindings.findChildViewById(rootView, id);
      if (archiveRecycler == null) {
        break missingId;
      }

      id = R.id.colleagueViewedRecycler;
      RecyclerView colleagueViewedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (colleagueViewedRecycler == null) {
        break missingId;
      }

      id = R.id.commentRecycler;
      RecyclerView commentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commentRecycler == null) {
        break missingId;
      }

      id = R.id.companyContainer;
      ConstraintLayout companyContainer = ViewBindings.findChildViewById(rootView, id);
      if (companyContainer == null) {
        break missingId;
      }

      id = R.id.deliver_time;
      ResumeFilterTimeShowView deliverTime = ViewBindings.findChildViewById(rootView, id);
      if (deliverTime == null) {
        break missingId;
      }

      id = R.id.editImportUser;
      EditText editImportUser = ViewBindings.findChildViewById(rootView, id);
      if (editImportUser == null) {
        break missingId;
      }

      id = R.id.eduRecycler;
      RecyclerView eduRecycler = ViewBindings.findChildViewById(rootView, id);
      if (eduRecycler == null) {
        break missingId;
      }

      id = R.id.exp_left;
      ResumeAgeShowView expLeft = ViewBindings.findChildViewById(rootView, id);
      if (expLeft == null) {
        break missingId;
      }

      id = R.id.exp_right;
      ResumeAgeShowView expRight = ViewBindings.findChildViewById(rootView, id);
      if (expRight == null) {
        break missingId;
      }

      id = R.id.genderRecycler;
      RecyclerView genderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (genderRecycler == null) {
        break missingId;
      }

      id = R.id.graduate_time;
      ResumeFilterTimeShowView graduateTime = ViewBindings.findChildViewById(rootView, id);
      if (graduateTime == null) {
        break missingId;
      }

      // Since hLine is fetched as plain View, this check only tests that the id is present, not
      // which class the view is.
      id = R.id.hLine;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.householdPlace;
      RegionFilterView householdPlace = ViewBindings.findChildViewById(rootView, id);
      if (householdPlace == null) {
        break missingId;
      }

      id = R.id.import_time;
      ResumeFilterTimeShowView importTime = ViewBindings.findChildViewById(rootView, id);
      if (importTime == null) {
        break missingId;
      }

      id = R.id.importUserContainer;
      ConstraintLayout importUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (importUserContainer == null) {
        break missingId;
      }

      id = R.id.iv_branch_arrow;
      ImageView ivBranchArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBranchArrow == null) {
        break missingId;
      }

      id = R.id.iv_branch_clear;
      ImageView ivBranchClear = ViewBindings.findChildViewById(rootView, id);
      if (ivBranchClear == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_company_arrow;
      ImageView ivCompanyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyArrow == null) {
        break missingId;
      }

      id = R.id.iv_company_clear;
      ImageView ivCompanyClear = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyClear == null) {
        break missingId;
      }

      id = R.id.iv_import_user_clear;
      ImageView ivImportUserClear = ViewBindings.findChildViewById(rootView, id);
      if (ivImportUserClear == null) {
        break missingId;
      }

      id = R.id.labelRecycler;
      RecyclerView labelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (labelRecycler == null) {
        break missingId;
      }

      id = R.id.ll_import;
      LinearLayout llImport = ViewBindings.findChildViewById(rootView, id);
      if (llImport == null) {
        break missingId;
      }

      id = R.id.meViewedRecycler;
      RecyclerView meViewedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (meViewedRecycler == null) {
        break missingId;
      }

      id = R.id.nativePlace;
      RegionFilterView nativePlace = ViewBindings.findChildViewById(rootView, id);
      if (nativePlace == null) {
        break missingId;
      }

      id = R.id.nowPlace;
      RegionFilterView nowPlace = ViewBindings.findChildViewById(rootView, id);
      if (nowPlace == null) {
        break missingId;
      }

      id = R.id.partContainer;
      ConstraintLayout partContainer = ViewBindings.findChildViewById(rootView, id);
      if (partContainer == null) {
        break missingId;
      }

      id = R.id.politicsRecycler;
      RecyclerView politicsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (politicsRecycler == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.split;
      TextView split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.split_exp;
      TextView splitExp = ViewBindings.findChildViewById(rootView, id);
      if (splitExp == null) {
        break missingId;
      }

      id = R.id.studentPlace;
      RegionFilterView studentPlace = ViewBindings.findChildViewById(rootView, id);
      if (studentPlace == null) {
        break missingId;
      }

      id = R.id.titleBg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.tv_anew_deliver;
      TextView tvAnewDeliver = ViewBindings.findChildViewById(rootView, id);
      if (tvAnewDeliver == null) {
        break missingId;
      }

      id = R.id.tv_archive;
      TextView tvArchive = ViewBindings.findChildViewById(rootView, id);
      if (tvArchive == null) {
        break missingId;
      }

      id = R.id.tvBranch;
      TextView tvBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_company_title;
      TextView tvCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyTitle == null) {
        break missingId;
      }

      id = R.id.tv_part_title;
      TextView tvPartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPartTitle == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Last required id; getting past this check means every view was found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView itself is cast rather than looked up, because findChildViewById searches only
      // below the given view. A root that is not a ConstraintLayout throws ClassCastException
      // here, after every child lookup has already succeeded.
      return new ResumeSearchConditionActivityBinding((ConstraintLayout) rootView, ageLeft,
          ageRight, anewDeliverRecycler, archiveRecycler, colleagueViewedRecycler, commentRecycler,
          companyContainer, deliverTime, editImportUser, eduRecycler, expLeft, expRight,
          genderRecycler, graduateTime, hLine, householdPlace, importTime, importUserContainer,
          ivBranchArrow, ivBranchClear, ivClose, ivCompanyArrow, ivCompanyClear, ivImportUserClear,
          labelRecycler, llImport, meViewedRecycler, nativePlace, nowPlace, partContainer,
          politicsRecycler, scrollView, split, splitExp, studentPlace, titleBg, tvAnewDeliver,
          tvArchive, tvBranch, tvCompany, tvCompanyTitle, tvPartTitle, tvReset, tvSure, tvTip,
          tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, for example
    // com.norvozo.app:id/age_left. The message then names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id holds the first missing view. bind never returns null;
    // callers instead see a NullPointerException whose message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
