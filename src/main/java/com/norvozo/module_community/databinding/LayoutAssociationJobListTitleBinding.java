/*
 * Binds the layout_association_job_list_title layout, a ConstraintLayout header with a
 * ClearEditText, an ImageView, a LinearLayout, a TextView and three plain Views.
 * FrammentSelectedAssociationJobBinding and FrammentSelectedMountProductBinding build it by
 * calling bind on the view they find under layout_top_title, and inflate also lets it be built on
 * its own. bind looks up all seven children in field-name order and throws at the first absent
 * one. A host whose included header lacks any of them therefore fails during its own bind.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.norvozo.ui_base_module.view.ClearEditText;

public final class LayoutAssociationJobListTitleBinding implements ViewBinding {
  /**
   * When a host binding calls bind, this is the view it found under layout_top_title, which must
   * be a ConstraintLayout for the cast in bind to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText editSearch;

  /**
   * grayBg, titleBg and vGap are typed as plain View, so any view class with those ids passes.
   */
  @NonNull
  public final View grayBg;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout posContainer;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final View vGap;

  private LayoutAssociationJobListTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText editSearch, @NonNull View grayBg, @NonNull ImageView ivSearchIcon,
      @NonNull LinearLayout posContainer, @NonNull View titleBg, @NonNull TextView tvPosition,
      @NonNull View vGap) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.grayBg = grayBg;
    this.ivSearchIcon = ivSearchIcon;
    this.posContainer = posContainer;
    this.titleBg = titleBg;
    this.tvPosition = tvPosition;
    this.vGap = vGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssociationJobListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssociationJobListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params here; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.layout_association_job_list_title, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssociationJobListTitleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // A break leaves this block at the first missing view and skips the rest of the lookups.
    missingId: {
      id = R.id.editSearch;
      // First of seven lookups, so a missing editSearch is the one reported even when later views
      // such as tvPosition are absent too.
      ClearEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.grayBg;
      View grayBg = ViewBindings.findChildViewById(rootView, id);
      if (grayBg == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.posContainer;
      LinearLayout posContainer = ViewBindings.findChildViewById(rootView, id);
      if (posContainer == null) {
        break missingId;
      }

      id = R.id.titleBg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.vGap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      // Reached only after all seven views were found.
      return new LayoutAssociationJobListTitleBinding((ConstraintLayout) rootView, editSearch,
          grayBg, ivSearchIcon, posContainer, titleBg, tvPosition, vGap);
    }
    // Error path: the last id tried, the one not found, is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
