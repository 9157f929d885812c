/*
 * Binds the certificate upload screen's layout to typed fields. inflate builds the tree from the
 * layout resource, and bind looks up each of the fifteen child views by id before storing them
 * with the root in one immutable holder. Callers that already hold an inflated tree can call bind
 * directly. A missing view aborts with an exception naming its resource, so every public field is
 * non-null once an instance exists.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

public final class ActivityCertUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dot;

  /**
   * A nested ConstraintLayout found among the root's descendants; it is a separate view from the
   * root container returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout downloadContainer;

  @NonNull
  public final View hLine;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Held as a SimpleDraweeView, so the view with id iv_upload in the layout must be of that class
   * for bind to succeed.
   */
  @NonNull
  public final SimpleDraweeView ivUpload;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeDes;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsDes;

  @NonNull
  public final TextView tvTitle;

  private ActivityCertUploadBinding(@NonNull ConstraintLayout rootView, @NonNull View dot,
      @NonNull ConstraintLayout downloadContainer, @NonNull View hLine, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull SimpleDraweeView ivUpload, @NonNull TextView tvDownload,
      @NonNull TextView tvExample, @NonNull TextView tvNotice, @NonNull TextView tvNoticeDes,
      @NonNull TextView tvSave, @NonNull TextView tvTips, @NonNull TextView tvTipsDes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dot = dot;
    this.downloadContainer = downloadContainer;
    this.hLine = hLine;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivUpload = ivUpload;
    this.tvDownload = tvDownload;
    this.tvExample = tvExample;
    this.tvNotice = tvNotice;
    this.tvNoticeDes = tvNoticeDes;
    this.tvSave = tvSave;
    this.tvTips = tvTips;
    this.tvTipsDes = tvTipsDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated view unattached; the caller places getRoot() into the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the layout's own root rather than parent, while a non-null parent
    // still supplies layout params; the explicit addView below then attaches it, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cert_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertUploadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field order and the first null breaks out with id still set to that view's
    // id; e.g. if both tv_notice and tv_save were absent, only tv_notice would be named.
    missingId: {
      id = R.id.dot;
      // findChildViewById searches below rootView, and the result is cast to the declared type, so
      // a view with the right id but another class throws ClassCastException rather than returning
      // null.
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.download_container;
      ConstraintLayout downloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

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

      id = R.id.iv_upload;
      SimpleDraweeView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_example;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice_des;
      TextView tvNoticeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeDes == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_des;
      TextView tvTipsDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; eight of them are TextViews, so
      // swapping two would still compile but bind each field to the wrong view. The root cast
      // fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityCertUploadBinding((ConstraintLayout) rootView, dot, downloadContainer,
          hLine, ivArrow, ivBack, ivDelete, ivUpload, tvDownload, tvExample, tvNotice, tvNoticeDes,
          tvSave, tvTips, tvTipsDes, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
