/*
 * Binds the activity_jobhunter_perfect_ad layout. bind finds the ivPic image and the tv_next text
 * under a ConstraintLayout root, stores them in final fields, and throws if either is absent.
 * inflate builds the tree and hands it to bind.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

public final class ActivityJobhunterPerfectAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Fresco SimpleDraweeView, which loads its picture through Fresco's image pipeline once a URI
   * or controller is set on it.
   */
  @NonNull
  public final SimpleDraweeView ivPic;

  @NonNull
  public final TextView tvNext;

  private ActivityJobhunterPerfectAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivPic, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobhunterPerfectAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobhunterPerfectAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The root joins parent only when attachToParent is true,
    // and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_jobhunter_perfect_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobhunterPerfectAdBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // There are only two lookups. If ivPic is missing, id stays R.id.ivPic, tv_next is never
      // checked, and the message names ivPic.
      id = R.id.ivPic;
      SimpleDraweeView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root view is not a ConstraintLayout, even
      // though both children were found.
      return new ActivityJobhunterPerfectAdBinding((ConstraintLayout) rootView, ivPic, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
