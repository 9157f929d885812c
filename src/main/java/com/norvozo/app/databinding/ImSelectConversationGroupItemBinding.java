/*
 * Binds the R.layout.im_select_conversation_group_item layout, a LinearLayout root holding a
 * CheckBox and a name TextView, to typed fields. The two inflate overloads create the tree and
 * pass it to bind. bind finds each child by id and either builds the binding or throws, naming the
 * first id it could not find.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class ImSelectConversationGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ivSelect;

  @NonNull
  public final TextView tvName;

  private ImSelectConversationGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox ivSelect, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImSelectConversationGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImSelectConversationGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching after inflation keeps root as the
    // inflated item rather than the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.im_select_conversation_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImSelectConversationGroupItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // Lookups run in the order ivSelect then tvName, so if both are missing the error names
      // ivSelect.
      id = R.id.ivSelect;
      CheckBox ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ImSelectConversationGroupItemBinding((LinearLayout) rootView, ivSelect, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
