/*
 * Holds typed references to the area code selection screen: the root ConstraintLayout, a back
 * ImageView, a RecyclerView list, a StickyHeadContainer from the XUI library, a title background
 * View and a title TextView. inflate builds the layout and passes it to bind. bind looks up the
 * five children by id in a fixed order and returns a holder only when all exist; the first one
 * missing ends the search with NullPointerException naming its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.xuexiang.xui.adapter.recyclerview.sticky.StickyHeadContainer;

public final class ActivityAreaCodeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StickyHeadContainer stickyContainer;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView tvTitle;

  private ActivityAreaCodeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull StickyHeadContainer stickyContainer, @NonNull View titleBg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.stickyContainer = stickyContainer;
    this.titleBg = titleBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaCodeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so root layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaCodeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true the root is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_area_code_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaCodeSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run back button, list, sticky container, title background, title. A break keeps id
    // on the failing child for the message after the block.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stickyContainer;
      // The sticky container's type must match, since the lookup result is assigned to
      // StickyHeadContainer.
      StickyHeadContainer stickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickyContainer == null) {
        break missingId;
      }

      id = R.id.titleBg;
      // titleBg is typed as a plain View, so any view class with this id is accepted.
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root, so a root of any type other than ConstraintLayout throws
      // ClassCastException.
      return new ActivityAreaCodeSelectBinding((ConstraintLayout) rootView, ivBack, recyclerView,
          stickyContainer, titleBg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
