/*
 * Binds a view that holds a MineAdBanner and two RecyclerViews inflated directly into a parent
 * supplied by the caller. Unlike the item bindings, inflate requires a parent and lets
 * LayoutInflater attach the layout's views to it. It then binds the parent itself, so getRoot
 * returns that parent rather than a newly inflated root view.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.norvozo.app.hall.mine.MineAdBanner;

public final class MineChannelViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MineAdBanner banner;

  @NonNull
  public final RecyclerView recycler1;

  @NonNull
  public final RecyclerView recycler2;

  private MineChannelViewBinding(@NonNull View rootView, @NonNull MineAdBanner banner,
      @NonNull RecyclerView recycler1, @NonNull RecyclerView recycler2) {
    this.rootView = rootView;
    this.banner = banner;
    this.recycler1 = recycler1;
    this.recycler2 = recycler2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineChannelViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException naming the parameter, because the
    // parent becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind receives
    // parent and not the return value.
    inflater.inflate(R.layout.mine_channel_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MineChannelViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      MineAdBanner banner = ViewBindings.findChildViewById(rootView, id = R.id.banner);
      if (banner == null) {
        break missingId;
      }

      RecyclerView recycler1 = ViewBindings.findChildViewById(rootView, id = R.id.recycler1);
      if (recycler1 == null) {
        break missingId;
      }

      RecyclerView recycler2 = ViewBindings.findChildViewById(rootView, id = R.id.recycler2);
      if (recycler2 == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type is accepted as the root.
      return new MineChannelViewBinding(rootView, banner, recycler1, recycler2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
