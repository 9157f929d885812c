/*
 * Binds the quiz fragment layout, rooted at a LinearLayout, to a PLVMessageRecyclerView, a
 * SwipeRefreshLayout and a TextView. Both inflate overloads delegate to bind, which resolves the
 * three children by id and builds the binding only when each one is found. A missing child aborts
 * with a NullPointerException naming that view's resource, so a partially filled binding is never
 * returned.
 */
package com.easefun.polyv.liveecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.ui.widget.PLVMessageRecyclerView;
import com.easefun.polyv.liveecommerce.R;

public final class PlvecQuizFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PLVMessageRecyclerView quizMsgRv;

  @NonNull
  public final SwipeRefreshLayout swipeLoadView;

  @NonNull
  public final TextView unreadMsgTv;

  private PlvecQuizFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull PLVMessageRecyclerView quizMsgRv, @NonNull SwipeRefreshLayout swipeLoadView,
      @NonNull TextView unreadMsgTv) {
    this.rootView = rootView;
    this.quizMsgRv = quizMsgRv;
    this.swipeLoadView = swipeLoadView;
    this.unreadMsgTv = unreadMsgTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecQuizFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecQuizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the LinearLayout root that bind casts. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.plvec_quiz_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecQuizFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run quiz_msg_rv, then swipe_load_view, then unread_msg_tv. The first null breaks
    // out with id still set to that view's id.
    missingId: {
      id = R.id.quiz_msg_rv;
      PLVMessageRecyclerView quizMsgRv = ViewBindings.findChildViewById(rootView, id);
      if (quizMsgRv == null) {
        break missingId;
      }

      id = R.id.swipe_load_view;
      SwipeRefreshLayout swipeLoadView = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadView == null) {
        break missingId;
      }

      id = R.id.unread_msg_tv;
      TextView unreadMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (unreadMsgTv == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PlvecQuizFragmentBinding((LinearLayout) rootView, quizMsgRv, swipeLoadView,
          unreadMsgTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
