/*
 * Binds the privacy_switch_item_view layout, a ConstraintLayout root holding a spacer View, a
 * SwitchButton and a TextView, to final typed fields. inflate creates the tree unattached, adds it
 * to parent only on request, then calls bind. bind resolves the three children by id and either
 * builds the object or throws, naming the first child it could not find.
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

public final class PrivacySwitchItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View gap;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final TextView tvContent;

  private PrivacySwitchItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull View gap,
      @NonNull SwitchButton switchBtn, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.gap = gap;
    this.switchBtn = switchBtn;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacySwitchItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacySwitchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as this layout's root. The later addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.privacy_switch_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacySwitchItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block to throw below.
    int id;
    missingId: {
      id = R.id.gap;
      View gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      // findChildViewById is generic, so the result is cast to SwitchButton on assignment. A view
      // of another class under switch_btn throws ClassCastException here instead of a
      // NullPointerException.
      SwitchButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new PrivacySwitchItemViewBinding((ConstraintLayout) rootView, gap, switchBtn,
          tvContent);
    }
    // id holds the failing lookup. For example, if gap is found but switch_btn is not, the message
    // names switch_btn and tv_content is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
