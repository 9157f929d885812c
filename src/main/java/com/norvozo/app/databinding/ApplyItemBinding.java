/*
 * Holds typed references to the views of the apply_item layout so callers need no repeated
 * lookups. Either inflate overload builds the layout and hands its root to bind. bind finds each
 * of the fifteen child views by ID and builds the binding only when all of them are present;
 * otherwise it throws a NullPointerException naming the first absent ID. getRoot returns the
 * RelativeLayout root, and every public field is final, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

public final class ApplyItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and exposed only through getRoot, which narrows
   * the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final ImageView ivJobIcon;

  @NonNull
  public final ImageView ivViewed;

  @NonNull
  public final ConstraintLayout llLine1;

  @NonNull
  public final LinearLayout llLine2;

  @NonNull
  public final LinearLayout llLine3;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvApplyEducationInfo;

  @NonNull
  public final TextView tvApplyJobName;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvApplyWorkInfo;

  @NonNull
  public final TextView tvCombinationText;

  @NonNull
  public final TextView tvToIM;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ApplyItemBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView ivHead,
      @NonNull ImageView ivJobIcon, @NonNull ImageView ivViewed, @NonNull ConstraintLayout llLine1,
      @NonNull LinearLayout llLine2, @NonNull LinearLayout llLine3, @NonNull RecyclerView rvComment,
      @NonNull RecyclerView rvTag, @NonNull TextView tvApplyEducationInfo,
      @NonNull TextView tvApplyJobName, @NonNull TextView tvApplyTime,
      @NonNull TextView tvApplyWorkInfo, @NonNull TextView tvCombinationText,
      @NonNull TextView tvToIM, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivJobIcon = ivJobIcon;
    this.ivViewed = ivViewed;
    this.llLine1 = llLine1;
    this.llLine2 = llLine2;
    this.llLine3 = llLine3;
    this.rvComment = rvComment;
    this.rvTag = rvTag;
    this.tvApplyEducationInfo = tvApplyEducationInfo;
    this.tvApplyJobName = tvApplyJobName;
    this.tvApplyTime = tvApplyTime;
    this.tvApplyWorkInfo = tvApplyWorkInfo;
    this.tvCombinationText = tvCombinationText;
    this.tvToIM = tvToIM;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to apply to, and the root is
    // left detached; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its LayoutParams apply to the root. Attaching is done below
    // instead, because inflate with attach set to true would return the parent rather than the
    // inflated root that bind needs.
    View root = inflater.inflate(R.layout.apply_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID of the first one not found.
    int id;
    // Each lookup breaks out of this labeled block on null, so the constructor runs only when all
    // fifteen views exist. The check order decides which ID is reported when several are absent:
    // if ivHead and ivJobIcon are found but ivViewed is not, id is R.id.ivViewed at the break, and
    // the message names ivViewed rather than any later view.
    missingId: {
      id = R.id.ivHead;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivJobIcon;
      ImageView ivJobIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivJobIcon == null) {
        break missingId;
      }

      id = R.id.ivViewed;
      ImageView ivViewed = ViewBindings.findChildViewById(rootView, id);
      if (ivViewed == null) {
        break missingId;
      }

      id = R.id.llLine1;
      ConstraintLayout llLine1 = ViewBindings.findChildViewById(rootView, id);
      if (llLine1 == null) {
        break missingId;
      }

      id = R.id.llLine2;
      LinearLayout llLine2 = ViewBindings.findChildViewById(rootView, id);
      if (llLine2 == null) {
        break missingId;
      }

      id = R.id.llLine3;
      LinearLayout llLine3 = ViewBindings.findChildViewById(rootView, id);
      if (llLine3 == null) {
        break missingId;
      }

      id = R.id.rvComment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rvTag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tvApplyEducationInfo;
      TextView tvApplyEducationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyEducationInfo == null) {
        break missingId;
      }

      id = R.id.tvApplyJobName;
      TextView tvApplyJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyJobName == null) {
        break missingId;
      }

      id = R.id.tvApplyTime;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tvApplyWorkInfo;
      TextView tvApplyWorkInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyWorkInfo == null) {
        break missingId;
      }

      id = R.id.tvCombinationText;
      TextView tvCombinationText = ViewBindings.findChildViewById(rootView, id);
      if (tvCombinationText == null) {
        break missingId;
      }

      id = R.id.tvToIM;
      TextView tvToIM = ViewBindings.findChildViewById(rootView, id);
      if (tvToIM == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, for instance
      // when bind is handed a view from another layout.
      return new ApplyItemBinding((RelativeLayout) rootView, ivHead, ivJobIcon, ivViewed, llLine1,
          llLine2, llLine3, rvComment, rvTag, tvApplyEducationInfo, tvApplyJobName, tvApplyTime,
          tvApplyWorkInfo, tvCombinationText, tvToIM, tvUserName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, such as one ending in
    // id/ivViewed, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
