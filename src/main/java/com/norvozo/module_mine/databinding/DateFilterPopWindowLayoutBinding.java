/*
 * Gives typed access to the views of the date_filter_pop_window_layout resource. The inflate
 * overloads build the view tree from that layout and pass its root to bind, which looks up each
 * required child by id and stores them in one holder whose fields never change. bind can also be
 * called directly on a tree inflated elsewhere. Lookups run in a fixed order and stop at the first
 * absent id, so a call either returns a holder with every field set or throws. The root must be a
 * ConstraintLayout, because bind casts it without checking.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_mine.R;
import com.tool.common.ui.widget.GPFilterSelectView;

public final class DateFilterPopWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object that getRoot returns; bind takes it from a cast of the root, not from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout constraintLayoutButtonLayout;

  @NonNull
  public final GPFilterSelectView endDateFilterView;

  @NonNull
  public final View hLine;

  @NonNull
  public final LinearLayout llTopContent;

  @NonNull
  public final GPFilterSelectView startDateFilterView;

  @NonNull
  public final TextView tvCenterLine;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final View viewAllBg;

  /**
   * Private, so bind is the only way to create an instance, and every field has already been found
   * when this runs.
   */
  private DateFilterPopWindowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout constraintLayoutButtonLayout,
      @NonNull GPFilterSelectView endDateFilterView, @NonNull View hLine,
      @NonNull LinearLayout llTopContent, @NonNull GPFilterSelectView startDateFilterView,
      @NonNull TextView tvCenterLine, @NonNull TextView tvReset, @NonNull TextView tvSure,
      @NonNull View viewAllBg) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.constraintLayoutButtonLayout = constraintLayoutButtonLayout;
    this.endDateFilterView = endDateFilterView;
    this.hLine = hLine;
    this.llTopContent = llTopContent;
    this.startDateFilterView = startDateFilterView;
    this.tvCenterLine = tvCenterLine;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
    this.viewAllBg = viewAllBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateFilterPopWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateFilterPopWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // from it, while the actual adding happens below only when asked.
    View root = inflater.inflate(R.layout.date_filter_pop_window_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateFilterPopWindowLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The root itself is clRoot, so no lookup is needed; a root of any other type makes this
      // cast throw ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.constraintLayout_button_layout;
      // The lookup searches the root's descendants; a null result jumps to the error path with id
      // still holding this resource.
      ConstraintLayout constraintLayoutButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutButtonLayout == null) {
        break missingId;
      }

      id = R.id.endDateFilterView;
      GPFilterSelectView endDateFilterView = ViewBindings.findChildViewById(rootView, id);
      if (endDateFilterView == null) {
        break missingId;
      }

      id = R.id.hLine;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.ll_top_content;
      LinearLayout llTopContent = ViewBindings.findChildViewById(rootView, id);
      if (llTopContent == null) {
        break missingId;
      }

      id = R.id.startDateFilterView;
      GPFilterSelectView startDateFilterView = ViewBindings.findChildViewById(rootView, id);
      if (startDateFilterView == null) {
        break missingId;
      }

      id = R.id.tv_center_line;
      TextView tvCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterLine == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.view_all_bg;
      View viewAllBg = ViewBindings.findChildViewById(rootView, id);
      if (viewAllBg == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new DateFilterPopWindowLayoutBinding((ConstraintLayout) rootView, clRoot,
          constraintLayoutButtonLayout, endDateFilterView, hLine, llTopContent,
          startDateFilterView, tvCenterLine, tvReset, tvSure, viewAllBg);
    }
    // Turns the integer id into its resource name, so that if view_all_bg were the only one
    // absent, the message would name view_all_bg rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
