/*
 * Binds the company_auth_step3_cell_view layout, whose root is a ConstraintLayout, to five
 * children: a plain View, two ImageViews and two TextViews. The inflate overloads only create the
 * tree and delegate to bind. bind finds each child by id in order and either returns the binding
 * or throws, naming the first absent id.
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

public final class CompanyAuthStep3CellViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class under h_line satisfies the lookup; only a null result
   * fails.
   */
  @NonNull
  public final View hLine;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private CompanyAuthStep3CellViewBinding(@NonNull ConstraintLayout rootView, @NonNull View hLine,
      @NonNull ImageView ivArrow, @NonNull ImageView ivStar, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hLine = hLine;
    this.ivArrow = ivArrow;
    this.ivStar = ivStar;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed to ConstraintLayout, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static CompanyAuthStep3CellViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyAuthStep3CellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. When attachToParent is true the root is
    // added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.company_auth_step3_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyAuthStep3CellViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves id set to the missing view's id and jumps past the return to the
    // throw.
    missingId: {
      id = R.id.h_line;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires that class or a subclass as the root; otherwise a
      // ClassCastException is thrown.
      return new CompanyAuthStep3CellViewBinding((ConstraintLayout) rootView, hLine, ivArrow, ivStar,
          tvContent, tvTitle);
    }
    // For instance, if h_line and iv_arrow resolve but iv_star does not, the message carries
    // iv_star's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
