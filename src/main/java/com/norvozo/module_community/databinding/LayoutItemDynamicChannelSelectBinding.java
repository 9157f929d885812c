/*
 * Holds the single TextView of R.layout.layout_item_dynamic_channel_select alongside its
 * ConstraintLayout root. inflate creates the tree and passes the root to bind, which resolves
 * tv_channel or throws NullPointerException naming that id.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class LayoutItemDynamicChannelSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The only child reference. It is set once in the constructor and is non-null whenever bind
   * returns.
   */
  @NonNull
  public final TextView tvChannel;

  private LayoutItemDynamicChannelSelectBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvChannel) {
    this.rootLayout = rootLayout;
    this.tvChannel = tvChannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutItemDynamicChannelSelectBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // With one lookup, the block has a single exit: if tv_channel is found, a binding is returned;
    // otherwise control falls to the error lines.
    missingId: {
      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      return new LayoutItemDynamicChannelSelectBinding((ConstraintLayout) rootView, tvChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutItemDynamicChannelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDynamicChannelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to resolve the root's layout params. Adding the view to parent is done
    // separately, so root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_item_dynamic_channel_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
