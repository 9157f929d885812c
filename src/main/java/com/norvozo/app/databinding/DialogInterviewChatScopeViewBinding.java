/*
 * Holds typed references to the pull-to-refresh container and the list inside the chat-scope
 * layout, so callers need not look them up by ID. inflate adds the layout's views directly into a
 * required parent and then binds that parent. bind checks each required child in turn and fails
 * with the resource name of the first one absent.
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
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.util.Objects;

public final class DialogInterviewChatScopeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogInterviewChatScopeViewBinding(@NonNull View rootView,
      @NonNull PullRefreshLayout pullRefreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.pullRefreshLayout = pullRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInterviewChatScopeViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view; for example, a found pullRefreshLayout with no recyclerView reports
    // R.id.recyclerView.
    missingId: {
      id = R.id.pullRefreshLayout;
      PullRefreshLayout pullRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogInterviewChatScopeViewBinding(rootView, pullRefreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogInterviewChatScopeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no attach flag: the layout is always inflated into parent, and parent itself
    // becomes the root, so a null parent is rejected here before inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.dialog_interview_chat_scope_view, parent);
    return bind(parent);
  }
}
