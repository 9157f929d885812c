/*
 * Binds the live_center_date_info layout to a parent view: the layout's children are inflated into
 * that parent, and the binding exposes a loading view, a RecyclerView and three TextViews. Unlike
 * the other bindings, inflate requires a parent and binds the parent itself, so getRoot returns
 * that parent rather than a view the layout created. bind can also be called on a parent into
 * which the layout was inflated earlier.
 */
package com.norvozo.module_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_live.R;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;

public final class LiveCenterDateInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MiniLoadingView loadingView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvWeek;

  private LiveCenterDateInfoBinding(@NonNull View rootView, @NonNull MiniLoadingView loadingView,
      @NonNull RecyclerView recycler, @NonNull TextView tvMonth, @NonNull TextView tvToday,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recycler = recycler;
    this.tvMonth = tvMonth;
    this.tvToday = tvToday;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCenterDateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with
    // the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, adding the layout's children into it. bind then
    // runs on parent, where those children now live.
    inflater.inflate(R.layout.live_center_date_info, parent);
    return bind(parent);
  }

  @NonNull
  public static LiveCenterDateInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; the first absent id ends the block, and the code below reports
    // it by resource name.
    missingId: {
      id = R.id.loading_view;
      MiniLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new LiveCenterDateInfoBinding(rootView, loadingView, recycler, tvMonth, tvToday,
          tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
