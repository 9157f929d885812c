/*
 * Gives typed access to the views of the activity_interview_room layout, which has twenty-four
 * named children plus its root. Either inflate method builds the tree and forwards the root to
 * bind. bind searches the children one id at a time, in the order the constructor takes them. It
 * returns a binding holding every view as a public final field, or throws a NullPointerException
 * naming the first id it could not find. Nothing in the binding changes after construction, so any
 * state the activity keeps lives in the views themselves.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.norvozo.app.base.font.IconFontView;

public final class ActivityInterviewRoomBinding implements ViewBinding {
  /**
   * Returned by getRoot; the rootView field refers to this same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout appraiseContainer;

  @NonNull
  public final View bottomHolder;

  @NonNull
  public final FrameLayout cameraContainer;

  @NonNull
  public final FrameLayout chatContainer;

  @NonNull
  public final TextView chatDot;

  @NonNull
  public final LinearLayout countContainer;

  @NonNull
  public final ImageView ivMicroBg;

  @NonNull
  public final ImageView ivMicroProgress;

  @NonNull
  public final FrameLayout memberManageContainer;

  @NonNull
  public final FrameLayout microContainer;

  @NonNull
  public final FrameLayout moreContainer;

  @NonNull
  public final TextView moreDot;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootLayout, taken from the view handed to bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout screenShareContainer;

  @NonNull
  public final View titleBg;

  @NonNull
  public final IconFontView tvCameraSwitch;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScreenShare;

  @NonNull
  public final TextView tvTopRight;

  @NonNull
  public final TextView tvVoiceTip;

  @NonNull
  public final IconFontView tvVolume;

  /**
   * The field keeps pointing at the stub itself. Once the stub is inflated it leaves the
   * hierarchy, so the inflated content has to be reached through the view that its inflate call
   * returns.
   */
  @NonNull
  public final ViewStub viewDetailStub;

  @NonNull
  public final View wholeBg;

  private ActivityInterviewRoomBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout appraiseContainer, @NonNull View bottomHolder,
      @NonNull FrameLayout cameraContainer, @NonNull FrameLayout chatContainer,
      @NonNull TextView chatDot, @NonNull LinearLayout countContainer,
      @NonNull ImageView ivMicroBg, @NonNull ImageView ivMicroProgress,
      @NonNull FrameLayout memberManageContainer, @NonNull FrameLayout microContainer,
      @NonNull FrameLayout moreContainer, @NonNull TextView moreDot,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootView,
      @NonNull FrameLayout screenShareContainer, @NonNull View titleBg,
      @NonNull IconFontView tvCameraSwitch, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvScreenShare, @NonNull TextView tvTopRight, @NonNull TextView tvVoiceTip,
      @NonNull IconFontView tvVolume, @NonNull ViewStub viewDetailStub, @NonNull View wholeBg) {
    this.rootLayout = rootLayout;
    this.appraiseContainer = appraiseContainer;
    this.bottomHolder = bottomHolder;
    this.cameraContainer = cameraContainer;
    this.chatContainer = chatContainer;
    this.chatDot = chatDot;
    this.countContainer = countContainer;
    this.ivMicroBg = ivMicroBg;
    this.ivMicroProgress = ivMicroProgress;
    this.memberManageContainer = memberManageContainer;
    this.microContainer = microContainer;
    this.moreContainer = moreContainer;
    this.moreDot = moreDot;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.screenShareContainer = screenShareContainer;
    this.titleBg = titleBg;
    this.tvCameraSwitch = tvCameraSwitch;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvScreenShare = tvScreenShare;
    this.tvTopRight = tvTopRight;
    this.tvVoiceTip = tvVoiceTip;
    this.tvVolume = tvVolume;
    this.viewDetailStub = viewDetailStub;
    this.wholeBg = wholeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityInterviewRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params by the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterviewRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attaching is left to addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_interview_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterviewRoomBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Every lookup first stores its id, then breaks out of this labeled block on null, skipping
    // the return. The code after the block then reports whatever id was stored last. For example,
    // if moreContainer is missing, the ten lookups before it succeed, id equals
    // R.id.moreContainer, and the thirteen lookups after it are never made.
    missingId: {
      id = R.id.appraiseContainer;
      FrameLayout appraiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (appraiseContainer == null) {
        break missingId;
      }

      id = R.id.bottomHolder;
      View bottomHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomHolder == null) {
        break missingId;
      }

      id = R.id.cameraContainer;
      FrameLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.chatContainer;
      FrameLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      // The resource id is chat_dot, while the field is chatDot; renaming the id in the layout
      // means changing this lookup too.
      id = R.id.chat_dot;
      TextView chatDot = ViewBindings.findChildViewById(rootView, id);
      if (chatDot == null) {
        break missingId;
      }

      id = R.id.countContainer;
      LinearLayout countContainer = ViewBindings.findChildViewById(rootView, id);
      if (countContainer == null) {
        break missingId;
      }

      id = R.id.ivMicroBg;
      ImageView ivMicroBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMicroBg == null) {
        break missingId;
      }

      id = R.id.ivMicroProgress;
      ImageView ivMicroProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivMicroProgress == null) {
        break missingId;
      }

      id = R.id.memberManageContainer;
      FrameLayout memberManageContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberManageContainer == null) {
        break missingId;
      }

      id = R.id.microContainer;
      FrameLayout microContainer = ViewBindings.findChildViewById(rootView, id);
      if (microContainer == null) {
        break missingId;
      }

      id = R.id.moreContainer;
      FrameLayout moreContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      // Looked up by the id more_dot but held in moreDot, the same naming split as chatDot.
      id = R.id.more_dot;
      TextView moreDot = ViewBindings.findChildViewById(rootView, id);
      if (moreDot == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root of any other class throws ClassCastException
      // here, before the eleven lookups that follow.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.screenShareContainer;
      FrameLayout screenShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (screenShareContainer == null) {
        break missingId;
      }

      id = R.id.titleBg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.tvCameraSwitch;
      // The lookup casts to the declared type, so a view of another class under this id throws
      // ClassCastException here instead of the missing-view error.
      IconFontView tvCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraSwitch == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvScreenShare;
      TextView tvScreenShare = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenShare == null) {
        break missingId;
      }

      id = R.id.tvTopRight;
      TextView tvTopRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRight == null) {
        break missingId;
      }

      id = R.id.tvVoiceTip;
      TextView tvVoiceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTip == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      IconFontView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // The stub must still be in the tree when bind runs; its id is view_detail_stub, while the
      // field is viewDetailStub.
      id = R.id.view_detail_stub;
      ViewStub viewDetailStub = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailStub == null) {
        break missingId;
      }

      id = R.id.wholeBg;
      View wholeBg = ViewBindings.findChildViewById(rootView, id);
      if (wholeBg == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; the root fills both rootLayout and
      // rootView.
      return new ActivityInterviewRoomBinding((ConstraintLayout) rootView, appraiseContainer,
          bottomHolder, cameraContainer, chatContainer, chatDot, countContainer, ivMicroBg,
          ivMicroProgress, memberManageContainer, microContainer, moreContainer, moreDot,
          recyclerView, rootView1, screenShareContainer, titleBg, tvCameraSwitch, tvCount, tvName,
          tvScreenShare, tvTopRight, tvVoiceTip, tvVolume, viewDetailStub, wholeBg);
    }
    // Converts the stored numeric id into its resource name, so the message names the first view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
