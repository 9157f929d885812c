/*
 * Builds a binding for the dialog_facility_link layout. The inflate overloads create the view tree
 * from that layout and hand its root to bind. bind looks up twelve descendant views by ID and
 * stores them, together with the root, in final fields. A binding object exists only if every
 * lookup succeeds, so each field is non-null for its whole lifetime. If any view is absent, bind
 * throws a NullPointerException that names the ID.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.norvozo.app.base.font.IconFontView;

public final class DialogFacilityLinkBinding implements ViewBinding {
  /**
   * The view given to bind, after the cast to ConstraintLayout; every public field below is a
   * descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final IconFontView cameraCheck;

  @NonNull
  public final IconFontView ivCamera;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final IconFontView ivMicro;

  @NonNull
  public final IconFontView ivNet;

  @NonNull
  public final IconFontView ivVoice;

  @NonNull
  public final IconFontView microCheck;

  @NonNull
  public final IconFontView netCheck;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IconFontView voiceCheck;

  /**
   * Private, so instances come only from bind, and only after all twelve lookups have returned
   * non-null views.
   */
  private DialogFacilityLinkBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull IconFontView cameraCheck, @NonNull IconFontView ivCamera,
      @NonNull ImageView ivClose, @NonNull IconFontView ivMicro, @NonNull IconFontView ivNet,
      @NonNull IconFontView ivVoice, @NonNull IconFontView microCheck,
      @NonNull IconFontView netCheck, @NonNull TextView tvContent, @NonNull TextView tvStart,
      @NonNull TextView tvTitle, @NonNull IconFontView voiceCheck) {
    this.rootLayout = rootLayout;
    this.cameraCheck = cameraCheck;
    this.ivCamera = ivCamera;
    this.ivClose = ivClose;
    this.ivMicro = ivMicro;
    this.ivNet = ivNet;
    this.ivVoice = ivVoice;
    this.microCheck = microCheck;
    this.netCheck = netCheck;
    this.tvContent = tvContent;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
    this.voiceCheck = voiceCheck;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static DialogFacilityLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFacilityLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own top view rather
    // than the parent, which is what bind needs. A non-null parent still supplies the root's
    // layout params, and attaching is done on the next lines.
    View root = inflater.inflate(R.layout.dialog_facility_link, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFacilityLinkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // Labeled block: each failed check breaks past the return, so the code after the block runs
    // only on failure.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the ID just searched for;
      // findChildViewById searches the descendants of rootView.
      id = R.id.cameraCheck;
      IconFontView cameraCheck = ViewBindings.findChildViewById(rootView, id);
      if (cameraCheck == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      IconFontView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMicro;
      IconFontView ivMicro = ViewBindings.findChildViewById(rootView, id);
      if (ivMicro == null) {
        break missingId;
      }

      id = R.id.ivNet;
      IconFontView ivNet = ViewBindings.findChildViewById(rootView, id);
      if (ivNet == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      IconFontView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.microCheck;
      IconFontView microCheck = ViewBindings.findChildViewById(rootView, id);
      if (microCheck == null) {
        break missingId;
      }

      id = R.id.netCheck;
      IconFontView netCheck = ViewBindings.findChildViewById(rootView, id);
      if (netCheck == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.voiceCheck;
      IconFontView voiceCheck = ViewBindings.findChildViewById(rootView, id);
      if (voiceCheck == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogFacilityLinkBinding((ConstraintLayout) rootView, cameraCheck, ivCamera,
          ivClose, ivMicro, ivNet, ivVoice, microCheck, netCheck, tvContent, tvStart, tvTitle,
          voiceCheck);
    }
    // id still holds the ID whose lookup failed. For example, if tvStart is the first missing
    // view, the message ends "com.norvozo.app:id/tvStart".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate either get a fully
    // populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
