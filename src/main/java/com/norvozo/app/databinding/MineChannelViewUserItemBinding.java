/*
 * Binds a user entry whose LinearLayout root holds a SimpleDraweeView image and a TextView label.
 * It has the same shape as the service entry binding but uses its own mine_channel_view_user_item
 * layout. inflate creates the item, adds it to parent when asked, and routes it through bind. bind
 * finds both children and throws if either is absent.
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

public final class MineChannelViewUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final TextView tvItem;

  private MineChannelViewUserItemBinding(@NonNull LinearLayout rootView,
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
  public static MineChannelViewUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineChannelViewUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the item is added at most once, by the addView call guarded
    // by attachToParent.
    View root = inflater.inflate(R.layout.mine_channel_view_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineChannelViewUserItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // ViewBindings searches beneath rootView for R.id.ivImage; the inline assignment keeps id
      // current for the error message.
      SimpleDraweeView ivImage = ViewBindings.findChildViewById(rootView, id = R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      TextView tvItem = ViewBindings.findChildViewById(rootView, id = R.id.tvItem);
      if (tvItem == null) {
        break missingId;
      }

      // The LinearLayout cast is the only type check made on the root itself.
      return new MineChannelViewUserItemBinding((LinearLayout) rootView, ivImage, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
