/*
 * Binds the im_conversation_share_line_item layout, which exposes no child views, so the binding
 * carries only its LinearLayout root. bind does no id lookups and checks only the root itself.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.app.R;

public final class ImConversationShareLineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ImConversationShareLineItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImConversationShareLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImConversationShareLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_conversation_share_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImConversationShareLineItemBinding bind(@NonNull View rootView) {
    // Explicit check despite the annotation, so a null argument fails here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ImConversationShareLineItemBinding((LinearLayout) rootView);
  }
}
