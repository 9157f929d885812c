/*
 * Binds the hall_ad_recycler_container layout to its RecyclerView with id recycler. The layout's
 * views go straight into a parent the caller supplies. inflate adds them to that parent, then bind
 * searches under it, so the parent becomes the root.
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

public final class HallAdRecyclerContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recycler;

  private HallAdRecyclerContainerBinding(@NonNull View rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HallAdRecyclerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before inflation, because the views have nowhere else to go.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.hall_ad_recycler_container, parent);
    return bind(parent);
  }

  @NonNull
  public static HallAdRecyclerContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new HallAdRecyclerContainerBinding(rootView, recycler);
    }
    // Reached only after a failed lookup; id still holds the missing view's id, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
