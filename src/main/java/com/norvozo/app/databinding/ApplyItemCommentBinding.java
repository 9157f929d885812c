/*
 * Binds the apply_item_comment layout, whose LinearLayout root doubles as llView and holds one
 * TextView, tvComment. inflate builds the tree and passes its root to bind, which finds tvComment
 * or throws a NullPointerException naming its ID.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class ApplyItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvComment;

  private ApplyItemCommentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llView,
      @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.llView = llView;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.apply_item_comment, parent, false);
    // When attachToParent is true, parent must be non-null. The root is added after inflation so
    // that bind receives the root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root to LinearLayout first, so a root of another type fails with ClassCastException
   * before tvComment is looked up. The root is cast rather than searched for because
   * findChildViewById looks only beneath it. llView and rootView end up as the same object.
   */
  @NonNull
  public static ApplyItemCommentBinding bind(@NonNull View rootView) {
    // The root view itself is llView.
    LinearLayout llView = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      return new ApplyItemCommentBinding((LinearLayout) rootView, llView, tvComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
