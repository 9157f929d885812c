/*
 * Binds the online job list title layout. It holds a search box with its icon, filter rows for job
 * nature and education with their text and icons, a position container, and background and gap
 * views. inflate builds the tree and passes the root to bind. bind finds each child by ID in a
 * fixed order and builds the binding only if every lookup succeeds. The filter container is not
 * looked up; it is the root itself, so filterView and getRoot() return the same object.
 */
package com.norvozo.module_mine.databinding;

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

import com.norvozo.module_mine.R;
import com.norvozo.ui_base_module.view.ClearEditText;

public final class MineLayoutOnlineJobListTitleBinding implements ViewBinding {
  /**
   * Also stored in filterView, because bind passes the same cast root into both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText editSearch;

  @NonNull
  public final ConstraintLayout filterView;

  @NonNull
  public final View grayBg;

  @NonNull
  public final ImageView ivEducationIcon;

  @NonNull
  public final ImageView ivNatureIcon;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout llSearchFilter;

  @NonNull
  public final LinearLayout llSearchFilterJobEducation;

  @NonNull
  public final LinearLayout llSearchFilterJobNature;

  @NonNull
  public final LinearLayout posContainer;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvNature;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final View vGap;

  private MineLayoutOnlineJobListTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText editSearch, @NonNull ConstraintLayout filterView,
      @NonNull View grayBg, @NonNull ImageView ivEducationIcon, @NonNull ImageView ivNatureIcon,
      @NonNull ImageView ivSearchIcon, @NonNull LinearLayout llSearchFilter,
      @NonNull LinearLayout llSearchFilterJobEducation,
      @NonNull LinearLayout llSearchFilterJobNature, @NonNull LinearLayout posContainer,
      @NonNull View titleBg, @NonNull TextView tvEducation, @NonNull TextView tvNature,
      @NonNull TextView tvPosition, @NonNull View vGap) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.filterView = filterView;
    this.grayBg = grayBg;
    this.ivEducationIcon = ivEducationIcon;
    this.ivNatureIcon = ivNatureIcon;
    this.ivSearchIcon = ivSearchIcon;
    this.llSearchFilter = llSearchFilter;
    this.llSearchFilterJobEducation = llSearchFilterJobEducation;
    this.llSearchFilterJobNature = llSearchFilterJobNature;
    this.posContainer = posContainer;
    this.titleBg = titleBg;
    this.tvEducation = tvEducation;
    this.tvNature = tvNature;
    this.tvPosition = tvPosition;
    this.vGap = vGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutOnlineJobListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutOnlineJobListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create fitting layout parameters. The root is still not
    // attached here, so the binding wraps this layout's own root.
    View root = inflater.inflate(R.layout.mine_layout_online_job_list_title, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutOnlineJobListTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a miss, id names the first absent view in this order: editSearch, grayBg,
    // ivEducationIcon, ivNatureIcon, iv_search_icon, then the filter rows, posContainer, titleBg,
    // the three text views and vGap.
    missingId: {
      id = R.id.editSearch;
      ClearEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      // Not found by ID: the root is reused as the filter container. This cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout filterView = (ConstraintLayout) rootView;

      id = R.id.grayBg;
      View grayBg = ViewBindings.findChildViewById(rootView, id);
      if (grayBg == null) {
        break missingId;
      }

      id = R.id.ivEducationIcon;
      ImageView ivEducationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEducationIcon == null) {
        break missingId;
      }

      id = R.id.ivNatureIcon;
      ImageView ivNatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNatureIcon == null) {
        break missingId;
      }

      // This ID uses snake case while the others here use camel case. The layout must declare it
      // exactly as iv_search_icon.
      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.llSearchFilter;
      LinearLayout llSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (llSearchFilter == null) {
        break missingId;
      }

      id = R.id.llSearchFilterJobEducation;
      LinearLayout llSearchFilterJobEducation = ViewBindings.findChildViewById(rootView, id);
      if (llSearchFilterJobEducation == null) {
        break missingId;
      }

      id = R.id.llSearchFilterJobNature;
      LinearLayout llSearchFilterJobNature = ViewBindings.findChildViewById(rootView, id);
      if (llSearchFilterJobNature == null) {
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

      id = R.id.tvEducation;
      TextView tvEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tvNature;
      TextView tvNature = ViewBindings.findChildViewById(rootView, id);
      if (tvNature == null) {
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

      // rootView is cast a second time for the root field, so rootView and filterView hold the
      // same reference.
      return new MineLayoutOnlineJobListTitleBinding((ConstraintLayout) rootView, editSearch,
          filterView, grayBg, ivEducationIcon, ivNatureIcon, ivSearchIcon, llSearchFilter,
          llSearchFilterJobEducation, llSearchFilterJobNature, posContainer, titleBg, tvEducation,
          tvNature, tvPosition, vGap);
    }
    // Turns the last ID tried into its resource name. For example, a missing vGap yields a message
    // ending in :id/vGap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
