/*
 * Binds the jobhunter_perfect_item1 layout, rooted at a LinearLayout, to seven typed child views:
 * a RecyclerView, a bottom container, several TextViews and a plain View. The static inflate
 * methods create the tree and call bind. bind checks each required id in a fixed order and either
 * builds the binding or throws, so a returned instance never holds a null field.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class JobhunterPerfectItem1Binding implements ViewBinding {
  /**
   * The same object getRoot returns; callers that used inflate with attachToParent false must add
   * it to a container themselves.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvStepTitle1;

  @NonNull
  public final TextView tvSwitchRole;

  @NonNull
  public final View vLine;

  private JobhunterPerfectItem1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvExit, @NonNull TextView tvNext, @NonNull TextView tvStepTitle1,
      @NonNull TextView tvSwitchRole, @NonNull View vLine) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.recyclerView = recyclerView;
    this.tvExit = tvExit;
    this.tvNext = tvNext;
    this.tvStepTitle1 = tvStepTitle1;
    this.tvSwitchRole = tvSwitchRole;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobhunterPerfectItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have nothing to build params from, so the
    // container it is later added to decides its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobhunterPerfectItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching waits for the check below.
    View root = inflater.inflate(R.layout.jobhunter_perfect_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobhunterPerfectItem1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order from bottomContainer to vLine; if two views are missing,
    // only the first one found missing is reported.
    missingId: {
      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvStepTitle1;
      TextView tvStepTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle1 == null) {
        break missingId;
      }

      id = R.id.tvSwitchRole;
      TextView tvSwitchRole = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchRole == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // All seven references are non-null at this point, and the root is cast to LinearLayout.
      return new JobhunterPerfectItem1Binding((LinearLayout) rootView, bottomContainer,
          recyclerView, tvExit, tvNext, tvStepTitle1, tvSwitchRole, vLine);
    }
    // Resolves the id left by the failed lookup into a readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
