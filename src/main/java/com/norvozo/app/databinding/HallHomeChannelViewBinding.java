/*
 * Binds the hall_home_channel_view layout, whose views are inflated directly into the given
 * parent, to its RecyclerView with id recycler1. The parent is both the inflation target and the
 * view that bind searches, so getRoot returns the caller's own group.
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

import java.util.Objects;

public final class HallHomeChannelViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recycler1;

  private HallHomeChannelViewBinding(@NonNull View rootView,
      @NonNull RecyclerView recycler1) {
    this.rootView = rootView;
    this.recycler1 = recycler1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HallHomeChannelViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout's views are attached to it; a null parent fails
    // with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.hall_home_channel_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HallHomeChannelViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.recycler1;
      RecyclerView recycler1 = ViewBindings.findChildViewById(rootView, id);
      if (recycler1 == null) {
        break missingId;
      }

      return new HallHomeChannelViewBinding(rootView, recycler1);
    }
    // Only a failed lookup of recycler1 lands here, so the message always names that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
