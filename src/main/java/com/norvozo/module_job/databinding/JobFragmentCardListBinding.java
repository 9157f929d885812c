/*
 * Binds the job_fragment_card_list layout, whose root is a LinearLayout, to typed fields. inflate
 * creates the tree and hands its root to bind. bind finds the five required children by id in a
 * fixed order: bottom_placeholder, recyclerView, refreshLayout, tvFilter and tvPos. It returns a
 * binding only when all five exist, and otherwise stops at the first missing one and throws with
 * its resource name. The binding holds references only and configures none of the views.
 */
package com.norvozo.module_job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_job.R;
import com.tool.common.ui.widget.GPRefreshLayout;

public final class JobFragmentCardListBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, unlike the ConstraintLayout roots of the other bindings, so
   * getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomPlaceholder;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The binding only requires this refresh widget to be present under the root; it sets no
   * listeners or state on it, leaving that to whoever holds the binding.
   */
  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvPos;

  private JobFragmentCardListBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomPlaceholder, @NonNull RecyclerView recyclerView,
      @NonNull GPRefreshLayout refreshLayout, @NonNull TextView tvFilter, @NonNull TextView tvPos) {
    this.rootView = rootView;
    this.bottomPlaceholder = bottomPlaceholder;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvFilter = tvFilter;
    this.tvPos = tvPos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobFragmentCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobFragmentCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root that bind casts; the
    // parent, when given, only supplies layout params unless attachToParent adds it below, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.job_fragment_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobFragmentCardListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search only the children of rootView; the first null breaks out with id still set,
    // so a layout missing both bottom_placeholder and tvPos reports bottom_placeholder.
    missingId: {
      id = R.id.bottom_placeholder;
      View bottomPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlaceholder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      GPRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvPos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new JobFragmentCardListBinding((LinearLayout) rootView, bottomPlaceholder, recyclerView,
          refreshLayout, tvFilter, tvPos);
    }
    // Turns the failing numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
