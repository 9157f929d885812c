/*
 * Inflates friend_acc_permisson_list_item and binds its ConstraintLayout root, a SwitchButton and
 * two TextViews. bind looks up switch_btn, tv_des and tv_title in that order and fails at the
 * first absent one, so the three public fields are set only together and never to null.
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
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

/**
 * Binding for friend_acc_permisson_list_item.
 */
public final class FriendAccPermissonListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private FriendAccPermissonListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchButton switchBtn, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.switchBtn = switchBtn;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendAccPermissonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendAccPermissonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the returned view the layout root
    // while it still gets the parent's layout params.
    View root = inflater.inflate(R.layout.friend_acc_permisson_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendAccPermissonListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switch_btn;
      // The assignment casts the generic lookup result to SwitchButton, so a view with this id of
      // another class throws ClassCastException instead of breaking out.
      SwitchButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FriendAccPermissonListItemBinding((ConstraintLayout) rootView, switchBtn, tvDes,
          tvTitle);
    }
    // Example: a layout with switch_btn and tv_des but no tv_title arrives here with id equal to
    // R.id.tv_title, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
