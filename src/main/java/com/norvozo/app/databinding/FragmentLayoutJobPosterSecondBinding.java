/*
 * Holds typed references to the twelve required views of fragment_layout_job_poster_second, a
 * layout whose root is a ConstraintLayout. Either inflate overload builds the view tree and passes
 * it to bind, while bind can also be called on a tree that already exists. bind looks up each
 * child id in a fixed order and creates the binding only when every lookup succeeds, so a returned
 * instance never holds a null field. Otherwise it throws a NullPointerException naming the first
 * id that was not found. Callers then read the public fields instead of calling findViewById, and
 * use getRoot to attach or return the tree.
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
import com.norvozo.module_job.widget.JobDesWebViewForList;

/**
 * Binding for fragment_layout_job_poster_second.
 */
public final class FragmentLayoutJobPosterSecondBinding implements ViewBinding {
  /**
   * Kept private so callers reach it only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDownloadPoster;

  @NonNull
  public final ConstraintLayout clPoster;

  @NonNull
  public final ConstraintLayout clShareToWechatMoments;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyNature;

  /**
   * Typed as JobDesWebViewForList rather than TextView, so the view under tv_job_desc_content must
   * be that class or a subclass of it. Any other view type fails the typed assignment in bind with
   * a ClassCastException.
   */
  @NonNull
  public final JobDesWebViewForList tvJobDescContent;

  @NonNull
  public final TextView tvJobMustInfo;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSalary;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null before calling this.
   */
  private FragmentLayoutJobPosterSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDownloadPoster, @NonNull ConstraintLayout clPoster,
      @NonNull ConstraintLayout clShareToWechatMoments, @NonNull ImageView ivCompanyLogo,
      @NonNull ImageView ivQrCode, @NonNull TextView tvCompanyName,
      @NonNull TextView tvCompanyNature, @NonNull JobDesWebViewForList tvJobDescContent,
      @NonNull TextView tvJobMustInfo, @NonNull TextView tvJobName, @NonNull TextView tvLocation,
      @NonNull TextView tvSalary) {
    this.rootView = rootView;
    this.clDownloadPoster = clDownloadPoster;
    this.clPoster = clPoster;
    this.clShareToWechatMoments = clShareToWechatMoments;
    this.ivCompanyLogo = ivCompanyLogo;
    this.ivQrCode = ivQrCode;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyNature = tvCompanyNature;
    this.tvJobDescContent = tvJobDescContent;
    this.tvJobMustInfo = tvJobMustInfo;
    this.tvJobName = tvJobName;
    this.tvLocation = tvLocation;
    this.tvSalary = tvSalary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, and with a null parent the inflater does not turn the root's layout_
   * attributes into LayoutParams. The container that later receives getRoot decides how it is
   * sized.
   */
  @NonNull
  public static FragmentLayoutJobPosterSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutJobPosterSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. Given a parent, the inflater only
    // uses it to build matching LayoutParams for the root. Attaching is left to the addView below,
    // so the returned view is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_layout_job_poster_second, parent, false);
    // When this flag is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutJobPosterSecondBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when control breaks out of the labeled block it still holds the
    // id of the view that was missing.
    int id;
    // Every successful path returns from inside this block, so reaching the code after it means
    // one of the lookups returned null.
    missingId: {
      id = R.id.cl_download_poster;
      ConstraintLayout clDownloadPoster = ViewBindings.findChildViewById(rootView, id);
      if (clDownloadPoster == null) {
        break missingId;
      }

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

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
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

      id = R.id.tv_job_desc_content;
      JobDesWebViewForList tvJobDescContent = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDescContent == null) {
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

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other type throws a ClassCastException
      // here, even though all twelve children were found.
      return new FragmentLayoutJobPosterSecondBinding((ConstraintLayout) rootView, clDownloadPoster,
          clPoster, clShareToWechatMoments, ivCompanyLogo, ivQrCode, tvCompanyName, tvCompanyNature,
          tvJobDescContent, tvJobMustInfo, tvJobName, tvLocation, tvSalary);
    }
    // Turns the numeric id into its readable resource name for the message. For example, if only
    // tv_salary is absent, the eleven earlier lookups succeed and the message ends with
    // id/tv_salary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
