/*
 * Gives typed access to plvec_playback_more_video_layout, whose ConstraintLayout root holds an
 * ImageView, a PLVMagicIndicator, a PLVSimpleViewPager and an included layout. bind resolves the
 * three plain views by id, then finds the included layout's root and wraps it in a
 * PlvecWidgetBlurTopRadiusLayoutBinding, so that part is exposed as a nested binding rather than
 * as a single view. The object is built only after every lookup and the nested bind have
 * completed.
 */
package com.easefun.polyv.liveecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.ui.widget.PLVSimpleViewPager;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.PLVMagicIndicator;
import com.easefun.polyv.liveecommerce.R;

public final class PlvecPlaybackMoreVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView plvecPlaybackMoreDialogCloseIv;

  @NonNull
  public final PLVMagicIndicator plvecPlaybackVideosTab;

  @NonNull
  public final PLVSimpleViewPager plvecPlaybackVideosVp;

  /**
   * Binding for the included layout, built from the view found under
   * plvec_previosu_background_radius_layout.
   */
  @NonNull
  public final PlvecWidgetBlurTopRadiusLayoutBinding plvecPreviosuBackgroundRadiusLayout;

  private PlvecPlaybackMoreVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView plvecPlaybackMoreDialogCloseIv,
      @NonNull PLVMagicIndicator plvecPlaybackVideosTab,
      @NonNull PLVSimpleViewPager plvecPlaybackVideosVp,
      @NonNull PlvecWidgetBlurTopRadiusLayoutBinding plvecPreviosuBackgroundRadiusLayout) {
    this.rootView = rootView;
    this.plvecPlaybackMoreDialogCloseIv = plvecPlaybackMoreDialogCloseIv;
    this.plvecPlaybackVideosTab = plvecPlaybackVideosTab;
    this.plvecPlaybackVideosVp = plvecPlaybackVideosVp;
    this.plvecPreviosuBackgroundRadiusLayout = plvecPreviosuBackgroundRadiusLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecPlaybackMoreVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecPlaybackMoreVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not parent; parent still
    // supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.plvec_playback_more_video_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecPlaybackMoreVideoLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before each lookup, so if the tab and pager are found but the included layout
    // is not, the throw below reports plvec_previosu_background_radius_layout.
    missingId: {
      id = R.id.plvec_playback_more_dialog_close_iv;
      ImageView plvecPlaybackMoreDialogCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackMoreDialogCloseIv == null) {
        break missingId;
      }

      id = R.id.plvec_playback_videos_tab;
      PLVMagicIndicator plvecPlaybackVideosTab = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackVideosTab == null) {
        break missingId;
      }

      id = R.id.plvec_playback_videos_vp;
      PLVSimpleViewPager plvecPlaybackVideosVp = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackVideosVp == null) {
        break missingId;
      }

      id = R.id.plvec_previosu_background_radius_layout;
      // Kept as a plain View, since it is only handed to the nested binding's bind.
      View plvecPreviosuBackgroundRadiusLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvecPreviosuBackgroundRadiusLayout == null) {
        break missingId;
      }
      // Any failure inside this nested bind leaves the method through that call itself, not
      // through the throw below, so the id held here plays no part in it.
      PlvecWidgetBlurTopRadiusLayoutBinding binding_plvecPreviosuBackgroundRadiusLayout = PlvecWidgetBlurTopRadiusLayoutBinding.bind(plvecPreviosuBackgroundRadiusLayout);

      // Reached only after all lookups and the nested bind succeeded; the root must be a
      // ConstraintLayout or the cast throws.
      return new PlvecPlaybackMoreVideoLayoutBinding((ConstraintLayout) rootView,
          plvecPlaybackMoreDialogCloseIv, plvecPlaybackVideosTab, plvecPlaybackVideosVp,
          binding_plvecPreviosuBackgroundRadiusLayout);
    }
    // getResourceName turns the failed lookup's numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
