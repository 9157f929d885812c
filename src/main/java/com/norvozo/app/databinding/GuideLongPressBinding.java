/*
 * Binds guide_long_press by inflating its views straight into a parent the caller supplies, then
 * binding that parent. As a result, getRoot returns the parent itself rather than a view from the
 * layout. There is no parentless inflate, and bind needs only tv_know.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

/**
 * Binding for guide_long_press.
 */
public final class GuideLongPressBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever parent or tree was passed to bind, with no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvKnow;

  private GuideLongPressBinding(@NonNull View rootView, @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideLongPressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation with no runtime check, so a null parent is rejected here
    // explicitly, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the parent is non-null, the two-argument inflate attaches the layout's views to it.
    inflater.inflate(R.layout.guide_long_press, parent);
    // Passing the parent means tv_know is searched among all of the parent's descendants,
    // including views that were there before this call.
    return bind(parent);
  }

  @NonNull
  public static GuideLongPressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      return new GuideLongPressBinding(rootView, tvKnow);
    }
    // The only id looked up is tv_know, so the message ends with id/tv_know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
