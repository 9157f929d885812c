/*
 * Binds fragment_user_report_classify, a ConstraintLayout root holding one required RecyclerView.
 * inflate builds the tree and bind either returns a binding with rv_list found, or throws naming
 * that id.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

/**
 * Binding for fragment_user_report_classify.
 */
public final class FragmentUserReportClassifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null after bind, because bind throws rather than build an instance without it.
   */
  @NonNull
  public final RecyclerView rvList;

  private FragmentUserReportClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserReportClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are left unapplied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserReportClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated layout, with the parent used only for
    // LayoutParams; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_user_report_classify, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserReportClassifyBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup returns from inside this block; leaving it means rv_list was not found.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws a ClassCastException.
      return new FragmentUserReportClassifyBinding((ConstraintLayout) rootView, rvList);
    }
    // With one lookup, the message can only end with id/rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
