/*
 * Gives typed access to the views of the share_dialog_company layout, whose root is a
 * LinearLayout. The inflate overloads load the layout and pass its root to bind. Callers that
 * already hold an inflated tree can call bind directly. bind looks up all ten child views in a
 * fixed order and constructs the binding only when every one is found, so code holding an instance
 * can use any field without null checks. If a child is absent, bind throws a NullPointerException
 * naming the first missing id and returns nothing.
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

public final class ShareDialogCompanyBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot. bind casts the root to LinearLayout before storing
   * it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView conversationRecycler;

  /**
   * Typed as a plain View, so bind accepts any view class under this id, and callers get only the
   * methods of View.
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
   * The constructor is private, so instances come only from bind, which passes it non-null views
   * alone.
   */
  private ShareDialogCompanyBinding(@NonNull LinearLayout rootView,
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
  public static ShareDialogCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build layout params suited to
    // parent, while the add is done separately. attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.share_dialog_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogCompanyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    // Lookups stop at the first null, and the later ids are never checked.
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

      // Succeeds only if the layout root is a LinearLayout. Any other root class throws
      // ClassCastException instead of the NullPointerException used for missing views.
      return new ShareDialogCompanyBinding((LinearLayout) rootView, conversationRecycler,
          conversationViewLine, editContent, ivClose, ivCompanyLogo, llBody, llSend, recycler,
          tvCancel, tvSend);
    }
    // This is reached only through a break. The numeric id is converted to its resource name to
    // make the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
