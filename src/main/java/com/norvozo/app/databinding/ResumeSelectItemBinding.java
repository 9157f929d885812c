/*
 * Binds the resume_select_item layout in the same way: inflate creates the hierarchy and passes
 * its root to bind. bind finds four child views in a fixed order and either throws, naming the
 * first missing id, or builds a binding whose fields stay fixed.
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

public final class ResumeSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvName;

  private ResumeSelectItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView ivEdit,
      @NonNull ImageView ivIcon, @NonNull ConstraintLayout llRoot, @NonNull TextView tvDefault,
      @NonNull TextView tvName) {
    this.rootLayout = rootLayout;
    this.ivEdit = ivEdit;
    this.ivIcon = ivIcon;
    this.llRoot = llRoot;
    this.tvDefault = tvDefault;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ResumeSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the item root rather than the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.resume_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeSelectItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Same labeled-block pattern as the larger binding: a break leaves id on the first absent
    // view, so with ivEdit present and ivIcon absent the error names ivIcon, and tvDefault is
    // never searched.
    missingId: {
      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // llRoot is the root itself, cast rather than looked up, since findChildViewById searches
      // only below rootView. It and rootLayout are therefore the same object, and this cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.tvDefault;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ResumeSelectItemBinding((ConstraintLayout) rootView, ivEdit, ivIcon, llRoot,
          tvDefault, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
