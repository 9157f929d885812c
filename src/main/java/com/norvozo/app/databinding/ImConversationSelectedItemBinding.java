/*
 * Binds the im_conversation_selected_item layout, whose LinearLayout root serves as both the
 * binding root and llItem, with a single child lookup for ivLogo. inflate delegates to bind, which
 * throws a NullPointerException naming the id if ivLogo is absent.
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

public final class ImConversationSelectedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivLogo;

  @NonNull
  public final LinearLayout llItem;

  private ImConversationSelectedItemBinding(@NonNull LinearLayout rootView,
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
  public static ImConversationSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImConversationSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_conversation_selected_item, parent, false);
    // attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImConversationSelectedItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // With only one lookup, any failure here reports ivLogo.
      id = R.id.ivLogo;
      SimpleDraweeView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot be missing; a root of another type
      // throws ClassCastException here, before the constructor runs.
      LinearLayout llItem = (LinearLayout) rootView;

      return new ImConversationSelectedItemBinding((LinearLayout) rootView, ivLogo, llItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
