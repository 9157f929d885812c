/*
 * Wraps the dialog_live_prediction_edit layout so callers get its root ConstraintLayout and twelve
 * child views as typed final fields instead of repeated view lookups. Callers either use an
 * inflate overload, which builds the layout and hands its root to bind, or call bind directly on a
 * view inflated elsewhere. bind resolves every child id first and only then calls the private
 * constructor. Once an instance exists no field is null, because a missing id makes bind throw
 * before anything is constructed.
 */
package com.norvozo.module_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_live.R;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

public final class DialogLivePredictionEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final View editBg;

  @NonNull
  public final View hLine;

  @NonNull
  public final View hLine2;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPrediction;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTip;

  /**
   * Private so that instances come only from bind, which has already checked each child reference
   * against null; the body only stores them.
   */
  private DialogLivePredictionEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edit,
      @NonNull View editBg, @NonNull View hLine, @NonNull View hLine2,
      @NonNull SwitchButton switchBtn, @NonNull TextView tvCancel, @NonNull TextView tvContent,
      @NonNull TextView tvCount, @NonNull TextView tvNick, @NonNull TextView tvPrediction,
      @NonNull TextView tvSure, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.edit = edit;
    this.editBg = editBg;
    this.hLine = hLine;
    this.hLine2 = hLine2;
    this.switchBtn = switchBtn;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvNick = tvNick;
    this.tvPrediction = tvPrediction;
    this.tvSure = tvSure;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivePredictionEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout attributes are not turned into LayoutParams, and
    // the returned view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePredictionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams from it, but attachToRoot is
    // false because attaching would make inflate return the parent instead of the layout root.
    // Attaching is done by addView below, so attachToParent set to true with a null parent throws
    // a NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_live_prediction_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePredictionEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the first view
    // not found. The lookups run in field order, so if both tv_sure and tv_tip are absent, the
    // error names tv_sure.
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_bg;
      View editBg = ViewBindings.findChildViewById(rootView, id);
      if (editBg == null) {
        break missingId;
      }

      id = R.id.hLine;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.h_line2;
      View hLine2 = ViewBindings.findChildViewById(rootView, id);
      if (hLine2 == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      SwitchButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_prediction;
      TextView tvPrediction = ViewBindings.findChildViewById(rootView, id);
      if (tvPrediction == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DialogLivePredictionEditBinding((ConstraintLayout) rootView, edit, editBg, hLine,
          hLine2, switchBtn, tvCancel, tvContent, tvCount, tvNick, tvPrediction, tvSure, tvTip);
    }
    // getResourceName turns the numeric id left by the failed step into its package:id/name form
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
