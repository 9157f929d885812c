/*
 * Binds the fragment_dynamic_video_comment layout to typed fields. inflate builds the view tree
 * and hands its root to bind, which looks up each required child by ID and stores it in a final
 * field, so callers reach views without their own lookups. clRoot is not looked up: it is the root
 * view itself, kept alongside rootView. If any listed child is absent, bind throws with that
 * child's resource name, so every instance that exists holds all its views.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.norvozo.module_community.view.DynamicContentDetailView;
import com.norvozo.module_community.view.DynamicDetailBottomView;
import com.norvozo.module_community.view.DynamicDetailTopView;

/**
 * Instances exist only through bind, so every public field is non-null once a caller holds one.
 */
public final class FragmentDynamicVideoCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomSheetLayout;

  /**
   * Holds the root view passed to bind, not a child found by ID, so changes made through it also
   * change getRoot().
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final DynamicContentDetailView dynamicContentDetailView;

  @NonNull
  public final DynamicDetailBottomView dynamicDetailBottomView;

  @NonNull
  public final DynamicDetailTopView dynamicDetailTopView;

  @NonNull
  public final FrameLayout flCommentContainer;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View viewHandle;

  /**
   * Private, so the only path here is the successful end of bind, after every lookup has returned
   * non-null.
   */
  private FragmentDynamicVideoCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomSheetLayout, @NonNull ConstraintLayout clRoot,
      @NonNull DynamicContentDetailView dynamicContentDetailView,
      @NonNull DynamicDetailBottomView dynamicDetailBottomView,
      @NonNull DynamicDetailTopView dynamicDetailTopView, @NonNull FrameLayout flCommentContainer,
      @NonNull NestedScrollView scrollView, @NonNull View viewHandle) {
    this.rootView = rootView;
    this.clBottomSheetLayout = clBottomSheetLayout;
    this.clRoot = clRoot;
    this.dynamicContentDetailView = dynamicContentDetailView;
    this.dynamicDetailBottomView = dynamicDetailBottomView;
    this.dynamicDetailTopView = dynamicDetailTopView;
    this.flCommentContainer = flCommentContainer;
    this.scrollView = scrollView;
    this.viewHandle = viewHandle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no LayoutParams from a container and the caller must add it
   * to the hierarchy.
   */
  @NonNull
  public static FragmentDynamicVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches; parent only supplies LayoutParams, and
    // attaching happens in the step below.
    View root = inflater.inflate(R.layout.fragment_dynamic_video_comment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicVideoCommentBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the ID that failed, which
    // the throw below turns into a readable name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw; reaching the return means
    // every lookup succeeded.
    missingId: {
      id = R.id.cl_bottom_sheet_layout;
      ConstraintLayout clBottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBottomSheetLayout == null) {
        break missingId;
      }

      // Cast rather than looked up, because ViewBindings.findChildViewById searches only
      // descendants and never matches rootView itself. A root that is not a ConstraintLayout
      // throws ClassCastException here, but only after cl_bottom_sheet_layout has been found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.dynamicContentDetailView;
      DynamicContentDetailView dynamicContentDetailView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicContentDetailView == null) {
        break missingId;
      }

      id = R.id.dynamicDetailBottomView;
      DynamicDetailBottomView dynamicDetailBottomView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDetailBottomView == null) {
        break missingId;
      }

      id = R.id.dynamicDetailTopView;
      DynamicDetailTopView dynamicDetailTopView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDetailTopView == null) {
        break missingId;
      }

      id = R.id.fl_comment_container;
      FrameLayout flCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCommentContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_handle;
      View viewHandle = ViewBindings.findChildViewById(rootView, id);
      if (viewHandle == null) {
        break missingId;
      }

      // Casts the same root again, so rootView and clRoot refer to one object.
      return new FragmentDynamicVideoCommentBinding((ConstraintLayout) rootView,
          clBottomSheetLayout, clRoot, dynamicContentDetailView, dynamicDetailBottomView,
          dynamicDetailTopView, flCommentContainer, scrollView, viewHandle);
    }
    // Example: if fl_comment_container is absent, id still holds R.id.fl_comment_container, and
    // getResourceName returns the "package:id/fl_comment_container" form, which names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a plain NullPointerException, so a caller that wants to tell this case apart can
    // only check the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
