/*
 * Binds the job_tab_subscribe_view_item layout to typed view references. Both inflate overloads
 * build the view tree and pass its root to bind, which finds seven child views by id and hands
 * them to the private constructor. Callers that already have a tree call bind directly. Every
 * field is final and non-null, so a binding stays tied to the one tree it was built from.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class JobTabSubscribeViewItemBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; bind casts the supplied root to
   * ConstraintLayout, so the layout's top view must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout companyContainer;

  @NonNull
  public final ConstraintLayout nameContainer;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNature;

  private JobTabSubscribeViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout companyContainer, @NonNull ConstraintLayout nameContainer,
      @NonNull View topLine, @NonNull TextView tvCompany, @NonNull TextView tvCondition,
      @NonNull TextView tvName, @NonNull TextView tvNature) {
    this.rootView = rootView;
    this.companyContainer = companyContainer;
    this.nameContainer = nameContainer;
    this.topLine = topLine;
    this.tvCompany = tvCompany;
    this.tvCondition = tvCondition;
    this.tvName = tvName;
    this.tvNature = tvNature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobTabSubscribeViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobTabSubscribeViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does the attaching, so the returned root is always
    // the layout's own top view, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.job_tab_subscribe_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobTabSubscribeViewItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so the first null result breaks out with id still
    // naming that view and skips the remaining searches.
    missingId: {
      id = R.id.companyContainer;
      ConstraintLayout companyContainer = ViewBindings.findChildViewById(rootView, id);
      if (companyContainer == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      ConstraintLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvCondition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNature;
      TextView tvNature = ViewBindings.findChildViewById(rootView, id);
      if (tvNature == null) {
        break missingId;
      }

      // Reached only after all seven finds succeed.
      return new JobTabSubscribeViewItemBinding((ConstraintLayout) rootView, companyContainer,
          nameContainer, topLine, tvCompany, tvCondition, tvName, tvNature);
    }
    // Converts the failing id into its resource name, so the exception message says which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
