/*
 * Binds mine_fragment_clock_in_step_1: a ConstraintLayout root with a bottom ConstraintLayout, a
 * CommonTitleView, a photo TextView and an included form layout. The form is exposed not as a raw
 * view but as a MineClickInFormLayoutBinding, built by passing the found view to that class's own
 * bind. Callers therefore reach the form through layoutForm.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_mine.R;
import com.tool.common.ui.widget.CommonTitleView;

public final class MineFragmentClockInStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final CommonTitleView commonTitleView;

  /**
   * Holds the binding built from the view found under id layout_form, not that view itself.
   */
  @NonNull
  public final MineClickInFormLayoutBinding layoutForm;

  @NonNull
  public final TextView tvPhoto;

  private MineFragmentClockInStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull CommonTitleView commonTitleView,
      @NonNull MineClickInFormLayoutBinding layoutForm, @NonNull TextView tvPhoto) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.commonTitleView = commonTitleView;
    this.layoutForm = layoutForm;
    this.tvPhoto = tvPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentClockInStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentClockInStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true it is added to parent afterward,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.mine_fragment_clock_in_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentClockInStep1Binding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error with the last looked-up id.
    int id;
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.layout_form;
      // Looked up as a plain View: the null check here only proves the included view exists. The
      // view is then handed to MineClickInFormLayoutBinding.bind.
      View layoutForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutForm == null) {
        break missingId;
      }
      // This runs before tv_photo is looked up, so anything this call throws surfaces ahead of a
      // missing tv_photo. At this point id still names layout_form.
      MineClickInFormLayoutBinding binding_layoutForm = MineClickInFormLayoutBinding.bind(layoutForm);

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      return new MineFragmentClockInStep1Binding((ConstraintLayout) rootView, clBottom,
          commonTitleView, binding_layoutForm, tvPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
