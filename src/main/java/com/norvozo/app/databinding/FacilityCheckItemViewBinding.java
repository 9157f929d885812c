/*
 * Adds the facility_check_item_view layout into a caller's container and exposes two IconFontView
 * children, found by id in bind. The container itself becomes the binding root.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.norvozo.app.base.font.IconFontView;

public final class FacilityCheckItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final IconFontView iconBottom;

  @NonNull
  public final IconFontView iconCenter;

  private FacilityCheckItemViewBinding(@NonNull View rootView, @NonNull IconFontView iconBottom,
      @NonNull IconFontView iconCenter) {
    this.rootView = rootView;
    this.iconBottom = iconBottom;
    this.iconCenter = iconCenter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FacilityCheckItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, since the annotation does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the inflater attaches the layout content to parent directly.
    inflater.inflate(R.layout.facility_check_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FacilityCheckItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iconBottom;
      IconFontView iconBottom = ViewBindings.findChildViewById(rootView, id);
      if (iconBottom == null) {
        break missingId;
      }

      id = R.id.iconCenter;
      IconFontView iconCenter = ViewBindings.findChildViewById(rootView, id);
      if (iconCenter == null) {
        break missingId;
      }

      // Reached only when both icons were found; rootView is kept without a cast.
      return new FacilityCheckItemViewBinding(rootView, iconBottom, iconCenter);
    }
    // Example: a missing iconBottom is reported even if iconCenter is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
