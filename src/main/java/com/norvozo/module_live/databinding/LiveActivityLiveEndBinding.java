/*
 * Binds the live_activity_live_end layout, exposing its ConstraintLayout root and nine children as
 * final fields: a title view, a SimpleDraweeView, five TextViews and two plain Views. Construction
 * runs inflate, then bind, then the private constructor. bind resolves the children in declaration
 * order and aborts with a NullPointerException naming the first id it cannot find, so callers
 * never receive a partly filled binding.
 */
package com.norvozo.module_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_live.R;
import com.tool.common.ui.widget.CommonTitleView;

public final class LiveActivityLiveEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final SimpleDraweeView sdvHead;

  @NonNull
  public final TextView tvCheckCompanyHomePage;

  @NonNull
  public final TextView tvCloseNotice;

  @NonNull
  public final TextView tvEndTip;

  @NonNull
  public final TextView tvLiveDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewTipLeft;

  @NonNull
  public final View viewTipRight;

  /**
   * The nine child arguments arrive already checked against null by bind; the assignments are
   * plain stores with no further checks.
   */
  private LiveActivityLiveEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull SimpleDraweeView sdvHead,
      @NonNull TextView tvCheckCompanyHomePage, @NonNull TextView tvCloseNotice,
      @NonNull TextView tvEndTip, @NonNull TextView tvLiveDuration, @NonNull TextView tvName,
      @NonNull View viewTipLeft, @NonNull View viewTipRight) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.sdvHead = sdvHead;
    this.tvCheckCompanyHomePage = tvCheckCompanyHomePage;
    this.tvCloseNotice = tvCloseNotice;
    this.tvEndTip = tvEndTip;
    this.tvLiveDuration = tvLiveDuration;
    this.tvName = tvName;
    this.viewTipLeft = viewTipLeft;
    this.viewTipRight = viewTipRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityLiveEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root's layout attributes are not resolved into
    // LayoutParams until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so that bind gets the layout root. Asking the
    // inflater to attach would return the parent instead. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.live_activity_live_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityLiveEndBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so after a break id identifies the missing view.
    // Lookups follow field order, so with both tv_name and view_tip_left absent, the error names
    // tv_name.
    missingId: {
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.sdv_head;
      SimpleDraweeView sdvHead = ViewBindings.findChildViewById(rootView, id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.tv_check_company_home_page;
      TextView tvCheckCompanyHomePage = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCompanyHomePage == null) {
        break missingId;
      }

      id = R.id.tv_close_notice;
      TextView tvCloseNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseNotice == null) {
        break missingId;
      }

      id = R.id.tv_end_tip;
      TextView tvEndTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTip == null) {
        break missingId;
      }

      id = R.id.tv_live_duration;
      TextView tvLiveDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_tip_left;
      View viewTipLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewTipLeft == null) {
        break missingId;
      }

      id = R.id.view_tip_right;
      View viewTipRight = ViewBindings.findChildViewById(rootView, id);
      if (viewTipRight == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new LiveActivityLiveEndBinding((ConstraintLayout) rootView, commonTitleView, sdvHead,
          tvCheckCompanyHomePage, tvCloseNotice, tvEndTip, tvLiveDuration, tvName, viewTipLeft,
          viewTipRight);
    }
    // Converts the leftover id into its package:id/name resource name so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
