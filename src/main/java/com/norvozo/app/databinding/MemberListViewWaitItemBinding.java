/*
 * Binds one member list item in its waiting form, which adds an online-status text to the
 * selection image and the name, profile and role texts of the finish item. inflate builds
 * member_list_view_wait_item unattached, adds it to parent on request, and passes it to bind. bind
 * casts the root, looks up five children in order and throws on the first one that is absent. The
 * root is exposed twice, through getRoot and through the item field.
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

public final class MemberListViewWaitItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  /**
   * Resolved from R.id.tv_online, whose snake_case name differs from this field's name; renaming
   * the layout ID means updating that lookup too.
   */
  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvRole;

  private MemberListViewWaitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout item, @NonNull ImageView ivSelect, @NonNull TextView tvName,
      @NonNull TextView tvOnline, @NonNull TextView tvProfile, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.item = item;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvProfile = tvProfile;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberListViewWaitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberListViewWaitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the inflated root even when attachToParent is false.
    View root = inflater.inflate(R.layout.member_list_view_wait_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberListViewWaitItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // The cast runs before the child lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view exception.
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

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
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

      return new MemberListViewWaitItemBinding((ConstraintLayout) rootView, item, ivSelect, tvName,
          tvOnline, tvProfile, tvRole);
    }
    // Converts the stored integer ID back to its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
