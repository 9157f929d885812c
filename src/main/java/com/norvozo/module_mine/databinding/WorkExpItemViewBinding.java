/*
 * Binds the work_exp_item_view layout, a LinearLayout root holding a FrameLayout container, two
 * ImageViews, an EditText and three TextViews, to final typed fields. Either inflate overload
 * inflates the tree and passes it to bind. bind finds the seven children by id in a fixed order
 * and calls the private constructor only once all of them are present. The first absent child ends
 * the search and produces a NullPointerException naming its resource.
 */
package com.norvozo.module_mine.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_mine.R;

public final class WorkExpItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivStar;

  /**
   * Typed as EditText, so callers get the editable-text API on it rather than only TextView's.
   */
  @NonNull
  public final EditText tvInput;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  private WorkExpItemViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView ivArrow, @NonNull ImageView ivStar, @NonNull EditText tvInput,
      @NonNull TextView tvSecond, @NonNull TextView tvTitle, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.container = container;
    this.ivArrow = ivArrow;
    this.ivStar = ivStar;
    this.tvInput = tvInput;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkExpItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout attributes on the root are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkExpItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false then addView keeps the returned view as the LinearLayout root. A null parent
    // with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.work_exp_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkExpItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block to throw below.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The ids in this method mix camelCase and snake_case names. Each must match the id written
      // in the layout exactly, or the lookup returns null and bind throws.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new WorkExpItemViewBinding((LinearLayout) rootView, container, ivArrow, ivStar,
          tvInput, tvSecond, tvTitle, tvWarning);
    }
    // If container through tvTitle are all found but tv_warning is not, id holds R.id.tv_warning
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
