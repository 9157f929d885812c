/*
 * Wraps the express_letter_collect_item_view layout with typed fields for its RelativeLayout root,
 * a LinearLayout and a text view. Inflating goes through bind, which finds llCancelCollect and
 * then tvTitle by id and throws on the first that is absent, so a built instance always holds
 * both.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class ExpressLetterCollectItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCancelCollect;

  @NonNull
  public final TextView tvTitle;

  private ExpressLetterCollectItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCancelCollect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llCancelCollect = llCancelCollect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressLetterCollectItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root without parent layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressLetterCollectItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root layout params sized for it; addView then
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.express_letter_collect_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressLetterCollectItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llCancelCollect;
      LinearLayout llCancelCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCancelCollect == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException when rootView is not a RelativeLayout, even though both
      // children were found.
      return new ExpressLetterCollectItemViewBinding((RelativeLayout) rootView, llCancelCollect,
          tvTitle);
    }
    // Example: with llCancelCollect missing, the check stops at once and tvTitle is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
