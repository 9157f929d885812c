/*
 * Binds the views of the R.layout.im_phrases_item layout to typed fields. inflate creates the view
 * tree and hands it to bind, which looks up each required child by id and builds the holder, or
 * throws if one is absent. The root LinearLayout is held twice, as rootView (returned by getRoot)
 * and as llItem. All fields are final and set once in the private constructor, so a binding stays
 * tied to one inflated tree.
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

public final class ImPhrasesItemBinding implements ViewBinding {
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

  private ImPhrasesItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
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
  public static ImPhrasesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImPhrasesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while inflate
    // still returns the item view itself. The view is added to parent afterwards, and only when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.im_phrases_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImPhrasesItemBinding bind(@NonNull View rootView) {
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

      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tvTitle;
      ExpandableTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ImPhrasesItemBinding((LinearLayout) rootView, ivEdit, ivSort, llItem, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
