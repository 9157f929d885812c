/*
 * Builds a binding for the dialog_im_share_collect_express_letter layout. The inflate overloads
 * produce the view tree and hand its root to bind. bind resolves nine descendants by ID (two
 * ConstraintLayouts, a SimpleDraweeView, four TextViews and two plain Views) and stores them with
 * the root. A binding is created only if all nine lookups succeed; otherwise bind throws a
 * NullPointerException for the first ID not found.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

public final class DialogImShareCollectExpressLetterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final SimpleDraweeView sdvHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Stores views that bind has already checked for null; it is private, so no binding can be built
   * with a missing view.
   */
  private DialogImShareCollectExpressLetterBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clTop,
      @NonNull SimpleDraweeView sdvHead, @NonNull TextView tvContent, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull TextView tvSend, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootLayout = rootLayout;
    this.clContent = clContent;
    this.clTop = clTop;
    this.sdvHead = sdvHead;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvSend = tvSend;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attachment; the caller decides where the root goes.
   */
  @NonNull
  public static DialogImShareCollectExpressLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImShareCollectExpressLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params for the root. attachToRoot stays false, so root is the
    // layout's top view and not the parent.
    View root = inflater.inflate(R.layout.dialog_im_share_collect_express_letter, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImShareCollectExpressLetterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    missingId: {
      // Several IDs here use their layout spelling (cl_content, cl_top, sdv_head, tv_send,
      // view_line_1, view_line_2), which differs from the camelCase field they fill.
      id = R.id.cl_content;
      // findChildViewById returns a descendant of rootView with this ID, or null when none exists.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.sdv_head;
      SimpleDraweeView sdvHead = ViewBindings.findChildViewById(rootView, id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast assumes a
      // ConstraintLayout at the top of the layout.
      return new DialogImShareCollectExpressLetterBinding((ConstraintLayout) rootView, clContent,
          clTop, sdvHead, tvContent, tvLeft, tvRight, tvSend, viewLine1, viewLine2);
    }
    // Reports the XML resource name, not the field name. For example, a missing clContent shows
    // "com.norvozo.app:id/cl_content".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound dialog.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
