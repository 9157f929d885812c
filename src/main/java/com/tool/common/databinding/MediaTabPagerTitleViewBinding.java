/*
 * Binds the media_tab_pager_title_view layout, a ConstraintLayout holding a TextView and a plain
 * View, so a caller can reach the tab text and the line view as tvTab and vLine. The inflate
 * overloads create the root and pass it to bind, which checks both children before building the
 * binding.
 */
package com.tool.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.common.R;

public final class MediaTabPagerTitleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTab;

  @NonNull
  public final View vLine;

  private MediaTabPagerTitleViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTab,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.tvTab = tvTab;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaTabPagerTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaTabPagerTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the root from being added twice. The
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.media_tab_pager_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaTabPagerTitleViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is typed only as View, so any kind of view with id v_line satisfies the lookup. If
      // it is absent, the block ends with the message naming v_line.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new MediaTabPagerTitleViewBinding((ConstraintLayout) rootView, tvTab, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
