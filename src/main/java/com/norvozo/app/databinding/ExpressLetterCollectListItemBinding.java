/*
 * Wraps the express_letter_collect_list_item layout, whose root is itself an
 * ExpressLetterCollectListItemView with no children looked up. getRoot and the public field return
 * the same object, because bind casts the one view to both.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.app.R;
import com.norvozo.app.hall.talent.ExpressLetterCollectListItemView;

public final class ExpressLetterCollectListItemBinding implements ViewBinding {
  @NonNull
  private final ExpressLetterCollectListItemView rootView;

  /**
   * Same reference as rootView; bind performs no child lookup.
   */
  @NonNull
  public final ExpressLetterCollectListItemView expressLetterCollectItemView;

  private ExpressLetterCollectListItemBinding(
      @NonNull ExpressLetterCollectListItemView rootView,
      @NonNull ExpressLetterCollectListItemView expressLetterCollectItemView) {
    this.rootView = rootView;
    this.expressLetterCollectItemView = expressLetterCollectItemView;
  }

  @Override
  @NonNull
  public ExpressLetterCollectListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressLetterCollectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressLetterCollectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; addView attaches the view when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.express_letter_collect_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressLetterCollectListItemBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time, so this gives a named exception before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is of any other type.
    ExpressLetterCollectListItemView expressLetterCollectItemView = (ExpressLetterCollectListItemView) rootView;

    return new ExpressLetterCollectListItemBinding((ExpressLetterCollectListItemView) rootView,
        expressLetterCollectItemView);
  }
}
