/*
 * Gives typed access to the seventeen child views of the dialog_company_acquire_image layout, plus
 * its LinearLayout root. inflate builds the tree and passes its root to bind. bind looks up every
 * id in a fixed order and creates the instance only when all are found, so a caller never sees a
 * partly bound object. The views fall into four numbered avatar slots, a list container, and four
 * text views. A missing id stops binding with a NullPointerException naming that id. A root of the
 * wrong type fails the cast.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

public final class DialogCompanyAcquireImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a Fresco SimpleDraweeView; slots 2 to 4 follow the same pattern of image view,
   * background View and RelativeLayout, sharing the number in their names.
   */
  @NonNull
  public final SimpleDraweeView ivAvatar1;

  /**
   * The background fields are typed as plain View, so only View members are reachable without a
   * cast.
   */
  @NonNull
  public final View ivAvatar1Bg;

  @NonNull
  public final SimpleDraweeView ivAvatar2;

  @NonNull
  public final View ivAvatar2Bg;

  @NonNull
  public final SimpleDraweeView ivAvatar3;

  @NonNull
  public final View ivAvatar3Bg;

  @NonNull
  public final SimpleDraweeView ivAvatar4;

  @NonNull
  public final View ivAvatar4Bg;

  /**
   * Each numbered RelativeLayout is found by id anywhere below the root, regardless of which
   * parent holds it in the layout.
   */
  @NonNull
  public final RelativeLayout llAvatar1;

  @NonNull
  public final RelativeLayout llAvatar2;

  @NonNull
  public final RelativeLayout llAvatar3;

  @NonNull
  public final RelativeLayout llAvatar4;

  /**
   * The list container is bound separately from the four slot layouts; bind checks it only after
   * all twelve slot views have been found.
   */
  @NonNull
  public final LinearLayout llAvatarList;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItemCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private and only stores its eighteen arguments; bind is the sole caller,
   * after every lookup has returned a non-null view.
   */
  private DialogCompanyAcquireImageBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivAvatar1, @NonNull View ivAvatar1Bg,
      @NonNull SimpleDraweeView ivAvatar2, @NonNull View ivAvatar2Bg,
      @NonNull SimpleDraweeView ivAvatar3, @NonNull View ivAvatar3Bg,
      @NonNull SimpleDraweeView ivAvatar4, @NonNull View ivAvatar4Bg,
      @NonNull RelativeLayout llAvatar1, @NonNull RelativeLayout llAvatar2,
      @NonNull RelativeLayout llAvatar3, @NonNull RelativeLayout llAvatar4,
      @NonNull LinearLayout llAvatarList, @NonNull TextView tvItem1, @NonNull TextView tvItem2,
      @NonNull TextView tvItemCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar1Bg = ivAvatar1Bg;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar2Bg = ivAvatar2Bg;
    this.ivAvatar3 = ivAvatar3;
    this.ivAvatar3Bg = ivAvatar3Bg;
    this.ivAvatar4 = ivAvatar4;
    this.ivAvatar4Bg = ivAvatar4Bg;
    this.llAvatar1 = llAvatar1;
    this.llAvatar2 = llAvatar2;
    this.llAvatar3 = llAvatar3;
    this.llAvatar4 = llAvatar4;
    this.llAvatarList = llAvatarList;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItemCancel = tvItemCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompanyAcquireImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompanyAcquireImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; inflating with attach false returns this layout's
    // root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.dialog_company_acquire_image, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompanyAcquireImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed, and id is updated before each one. For example, if
    // ivAvatar3Bg is missing, five lookups succeed and the sixth breaks with id equal to
    // R.id.ivAvatar3Bg; the remaining eleven are skipped. Only the first missing view is reported,
    // even if several are absent.
    missingId: {
      id = R.id.ivAvatar1;
      // findChildViewById returns null when no view below the root has this id; each call searches
      // the tree again from the root.
      SimpleDraweeView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar1Bg;
      View ivAvatar1Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1Bg == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      SimpleDraweeView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2Bg;
      View ivAvatar2Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2Bg == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      SimpleDraweeView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3Bg;
      View ivAvatar3Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3Bg == null) {
        break missingId;
      }

      id = R.id.ivAvatar4;
      SimpleDraweeView ivAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar4 == null) {
        break missingId;
      }

      id = R.id.ivAvatar4Bg;
      View ivAvatar4Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar4Bg == null) {
        break missingId;
      }

      id = R.id.llAvatar1;
      RelativeLayout llAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar1 == null) {
        break missingId;
      }

      id = R.id.llAvatar2;
      RelativeLayout llAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar2 == null) {
        break missingId;
      }

      id = R.id.llAvatar3;
      RelativeLayout llAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar3 == null) {
        break missingId;
      }

      id = R.id.llAvatar4;
      RelativeLayout llAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar4 == null) {
        break missingId;
      }

      id = R.id.llAvatarList;
      LinearLayout llAvatarList = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarList == null) {
        break missingId;
      }

      id = R.id.tvItem1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tvItem2;
      TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tvItemCancel;
      TextView tvItemCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only after all seventeen views were found. A root that is not a
      // LinearLayout throws ClassCastException before any instance exists.
      return new DialogCompanyAcquireImageBinding((LinearLayout) rootView, ivAvatar1, ivAvatar1Bg,
          ivAvatar2, ivAvatar2Bg, ivAvatar3, ivAvatar3Bg, ivAvatar4, ivAvatar4Bg, llAvatar1,
          llAvatar2, llAvatar3, llAvatar4, llAvatarList, tvItem1, tvItem2, tvItemCancel, tvTitle);
    }
    // getResourceName converts the failing numeric id into a readable package:type/name string for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
