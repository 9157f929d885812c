/*
 * Gives typed access to the views of the dialog_company_auth_more layout. There are three item
 * TextViews, each with a separator View named to match, and a cancel TextView. inflate builds the
 * tree and hands its root to bind. bind finds all seven ids in order and creates the instance only
 * when every one is present. Otherwise it throws a NullPointerException naming the first id it
 * could not find. The root must be a LinearLayout.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class DialogCompanyAuthMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemLogout;

  @NonNull
  public final TextView itemSwitchCompany;

  @NonNull
  public final TextView itemSwitchJobHunter;

  /**
   * The line fields are plain Views, so only View members such as visibility are available on them
   * without a cast.
   */
  @NonNull
  public final View lineLogout;

  @NonNull
  public final View lineSwitchCompany;

  @NonNull
  public final View lineSwitchJobHunter;

  @NonNull
  public final TextView tvCancel;

  /**
   * The constructor is private, so every instance has already passed bind's checks; it only stores
   * the references it receives.
   */
  private DialogCompanyAuthMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemLogout, @NonNull TextView itemSwitchCompany,
      @NonNull TextView itemSwitchJobHunter, @NonNull View lineLogout,
      @NonNull View lineSwitchCompany, @NonNull View lineSwitchJobHunter,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.itemLogout = itemLogout;
    this.itemSwitchCompany = itemSwitchCompany;
    this.itemSwitchJobHunter = itemSwitchJobHunter;
    this.lineLogout = lineLogout;
    this.lineSwitchCompany = lineSwitchCompany;
    this.lineSwitchJobHunter = lineSwitchJobHunter;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompanyAuthMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompanyAuthMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return this layout's root; passing parent still
    // lets the inflater build layout params that fit it.
    View root = inflater.inflate(R.layout.dialog_company_auth_more, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompanyAuthMoreBinding bind(@NonNull View rootView) {
    int id;
    // The three items are checked first, then their three lines, then tv_cancel. If
    // item_switch_job_hunter is missing, two lookups succeed and the block exits with id equal to
    // R.id.item_switch_job_hunter; the four later ids are never searched.
    missingId: {
      id = R.id.item_logout;
      // Returns null when no view below the root carries this id, which sends control to the
      // exception below.
      TextView itemLogout = ViewBindings.findChildViewById(rootView, id);
      if (itemLogout == null) {
        break missingId;
      }

      id = R.id.item_switch_company;
      TextView itemSwitchCompany = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitchCompany == null) {
        break missingId;
      }

      id = R.id.item_switch_job_hunter;
      TextView itemSwitchJobHunter = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitchJobHunter == null) {
        break missingId;
      }

      id = R.id.line_logout;
      View lineLogout = ViewBindings.findChildViewById(rootView, id);
      if (lineLogout == null) {
        break missingId;
      }

      id = R.id.line_switch_company;
      View lineSwitchCompany = ViewBindings.findChildViewById(rootView, id);
      if (lineSwitchCompany == null) {
        break missingId;
      }

      id = R.id.line_switch_job_hunter;
      View lineSwitchJobHunter = ViewBindings.findChildViewById(rootView, id);
      if (lineSwitchJobHunter == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // This runs only when all seven views were found; the cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new DialogCompanyAuthMoreBinding((LinearLayout) rootView, itemLogout,
          itemSwitchCompany, itemSwitchJobHunter, lineLogout, lineSwitchCompany, lineSwitchJobHunter,
          tvCancel);
    }
    // getResourceName turns the stored id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
