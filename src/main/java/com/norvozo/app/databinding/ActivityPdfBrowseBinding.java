/*
 * Binds the activity_pdf_browse layout, whose root is a LinearLayout, to four typed child views,
 * including a PDFView from the barteksc pdfviewer library. inflate creates and optionally attaches
 * the layout, then bind looks up each child by id. bind either builds the binding or throws a
 * NullPointerException naming the first missing id.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.norvozo.app.R;

public final class ActivityPdfBrowseBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns a LinearLayout, and bind's cast requires the layout
   * root to be one.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView tvTitle;

  private ActivityPdfBrowseBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivMore, @NonNull PDFView pdfView, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.pdfView = pdfView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPdfBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root for bind; attaching is done by addView
    // below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_pdf_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBrowseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // A view with this id that is not a PDFView fails with ClassCastException at this assignment
      // rather than being treated as missing.
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs after all four lookups, so a missing child is reported first, and a root
      // that is not a LinearLayout then throws ClassCastException.
      return new ActivityPdfBrowseBinding((LinearLayout) rootView, ivBack, ivMore, pdfView,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
