/*
 * Gives typed access to the dialog_chat_session_group_hide_item layout: two text views and a
 * spacer view under a ConstraintLayout root. inflate builds the layout and calls bind. bind
 * resolves tvContent, tvShow and viewGap by id and returns a binding holding them, or throws
 * naming the first one not found.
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

public final class DialogChatSessionGroupHideItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final View viewGap;

  private DialogChatSessionGroupHideItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvShow, @NonNull View viewGap) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvShow = tvShow;
    this.viewGap = viewGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatSessionGroupHideItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatSessionGroupHideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand with addView rather than through the inflater, so bind always
    // receives the layout's own root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_chat_session_group_hide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatSessionGroupHideItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing child view can be reported by name.
    int id;
    // Lookup stops at the first missing child. For example, if tvContent is found but tvShow is
    // not, id equals R.id.tvShow when the block is left and viewGap is never searched.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvShow;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.viewGap;
      View viewGap = ViewBindings.findChildViewById(rootView, id);
      if (viewGap == null) {
        break missingId;
      }

      return new DialogChatSessionGroupHideItemBinding((ConstraintLayout) rootView, tvContent,
          tvShow, viewGap);
    }
    // The message names the missing view by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
