/*
 * Binds fragment_online_job_list: five views found directly under a ConstraintLayout root, plus an
 * included title section that is wrapped in its own MineLayoutOnlineJobListTitleBinding. inflate
 * builds the tree and hands it to bind. bind checks the ids in a fixed order and returns an
 * instance only when all of them resolve; otherwise it throws with the resource name of the first
 * id that is missing.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.norvozo.app.hall.job.search.view.OnLineJobDropDownMenu;
import com.norvozo.module_mine.databinding.MineLayoutOnlineJobListTitleBinding;
import com.tool.common.ui.widget.GPRefreshLayout;

/**
 * Binding for fragment_online_job_list.
 */
public final class FragmentOnlineJobListBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final OnLineJobDropDownMenu dropdownMenu;

  /**
   * A nested binding, not a view: the title's views are reached through this object's fields, and
   * its root is the view found under layout_top_title.
   */
  @NonNull
  public final MineLayoutOnlineJobListTitleBinding layoutTopTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvJobCount;

  private FragmentOnlineJobListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull OnLineJobDropDownMenu dropdownMenu,
      @NonNull MineLayoutOnlineJobListTitleBinding layoutTopTitle,
      @NonNull RecyclerView recyclerView, @NonNull GPRefreshLayout refreshLayout,
      @NonNull TextView tvJobCount) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.dropdownMenu = dropdownMenu;
    this.layoutTopTitle = layoutTopTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvJobCount = tvJobCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineJobListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams here. Attaching is left to the addView below
    // so that the returned view is the inflated root.
    View root = inflater.inflate(R.layout.fragment_online_job_list, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineJobListBinding bind(@NonNull View rootView) {
    int id;
    // Falling out of this block means id names the view that was not found; every success path
    // returns inside it.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.dropdown_menu;
      OnLineJobDropDownMenu dropdownMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenu == null) {
        break missingId;
      }

      id = R.id.layout_top_title;
      // Looked up as a plain View because the included layout is wrapped separately on the next
      // step.
      View layoutTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTitle == null) {
        break missingId;
      }
      // Runs before recycler_view is looked up, so anything this nested bind throws surfaces ahead
      // of a check on the remaining three views.
      MineLayoutOnlineJobListTitleBinding binding_layoutTopTitle = MineLayoutOnlineJobListTitleBinding.bind(layoutTopTitle);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      GPRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_job_count;
      TextView tvJobCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJobCount == null) {
        break missingId;
      }

      // Requires the layout's root view to be a ConstraintLayout, or the cast throws a
      // ClassCastException.
      return new FragmentOnlineJobListBinding((ConstraintLayout) rootView, clContent, dropdownMenu,
          binding_layoutTopTitle, recyclerView, refreshLayout, tvJobCount);
    }
    // For example, if only tv_job_count is missing, the five earlier lookups and the nested bind
    // succeed, and the message ends with id/tv_job_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
