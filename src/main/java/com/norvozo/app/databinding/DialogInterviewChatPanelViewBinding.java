/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, which then
 * serves as the binding's root, and exposes its RecyclerView.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class DialogInterviewChatPanelViewBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogInterviewChatPanelViewBinding(@NonNull View root,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogInterviewChatPanelViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws early with the parameter name, since the inflate call below attaches to parent and
    // bind uses it as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so each call adds another
    // copy of them.
    inflater.inflate(R.layout.dialog_interview_chat_panel_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogInterviewChatPanelViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is kept as is, with no cast, so any View containing the RecyclerView is accepted.
      return new DialogInterviewChatPanelViewBinding(rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
