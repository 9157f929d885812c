/*
 * Binds the views of the dialog for live room related jobs: an edit field, a close icon, a
 * pull-to-refresh wrapper and the list inside it. inflate turns the layout into views and passes
 * the root to bind. bind finds the four children by id, one after another. The lookup ends at the
 * first absent id with a NullPointerException naming that id; otherwise it returns a binding that
 * holds the references.
 */
package com.tool.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.common.R;
import com.tool.common.ui.widget.CommonEditView;
import com.yan.pullrefreshlayout.PullRefreshLayout;

/**
 * Binding for dialog_live_room_relate_jobs.
 */
public final class DialogLiveRoomRelateJobsBinding implements ViewBinding {
  /**
   * The root given to bind, kept as ConstraintLayout; getRoot hands it out for use as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonEditView editView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView recycler;

  private DialogLiveRoomRelateJobsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEditView editView, @NonNull ImageView ivClose,
      @NonNull PullRefreshLayout pullRefreshLayout, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.editView = editView;
    this.ivClose = ivClose;
    this.pullRefreshLayout = pullRefreshLayout;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRoomRelateJobsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates detached and without a parent, so the root's layout_
    // attributes wait until it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRoomRelateJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false. The returned view is therefore
    // always the layout root, whatever the caller asks for.
    View root = inflater.inflate(R.layout.dialog_live_room_relate_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRoomRelateJobsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so the code after the block knows which view
    // was not found.
    missingId: {
      id = R.id.edit_view;
      CommonEditView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pull_refresh_layout;
      PullRefreshLayout pullRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new DialogLiveRoomRelateJobsBinding((ConstraintLayout) rootView, editView, ivClose,
          pullRefreshLayout, recycler);
    }
    // Converts the failing id into its resource name, such as package:id/recycler, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
