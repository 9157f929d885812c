/*
 * Wraps the picture preview layout, whose FrameLayout root holds a single BigImageView, so callers
 * get a typed reference instead of finding the view themselves. Both inflate overloads build the
 * view tree and pass it to bind. bind finds the image view by id and either returns the holder or
 * throws an exception naming the missing id.
 */
package com.norvozo.ui_base_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.piasy.biv.view.BigImageView;
import com.norvozo.ui_base_module.R;

public final class FragmentPicturePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BigImageView bigImageView;

  private FragmentPicturePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull BigImageView bigImageView) {
    this.rootView = rootView;
    this.bigImageView = bigImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attachToParent is
    // honoured by hand below, so the root is always what gets bound.
    View root = inflater.inflate(R.layout.fragment_picture_preview, parent, false);
    if (attachToParent) {
      // If attachToParent is true then parent must be non-null, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicturePreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bigImageView;
      // The id is stored before the lookup so that, after the break, it still names the view that
      // was not found.
      BigImageView bigImageView = ViewBindings.findChildViewById(rootView, id);
      if (bigImageView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentPicturePreviewBinding((FrameLayout) rootView, bigImageView);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
