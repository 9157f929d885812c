/*
 * Wraps the live-date item layout, with fields for its root, the same root again as clItem, and
 * two text views for date and week. The inflate overloads pass the new view to bind. bind finds
 * the two text views by ID and either returns the instance or throws NullPointerException naming
 * the first absent one.
 */
package com.norvozo.module_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_live.R;

public final class LiveLayoutItemLiveDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWeek;

  private LiveLayoutItemLiveDateBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clItem, @NonNull TextView tvDate, @NonNull TextView tvWeek) {
    // root and clItem are the same ConstraintLayout object; changes made through either affect the
    // one view.
    this.root = root;
    this.clItem = clItem;
    this.tvDate = tvDate;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveLayoutItemLiveDateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLayoutItemLiveDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching waits for the explicit addView below, which runs only when attachToParent is true
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.live_layout_item_live_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLayoutItemLiveDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clItem is the root itself, so it needs no lookup and cannot trigger the missing-ID path; a
      // non-ConstraintLayout root fails here with ClassCastException.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // tv_date is checked before tv_week, so if both are absent the error names tv_date.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      return new LiveLayoutItemLiveDateBinding((ConstraintLayout) rootView, clItem, tvDate, tvWeek);
    }
    // Reached only by a break, with id holding the ID of the text view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
