/*
 * Binds a help entry made of a SimpleDraweeView image and a TextView label under a LinearLayout
 * root, using the mine_help_h_item layout. The static inflate methods produce the item and defer
 * to bind. bind resolves ivImage and then tvItem, and either returns a binding holding both or
 * throws a NullPointerException naming the first missing ID.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

public final class MineHelpHItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final TextView tvItem;

  private MineHelpHItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivImage,
      @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHelpHItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHelpHItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the item pick up layout params for that parent
    // before it is added.
    View root = inflater.inflate(R.layout.mine_help_h_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHelpHItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      SimpleDraweeView ivImage = ViewBindings.findChildViewById(rootView, id = R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      TextView tvItem = ViewBindings.findChildViewById(rootView, id = R.id.tvItem);
      // Reached only once ivImage has been found, so a missing tvItem is reported on its own.
      if (tvItem == null) {
        break missingId;
      }

      return new MineHelpHItemBinding((LinearLayout) rootView, ivImage, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see the missing view at bind time rather than
    // later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
