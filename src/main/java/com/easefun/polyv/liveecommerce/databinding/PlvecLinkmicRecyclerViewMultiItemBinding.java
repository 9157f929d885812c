/*
 * Gives typed access to the views of one link-mic list item whose root is a
 * PLVSwitchViewAnchorLayout. Both inflate overloads turn the layout resource into a view tree and
 * pass it to bind. bind looks up each required child by resource id in a fixed order and stops at
 * the first one it cannot find, throwing an exception that names that id. Once bind returns, every
 * public field holds a non-null view. The binding keeps no other state, so a holder can store it
 * and read the fields directly.
 */
package com.easefun.polyv.liveecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.ui.widget.PLVLSNetworkQualityWidget;
import com.easefun.polyv.livecommon.ui.widget.PLVPlayerLogoView;
import com.easefun.polyv.livecommon.ui.widget.PLVSwitchViewAnchorLayout;
import com.easefun.polyv.livecommon.ui.widget.roundview.PLVRoundRectLayout;
import com.easefun.polyv.liveecommerce.R;

public final class PlvecLinkmicRecyclerViewMultiItemBinding implements ViewBinding {
  /**
   * Same object as plvecLinkmicSwitchAnchorItem, because bind passes the root view for both
   * constructor arguments.
   */
  @NonNull
  private final PLVSwitchViewAnchorLayout rootView;

  @NonNull
  public final FrameLayout plvecLinkMicFlRenderViewContainer;

  @NonNull
  public final ImageView plvecLinkMicIvCoverImage;

  /**
   * 连麦音频按钮状态
   */
  @NonNull
  public final ImageView plvecLinkMicIvMicState;

  @NonNull
  public final LinearLayout plvecLinkMicLlCupLayout;

  @NonNull
  public final PLVPlayerLogoView plvecLinkMicLogoView;

  @NonNull
  public final PLVLSNetworkQualityWidget plvecLinkMicNetQualityView;

  @NonNull
  public final ImageView plvecLinkMicRenderViewPausePlaceholder;

  @NonNull
  public final TextView plvecLinkMicTvCupNumView;

  @NonNull
  public final TextView plvecLinkMicTvNick;

  /**
   * 连麦列表item圆角布局
   */
  @NonNull
  public final PLVRoundRectLayout plvecLinkmicItemRoundRectLayout;

  /**
   * 子画面视图位置切换UI
   */
  @NonNull
  public final PLVSwitchViewAnchorLayout plvecLinkmicSwitchAnchorItem;

  /**
   * 子画面视图位置切换UI
   */
  @NonNull
  public final PLVSwitchViewAnchorLayout plvecLinkmicSwitchAnchorItemParent;

  @NonNull
  public final TextView plvecLiveLinkmicFloatingPlayingPlaceholderTv;

  @NonNull
  public final LinearLayout plvsaStreamerBottomLeftLy;

  /**
   * Private, so bind is its only caller, and bind calls it only after every argument has passed
   * its null check; the fields therefore never need null checks.
   */
  private PlvecLinkmicRecyclerViewMultiItemBinding(
      @NonNull PLVSwitchViewAnchorLayout rootView,
      @NonNull FrameLayout plvecLinkMicFlRenderViewContainer,
      @NonNull ImageView plvecLinkMicIvCoverImage, @NonNull ImageView plvecLinkMicIvMicState,
      @NonNull LinearLayout plvecLinkMicLlCupLayout,
      @NonNull PLVPlayerLogoView plvecLinkMicLogoView,
      @NonNull PLVLSNetworkQualityWidget plvecLinkMicNetQualityView,
      @NonNull ImageView plvecLinkMicRenderViewPausePlaceholder,
      @NonNull TextView plvecLinkMicTvCupNumView, @NonNull TextView plvecLinkMicTvNick,
      @NonNull PLVRoundRectLayout plvecLinkmicItemRoundRectLayout,
      @NonNull PLVSwitchViewAnchorLayout plvecLinkmicSwitchAnchorItem,
      @NonNull PLVSwitchViewAnchorLayout plvecLinkmicSwitchAnchorItemParent,
      @NonNull TextView plvecLiveLinkmicFloatingPlayingPlaceholderTv,
      @NonNull LinearLayout plvsaStreamerBottomLeftLy) {
    this.rootView = rootView;
    this.plvecLinkMicFlRenderViewContainer = plvecLinkMicFlRenderViewContainer;
    this.plvecLinkMicIvCoverImage = plvecLinkMicIvCoverImage;
    this.plvecLinkMicIvMicState = plvecLinkMicIvMicState;
    this.plvecLinkMicLlCupLayout = plvecLinkMicLlCupLayout;
    this.plvecLinkMicLogoView = plvecLinkMicLogoView;
    this.plvecLinkMicNetQualityView = plvecLinkMicNetQualityView;
    this.plvecLinkMicRenderViewPausePlaceholder = plvecLinkMicRenderViewPausePlaceholder;
    this.plvecLinkMicTvCupNumView = plvecLinkMicTvCupNumView;
    this.plvecLinkMicTvNick = plvecLinkMicTvNick;
    this.plvecLinkmicItemRoundRectLayout = plvecLinkmicItemRoundRectLayout;
    this.plvecLinkmicSwitchAnchorItem = plvecLinkmicSwitchAnchorItem;
    this.plvecLinkmicSwitchAnchorItemParent = plvecLinkmicSwitchAnchorItemParent;
    this.plvecLiveLinkmicFloatingPlayingPlaceholderTv = plvecLiveLinkmicFloatingPlayingPlaceholderTv;
    this.plvsaStreamerBottomLeftLy = plvsaStreamerBottomLeftLy;
  }

