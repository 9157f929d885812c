/*
 * Binds the views of the fragment_layout_job_poster_third layout to typed fields, so callers can
 * reach each child without their own findViewById calls. Control enters through an inflate method,
 * which inflates the layout and hands its root to bind, or through bind directly for a view that
 * is already inflated. bind looks up twenty-seven required children by id, and it calls the
 * private constructor only once every one of them is found, so a returned binding never holds a
 * null field. The first absent id ends the lookup with a NullPointerException that names it.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.lihang.ShadowLayout;

public final class FragmentLayoutJobPosterThirdBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reachable only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clDownloadPoster;

  @NonNull
  public final ConstraintLayout clLimitTime;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clPoster;

  @NonNull
  public final ConstraintLayout clShareToWechatMoments;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final ImageView ivDownloadPoster;

  @NonNull
  public final ImageView ivLimitTime;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivShareToWechatMoments;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvCompanyIntroduceContent;

  @NonNull
  public final TextView tvCompanyIntroduceTitle;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyNature;

  @NonNull
  public final TextView tvDownloadPoster;

  @NonNull
  public final TextView tvIndustryScale;

  @NonNull
  public final TextView tvJobMustInfo;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvLimitTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvQrTip;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvShareToWechatMoments;

  @NonNull
  public final TextView tvSlogan;

  /**
   * Declared as a plain View, so any view class carrying this id satisfies the lookup, but only
   * View methods are available without a cast.
   */
  @NonNull
  public final View viewDashLine;

  /**
   * Private, so the only way to get an instance runs through bind's null checks. The constructor
   * stores references and does no lookup or validation of its own.
   */
  private FragmentLayoutJobPosterThirdBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clDownloadPoster, @NonNull ConstraintLayout clLimitTime,
      @NonNull ConstraintLayout clLocation, @NonNull ConstraintLayout clPoster,
      @NonNull ConstraintLayout clShareToWechatMoments, @NonNull ImageView ivCompanyLogo,
      @NonNull ImageView ivDownloadPoster, @NonNull ImageView ivLimitTime,
      @NonNull ImageView ivLocation, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivShareToWechatMoments, @NonNull ShadowLayout shadowLayout,
      @NonNull TextView tvCompanyIntroduceContent, @NonNull TextView tvCompanyIntroduceTitle,
      @NonNull TextView tvCompanyName, @NonNull TextView tvCompanyNature,
      @NonNull TextView tvDownloadPoster, @NonNull TextView tvIndustryScale,
      @NonNull TextView tvJobMustInfo, @NonNull TextView tvJobName, @NonNull TextView tvLimitTime,
      @NonNull TextView tvLocation, @NonNull TextView tvQrTip, @NonNull TextView tvSalary,
      @NonNull TextView tvShareToWechatMoments, @NonNull TextView tvSlogan,
      @NonNull View viewDashLine) {
    // Assignment only. The @NonNull annotations document the contract but do not enforce it at
    // runtime; bind's checks are what make it hold.
    this.rootLayout = rootLayout;
    this.clDownloadPoster = clDownloadPoster;
    this.clLimitTime = clLimitTime;
    this.clLocation = clLocation;
    this.clPoster = clPoster;
    this.clShareToWechatMoments = clShareToWechatMoments;
    this.ivCompanyLogo = ivCompanyLogo;
    this.ivDownloadPoster = ivDownloadPoster;
    this.ivLimitTime = ivLimitTime;
    this.ivLocation = ivLocation;
    this.ivQrCode = ivQrCode;
    this.ivShareToWechatMoments = ivShareToWechatMoments;
    this.shadowLayout = shadowLayout;
    this.tvCompanyIntroduceContent = tvCompanyIntroduceContent;
    this.tvCompanyIntroduceTitle = tvCompanyIntroduceTitle;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyNature = tvCompanyNature;
    this.tvDownloadPoster = tvDownloadPoster;
    this.tvIndustryScale = tvIndustryScale;
    this.tvJobMustInfo = tvJobMustInfo;
    this.tvJobName = tvJobName;
    this.tvLimitTime = tvLimitTime;
    this.tvLocation = tvLocation;
    this.tvQrTip = tvQrTip;
    this.tvSalary = tvSalary;
    this.tvShareToWechatMoments = tvShareToWechatMoments;
    this.tvSlogan = tvSlogan;
    this.viewDashLine = viewDashLine;
  }

  /**
   * Returns the same object bind received, typed as ConstraintLayout rather than View, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout params are therefore not
   * built from any container, and the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentLayoutJobPosterThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root. When attachToParent is false, parent may be null and is used only during inflation.
   */
  @NonNull
  public static FragmentLayoutJobPosterThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets LayoutInflater build the root's layout params from the
    // parent's type without attaching it. An attaching inflate would return the parent instead of
    // the layout root, so attachment is done separately below, and bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_layout_job_poster_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first required id that has no matching view under
   * rootView. Each generic lookup result is cast on assignment to its local's type, so a found
   * view of the wrong class, or a root that is not a ConstraintLayout, fails with
   * ClassCastException instead.
   */
  @NonNull
  public static FragmentLayoutJobPosterThirdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves this labelled block with id still holding the id that failed. Only a run that
    // passes every check reaches the return inside, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.cl_download_poster;
      ConstraintLayout clDownloadPoster = ViewBindings.findChildViewById(rootView, id);
      if (clDownloadPoster == null) {
        break missingId;
      }

      id = R.id.cl_limit_time;
      ConstraintLayout clLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (clLimitTime == null) {
        break missingId;
      }

      id = R.id.cl_location;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      // For example, if cl_download_poster, cl_limit_time and cl_location resolve but cl_poster
      // does not, id holds R.id.cl_poster when the break runs, the exception names that id, and no
      // later lookups happen.
      id = R.id.cl_poster;
      ConstraintLayout clPoster = ViewBindings.findChildViewById(rootView, id);
      if (clPoster == null) {
        break missingId;
      }

      id = R.id.cl_share_to_wechat_moments;
      ConstraintLayout clShareToWechatMoments = ViewBindings.findChildViewById(rootView, id);
      if (clShareToWechatMoments == null) {
        break missingId;
      }

      id = R.id.iv_company_logo;
      ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.iv_download_poster;
      ImageView ivDownloadPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadPoster == null) {
        break missingId;
      }

      id = R.id.iv_limit_time;
      ImageView ivLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (ivLimitTime == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_share_to_wechat_moments;
      ImageView ivShareToWechatMoments = ViewBindings.findChildViewById(rootView, id);
      if (ivShareToWechatMoments == null) {
        break missingId;
      }

      // This id must resolve to an instance of the imported ShadowLayout class, not merely to some
      // View, or the assignment's cast fails.
      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_company_introduce_content;
      TextView tvCompanyIntroduceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyIntroduceContent == null) {
        break missingId;
      }

      id = R.id.tv_company_introduce_title;
      TextView tvCompanyIntroduceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyIntroduceTitle == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_nature;
      TextView tvCompanyNature = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNature == null) {
        break missingId;
      }

      id = R.id.tv_download_poster;
      TextView tvDownloadPoster = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadPoster == null) {
        break missingId;
      }

      id = R.id.tv_industry_scale;
      TextView tvIndustryScale = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryScale == null) {
        break missingId;
      }

      id = R.id.tv_job_must_info;
      TextView tvJobMustInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvJobMustInfo == null) {
        break missingId;
      }

      id = R.id.tv_job_name;
      TextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      id = R.id.tv_limit_time;
      TextView tvLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTime == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_qr_tip;
      TextView tvQrTip = ViewBindings.findChildViewById(rootView, id);
      if (tvQrTip == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_share_to_wechat_moments;
      TextView tvShareToWechatMoments = ViewBindings.findChildViewById(rootView, id);
      if (tvShareToWechatMoments == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.view_dash_line;
      View viewDashLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDashLine == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded. The cast requires the layout's root
      // element itself to be a ConstraintLayout.
      return new FragmentLayoutJobPosterThirdBinding((ConstraintLayout) rootView, clDownloadPoster,
          clLimitTime, clLocation, clPoster, clShareToWechatMoments, ivCompanyLogo,
          ivDownloadPoster, ivLimitTime, ivLocation, ivQrCode, ivShareToWechatMoments, shadowLayout,
          tvCompanyIntroduceContent, tvCompanyIntroduceTitle, tvCompanyName, tvCompanyNature,
          tvDownloadPoster, tvIndustryScale, tvJobMustInfo, tvJobName, tvLimitTime, tvLocation,
          tvQrTip, tvSalary, tvShareToWechatMoments, tvSlogan, viewDashLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which layout child is absent. It throws Resources.NotFoundException if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so the @NonNull return type holds on every path that
    // returns normally.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
