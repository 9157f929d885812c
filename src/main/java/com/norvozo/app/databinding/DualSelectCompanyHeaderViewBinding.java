/*
 * Binds the dual_select_company_header_view layout: a ConstraintLayout holding a CommonEditView, a
 * Fresco SimpleDraweeView, two ImageViews, three TextViews and a plain background View. The
 * inflate methods create the tree from the layout resource and pass it to bind, and bind can also
 * be used on a tree inflated elsewhere. bind looks up the eight children in a fixed order, stops
 * at the first absent one and throws with its resource name, so a returned binding has every field
 * set.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;
import com.tool.common.ui.widget.CommonEditView;

public final class DualSelectCompanyHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonEditView commonEditView;

  @NonNull
  public final ImageView ivFilterArrow;

  /**
   * bind assigns the lookup result to this type, so a view of another class under iv_logo throws
   * ClassCastException there.
   */
  @NonNull
  public final SimpleDraweeView ivLogo;

  @NonNull
  public final View searchBigBg;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvNature;

  private DualSelectCompanyHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEditView commonEditView, @NonNull ImageView ivFilterArrow,
      @NonNull SimpleDraweeView ivLogo, @NonNull View searchBigBg, @NonNull ImageView topBg,
      @NonNull TextView tvCompanyName, @NonNull TextView tvFilter, @NonNull TextView tvNature) {
    this.rootView = rootView;
    this.commonEditView = commonEditView;
    this.ivFilterArrow = ivFilterArrow;
    this.ivLogo = ivLogo;
    this.searchBigBg = searchBigBg;
    this.topBg = topBg;
    this.tvCompanyName = tvCompanyName;
    this.tvFilter = tvFilter;
    this.tvNature = tvNature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualSelectCompanyHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualSelectCompanyHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so parent only shapes layout parameters; a true
    // flag requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dual_select_company_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualSelectCompanyHeaderViewBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress. For example, if the first three views are found and
    // search_big_bg is not, the break leaves id as R.id.search_big_bg for the message.
    int id;
    missingId: {
      id = R.id.common_edit_view;
      CommonEditView commonEditView = ViewBindings.findChildViewById(rootView, id);
      if (commonEditView == null) {
        break missingId;
      }

      id = R.id.iv_filter_arrow;
      ImageView ivFilterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterArrow == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      SimpleDraweeView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.search_big_bg;
      View searchBigBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBigBg == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_nature;
      TextView tvNature = ViewBindings.findChildViewById(rootView, id);
      if (tvNature == null) {
        break missingId;
      }

      // The cast of rootView happens only here, so a root of another type throws
      // ClassCastException instead of returning.
      return new DualSelectCompanyHeaderViewBinding((ConstraintLayout) rootView, commonEditView,
          ivFilterArrow, ivLogo, searchBigBg, topBg, tvCompanyName, tvFilter, tvNature);
    }
    // The resource name lookup runs only on failure, so a successful bind never builds the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
