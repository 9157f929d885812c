/*
 * Binds the ten views of its layout to typed fields; two of them are SimpleDraweeView image views.
 * inflate builds the layout without attaching it, adds it to the parent only on request, then
 * calls bind. bind looks up each child by id in alphabetical order of the id names. It throws a
 * NullPointerException naming the first one it cannot find, so a returned binding always has all
 * ten fields set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

/**
 * Binding for activity_dual_select_apply_company_step2.
 */
public final class ActivityDualSelectApplyCompanyStep2Binding implements ViewBinding {
  /**
   * The root view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class with the add_bg id is accepted.
   */
  @NonNull
  public final View addBg;

  /**
   * Typed as LinearLayout; a view of another class with this id makes the assignment in bind fail
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout fastHandleContainer;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final ImageView iconAdd;

  @NonNull
  public final SimpleDraweeView iconSmall;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFileName;

  /**
   * Only bind calls this, once all ten lookups have succeeded.
   */
  private ActivityDualSelectApplyCompanyStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View addBg, @NonNull LinearLayout fastHandleContainer,
      @NonNull SimpleDraweeView icon, @NonNull ImageView iconAdd,
      @NonNull SimpleDraweeView iconSmall, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull TextView tvApply, @NonNull TextView tvBack, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.addBg = addBg;
    this.fastHandleContainer = fastHandleContainer;
    this.icon = icon;
    this.iconAdd = iconAdd;
    this.iconSmall = iconSmall;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.tvApply = tvApply;
    this.tvBack = tvBack;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDualSelectApplyCompanyStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDualSelectApplyCompanyStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it; false keeps it from
    // being attached here.
    View root = inflater.inflate(R.layout.activity_dual_select_apply_company_step2, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDualSelectApplyCompanyStep2Binding bind(@NonNull View rootView) {
    // Set before each lookup, so the exception below reports the view being sought when the block
    // was left.
    int id;
    missingId: {
      id = R.id.add_bg;
      // Searches only the descendants of rootView; an id on rootView itself would not be matched.
      View addBg = ViewBindings.findChildViewById(rootView, id);
      if (addBg == null) {
        break missingId;
      }

      id = R.id.fast_handle_container;
      LinearLayout fastHandleContainer = ViewBindings.findChildViewById(rootView, id);
      if (fastHandleContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_add;
      ImageView iconAdd = ViewBindings.findChildViewById(rootView, id);
      if (iconAdd == null) {
        break missingId;
      }

      id = R.id.icon_small;
      SimpleDraweeView iconSmall = ViewBindings.findChildViewById(rootView, id);
      if (iconSmall == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // Every lookup succeeded; the root is cast to ConstraintLayout here.
      return new ActivityDualSelectApplyCompanyStep2Binding((ConstraintLayout) rootView, addBg,
          fastHandleContainer, icon, iconAdd, iconSmall, ivBack, ivDelete, tvApply, tvBack,
          tvFileName);
    }
    // Example: with tv_apply and tv_back both absent, the block is left at tv_apply, and only that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
