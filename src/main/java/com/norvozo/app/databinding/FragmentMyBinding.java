/*
 * Binds the views of the fragment_my layout, whose root is a FrameLayout, to seventeen typed
 * fields. The inflate methods inflate the layout and pass its root to bind. bind resolves every
 * child by id in a fixed order and only then calls the private constructor, so every field of a
 * returned binding is non-null. A missing child stops the lookup at once and raises a
 * NullPointerException naming that id, and each view found must be an instance of its field's
 * declared type.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;
import com.norvozo.app.hall.mine.JobRecordView;
import com.norvozo.app.hall.mine.UserChannelView;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Root view, private and exposed only through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootFrameLayout;

  @NonNull
  public final UserChannelView channelView;

  @NonNull
  public final ConstraintLayout headContainer;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivBozhuZhuyeLeft;

  @NonNull
  public final ImageView ivBozhuZhuyeRight;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivZxpVip;

  @NonNull
  public final JobRecordView jobRecord;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View resumeArea;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBoZhuZhuYe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vHeadBg;

  /**
   * Reached only from bind after every lookup has succeeded. It only stores the references.
   */
  private FragmentMyBinding(@NonNull FrameLayout rootFrameLayout,
      @NonNull UserChannelView channelView, @NonNull ConstraintLayout headContainer,
      @NonNull ImageView ivAuth, @NonNull ImageView ivBozhuZhuyeLeft,
      @NonNull ImageView ivBozhuZhuyeRight, @NonNull SimpleDraweeView ivHead,
      @NonNull ImageView ivQrcode, @NonNull ImageView ivScan, @NonNull ImageView ivSet,
      @NonNull ImageView ivZxpVip, @NonNull JobRecordView jobRecord,
      @NonNull RecyclerView recycler, @NonNull View resumeArea, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvBoZhuZhuYe, @NonNull TextView tvName, @NonNull View vHeadBg) {
    this.rootFrameLayout = rootFrameLayout;
    this.channelView = channelView;
    this.headContainer = headContainer;
    this.ivAuth = ivAuth;
    this.ivBozhuZhuyeLeft = ivBozhuZhuyeLeft;
    this.ivBozhuZhuyeRight = ivBozhuZhuyeRight;
    this.ivHead = ivHead;
    this.ivQrcode = ivQrcode;
    this.ivScan = ivScan;
    this.ivSet = ivSet;
    this.ivZxpVip = ivZxpVip;
    this.jobRecord = jobRecord;
    this.recycler = recycler;
    this.resumeArea = resumeArea;
    this.scrollView = scrollView;
    this.tvBoZhuZhuYe = tvBoZhuZhuYe;
    this.tvName = tvName;
    this.vHeadBg = vHeadBg;
  }

  /**
   * Returns the FrameLayout bind received, typed so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrameLayout;
  }

  /**
   * No parent and no attachment: the root gets no container-derived layout params, and the caller
   * must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root rather than the
    // parent. The parent still supplies the type of the root's layout params, and attaching
    // happens afterwards in a separate step.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is cast to its local's declared type on assignment. A found view of another
   * class therefore throws ClassCastException, and a root that is not a FrameLayout fails at the
   * final cast.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Every break exits with id set to the id that failed. Only when all seventeen checks pass is
    // the return inside the block reached, so the lines after it run only on failure.
    missingId: {
      id = R.id.channelView;
      UserChannelView channelView = ViewBindings.findChildViewById(rootView, id);
      if (channelView == null) {
        break missingId;
      }

      id = R.id.headContainer;
      ConstraintLayout headContainer = ViewBindings.findChildViewById(rootView, id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.ivAuth;
      ImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.iv_bozhu_zhuye_left;
      ImageView ivBozhuZhuyeLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBozhuZhuyeLeft == null) {
        break missingId;
      }

      id = R.id.iv_bozhu_zhuye_right;
      ImageView ivBozhuZhuyeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBozhuZhuyeRight == null) {
        break missingId;
      }

      // Must be a SimpleDraweeView, the drawee image view from the imported library, rather than a
      // plain ImageView.
      id = R.id.ivHead;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivQrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.ivZxpVip;
      ImageView ivZxpVip = ViewBindings.findChildViewById(rootView, id);
      if (ivZxpVip == null) {
        break missingId;
      }

      // For example, if channelView and headContainer resolve but ivAuth does not, id holds
      // R.id.ivAuth when the block is left, and this lookup never runs.
      id = R.id.jobRecord;
      JobRecordView jobRecord = ViewBindings.findChildViewById(rootView, id);
      if (jobRecord == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.resumeArea;
      View resumeArea = ViewBindings.findChildViewById(rootView, id);
      if (resumeArea == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBoZhuZhuYe;
      TextView tvBoZhuZhuYe = ViewBindings.findChildViewById(rootView, id);
      if (tvBoZhuZhuYe == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vHeadBg;
      View vHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (vHeadBg == null) {
        break missingId;
      }

      return new FragmentMyBinding((FrameLayout) rootView, channelView, headContainer, ivAuth,
          ivBozhuZhuyeLeft, ivBozhuZhuyeRight, ivHead, ivQrcode, ivScan, ivSet, ivZxpVip, jobRecord,
          recycler, resumeArea, scrollView, tvBoZhuZhuYe, tvName, vHeadBg);
    }
    // Converts the failing numeric id to its package:type/entry resource name for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
