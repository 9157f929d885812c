/*
 * Binds the dialog_interview_chat layout to final fields: a FrameLayout root holding an EditText,
 * several ConstraintLayout containers, image and text views, a RecyclerView, a ChatPanelView and
 * an IconFontView. inflate builds the hierarchy and passes its root to bind. bind looks up twenty
 * children in a fixed order and stops at the first missing one, naming it in a
 * NullPointerException. The root is exposed twice, through getRoot and through the public rootView
 * field, and both refer to the same FrameLayout.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.norvozo.app.base.font.IconFontView;
import com.norvozo.app.business.videointerview.chat.ChatPanelView;

/**
 * Holds one inflated instance of the layout; every field is final, so binding a different
 * hierarchy needs a new call to bind.
 */
public final class DialogInterviewChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ConstraintLayout etContainer;

  @NonNull
  public final ConstraintLayout forbidContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivForbid;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivScopeArrow;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ConstraintLayout layer;

  @NonNull
  public final ChatPanelView moreContainer;

  @NonNull
  public final ConstraintLayout noticeContainer;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as root, because bind passes the cast root view for both constructor
   * parameters; callers may use either one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final IconFontView tvClose;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvScope;

  @NonNull
  public final View wholeBg;

  private DialogInterviewChatBinding(@NonNull FrameLayout root, @NonNull EditText editText,
      @NonNull ConstraintLayout etContainer, @NonNull ConstraintLayout forbidContainer,
      @NonNull ImageView ivArrow, @NonNull ImageView ivForbid, @NonNull ImageView ivNotice,
      @NonNull ImageView ivScopeArrow, @NonNull ImageView ivSet, @NonNull ImageView ivSwitch,
      @NonNull ConstraintLayout layer, @NonNull ChatPanelView moreContainer,
      @NonNull ConstraintLayout noticeContainer, @NonNull TextView noticeContent,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootView, @NonNull TextView title,
      @NonNull TextView tv1, @NonNull IconFontView tvClose, @NonNull TextView tvPre,
      @NonNull TextView tvScope, @NonNull View wholeBg) {
    this.root = root;
    this.editText = editText;
    this.etContainer = etContainer;
    this.forbidContainer = forbidContainer;
    this.ivArrow = ivArrow;
    this.ivForbid = ivForbid;
    this.ivNotice = ivNotice;
    this.ivScopeArrow = ivScopeArrow;
    this.ivSet = ivSet;
    this.ivSwitch = ivSwitch;
    this.layer = layer;
    this.moreContainer = moreContainer;
    this.noticeContainer = noticeContainer;
    this.noticeContent = noticeContent;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.title = title;
    this.tv1 = tv1;
    this.tvClose = tvClose;
    this.tvPre = tvPre;
    this.tvScope = tvScope;
    this.wholeBg = wholeBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogInterviewChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInterviewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent. The explicit addView attaches only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_interview_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInterviewChatBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the search, so a break leaves id holding the first absent
    // view; with both ivSet and title missing, ivSet is reported because it is looked up earlier.
    missingId: {
      id = R.id.editText;
      // findChildViewById looks through rootView's descendants and yields null when none carries
      // the id, which is what each check below tests.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.etContainer;
      ConstraintLayout etContainer = ViewBindings.findChildViewById(rootView, id);
      if (etContainer == null) {
        break missingId;
      }

      // If this id no longer exists in any layout, the reference will not compile. If it exists
      // elsewhere but not in this layout, bind fails at runtime instead.
      id = R.id.forbid_container;
      ConstraintLayout forbidContainer = ViewBindings.findChildViewById(rootView, id);
      if (forbidContainer == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_forbid;
      ImageView ivForbid = ViewBindings.findChildViewById(rootView, id);
      if (ivForbid == null) {
        break missingId;
      }

      id = R.id.ivNotice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_scope_arrow;
      ImageView ivScopeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivScopeArrow == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.layer;
      ConstraintLayout layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.moreContainer;
      // The lookup is generic and casts to the declared type, so a widget other than a
      // ChatPanelView under this id fails with ClassCastException rather than taking the break.
      ChatPanelView moreContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.noticeContainer;
      ConstraintLayout noticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (noticeContainer == null) {
        break missingId;
      }

      id = R.id.notice_content;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast once, after the first fourteen lookups, and reused for both root
      // parameters. A non-FrameLayout root throws ClassCastException here, but only if those
      // fourteen views were all found first.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvClose;
      IconFontView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvPre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tvScope;
      TextView tvScope = ViewBindings.findChildViewById(rootView, id);
      if (tvScope == null) {
        break missingId;
      }

      id = R.id.wholeBg;
      View wholeBg = ViewBindings.findChildViewById(rootView, id);
      if (wholeBg == null) {
        break missingId;
      }

      // Reaching this call means all twenty lookups returned non-null views, which matches the
      // @NonNull fields.
      return new DialogInterviewChatBinding(rootFrame, editText, etContainer,
          forbidContainer, ivArrow, ivForbid, ivNotice, ivScopeArrow, ivSet, ivSwitch, layer,
          moreContainer, noticeContainer, noticeContent, recyclerView, rootFrame, title, tv1, tvClose,
          tvPre, tvScope, wholeBg);
    }
    // getResourceName maps the failing id to a full name such as package:id/tvClose for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
