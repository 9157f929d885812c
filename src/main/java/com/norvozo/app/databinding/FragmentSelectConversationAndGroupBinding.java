/*
 * Gives typed access to the eight required views of fragment_select_conversation_and_group, whose
 * root is a ConstraintLayout. Callers get an instance through inflate, which builds the tree, or
 * through bind on a tree that already exists. bind resolves each id in a fixed order and throws a
 * NullPointerException carrying the resource name of the first missing id, so a returned binding
 * never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

/**
 * Binding for fragment_select_conversation_and_group.
 */
public final class FragmentSelectConversationAndGroupBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the view under cancel_button may be a TextView or any subclass of it.
   * Anything else fails the typed assignment in bind.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgvDelete;

  @NonNull
  public final LinearLayout llAllSelected;

  @NonNull
  public final LinearLayout llNone;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAllSelected;

  @NonNull
  public final TextView tvLabel;

  /**
   * Private, so bind is the only path to an instance, and it has already checked every argument
   * against null.
   */
  private FragmentSelectConversationAndGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull EditText edtSearch, @NonNull ImageView imgvDelete,
      @NonNull LinearLayout llAllSelected, @NonNull LinearLayout llNone,
      @NonNull RecyclerView rvList, @NonNull TextView tvAllSelected, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.edtSearch = edtSearch;
    this.imgvDelete = imgvDelete;
    this.llAllSelected = llAllSelected;
    this.llNone = llNone;
    this.rvList = rvList;
    this.tvAllSelected = tvAllSelected;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectConversationAndGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes wait for whichever container
    // adds getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectConversationAndGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root. The parent, if given,
    // only shapes its LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_select_conversation_and_group, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectConversationAndGroupBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that a failed lookup leaves it pointing at the missing
    // view.
    int id;
    // Only a null lookup leaves this block, because the success path returns from inside it.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgv_delete;
      ImageView imgvDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgvDelete == null) {
        break missingId;
      }

      id = R.id.ll_all_selected;
      LinearLayout llAllSelected = ViewBindings.findChildViewById(rootView, id);
      if (llAllSelected == null) {
        break missingId;
      }

      id = R.id.ll_none;
      LinearLayout llNone = ViewBindings.findChildViewById(rootView, id);
      if (llNone == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_all_selected;
      TextView tvAllSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelected == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The layout's root must itself be a ConstraintLayout, or this cast throws a
      // ClassCastException.
      return new FragmentSelectConversationAndGroupBinding((ConstraintLayout) rootView,
          cancelButton, edtSearch, imgvDelete, llAllSelected, llNone, rvList, tvAllSelected,
          tvLabel);
    }
    // For example, if ll_none is missing, the four lookups before it succeed and the message ends
    // with id/ll_none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
