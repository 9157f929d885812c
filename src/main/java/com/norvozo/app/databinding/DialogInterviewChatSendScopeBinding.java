/*
 * Wraps the send-scope dialog layout, whose FrameLayout root holds a text field, a tab indicator,
 * a ViewPager, a title, a close icon and a full background view. inflate builds the layout and
 * hands it to bind. bind looks up all six children in a fixed order, stops at the first one
 * absent, and throws with that view's resource name.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvozo.app.R;
import com.norvozo.app.base.font.IconFontView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogInterviewChatSendScopeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edit;

  /**
   * Tab strip shown next to viewPager; this class only exposes the two and does not link them.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView title;

  /**
   * If the view under this ID has another class, the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final IconFontView tvClose;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View wholeBg;

  private DialogInterviewChatSendScopeBinding(@NonNull FrameLayout rootView,
      @NonNull EditText edit, @NonNull MagicIndicator magicIndicator, @NonNull TextView title,
      @NonNull IconFontView tvClose, @NonNull ViewPager viewPager, @NonNull View wholeBg) {
    this.rootView = rootView;
    this.edit = edit;
    this.magicIndicator = magicIndicator;
    this.title = title;
    this.tvClose = tvClose;
    this.viewPager = viewPager;
    this.wholeBg = wholeBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInterviewChatSendScopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInterviewChatSendScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attachment happens afterwards through addView
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_interview_chat_send_scope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInterviewChatSendScopeBinding bind(@NonNull View rootView) {
    int id;
    // On failure id still holds the ID being searched. For example, if edit and magicIndicator
    // exist but title does not, R.id.title is reported and the later views are never searched.
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvClose;
      IconFontView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wholeBg;
      View wholeBg = ViewBindings.findChildViewById(rootView, id);
      if (wholeBg == null) {
        break missingId;
      }

      // This cast requires the layout's top view to be a FrameLayout; any other type throws
      // ClassCastException here, after all children were found.
      return new DialogInterviewChatSendScopeBinding((FrameLayout) rootView, edit, magicIndicator,
          title, tvClose, viewPager, wholeBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
