/*
 * Gives typed access to the dynamic_layout_dynamic_my_channel_view layout: a RecyclerView, three
 * TextViews and a divider view under a ConstraintLayout root. inflate builds the layout and calls
 * bind. bind looks up the five children in order and throws a NullPointerException naming the
 * first id it cannot find; otherwise it returns a binding with every field set.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class DynamicLayoutDynamicMyChannelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only holds this list; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvChannelManage;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDividerLine;

  /**
   * Reached only from bind, with all five views non-null.
   */
  private DynamicLayoutDynamicMyChannelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TextView tvChannelManage, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull View viewDividerLine) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvChannelManage = tvChannelManage;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewDividerLine = viewDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicLayoutDynamicMyChannelViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicLayoutDynamicMyChannelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when asked, the addView below attaches it, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dynamic_layout_dynamic_my_channel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout gets through all lookups and then fails at the cast with
   * a ClassCastException.
   */
  @NonNull
  public static DynamicLayoutDynamicMyChannelViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The lookup returns null when no descendant of rootView carries this id, and that null
      // triggers the break.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_channel_manage;
      TextView tvChannelManage = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelManage == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider_line;
      View viewDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerLine == null) {
        break missingId;
      }

      return new DynamicLayoutDynamicMyChannelViewBinding((ConstraintLayout) rootView, rvList,
          tvChannelManage, tvTip, tvTitle, viewDividerLine);
    }
    // If tv_tip were absent, the message would end in id/tv_tip after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
