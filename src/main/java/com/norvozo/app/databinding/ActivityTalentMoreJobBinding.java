/*
 * Binds the views of the activity_talent_more_job layout to typed fields so callers can reach them
 * without doing their own lookups. Both inflate overloads build the layout and hand its root to
 * bind. bind resolves nine children by ID, stops at the first one that is absent and throws with
 * its name, or else builds the object. The private constructor only stores views that bind has
 * already checked, so each public field is non-null once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvozo.app.R;
import com.tool.common.ui.widget.CommonEditView;
import com.tool.common.ui.widget.SingleDropDownMenu;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityTalentMoreJobBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout only after all nine lookups succeed, so a
   * root of another type fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonEditView commonEdit;

  @NonNull
  public final SingleDropDownMenu dropdownMenu;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvJustLook;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reached only from bind, after every argument has passed its null check; the final fields are
   * set once here and never reassigned.
   */
  private ActivityTalentMoreJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEditView commonEdit, @NonNull SingleDropDownMenu dropdownMenu,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivBack,
      @NonNull ImageView ivFilter, @NonNull ImageView ivSelect, @NonNull TextView tvJustLook,
      @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.commonEdit = commonEdit;
    this.dropdownMenu = dropdownMenu;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivSelect = ivSelect;
    this.tvJustLook = tvJustLook;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent, so layout parameters declared on the XML
   * root are not applied and the view is attached to nothing.
   */
  @NonNull
  public static ActivityTalentMoreJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalentMoreJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater uses parent only to build layout parameters;
    // attaching is done by hand below, which keeps bind receiving the layout's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_talent_more_job, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalentMoreJobBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.common_edit;
      // The lookup result is assigned to the declared widget type, so a view with this ID but an
      // incompatible class throws ClassCastException here instead of breaking out.
      CommonEditView commonEdit = ViewBindings.findChildViewById(rootView, id);
      if (commonEdit == null) {
        break missingId;
      }

      id = R.id.dropdown_menu;
      SingleDropDownMenu dropdownMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenu == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_just_look;
      TextView tvJustLook = ViewBindings.findChildViewById(rootView, id);
      if (tvJustLook == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityTalentMoreJobBinding((ConstraintLayout) rootView, commonEdit,
          dropdownMenu, indicator, ivBack, ivFilter, ivSelect, tvJustLook, tvTitle, viewPager);
    }
    // Example: if the layout lacks tv_just_look, the first six lookups succeed, id still holds
    // R.id.tv_just_look when the block is left, and the message ends with that ID's full resource
    // name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
