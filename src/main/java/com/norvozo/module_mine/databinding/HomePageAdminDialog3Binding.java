/*
 * Holds typed references to the four required children of the home_page_admin_dialog3 layout, a
 * RecyclerView and three TextViews, plus its ConstraintLayout root. The inflate overloads produce
 * the view tree and delegate to bind, which resolves rv_list, tv_cancel, tv_ok and tv_sure in that
 * order and either returns a complete binding or throws a NullPointerException naming the first id
 * not found.
 */
package com.norvozo.module_mine.databinding;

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

import com.norvozo.module_mine.R;

/**
 * Binding for home_page_admin_dialog3.
 */
public final class HomePageAdminDialog3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSure;

  private HomePageAdminDialog3Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageAdminDialog3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root gets no parent layout params and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageAdminDialog3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_page_admin_dialog3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageAdminDialog3Binding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the lookup in progress; when tv_ok is missing, rv_list and tv_cancel
    // have already succeeded and the exception names tv_ok.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Fields are assigned only after every lookup has succeeded, so no partly filled binding is
      // returned.
      return new HomePageAdminDialog3Binding((ConstraintLayout) rootView, rvList, tvCancel, tvOk,
          tvSure);
    }
    // getResourceName converts the int id held at the break into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
