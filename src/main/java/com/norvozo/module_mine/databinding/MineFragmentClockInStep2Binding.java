/*
 * Binds mine_fragment_clock_in_step_2, exposing its ConstraintLayout root and seven required
 * children: two ConstraintLayout groups, a ClockInWaterMarkView, a CommonTitleView, a Fresco
 * SimpleDraweeView and two TextViews. The two inflate overloads only create the view tree. bind
 * resolves every child by id and refuses to build a binding when any of them is absent.
 */
package com.norvozo.module_mine.databinding;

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
import com.norvozo.module_mine.R;
import com.norvozo.module_mine.view.ClockInWaterMarkView;
import com.tool.common.ui.widget.CommonTitleView;

public final class MineFragmentClockInStep2Binding implements ViewBinding {
  /**
   * Private and read only through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clButtonGroup;

  @NonNull
  public final ConstraintLayout clWaterPicContent;

  @NonNull
  public final ClockInWaterMarkView clockInWaterMarkView;

  @NonNull
  public final CommonTitleView commonTitleView;

  /**
   * SimpleDraweeView is the Fresco image view class, imported from com.facebook.drawee.view.
   */
  @NonNull
  public final SimpleDraweeView sdvPic;

  @NonNull
  public final TextView tvRetryPhoto;

  @NonNull
  public final TextView tvSubmit;

  private MineFragmentClockInStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clButtonGroup, @NonNull ConstraintLayout clWaterPicContent,
      @NonNull ClockInWaterMarkView clockInWaterMarkView, @NonNull CommonTitleView commonTitleView,
      @NonNull SimpleDraweeView sdvPic, @NonNull TextView tvRetryPhoto, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.clButtonGroup = clButtonGroup;
    this.clWaterPicContent = clWaterPicContent;
    this.clockInWaterMarkView = clockInWaterMarkView;
    this.commonTitleView = commonTitleView;
    this.sdvPic = sdvPic;
    this.tvRetryPhoto = tvRetryPhoto;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentClockInStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no container layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentClockInStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching. Attachment happens only through the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_fragment_clock_in_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentClockInStep2Binding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error with the last looked-up id.
    int id;
    // The seven lookups run top to bottom, and the first null one decides the error. Example: with
    // sdv_pic and tv_submit both missing, bind stops at sdv_pic, never looks for tv_retry_photo or
    // tv_submit, and reports sdv_pic.
    missingId: {
      id = R.id.cl_button_group;
      ConstraintLayout clButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (clButtonGroup == null) {
        break missingId;
      }

      id = R.id.cl_water_pic_content;
      ConstraintLayout clWaterPicContent = ViewBindings.findChildViewById(rootView, id);
      if (clWaterPicContent == null) {
        break missingId;
      }

      id = R.id.clockInWaterMarkView;
      // Assigning to the ClockInWaterMarkView type casts the found view. A view with this id but
      // of another class throws ClassCastException instead of the missing-view error.
      ClockInWaterMarkView clockInWaterMarkView = ViewBindings.findChildViewById(rootView, id);
      if (clockInWaterMarkView == null) {
        break missingId;
      }

      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.sdv_pic;
      SimpleDraweeView sdvPic = ViewBindings.findChildViewById(rootView, id);
      if (sdvPic == null) {
        break missingId;
      }

      id = R.id.tv_retry_photo;
      TextView tvRetryPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryPhoto == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new MineFragmentClockInStep2Binding((ConstraintLayout) rootView, clButtonGroup,
          clWaterPicContent, clockInWaterMarkView, commonTitleView, sdvPic, tvRetryPhoto, tvSubmit);
    }
    // getResourceName yields the package-qualified name, for example one ending in id/tv_submit.
    // This identifies the missing view more readably than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
