/*
 * Binds the im_phrases_fragment layout: a LinearLayout root holding a nested LinearLayout, a
 * SwipeRecyclerView and a TextView. Either inflate overload leads to bind, which finds the three
 * children in field order. It throws on the first one missing, so a returned binding never has a
 * null field.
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

import com.norvozo.app.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ImPhrasesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  /**
   * A SwipeRecyclerView from the com.yanzhenjie.recyclerview library, looked up under the resource
   * id recycler_view, not recyclerView.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvSortDesc;

  /**
   * Private, so instances come only from bind, after all three lookups succeed.
   */
  private ImPhrasesFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAdd,
      @NonNull SwipeRecyclerView recyclerView, @NonNull TextView tvSortDesc) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.recyclerView = recyclerView;
    this.tvSortDesc = tvSortDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImPhrasesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImPhrasesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. The view is
    // attached afterwards, and only on request.
    View root = inflater.inflate(R.layout.im_phrases_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImPhrasesFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llAdd;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The generic lookup casts at this assignment. A plain RecyclerView under this id throws
      // ClassCastException instead of reaching the exception below.
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSortDesc;
      TextView tvSortDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSortDesc == null) {
        break missingId;
      }

      // The root is cast, not looked up. A layout whose root is not a LinearLayout throws
      // ClassCastException here, after every lookup has succeeded.
      return new ImPhrasesFragmentBinding((LinearLayout) rootView, llAdd, recyclerView, tvSortDesc);
    }
    // Example: if llAdd and recycler_view are found but tvSortDesc is not, id is R.id.tvSortDesc,
    // and the message ends with its package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
