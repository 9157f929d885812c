/*
 * Holds typed references to the views of one layout with a LinearLayout root: 25 required
 * children, made up of ImageViews, LinearLayouts, two MPAndroidChart PieCharts and TextViews.
 * inflate builds the hierarchy and passes its root to bind. bind resolves every child by id in a
 * fixed order and fails on the first one that is absent, so a holder only exists when the whole
 * layout matched. The class only hands the views over; filling the charts and texts is left to the
 * caller.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.norvozo.app.R;

public final class CompanyHallItemApplyCountChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout llAgeList;

  @NonNull
  public final LinearLayout llApplyData;

  @NonNull
  public final LinearLayout llApplyNone;

  @NonNull
  public final LinearLayout llTalentList;

  @NonNull
  public final LinearLayout llTopList;

  @NonNull
  public final LinearLayout llTopNone;

  /**
   * Both PieChart fields are handed over exactly as inflated; any chart data or styling must be
   * applied by whoever holds the binding.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final PieChart pieChart1;

  @NonNull
  public final TextView tvApplyEdu;

  @NonNull
  public final TextView tvApplyPolitical;

  @NonNull
  public final TextView tvApplySchoolTag;

  @NonNull
  public final TextView tvApplyTopHukou;

  @NonNull
  public final TextView tvApplyTopLocation;

  @NonNull
  public final TextView tvApplyTopMajor;

  @NonNull
  public final TextView tvApplyTopMajorCategory;

  @NonNull
  public final TextView tvApplyTopSchool;

  @NonNull
  public final TextView tvApplyWork;

  @NonNull
  public final TextView tvGenderFemale;

  @NonNull
  public final TextView tvGenderMale;

  @NonNull
  public final TextView tvWorkNum;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor just assigns references and does no checking of its own.
   */
  private CompanyHallItemApplyCountChartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView ivHelp, @NonNull LinearLayout llAgeList,
      @NonNull LinearLayout llApplyData, @NonNull LinearLayout llApplyNone,
      @NonNull LinearLayout llTalentList, @NonNull LinearLayout llTopList,
      @NonNull LinearLayout llTopNone, @NonNull PieChart pieChart, @NonNull PieChart pieChart1,
      @NonNull TextView tvApplyEdu, @NonNull TextView tvApplyPolitical,
      @NonNull TextView tvApplySchoolTag, @NonNull TextView tvApplyTopHukou,
      @NonNull TextView tvApplyTopLocation, @NonNull TextView tvApplyTopMajor,
      @NonNull TextView tvApplyTopMajorCategory, @NonNull TextView tvApplyTopSchool,
      @NonNull TextView tvApplyWork, @NonNull TextView tvGenderFemale,
      @NonNull TextView tvGenderMale, @NonNull TextView tvWorkNum) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivHelp = ivHelp;
    this.llAgeList = llAgeList;
    this.llApplyData = llApplyData;
    this.llApplyNone = llApplyNone;
    this.llTalentList = llTalentList;
    this.llTopList = llTopList;
    this.llTopNone = llTopNone;
    this.pieChart = pieChart;
    this.pieChart1 = pieChart1;
    this.tvApplyEdu = tvApplyEdu;
    this.tvApplyPolitical = tvApplyPolitical;
    this.tvApplySchoolTag = tvApplySchoolTag;
    this.tvApplyTopHukou = tvApplyTopHukou;
    this.tvApplyTopLocation = tvApplyTopLocation;
    this.tvApplyTopMajor = tvApplyTopMajor;
    this.tvApplyTopMajorCategory = tvApplyTopMajorCategory;
    this.tvApplyTopSchool = tvApplyTopSchool;
    this.tvApplyWork = tvApplyWork;
    this.tvGenderFemale = tvGenderFemale;
    this.tvGenderMale = tvGenderMale;
    this.tvWorkNum = tvWorkNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyHallItemApplyCountChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent gives the root no parent layout params; the result is meant for the
    // caller to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyHallItemApplyCountChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching happens separately through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.company_hall_item_apply_count_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds all 25 children under rootView and fails fast on the first one that is absent.
   */
  @NonNull
  public static CompanyHallItemApplyCountChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order, which here is sorted by id name. If both iv2 and
      // tvWorkNum were absent, only iv2 would be reported.
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id = R.id.iv1);
      if (iv1 == null) {
        break missingId;
      }

      ImageView iv2 = ViewBindings.findChildViewById(rootView, id = R.id.iv2);
      if (iv2 == null) {
        break missingId;
      }

      ImageView iv3 = ViewBindings.findChildViewById(rootView, id = R.id.iv3);
      if (iv3 == null) {
        break missingId;
      }

      ImageView iv4 = ViewBindings.findChildViewById(rootView, id = R.id.iv4);
      if (iv4 == null) {
        break missingId;
      }

      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id = R.id.ivHelp);
      if (ivHelp == null) {
        break missingId;
      }

      LinearLayout llAgeList = ViewBindings.findChildViewById(rootView, id = R.id.llAgeList);
      if (llAgeList == null) {
        break missingId;
      }

      LinearLayout llApplyData = ViewBindings.findChildViewById(rootView, id = R.id.llApplyData);
      if (llApplyData == null) {
        break missingId;
      }

      LinearLayout llApplyNone = ViewBindings.findChildViewById(rootView, id = R.id.llApplyNone);
      if (llApplyNone == null) {
        break missingId;
      }

      LinearLayout llTalentList = ViewBindings.findChildViewById(rootView, id = R.id.llTalentList);
      if (llTalentList == null) {
        break missingId;
      }

      LinearLayout llTopList = ViewBindings.findChildViewById(rootView, id = R.id.llTopList);
      if (llTopList == null) {
        break missingId;
      }

      LinearLayout llTopNone = ViewBindings.findChildViewById(rootView, id = R.id.llTopNone);
      if (llTopNone == null) {
        break missingId;
      }

      // pieChart and pieChart1 use distinct ids, so a layout that defines only pieChart still
      // fails, at the pieChart1 lookup.
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id = R.id.pieChart);
      if (pieChart == null) {
        break missingId;
      }

      PieChart pieChart1 = ViewBindings.findChildViewById(rootView, id = R.id.pieChart1);
      if (pieChart1 == null) {
        break missingId;
      }

      TextView tvApplyEdu = ViewBindings.findChildViewById(rootView, id = R.id.tvApplyEdu);
      if (tvApplyEdu == null) {
        break missingId;
      }

      TextView tvApplyPolitical = ViewBindings.findChildViewById(rootView, id = R.id.tvApplyPolitical);
      if (tvApplyPolitical == null) {
        break missingId;
      }

      TextView tvApplySchoolTag = ViewBindings.findChildViewById(rootView, id = R.id.tvApplySchoolTag);
      if (tvApplySchoolTag == null) {
        break missingId;
      }

      TextView tvApplyTopHukou = ViewBindings.findChildViewById(rootView, id = R.id.tvApplyTopHukou);
      if (tvApplyTopHukou == null) {
        break missingId;
      }

      TextView tvApplyTopLocation = ViewBindings.findChildViewById(rootView, id = R.id.tvApplyTopLocation);
      if (tvApplyTopLocation == null) {
        break missingId;
      }

      TextView tvApplyTopMajor = ViewBindings.findChildViewById(rootView, id = R.id.tvApplyTopMajor);
      if (tvApplyTopMajor == null) {
        break missingId;
      }

      TextView tvApplyTopMajorCategory = ViewBindings.findChildViewById(rootView, id = R.id.tvApplyTopMajorCategory);
      if (tvApplyTopMajorCategory == null) {
        break missingId;
      }

      TextView tvApplyTopSchool = ViewBindings.findChildViewById(rootView, id = R.id.tvApplyTopSchool);
      if (tvApplyTopSchool == null) {
        break missingId;
      }

      TextView tvApplyWork = ViewBindings.findChildViewById(rootView, id = R.id.tvApplyWork);
      if (tvApplyWork == null) {
        break missingId;
      }

      TextView tvGenderFemale = ViewBindings.findChildViewById(rootView, id = R.id.tvGenderFemale);
      if (tvGenderFemale == null) {
        break missingId;
      }

      TextView tvGenderMale = ViewBindings.findChildViewById(rootView, id = R.id.tvGenderMale);
      if (tvGenderMale == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means all 25 children were found and none of the
      // constructor arguments is null.
      TextView tvWorkNum = ViewBindings.findChildViewById(rootView, id = R.id.tvWorkNum);
      if (tvWorkNum == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Many of them share a
      // type, so swapping two TextViews here would still compile but bind the wrong views to the
      // fields.
      return new CompanyHallItemApplyCountChartBinding((LinearLayout) rootView, iv1, iv2, iv3, iv4,
          ivHelp, llAgeList, llApplyData, llApplyNone, llTalentList, llTopList, llTopNone, pieChart,
          pieChart1, tvApplyEdu, tvApplyPolitical, tvApplySchoolTag, tvApplyTopHukou,
          tvApplyTopLocation, tvApplyTopMajor, tvApplyTopMajorCategory, tvApplyTopSchool,
          tvApplyWork, tvGenderFemale, tvGenderMale, tvWorkNum);
    }
    // id still holds the last id assigned before the break, which is always the first lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
