/*
 * Binds the activity_search_rec layout to nine typed children beside the private root
 * ConstraintLayout. They are an EditText, a FlowTagLayout, two ImageViews, two LinearLayouts, two
 * TextViews and a plain View. inflate builds the tree and calls bind, which finds each child by id
 * in constructor order. bind returns a binding only when all nine are present, and otherwise
 * throws NullPointerException naming the first absent id.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

/**
 * Binding for activity_search_rec.
 */
public final class ActivitySearchRecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound under R.id.cancel; the field type is TextView, so only TextView methods are reachable
   * without a cast.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final LinearLayout historyContainer;

  /**
   * FlowTagLayout comes from an external widget library; the layout must declare history_flow with
   * that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlowTagLayout historyFlow;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClearHistory;

  @NonNull
  public final LinearLayout posContainer;

  @NonNull
  public final TextView tvPosition;

  /**
   * Typed as plain View, so any widget under v_gap satisfies the lookup.
   */
  @NonNull
  public final View vGap;

  /**
   * Private, and bind is its only caller. The paired TextView, ImageView and LinearLayout
   * parameters can be swapped without a compile error, so keep this order matching the call in
   * bind.
   */
  private ActivitySearchRecBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull EditText editSearch, @NonNull LinearLayout historyContainer,
      @NonNull FlowTagLayout historyFlow, @NonNull ImageView ivClear,
      @NonNull ImageView ivClearHistory, @NonNull LinearLayout posContainer,
      @NonNull TextView tvPosition, @NonNull View vGap) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editSearch = editSearch;
    this.historyContainer = historyContainer;
    this.historyFlow = historyFlow;
    this.ivClear = ivClear;
    this.ivClearHistory = ivClearHistory;
    this.posContainer = posContainer;
    this.tvPosition = tvPosition;
    this.vGap = vGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params and never attaches. Attaching
    // happens below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchRecBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the error path knows which one failed. Because the block
    // stops at the first null, fixing one missing id can reveal the next on the following run.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.history_container;
      LinearLayout historyContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.history_flow;
      FlowTagLayout historyFlow = ViewBindings.findChildViewById(rootView, id);
      if (historyFlow == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_clear_history;
      ImageView ivClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = R.id.pos_container;
      LinearLayout posContainer = ViewBindings.findChildViewById(rootView, id);
      if (posContainer == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivitySearchRecBinding((ConstraintLayout) rootView, cancel, editSearch,
          historyContainer, historyFlow, ivClear, ivClearHistory, posContainer, tvPosition, vGap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
