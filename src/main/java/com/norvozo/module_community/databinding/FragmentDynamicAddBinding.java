/*
 * Binds the dynamic add layout to final fields, including a nested binding for an included content
 * layout. inflate creates R.layout.fragment_dynamic_add and hands it to bind, which can also take
 * an existing tree. bind looks up eleven views in order and stops at the first missing one with an
 * exception naming its id. The included layout_content view is wrapped in a
 * DynamicLayoutDynamicAddContentBinding before this binding is built. Callers therefore reach its
 * inner views through layoutContent rather than through fields here.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvozo.module_community.R;
import com.norvozo.module_community.view.CommunityPrivacyAgreeView;
import com.norvozo.module_community.view.DynamicAddMediaListView;

public final class FragmentDynamicAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clFloatLayer;

  @NonNull
  public final CommunityPrivacyAgreeView communityPrivacyAgreeView;

  /**
   * Holds the nested binding of the included layout, not the included view itself. Its inner views
   * are reached through this object's own fields.
   */
  @NonNull
  public final DynamicLayoutDynamicAddContentBinding layoutContent;

  @NonNull
  public final DynamicAddMediaListView mediaListView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvSaveDraft;

  @NonNull
  public final View viewLine;

  private FragmentDynamicAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clFloatLayer,
      @NonNull CommunityPrivacyAgreeView communityPrivacyAgreeView,
      @NonNull DynamicLayoutDynamicAddContentBinding layoutContent,
      @NonNull DynamicAddMediaListView mediaListView, @NonNull TextView tvAdd,
      @NonNull TextView tvContentCount, @NonNull TextView tvFinish, @NonNull TextView tvSaveDraft,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clBottom = clBottom;
    this.clFloatLayer = clFloatLayer;
    this.communityPrivacyAgreeView = communityPrivacyAgreeView;
    this.layoutContent = layoutContent;
    this.mediaListView = mediaListView;
    this.tvAdd = tvAdd;
    this.tvContentCount = tvContentCount;
    this.tvFinish = tvFinish;
    this.tvSaveDraft = tvSaveDraft;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent, if any, only supplies layout params, and addView
    // attaches the view when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_dynamic_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicAddBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first id not found. For
    // example, if app_bar_layout and cl_bottom exist but cl_float_layer does not, the exception
    // names cl_float_layer and the eight later lookups are skipped.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_float_layer;
      ConstraintLayout clFloatLayer = ViewBindings.findChildViewById(rootView, id);
      if (clFloatLayer == null) {
        break missingId;
      }

      id = R.id.communityPrivacyAgreeView;
      CommunityPrivacyAgreeView communityPrivacyAgreeView = ViewBindings.findChildViewById(rootView, id);
      if (communityPrivacyAgreeView == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // Looked up as a plain View, because its typed form is the nested binding built below.
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      // Runs only after the include's root has been found, so a missing layout_content is reported
      // through id like any other view. Its inner views are resolved by
      // DynamicLayoutDynamicAddContentBinding.bind, not by this method.
      DynamicLayoutDynamicAddContentBinding binding_layoutContent = DynamicLayoutDynamicAddContentBinding.bind(layoutContent);

      id = R.id.mediaListView;
      DynamicAddMediaListView mediaListView = ViewBindings.findChildViewById(rootView, id);
      if (mediaListView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_content_count;
      TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_save_draft;
      TextView tvSaveDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveDraft == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The nested binding is passed instead of the
      // raw view. The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentDynamicAddBinding((ConstraintLayout) rootView, appBarLayout, clBottom,
          clFloatLayer, communityPrivacyAgreeView, binding_layoutContent, mediaListView, tvAdd,
          tvContentCount, tvFinish, tvSaveDraft, viewLine);
    }
    // The numeric id is turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
