/*
 * Gives typed access to the views of the live room product dialog: a list and three text views.
 * The inflate overloads produce the layout's root and hand it to bind. bind resolves each child id
 * in turn and returns a binding only when all four are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id.
 */
package com.tool.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.common.R;

/**
 * Binding for dialog_live_room_product.
 */
public final class DialogLiveRoomProductBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must really be a ConstraintLayout, because bind casts the given view
   * without checking.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvService;

  private DialogLiveRoomProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull TextView tvCancel, @NonNull TextView tvOrder,
      @NonNull TextView tvService) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tvCancel = tvCancel;
    this.tvOrder = tvOrder;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRoomProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller is left to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRoomProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params here. Attaching happens on the next lines,
    // so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_live_room_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRoomProductBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the error path below. The return inside is
    // reached only when every view was found.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      return new DialogLiveRoomProductBinding((ConstraintLayout) rootView, recycler, tvCancel,
          tvOrder, tvService);
    }
    // getResourceName gives the full name of the form package:id/name, so the message identifies
    // the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
