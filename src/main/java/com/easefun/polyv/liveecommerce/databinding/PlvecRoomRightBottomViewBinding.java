/*
 * Binds the room's right-bottom layout, rooted at a FrameLayout, to ten typed child views in two
 * groups. The good group has a ConstraintLayout, a delete ImageView, a SimpleDraweeView logo, name
 * and price TextViews and an apply TextView. The website group has a ConstraintLayout with its own
 * delete ImageView, logo and name. Both inflate overloads inflate the layout and hand the root to
 * bind, which resolves every child by id in a fixed order. The binding is built only after all ten
 * lookups succeed; the first missing child aborts with a NullPointerException that names it.
 */
package com.easefun.polyv.liveecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.liveecommerce.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class PlvecRoomRightBottomViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each container and each of its related views is a separate field, found by its own id under
   * the root rather than through the container field.
   */
  @NonNull
  public final ConstraintLayout good;

  @NonNull
  public final ImageView goodDel;

  @NonNull
  public final SimpleDraweeView goodLogo;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView goodPrice;

  @NonNull
  public final TextView tvGoodApply;

  @NonNull
  public final ConstraintLayout website;

  @NonNull
  public final ImageView websiteDel;

  @NonNull
  public final SimpleDraweeView websiteLogo;

  @NonNull
  public final TextView websiteName;

  private PlvecRoomRightBottomViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout good, @NonNull ImageView goodDel,
      @NonNull SimpleDraweeView goodLogo, @NonNull TextView goodName,
      @NonNull TextView goodPrice, @NonNull TextView tvGoodApply,
      @NonNull ConstraintLayout website, @NonNull ImageView websiteDel,
      @NonNull SimpleDraweeView websiteLogo, @NonNull TextView websiteName) {
    this.rootView = rootView;
    this.good = good;
    this.goodDel = goodDel;
    this.goodLogo = goodLogo;
    this.goodName = goodName;
    this.goodPrice = goodPrice;
    this.tvGoodApply = tvGoodApply;
    this.website = website;
    this.websiteDel = websiteDel;
    this.websiteLogo = websiteLogo;
    this.websiteName = websiteName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecRoomRightBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecRoomRightBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the FrameLayout root that bind casts. An
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.plvec_room_right_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecRoomRightBottomViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run from good to website_name. For example, if website_del is missing, the six
    // good-group lookups and website pass, id becomes R.id.website_del, and the break skips
    // website_logo and website_name.
    missingId: {
      id = R.id.good;
      ConstraintLayout good = ViewBindings.findChildViewById(rootView, id);
      if (good == null) {
        break missingId;
      }

      id = R.id.good_del;
      ImageView goodDel = ViewBindings.findChildViewById(rootView, id);
      if (goodDel == null) {
        break missingId;
      }

      id = R.id.good_logo;
      SimpleDraweeView goodLogo = ViewBindings.findChildViewById(rootView, id);
      if (goodLogo == null) {
        break missingId;
      }

      id = R.id.good_name;
      TextView goodName = ViewBindings.findChildViewById(rootView, id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.good_price;
      TextView goodPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodPrice == null) {
        break missingId;
      }

      id = R.id.tv_good_apply;
      TextView tvGoodApply = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodApply == null) {
        break missingId;
      }

      id = R.id.website;
      ConstraintLayout website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      id = R.id.website_del;
      ImageView websiteDel = ViewBindings.findChildViewById(rootView, id);
      if (websiteDel == null) {
        break missingId;
      }

      id = R.id.website_logo;
      SimpleDraweeView websiteLogo = ViewBindings.findChildViewById(rootView, id);
      if (websiteLogo == null) {
        break missingId;
      }

      id = R.id.website_name;
      TextView websiteName = ViewBindings.findChildViewById(rootView, id);
      if (websiteName == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast throws ClassCastException for a root
      // that is not a FrameLayout.
      return new PlvecRoomRightBottomViewBinding((FrameLayout) rootView, good, goodDel, goodLogo,
          goodName, goodPrice, tvGoodApply, website, websiteDel, websiteLogo, websiteName);
    }
    // Only the first missing view is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
