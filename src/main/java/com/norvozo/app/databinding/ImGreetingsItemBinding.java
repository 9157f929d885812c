/*
 * Binds the im_greetings_item layout: a LinearLayout root holding one ImageView and two TextViews.
 * Both inflate overloads end in bind, which finds each child by id and is the only place an
 * instance is built, so every field of a binding is non-null.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class ImGreetingsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGreetingTypeCn;

  /**
   * Private, so only bind can build an instance, and it does so only after it has found every
   * child.
   */
  private ImGreetingsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull TextView tvContent, @NonNull TextView tvGreetingTypeCn) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.tvContent = tvContent;
    this.tvGreetingTypeCn = tvGreetingTypeCn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImGreetingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // root keeps none from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImGreetingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // for that parent. Adding the view is left to the next step.
    View root = inflater.inflate(R.layout.im_greetings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImGreetingsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivEdit;
      // The lookup is generic, so the cast happens at this assignment. A view with this id but of
      // another class throws ClassCastException here instead of breaking out.
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvGreetingTypeCn;
      TextView tvGreetingTypeCn = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetingTypeCn == null) {
        break missingId;
      }

      return new ImGreetingsItemBinding((LinearLayout) rootView, ivEdit, tvContent,
          tvGreetingTypeCn);
    }
    // id still holds the last id tried. For example, if ivEdit was found but tvContent was not, id
    // is R.id.tvContent, and getResourceName gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
