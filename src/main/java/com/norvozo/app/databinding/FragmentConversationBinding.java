/*
 * Wraps the fragment_conversation layout, whose root view is itself exposed as conversationBase,
 * so both fields refer to the same LinearLayout. bind performs no child lookups, so it cannot fail
 * because a view is absent.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.app.R;

import java.util.Objects;

public final class FragmentConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout conversationBase;

  private FragmentConversationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout conversationBase) {
    this.rootView = rootView;
    this.conversationBase = conversationBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The root itself serves as conversationBase. Any root type other than LinearLayout throws
    // ClassCastException.
    LinearLayout conversationBase = (LinearLayout) rootView;

    return new FragmentConversationBinding((LinearLayout) rootView, conversationBase);
  }
}
