/*
 * Binds one member list item in its interview form: camera and microphone icons, a kick-out text,
 * and name, profile and role texts, all found beneath a ConstraintLayout root. inflate reads
 * member_list_view_interview_item, attaches it to parent only when asked, and delegates to bind.
 * bind checks the six children in field order and builds the binding only when all of them are
 * present. The camera and microphone fields are typed as IconFontView, so the layout has to
 * declare those views with that class or the typed lookup fails with a ClassCastException.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.norvozo.app.base.font.IconFontView;

public final class MemberListViewInterviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontView tvCamera;

  @NonNull
  public final TextView tvKickOut;

  @NonNull
  public final IconFontView tvMicro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvRole;

  private MemberListViewInterviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontView tvCamera, @NonNull TextView tvKickOut, @NonNull IconFontView tvMicro,
      @NonNull TextView tvName, @NonNull TextView tvProfile, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
    this.tvKickOut = tvKickOut;
    this.tvMicro = tvMicro;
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
  public static MemberListViewInterviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout's root is inflated without parent layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberListViewInterviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.member_list_view_interview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberListViewInterviewItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Unlike the finish and wait items, the root is not exposed as a separate item field; it is
      // cast only when the binding is built.
      id = R.id.tvCamera;
      IconFontView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvKickOut;
      TextView tvKickOut = ViewBindings.findChildViewById(rootView, id);
      if (tvKickOut == null) {
        break missingId;
      }

      id = R.id.tvMicro;
      IconFontView tvMicro = ViewBindings.findChildViewById(rootView, id);
      if (tvMicro == null) {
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

      return new MemberListViewInterviewItemBinding((ConstraintLayout) rootView, tvCamera, tvKickOut,
          tvMicro, tvName, tvProfile, tvRole);
    }
    // id still holds the last ID tried. For example, if tvCamera and tvKickOut were found but
    // tvMicro was not, id is R.id.tvMicro, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
