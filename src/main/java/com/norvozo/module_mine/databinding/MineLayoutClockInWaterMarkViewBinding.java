/*
 * Binds the clock-in watermark layout by inflating it and looking up, by ID, a title container,
 * four text views for date, coordinates, address and name, and one plain view. inflate creates the
 * view tree and passes its root to bind. bind can also be called on a root that is already
 * inflated. Both paths end in the private constructor, so each public field is assigned once and
 * is non-null after a binding is returned.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_mine.R;

public final class MineLayoutClockInWaterMarkViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed root to ConstraintLayout, so a root of any other
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clockInTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLatitudeAndLongitude;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view1;

  private MineLayoutClockInWaterMarkViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clockInTitle, @NonNull TextView tvDate,
      @NonNull TextView tvLatitudeAndLongitude, @NonNull TextView tvLocationAddress,
      @NonNull TextView tvName, @NonNull View view1) {
    this.rootView = rootView;
    this.clockInTitle = clockInTitle;
    this.tvDate = tvDate;
    this.tvLatitudeAndLongitude = tvLatitudeAndLongitude;
    this.tvLocationAddress = tvLocationAddress;
    this.tvName = tvName;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutClockInWaterMarkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutClockInWaterMarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the inflater build layout parameters for it. Attachment is always
    // false here, so inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.mine_layout_clock_in_water_mark_view, parent, false);
    // A true flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutClockInWaterMarkViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching. A break therefore leaves id holding the
    // first view not found. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.clock_in_title;
      ConstraintLayout clockInTitle = ViewBindings.findChildViewById(rootView, id);
      if (clockInTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_latitude_and_longitude;
      TextView tvLatitudeAndLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitudeAndLongitude == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new MineLayoutClockInWaterMarkViewBinding((ConstraintLayout) rootView, clockInTitle,
          tvDate, tvLatitudeAndLongitude, tvLocationAddress, tvName, view1);
    }
    // Converts the numeric ID to its full resource name, of the form package:id/tv_date, so the
    // message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
