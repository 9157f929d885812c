/*
 * Holds typed references to a LinearLayout-rooted layout with one image view and six text views.
 * The inflate methods load the layout and hand its root to bind, which resolves the seven children
 * by id in a fixed order and either builds the binding or throws, naming the first absent id. Each
 * instance just keeps references; it reads and writes no text itself.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class ActivityNfcTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNation;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSex;

  /**
   * Arguments are positional and several share the TextView type, so swapping two here would
   * compile but bind the wrong views to the fields.
   */
  private ActivityNfcTestBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPicture,
      @NonNull TextView tvAddress, @NonNull TextView tvBirthDate, @NonNull TextView tvName,
      @NonNull TextView tvNation, @NonNull TextView tvResult, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.tvAddress = tvAddress;
    this.tvBirthDate = tvBirthDate;
    this.tvName = tvName;
    this.tvNation = tvNation;
    this.tvResult = tvResult;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added afterwards, so
    // the returned binding wraps the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_nfc_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcTestBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure: if both ivPicture and tvSex were
      // absent, only ivPicture would be reported.
      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBirthDate;
      TextView tvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNation;
      TextView tvNation = ViewBindings.findChildViewById(rootView, id);
      if (tvNation == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all seven lookups, so a missing view is reported before
      // a wrong root type.
      return new ActivityNfcTestBinding((LinearLayout) rootView, ivPicture, tvAddress, tvBirthDate,
          tvName, tvNation, tvResult, tvSex);
    }
    // getResourceName gives a package:id/entry name, so a missing tvNation yields a message ending
    // in id/tvNation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
