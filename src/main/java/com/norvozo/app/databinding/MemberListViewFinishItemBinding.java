/*
 * Binds one member list item. bind casts the given root to ConstraintLayout, finds the selection
 * image and the name, profile and role texts beneath it, and stores them in final fields. Both
 * inflate overloads build the member_list_view_finish_item layout without attaching it, add it to
 * the parent only on request, and then hand it to bind, so bind is the one place where views are
 * resolved and checked. If any child is absent, construction stops with a NullPointerException and
 * no binding is returned with a null field.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class MemberListViewFinishItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root in for both.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvRole;

  private MemberListViewFinishItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout item, @NonNull ImageView ivSelect, @NonNull TextView tvName,
      @NonNull TextView tvProfile, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.item = item;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
    this.tvProfile = tvProfile;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberListViewFinishItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberListViewFinishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives the item the parent's layout params without adding
    // it, so the explicit addView below is the only attachment.
    View root = inflater.inflate(R.layout.member_list_view_finish_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberListViewFinishItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // The root doubles as item; a root of any other view type fails here with ClassCastException
      // before any child lookup runs.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      return new MemberListViewFinishItemBinding((ConstraintLayout) rootView, item, ivSelect,
          tvName, tvProfile, tvRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
