/*
 * Holds typed references to the views of the upload progress dialog layout: a ConstraintLayout
 * container, a RadiusProgressView and a description TextView. A caller gets an instance in one of
 * two ways. The inflate methods create R.layout.dialog_layout_upload_progress_dialog and then pass
 * its root to bind; bind can also be called directly on a view that is already inflated. bind
 * looks up each required child by id and throws a NullPointerException naming the first one it
 * cannot find, so a returned binding always has every field set.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.norvozo.ui_base_module.view.progress.RadiusProgressView;

/**
 * Each field is assigned once, in the constructor, and points at a view inside the inflated
 * hierarchy.
 */
public final class DialogLayoutUploadProgressDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final RadiusProgressView progressView;

  @NonNull
  public final TextView tvProgressDesc;

  private DialogLayoutUploadProgressDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProgress, @NonNull RadiusProgressView progressView,
      @NonNull TextView tvProgressDesc) {
    this.rootView = rootView;
    this.clProgress = clProgress;
    this.progressView = progressView;
    this.tvProgressDesc = tvProgressDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the outermost ConstraintLayout, the view to hand to a dialog or add to a container.
    return rootView;
  }

  @NonNull
  public static DialogLayoutUploadProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutUploadProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and attached by hand afterwards, so
    // the returned view is the layout root that bind expects, not the parent. When attachToParent
    // is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_layout_upload_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutUploadProgressDialogBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if cl_progress and tv_progress_desc are
      // both absent, the message names cl_progress.
      id = R.id.cl_progress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.progressView;
      RadiusProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_progress_desc;
      TextView tvProgressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDesc == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a ConstraintLayout; any other root
      // type throws a ClassCastException here.
      return new DialogLayoutUploadProgressDialogBinding((ConstraintLayout) rootView, clProgress,
          progressView, tvProgressDesc);
    }
    // getResourceName turns the int id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
