/*
 * Gives typed access to the views of the plvec_live_reward_gift_item layout. Both inflate
 * overloads hand the inflated root to bind, which looks up four required children by id and builds
 * the object only when all four are found, so the public fields are never null.
 */
package com.easefun.polyv.liveecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.liveecommerce.R;

public final class PlvecLiveRewardGiftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView giftIv;

  @NonNull
  public final LinearLayout giftLy;

  @NonNull
  public final TextView giftTv;

  @NonNull
  public final TextView rewardTv;

  private PlvecLiveRewardGiftItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView giftIv,
      @NonNull LinearLayout giftLy, @NonNull TextView giftTv, @NonNull TextView rewardTv) {
    this.rootView = rootView;
    this.giftIv = giftIv;
    this.giftLy = giftLy;
    this.giftTv = giftTv;
    this.rewardTv = rewardTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static PlvecLiveRewardGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static PlvecLiveRewardGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new layout's own root, which bind
    // needs; parent is still passed so that root gets layout params suited to it.
    View root = inflater.inflate(R.layout.plvec_live_reward_gift_item, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since it is used here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecLiveRewardGiftItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was missing; if
    // gift_iv is found but gift_ly is not, the throw below reports gift_ly.
    missingId: {
      id = R.id.gift_iv;
      ImageView giftIv = ViewBindings.findChildViewById(rootView, id);
      if (giftIv == null) {
        break missingId;
      }

      id = R.id.gift_ly;
      LinearLayout giftLy = ViewBindings.findChildViewById(rootView, id);
      if (giftLy == null) {
        break missingId;
      }

      id = R.id.gift_tv;
      TextView giftTv = ViewBindings.findChildViewById(rootView, id);
      if (giftTv == null) {
        break missingId;
      }

      id = R.id.reward_tv;
      TextView rewardTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new PlvecLiveRewardGiftItemBinding((LinearLayout) rootView, giftIv, giftLy, giftTv,
          rewardTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
