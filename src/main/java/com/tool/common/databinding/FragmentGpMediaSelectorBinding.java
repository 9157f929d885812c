/*
 * Binds the fragment_gp_media_selector layout, a ConstraintLayout root, to typed fields. These are
 * a draft FrameLayout, a plain View, a RecyclerPreloadView, an arrow image, a MediumBoldTextView
 * and a title text view. Both inflate overloads build the tree and pass it to bind. bind looks up
 * the six children by id in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.tool.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.widget.MediumBoldTextView;
import com.luck.picture.lib.widget.RecyclerPreloadView;
import com.tool.common.R;

public final class FragmentGpMediaSelectorBinding implements ViewBinding {
  /**
   * Root exposed by getRoot; every public view below is a descendant located by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout draftContainer;

  @NonNull
  public final View draftDot;

  @NonNull
  public final RecyclerPreloadView recycler;

  @NonNull
  public final ImageView titleArrow;

  @NonNull
  public final MediumBoldTextView tvCurrentDataTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private FragmentGpMediaSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout draftContainer, @NonNull View draftDot,
      @NonNull RecyclerPreloadView recycler, @NonNull ImageView titleArrow,
      @NonNull MediumBoldTextView tvCurrentDataTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.draftContainer = draftContainer;
    this.draftDot = draftDot;
    this.recycler = recycler;
    this.titleArrow = titleArrow;
    this.tvCurrentDataTime = tvCurrentDataTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGpMediaSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; no parent contributes layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGpMediaSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. addView does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gp_media_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGpMediaSelectorBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Only the final return exits this block normally; each null lookup breaks to the exception
    // code.
    missingId: {
      id = R.id.draft_container;
      FrameLayout draftContainer = ViewBindings.findChildViewById(rootView, id);
      if (draftContainer == null) {
        break missingId;
      }

      // Typed as a plain View, so any view class declared with this id satisfies the lookup.
      id = R.id.draft_dot;
      View draftDot = ViewBindings.findChildViewById(rootView, id);
      if (draftDot == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerPreloadView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title_arrow;
      ImageView titleArrow = ViewBindings.findChildViewById(rootView, id);
      if (titleArrow == null) {
        break missingId;
      }

      id = R.id.tv_current_data_time;
      MediumBoldTextView tvCurrentDataTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDataTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The bound view must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentGpMediaSelectorBinding((ConstraintLayout) rootView, draftContainer,
          draftDot, recycler, titleArrow, tvCurrentDataTime, tvTitle);
    }
    // For example, if draft_dot is missing, only draft_container is found before the break and the
    // message names R.id.draft_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
