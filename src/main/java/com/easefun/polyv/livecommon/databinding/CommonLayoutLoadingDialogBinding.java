/*
 * Wraps the loading-dialog layout in typed view references, so callers reach the progress bar and
 * tip text without repeated lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind resolves each child by id and either returns a binding or throws, naming the first
 * absent id. The root LinearLayout doubles as dialogLoadingView, so both fields hold the same
 * object.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;

public final class CommonLayoutLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogLoadingView;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView tipTextView;

  private CommonLayoutLoadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLoadingView, @NonNull ProgressBar progressBar1,
      @NonNull TextView tipTextView) {
    this.rootView = rootView;
    this.dialogLoadingView = dialogLoadingView;
    this.progressBar1 = progressBar1;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is done separately, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_layout_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutLoadingDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout dialogLoadingView = (LinearLayout) rootView;

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      return new CommonLayoutLoadingDialogBinding((LinearLayout) rootView, dialogLoadingView,
          progressBar1, tipTextView);
    }
    // Reached only through a break, with id left at the first failed lookup: if progressBar1 is
    // found but tipTextView is not, the message names the tipTextView resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
