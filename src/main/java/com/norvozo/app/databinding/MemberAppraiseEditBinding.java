/*
 * Binds the member_appraise_edit layout, a ConstraintLayout holding two EditTexts for a score and
 * a comment, a FrameLayout container and several TextViews. inflate creates the views and passes
 * the root to bind. bind looks up the ten children in a fixed order and either builds the binding
 * or throws for the first id it cannot find. The resulting fields are final and non-null, so
 * callers can use them without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

/**
 * Each public field is assigned once, in the constructor, from a lookup that bind has already
 * checked for null.
 */
public final class MemberAppraiseEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionContainer;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etScore;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Reachable only from bind, which guarantees that none of these arguments is null.
   */
  private MemberAppraiseEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionContainer, @NonNull EditText etComment,
      @NonNull EditText etScore, @NonNull TextView tvComment, @NonNull TextView tvHead,
      @NonNull TextView tvName, @NonNull TextView tvNext, @NonNull TextView tvPre,
      @NonNull TextView tvScore, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.etComment = etComment;
    this.etScore = etScore;
    this.tvComment = tvComment;
    this.tvHead = tvHead;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.tvScore = tvScore;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberAppraiseEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false leaves the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberAppraiseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching the root; the branch below does that
    // instead, and it needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.member_appraise_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberAppraiseEditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Lookups run in field order: actionContainer, etComment, etScore, then the TextViews. If
    // etScore and tvSubmit are both absent, the loop breaks at etScore and the error names only
    // that id.
    missingId: {
      id = R.id.actionContainer;
      FrameLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.etScore;
      EditText etScore = ViewBindings.findChildViewById(rootView, id);
      if (etScore == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvHead;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The binding is created only after all ten lookups succeed, and the cast requires the root
      // to be a ConstraintLayout.
      return new MemberAppraiseEditBinding((ConstraintLayout) rootView, actionContainer, etComment,
          etScore, tvComment, tvHead, tvName, tvNext, tvPre, tvScore, tvSubmit);
    }
    // Converts the failing int id to its resource name so that the exception message identifies
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
