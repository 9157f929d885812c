/*
 * Gives typed access to the views of the share_dialog_job_detail layout. It has the same field
 * names and types as ShareDialogCompanyBinding but reads a different layout resource. The inflate
 * overloads load that layout and pass the root to bind, which can also be given a tree inflated
 * elsewhere. bind resolves the ten children one by one and returns a binding only when all are
 * present. Otherwise it throws a NullPointerException that names the first absent id. Every field
 * is final and points into the tree returned by getRoot.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class ShareDialogJobDetailBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot. It holds the root after bind has cast it to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView conversationRecycler;

  /**
   * Declared as a plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View conversationViewLine;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSend;

  /**
   * The constructor is private: bind is the only caller, and it checks each view for null first.
   */
  private ShareDialogJobDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView conversationRecycler, @NonNull View conversationViewLine,
      @NonNull EditText editContent, @NonNull ImageView ivClose, @NonNull ImageView ivCompanyLogo,
      @NonNull LinearLayout llBody, @NonNull LinearLayout llSend, @NonNull RecyclerView recycler,
      @NonNull TextView tvCancel, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.conversationRecycler = conversationRecycler;
    this.conversationViewLine = conversationViewLine;
    this.editContent = editContent;
    this.ivClose = ivClose;
    this.ivCompanyLogo = ivCompanyLogo;
    this.llBody = llBody;
    this.llSend = llSend;
    this.recycler = recycler;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the root's layout params come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so it receives parent-appropriate
    // layout params. attachToParent true then adds it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.share_dialog_job_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogJobDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the missing view. The
    // order of these checks decides which view is reported when several are absent.
    missingId: {
      id = R.id.conversationRecycler;
      RecyclerView conversationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (conversationRecycler == null) {
        break missingId;
      }

      id = R.id.conversationViewLine;
      View conversationViewLine = ViewBindings.findChildViewById(rootView, id);
      if (conversationViewLine == null) {
        break missingId;
      }

      id = R.id.editContent;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCompanyLogo;
      ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.llBody;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.llSend;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. A different root class raises
      // ClassCastException here.
      return new ShareDialogJobDetailBinding((LinearLayout) rootView, conversationRecycler,
          conversationViewLine, editContent, ivClose, ivCompanyLogo, llBody, llSend, recycler,
          tvCancel, tvSend);
    }
    // This runs only after a break. It looks up the resource name for id to build the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
