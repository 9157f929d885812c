/*
 * Binds the views of the im_activity_share_personal layout, whose root is a LinearLayout, to typed
 * fields. Both inflate overloads end in bind, which looks up seventeen child views by id in a
 * fixed order and passes them with the root to the private constructor. An instance exists only
 * when every lookup succeeded, which is why each public field is non-null. The first missing id
 * ends binding with a NullPointerException naming that resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

public final class ImActivitySharePersonalBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once by the constructor from a lookup that bind has
   * already checked for null, so callers need no null checks.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGPLogo1;

  @NonNull
  public final SimpleDraweeView ivLogo;

  @NonNull
  public final SimpleDraweeView ivLogo1;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivQrCode1;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvId1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance; the views are stored without further
   * checks, so argument order must match the field list.
   */
  private ImActivitySharePersonalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivGPLogo1, @NonNull SimpleDraweeView ivLogo,
      @NonNull SimpleDraweeView ivLogo1, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivQrCode1, @NonNull LinearLayout llCopy, @NonNull LinearLayout llDown,
      @NonNull LinearLayout llHead, @NonNull LinearLayout llImg, @NonNull LinearLayout llOperate,
      @NonNull TextView tvConfirm, @NonNull TextView tvId, @NonNull TextView tvId1,
      @NonNull TextView tvName, @NonNull TextView tvName1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivGPLogo1 = ivGPLogo1;
    this.ivLogo = ivLogo;
    this.ivLogo1 = ivLogo1;
    this.ivQrCode = ivQrCode;
    this.ivQrCode1 = ivQrCode1;
    this.llCopy = llCopy;
    this.llDown = llDown;
    this.llHead = llHead;
    this.llImg = llImg;
    this.llOperate = llOperate;
    this.tvConfirm = tvConfirm;
    this.tvId = tvId;
    this.tvId1 = tvId1;
    this.tvName = tvName;
    this.tvName1 = tvName1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static ImActivitySharePersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static ImActivitySharePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching below means the view is added only on request; the inflated
    // root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.im_activity_share_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws rather than returning null, so a layout edit that removes or renames one of these ids
   * fails at the first bind.
   */
  @NonNull
  public static ImActivitySharePersonalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it holds the id that failed; a
      // lookup added without this assignment would report the previous name. With ivBack,
      // ivGPLogo1 and ivLogo present but ivLogo1 absent, the message ends in id/ivLogo1 even if
      // later views are also missing.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivGPLogo1;
      ImageView ivGPLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGPLogo1 == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      SimpleDraweeView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivLogo1;
      SimpleDraweeView ivLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo1 == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivQrCode1;
      ImageView ivQrCode1 = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode1 == null) {
        break missingId;
      }

      id = R.id.llCopy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.llDown;
      LinearLayout llDown = ViewBindings.findChildViewById(rootView, id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.llHead;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.llImg;
      LinearLayout llImg = ViewBindings.findChildViewById(rootView, id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.llOperate;
      LinearLayout llOperate = ViewBindings.findChildViewById(rootView, id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvId1;
      TextView tvId1 = ViewBindings.findChildViewById(rootView, id);
      if (tvId1 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvName1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ImActivitySharePersonalBinding((LinearLayout) rootView, ivBack, ivGPLogo1, ivLogo,
          ivLogo1, ivQrCode, ivQrCode1, llCopy, llDown, llHead, llImg, llOperate, tvConfirm, tvId,
          tvId1, tvName, tvName1, tvTitle);
    }
    // The name has the package:type/entry form, for example "com.norvozo.app:id/ivBack".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
