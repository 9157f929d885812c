/*
 * Binds the dialog_facility_check layout, which holds five CheckItemView entries, four
 * IconFontView links, five text views, a close image and a NoScrollViewPager, sixteen children
 * under a ConstraintLayout root. inflate creates the tree and passes it to bind; bind looks each
 * child up in a fixed order and returns a holder with all sixteen fields set, or throws for the
 * first one it cannot find. Lookups happen once in bind, so later code reads fields rather than
 * searching the tree again.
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
import com.norvozo.app.base.ui.NoScrollViewPager;
import com.norvozo.app.business.videointerview.facilitycheck.CheckItemView;

public final class DialogFacilityCheckBinding implements ViewBinding {
  /**
   * The root is private and exposed via getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckItemView itemCamera;

  @NonNull
  public final CheckItemView itemMicro;

  @NonNull
  public final CheckItemView itemNet;

  @NonNull
  public final CheckItemView itemResult;

  @NonNull
  public final CheckItemView itemVoice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final IconFontView link1;

  @NonNull
  public final IconFontView link2;

  @NonNull
  public final IconFontView link3;

  @NonNull
  public final IconFontView link4;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvMicro;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Private, so instances come only from bind, which passes non-null views for every parameter.
   */
  private DialogFacilityCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckItemView itemCamera, @NonNull CheckItemView itemMicro,
      @NonNull CheckItemView itemNet, @NonNull CheckItemView itemResult,
      @NonNull CheckItemView itemVoice, @NonNull ImageView ivClose, @NonNull IconFontView link1,
      @NonNull IconFontView link2, @NonNull IconFontView link3, @NonNull IconFontView link4,
      @NonNull TextView tvCamera, @NonNull TextView tvMicro, @NonNull TextView tvNet,
      @NonNull TextView tvResult, @NonNull TextView tvVoice,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.itemCamera = itemCamera;
    this.itemMicro = itemMicro;
    this.itemNet = itemNet;
    this.itemResult = itemResult;
    this.itemVoice = itemVoice;
    this.ivClose = ivClose;
    this.link1 = link1;
    this.link2 = link2;
    this.link3 = link3;
    this.link4 = link4;
    this.tvCamera = tvCamera;
    this.tvMicro = tvMicro;
    this.tvNet = tvNet;
    this.tvResult = tvResult;
    this.tvVoice = tvVoice;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFacilityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment; the root is left
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFacilityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false with a parent still lets the inflater build the root's layout params from that
    // parent; attaching is done separately, so a null parent is fine unless attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_facility_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFacilityCheckBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Sixteen lookups run in field order; the first null breaks out with id holding that view's
    // id, so with the link views present but tvCamera absent the message names tvCamera and
    // tvMicro through viewPager are skipped.
    missingId: {
      id = R.id.itemCamera;
      // findChildViewById returns the declared type through an unchecked generic cast, so a view
      // with this id but of another class fails with ClassCastException at this assignment rather
      // than returning null.
      CheckItemView itemCamera = ViewBindings.findChildViewById(rootView, id);
      if (itemCamera == null) {
        break missingId;
      }

      id = R.id.itemMicro;
      CheckItemView itemMicro = ViewBindings.findChildViewById(rootView, id);
      if (itemMicro == null) {
        break missingId;
      }

      id = R.id.itemNet;
      CheckItemView itemNet = ViewBindings.findChildViewById(rootView, id);
      if (itemNet == null) {
        break missingId;
      }

      id = R.id.itemResult;
      CheckItemView itemResult = ViewBindings.findChildViewById(rootView, id);
      if (itemResult == null) {
        break missingId;
      }

      id = R.id.itemVoice;
      CheckItemView itemVoice = ViewBindings.findChildViewById(rootView, id);
      if (itemVoice == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.link1;
      IconFontView link1 = ViewBindings.findChildViewById(rootView, id);
      if (link1 == null) {
        break missingId;
      }

      id = R.id.link2;
      IconFontView link2 = ViewBindings.findChildViewById(rootView, id);
      if (link2 == null) {
        break missingId;
      }

      id = R.id.link3;
      IconFontView link3 = ViewBindings.findChildViewById(rootView, id);
      if (link3 == null) {
        break missingId;
      }

      id = R.id.link4;
      IconFontView link4 = ViewBindings.findChildViewById(rootView, id);
      if (link4 == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvMicro;
      TextView tvMicro = ViewBindings.findChildViewById(rootView, id);
      if (tvMicro == null) {
        break missingId;
      }

      id = R.id.tvNet;
      TextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvVoice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the ConstraintLayout cast is the
      // last check before the holder is built.
      return new DialogFacilityCheckBinding((ConstraintLayout) rootView, itemCamera, itemMicro,
          itemNet, itemResult, itemVoice, ivClose, link1, link2, link3, link4, tvCamera, tvMicro,
          tvNet, tvResult, tvVoice, viewPager);
    }
    // getResourceName maps the id to its full resource name, so the error text identifies which
    // layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
