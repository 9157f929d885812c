/*
 * Gives typed access to the share_layout_item_person_head layout: a ConstraintLayout root holding
 * one Fresco SimpleDraweeView found under the id sdv_head. Both inflate overloads load the layout
 * and call bind, which returns the binding or throws a NullPointerException naming sdv_head when
 * that view is absent.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

public final class ShareLayoutItemPersonHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvHead;

  private ShareLayoutItemPersonHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView sdvHead) {
    this.rootView = rootView;
    this.sdvHead = sdvHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLayoutItemPersonHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and has no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutItemPersonHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root gets layout params matching parent.
    // Passing attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.share_layout_item_person_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutItemPersonHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup goes by the layout id sdv_head. The field name sdvHead plays no part in finding
      // the view.
      id = R.id.sdv_head;
      SimpleDraweeView sdvHead = ViewBindings.findChildViewById(rootView, id);
      if (sdvHead == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root class throws ClassCastException.
      return new ShareLayoutItemPersonHeadBinding((ConstraintLayout) rootView, sdvHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
