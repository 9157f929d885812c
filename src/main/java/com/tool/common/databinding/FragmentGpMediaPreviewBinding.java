/*
 * Binds the fragment_gp_media_preview layout, rooted at a LinearLayout, to typed fields. The
 * fields are an image, a CustomMagicalView, two MediumBoldTextView labels, a plain View and a
 * nested ConstraintLayout. inflate builds the tree and optionally attaches it, then calls bind.
 * bind resolves the six children by id in order and fails on the first one that is absent.
 */
package com.tool.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.widget.MediumBoldTextView;
import com.tool.common.R;
import com.tool.common.pictureselect.ui.CustomMagicalView;

public final class FragmentGpMediaPreviewBinding implements ViewBinding {
  /**
   * Private root handed out by getRoot as a LinearLayout; the six public views are all found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CustomMagicalView magical;

  @NonNull
  public final MediumBoldTextView psTvSelected;

  @NonNull
  public final MediumBoldTextView psTvSelectedWord;

  @NonNull
  public final View selectClickArea;

  @NonNull
  public final ConstraintLayout titleContainer;

  /**
   * Private, so the only way to obtain a holder is through bind's checked lookups.
   */
  private FragmentGpMediaPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull CustomMagicalView magical, @NonNull MediumBoldTextView psTvSelected,
      @NonNull MediumBoldTextView psTvSelectedWord, @NonNull View selectClickArea,
      @NonNull ConstraintLayout titleContainer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.magical = magical;
    this.psTvSelected = psTvSelected;
    this.psTvSelectedWord = psTvSelectedWord;
    this.selectClickArea = selectClickArea;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGpMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGpMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than the inflater, so a true value requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gp_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGpMediaPreviewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Labelled block: the return is reached only if all six lookups succeed; any break lands on
    // the throw below.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.magical;
      CustomMagicalView magical = ViewBindings.findChildViewById(rootView, id);
      if (magical == null) {
        break missingId;
      }

      id = R.id.ps_tv_selected;
      MediumBoldTextView psTvSelected = ViewBindings.findChildViewById(rootView, id);
      if (psTvSelected == null) {
        break missingId;
      }

      id = R.id.ps_tv_selected_word;
      MediumBoldTextView psTvSelectedWord = ViewBindings.findChildViewById(rootView, id);
      if (psTvSelectedWord == null) {
        break missingId;
      }

      // Declared as a plain View, so a view of any class with this id satisfies the lookup.
      id = R.id.select_click_area;
      View selectClickArea = ViewBindings.findChildViewById(rootView, id);
      if (selectClickArea == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Binding a view that is not a LinearLayout fails at this cast.
      return new FragmentGpMediaPreviewBinding((LinearLayout) rootView, ivBack, magical,
          psTvSelected, psTvSelectedWord, selectClickArea, titleContainer);
    }
    // For example, if title_container is missing, the five earlier lookups succeed and the message
    // names R.id.title_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
