/*
 * Binds seven child views of its layout to typed fields, among them two SwitchButton toggles and a
 * RecyclerView. Callers either inflate the layout, which calls bind, or bind an existing root.
 * bind looks each view up by id. At the first absent one, it throws with that id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.suke.widget.SwitchButton;

/**
 * Binding for activity_dual_select_apply_personal.
 */
public final class ActivityDualSelectApplyPersonalBinding implements ViewBinding {
  /**
   * Returned by getRoot; set only through bind's cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView privacy1;

  @NonNull
  public final TextView privacy2;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Typed as SwitchButton; bind's assignment fails with ClassCastException if the view with id
   * switch1 is another class.
   */
  @NonNull
  public final SwitchButton switch1;

  @NonNull
  public final SwitchButton switch2;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private: bind is the only caller, and only after all seven views are found.
   */
  private ActivityDualSelectApplyPersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView privacy1, @NonNull TextView privacy2,
      @NonNull RecyclerView recycler, @NonNull SwitchButton switch1, @NonNull SwitchButton switch2,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.privacy1 = privacy1;
    this.privacy2 = privacy2;
    this.recycler = recycler;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDualSelectApplyPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDualSelectApplyPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the step below does that when asked.
    View root = inflater.inflate(R.layout.activity_dual_select_apply_personal, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDualSelectApplyPersonalBinding bind(@NonNull View rootView) {
    // The id most recently looked up; after a break it is the missing one.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Lookups go in alphabetical order of the id names, so the first missing id in that order is
      // the one reported.
      id = R.id.privacy1;
      TextView privacy1 = ViewBindings.findChildViewById(rootView, id);
      if (privacy1 == null) {
        break missingId;
      }

      id = R.id.privacy2;
      TextView privacy2 = ViewBindings.findChildViewById(rootView, id);
      if (privacy2 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.switch1;
      SwitchButton switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch2;
      SwitchButton switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityDualSelectApplyPersonalBinding((ConstraintLayout) rootView, ivBack,
          privacy1, privacy2, recycler, switch1, switch2, tvConfirm);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
