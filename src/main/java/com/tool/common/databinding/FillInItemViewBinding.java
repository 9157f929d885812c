/*
 * Holds typed references to the views of the fill_in_item_view layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up each required child by id in a fixed order. It either builds the holder or throws, naming the
 * first id it could not find. Every reference is final and set once in the constructor, so a
 * holder stays tied to the one tree it was bound to.
 */
package com.tool.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.common.R;

public final class FillInItemViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. Every public view field below is found
   * beneath it, so the root itself is never looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrierRight;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flRightContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final EditText tvInput;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  /**
   * Private, so instances come only from bind, which has already checked that all ten views were
   * found.
   */
  private FillInItemViewBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrierRight,
      @NonNull FrameLayout container, @NonNull FrameLayout flRightContainer,
      @NonNull ImageView ivArrow, @NonNull ImageView ivClear, @NonNull ImageView ivStar,
      @NonNull EditText tvInput, @NonNull TextView tvSecond, @NonNull TextView tvTitle,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.barrierRight = barrierRight;
    this.container = container;
    this.flRightContainer = flRightContainer;
    this.ivArrow = ivArrow;
    this.ivClear = ivClear;
    this.ivStar = ivStar;
    this.tvInput = tvInput;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use the root's layout
   * type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FillInItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FillInItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate layout params for the root. Attaching
    // is done separately by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fill_in_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillInItemViewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Labelled block: any failed lookup breaks out to the throw after it. Only the final return
    // leaves it when all ten views are present.
    missingId: {
      id = R.id.barrier_right;
      // findChildViewById returns null instead of throwing when no view below rootView carries
      // this id, which is what the null check relies on.
      Barrier barrierRight = ViewBindings.findChildViewById(rootView, id);
      if (barrierRight == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_right_container;
      FrameLayout flRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRightContainer == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tvInput;
      EditText tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's LinearLayout root; binding a view of
      // another type fails here with a ClassCastException.
      return new FillInItemViewBinding((LinearLayout) rootView, barrierRight, container,
          flRightContainer, ivArrow, ivClear, ivStar, tvInput, tvSecond, tvTitle, tvWarning);
    }
    // Reached only after a break, so id still holds the lookup that failed. For example, if
    // tvSecond is absent, the first seven lookups succeed and the message gives the resource name
    // of R.id.tvSecond.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
