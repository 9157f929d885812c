/*
 * Binds the item_layout_outer_share_image layout, a ConstraintLayout root holding one
 * SimpleDraweeView, to typed fields. inflate builds the layout and passes the root to bind. bind
 * either returns an instance holding the image view or throws, naming the missing id.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

public final class ItemLayoutOuterShareImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SimpleDraweeView sdvPic;

  private ItemLayoutOuterShareImageBinding(@NonNull ConstraintLayout root,
      @NonNull SimpleDraweeView sdvPic) {
    this.root = root;
    this.sdvPic = sdvPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLayoutOuterShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from its layout attributes until
    // the caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutOuterShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root rather than the parent, which
    // keeps bind working on the right view; attaching, if requested, happens through addView.
    View root = inflater.inflate(R.layout.item_layout_outer_share_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutOuterShareImageBinding bind(@NonNull View rootView) {
    // Breaks out when the view is missing and reports its resource name.
    int id;
    // id is set before the lookup so that, if sdv_pic is absent, the break leaves the failed id in
    // place for the message built below.
    missingId: {
      id = R.id.sdv_pic;
      SimpleDraweeView sdvPic = ViewBindings.findChildViewById(rootView, id);
      if (sdvPic == null) {
        break missingId;
      }

      // The root is cast only after sdvPic is found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemLayoutOuterShareImageBinding((ConstraintLayout) rootView, sdvPic);
    }
    // Runs only after the break and turns the stored int id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
