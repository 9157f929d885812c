/*
 * Binds job_card_transpond_view, holding its root ConstraintLayout, two plain Views and two
 * TextViews. inflate creates the tree and passes it to bind, which resolves hLine, top_cover,
 * tvCancel and tvSend in that order and builds the binding only when all four are present;
 * otherwise it throws with the name of the first absent id.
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

public final class JobCardTranspondViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View hLine;

  @NonNull
  public final View topCover;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSend;

  private JobCardTranspondViewBinding(@NonNull ConstraintLayout root, @NonNull View hLine,
      @NonNull View topCover, @NonNull TextView tvCancel, @NonNull TextView tvSend) {
    this.root = root;
    this.hLine = hLine;
    this.topCover = topCover;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static JobCardTranspondViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobCardTranspondViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is returned rather than the parent; addView attaches it
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.job_card_transpond_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobCardTranspondViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.hLine;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      // The resource id is top_cover while the field is topCover; the lookup follows the id.
      id = R.id.top_cover;
      View topCover = ViewBindings.findChildViewById(rootView, id);
      if (topCover == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new JobCardTranspondViewBinding((ConstraintLayout) rootView, hLine, topCover,
          tvCancel, tvSend);
    }
    // A break leaves id at the failing lookup: with top_cover missing, hLine has been found, id is
    // R.id.top_cover, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
