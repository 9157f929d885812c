/*
 * Binds a small layout whose LinearLayout root is itself exposed as llSelectNoProjectApproval,
 * alongside one ImageView child, iv_select_icon. Only the icon is searched for; the root needs no
 * lookup because bind already holds it.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_mine.R;

public final class MineClickInNoProjectApprovalViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectIcon;

  /**
   * This field refers to the same object as rootView, so getRoot() and this field give the same
   * view.
   */
  @NonNull
  public final LinearLayout llSelectNoProjectApproval;

  private MineClickInNoProjectApprovalViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectIcon, @NonNull LinearLayout llSelectNoProjectApproval) {
    this.rootView = rootView;
    this.ivSelectIcon = ivSelectIcon;
    this.llSelectNoProjectApproval = llSelectNoProjectApproval;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineClickInNoProjectApprovalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineClickInNoProjectApprovalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_click_in_no_project_approval_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineClickInNoProjectApprovalViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one view can be missing here, so any exception from this method names iv_select_icon.
      id = R.id.iv_select_icon;
      ImageView ivSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectIcon == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, because findChildViewById searches below
      // the root and would not find the root itself.
      LinearLayout llSelectNoProjectApproval = (LinearLayout) rootView;

      // Both casts apply to the same view, so a root that is not a LinearLayout already fails at
      // the cast above.
      return new MineClickInNoProjectApprovalViewBinding((LinearLayout) rootView, ivSelectIcon,
          llSelectNoProjectApproval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
