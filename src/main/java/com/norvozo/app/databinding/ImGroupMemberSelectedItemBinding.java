/*
 * Binds the im_group_member_selected_item layout: a LinearLayout root holding one Fresco
 * SimpleDraweeView. The root is also exposed as llItem. Either inflate overload leads to bind,
 * which finds the image view or throws with its id.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

public final class ImGroupMemberSelectedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivLogo;

  @NonNull
  public final LinearLayout llItem;

  /**
   * llItem is always the same object as rootView, because bind passes the root for both.
   */
  private ImGroupMemberSelectedItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivLogo, @NonNull LinearLayout llItem) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImGroupMemberSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImGroupMemberSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root for that parent.
    // The add happens only when asked for.
    View root = inflater.inflate(R.layout.im_group_member_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImGroupMemberSelectedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivLogo;
      // The only lookup here, so a missing ivLogo is the only way to reach the exception below.
      SimpleDraweeView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // No lookup, just the root cast. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout llItem = (LinearLayout) rootView;

      return new ImGroupMemberSelectedItemBinding((LinearLayout) rootView, ivLogo, llItem);
    }
    // id can only be R.id.ivLogo at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
