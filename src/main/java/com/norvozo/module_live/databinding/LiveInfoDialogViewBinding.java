/*
 * Wraps a dialog body whose layout is inflated straight into a caller-supplied container. The
 * binding's root is that container, not a new view. bind then finds three text views inside it by
 * ID, or throws NullPointerException naming the first one it cannot find.
 */
package com.norvozo.module_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_live.R;

public final class LiveInfoDialogViewBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or any view given to bind; it is kept as a plain View with no
   * cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvInfo;

  private LiveInfoDialogViewBinding(@NonNull View rootView, @NonNull TextView tvBottomTip,
      @NonNull TextView tvCopy, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.tvBottomTip = tvBottomTip;
    this.tvCopy = tvCopy;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveInfoDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required here because the layout's views are added directly into it; unlike the
    // other bindings, there is no overload without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument form attaches the inflated views to parent, so they become its children at
    // once.
    inflater.inflate(R.layout.live_info_dialog_view, parent);
    // Binds the parent, because the views just inflated live under it rather than under a separate
    // root.
    return bind(parent);
  }

  @NonNull
  public static LiveInfoDialogViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_bottom_tip;
      // Lookup order is tv_bottom_tip, tvCopy, tvInfo; if several are absent, the first in this
      // order is reported.
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new LiveInfoDialogViewBinding(rootView, tvBottomTip, tvCopy, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
