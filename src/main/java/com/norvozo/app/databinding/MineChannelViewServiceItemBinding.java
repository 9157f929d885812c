/*
 * Binds a service entry whose LinearLayout root holds a SimpleDraweeView image and a TextView
 * label. inflate builds mine_channel_view_service_item, attaches it to parent only when
 * attachToParent is true, and passes the item to bind. bind resolves both children and builds the
 * binding from them, or throws a NullPointerException naming the first ID it could not find.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

public final class MineChannelViewServiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final TextView tvItem;

  private MineChannelViewServiceItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivImage, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineChannelViewServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the item is built without parent layout params
    // and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineChannelViewServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_channel_view_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineChannelViewServiceItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Children are checked in field order, so when both are missing the exception names ivImage,
      // not tvItem.
      SimpleDraweeView ivImage = ViewBindings.findChildViewById(rootView, id = R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      TextView tvItem = ViewBindings.findChildViewById(rootView, id = R.id.tvItem);
      if (tvItem == null) {
        break missingId;
      }

      return new MineChannelViewServiceItemBinding((LinearLayout) rootView, ivImage, tvItem);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
