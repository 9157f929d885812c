/*
 * Binds a help entry with a title text, a content text and an arrow image under a ConstraintLayout
 * root from mine_help_v_item. Both inflate overloads build the entry unattached, add it to parent
 * when attachToParent is true, and pass it to bind. bind checks ivArrow, then tvContent, then
 * tvTitle, and throws on the first one that is absent, so none of the fields is null once
 * construction succeeds.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class MineHelpVItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private MineHelpVItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHelpVItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the entry is returned unattached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHelpVItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_help_v_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHelpVItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id = R.id.ivArrow);
      if (ivArrow == null) {
        break missingId;
      }

      // Checked only after ivArrow is found; if both are missing, the message names ivArrow.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id = R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, id = R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException even when
      // all three children exist.
      return new MineHelpVItemBinding((ConstraintLayout) rootView, ivArrow, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
