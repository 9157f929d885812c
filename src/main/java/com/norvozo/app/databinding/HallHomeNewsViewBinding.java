/*
 * Binds the image, the "more" text and three news text views of a layout that is inflated straight
 * into a caller-supplied parent. Here the parent itself becomes the binding's root: inflate adds
 * the layout's views to it, and bind then finds them beneath it by id. Unlike the single-view
 * bindings, this class offers no overload without a parent.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class HallHomeNewsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNew1;

  @NonNull
  public final TextView tvNew2;

  @NonNull
  public final TextView tvNew3;

  private HallHomeNewsViewBinding(@NonNull View rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvMore, @NonNull TextView tvNew1, @NonNull TextView tvNew2,
      @NonNull TextView tvNew3) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvMore = tvMore;
    this.tvNew1 = tvNew1;
    this.tvNew2 = tvNew2;
    this.tvNew3 = tvNew3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HallHomeNewsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is added into it and then used as the root. A null
    // parent fails here rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument LayoutInflater.inflate attaches the inflated views to
    // parent. That is why bind searches parent, not the returned view.
    inflater.inflate(R.layout.hall_home_news_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HallHomeNewsViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, and id keeps the last id tried. The first missing view breaks out
    // of the block. For example, if tvNew2 is absent, id still holds R.id.tvNew2 when the
    // exception is built.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvNew1;
      TextView tvNew1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNew1 == null) {
        break missingId;
      }

      id = R.id.tvNew2;
      TextView tvNew2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNew2 == null) {
        break missingId;
      }

      id = R.id.tvNew3;
      TextView tvNew3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNew3 == null) {
        break missingId;
      }

      return new HallHomeNewsViewBinding(rootView, ivImage, tvMore, tvNew1, tvNew2, tvNew3);
    }
    // The name of the first missing id is turned into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
