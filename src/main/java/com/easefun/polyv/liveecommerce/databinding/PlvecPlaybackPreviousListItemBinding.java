/*
 * Binds one previous-playback list item layout, rooted at a ConstraintLayout, to four typed child
 * views: a mask TextView, a PLVRoundImageView and two further TextViews. Inflation through either
 * inflate overload ends in bind, which resolves the children by id in declaration order. bind
 * throws as soon as one child is missing, so a returned binding always has all four fields set.
 * The fields are final and public, so callers read the views directly without further lookups.
 */
package com.easefun.polyv.liveecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.ui.widget.roundview.PLVRoundImageView;
import com.easefun.polyv.liveecommerce.R;

public final class PlvecPlaybackPreviousListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView plvecPlaybackItemMask;

  @NonNull
  public final PLVRoundImageView plvecPreviousItemIm;

  @NonNull
  public final TextView plvecPreviousItemTimeTv;

  @NonNull
  public final TextView plvecPreviousItemTitleTv;

  /**
   * The constructor only stores references; every check happens in bind before it is called.
   */
  private PlvecPlaybackPreviousListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView plvecPlaybackItemMask, @NonNull PLVRoundImageView plvecPreviousItemIm,
      @NonNull TextView plvecPreviousItemTimeTv, @NonNull TextView plvecPreviousItemTitleTv) {
    this.rootView = rootView;
    this.plvecPlaybackItemMask = plvecPlaybackItemMask;
    this.plvecPreviousItemIm = plvecPreviousItemIm;
    this.plvecPreviousItemTimeTv = plvecPreviousItemTimeTv;
    this.plvecPreviousItemTitleTv = plvecPreviousItemTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecPlaybackPreviousListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecPlaybackPreviousListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; with attachToRoot false, inflate returns the item's
    // root. An attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.plvec_playback_previous_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecPlaybackPreviousListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The four lookups run in order and stop at the first null. For example, if the image view is
    // missing, the mask check passes, id is set to R.id.plvec_previous_item_im, and the break
    // skips the time and title lookups.
    missingId: {
      id = R.id.plvec_playback_item_mask;
      TextView plvecPlaybackItemMask = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackItemMask == null) {
        break missingId;
      }

      id = R.id.plvec_previous_item_im;
      PLVRoundImageView plvecPreviousItemIm = ViewBindings.findChildViewById(rootView, id);
      if (plvecPreviousItemIm == null) {
        break missingId;
      }

      id = R.id.plvec_previous_item_time_tv;
      TextView plvecPreviousItemTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecPreviousItemTimeTv == null) {
        break missingId;
      }

      id = R.id.plvec_previous_item_title_tv;
      TextView plvecPreviousItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecPreviousItemTitleTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new PlvecPlaybackPreviousListItemBinding((ConstraintLayout) rootView,
          plvecPlaybackItemMask, plvecPreviousItemIm, plvecPreviousItemTimeTv,
          plvecPreviousItemTitleTv);
    }
    // The message names only the first missing view, using its package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
