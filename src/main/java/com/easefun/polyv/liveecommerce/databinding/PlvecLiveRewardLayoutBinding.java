/*
 * Gives typed access to the plvec_live_reward_layout views: a RecyclerView, a LinearLayout and an
 * ImageView under a RelativeLayout root. Both inflate overloads create the tree, optionally attach
 * it, and hand it to bind, which resolves each child by id and fails on the first one that is
 * absent.
 */
package com.easefun.polyv.liveecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.liveecommerce.R;

public final class PlvecLiveRewardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView giftRv;

  @NonNull
  public final LinearLayout moreLy;

  @NonNull
  public final ImageView plvecPlaybackMoreDialogCloseIv;

  private PlvecLiveRewardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView giftRv, @NonNull LinearLayout moreLy,
      @NonNull ImageView plvecPlaybackMoreDialogCloseIv) {
    this.rootView = rootView;
    this.giftRv = giftRv;
    this.moreLy = moreLy;
    this.plvecPlaybackMoreDialogCloseIv = plvecPlaybackMoreDialogCloseIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecLiveRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root's layout attributes have no container to build
    // LayoutParams from, so they are not applied; the caller supplies params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecLiveRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root rather than parent,
    // letting bind cast and search it; attaching happens next, only when asked.
    View root = inflater.inflate(R.layout.plvec_live_reward_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecLiveRewardLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out past the return to the shared throw, with id left at the
    // failed lookup; a layout that has gift_rv but lacks more_ly reports more_ly.
    missingId: {
      id = R.id.gift_rv;
      RecyclerView giftRv = ViewBindings.findChildViewById(rootView, id);
      if (giftRv == null) {
        break missingId;
      }

      id = R.id.more_ly;
      LinearLayout moreLy = ViewBindings.findChildViewById(rootView, id);
      if (moreLy == null) {
        break missingId;
      }

      id = R.id.plvec_playback_more_dialog_close_iv;
      ImageView plvecPlaybackMoreDialogCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackMoreDialogCloseIv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires a RelativeLayout root.
      return new PlvecLiveRewardLayoutBinding((RelativeLayout) rootView, giftRv, moreLy,
          plvecPlaybackMoreDialogCloseIv);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
