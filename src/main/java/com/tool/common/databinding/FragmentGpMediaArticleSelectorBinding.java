/*
 * Binds the fragment_gp_media_article_selector layout, a ConstraintLayout holding four image
 * views, to typed fields. Both inflate overloads produce the view tree and call bind. bind checks
 * each image id in turn and either returns the holder or throws, naming the first id it did not
 * find.
 */
package com.tool.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.common.R;

public final class FragmentGpMediaArticleSelectorBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the four image fields are all looked up beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final ImageView ivWhole;

  /**
   * Reached only through bind, after every image view has been found.
   */
  private FragmentGpMediaArticleSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivLogo, @NonNull ImageView ivText,
      @NonNull ImageView ivWhole) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivLogo = ivLogo;
    this.ivText = ivText;
    this.ivWhole = ivWhole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGpMediaArticleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGpMediaArticleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gp_media_article_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGpMediaArticleSelectorBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Any break skips the return and falls through to the exception, so a holder is built only
    // when all four images exist.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_text;
      ImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.iv_whole;
      ImageView ivWhole = ViewBindings.findChildViewById(rootView, id);
      if (ivWhole == null) {
        break missingId;
      }

      // The bound view must be the layout's ConstraintLayout root, or this cast throws.
      return new FragmentGpMediaArticleSelectorBinding((ConstraintLayout) rootView, ivIcon, ivLogo,
          ivText, ivWhole);
    }
    // For example, if iv_text is missing, ivIcon and ivLogo are found first and the message names
    // R.id.iv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
