/*
 * Binds the dialog_dynamic_active_rule layout, whose ConstraintLayout root holds a plain View, two
 * TextViews and a WebView. inflate builds the tree and delegates to bind, which resolves the four
 * children in order and throws on the first one that is missing.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class DialogDynamicActiveRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View hLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private DialogDynamicActiveRuleBinding(@NonNull ConstraintLayout rootView, @NonNull View hLine,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.hLine = hLine;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDynamicActiveRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicActiveRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that the returned view is the layout root itself. When
    // the caller's flag is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_dynamic_active_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicActiveRuleBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and is reported by its resource name.
    int id;
    // Suppose h_line, tv_cancel and tv_title are found but web_view is not. The first three
    // lookups succeed, id ends as R.id.web_view, and the exception names that entry.
    missingId: {
      id = R.id.h_line;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. The WebView is stored exactly
      // as found, with no settings applied here.
      return new DialogDynamicActiveRuleBinding((ConstraintLayout) rootView, hLine, tvCancel,
          tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
