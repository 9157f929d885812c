/*
 * Binds the profile-edit screen layout into a holder that exposes its ConstraintLayout root and
 * seven required child views, among them an EditText, a RecyclerView and a CommonTitleView.
 * inflate parses the layout and hands the root to bind. bind looks up each view by id in a fixed
 * sequence, and the first missing one stops binding with an exception that names it, so a returned
 * holder never has a null field.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_mine.R;
import com.tool.common.ui.widget.CommonTitleView;

public final class MineActivityPersonProfileEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout Evidence;

  @NonNull
  public final ConstraintLayout clProfile;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final EditText etProfile;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTip;

  private MineActivityPersonProfileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout Evidence, @NonNull ConstraintLayout clProfile,
      @NonNull CommonTitleView commonTitleView, @NonNull EditText etProfile,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCount, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.Evidence = Evidence;
    this.clProfile = clProfile;
    this.commonTitleView = commonTitleView;
    this.etProfile = etProfile;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityPersonProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityPersonProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but never attached there, so the returned view is the
    // layout's root and not the parent; attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.mine_activity_person_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityPersonProfileEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. If both Evidence and tv_tip were
      // missing, the exception would report only Evidence, because the first break ends the
      // search.
      id = R.id.Evidence;
      LinearLayout Evidence = ViewBindings.findChildViewById(rootView, id);
      if (Evidence == null) {
        break missingId;
      }

      id = R.id.clProfile;
      ConstraintLayout clProfile = ViewBindings.findChildViewById(rootView, id);
      if (clProfile == null) {
        break missingId;
      }

      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.et_profile;
      EditText etProfile = ViewBindings.findChildViewById(rootView, id);
      if (etProfile == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The layout root must stay a ConstraintLayout; if it became another ViewGroup, this cast
      // would throw ClassCastException even though every child was found.
      return new MineActivityPersonProfileEditBinding((ConstraintLayout) rootView, Evidence,
          clProfile, commonTitleView, etProfile, recyclerView, tvCount, tvTip);
    }
    // getResourceName turns the failing id into its package:type/entry form; for example, a
    // missing tv_count gives a message ending in id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
