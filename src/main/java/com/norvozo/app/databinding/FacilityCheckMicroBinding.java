/*
 * Adds the facility_check_micro layout into a caller's container and gives typed access to eleven
 * of its views: two image views, eight text views and a plain line view. The container passed to
 * inflate becomes the binding root, so getRoot returns the caller's own view. bind checks the ids
 * in field order and throws on the first missing one; only when all eleven are found does it call
 * the constructor, so no field is ever null.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class FacilityCheckMicroBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView microTest;

  @NonNull
  public final ImageView microTestBg;

  @NonNull
  public final TextView tvMicro;

  @NonNull
  public final TextView tvMicroAbnormal;

  @NonNull
  public final TextView tvNetTip1;

  @NonNull
  public final TextView tvNetTip2;

  @NonNull
  public final TextView tvNetTip3;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNoSee;

  @NonNull
  public final TextView tvNotice;

  private FacilityCheckMicroBinding(@NonNull View rootView, @NonNull View line,
      @NonNull ImageView microTest, @NonNull ImageView microTestBg, @NonNull TextView tvMicro,
      @NonNull TextView tvMicroAbnormal, @NonNull TextView tvNetTip1, @NonNull TextView tvNetTip2,
      @NonNull TextView tvNetTip3, @NonNull TextView tvNext, @NonNull TextView tvNoSee,
      @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.line = line;
    this.microTest = microTest;
    this.microTestBg = microTestBg;
    this.tvMicro = tvMicro;
    this.tvMicroAbnormal = tvMicroAbnormal;
    this.tvNetTip1 = tvNetTip1;
    this.tvNetTip2 = tvNetTip2;
    this.tvNetTip3 = tvNetTip3;
    this.tvNext = tvNext;
    this.tvNoSee = tvNoSee;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FacilityCheckMicroBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so a null parent would otherwise reach
    // the inflater; this fails first with the name "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root adds the layout's content to parent and
    // returns parent, so no addView step is needed.
    inflater.inflate(R.layout.facility_check_micro, parent);
    // Binding against parent works because the inflated views are now its descendants.
    return bind(parent);
  }

  @NonNull
  public static FacilityCheckMicroBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.microTest;
      ImageView microTest = ViewBindings.findChildViewById(rootView, id);
      if (microTest == null) {
        break missingId;
      }

      id = R.id.microTestBg;
      ImageView microTestBg = ViewBindings.findChildViewById(rootView, id);
      if (microTestBg == null) {
        break missingId;
      }

      id = R.id.tvMicro;
      TextView tvMicro = ViewBindings.findChildViewById(rootView, id);
      if (tvMicro == null) {
        break missingId;
      }

      id = R.id.tvMicroAbnormal;
      TextView tvMicroAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroAbnormal == null) {
        break missingId;
      }

      id = R.id.tvNetTip1;
      TextView tvNetTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNetTip1 == null) {
        break missingId;
      }

      id = R.id.tvNetTip2;
      TextView tvNetTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNetTip2 == null) {
        break missingId;
      }

      id = R.id.tvNetTip3;
      TextView tvNetTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNetTip3 == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvNoSee;
      TextView tvNoSee = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSee == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. Example: if only tvNotice were missing, the
      // ten earlier lookups would still run and the exception would name tvNotice.
      return new FacilityCheckMicroBinding(rootView, line, microTest, microTestBg, tvMicro,
          tvMicroAbnormal, tvNetTip1, tvNetTip2, tvNetTip3, tvNext, tvNoSee, tvNotice);
    }
    // getResourceName returns the package-qualified name, so the message says which id the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
