/*
 * Gives typed access to the views of the apply_item_2 layout, whose root is a RelativeLayout. The
 * two inflate methods inflate the layout and hand its root to bind, which can also be called on a
 * root inflated elsewhere. bind searches for the sixteen child views by id in a fixed order and
 * creates the binding only when all are present; otherwise it throws a NullPointerException naming
 * the first id not found.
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

/**
 * Instances exist only through bind; each field is final and points into the one tree given to
 * bind.
 */
public final class ApplyItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final ImageView ivJobIcon;

  @NonNull
  public final ImageView ivViewed;

  /**
   * Typed ConstraintLayout, unlike llLine2 and llLine3. The generic lookup's result is cast to
   * this type on assignment, so if the view with this id were any other class, bind would fail
   * with a ClassCastException instead of the NullPointerException used for missing views.
   */
  @NonNull
  public final ConstraintLayout llLine1;

  @NonNull
  public final LinearLayout llLine2;

  @NonNull
  public final LinearLayout llLine3;

  /**
   * rvComment and rvTag are two separate RecyclerViews, each looked up under its own id.
   */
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

  /**
   * Bound to the id tv_stock, the only id in this class written with an underscore, unlike its
   * field name.
   */
  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvToIM;

  @NonNull
  public final TextView tvUserName;

  /**
   * Parameters follow the order of the lookups in bind; no checks happen here, because bind only
   * passes non-null views.
   */
  private ApplyItem2Binding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView ivHead,
      @NonNull ImageView ivJobIcon, @NonNull ImageView ivViewed,
      @NonNull ConstraintLayout llLine1, @NonNull LinearLayout llLine2,
      @NonNull LinearLayout llLine3, @NonNull RecyclerView rvComment, @NonNull RecyclerView rvTag,
      @NonNull TextView tvApplyEducationInfo, @NonNull TextView tvApplyJobName,
      @NonNull TextView tvApplyTime, @NonNull TextView tvApplyWorkInfo,
      @NonNull TextView tvCombinationText, @NonNull TextView tvStock, @NonNull TextView tvToIM,
      @NonNull TextView tvUserName) {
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
    this.tvStock = tvStock;
    this.tvToIM = tvToIM;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a non-null parent only supplies the root's layout params;
    // attaching happens explicitly below.
    View root = inflater.inflate(R.layout.apply_item_2, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyItem2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching; a null result breaks out of this labeled block with
    // id still holding the missing view's id, skipping the return and reaching the throw.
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

      // For example, with tv_stock absent and all earlier views found, id is R.id.tv_stock at the
      // break, and tvToIM and tvUserName are never searched.
      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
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

      return new ApplyItem2Binding((RelativeLayout) rootView, ivHead, ivJobIcon, ivViewed, llLine1,
          llLine2, llLine3, rvComment, rvTag, tvApplyEducationInfo, tvApplyJobName, tvApplyTime,
          tvApplyWorkInfo, tvCombinationText, tvStock, tvToIM, tvUserName);
    }
    // Maps the numeric id to its package:type/entry name so the error shows the view's name, for
    // example ending in id/tv_stock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
