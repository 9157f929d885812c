/*
 * Binds a recycler list, an email text and a greeting text of a layout that is inflated directly
 * into a given parent. inflate adds the layout's views to parent, and bind then looks them up
 * beneath parent, so getRoot() returns the parent passed in. This binding can only be created with
 * a parent or an existing view.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class HelpTopViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerH;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGreeting;

  private HelpTopViewBinding(@NonNull View rootView, @NonNull RecyclerView recyclerH,
      @NonNull TextView tvEmail, @NonNull TextView tvGreeting) {
    this.rootView = rootView;
    this.recyclerH = recyclerH;
    this.tvEmail = tvEmail;
    this.tvGreeting = tvGreeting;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent. The views land in parent, and parent
    // is what bind receives.
    inflater.inflate(R.layout.help_top_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HelpTopViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerH;
      RecyclerView recyclerH = ViewBindings.findChildViewById(rootView, id);
      if (recyclerH == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvGreeting;
      TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      // rootView is stored without a cast because this root is typed as a plain View.
      return new HelpTopViewBinding(rootView, recyclerH, tvEmail, tvGreeting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
