/*
 * Binds the two TextViews of the talent_tab_title_view layout inside a parent provided by the
 * caller. inflate adds the layout's views directly to parent and binds parent, so getRoot returns
 * the caller's container rather than a new view. bind finds tv_label and then tv_title, and throws
 * an exception naming the first one that is missing.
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

import java.util.Objects;

public final class TalentTabTitleViewBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the parent that was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTitle;

  private TalentTabTitleViewBinding(@NonNull View rootView, @NonNull TextView tvLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TalentTabTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation.
    Objects.requireNonNull(parent, "parent");
    // This overload attaches the inflated views to parent.
    inflater.inflate(R.layout.talent_tab_title_view, parent);
    // The lookups run over parent, so they can find matching IDs among any of its children.
    return bind(parent);
  }

  @NonNull
  public static TalentTabTitleViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID being searched when a break exits, so a missing tv_label is reported before
    // tv_title is checked.
    missingId: {
      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TalentTabTitleViewBinding(rootView, tvLabel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
