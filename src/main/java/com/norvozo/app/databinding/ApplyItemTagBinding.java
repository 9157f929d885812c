/*
 * Binds the apply_item_tag layout: a LinearLayout root, also exposed as llView, that holds the
 * TextView tvTag. inflate builds the tree and hands it to bind, which either returns the binding
 * or throws a NullPointerException naming the missing ID.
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

public final class ApplyItemTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvTag;

  private ApplyItemTagBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llView,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.llView = llView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets its LayoutParams shape the root while inflate
    // still returns the root itself. addView below then attaches it when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.apply_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout fails at the first cast with ClassCastException, before
   * tvTag is searched for. The root is cast because the child lookup does not examine the root
   * itself.
   */
  @NonNull
  public static ApplyItemTagBinding bind(@NonNull View rootView) {
    // The root view itself is llView.
    LinearLayout llView = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ApplyItemTagBinding((LinearLayout) rootView, llView, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
