/*
 * Binds the views of the im_conversation_item layout to typed fields. bind finds five child views
 * by id in order and throws a NullPointerException naming the first one absent, while the
 * LinearLayout root itself fills llItem. Both inflate overloads inflate the layout and delegate to
 * bind, so every instance holds non-null views.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

public final class ImConversationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBoleLevel;

  @NonNull
  public final SimpleDraweeView ivLogo;

  @NonNull
  public final ImageView ivMultiple;

  /**
   * Same object as rootView, so llItem and getRoot return the same view.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignature;

  private ImConversationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBoleLevel, @NonNull SimpleDraweeView ivLogo,
      @NonNull ImageView ivMultiple, @NonNull LinearLayout llItem, @NonNull TextView tvName,
      @NonNull TextView tvSignature) {
    this.rootView = rootView;
    this.ivBoleLevel = ivBoleLevel;
    this.ivLogo = ivLogo;
    this.ivMultiple = ivMultiple;
    this.llItem = llItem;
    this.tvName = tvName;
    this.tvSignature = tvSignature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the explicit addView below; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.im_conversation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImConversationItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The resource id is iv_bole_level while the field is ivBoleLevel, so searching the layout
      // for the field name will not find this entry.
      id = R.id.iv_bole_level;
      ImageView ivBoleLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivBoleLevel == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      SimpleDraweeView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivMultiple;
      ImageView ivMultiple = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiple == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot be reported missing; this cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSignature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as llItem.
      return new ImConversationItemBinding((LinearLayout) rootView, ivBoleLevel, ivLogo, ivMultiple,
          llItem, tvName, tvSignature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
