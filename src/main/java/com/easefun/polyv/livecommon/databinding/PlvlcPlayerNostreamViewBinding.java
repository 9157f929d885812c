/*
 * Binds the player's no-stream placeholder views: two text views for changing lines and
 * refreshing, plus a placeholder image and a placeholder text. Unlike the detached-inflate
 * bindings, inflate merges the layout straight into the given parent and then binds the parent
 * itself, so getRoot returns that parent rather than a newly created view. bind finds the four
 * children by id in a fixed order and throws a NullPointerException that names the first one that
 * is absent.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;

public final class PlvlcPlayerNostreamViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView plvChangeLinesTv;

  @NonNull
  public final TextView plvRefreshTv;

  @NonNull
  public final ImageView plvlcIvPlaceholderImg;

  @NonNull
  public final TextView plvlcTvPlaceholderText;

  private PlvlcPlayerNostreamViewBinding(@NonNull View rootView,
      @NonNull TextView plvChangeLinesTv, @NonNull TextView plvRefreshTv,
      @NonNull ImageView plvlcIvPlaceholderImg, @NonNull TextView plvlcTvPlaceholderText) {
    this.rootView = rootView;
    this.plvChangeLinesTv = plvChangeLinesTv;
    this.plvRefreshTv = plvRefreshTv;
    this.plvlcIvPlaceholderImg = plvlcIvPlaceholderImg;
    this.plvlcTvPlaceholderText = plvlcTvPlaceholderText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvlcPlayerNostreamViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout's children are added directly into it and it
    // becomes the binding root; passing null fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated content to parent, and its return value is
    // ignored because bind(parent) searches parent's subtree for the ids.
    inflater.inflate(R.layout.plvlc_player_nostream_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PlvlcPlayerNostreamViewBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view id that was not found.
    int id;
    missingId: {
      id = R.id.plv_change_lines_tv;
      TextView plvChangeLinesTv = ViewBindings.findChildViewById(rootView, id);
      if (plvChangeLinesTv == null) {
        break missingId;
      }

      id = R.id.plv_refresh_tv;
      TextView plvRefreshTv = ViewBindings.findChildViewById(rootView, id);
      if (plvRefreshTv == null) {
        break missingId;
      }

      id = R.id.plvlc_iv_placeholder_img;
      ImageView plvlcIvPlaceholderImg = ViewBindings.findChildViewById(rootView, id);
      if (plvlcIvPlaceholderImg == null) {
        break missingId;
      }

      id = R.id.plvlc_tv_placeholder_text;
      TextView plvlcTvPlaceholderText = ViewBindings.findChildViewById(rootView, id);
      if (plvlcTvPlaceholderText == null) {
        break missingId;
      }

      return new PlvlcPlayerNostreamViewBinding(rootView, plvChangeLinesTv, plvRefreshTv,
          plvlcIvPlaceholderImg, plvlcTvPlaceholderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
