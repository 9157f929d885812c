/*
 * Binds the job_agency_weight_set_view layout, a ConstraintLayout root holding one TextView named
 * tvSet, to typed fields. inflate builds the layout and then calls bind. bind either returns an
 * instance holding that text view or throws a NullPointerException naming the missing id.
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

public final class JobAgencyWeightSetViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvSet;

  private JobAgencyWeightSetViewBinding(@NonNull ConstraintLayout root, @NonNull TextView tvSet) {
    this.root = root;
    this.tvSet = tvSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static JobAgencyWeightSetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes produce no layout params until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobAgencyWeightSetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root rather than the parent;
    // attaching, if requested, happens afterward through addView.
    View root = inflater.inflate(R.layout.job_agency_weight_set_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobAgencyWeightSetViewBinding bind(@NonNull View rootView) {
    // Breaks out when the view is missing and reports its resource name.
    int id;
    // id is set before the lookup so that, when tv_set is absent, the break leaves that id
    // available for the message.
    missingId: {
      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after tvSet is found; a root of another type
      // throws ClassCastException here.
      return new JobAgencyWeightSetViewBinding((ConstraintLayout) rootView, tvSet);
    }
    // Reached only through the break; getResourceName turns the stored id into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
