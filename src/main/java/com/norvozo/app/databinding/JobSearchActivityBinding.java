/*
 * Binds the job_search_activity layout, whose root must be a ConstraintLayout, to eighteen typed
 * child views, among them the JobSearchDropDownMenu, the PullRefreshLayout and the RecyclerView.
 * inflate creates the view tree without attaching it, optionally adds it to a parent, and hands
 * its root to bind. bind looks up each child in a fixed order and stops at the first id it cannot
 * find, throwing a NullPointerException that names it; otherwise it passes all the views to the
 * private constructor. Every public field is therefore non-null once an instance exists.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.norvozo.app.hall.job.search.view.JobSearchDropDownMenu;
import com.yan.pullrefreshlayout.PullRefreshLayout;

public final class JobSearchActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final TextView cancel;

  /**
   * Declared as plain View, so bind accepts any view class for this id; the same holds for grayBg,
   * hGap, hLine, titleBg and vGap.
   */
  @NonNull
  public final View coverView;

  /**
   * A custom view type; bind's lookup casts the found view to it, so a view of another class under
   * this id fails with ClassCastException.
   */
  @NonNull
  public final JobSearchDropDownMenu dropdownMenu;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final View grayBg;

  @NonNull
  public final View hGap;

  @NonNull
  public final View hLine;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout posContainer;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View titleBg;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View vGap;

  /**
   * Argument order must match the call in bind; several parameters share the types View, TextView
   * or ConstraintLayout, so a swap among them would still compile but put views in the wrong
   * fields.
   */
  private JobSearchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull TextView cancel,
      @NonNull View coverView, @NonNull JobSearchDropDownMenu dropdownMenu,
      @NonNull EditText editSearch, @NonNull View grayBg, @NonNull View hGap, @NonNull View hLine,
      @NonNull ImageView ivClear, @NonNull LinearLayout posContainer,
      @NonNull PullRefreshLayout pullRefreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull View titleBg, @NonNull ConstraintLayout topContainer, @NonNull TextView tvCancel,
      @NonNull TextView tvPosition, @NonNull TextView tvSend, @NonNull View vGap) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.cancel = cancel;
    this.coverView = coverView;
    this.dropdownMenu = dropdownMenu;
    this.editSearch = editSearch;
    this.grayBg = grayBg;
    this.hGap = hGap;
    this.hLine = hLine;
    this.ivClear = ivClear;
    this.posContainer = posContainer;
    this.pullRefreshLayout = pullRefreshLayout;
    this.recyclerView = recyclerView;
    this.titleBg = titleBg;
    this.topContainer = topContainer;
    this.tvCancel = tvCancel;
    this.tvPosition = tvPosition;
    this.tvSend = tvSend;
    this.vGap = vGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root is the layout's own top view; inflate with true would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.job_search_activity, parent, false);
    // parent is nullable in the signature but must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobSearchActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each step sets id before its lookup, so on a break id is the one that was not found and all
    // later lookups are skipped.
    missingId: {
      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.coverView;
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.dropdownMenu;
      JobSearchDropDownMenu dropdownMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenu == null) {
        break missingId;
      }

      id = R.id.editSearch;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.grayBg;
      View grayBg = ViewBindings.findChildViewById(rootView, id);
      if (grayBg == null) {
        break missingId;
      }

      id = R.id.hGap;
      View hGap = ViewBindings.findChildViewById(rootView, id);
      if (hGap == null) {
        break missingId;
      }

      id = R.id.hLine;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.posContainer;
      LinearLayout posContainer = ViewBindings.findChildViewById(rootView, id);
      if (posContainer == null) {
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

      id = R.id.titleBg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.vGap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException even after all eighteen lookups succeed.
      return new JobSearchActivityBinding((ConstraintLayout) rootView, bottomContainer, cancel,
          coverView, dropdownMenu, editSearch, grayBg, hGap, hLine, ivClear, posContainer,
          pullRefreshLayout, recyclerView, titleBg, topContainer, tvCancel, tvPosition, tvSend, vGap);
    }
    // For example, if every view up to ivClear is found but ivClear itself is missing, id holds
    // R.id.ivClear and the exception message ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
