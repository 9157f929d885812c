/*
 * Gives typed access to the privacy_select_item_view layout: a ConstraintLayout root with a spacer
 * View, an ImageView and two TextViews. inflate builds the tree and hands it to bind, and bind may
 * also be called on an existing view. bind looks up the four children in a fixed order and builds
 * the binding only when all of them are found. Otherwise it throws a NullPointerException that
 * names the missing id.
 */
package com.norvozo.module_mine.databinding;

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

import com.norvozo.module_mine.R;

public final class PrivacySelectItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View gap;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvScope;

  private PrivacySelectItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull View gap,
      @NonNull ImageView ivArrow, @NonNull TextView tvContent, @NonNull TextView tvScope) {
    this.rootView = rootView;
    this.gap = gap;
    this.ivArrow = ivArrow;
    this.tvContent = tvContent;
    this.tvScope = tvScope;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacySelectItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacySelectItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root; a parent is needed only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.privacy_select_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacySelectItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block to throw below.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. If gap and
      // tv_scope are both absent, only gap is named.
      id = R.id.gap;
      View gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_scope;
      TextView tvScope = ViewBindings.findChildViewById(rootView, id);
      if (tvScope == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new PrivacySelectItemViewBinding((ConstraintLayout) rootView, gap, ivArrow, tvContent,
          tvScope);
    }
    // getResourceName gives the full package:type/entry name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
