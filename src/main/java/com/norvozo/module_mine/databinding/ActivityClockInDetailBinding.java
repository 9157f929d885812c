/*
 * Holds typed references to seven views of the activity_clock_in_detail layout, found by ID
 * beneath a ConstraintLayout root. Both inflate overloads end in bind, which looks each view up
 * once and builds the object only when all are present, so no field is ever null. The references
 * are set once in the constructor and never reassigned.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_mine.R;

/**
 * Binding for activity_clock_in_detail.
 */
public final class ActivityClockInDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNopass;

  @NonNull
  public final TextView btnPass;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTopText;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityClockInDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNopass, @NonNull TextView btnPass, @NonNull ImageView ivBack,
      @NonNull ImageView ivDel, @NonNull LinearLayout llAction, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTopText) {
    this.rootView = rootView;
    this.btnNopass = btnNopass;
    this.btnPass = btnPass;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
    this.llAction = llAction;
    this.recyclerView = recyclerView;
    this.tvTopText = tvTopText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockInDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent, if given, supply only layout parameters,
    // while attaching stays under the flag's control through the addView below; a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_clock_in_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockInDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the search, so a break leaves id holding the first
    // absent view: if iv_back is absent, btn_nopass and btn_pass are found, id becomes
    // R.id.iv_back, the rest are skipped and the error names iv_back.
    missingId: {
      id = R.id.btn_nopass;
      TextView btnNopass = ViewBindings.findChildViewById(rootView, id);
      if (btnNopass == null) {
        break missingId;
      }

      id = R.id.btn_pass;
      TextView btnPass = ViewBindings.findChildViewById(rootView, id);
      if (btnPass == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_top_text;
      TextView tvTopText = ViewBindings.findChildViewById(rootView, id);
      if (tvTopText == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout, even when all seven
      // IDs were found.
      return new ActivityClockInDetailBinding((ConstraintLayout) rootView, btnNopass, btnPass,
          ivBack, ivDel, llAction, recyclerView, tvTopText);
    }
    // getResourceName gives the ID's package:id/name form for the message; the failure surfaces as
    // a NullPointerException, never as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
