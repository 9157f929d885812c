/*
 * Inflates the layout R.layout.dynamic_dialog_add_choice, or takes a root that is already
 * inflated, and resolves seven child views by id into final public fields so callers need no
 * repeated lookups. Both inflate overloads end in bind, the one place where views are resolved.
 * bind either returns a binding with every field set or throws, so a returned instance never holds
 * a null view. The root must be a ConstraintLayout, because bind casts it to one.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class DynamicDialogAddChoiceBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clItems;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView tvAddArticle;

  @NonNull
  public final TextView tvAddImage;

  @NonNull
  public final TextView tvAddLive;

  @NonNull
  public final TextView tvAddVideo;

  private DynamicDialogAddChoiceBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clItems, @NonNull ImageView ivClose, @NonNull ImageView ivTopBg,
      @NonNull TextView tvAddArticle, @NonNull TextView tvAddImage, @NonNull TextView tvAddLive,
      @NonNull TextView tvAddVideo) {
    this.root = root;
    this.clItems = clItems;
    this.ivClose = ivClose;
    this.ivTopBg = ivTopBg;
    this.tvAddArticle = tvAddArticle;
    this.tvAddImage = tvAddImage;
    this.tvAddLive = tvAddLive;
    this.tvAddVideo = tvAddVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DynamicDialogAddChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicDialogAddChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the call returns the layout's own root rather
    // than the parent, which is the view bind needs. A non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.dynamic_dialog_add_choice, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicDialogAddChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this order. For example, if cl_items and iv_close are found but iv_top_bg
      // is not, the block is left with id holding R.id.iv_top_bg, and that name goes into the
      // exception.
      id = R.id.cl_items;
      ConstraintLayout clItems = ViewBindings.findChildViewById(rootView, id);
      if (clItems == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tv_add_article;
      TextView tvAddArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddArticle == null) {
        break missingId;
      }

      id = R.id.tv_add_image;
      TextView tvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImage == null) {
        break missingId;
      }

      id = R.id.tv_add_live;
      TextView tvAddLive = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLive == null) {
        break missingId;
      }

      id = R.id.tv_add_video;
      TextView tvAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddVideo == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new DynamicDialogAddChoiceBinding((ConstraintLayout) rootView, clItems, ivClose,
          ivTopBg, tvAddArticle, tvAddImage, tvAddLive, tvAddVideo);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
