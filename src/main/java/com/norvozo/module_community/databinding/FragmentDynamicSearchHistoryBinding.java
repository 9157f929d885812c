/*
 * Binds the search-history layout: a ConstraintLayout root holding a nested cl_search_history
 * container, an ExpandableFlexBoxLayout of words, two ImageViews and a title TextView. bind looks
 * up the five children in order and builds the holder only when all are present; otherwise it
 * throws, naming the first ID it could not find. Both inflate overloads funnel into bind, so every
 * inflated instance passes the same checks.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.norvozo.module_community.view.ExpandableFlexBoxLayout;

public final class FragmentDynamicSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike clRoot in the other bindings, this is a child found by ID, not the root, so it is a
   * different object from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clSearchHistory;

  @NonNull
  public final ExpandableFlexBoxLayout flWords;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClearHistory;

  @NonNull
  public final TextView tvSearchHistoryTitle;

  private FragmentDynamicSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchHistory,
      @NonNull ExpandableFlexBoxLayout flWords, @NonNull ImageView ivArrow,
      @NonNull ImageView ivClearHistory, @NonNull TextView tvSearchHistoryTitle) {
    this.rootView = rootView;
    this.clSearchHistory = clSearchHistory;
    this.flWords = flWords;
    this.ivArrow = ivArrow;
    this.ivClearHistory = ivClearHistory;
    this.tvSearchHistoryTitle = tvSearchHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the inflated root as the return value; the parent
    // contributes only layout params unless attachToParent asks for the root to be added.
    View root = inflater.inflate(R.layout.fragment_dynamic_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID is reported: if fl_words and iv_arrow are both absent, the
      // break happens at fl_words and iv_arrow is never checked.
      id = R.id.cl_search_history;
      ConstraintLayout clSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (clSearchHistory == null) {
        break missingId;
      }

      id = R.id.fl_words;
      ExpandableFlexBoxLayout flWords = ViewBindings.findChildViewById(rootView, id);
      if (flWords == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_clear_history;
      ImageView ivClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = R.id.tv_search_history_title;
      TextView tvSearchHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistoryTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a layout whose root is not a ConstraintLayout passes all five
      // lookups and then fails here with ClassCastException.
      return new FragmentDynamicSearchHistoryBinding((ConstraintLayout) rootView, clSearchHistory,
          flWords, ivArrow, ivClearHistory, tvSearchHistoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
