/*
 * Wraps the company_resume_list_item layout, whose root is itself a ResumeListItemView. bind
 * therefore needs no child lookups and exposes that one view both as the root and as itemView.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.app.R;
import com.norvozo.app.hall.talent.ResumeListItemView;

public final class CompanyResumeListItemBinding implements ViewBinding {
  @NonNull
  private final ResumeListItemView rootView;

  @NonNull
  public final ResumeListItemView itemView;

  private CompanyResumeListItemBinding(@NonNull ResumeListItemView rootView,
      @NonNull ResumeListItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ResumeListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyResumeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyResumeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.company_resume_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyResumeListItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields instead of failing here with the argument's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ResumeListItemView itemView = (ResumeListItemView) rootView;

    return new CompanyResumeListItemBinding((ResumeListItemView) rootView, itemView);
  }
}
