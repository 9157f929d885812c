/*
 * Connects the dialog_resume_process layout, whose root is a LinearLayout, to a RecyclerView and
 * four text views. The two inflate overloads produce the view tree and pass it to bind. bind
 * resolves each child by id, fails fast on the first one it cannot find, and otherwise builds an
 * immutable holder. Callers reach the tree itself only through getRoot.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class DialogResumeProcessBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike most bindings nearby, because this layout's root is cast to that
   * class in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.rv_list and tvJob from R.id.tv_job; the other text views use ids already in
   * camel case.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private DialogResumeProcessBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TextView tvCancel, @NonNull TextView tvJob,
      @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvJob = tvJob;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast, matching the narrowed return type.
    return rootView;
  }

  @NonNull
  public static DialogResumeProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached, and its layout params are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResumeProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so that attaching, if asked for, happens exactly once through addView
    // below.
    View root = inflater.inflate(R.layout.dialog_resume_process, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResumeProcessBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // If rv_list is found but tvCancel is not, id is left at R.id.tvCancel and the message names
      // that view.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout fails this cast with ClassCastException.
      return new DialogResumeProcessBinding((LinearLayout) rootView, rvList, tvCancel, tvJob, tvOk,
          tvTitle);
    }
    // getResourceName yields the package:type/entry form of the last id tried for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
