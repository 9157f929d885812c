/*
 * Gives typed access to the views of the activity_interview_entry layout. Inflating builds the
 * tree and passes its root to bind. bind resolves twelve children by resource id in a fixed order,
 * then builds the binding, whose public final fields the activity uses. If any child is absent, no
 * binding is made and a NullPointerException names the first missing id.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class ActivityInterviewEntryBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public rootView field holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView inviteCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivGP;

  /**
   * Same object as rootLayout, set from the view passed to bind rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvOpenCamera;

  @NonNull
  public final TextView tvOpenMicro;

  /**
   * Declared only as View, so callers can use only View methods on it without a cast; the same
   * holds for vMicroSelect and titleBg.
   */
  @NonNull
  public final View vCameraSelect;

  @NonNull
  public final View vMicroSelect;

  private ActivityInterviewEntryBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull EditText editText, @NonNull TextView inviteCode, @NonNull ImageView ivBack,
      @NonNull ImageView ivClear, @NonNull ImageView ivGP, @NonNull ConstraintLayout rootView,
      @NonNull View titleBg, @NonNull TextView tvCenter, @NonNull TextView tvEnter,
      @NonNull TextView tvOpenCamera, @NonNull TextView tvOpenMicro, @NonNull View vCameraSelect,
      @NonNull View vMicroSelect) {
    this.rootLayout = rootLayout;
    this.editText = editText;
    this.inviteCode = inviteCode;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivGP = ivGP;
    this.rootView = rootView;
    this.titleBg = titleBg;
    this.tvCenter = tvCenter;
    this.tvEnter = tvEnter;
    this.tvOpenCamera = tvOpenCamera;
    this.tvOpenMicro = tvOpenMicro;
    this.vCameraSelect = vCameraSelect;
    this.vMicroSelect = vMicroSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityInterviewEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is left detached and gets no layout params from
    // the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterviewEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from the parent
    // without adding the view. addView below then attaches it, which throws if attachToParent is
    // true but parent is null.
    View root = inflater.inflate(R.layout.activity_interview_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterviewEntryBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // id is set before each lookup. A null result breaks out of this block, skipping the return,
    // and id still holds the failed id for the message. For example, if tvEnter is missing, the
    // eight lookups before it succeed, id equals R.id.tvEnter, and the last three lookups are
    // never made.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.inviteCode;
      TextView inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivGP;
      ImageView ivGP = ViewBindings.findChildViewById(rootView, id);
      if (ivGP == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a ConstraintLayout or a ClassCastException
      // is thrown before titleBg and the later views are checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.titleBg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.tvCenter;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tvEnter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tvOpenCamera;
      TextView tvOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCamera == null) {
        break missingId;
      }

      id = R.id.tvOpenMicro;
      TextView tvOpenMicro = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMicro == null) {
        break missingId;
      }

      id = R.id.vCameraSelect;
      View vCameraSelect = ViewBindings.findChildViewById(rootView, id);
      if (vCameraSelect == null) {
        break missingId;
      }

      id = R.id.vMicroSelect;
      View vMicroSelect = ViewBindings.findChildViewById(rootView, id);
      if (vMicroSelect == null) {
        break missingId;
      }

      // Only reached once all twelve lookups returned non-null views; the passed-in view fills
      // both rootLayout and rootView.
      return new ActivityInterviewEntryBinding((ConstraintLayout) rootView, editText, inviteCode,
          ivBack, ivClear, ivGP, rootView1, titleBg, tvCenter, tvEnter, tvOpenCamera, tvOpenMicro,
          vCameraSelect, vMicroSelect);
    }
    // getResourceName gives a readable package:type/name string so the exception shows which id
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
