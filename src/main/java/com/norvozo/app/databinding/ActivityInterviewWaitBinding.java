/*
 * Wraps the inflated interview-wait layout and exposes its views as typed final fields. Both
 * inflate overloads turn the layout resource into a view tree and pass it to bind. bind looks up
 * each required child by id and casts the root to ConstraintLayout. Only after every lookup
 * succeeds does it call the private constructor, so a binding exists only when every listed view
 * was found. Otherwise bind throws before any object is built, and callers may either inflate a
 * fresh tree or bind one that already exists.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class ActivityInterviewWaitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View bottomHolder;

  @NonNull
  public final TextView chatDot;

  @NonNull
  public final FrameLayout checkTip;

  @NonNull
  public final FrameLayout flCamera;

  @NonNull
  public final FrameLayout flChat;

  @NonNull
  public final FrameLayout flCheck;

  @NonNull
  public final FrameLayout flMicro;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final SimpleDraweeView ivLogo;

  @NonNull
  public final ImageView ivTipClose;

  @NonNull
  public final NestedScrollView nestScroll;

  /**
   * Holds the same object as root, because bind passes the root view once as root and again as
   * rootLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HtmlTextView tvContent;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so only bind creates instances, and bind calls it only after every lookup has
   * returned a view, which keeps each public field non-null.
   */
  private ActivityInterviewWaitBinding(@NonNull ConstraintLayout root,
      @NonNull View bottomHolder, @NonNull TextView chatDot, @NonNull FrameLayout checkTip,
      @NonNull FrameLayout flCamera, @NonNull FrameLayout flChat, @NonNull FrameLayout flCheck,
      @NonNull FrameLayout flMicro, @NonNull FrameLayout flTop, @NonNull SimpleDraweeView ivLogo,
      @NonNull ImageView ivTipClose, @NonNull NestedScrollView nestScroll,
      @NonNull ConstraintLayout rootView, @NonNull HtmlTextView tvContent,
      @NonNull TextView tvLeave, @NonNull TextView tvTheme, @NonNull TextView tvTip) {
    this.root = root;
    this.bottomHolder = bottomHolder;
    this.chatDot = chatDot;
    this.checkTip = checkTip;
    this.flCamera = flCamera;
    this.flChat = flChat;
    this.flCheck = flCheck;
    this.flMicro = flMicro;
    this.flTop = flTop;
    this.ivLogo = ivLogo;
    this.ivTipClose = ivTipClose;
    this.nestScroll = nestScroll;
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvLeave = tvLeave;
    this.tvTheme = tvTheme;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityInterviewWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterviewWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the root is added by hand
    // below when asked.
    View root = inflater.inflate(R.layout.activity_interview_wait, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; because adding
    // happens before bind, a missing view throws after the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterviewWaitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks out with id still holding that lookup's id, which
    // skips the return and falls through to the error path. Lookups run in a fixed order and stop
    // at the first miss, so if both chat_dot and tv_tip were absent, only chat_dot is reported.
    missingId: {
      id = R.id.bottomHolder;
      View bottomHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomHolder == null) {
        break missingId;
      }

      id = R.id.chat_dot;
      TextView chatDot = ViewBindings.findChildViewById(rootView, id);
      if (chatDot == null) {
        break missingId;
      }

      id = R.id.checkTip;
      FrameLayout checkTip = ViewBindings.findChildViewById(rootView, id);
      if (checkTip == null) {
        break missingId;
      }

      id = R.id.flCamera;
      FrameLayout flCamera = ViewBindings.findChildViewById(rootView, id);
      if (flCamera == null) {
        break missingId;
      }

      id = R.id.flChat;
      FrameLayout flChat = ViewBindings.findChildViewById(rootView, id);
      if (flChat == null) {
        break missingId;
      }

      id = R.id.flCheck;
      FrameLayout flCheck = ViewBindings.findChildViewById(rootView, id);
      if (flCheck == null) {
        break missingId;
      }

      id = R.id.flMicro;
      FrameLayout flMicro = ViewBindings.findChildViewById(rootView, id);
      if (flMicro == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      SimpleDraweeView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivTipClose;
      ImageView ivTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTipClose == null) {
        break missingId;
      }

      id = R.id.nestScroll;
      NestedScrollView nestScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestScroll == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here even when later views such as tvContent are also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvContent;
      HtmlTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLeave;
      TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityInterviewWaitBinding((ConstraintLayout) rootView, bottomHolder, chatDot,
          checkTip, flCamera, flChat, flCheck, flMicro, flTop, ivLogo, ivTipClose, nestScroll,
          rootLayout, tvContent, tvLeave, tvTheme, tvTip);
    }
    // Turns the last attempted id into its full resource name for the message, so a missing tv_tip
    // yields a message ending in that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
