/*
 * Binds the message settings layout to typed final fields: three nested ConstraintLayouts, a
 * CommonTitleView, a SwitchButton, eight TextViews and one plain View. inflate builds the view
 * tree and hands it to bind. bind alone constructs the object, and only after confirming that each
 * of the fourteen required ids is present under the root. Callers read the fields directly and get
 * the root back from getRoot, and nothing in the class changes after construction.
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

import com.norvozo.module_mine.R;
import com.suke.widget.SwitchButton;
import com.tool.common.ui.widget.CommonTitleView;

public final class ActivityMessageSettingBinding implements ViewBinding {
  /**
   * Root of the layout, distinct from the three ConstraintLayout fields below, which are found
   * beneath it by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoDisturbMode;

  @NonNull
  public final ConstraintLayout clNoDisturbTime;

  @NonNull
  public final ConstraintLayout clReceiverMsgPush;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvGoToReceiverMsgOperate;

  @NonNull
  public final TextView tvNoDisturbTime;

  @NonNull
  public final TextView tvNoDisturbTimeTitle;

  @NonNull
  public final TextView tvNoDisturbTip;

  @NonNull
  public final TextView tvNoDisturbTitle;

  @NonNull
  public final TextView tvReceiverMsgOperateTip;

  @NonNull
  public final TextView tvReceiverMsgState;

  @NonNull
  public final TextView tvReceiverMsgTitle;

  /**
   * Declared only as View, so just the base View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine1;

  private ActivityMessageSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoDisturbMode, @NonNull ConstraintLayout clNoDisturbTime,
      @NonNull ConstraintLayout clReceiverMsgPush, @NonNull CommonTitleView commonTitleView,
      @NonNull SwitchButton switchButton, @NonNull TextView tvGoToReceiverMsgOperate,
      @NonNull TextView tvNoDisturbTime, @NonNull TextView tvNoDisturbTimeTitle,
      @NonNull TextView tvNoDisturbTip, @NonNull TextView tvNoDisturbTitle,
      @NonNull TextView tvReceiverMsgOperateTip, @NonNull TextView tvReceiverMsgState,
      @NonNull TextView tvReceiverMsgTitle, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.clNoDisturbMode = clNoDisturbMode;
    this.clNoDisturbTime = clNoDisturbTime;
    this.clReceiverMsgPush = clReceiverMsgPush;
    this.commonTitleView = commonTitleView;
    this.switchButton = switchButton;
    this.tvGoToReceiverMsgOperate = tvGoToReceiverMsgOperate;
    this.tvNoDisturbTime = tvNoDisturbTime;
    this.tvNoDisturbTimeTitle = tvNoDisturbTimeTitle;
    this.tvNoDisturbTip = tvNoDisturbTip;
    this.tvNoDisturbTitle = tvNoDisturbTitle;
    this.tvReceiverMsgOperateTip = tvReceiverMsgOperateTip;
    this.tvReceiverMsgState = tvReceiverMsgState;
    this.tvReceiverMsgTitle = tvReceiverMsgTitle;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller is responsible for placing the returned root
    // into a window or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the inflater create matching layout params for the root, while
    // attaching stays false so the code below decides whether addView happens.
    View root = inflater.inflate(R.layout.activity_message_setting, parent, false);
    // When this is true the parent must be non-null; a null parent with true makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any of the fourteen lookups bail out to one shared error path; id
    // always holds the most recently attempted id, so that path knows which view failed.
    missingId: {
      // Lookups go through ViewBindings.findChildViewById, which searches the children of rootView
      // rather than rootView itself, so the root cannot satisfy any of these ids.
      id = R.id.cl_no_disturb_mode;
      ConstraintLayout clNoDisturbMode = ViewBindings.findChildViewById(rootView, id);
      if (clNoDisturbMode == null) {
        break missingId;
      }

      id = R.id.cl_no_disturb_time;
      ConstraintLayout clNoDisturbTime = ViewBindings.findChildViewById(rootView, id);
      if (clNoDisturbTime == null) {
        break missingId;
      }

      id = R.id.cl_receiver_msg_push;
      ConstraintLayout clReceiverMsgPush = ViewBindings.findChildViewById(rootView, id);
      if (clReceiverMsgPush == null) {
        break missingId;
      }

      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_go_to_receiver_msg_operate;
      TextView tvGoToReceiverMsgOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToReceiverMsgOperate == null) {
        break missingId;
      }

      id = R.id.tv_no_disturb_time;
      TextView tvNoDisturbTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDisturbTime == null) {
        break missingId;
      }

      id = R.id.tv_no_disturb_time_title;
      TextView tvNoDisturbTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDisturbTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_disturb_tip;
      TextView tvNoDisturbTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDisturbTip == null) {
        break missingId;
      }

      id = R.id.tv_no_disturb_title;
      TextView tvNoDisturbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDisturbTitle == null) {
        break missingId;
      }

      id = R.id.tv_receiver_msg_operate_tip;
      TextView tvReceiverMsgOperateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverMsgOperateTip == null) {
        break missingId;
      }

      id = R.id.tv_receiver_msg_state;
      TextView tvReceiverMsgState = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverMsgState == null) {
        break missingId;
      }

      id = R.id.tv_receiver_msg_title;
      TextView tvReceiverMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverMsgTitle == null) {
        break missingId;
      }

      // The last check; if it passes, every field is known to be non-null, which is what the
      // NonNull annotations on the fields promise.
      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type ends in
      // ClassCastException here, not in the missing-view error.
      return new ActivityMessageSettingBinding((ConstraintLayout) rootView, clNoDisturbMode,
          clNoDisturbTime, clReceiverMsgPush, commonTitleView, switchButton,
          tvGoToReceiverMsgOperate, tvNoDisturbTime, tvNoDisturbTimeTitle, tvNoDisturbTip,
          tvNoDisturbTitle, tvReceiverMsgOperateTip, tvReceiverMsgState, tvReceiverMsgTitle,
          viewLine1);
    }
    // For example, if the switchButton lookup failed, id still holds that id, and the thrown
    // message ends with its full resource name; a later id that is also missing is never reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
