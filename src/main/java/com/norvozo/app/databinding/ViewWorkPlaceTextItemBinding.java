/*
 * Binds a line view and two text views, posTitle and switchBtn, of the view_work_place_text_item
 * layout, which is inflated straight into a caller's container. It matches the map item binding
 * without the map, and like it keeps the container as its root.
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
 * Binding for view_work_place_text_item.
 */
public final class ViewWorkPlaceTextItemBinding implements ViewBinding {
  /**
   * A plain View, since the root is whatever container was passed to inflate or bind; getRoot
   * returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView posTitle;

  @NonNull
  public final TextView switchBtn;

  private ViewWorkPlaceTextItemBinding(@NonNull View rootView, @NonNull View line,
      @NonNull TextView posTitle, @NonNull TextView switchBtn) {
    this.rootView = rootView;
    this.line = line;
    this.posTitle = posTitle;
    this.switchBtn = switchBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkPlaceTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views go into parent, so the following bind searches parent's children.
    inflater.inflate(R.layout.view_work_place_text_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWorkPlaceTextItemBinding bind(@NonNull View rootView) {
    int id;
    // A child absent from the container ends the block with id on that child, and the exception
    // message then names it.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pos_title;
      TextView posTitle = ViewBindings.findChildViewById(rootView, id);
      if (posTitle == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      TextView switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      return new ViewWorkPlaceTextItemBinding(rootView, line, posTitle, switchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
