/*
 * Binds the personal homepage layout's views to typed fields so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate overloads,
 * which both end in bind, or passes an already inflated root to bind directly. bind looks up each
 * required child by its resource id in a fixed order. If every child is present, it hands them all
 * to the private constructor, which only stores them. The first id that cannot be found stops the
 * lookups and is reported by name in a NullPointerException, so a binding is never built with a
 * view missing.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.norvozo.module_mine.R;
import com.norvozo.ui_base_module.view.expandview.ExpandableTextView;
import com.tool.common.ui.DynamicAddButtonView;
import com.tool.common.ui.widget.GPRefreshLayout;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds one final reference per bound view plus the root. Instances come only from bind, so when
 * an object exists every field has been set exactly once and points at a view found in its tree.
 */
public final class ActivityHomepagePersonalBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout barLayout;

  /**
   * Refers to the same object as rootView, because bind sets it by casting the root rather than by
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final DynamicAddButtonView dynamicAddButtonView;

  @NonNull
  public final LinearLayout fansContainer;

  @NonNull
  public final FlowTagLayout flowView;

  @NonNull
  public final LinearLayout followContainer;

  @NonNull
  public final ImageView ivAdmin;

  @NonNull
  public final ImageView ivAdmin2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSetting2;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShare2;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ConstraintLayout nameContainer;

  @NonNull
  public final LinearLayout praiseContainer;

  @NonNull
  public final GPRefreshLayout refreshLayoutWhole;

  @NonNull
  public final ConstraintLayout titleContainerBlack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topContainer;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast; bind
   * accepts any view class under this id.
   */
  @NonNull
  public final View topWhiteBg;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final ExpandableTextView tvDescribe;

  @NonNull
  public final TextView tvEditDescribe;

  @NonNull
  public final TextView tvEditMaterial;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvFollowTop;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMasterHostIdentity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTop;

  @NonNull
  public final TextView tvNature;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only stores its arguments. The parameter order must match the argument order of the new call
   * in bind. Many parameters share the TextView or ImageView type, so swapping two of them would
   * still compile and silently bind the wrong view to a field.
   */
  private ActivityHomepagePersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout barLayout, @NonNull ConstraintLayout clRoot,
      @NonNull DynamicAddButtonView dynamicAddButtonView, @NonNull LinearLayout fansContainer,
      @NonNull FlowTagLayout flowView, @NonNull LinearLayout followContainer,
      @NonNull ImageView ivAdmin, @NonNull ImageView ivAdmin2, @NonNull ImageView ivBack,
      @NonNull ImageView ivBack2, @NonNull ImageView ivGender,
      @NonNull SimpleDraweeView ivHead, @NonNull ImageView ivSetting,
      @NonNull ImageView ivSetting2, @NonNull ImageView ivShare, @NonNull ImageView ivShare2,
      @NonNull MagicIndicator magicIndicator, @NonNull ConstraintLayout nameContainer,
      @NonNull LinearLayout praiseContainer, @NonNull GPRefreshLayout refreshLayoutWhole,
      @NonNull ConstraintLayout titleContainerBlack, @NonNull Toolbar toolbar,
      @NonNull FrameLayout topContainer, @NonNull View topWhiteBg, @NonNull TextView tvChat,
      @NonNull ExpandableTextView tvDescribe, @NonNull TextView tvEditDescribe,
      @NonNull TextView tvEditMaterial, @NonNull TextView tvFansCount,
      @NonNull TextView tvFollow, @NonNull TextView tvFollowCount,
      @NonNull TextView tvFollowTop, @NonNull TextView tvIp, @NonNull TextView tvLikeCount,
      @NonNull TextView tvMasterHostIdentity, @NonNull TextView tvName,
      @NonNull TextView tvNameTop, @NonNull TextView tvNature, @NonNull TextView tvTips,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.clRoot = clRoot;
    this.dynamicAddButtonView = dynamicAddButtonView;
    this.fansContainer = fansContainer;
    this.flowView = flowView;
    this.followContainer = followContainer;
    this.ivAdmin = ivAdmin;
    this.ivAdmin2 = ivAdmin2;
    this.ivBack = ivBack;
    this.ivBack2 = ivBack2;
    this.ivGender = ivGender;
    this.ivHead = ivHead;
    this.ivSetting = ivSetting;
    this.ivSetting2 = ivSetting2;
    this.ivShare = ivShare;
    this.ivShare2 = ivShare2;
    this.magicIndicator = magicIndicator;
    this.nameContainer = nameContainer;
    this.praiseContainer = praiseContainer;
    this.refreshLayoutWhole = refreshLayoutWhole;
    this.titleContainerBlack = titleContainerBlack;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
    this.topWhiteBg = topWhiteBg;
    this.tvChat = tvChat;
    this.tvDescribe = tvDescribe;
    this.tvEditDescribe = tvEditDescribe;
    this.tvEditMaterial = tvEditMaterial;
    this.tvFansCount = tvFansCount;
    this.tvFollow = tvFollow;
    this.tvFollowCount = tvFollowCount;
    this.tvFollowTop = tvFollowTop;
    this.tvIp = tvIp;
    this.tvLikeCount = tvLikeCount;
    this.tvMasterHostIdentity = tvMasterHostIdentity;
    this.tvName = tvName;
    this.tvNameTop = tvNameTop;
    this.tvNature = tvNature;
    this.tvTips = tvTips;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and never attaches, so the root gets no layout params from a parent and the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityHomepagePersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomepagePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching even when parent is given. This lets LayoutInflater build
    // layout params for the root from parent, while the actual add is left to the check below.
    View root = inflater.inflate(R.layout.activity_homepage_personal, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so if a required view is missing, the exception is
    // thrown after root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches this layout, not only one from inflate. rootView must be
   * a ConstraintLayout, and every listed id must be present below it.
   */
  @NonNull
  public static ActivityHomepagePersonalBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, on failure, it still holds the id of the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // exception after it. Success returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.barLayout;
      // The generic result is cast to the declared type on assignment. A view that has this id but
      // an incompatible class therefore throws ClassCastException instead of taking the missing-id
      // path.
      AppBarLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      // No lookup is done for the root itself. This cast throws ClassCastException if rootView is
      // not a ConstraintLayout, and it happens only after barLayout has been found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.dynamicAddButtonView;
      DynamicAddButtonView dynamicAddButtonView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicAddButtonView == null) {
        break missingId;
      }

      id = R.id.fans_container;
      LinearLayout fansContainer = ViewBindings.findChildViewById(rootView, id);
      if (fansContainer == null) {
        break missingId;
      }

      id = R.id.flow_view;
      FlowTagLayout flowView = ViewBindings.findChildViewById(rootView, id);
      if (flowView == null) {
        break missingId;
      }

      id = R.id.follow_container;
      LinearLayout followContainer = ViewBindings.findChildViewById(rootView, id);
      if (followContainer == null) {
        break missingId;
      }

      id = R.id.iv_admin;
      ImageView ivAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivAdmin == null) {
        break missingId;
      }

      id = R.id.iv_admin_2;
      ImageView ivAdmin2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdmin2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_2;
      ImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_head;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_setting_2;
      ImageView ivSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting2 == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_share_2;
      ImageView ivShare2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShare2 == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.name_container;
      ConstraintLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.praise_container;
      LinearLayout praiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (praiseContainer == null) {
        break missingId;
      }

      id = R.id.refreshLayoutWhole;
      GPRefreshLayout refreshLayoutWhole = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutWhole == null) {
        break missingId;
      }

      id = R.id.title_container_black;
      ConstraintLayout titleContainerBlack = ViewBindings.findChildViewById(rootView, id);
      if (titleContainerBlack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_container;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Looked up with the base View type, so whatever widget the layout puts under this id is
      // accepted.
      id = R.id.top_white_bg;
      View topWhiteBg = ViewBindings.findChildViewById(rootView, id);
      if (topWhiteBg == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      ExpandableTextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_edit_describe;
      TextView tvEditDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvEditDescribe == null) {
        break missingId;
      }

      id = R.id.tv_edit_material;
      TextView tvEditMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvEditMaterial == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_follow_top;
      TextView tvFollowTop = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTop == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_master_host_identity;
      TextView tvMasterHostIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterHostIdentity == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_top;
      TextView tvNameTop = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTop == null) {
        break missingId;
      }

      id = R.id.tv_nature;
      TextView tvNature = ViewBindings.findChildViewById(rootView, id);
      if (tvNature == null) {
        break missingId;
      }

      // The ids here mix naming styles, such as barLayout, refreshLayoutWhole and tvTips next to
      // snake_case ids, so each R.id reference must match the layout's id exactly.
      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Last lookup in the chain. Reaching the return below means all lookups succeeded.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as clRoot, both being the same ConstraintLayout.
      return new ActivityHomepagePersonalBinding((ConstraintLayout) rootView, barLayout, clRoot,
          dynamicAddButtonView, fansContainer, flowView, followContainer, ivAdmin, ivAdmin2,
          ivBack, ivBack2, ivGender, ivHead, ivSetting, ivSetting2, ivShare, ivShare2,
          magicIndicator, nameContainer, praiseContainer, refreshLayoutWhole, titleContainerBlack,
          toolbar, topContainer, topWhiteBg, tvChat, tvDescribe, tvEditDescribe, tvEditMaterial,
          tvFansCount, tvFollow, tvFollowCount, tvFollowTop, tvIp, tvLikeCount, tvMasterHostIdentity,
          tvName, tvNameTop, tvNature, tvTips, viewPager);
    }
    // getResourceName gives the package:type/entry form. For example, in a layout without tv_ip,
    // the lookups through tv_follow_top succeed, id then holds R.id.tv_ip, and the message ends
    // with :id/tv_ip.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this needs no throws clause, and a layout that does not match surfaces at
    // the first bind unless the caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
