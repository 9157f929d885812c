/*
 * Wraps the views of the plvec_playback_page_home_fragment layout in typed final fields, so
 * callers can reach each view without repeated lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up all 26 required views by id and passes them, with
 * the root, to the private constructor. An instance therefore holds only references taken at bind
 * time and stays tied to that one tree. If any id is absent, or the root is not a RelativeLayout,
 * bind throws instead of returning a partly filled binding.
 */
package com.easefun.polyv.liveecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.ui.widget.PLVMessageRecyclerView;
import com.easefun.polyv.livecommon.ui.widget.PLVTriangleIndicateTextView;
import com.easefun.polyv.liveecommerce.R;
import com.easefun.polyv.liveecommerce.modules.chatroom.widget.PLVECBulletinView;
import com.easefun.polyv.liveecommerce.modules.chatroom.widget.PLVECGreetingView;
import com.easefun.polyv.liveecommerce.modules.chatroom.widget.PLVECRedpackView;
import com.easefun.polyv.liveecommerce.modules.commodity.PLVECCommodityPushLayout2;
import com.easefun.polyv.liveecommerce.scenes.fragments.widget.PLVECJobButtonView;
import com.easefun.polyv.liveecommerce.scenes.fragments.widget.PLVECWatchInfoView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implements ViewBinding so shared code can reach the tree through getRoot. Every public field is
 * non-null once an instance exists, because bind refuses to construct one while any view is
 * missing.
 */
public final class PlvecPlaybackPageHomeFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. It is typed
   * RelativeLayout because bind casts the given root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PLVECBulletinView bulletinLy;

  @NonNull
  public final TextView cardEnterCdTv;

  @NonNull
  public final PLVTriangleIndicateTextView cardEnterTipsView;

  @NonNull
  public final ImageView cardEnterView;

  @NonNull
  public final PLVMessageRecyclerView chatMsgRv;

  @NonNull
  public final PLVECGreetingView greetLy;

  @NonNull
  public final PLVECJobButtonView jobButtonView;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final ImageView moreVideoListIv;

  @NonNull
  public final ImageView playControlIv;

  @NonNull
  public final RelativeLayout playControlLy;

  @NonNull
  public final SeekBar playProgressSb;

  @NonNull
  public final TextView playTimeTv;

  @NonNull
  public final ImageView playbackCommodityIv;

  @NonNull
  public final PLVECRedpackView plvecChatroomRedPackWidgetView;

  @NonNull
  public final PLVECCommodityPushLayout2 plvecCommodityPushLayout;

  @NonNull
  public final ImageView plvecControllerBackIv;

  @NonNull
  public final TextView plvecPlaybackLotteryEnterCdTv;

  @NonNull
  public final PLVTriangleIndicateTextView plvecPlaybackLotteryEnterTipsView;

  @NonNull
  public final ImageView plvecPlaybackLotteryEnterView;

  @NonNull
  public final TextView plvlcChatPlaybackTipsTv;

  @NonNull
  public final SimpleDraweeView sdvAds;

  @NonNull
  public final SwipeRefreshLayout swipeLoadView;

  @NonNull
  public final TextView totalTimeTv;

  @NonNull
  public final TextView unreadMsgTv;

  @NonNull
  public final PLVECWatchInfoView watchInfoLy;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null. It only stores references and does no lookups or checks of its own.
   */
  private PlvecPlaybackPageHomeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull PLVECBulletinView bulletinLy, @NonNull TextView cardEnterCdTv,
      @NonNull PLVTriangleIndicateTextView cardEnterTipsView, @NonNull ImageView cardEnterView,
      @NonNull PLVMessageRecyclerView chatMsgRv, @NonNull PLVECGreetingView greetLy,
      @NonNull PLVECJobButtonView jobButtonView, @NonNull ImageView moreIv,
      @NonNull ImageView moreVideoListIv, @NonNull ImageView playControlIv,
      @NonNull RelativeLayout playControlLy, @NonNull SeekBar playProgressSb,
      @NonNull TextView playTimeTv, @NonNull ImageView playbackCommodityIv,
      @NonNull PLVECRedpackView plvecChatroomRedPackWidgetView,
      @NonNull PLVECCommodityPushLayout2 plvecCommodityPushLayout,
      @NonNull ImageView plvecControllerBackIv, @NonNull TextView plvecPlaybackLotteryEnterCdTv,
      @NonNull PLVTriangleIndicateTextView plvecPlaybackLotteryEnterTipsView,
      @NonNull ImageView plvecPlaybackLotteryEnterView, @NonNull TextView plvlcChatPlaybackTipsTv,
      @NonNull SimpleDraweeView sdvAds, @NonNull SwipeRefreshLayout swipeLoadView,
      @NonNull TextView totalTimeTv, @NonNull TextView unreadMsgTv,
      @NonNull PLVECWatchInfoView watchInfoLy) {
    this.rootView = rootView;
    this.bulletinLy = bulletinLy;
    this.cardEnterCdTv = cardEnterCdTv;
    this.cardEnterTipsView = cardEnterTipsView;
    this.cardEnterView = cardEnterView;
    this.chatMsgRv = chatMsgRv;
    this.greetLy = greetLy;
    this.jobButtonView = jobButtonView;
    this.moreIv = moreIv;
    this.moreVideoListIv = moreVideoListIv;
    this.playControlIv = playControlIv;
    this.playControlLy = playControlLy;
    this.playProgressSb = playProgressSb;
    this.playTimeTv = playTimeTv;
    this.playbackCommodityIv = playbackCommodityIv;
    this.plvecChatroomRedPackWidgetView = plvecChatroomRedPackWidgetView;
    this.plvecCommodityPushLayout = plvecCommodityPushLayout;
    this.plvecControllerBackIv = plvecControllerBackIv;
    this.plvecPlaybackLotteryEnterCdTv = plvecPlaybackLotteryEnterCdTv;
    this.plvecPlaybackLotteryEnterTipsView = plvecPlaybackLotteryEnterTipsView;
    this.plvecPlaybackLotteryEnterView = plvecPlaybackLotteryEnterView;
    this.plvlcChatPlaybackTipsTv = plvlcChatPlaybackTipsTv;
    this.sdvAds = sdvAds;
    this.swipeLoadView = swipeLoadView;
    this.totalTimeTv = totalTimeTv;
    this.unreadMsgTv = unreadMsgTv;
    this.watchInfoLy = watchInfoLy;
  }

  /**
   * Meets the ViewBinding contract with the return type narrowed from View to RelativeLayout, so
   * callers need no cast. It returns the same root object on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecPlaybackPageHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's own layout attributes
    // against, and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecPlaybackPageHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root itself,
    // which bind needs. The parent is still passed so the root gets layout params that suit that
    // container.
    View root = inflater.inflate(R.layout.plvec_playback_page_home_fragment, parent, false);
    // Adding the root by hand afterwards has the same effect as attaching during inflation. If
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the root is already in the parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static PlvecPlaybackPageHomeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each search, so after a break it still names the view that was just
    // found missing. Lookups run in a fixed order and stop at the first failure. For example, if
    // both more_iv and sdv_ads are absent, the message names more_iv because it is checked
    // earlier.
    missingId: {
      id = R.id.bulletin_ly;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when none has the id. The target type comes from the assignment,
      // so a view with this id but of another class fails here with a ClassCastException rather
      // than being reported as missing.
      PLVECBulletinView bulletinLy = ViewBindings.findChildViewById(rootView, id);
      if (bulletinLy == null) {
        break missingId;
      }

      id = R.id.card_enter_cd_tv;
      TextView cardEnterCdTv = ViewBindings.findChildViewById(rootView, id);
      if (cardEnterCdTv == null) {
        break missingId;
      }

      id = R.id.card_enter_tips_view;
      PLVTriangleIndicateTextView cardEnterTipsView = ViewBindings.findChildViewById(rootView, id);
      if (cardEnterTipsView == null) {
        break missingId;
      }

      id = R.id.card_enter_view;
      ImageView cardEnterView = ViewBindings.findChildViewById(rootView, id);
      if (cardEnterView == null) {
        break missingId;
      }

      id = R.id.chat_msg_rv;
      PLVMessageRecyclerView chatMsgRv = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgRv == null) {
        break missingId;
      }

      id = R.id.greet_ly;
      PLVECGreetingView greetLy = ViewBindings.findChildViewById(rootView, id);
      if (greetLy == null) {
        break missingId;
      }

      id = R.id.jobButtonView;
      PLVECJobButtonView jobButtonView = ViewBindings.findChildViewById(rootView, id);
      if (jobButtonView == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.more_video_list_iv;
      ImageView moreVideoListIv = ViewBindings.findChildViewById(rootView, id);
      if (moreVideoListIv == null) {
        break missingId;
      }

      id = R.id.play_control_iv;
      ImageView playControlIv = ViewBindings.findChildViewById(rootView, id);
      if (playControlIv == null) {
        break missingId;
      }

      id = R.id.play_control_ly;
      RelativeLayout playControlLy = ViewBindings.findChildViewById(rootView, id);
      if (playControlLy == null) {
        break missingId;
      }

      id = R.id.play_progress_sb;
      SeekBar playProgressSb = ViewBindings.findChildViewById(rootView, id);
      if (playProgressSb == null) {
        break missingId;
      }

      id = R.id.play_time_tv;
      TextView playTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (playTimeTv == null) {
        break missingId;
      }

      id = R.id.playback_commodity_iv;
      ImageView playbackCommodityIv = ViewBindings.findChildViewById(rootView, id);
      if (playbackCommodityIv == null) {
        break missingId;
      }

      id = R.id.plvec_chatroom_red_pack_widget_view;
      PLVECRedpackView plvecChatroomRedPackWidgetView = ViewBindings.findChildViewById(rootView, id);
      if (plvecChatroomRedPackWidgetView == null) {
        break missingId;
      }

      id = R.id.plvec_commodity_push_layout;
      PLVECCommodityPushLayout2 plvecCommodityPushLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvecCommodityPushLayout == null) {
        break missingId;
      }

      id = R.id.plvec_controller_back_iv;
      ImageView plvecControllerBackIv = ViewBindings.findChildViewById(rootView, id);
      if (plvecControllerBackIv == null) {
        break missingId;
      }

      id = R.id.plvec_playback_lottery_enter_cd_tv;
      TextView plvecPlaybackLotteryEnterCdTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackLotteryEnterCdTv == null) {
        break missingId;
      }

      id = R.id.plvec_playback_lottery_enter_tips_view;
      PLVTriangleIndicateTextView plvecPlaybackLotteryEnterTipsView = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackLotteryEnterTipsView == null) {
        break missingId;
      }

      id = R.id.plvec_playback_lottery_enter_view;
      ImageView plvecPlaybackLotteryEnterView = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackLotteryEnterView == null) {
        break missingId;
      }

      id = R.id.plvlc_chat_playback_tips_tv;
      TextView plvlcChatPlaybackTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (plvlcChatPlaybackTipsTv == null) {
        break missingId;
      }

      id = R.id.sdv_ads;
      SimpleDraweeView sdvAds = ViewBindings.findChildViewById(rootView, id);
      if (sdvAds == null) {
        break missingId;
      }

      id = R.id.swipe_load_view;
      SwipeRefreshLayout swipeLoadView = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadView == null) {
        break missingId;
      }

      id = R.id.total_time_tv;
      TextView totalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeTv == null) {
        break missingId;
      }

      id = R.id.unread_msg_tv;
      TextView unreadMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (unreadMsgTv == null) {
        break missingId;
      }

      id = R.id.watch_info_ly;
      PLVECWatchInfoView watchInfoLy = ViewBindings.findChildViewById(rootView, id);
      if (watchInfoLy == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned views. The cast assumes the layout root is a
      // RelativeLayout and throws ClassCastException for any other root type.
      return new PlvecPlaybackPageHomeFragmentBinding((RelativeLayout) rootView, bulletinLy,
          cardEnterCdTv, cardEnterTipsView, cardEnterView, chatMsgRv, greetLy, jobButtonView,
          moreIv, moreVideoListIv, playControlIv, playControlLy, playProgressSb, playTimeTv,
          playbackCommodityIv, plvecChatroomRedPackWidgetView, plvecCommodityPushLayout,
          plvecControllerBackIv, plvecPlaybackLotteryEnterCdTv, plvecPlaybackLotteryEnterTipsView,
          plvecPlaybackLotteryEnterView, plvlcChatPlaybackTipsTv, sdvAds, swipeLoadView,
          totalTimeTv, unreadMsgTv, watchInfoLy);
    }
    // Converts the numeric id into its full package:type/entry resource name so the message is
    // readable. An id unknown to these resources would make getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code catching exceptions around bind sees
    // a missing view as that type. No binding object is created in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
