/*
 * Binds the chat-order layout's shop image and message text to typed fields. Unlike the other
 * bindings here, inflate adds the layout's views straight into the given parent and then binds
 * that parent. The parent itself therefore becomes the binding's root, and a parent is mandatory.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;

import java.util.Objects;

public final class PlvChatOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final TextView tvMsg;

  private PlvChatOrderLayoutBinding(@NonNull View rootView, @NonNull ImageView ivShop,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivShop = ivShop;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvChatOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a NullPointerException whose message is parent, instead of inflating with
    // nothing to attach to.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to the non-null parent, so the inflated views are already
    // inside it when bind searches it.
    inflater.inflate(R.layout.plv_chat_order_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PlvChatOrderLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_shop;
      ImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new PlvChatOrderLayoutBinding(rootView, ivShop, tvMsg);
    }
    // Lookups run ivShop first, then tvMsg, so id names whichever of them failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
