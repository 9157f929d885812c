/*
 * Exposes the dialog_switch_company layout as typed fields: two LinearLayouts, llAdd and
 * llCompanyList, a ScrollView and the text view tvItemCancel, under a LinearLayout root. inflate
 * creates the tree, and bind resolves the four children by id. If any child lookup fails, bind
 * throws with that id's resource name. Each binding refers to exactly one inflated tree through
 * final fields.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class DialogSwitchCompanyBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llCompanyList;

  /**
   * Lookups reach any depth below the root, so llCompanyList may sit inside scrollView without
   * changing how either is found.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvItemCancel;

  /**
   * Constructed only by bind, after each of the four lookups returned a non-null view.
   */
  private DialogSwitchCompanyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llCompanyList, @NonNull ScrollView scrollView,
      @NonNull TextView tvItemCancel) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.llCompanyList = llCompanyList;
    this.scrollView = scrollView;
    this.tvItemCancel = tvItemCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the flag below alone decides whether parent gains the view.
    View root = inflater.inflate(R.layout.dialog_switch_company, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchCompanyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // With llAdd present and llCompanyList absent, the block exits with id set to
      // R.id.llCompanyList.
      id = R.id.llAdd;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.llCompanyList;
      LinearLayout llCompanyList = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvItemCancel;
      TextView tvItemCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new DialogSwitchCompanyBinding((LinearLayout) rootView, llAdd, llCompanyList,
          scrollView, tvItemCancel);
    }
    // The message names the first absent id in lookup order, not every absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
