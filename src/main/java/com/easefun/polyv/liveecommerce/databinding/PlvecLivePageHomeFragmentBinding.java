/*
 * Binds the views of the plvec_live_page_home_fragment layout into one object whose public final
 * fields hold the layout's 32 named children, each typed as its concrete widget class. Callers
 * either inflate the layout through one of the two inflate methods, which both end in bind, or
 * hand an already inflated root straight to bind. bind looks up the child ids in a fixed order and
 * stops at the first one it cannot find, so a binding is only ever built with every field
 * non-null. The root view is kept privately and handed out through getRoot.
 */
package com.easefun.polyv.liveecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.module.modules.interact.entrance.PLVInteractEntranceLayout;
import com.easefun.polyv.livecommon.module.modules.reward.view.effect.PLVPointRewardEffectWidget;
import com.easefun.polyv.livecommon.ui.widget.PLVNoOverScrollViewPager;
import com.easefun.polyv.livecommon.ui.widget.PLVTriangleIndicateTextView;
import com.easefun.polyv.livecommon.ui.widget.gp.GPPLVOrderLoopView;
import com.easefun.polyv.livecommon.ui.widget.textview.PLVDrawableListenerTextView;
import com.easefun.polyv.liveecommerce.R;
import com.easefun.polyv.liveecommerce.modules.chatroom.widget.PLVECBulletinView;
import com.easefun.polyv.liveecommerce.modules.chatroom.widget.PLVECGreetingView;
import com.easefun.polyv.liveecommerce.modules.chatroom.widget.PLVECLikeIconView;
import com.easefun.polyv.liveecommerce.modules.chatroom.widget.PLVECRedpackView;
import com.easefun.polyv.liveecommerce.modules.player.widget.PLVECNetworkTipsView;
import com.easefun.polyv.liveecommerce.modules.reward.widget.PLVECRewardGiftAnimView;
import com.easefun.polyv.liveecommerce.scenes.fragments.widget.PLVECBlackTabLayout;
import com.easefun.polyv.liveecommerce.scenes.fragments.widget.PLVECJobButtonView;
import com.easefun.polyv.liveecommerce.scenes.fragments.widget.PLVECWatchInfoView;
import com.easefun.polyv.liveecommerce.scenes.fragments.widget.PLVRoomRightBottomView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Instances come only from bind, since the constructor is private; implementing ViewBinding lets
 * generic code reach the root through getRoot without knowing which layout this is.
 */
public final class PlvecLivePageHomeFragmentBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to RelativeLayout; a root of any other type fails with
   * ClassCastException and never reaches this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.black_tab_ly; like every public field below, it is assigned once in the
   * constructor and is non-null because bind builds no binding while any view is missing.
   */
  @NonNull
  public final PLVECBlackTabLayout blackTabLy;

  @NonNull
  public final PLVECBulletinView bulletinLy;

  /**
   * This view, cardEnterTipsView and cardEnterView come from the three card_enter_* ids and are
   * looked up one after another in bind.
   */
  @NonNull
  public final TextView cardEnterCdTv;

  @NonNull
  public final PLVTriangleIndicateTextView cardEnterTipsView;

  @NonNull
  public final ImageView cardEnterView;

  @NonNull
  public final PLVNoOverScrollViewPager chatMsgVp;

  @NonNull
  public final ImageView commodityIv;

  @NonNull
  public final PLVECGreetingView greetLy;

  @NonNull
  public final ImageView ivWebsite;

  /**
   * Its id is R.id.jobButtonView, in camel case unlike the underscore ids of the other views, so
   * look it up in the layout under that exact name.
   */
  @NonNull
  public final PLVECJobButtonView jobButtonView;

  @NonNull
  public final PLVECLikeIconView likeBt;

  @NonNull
  public final TextView likeCountTv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final LinearLayout moreLy;

  @NonNull
  public final GPPLVOrderLoopView orderView;

  @NonNull
  public final PLVECRedpackView plvecChatroomRedPackWidgetView;

  @NonNull
  public final ImageView plvecControllerBackIv;

  @NonNull
  public final PLVInteractEntranceLayout plvecInteractEntranceLy;

  /**
   * This view, plvecLiveLotteryEnterTipsView and plvecLiveLotteryEnterView use the same three
   * types as the card_enter_* group above: a TextView, a PLVTriangleIndicateTextView and an
   * ImageView.
   */
  @NonNull
  public final TextView plvecLiveLotteryEnterCdTv;

  @NonNull
  public final PLVTriangleIndicateTextView plvecLiveLotteryEnterTipsView;

  @NonNull
  public final ImageView plvecLiveLotteryEnterView;

  @NonNull
  public final PLVECNetworkTipsView plvecLiveNetworkTipsLayout;

  @NonNull
  public final LinearLayout plvecPendantLy;

  @NonNull
  public final PLVPointRewardEffectWidget plvecPointRewardEffect;

  @NonNull
  public final SVGAImageView plvecRewardSvg;

  @NonNull
  public final TextView quizNewMsgTipsTv;

  @NonNull
  public final ImageView rewardIv;

  @NonNull
  public final PLVECRewardGiftAnimView rewardLy;

  @NonNull
  public final PLVRoomRightBottomView rightBottomView;

  @NonNull
  public final SimpleDraweeView sdvAds;

  @NonNull
  public final PLVDrawableListenerTextView sendMsgTv;

  @NonNull
  public final PLVECWatchInfoView watchInfoLy;

  /**
   * Only bind calls this, passing views it has already checked for null; the parameter order must
   * match the argument list at the end of bind, because many parameters share a type, for example
   * seven ImageView and four TextView arguments, and swapping two of them would still compile.
   */
  private PlvecLivePageHomeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull PLVECBlackTabLayout blackTabLy, @NonNull PLVECBulletinView bulletinLy,
      @NonNull TextView cardEnterCdTv, @NonNull PLVTriangleIndicateTextView cardEnterTipsView,
      @NonNull ImageView cardEnterView, @NonNull PLVNoOverScrollViewPager chatMsgVp,
      @NonNull ImageView commodityIv, @NonNull PLVECGreetingView greetLy,
      @NonNull ImageView ivWebsite, @NonNull PLVECJobButtonView jobButtonView,
      @NonNull PLVECLikeIconView likeBt, @NonNull TextView likeCountTv, @NonNull ImageView moreIv,
      @NonNull LinearLayout moreLy, @NonNull GPPLVOrderLoopView orderView,
      @NonNull PLVECRedpackView plvecChatroomRedPackWidgetView,
      @NonNull ImageView plvecControllerBackIv,
      @NonNull PLVInteractEntranceLayout plvecInteractEntranceLy,
      @NonNull TextView plvecLiveLotteryEnterCdTv,
      @NonNull PLVTriangleIndicateTextView plvecLiveLotteryEnterTipsView,
      @NonNull ImageView plvecLiveLotteryEnterView,
      @NonNull PLVECNetworkTipsView plvecLiveNetworkTipsLayout, @NonNull LinearLayout plvecPendantLy,
      @NonNull PLVPointRewardEffectWidget plvecPointRewardEffect,
      @NonNull SVGAImageView plvecRewardSvg, @NonNull TextView quizNewMsgTipsTv,
      @NonNull ImageView rewardIv, @NonNull PLVECRewardGiftAnimView rewardLy,
      @NonNull PLVRoomRightBottomView rightBottomView, @NonNull SimpleDraweeView sdvAds,
      @NonNull PLVDrawableListenerTextView sendMsgTv, @NonNull PLVECWatchInfoView watchInfoLy) {
    this.rootView = rootView;
    this.blackTabLy = blackTabLy;
    this.bulletinLy = bulletinLy;
    this.cardEnterCdTv = cardEnterCdTv;
    this.cardEnterTipsView = cardEnterTipsView;
    this.cardEnterView = cardEnterView;
    this.chatMsgVp = chatMsgVp;
    this.commodityIv = commodityIv;
    this.greetLy = greetLy;
    this.ivWebsite = ivWebsite;
    this.jobButtonView = jobButtonView;
    this.likeBt = likeBt;
    this.likeCountTv = likeCountTv;
    this.moreIv = moreIv;
    this.moreLy = moreLy;
    this.orderView = orderView;
    this.plvecChatroomRedPackWidgetView = plvecChatroomRedPackWidgetView;
    this.plvecControllerBackIv = plvecControllerBackIv;
    this.plvecInteractEntranceLy = plvecInteractEntranceLy;
    this.plvecLiveLotteryEnterCdTv = plvecLiveLotteryEnterCdTv;
    this.plvecLiveLotteryEnterTipsView = plvecLiveLotteryEnterTipsView;
    this.plvecLiveLotteryEnterView = plvecLiveLotteryEnterView;
    this.plvecLiveNetworkTipsLayout = plvecLiveNetworkTipsLayout;
    this.plvecPendantLy = plvecPendantLy;
    this.plvecPointRewardEffect = plvecPointRewardEffect;
    this.plvecRewardSvg = plvecRewardSvg;
    this.quizNewMsgTipsTv = quizNewMsgTipsTv;
    this.rewardIv = rewardIv;
    this.rewardLy = rewardLy;
    this.rightBottomView = rightBottomView;
    this.sdvAds = sdvAds;
    this.sendMsgTv = sendMsgTv;
    this.watchInfoLy = watchInfoLy;
  }

  /**
   * Returns the view passed to bind, already narrowed to RelativeLayout, so callers can use its
   * layout type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and stays detached, so the
   * caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static PlvecLivePageHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecLivePageHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left false here and done by addView below, so bind receives the layout's own root rather
    // than the parent that LayoutInflater.inflate returns when it attaches.
    View root = inflater.inflate(R.layout.plvec_live_page_home_fragment, parent, false);
    // Passing true requires a non-null parent, since parent is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already in parent before bind runs, so it stays
    // attached there even if bind then throws.
    return bind(root);
  }

  /**
   * Works on any already inflated copy of the layout. Each lookup writes its id into id before
   * searching, so when a break jumps out of the labeled block, id still holds the id of the view
   * that was not found.
   */
  @NonNull
  public static PlvecLivePageHomeFragmentBinding bind(@NonNull View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    missingId: {
      // Example: if the layout has black_tab_ly but lacks bulletin_ly, this check passes, id
      // becomes R.id.bulletin_ly, that lookup returns null, and the break leads to an exception
      // naming bulletin_ly; no later id is searched.
      id = R.id.black_tab_ly;
      // findChildViewById searches below rootView, not rootView itself, and its generic result is
      // cast to the declared type, so a view that exists under this id but has another class
      // causes ClassCastException instead of the missing-view message.
      PLVECBlackTabLayout blackTabLy = ViewBindings.findChildViewById(rootView, id);
      if (blackTabLy == null) {
        break missingId;
      }

      id = R.id.bulletin_ly;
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

      id = R.id.chat_msg_vp;
      PLVNoOverScrollViewPager chatMsgVp = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgVp == null) {
        break missingId;
      }

      id = R.id.commodity_iv;
      ImageView commodityIv = ViewBindings.findChildViewById(rootView, id);
      if (commodityIv == null) {
        break missingId;
      }

      id = R.id.greet_ly;
      PLVECGreetingView greetLy = ViewBindings.findChildViewById(rootView, id);
      if (greetLy == null) {
        break missingId;
      }

      id = R.id.iv_website;
      ImageView ivWebsite = ViewBindings.findChildViewById(rootView, id);
      if (ivWebsite == null) {
        break missingId;
      }

      // The camel-case id named above for the jobButtonView field is the one searched here.
      id = R.id.jobButtonView;
      PLVECJobButtonView jobButtonView = ViewBindings.findChildViewById(rootView, id);
      if (jobButtonView == null) {
        break missingId;
      }

      id = R.id.like_bt;
      PLVECLikeIconView likeBt = ViewBindings.findChildViewById(rootView, id);
      if (likeBt == null) {
        break missingId;
      }

      id = R.id.like_count_tv;
      TextView likeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTv == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.more_ly;
      LinearLayout moreLy = ViewBindings.findChildViewById(rootView, id);
      if (moreLy == null) {
        break missingId;
      }

      id = R.id.order_view;
      GPPLVOrderLoopView orderView = ViewBindings.findChildViewById(rootView, id);
      if (orderView == null) {
        break missingId;
      }

      id = R.id.plvec_chatroom_red_pack_widget_view;
      PLVECRedpackView plvecChatroomRedPackWidgetView = ViewBindings.findChildViewById(rootView, id);
      if (plvecChatroomRedPackWidgetView == null) {
        break missingId;
      }

      id = R.id.plvec_controller_back_iv;
      ImageView plvecControllerBackIv = ViewBindings.findChildViewById(rootView, id);
      if (plvecControllerBackIv == null) {
        break missingId;
      }

      id = R.id.plvec_interact_entrance_ly;
      PLVInteractEntranceLayout plvecInteractEntranceLy = ViewBindings.findChildViewById(rootView, id);
      if (plvecInteractEntranceLy == null) {
        break missingId;
      }

      id = R.id.plvec_live_lottery_enter_cd_tv;
      TextView plvecLiveLotteryEnterCdTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecLiveLotteryEnterCdTv == null) {
        break missingId;
      }

      id = R.id.plvec_live_lottery_enter_tips_view;
      PLVTriangleIndicateTextView plvecLiveLotteryEnterTipsView = ViewBindings.findChildViewById(rootView, id);
      if (plvecLiveLotteryEnterTipsView == null) {
        break missingId;
      }

      id = R.id.plvec_live_lottery_enter_view;
      ImageView plvecLiveLotteryEnterView = ViewBindings.findChildViewById(rootView, id);
      if (plvecLiveLotteryEnterView == null) {
        break missingId;
      }

      id = R.id.plvec_live_network_tips_layout;
      PLVECNetworkTipsView plvecLiveNetworkTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvecLiveNetworkTipsLayout == null) {
        break missingId;
      }

      id = R.id.plvec_pendant_ly;
      LinearLayout plvecPendantLy = ViewBindings.findChildViewById(rootView, id);
      if (plvecPendantLy == null) {
        break missingId;
      }

      id = R.id.plvec_point_reward_effect;
      PLVPointRewardEffectWidget plvecPointRewardEffect = ViewBindings.findChildViewById(rootView, id);
      if (plvecPointRewardEffect == null) {
        break missingId;
      }

      id = R.id.plvec_reward_svg;
      SVGAImageView plvecRewardSvg = ViewBindings.findChildViewById(rootView, id);
      if (plvecRewardSvg == null) {
        break missingId;
      }

      id = R.id.quiz_new_msg_tips_tv;
      TextView quizNewMsgTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (quizNewMsgTipsTv == null) {
        break missingId;
      }

      id = R.id.reward_iv;
      ImageView rewardIv = ViewBindings.findChildViewById(rootView, id);
      if (rewardIv == null) {
        break missingId;
      }

      id = R.id.reward_ly;
      PLVECRewardGiftAnimView rewardLy = ViewBindings.findChildViewById(rootView, id);
      if (rewardLy == null) {
        break missingId;
      }

      id = R.id.right_bottom_view;
      PLVRoomRightBottomView rightBottomView = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomView == null) {
        break missingId;
      }

      id = R.id.sdv_ads;
      SimpleDraweeView sdvAds = ViewBindings.findChildViewById(rootView, id);
      if (sdvAds == null) {
        break missingId;
      }

      id = R.id.send_msg_tv;
      PLVDrawableListenerTextView sendMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgTv == null) {
        break missingId;
      }

      id = R.id.watch_info_ly;
      PLVECWatchInfoView watchInfoLy = ViewBindings.findChildViewById(rootView, id);
      if (watchInfoLy == null) {
        break missingId;
      }

      // Reached only after all 32 lookups succeed; the root is cast here, after the children are
      // found, so a missing child is reported before a root of the wrong type.
      return new PlvecLivePageHomeFragmentBinding((RelativeLayout) rootView, blackTabLy,
          bulletinLy, cardEnterCdTv, cardEnterTipsView, cardEnterView, chatMsgVp, commodityIv,
          greetLy, ivWebsite, jobButtonView, likeBt, likeCountTv, moreIv, moreLy, orderView,
          plvecChatroomRedPackWidgetView, plvecControllerBackIv, plvecInteractEntranceLy,
          plvecLiveLotteryEnterCdTv, plvecLiveLotteryEnterTipsView, plvecLiveLotteryEnterView,
          plvecLiveNetworkTipsLayout, plvecPendantLy, plvecPointRewardEffect, plvecRewardSvg, quizNewMsgTipsTv,
          rewardIv, rewardLy, rightBottomView, sdvAds, sendMsgTv, watchInfoLy);
    }
    // getResourceName turns the numeric id into its package:type/entry form, ending for example in
    // id/bulletin_ly, so the message names the view; it throws Resources.NotFoundException if the
    // id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
