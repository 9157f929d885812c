/*
 * Binds the member_list_view layout, which is inflated directly into a caller's parent; the
 * binding's root is that parent. The layout combines a pull-to-refresh RecyclerView with
 * select-all controls and an invite area. inflate attaches the views and then calls bind on the
 * parent, which looks up seven children in order and throws for the first id that is absent.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.yan.pullrefreshlayout.PullRefreshLayout;

public final class MemberListViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container was passed to inflate or bind, not
   * a view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clInvite;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View selectClick;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvSelectAll;

  private MemberListViewBinding(@NonNull View rootView, @NonNull ConstraintLayout clInvite,
      @NonNull ImageView ivSelectAll, @NonNull PullRefreshLayout pullRefreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull View selectClick, @NonNull TextView tvInvite,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.clInvite = clInvite;
    this.ivSelectAll = ivSelectAll;
    this.pullRefreshLayout = pullRefreshLayout;
    this.recyclerView = recyclerView;
    this.selectClick = selectClick;
    this.tvInvite = tvInvite;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation gives no run-time guarantee; failing here avoids
    // inflating with no place to attach the views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument form attaches the inflated views to parent at once, so calling it twice on
    // the same parent adds a second set of views.
    inflater.inflate(R.layout.member_list_view, parent);
    // Binding the parent means the lookups search every child of parent, including views that were
    // there before this inflate.
    return bind(parent);
  }

  @NonNull
  public static MemberListViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // The id variable carries the most recent lookup target out of the block; for example, a
    // missing selectClick breaks after recyclerView succeeds, leaving id at R.id.selectClick.
    missingId: {
      id = R.id.clInvite;
      ConstraintLayout clInvite = ViewBindings.findChildViewById(rootView, id);
      if (clInvite == null) {
        break missingId;
      }

      id = R.id.ivSelectAll;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.pullRefreshLayout;
      PullRefreshLayout pullRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectClick;
      View selectClick = ViewBindings.findChildViewById(rootView, id);
      if (selectClick == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // There is no cast, so the root keeps whatever View type the caller supplied.
      return new MemberListViewBinding(rootView, clInvite, ivSelectAll, pullRefreshLayout,
          recyclerView, selectClick, tvInvite, tvSelectAll);
    }
    // Only a break reaches this point, so the message always names exactly one missing id, the
    // first one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
