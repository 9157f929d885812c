/*
 * Binds fill_in_item_view, whose root is a LinearLayout, to eight named child views: a
 * FrameLayout, three ImageViews, an EditText and three TextViews. inflate builds the tree with the
 * parent's layout params, optionally attaches it, and calls bind, which finds each child by id and
 * throws naming the first absent one. The resulting binding holds only these references and keeps
 * no other state.
 */
package com.norvozo.app.databinding;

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

import com.norvozo.app.R;

public final class FillInItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivStar;

  /**
   * Typed as EditText despite the tv prefix; bind requires the view with id tvInput to be an
   * EditText.
   */
  @NonNull
  public final EditText tvInput;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  private FillInItemViewBinding(@NonNull LinearLayout root, @NonNull FrameLayout container,
      @NonNull ImageView ivArrow, @NonNull ImageView ivClear, @NonNull ImageView ivStar,
      @NonNull EditText tvInput, @NonNull TextView tvSecond, @NonNull TextView tvTitle,
      @NonNull TextView tvWarning) {
    this.root = root;
    this.container = container;
    this.ivArrow = ivArrow;
    this.ivClear = ivClear;
    this.ivStar = ivStar;
    this.tvInput = tvInput;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FillInItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FillInItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root take layout params from it while bind
    // still receives the root itself; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fill_in_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillInItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      // The id is iv_star while the field is ivStar, so the lookup follows the resource id, not
      // the field name.
      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tvInput;
      // The generic lookup casts to EditText on assignment, so a plain TextView under this id
      // throws ClassCastException rather than breaking out.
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

      // The cast needs the layout's root to stay a LinearLayout, matching getRoot's return type.
      return new FillInItemViewBinding((LinearLayout) rootView, container, ivArrow, ivClear, ivStar,
          tvInput, tvSecond, tvTitle, tvWarning);
    }
    // id still holds the value set just before the failed lookup; if only tvWarning is missing,
    // all seven earlier views are found first and the message names tvWarning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
