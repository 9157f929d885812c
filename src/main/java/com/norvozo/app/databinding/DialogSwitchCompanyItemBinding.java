/*
 * Maps the views of a company row in the switch-company dialog onto typed final fields. inflate
 * builds the row and passes it to bind, which resolves five required children in a fixed order and
 * throws naming the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class DialogSwitchCompanyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNoAuth;

  private DialogSwitchCompanyItemBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout iconContainer, @NonNull ImageView ivArrow, @NonNull ImageView ivTick,
      @NonNull TextView tvContent, @NonNull TextView tvNoAuth) {
    this.root = root;
    this.iconContainer = iconContainer;
    this.ivArrow = ivArrow;
    this.ivTick = ivTick;
    this.tvContent = tvContent;
    this.tvNoAuth = tvNoAuth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSwitchCompanyItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so on a break the error path below reports
    // exactly the child that was not found.
    missingId: {
      id = R.id.icon_container;
      // findChildViewById is generic, so this assignment fixes the expected class. A view of
      // another class under this id fails with ClassCastException rather than with the
      // missing-view message.
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_tick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_no_auth;
      TextView tvNoAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAuth == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what lets every field be
      // marked NonNull.
      return new DialogSwitchCompanyItemBinding((ConstraintLayout) rootView, iconContainer, ivArrow,
          ivTick, tvContent, tvNoAuth);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message. It
    // throws Resources.NotFoundException instead if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogSwitchCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout parameters against, so the root's
    // layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_switch_company_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
