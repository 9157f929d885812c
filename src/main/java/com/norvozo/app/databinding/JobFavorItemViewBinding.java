/*
 * Binds job_favor_item_view, a LinearLayout root holding a FlowTagLayout and a title TextView. The
 * inflate overloads feed bind, and bind resolves both children before building the binding. If
 * either child is absent, bind throws instead of returning a partly filled object.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

public final class JobFavorItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowTagLayout flowView;

  @NonNull
  public final TextView tvTitle;

  private JobFavorItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FlowTagLayout flowView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flowView = flowView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobFavorItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so no parent LayoutParams are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobFavorItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to derive LayoutParams; the view is added to it
    // separately and only when attachToParent is true.
    View root = inflater.inflate(R.layout.job_favor_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobFavorItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flow_view is checked before tv_title. If both are absent, the error names flow_view.
      id = R.id.flow_view;
      FlowTagLayout flowView = ViewBindings.findChildViewById(rootView, id);
      if (flowView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new JobFavorItemViewBinding((LinearLayout) rootView, flowView, tvTitle);
    }
    // id still holds the id of the lookup that failed, and getResourceName makes it readable in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
