/*
 * Binds the R.layout.im_zxp_phrases_item layout to typed fields: two ImageViews, an
 * ExpandableTextView and the root LinearLayout. inflate creates the view tree and passes it to
 * bind, which resolves children by id in a fixed order and throws on the first gap. llItem and
 * rootView refer to the same root view, so either one reaches the whole row.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.norvozo.ui_base_module.view.expandview.ExpandableTextView;

public final class ImZxpPhrasesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ExpandableTextView tvTitle;

  private ImZxpPhrasesItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull ImageView ivSort, @NonNull LinearLayout llItem, @NonNull ExpandableTextView tvTitle) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivSort = ivSort;
    this.llItem = llItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImZxpPhrasesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImZxpPhrasesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params yet
    // returns the row itself. addView then attaches it only when attachToParent is set.
    View root = inflater.inflate(R.layout.im_zxp_phrases_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImZxpPhrasesItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      // llItem is the root itself rather than a lookup, so it needs no null check and can never be
      // named in the error. The cast requires the layout root to be a LinearLayout.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tvTitle;
      ExpandableTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ImZxpPhrasesItemBinding((LinearLayout) rootView, ivEdit, ivSort, llItem, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
