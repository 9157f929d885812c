/*
 * Holds the five required children of the company_auth_item4 layout, one ImageView and four
 * TextViews, under a LinearLayout root. Both inflate overloads create the views and pass the root
 * to bind. bind looks the children up by id in the order iv_image, tv_explain, tv_left, tv_right,
 * tv_state, and throws on the first one that is missing.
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

public final class CompanyAuthItem4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvState;

  private CompanyAuthItem4Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvExplain, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvExplain = tvExplain;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyAuthItem4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyAuthItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent, which may be null, only
    // shapes the root's layout parameters. The explicit addView below needs it non-null.
    View root = inflater.inflate(R.layout.company_auth_item4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyAuthItem4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block skips the constructor call and falls through to the exception, so a
    // binding is never built with a missing view.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The LinearLayout cast is the only check on the root itself; a root of any other class
      // throws a ClassCastException here.
      return new CompanyAuthItem4Binding((LinearLayout) rootView, ivImage, tvExplain, tvLeft,
          tvRight, tvState);
    }
    // If tv_left were absent, id would hold R.id.tv_left, and getResourceName would give its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
