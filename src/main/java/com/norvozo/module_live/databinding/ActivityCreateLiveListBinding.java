/*
 * Holds typed references to the views of the activity_create_live_list layout: a title bar, a
 * divider view, a refresh layout, a list and a create text view. Both inflate methods end in bind,
 * and bind can also be called on a tree that is already inflated. bind resolves each child once,
 * and the binding afterwards only hands those references back. A binding is built only when all
 * five children are found, so every public field is non-null.
 */
package com.norvozo.module_live.databinding;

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

import com.norvozo.module_live.R;
import com.tool.common.ui.widget.CommonTitleView;
import com.tool.common.ui.widget.GPRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityCreateLiveListBinding implements ViewBinding {
  /**
   * This is the inflated tree itself, not a child; bind casts it to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final View hLine;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCreate;

  private ActivityCreateLiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull View hLine,
      @NonNull GPRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull TextView tvCreate) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.hLine = hLine;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so the parent only supplies layout params; attaching
    // is done separately below. When attachToParent is true, parent must be non-null or the
    // addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_create_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateLiveListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block ends in a return, so control reaches the code after it only through a
    // break, that is only when some lookup returned null.
    missingId: {
      // Lookups run in field order; if both h_line and rv_list were missing, the break at h_line
      // fires first and only h_line is named in the message.
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.h_line;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      GPRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      // Even when every child was found, a root of any type other than ConstraintLayout makes this
      // cast throw ClassCastException.
      return new ActivityCreateLiveListBinding((ConstraintLayout) rootView, commonTitleView, hLine,
          refreshLayout, rvList, tvCreate);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
