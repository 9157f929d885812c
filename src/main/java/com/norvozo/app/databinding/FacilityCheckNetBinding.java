/*
 * Holds typed references to the sixteen child views of the facility_check_net layout, so callers
 * get them from final fields instead of repeated lookups. inflate adds the layout's content into a
 * parent the caller supplies, then passes that parent to bind. bind searches beneath the parent
 * for each required id in a fixed order. The first id with no matching view stops the search and
 * is reported by name in a NullPointerException; otherwise every field is set once in the private
 * constructor.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

import java.util.Objects;

public final class FacilityCheckNetBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, not a view created from the layout, because bind is
   * handed the parent itself; getRoot is its only outside access.
   */
  @NonNull
  private final View rootView;

  /**
   * Declared as a plain View, so bind accepts a view of any class under this id without a cast
   * failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDownQuality;

  @NonNull
  public final TextView tvDownQualityDes;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvModelDes;

  @NonNull
  public final TextView tvNetAbnormal;

  @NonNull
  public final TextView tvNetDelay;

  @NonNull
  public final TextView tvNetDelayDes;

  @NonNull
  public final TextView tvNetTip1;

  @NonNull
  public final TextView tvNetTip2;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSysVersion;

  @NonNull
  public final TextView tvSysVersionDes;

  @NonNull
  public final TextView tvUpQuality;

  @NonNull
  public final TextView tvUpQualityDes;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor just stores them.
   */
  private FacilityCheckNetBinding(@NonNull View rootView, @NonNull View line,
      @NonNull TextView tvDownQuality, @NonNull TextView tvDownQualityDes, @NonNull TextView tvModel,
      @NonNull TextView tvModelDes, @NonNull TextView tvNetAbnormal, @NonNull TextView tvNetDelay,
      @NonNull TextView tvNetDelayDes, @NonNull TextView tvNetTip1, @NonNull TextView tvNetTip2,
      @NonNull TextView tvNext, @NonNull TextView tvNotice, @NonNull TextView tvSysVersion,
      @NonNull TextView tvSysVersionDes, @NonNull TextView tvUpQuality,
      @NonNull TextView tvUpQualityDes) {
    this.rootView = rootView;
    this.line = line;
    this.tvDownQuality = tvDownQuality;
    this.tvDownQualityDes = tvDownQualityDes;
    this.tvModel = tvModel;
    this.tvModelDes = tvModelDes;
    this.tvNetAbnormal = tvNetAbnormal;
    this.tvNetDelay = tvNetDelay;
    this.tvNetDelayDes = tvNetDelayDes;
    this.tvNetTip1 = tvNetTip1;
    this.tvNetTip2 = tvNetTip2;
    this.tvNext = tvNext;
    this.tvNotice = tvNotice;
    this.tvSysVersion = tvSysVersion;
    this.tvSysVersionDes = tvSysVersionDes;
    this.tvUpQuality = tvUpQuality;
    this.tvUpQualityDes = tvUpQualityDes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent cannot be null here because the layout's views go straight into it and the parent
   * is what gets bound; requireNonNull fails with the message "parent" before anything is
   * inflated.
   */
  @NonNull
  public static FacilityCheckNetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new content to parent, so the required ids are already
    // descendants of parent when bind runs.
    inflater.inflate(R.layout.facility_check_net, parent);
    // Binding parent, rather than using a separate inflated root, makes getRoot return the
    // caller's own container.
    return bind(parent);
  }

  @NonNull
  public static FacilityCheckNetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to report it.
    int id;
    // The id variable always holds the lookup being tried, so a break leaves it naming the missing
    // view; only a complete set of views reaches the return inside the block.
    missingId: {
      // Lookups run top to bottom, so when several ids are missing, only the first one in this
      // order is reported.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvDownQuality;
      TextView tvDownQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvDownQuality == null) {
        break missingId;
      }

      id = R.id.tvDownQualityDes;
      TextView tvDownQualityDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDownQualityDes == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvModelDes;
      TextView tvModelDes = ViewBindings.findChildViewById(rootView, id);
      if (tvModelDes == null) {
        break missingId;
      }

      id = R.id.tvNetAbnormal;
      TextView tvNetAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAbnormal == null) {
        break missingId;
      }

      id = R.id.tvNetDelay;
      TextView tvNetDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvNetDelay == null) {
        break missingId;
      }

      id = R.id.tvNetDelayDes;
      TextView tvNetDelayDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNetDelayDes == null) {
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

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvSysVersion;
      TextView tvSysVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSysVersion == null) {
        break missingId;
      }

      id = R.id.tvSysVersionDes;
      TextView tvSysVersionDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSysVersionDes == null) {
        break missingId;
      }

      id = R.id.tvUpQuality;
      TextView tvUpQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvUpQuality == null) {
        break missingId;
      }

      id = R.id.tvUpQualityDes;
      TextView tvUpQualityDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUpQualityDes == null) {
        break missingId;
      }

      return new FacilityCheckNetBinding(rootView, line, tvDownQuality, tvDownQualityDes, tvModel,
          tvModelDes, tvNetAbnormal, tvNetDelay, tvNetDelayDes, tvNetTip1, tvNetTip2, tvNext,
          tvNotice, tvSysVersion, tvSysVersionDes, tvUpQuality, tvUpQualityDes);
    }
    // getResourceName turns the numeric id into its readable package:type/name form, so a layout
    // lacking tvNetDelay gives a message ending in id/tvNetDelay.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception here makes a layout that no longer matches this binding fail at bind
    // time instead of leaving a field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
