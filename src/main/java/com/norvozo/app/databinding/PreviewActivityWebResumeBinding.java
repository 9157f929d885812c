/*
 * Builds typed references to the views of the preview_activity_web_resume layout, either by
 * inflating that layout or by binding to a root view that was already inflated. Both inflate
 * overloads end in bind. bind looks up each required child under the root and stores all nine in
 * final fields next to the root. The first child it cannot find stops the lookup with a
 * NullPointerException that names that child's resource id. Once it is built, the object only
 * hands out references and keeps no other state.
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

import com.norvozo.app.R;
import com.norvozo.app.base.web.RichEditorWebview;

public final class PreviewActivityWebResumeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind fills it by casting the root view, so a root
   * that is not a LinearLayout fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llHead1;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToIM;

  @NonNull
  public final RichEditorWebview webviewContent;

  private PreviewActivityWebResumeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivMore, @NonNull ImageView ivRight, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llHead1, @NonNull TextView tvLeft, @NonNull TextView tvTitle,
      @NonNull TextView tvToIM, @NonNull RichEditorWebview webviewContent) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivMore = ivMore;
    this.ivRight = ivRight;
    this.llBottom = llBottom;
    this.llHead1 = llHead1;
    this.tvLeft = tvLeft;
    this.tvTitle = tvTitle;
    this.tvToIM = tvToIM;
    this.webviewContent = webviewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewActivityWebResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToParent is false, so the root is created without a parent. The
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewActivityWebResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. A non-null parent only supplies layout params, and any attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.preview_activity_web_resume, parent, false);
    if (attachToParent) {
      // A caller that passes true must also pass a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind gets the inflated root, not parent, so the lookups search only this layout's views.
    return bind(root);
  }

  @NonNull
  public static PreviewActivityWebResumeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Children are checked in the order written, and the first missing one ends the block. If both
    // ivLeft and tvTitle are absent, only ivLeft is reported.
    missingId: {
      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llHead1;
      LinearLayout llHead1 = ViewBindings.findChildViewById(rootView, id);
      if (llHead1 == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToIM;
      TextView tvToIM = ViewBindings.findChildViewById(rootView, id);
      if (tvToIM == null) {
        break missingId;
      }

      id = R.id.webview_content;
      RichEditorWebview webviewContent = ViewBindings.findChildViewById(rootView, id);
      if (webviewContent == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new PreviewActivityWebResumeBinding((LinearLayout) rootView, ivLeft, ivMore, ivRight,
          llBottom, llHead1, tvLeft, tvTitle, tvToIM, webviewContent);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
