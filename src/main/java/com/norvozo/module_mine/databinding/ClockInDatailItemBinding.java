/*
 * Inflates a row layout with a LinearLayout root and binds four required children: an image, two
 * texts and a divider. It also exposes the root a second time as llRoot. The inflate overloads
 * both finish in bind. bind casts the root first, then looks up each child in turn, and throws a
 * NullPointerException naming the first ID not found.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_mine.R;

public final class ClockInDatailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, since bind takes it from a cast of the root, not from a
   * lookup. Changes made through llRoot and through getRoot affect one view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SimpleDraweeView sdvImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private so that the only instances come from bind, after every required child has been found.
   */
  private ClockInDatailItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull SimpleDraweeView sdvImg, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.sdvImg = sdvImg;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockInDatailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockInDatailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that bind receives the row root itself,
    // not the parent.
    View root = inflater.inflate(R.layout.clock_in_datail_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockInDatailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any ID lookup. A root that is not a LinearLayout throws a
      // ClassCastException at once, even if all child IDs are present. No null check is needed
      // here because the root is never looked up by ID.
      LinearLayout llRoot = (LinearLayout) rootView;

      // Lookups run in a fixed order, and id is updated before each one. For example, with sdvImg
      // and tvContent present but tvTitle missing, the break leaves id at R.id.tvTitle, and
      // viewLine is never looked up.
      id = R.id.sdvImg;
      SimpleDraweeView sdvImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvImg == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ClockInDatailItemBinding((LinearLayout) rootView, llRoot, sdvImg, tvContent,
          tvTitle, viewLine);
    }
    // Converts the stored ID to its full resource name so that the exception text names the
    // missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
