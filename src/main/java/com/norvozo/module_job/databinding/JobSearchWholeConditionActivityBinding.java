/*
 * Holds typed references to the views of the job_search_whole_condition_activity layout, so
 * callers reach each child through a field instead of repeated id lookups. Callers enter through
 * an inflate overload, which inflates the layout and hands its root to bind, or call bind directly
 * on a root inflated elsewhere. bind resolves every required child in a fixed order and builds the
 * instance only when all of them are found; otherwise it throws, naming the first absent id. Every
 * field is final and set once in the private constructor, so an instance always reflects the one
 * view tree it was bound to.
 */
package com.norvozo.module_job.databinding;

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

import com.norvozo.module_job.R;

/**
 * Instances can only come from bind, since the constructor is private; getRoot exposes the top
 * ConstraintLayout, whose type bind enforces with a cast.
 */
public final class JobSearchWholeConditionActivityBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView companyNatureRecycler;

  @NonNull
  public final RecyclerView companyScaleRecycler;

  @NonNull
  public final ConstraintLayout definedContainer;

  /**
   * The EditText fields are bound as plain references; the binding adds no listeners or text
   * handling, so callers read and write their text directly on these fields.
   */
  @NonNull
  public final EditText editCompanyName;

  @NonNull
  public final EditText editJobName;

  @NonNull
  public final EditText editMax;

  @NonNull
  public final EditText editMin;

  @NonNull
  public final RecyclerView eduRecycler;

  @NonNull
  public final RecyclerView experienceRecycler;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final RecyclerView financingRecycler;

  /**
   * grayCompanyBg, grayJobBg, hLine and titleBg are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View grayCompanyBg;

  @NonNull
  public final View grayJobBg;

  @NonNull
  public final View hLine;

  @NonNull
  public final RecyclerView highEndRecycler;

  @NonNull
  public final RecyclerView industryRecycler;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCompanyClear;

  @NonNull
  public final ImageView ivJobClear;

  @NonNull
  public final RecyclerView jobNatureRecycler;

  @NonNull
  public final LinearLayout llJobAndCompany;

  @NonNull
  public final RecyclerView salaryRecycler;

  /**
   * This NestedScrollView is one of the looked-up children, not the root, so scrolling calls go to
   * this field rather than to getRoot.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView tvBridge;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvMoreIndustry;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvScopeDefined;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final RecyclerView updateTimeRecycler;

  /**
   * Does no null checks of its own, so bind is the only place that guarantees each argument is
   * present before it is stored.
   */
  private JobSearchWholeConditionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView companyNatureRecycler, @NonNull RecyclerView companyScaleRecycler,
      @NonNull ConstraintLayout definedContainer, @NonNull EditText editCompanyName,
      @NonNull EditText editJobName, @NonNull EditText editMax, @NonNull EditText editMin,
      @NonNull RecyclerView eduRecycler, @NonNull RecyclerView experienceRecycler,
      @NonNull RecyclerView filterRecycler, @NonNull RecyclerView financingRecycler,
      @NonNull View grayCompanyBg, @NonNull View grayJobBg, @NonNull View hLine,
      @NonNull RecyclerView highEndRecycler, @NonNull RecyclerView industryRecycler,
      @NonNull ImageView ivClose, @NonNull ImageView ivCompanyClear, @NonNull ImageView ivJobClear,
      @NonNull RecyclerView jobNatureRecycler, @NonNull LinearLayout llJobAndCompany,
      @NonNull RecyclerView salaryRecycler, @NonNull NestedScrollView scrollView,
      @NonNull View titleBg, @NonNull TextView tvBridge, @NonNull TextView tvCompanyName,
      @NonNull TextView tvMoreIndustry, @NonNull TextView tvReset, @NonNull TextView tvScopeDefined,
      @NonNull TextView tvSure, @NonNull TextView tvTitle, @NonNull TextView tvUnit1,
      @NonNull TextView tvUnit2, @NonNull RecyclerView updateTimeRecycler) {
    this.rootView = rootView;
    this.companyNatureRecycler = companyNatureRecycler;
    this.companyScaleRecycler = companyScaleRecycler;
    this.definedContainer = definedContainer;
    this.editCompanyName = editCompanyName;
    this.editJobName = editJobName;
    this.editMax = editMax;
    this.editMin = editMin;
    this.eduRecycler = eduRecycler;
    this.experienceRecycler = experienceRecycler;
    this.filterRecycler = filterRecycler;
    this.financingRecycler = financingRecycler;
    this.grayCompanyBg = grayCompanyBg;
    this.grayJobBg = grayJobBg;
    this.hLine = hLine;
    this.highEndRecycler = highEndRecycler;
    this.industryRecycler = industryRecycler;
    this.ivClose = ivClose;
    this.ivCompanyClear = ivCompanyClear;
    this.ivJobClear = ivJobClear;
    this.jobNatureRecycler = jobNatureRecycler;
    this.llJobAndCompany = llJobAndCompany;
    this.salaryRecycler = salaryRecycler;
    this.scrollView = scrollView;
    this.titleBg = titleBg;
    this.tvBridge = tvBridge;
    this.tvCompanyName = tvCompanyName;
    this.tvMoreIndustry = tvMoreIndustry;
    this.tvReset = tvReset;
    this.tvScopeDefined = tvScopeDefined;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
    this.updateTimeRecycler = updateTimeRecycler;
  }

  /**
   * Returns the root stored by bind, the same object on every call; this is the view to attach
   * when the binding was inflated without a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root's layout params from the XML are not
   * resolved against any parent, and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static JobSearchWholeConditionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobSearchWholeConditionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because, with true, LayoutInflater would return the parent
    // instead of the inflated view, and bind would then search and cast the wrong object. Passing
    // parent still lets the root's layout params be generated for that parent type.
    View root = inflater.inflate(R.layout.job_search_whole_condition_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source, but it must be a ConstraintLayout holding all 34 required
   * children, or this method throws.
   */
  @NonNull
  public static JobSearchWholeConditionActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported below.
    int id;
    // id is written before every lookup, so when a lookup yields null and control leaves the
    // labeled block, id still holds that view's id, and the remaining lookups are skipped. Only
    // the first missing view in this order is reported: if editMax and tvSure were both absent,
    // the message names editMax.
    missingId: {
      id = R.id.companyNatureRecycler;
      // ViewBindings.findChildViewById looks the id up among the root's children and their
      // descendants, returning null when none matches, which is the case each check below catches.
      RecyclerView companyNatureRecycler = ViewBindings.findChildViewById(rootView, id);
      if (companyNatureRecycler == null) {
        break missingId;
      }

      id = R.id.companyScaleRecycler;
      RecyclerView companyScaleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (companyScaleRecycler == null) {
        break missingId;
      }

      id = R.id.definedContainer;
      ConstraintLayout definedContainer = ViewBindings.findChildViewById(rootView, id);
      if (definedContainer == null) {
        break missingId;
      }

      id = R.id.editCompanyName;
      EditText editCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (editCompanyName == null) {
        break missingId;
      }

      id = R.id.editJobName;
      EditText editJobName = ViewBindings.findChildViewById(rootView, id);
      if (editJobName == null) {
        break missingId;
      }

      id = R.id.editMax;
      EditText editMax = ViewBindings.findChildViewById(rootView, id);
      if (editMax == null) {
        break missingId;
      }

      id = R.id.editMin;
      EditText editMin = ViewBindings.findChildViewById(rootView, id);
      if (editMin == null) {
        break missingId;
      }

      id = R.id.eduRecycler;
      RecyclerView eduRecycler = ViewBindings.findChildViewById(rootView, id);
      if (eduRecycler == null) {
        break missingId;
      }

      id = R.id.experienceRecycler;
      RecyclerView experienceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (experienceRecycler == null) {
        break missingId;
      }

      id = R.id.filterRecycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.financingRecycler;
      RecyclerView financingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (financingRecycler == null) {
        break missingId;
      }

      id = R.id.grayCompanyBg;
      View grayCompanyBg = ViewBindings.findChildViewById(rootView, id);
      if (grayCompanyBg == null) {
        break missingId;
      }

      id = R.id.grayJobBg;
      View grayJobBg = ViewBindings.findChildViewById(rootView, id);
      if (grayJobBg == null) {
        break missingId;
      }

      id = R.id.hLine;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.highEndRecycler;
      RecyclerView highEndRecycler = ViewBindings.findChildViewById(rootView, id);
      if (highEndRecycler == null) {
        break missingId;
      }

      id = R.id.industryRecycler;
      RecyclerView industryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (industryRecycler == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCompanyClear;
      ImageView ivCompanyClear = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyClear == null) {
        break missingId;
      }

      id = R.id.ivJobClear;
      ImageView ivJobClear = ViewBindings.findChildViewById(rootView, id);
      if (ivJobClear == null) {
        break missingId;
      }

      id = R.id.jobNatureRecycler;
      RecyclerView jobNatureRecycler = ViewBindings.findChildViewById(rootView, id);
      if (jobNatureRecycler == null) {
        break missingId;
      }

      id = R.id.llJobAndCompany;
      LinearLayout llJobAndCompany = ViewBindings.findChildViewById(rootView, id);
      if (llJobAndCompany == null) {
        break missingId;
      }

      id = R.id.salaryRecycler;
      RecyclerView salaryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (salaryRecycler == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleBg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.tvBridge;
      TextView tvBridge = ViewBindings.findChildViewById(rootView, id);
      if (tvBridge == null) {
        break missingId;
      }

      // The field is named tvCompanyName but is resolved from R.id.tv_company_name, the only
      // snake-case id in this method, so search the layout under that id, not under the field
      // name.
      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvMoreIndustry;
      TextView tvMoreIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreIndustry == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvScopeDefined;
      TextView tvScopeDefined = ViewBindings.findChildViewById(rootView, id);
      if (tvScopeDefined == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit1;
      TextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit1 == null) {
        break missingId;
      }

      id = R.id.tvUnit2;
      TextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2 == null) {
        break missingId;
      }

      id = R.id.updateTimeRecycler;
      RecyclerView updateTimeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeRecycler == null) {
        break missingId;
      }

      // Reached only after all 34 lookups succeed; the cast throws ClassCastException if the root
      // is some other view type, which none of the null checks above catch.
      return new JobSearchWholeConditionActivityBinding((ConstraintLayout) rootView,
          companyNatureRecycler, companyScaleRecycler, definedContainer, editCompanyName,
          editJobName, editMax, editMin, eduRecycler, experienceRecycler, filterRecycler,
          financingRecycler, grayCompanyBg, grayJobBg, hLine, highEndRecycler, industryRecycler,
          ivClose, ivCompanyClear, ivJobClear, jobNatureRecycler, llJobAndCompany, salaryRecycler,
          scrollView, titleBg, tvBridge, tvCompanyName, tvMoreIndustry, tvReset, tvScopeDefined,
          tvSure, tvTitle, tvUnit1, tvUnit2, updateTimeRecycler);
    }
    // Converts the numeric id into its resource name, so the message names the layout id rather
    // than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the first missing id, so code that
    // guards against a layout mismatch must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
