/*
 * Wraps an inflated R.layout.layout_dynamic_search_title tree and exposes five of its descendant
 * views (a ConstraintLayout, an EditText, two ImageViews and a TextView) as final public fields.
 * Either inflate overload builds the view tree and then hands its root to bind. bind looks up each
 * child by id and fails fast on the first one it cannot find. The object holds no other state, so
 * one instance stays tied to exactly one view tree.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class LayoutDynamicSearchTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clSearchBox;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearchInputIcon;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private LayoutDynamicSearchTitleBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clSearchBox, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull ImageView ivSearchInputIcon,
      @NonNull TextView tvCancel) {
    this.rootLayout = rootLayout;
    this.clSearchBox = clSearchBox;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivSearchInputIcon = ivSearchInputIcon;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutDynamicSearchTitleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The labelled block lets any failed lookup jump straight to the error lines below. Lookups
    // run in field order (cl_search_box, et_search, iv_clear, iv_search_input_icon, tv_cancel), so
    // if both iv_clear and tv_cancel are absent, the exception names iv_clear.
    missingId: {
      id = R.id.cl_search_box;
      ConstraintLayout clSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBox == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_search_input_icon;
      ImageView ivSearchInputIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchInputIcon == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast of rootView runs only after all five lookups pass, so a root of another type
      // raises ClassCastException rather than the missing-view error.
      return new LayoutDynamicSearchTitleBinding((ConstraintLayout) rootView, clSearchBox, etSearch,
          ivClear, ivSearchInputIcon, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutDynamicSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent still supplies the root's layout params, and inflate returns
    // the new root instead of parent, which is what bind needs. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_dynamic_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
