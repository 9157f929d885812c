/*
 * Wraps the activity_main layout: a ConstraintLayout root holding a BottomBar, ten BottomItem
 * views, a FrameLayout and a plain View, all required. inflate builds the tree and passes it to
 * bind, which looks up the thirteen children one by one in a fixed order. bind creates the binding
 * only when all thirteen exist. Because every child is checked, the company_ and item_ entries
 * must all be in the same layout; a layout lacking any of them fails binding with a
 * NullPointerException naming that id.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.tool.common.ui.base.bottom.BottomBar;
import com.tool.common.ui.base.bottom.BottomItem;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as BottomBar, so a view with this id but of another class makes the assignment in bind
   * throw a ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final BottomItem companyCommunity;

  @NonNull
  public final BottomItem companyHall;

  @NonNull
  public final BottomItem companyMine;

  @NonNull
  public final BottomItem companyMsg;

  @NonNull
  public final BottomItem companyTalent;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final BottomItem itemCommunity;

  @NonNull
  public final BottomItem itemHall;

  @NonNull
  public final BottomItem itemJob;

  @NonNull
  public final BottomItem itemMine;

  @NonNull
  public final BottomItem itemMsg;

  @NonNull
  public final View viewLine;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomBar bottomBar,
      @NonNull BottomItem companyCommunity, @NonNull BottomItem companyHall,
      @NonNull BottomItem companyMine, @NonNull BottomItem companyMsg,
      @NonNull BottomItem companyTalent, @NonNull FrameLayout flContainer,
      @NonNull BottomItem itemCommunity, @NonNull BottomItem itemHall, @NonNull BottomItem itemJob,
      @NonNull BottomItem itemMine, @NonNull BottomItem itemMsg, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.companyCommunity = companyCommunity;
    this.companyHall = companyHall;
    this.companyMine = companyMine;
    this.companyMsg = companyMsg;
    this.companyTalent = companyTalent;
    this.flContainer = flContainer;
    this.itemCommunity = itemCommunity;
    this.itemHall = itemHall;
    this.itemJob = itemJob;
    this.itemMine = itemMine;
    this.itemMsg = itemMsg;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is left detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. Passing parent here only shapes layout params, and
    // parent.addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.bottomBar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // Ids here use underscores while fields use camel case; for example, R.id.company_community
      // fills companyCommunity. Renaming an id in the layout changes the R.id name this line must
      // use.
      id = R.id.company_community;
      BottomItem companyCommunity = ViewBindings.findChildViewById(rootView, id);
      if (companyCommunity == null) {
        break missingId;
      }

      id = R.id.company_hall;
      BottomItem companyHall = ViewBindings.findChildViewById(rootView, id);
      if (companyHall == null) {
        break missingId;
      }

      id = R.id.company_mine;
      BottomItem companyMine = ViewBindings.findChildViewById(rootView, id);
      if (companyMine == null) {
        break missingId;
      }

      id = R.id.company_msg;
      BottomItem companyMsg = ViewBindings.findChildViewById(rootView, id);
      if (companyMsg == null) {
        break missingId;
      }

      id = R.id.company_talent;
      BottomItem companyTalent = ViewBindings.findChildViewById(rootView, id);
      if (companyTalent == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.item_community;
      BottomItem itemCommunity = ViewBindings.findChildViewById(rootView, id);
      if (itemCommunity == null) {
        break missingId;
      }

      id = R.id.item_hall;
      BottomItem itemHall = ViewBindings.findChildViewById(rootView, id);
      if (itemHall == null) {
        break missingId;
      }

      id = R.id.item_job;
      BottomItem itemJob = ViewBindings.findChildViewById(rootView, id);
      if (itemJob == null) {
        break missingId;
      }

      id = R.id.item_mine;
      BottomItem itemMine = ViewBindings.findChildViewById(rootView, id);
      if (itemMine == null) {
        break missingId;
      }

      id = R.id.item_msg;
      BottomItem itemMsg = ViewBindings.findChildViewById(rootView, id);
      if (itemMsg == null) {
        break missingId;
      }

      // viewLine is looked up last, so it is reported only when all twelve earlier children exist.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached with all thirteen references non-null. The cast requires the root view itself to
      // be a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomBar, companyCommunity,
          companyHall, companyMine, companyMsg, companyTalent, flContainer, itemCommunity, itemHall,
          itemJob, itemMine, itemMsg, viewLine);
    }
    // For example, a layout with bottomBar but without company_community breaks at the second
    // check, leaving id as R.id.company_community. The message then ends with that id's full
    // resource name in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
