/*
 * Gives typed access to the views of one inflated layout whose root is a ConstraintLayout. Both
 * inflate methods load the layout and pass its root to bind, which finds ten required child views
 * by id and hands them, with the root, to the private constructor. The result keeps those
 * references in final fields, so callers use the fields instead of repeated lookups, and each bind
 * call builds a new object from the tree it is given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class ActivityMajorClassifySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View hLine;

  @NonNull
  public final RecyclerView hRecyclerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View searchBg;

  @NonNull
  public final LinearLayout selectContainer;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSearchTip;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores the references.
   */
  private ActivityMajorClassifySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View hLine, @NonNull RecyclerView hRecyclerView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull View searchBg,
      @NonNull LinearLayout selectContainer, @NonNull TextView tvRight,
      @NonNull TextView tvSearchTip, @NonNull TextView tvSelected, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hLine = hLine;
    this.hRecyclerView = hRecyclerView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.searchBg = searchBg;
    this.selectContainer = selectContainer;
    this.tvRight = tvRight;
    this.tvSearchTip = tvSearchTip;
    this.tvSelected = tvSelected;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMajorClassifySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMajorClassifySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off even when attachToParent is true, since LayoutInflater returns the
    // parent instead of the layout root when it attaches; adding the root by hand keeps bind
    // working on the layout root, while a non-null parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.activity_major_classify_select, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMajorClassifySelectBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this labelled block with id still set to the id being
    // searched, so the code after the block can name the missing view.
    missingId: {
      id = R.id.h_line;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches; a view of another class under this id throws ClassCastException at this
      // assignment instead.
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.hRecyclerView;
      RecyclerView hRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBg;
      View searchBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBg == null) {
        break missingId;
      }

      id = R.id.selectContainer;
      LinearLayout selectContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvSearchTip;
      TextView tvSearchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTip == null) {
        break missingId;
      }

      id = R.id.tvSelected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityMajorClassifySelectBinding((ConstraintLayout) rootView, hLine,
          hRecyclerView, ivBack, recyclerView, searchBg, selectContainer, tvRight, tvSearchTip,
          tvSelected, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