  /**
   * Returns the view handed to bind, typed as PLVSwitchViewAnchorLayout, which is the view to add
   * to a container or give to a list holder.
   */
  @Override
  @NonNull
  public PLVSwitchViewAnchorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so LayoutInflater has no container to build layout params from
   * the root's XML layout attributes, and the result stays detached.
   */
  @NonNull
  public static PlvecLinkmicRecyclerViewMultiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives addView; when it is
   * false, parent is only used to build the root's layout params.
   */
  @NonNull
  public static PlvecLinkmicRecyclerViewMultiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the item's own root rather than the
    // parent; attaching is then done by hand, and bind still receives the item root.
    View root = inflater.inflate(R.layout.plvec_linkmic_recycler_view_multi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views and views supplied from elsewhere go through the same bind path, so both get
    // the same missing-view check.
    return bind(root);
  }

  /**
   * rootView must be a PLVSwitchViewAnchorLayout; otherwise the casts for the switch anchor item
   * and the final constructor call throw ClassCastException.
   */
  @NonNull
  public static PlvecLinkmicRecyclerViewMultiItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, and the code after the block uses it for the message.
    int id;
    // Any null lookup breaks out of this labeled block and skips the return. Example: if the cover
    // image is absent, the first lookup succeeds, id is left at
    // R.id.plvec_link_mic_iv_cover_image, and the exception names that resource. Because lookups
    // run in the written order, only the first missing view is reported.
    missingId: {
      id = R.id.plvec_link_mic_fl_render_view_container;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself.
      FrameLayout plvecLinkMicFlRenderViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkMicFlRenderViewContainer == null) {
        break missingId;
      }

      id = R.id.plvec_link_mic_iv_cover_image;
      ImageView plvecLinkMicIvCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkMicIvCoverImage == null) {
        break missingId;
      }

      id = R.id.plvec_link_mic_iv_mic_state;
      ImageView plvecLinkMicIvMicState = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkMicIvMicState == null) {
        break missingId;
      }

      id = R.id.plvec_link_mic_ll_cup_layout;
      LinearLayout plvecLinkMicLlCupLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkMicLlCupLayout == null) {
        break missingId;
      }

      id = R.id.plvec_link_mic_logo_view;
      PLVPlayerLogoView plvecLinkMicLogoView = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkMicLogoView == null) {
        break missingId;
      }

      id = R.id.plvec_link_mic_net_quality_view;
      PLVLSNetworkQualityWidget plvecLinkMicNetQualityView = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkMicNetQualityView == null) {
        break missingId;
      }

      id = R.id.plvec_link_mic_render_view_pause_placeholder;
      ImageView plvecLinkMicRenderViewPausePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkMicRenderViewPausePlaceholder == null) {
        break missingId;
      }

      id = R.id.plvec_link_mic_tv_cup_num_view;
      TextView plvecLinkMicTvCupNumView = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkMicTvCupNumView == null) {
        break missingId;
      }

      id = R.id.plvec_link_mic_tv_nick;
      TextView plvecLinkMicTvNick = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkMicTvNick == null) {
        break missingId;
      }

      id = R.id.plvec_linkmic_item_round_rect_layout;
      PLVRoundRectLayout plvecLinkmicItemRoundRectLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkmicItemRoundRectLayout == null) {
        break missingId;
      }

      // No lookup is done here, because this view is the root itself and cannot be missing; id
      // keeps the round rect layout's value.
      PLVSwitchViewAnchorLayout plvecLinkmicSwitchAnchorItem = (PLVSwitchViewAnchorLayout) rootView;

      // Unlike the anchor item above, this anchor layout is looked up below the root and is
      // required like the other children.
      id = R.id.plvec_linkmic_switch_anchor_item_parent;
      PLVSwitchViewAnchorLayout plvecLinkmicSwitchAnchorItemParent = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkmicSwitchAnchorItemParent == null) {
        break missingId;
      }

      id = R.id.plvec_live_linkmic_floating_playing_placeholder_tv;
      TextView plvecLiveLinkmicFloatingPlayingPlaceholderTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecLiveLinkmicFloatingPlayingPlaceholderTv == null) {
        break missingId;
      }

      id = R.id.plvsa_streamer_bottom_left_ly;
      LinearLayout plvsaStreamerBottomLeftLy = ViewBindings.findChildViewById(rootView, id);
      if (plvsaStreamerBottomLeftLy == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new PlvecLinkmicRecyclerViewMultiItemBinding((PLVSwitchViewAnchorLayout) rootView,
          plvecLinkMicFlRenderViewContainer, plvecLinkMicIvCoverImage, plvecLinkMicIvMicState,
          plvecLinkMicLlCupLayout, plvecLinkMicLogoView, plvecLinkMicNetQualityView,
          plvecLinkMicRenderViewPausePlaceholder, plvecLinkMicTvCupNumView, plvecLinkMicTvNick,
          plvecLinkmicItemRoundRectLayout, plvecLinkmicSwitchAnchorItem,
          plvecLinkmicSwitchAnchorItemParent, plvecLiveLinkmicFloatingPlayingPlaceholderTv,
          plvsaStreamerBottomLeftLy);
    }
    // Converts the last attempted id into its full resource name, in package:type/entry form, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so code that catches that type also catches a layout
    // missing a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
