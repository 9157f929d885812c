/*
 * Binds the live-playback item layout into public final fields: a LinearLayout root holding two
 * images and two text views. inflate inflates the layout and hands the root to bind, which looks
 * up the four children in order and throws on the first one it cannot find.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_community.R;

public final class CommunityItemLivePlaybackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCompanyLogo;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, once all four children have been found.
   */
  private CommunityItemLivePlaybackBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivCompanyLogo, @NonNull SimpleDraweeView ivCover,
      @NonNull TextView tvCompanyName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCompanyLogo = ivCompanyLogo;
    this.ivCover = ivCover;
    this.tvCompanyName = tvCompanyName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemLivePlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemLivePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params still apply; the view is then added manually
    // if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.community_item_live_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemLivePlaybackBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break jumps past the return to the throw, with id left at the ID of
    // the view that was not found. For example, if iv_cover is absent, the message names iv_cover
    // and tv_company_name is never searched.
    missingId: {
      id = R.id.iv_company_logo;
      SimpleDraweeView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // missing-view exception.
      return new CommunityItemLivePlaybackBinding((LinearLayout) rootView, ivCompanyLogo, ivCover,
          tvCompanyName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
