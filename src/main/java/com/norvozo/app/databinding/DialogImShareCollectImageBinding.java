/*
 * Builds a binding for the dialog_im_share_collect_image layout. inflate builds the view tree, and
 * bind collects nine descendants by ID into public final fields next to the root; these include a
 * RoundCornerImageView and a SimpleDraweeView. bind returns only when all nine lookups succeed;
 * otherwise it throws a NullPointerException naming the first missing ID.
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
import com.tencent.qcloud.tuicore.component.RoundCornerImageView;

public final class DialogImShareCollectImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Bound with its concrete RoundCornerImageView type; if the view with this ID were another
   * class, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final RoundCornerImageView ivImage;

  @NonNull
  public final SimpleDraweeView sdvHead;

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
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DialogImShareCollectImageBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clTop,
      @NonNull RoundCornerImageView ivImage, @NonNull SimpleDraweeView sdvHead,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvSend,
      @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootLayout = rootLayout;
    this.clContent = clContent;
    this.clTop = clTop;
    this.ivImage = ivImage;
    this.sdvHead = sdvHead;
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
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static DialogImShareCollectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImShareCollectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent is, so the inflater returns the layout's
    // root, which bind needs. When requested, the root is attached by addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_im_share_collect_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImShareCollectImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // A break from any check leaves this block without reaching the return, so only the exception
    // code after it runs.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      // Example: if cl_content and cl_top are found but ivImage is not, id equals the ivImage ID
      // at the break, and the remaining six lookups are skipped.
      id = R.id.ivImage;
      RoundCornerImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.sdv_head;
      SimpleDraweeView sdvHead = ViewBindings.findChildViewById(rootView, id);
      if (sdvHead == null) {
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

      // The cast of rootView assumes the layout's top view is a ConstraintLayout.
      return new DialogImShareCollectImageBinding((ConstraintLayout) rootView, clContent, clTop,
          ivImage, sdvHead, tvLeft, tvRight, tvSend, viewLine1, viewLine2);
    }
    // Reports the first ID not found, in lookup order. For example, a missing view_line_2 gives a
    // message ending "com.norvozo.app:id/view_line_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
