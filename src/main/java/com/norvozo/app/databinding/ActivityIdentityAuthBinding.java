/*
 * Binds the views of the activity_identity_auth layout to final typed fields, so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which looks up every
 * required child by id, checks each for null and only then builds an instance through the private
 * constructor. The object holds nothing but these view references, and its top-level
 * ConstraintLayout is exposed both through getRoot and as the rootView field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

public final class ActivityIdentityAuthBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root for this and for rootView, so both fields
   * refer to one object.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ConstraintLayout clTip2Container;

  @NonNull
  public final SimpleDraweeView imageA;

  @NonNull
  public final ImageView imageABg;

  @NonNull
  public final SimpleDraweeView imageB;

  @NonNull
  public final ImageView imageBBg;

  @NonNull
  public final SimpleDraweeView imageZ;

  @NonNull
  public final ImageView imageZBg;

  @NonNull
  public final ConstraintLayout imageZContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelectId;

  @NonNull
  public final ImageView ivSelectOther;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ConstraintLayout option1;

  @NonNull
  public final ConstraintLayout option2;

  /**
   * The same ConstraintLayout as root; bind fills it by casting the root it was given, not by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvOtherCert;

  @NonNull
  public final TextView tvSample1;

  @NonNull
  public final TextView tvSample2;

  @NonNull
  public final TextView tvSwitchRole;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipTitle1;

  @NonNull
  public final TextView tvTipTitle2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, and only after every argument has passed its null check, so each field
   * holds a real view once an instance exists.
   */
  private ActivityIdentityAuthBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout bottomContainer, @NonNull ConstraintLayout clTip2Container,
      @NonNull SimpleDraweeView imageA, @NonNull ImageView imageABg, @NonNull SimpleDraweeView imageB,
      @NonNull ImageView imageBBg, @NonNull SimpleDraweeView imageZ, @NonNull ImageView imageZBg,
      @NonNull ConstraintLayout imageZContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivSelectId, @NonNull ImageView ivSelectOther, @NonNull ImageView ivStar,
      @NonNull ConstraintLayout option1, @NonNull ConstraintLayout option2,
      @NonNull ConstraintLayout rootView, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvExit, @NonNull TextView tvNext, @NonNull TextView tvOtherCert,
      @NonNull TextView tvSample1, @NonNull TextView tvSample2, @NonNull TextView tvSwitchRole,
      @NonNull TextView tvTip, @NonNull TextView tvTipTitle1, @NonNull TextView tvTipTitle2,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.root = root;
    this.bottomContainer = bottomContainer;
    this.clTip2Container = clTip2Container;
    this.imageA = imageA;
    this.imageABg = imageABg;
    this.imageB = imageB;
    this.imageBBg = imageBBg;
    this.imageZ = imageZ;
    this.imageZBg = imageZBg;
    this.imageZContainer = imageZContainer;
    this.ivBack = ivBack;
    this.ivSelectId = ivSelectId;
    this.ivSelectOther = ivSelectOther;
    this.ivStar = ivStar;
    this.option1 = option1;
    this.option2 = option2;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvExit = tvExit;
    this.tvNext = tvNext;
    this.tvOtherCert = tvOtherCert;
    this.tvSample1 = tvSample1;
    this.tvSample2 = tvSample2;
    this.tvSwitchRole = tvSwitchRole;
    this.tvTip = tvTip;
    this.tvTipTitle1 = tvTipTitle1;
    this.tvTipTitle2 = tvTipTitle2;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Uses the three-argument form with no parent and no attaching, so the returned root stands
   * alone until the caller places it.
   */
  @NonNull
  public static ActivityIdentityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because addView is called
   * on it.
   */
  @NonNull
  public static ActivityIdentityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout parameters for the root, but
    // attachToRoot stays false so the call returns the layout root itself rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_identity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing child still throws even when the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one that is missing. On
   * success it packs all found views into a new instance; the root must be a ConstraintLayout,
   * since it is cast for both root and rootView.
   */
  @NonNull
  public static ActivityIdentityAuthBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: break missingId skips the return and lands on the error code below, so the
    // return is reached only when every lookup succeeded.
    missingId: {
      // id is assigned before each lookup, so after a break it holds the id of the view that was
      // just found missing.
      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cl_tip2_container;
      ConstraintLayout clTip2Container = ViewBindings.findChildViewById(rootView, id);
      if (clTip2Container == null) {
        break missingId;
      }

      id = R.id.imageA;
      SimpleDraweeView imageA = ViewBindings.findChildViewById(rootView, id);
      if (imageA == null) {
        break missingId;
      }

      id = R.id.imageA_bg;
      ImageView imageABg = ViewBindings.findChildViewById(rootView, id);
      if (imageABg == null) {
        break missingId;
      }

      id = R.id.imageB;
      SimpleDraweeView imageB = ViewBindings.findChildViewById(rootView, id);
      if (imageB == null) {
        break missingId;
      }

      id = R.id.imageB_bg;
      ImageView imageBBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBBg == null) {
        break missingId;
      }

      id = R.id.imageZ;
      SimpleDraweeView imageZ = ViewBindings.findChildViewById(rootView, id);
      if (imageZ == null) {
        break missingId;
      }

      id = R.id.imageZ_bg;
      ImageView imageZBg = ViewBindings.findChildViewById(rootView, id);
      if (imageZBg == null) {
        break missingId;
      }

      id = R.id.imageZ_container;
      ConstraintLayout imageZContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageZContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_select_id;
      ImageView ivSelectId = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectId == null) {
        break missingId;
      }

      id = R.id.iv_select_other;
      ImageView ivSelectOther = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectOther == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.option1;
      ConstraintLayout option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      ConstraintLayout option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      // The root needs no lookup; this cast runs only after the first fifteen children were found,
      // so a root of another type fails with ClassCastException at this point.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_other_cert;
      TextView tvOtherCert = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherCert == null) {
        break missingId;
      }

      id = R.id.tv_sample1;
      TextView tvSample1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSample1 == null) {
        break missingId;
      }

      id = R.id.tv_sample2;
      TextView tvSample2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSample2 == null) {
        break missingId;
      }

      id = R.id.tvSwitchRole;
      TextView tvSwitchRole = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchRole == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_title1;
      TextView tvTipTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_title2;
      TextView tvTipTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ActivityIdentityAuthBinding((ConstraintLayout) rootView, bottomContainer,
          clTip2Container, imageA, imageABg, imageB, imageBBg, imageZ, imageZBg, imageZContainer,
          ivBack, ivSelectId, ivSelectOther, ivStar, option1, option2, rootView_, scrollView,
          tvExit, tvNext, tvOtherCert, tvSample1, tvSample2, tvSwitchRole, tvTip, tvTipTitle1,
          tvTipTitle2, tvTitle, vLine);
    }
    // Converts the numeric id of the first missing view into its resource name for the message;
    // for example, if both imageA and tvTitle are absent, imageA is checked first, so only its
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null return, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
