/*
 * Binds the gp_ucrop_activity_photobox layout: a ConstraintLayout root with a UCropView, back and
 * logo images, title, change and complete text views, and a bottom container. Both inflate
 * overloads build the view tree, and bind resolves the seven children by id. A failed lookup ends
 * in a NullPointerException that names the first missing view.
 */
package com.tool.common.databinding;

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

import com.tool.common.R;
import com.yalantis.ucrop.view.UCropView;

public final class GpUcropActivityPhotoboxBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; the other fields are the children found in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final UCropView ucrop;

  private GpUcropActivityPhotoboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull ImageView imageViewLogo,
      @NonNull ImageView ivBack, @NonNull TextView tvChange, @NonNull TextView tvComplete,
      @NonNull TextView tvTitle, @NonNull UCropView ucrop) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.imageViewLogo = imageViewLogo;
    this.ivBack = ivBack;
    this.tvChange = tvChange;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
    this.ucrop = ucrop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpUcropActivityPhotoboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpUcropActivityPhotoboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. When attachToParent is true,
    // parent.addView below attaches the view, and a null parent there fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.gp_ucrop_activity_photobox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpUcropActivityPhotoboxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id variable always holds the id being looked up, so after a break it names exactly the
    // view that was null. Views checked later are never looked up.
    missingId: {
      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ucrop;
      UCropView ucrop = ViewBindings.findChildViewById(rootView, id);
      if (ucrop == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new GpUcropActivityPhotoboxBinding((ConstraintLayout) rootView, bottomContainer,
          imageViewLogo, ivBack, tvChange, tvComplete, tvTitle, ucrop);
    }
    // getResourceName maps the int id to a name such as package:id/ucrop so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
