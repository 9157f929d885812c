/*
 * Binds layout dialog_recruit_project_select to two RecyclerViews, one LinearLayout and two
 * TextViews under a ConstraintLayout root. bind resolves the five ids in a fixed order and returns
 * a binding only when all are present; otherwise it throws with the name of the first missing id.
 * Both inflate overloads build the tree and delegate to bind, so every path to an instance passes
 * the same checks.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

/**
 * Binding for dialog_recruit_project_select.
 */
public final class DialogRecruitProjectSelectBinding implements ViewBinding {
  /**
   * Root returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * RecyclerView at R.id.h_recycler; the binding holds only the reference and sets no adapter.
   */
  @NonNull
  public final RecyclerView hRecycler;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout selectContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Takes the five views in the order bind looks them up.
   */
  private DialogRecruitProjectSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView hRecycler, @NonNull RecyclerView rvList,
      @NonNull LinearLayout selectContainer, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.hRecycler = hRecycler;
    this.rvList = rvList;
    this.selectContainer = selectContainer;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecruitProjectSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecruitProjectSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent may be null, but then attachToParent must be false, since addView below is called on
    // it.
    View root = inflater.inflate(R.layout.dialog_recruit_project_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecruitProjectSelectBinding bind(@NonNull View rootView) {
    int id;
    // Checks h_recycler, rv_list, select_container, tv_cancel and tv_sure in turn; if
    // select_container is absent, the first two pass, the third breaks, and the last two are never
    // looked up.
    missingId: {
      id = R.id.h_recycler;
      RecyclerView hRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hRecycler == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.select_container;
      LinearLayout selectContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // All five references are non-null at this point.
      return new DialogRecruitProjectSelectBinding((ConstraintLayout) rootView, hRecycler, rvList,
          selectContainer, tvCancel, tvSure);
    }
    // The resource name of the failing id becomes the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
