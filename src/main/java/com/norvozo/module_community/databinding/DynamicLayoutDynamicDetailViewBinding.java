/*
 * Binds the dynamic_layout_dynamic_detail_view layout to typed fields. inflate turns the layout
 * resource into a view tree and passes its root to bind. bind resolves seven children by id in a
 * fixed order and builds the binding through the private constructor. The first child it cannot
 * find ends binding with a NullPointerException naming its id, so a returned binding has every
 * field set.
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

import com.norvozo.module_community.R;

public final class DynamicLayoutDynamicDetailViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrivateTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopics;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine1;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private DynamicLayoutDynamicDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddress, @NonNull TextView tvContent, @NonNull TextView tvPrivateTag,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTopics,
      @NonNull View viewLine1) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvPrivateTag = tvPrivateTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTopics = tvTopics;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicLayoutDynamicDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicLayoutDynamicDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens below, so root
    // is always the inflated layout root.
    View root = inflater.inflate(R.layout.dynamic_layout_dynamic_detail_view, parent, false);
    // A true attachToParent with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding these ids; a root of another
   * type passes every lookup and then fails at the cast in the return statement.
   */
  @NonNull
  public static DynamicLayoutDynamicDetailViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view that failed when the block
      // breaks.
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_private_tag;
      TextView tvPrivateTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topics;
      TextView tvTopics = ViewBindings.findChildViewById(rootView, id);
      if (tvTopics == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all seven views have been found.
      return new DynamicLayoutDynamicDetailViewBinding((ConstraintLayout) rootView, tvAddress,
          tvContent, tvPrivateTag, tvTime, tvTitle, tvTopics, viewLine1);
    }
    // Turns the numeric id into its resource name, such as package:id/tv_time, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
