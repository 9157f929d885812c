/*
 * Binds the ten required child views of the facility_check_voice layout to final typed fields.
 * inflate attaches the layout's content to a parent the caller must supply and binds that parent,
 * so getRoot returns it. bind tries each id in a fixed order and throws on the first one missing,
 * naming it by resource name; only when all ten are found does it build the binding.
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

public final class FacilityCheckVoiceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvNetTip1;

  @NonNull
  public final TextView tvNetTip2;

  @NonNull
  public final TextView tvNetTip3;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNoVoice;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final TextView tvVoiceAbnormal;

  /**
   * The only field of the app's IconFontView type here; a view of a different class under this id
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final IconFontView voiceTest;

  private FacilityCheckVoiceBinding(@NonNull View rootView, @NonNull View line,
      @NonNull TextView tvNetTip1, @NonNull TextView tvNetTip2, @NonNull TextView tvNetTip3,
      @NonNull TextView tvNext, @NonNull TextView tvNoVoice, @NonNull TextView tvNotice,
      @NonNull TextView tvVoice, @NonNull TextView tvVoiceAbnormal,
      @NonNull IconFontView voiceTest) {
    this.rootView = rootView;
    this.line = line;
    this.tvNetTip1 = tvNetTip1;
    this.tvNetTip2 = tvNetTip2;
    this.tvNetTip3 = tvNetTip3;
    this.tvNext = tvNext;
    this.tvNoVoice = tvNoVoice;
    this.tvNotice = tvNotice;
    this.tvVoice = tvVoice;
    this.tvVoiceAbnormal = tvVoiceAbnormal;
    this.voiceTest = voiceTest;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FacilityCheckVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails with the message "parent" before inflation, since the parent receives
    // the views and also serves as the binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.facility_check_voice, parent);
    // The parent, not a new view, is bound, which is why rootView is typed as a plain View.
    return bind(parent);
  }

  @NonNull
  public static FacilityCheckVoiceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to report it.
    int id;
    // A break leaves id naming the failed lookup; reaching the return inside this block means all
    // ten views were found.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.tvNoVoice;
      TextView tvNoVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVoice == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvVoice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.tvVoiceAbnormal;
      TextView tvVoiceAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceAbnormal == null) {
        break missingId;
      }

      id = R.id.voiceTest;
      // Checked last, so a layout missing both voiceTest and an earlier view reports the earlier
      // one.
      IconFontView voiceTest = ViewBindings.findChildViewById(rootView, id);
      if (voiceTest == null) {
        break missingId;
      }

      return new FacilityCheckVoiceBinding(rootView, line, tvNetTip1, tvNetTip2, tvNetTip3, tvNext,
          tvNoVoice, tvNotice, tvVoice, tvVoiceAbnormal, voiceTest);
    }
    // Converts the id to its package:type/name text so the message identifies the view, for
    // example ending in id/voiceTest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
