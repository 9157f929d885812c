/*
 * Binds the R.layout.im_zxp_phrases_fragment layout, a LinearLayout root with an add row, a
 * SwipeRecyclerView list and a sort hint text, to typed fields. inflate builds the tree and bind
 * resolves each child by id, failing on the first one that is absent. Callers therefore get either
 * a fully populated binding or an exception.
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

public final class ImZxpPhrasesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvSortDesc;

  private ImZxpPhrasesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAdd, @NonNull SwipeRecyclerView recyclerView,
      @NonNull TextView tvSortDesc) {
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
  public static ImZxpPhrasesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImZxpPhrasesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_zxp_phrases_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImZxpPhrasesFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.llAdd;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      // The field recyclerView maps to the resource id recycler_view. Renaming either side breaks
      // this lookup, and the error then names recycler_view.
      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSortDesc;
      TextView tvSortDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSortDesc == null) {
        break missingId;
      }

      return new ImZxpPhrasesFragmentBinding((LinearLayout) rootView, llAdd, recyclerView,
          tvSortDesc);
    }
    // Reached only through a break. getResourceName turns the failing id into a name of the form
    // package:id/entry, for example one ending in id/tvSortDesc when only that view is absent, and
    // the exception carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
