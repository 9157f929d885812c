/*
 * Gives typed access to the thirteen child views of the facility_check_result layout, two of which
 * are the app's IconFontView rather than TextView. inflate puts the layout's content into a
 * caller-supplied parent and binds that parent, so the parent becomes the root. bind looks up each
 * id in a fixed order, reports the first one it cannot find, and builds the binding only when all
 * are present.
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
import com.norvozo.app.base.font.IconFontView;

import java.util.Objects;

public final class FacilityCheckResultBinding implements ViewBinding {
  /**
   * Set to whatever view bind received; after inflate that is the parent passed in, not a new
   * view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCameraResult;

  @NonNull
  public final TextView tvMicro;

  @NonNull
  public final TextView tvMicroResult;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final TextView tvNetResult;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvReCheck;

  /**
   * findChildViewById is generic, so assigning its result to this IconFontView type adds a cast; a
   * view of another class under this id fails with ClassCastException in bind, not with the
   * missing-view message.
   */
  @NonNull
  public final IconFontView tvSelectCamera;

  @NonNull
  public final IconFontView tvSelectMicro;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final TextView tvVoiceResult;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the stored references is
   * null.
   */
  private FacilityCheckResultBinding(@NonNull View rootView, @NonNull View line,
      @NonNull TextView tvCamera, @NonNull TextView tvCameraResult, @NonNull TextView tvMicro,
      @NonNull TextView tvMicroResult, @NonNull TextView tvNet, @NonNull TextView tvNetResult,
      @NonNull TextView tvNext, @NonNull TextView tvReCheck, @NonNull IconFontView tvSelectCamera,
      @NonNull IconFontView tvSelectMicro, @NonNull TextView tvVoice,
      @NonNull TextView tvVoiceResult) {
    this.rootView = rootView;
    this.line = line;
    this.tvCamera = tvCamera;
    this.tvCameraResult = tvCameraResult;
    this.tvMicro = tvMicro;
    this.tvMicroResult = tvMicroResult;
    this.tvNet = tvNet;
    this.tvNetResult = tvNetResult;
    this.tvNext = tvNext;
    this.tvReCheck = tvReCheck;
    this.tvSelectCamera = tvSelectCamera;
    this.tvSelectMicro = tvSelectMicro;
    this.tvVoice = tvVoice;
    this.tvVoiceResult = tvVoiceResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FacilityCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must be non-null because it receives the inflated views and is then bound as the
    // root; this check fails before any inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.facility_check_result, parent);
    // bind searches parent's whole subtree, so any of its existing children that carries one of
    // these ids can also be matched.
    return bind(parent);
  }

  @NonNull
  public static FacilityCheckResultBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to report it.
    int id;
    // A break leaves id set to the lookup that failed, and skips the return so that control falls
    // through to the error report after the block.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvCameraResult;
      TextView tvCameraResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraResult == null) {
        break missingId;
      }

      id = R.id.tvMicro;
      TextView tvMicro = ViewBindings.findChildViewById(rootView, id);
      if (tvMicro == null) {
        break missingId;
      }

      id = R.id.tvMicroResult;
      TextView tvMicroResult = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroResult == null) {
        break missingId;
      }

      id = R.id.tvNet;
      TextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      id = R.id.tvNetResult;
      TextView tvNetResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNetResult == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvReCheck;
      TextView tvReCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvReCheck == null) {
        break missingId;
      }

      id = R.id.tvSelectCamera;
      // This is the first of the two IconFontView lookups; both need the exact class type, while
      // the TextView fields above also accept TextView subclasses.
      IconFontView tvSelectCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCamera == null) {
        break missingId;
      }

      id = R.id.tvSelectMicro;
      IconFontView tvSelectMicro = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMicro == null) {
        break missingId;
      }

      id = R.id.tvVoice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.tvVoiceResult;
      TextView tvVoiceResult = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceResult == null) {
        break missingId;
      }

      return new FacilityCheckResultBinding(rootView, line, tvCamera, tvCameraResult, tvMicro,
          tvMicroResult, tvNet, tvNetResult, tvNext, tvReCheck, tvSelectCamera, tvSelectMicro,
          tvVoice, tvVoiceResult);
    }
    // The numeric id is turned into its resource name so the message names the view, for example
    // ending in id/tvReCheck when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
