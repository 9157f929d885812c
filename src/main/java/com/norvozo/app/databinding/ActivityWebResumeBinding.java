/*
 * Gives typed access to the views of the activity_web_resume layout, so callers use final fields
 * instead of repeated id lookups. Both inflate methods end in bind, and bind can also be given a
 * root that was inflated elsewhere. bind looks up twenty child views by id in a fixed order and
 * builds the instance only when every lookup succeeds, so no field of a built binding is null. The
 * first id that cannot be found aborts the bind with a NullPointerException naming it.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.norvozo.app.base.web.RichEditorWebview;

/**
 * The constructor is private, so instances come only from bind; every field is final and set once,
 * tying a binding to the one view tree it was made from.
 */
public final class ActivityWebResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMore2;

  @NonNull
  public final LinearLayout llAddResumeComment;

  @NonNull
  public final LinearLayout llAdjust;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llHead1;

  @NonNull
  public final LinearLayout llHead2;

  @NonNull
  public final LinearLayout llResumeComment;

  @NonNull
  public final LinearLayout llResumeOperate;

  @NonNull
  public final RecyclerView rvResumeComment;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLeft2;

  @NonNull
  public final TextView tvNoPass;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvResumeOperateNone;

  @NonNull
  public final TextView tvSubTitle2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvToIM;

  /**
   * Bound to the id webview_content, the only field in this class whose name does not match its
   * resource id letter for letter.
   */
  @NonNull
  public final RichEditorWebview webviewContent;

  /**
   * Stores the root and the found children in the same order bind looks them up; it checks nothing
   * itself and relies on bind passing only non-null views.
   */
  private ActivityWebResumeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore,
      @NonNull ImageView ivMore2, @NonNull LinearLayout llAddResumeComment,
      @NonNull LinearLayout llAdjust, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llHead1, @NonNull LinearLayout llHead2,
      @NonNull LinearLayout llResumeComment, @NonNull LinearLayout llResumeOperate,
      @NonNull RecyclerView rvResumeComment, @NonNull TextView tvLeft, @NonNull TextView tvLeft2,
      @NonNull TextView tvNoPass, @NonNull TextView tvPass, @NonNull TextView tvResumeOperateNone,
      @NonNull TextView tvSubTitle2, @NonNull TextView tvTitle, @NonNull TextView tvTitle2,
      @NonNull TextView tvToIM, @NonNull RichEditorWebview webviewContent) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivMore2 = ivMore2;
    this.llAddResumeComment = llAddResumeComment;
    this.llAdjust = llAdjust;
    this.llBottom = llBottom;
    this.llHead1 = llHead1;
    this.llHead2 = llHead2;
    this.llResumeComment = llResumeComment;
    this.llResumeOperate = llResumeOperate;
    this.rvResumeComment = rvResumeComment;
    this.tvLeft = tvLeft;
    this.tvLeft2 = tvLeft2;
    this.tvNoPass = tvNoPass;
    this.tvPass = tvPass;
    this.tvResumeOperateNone = tvResumeOperateNone;
    this.tvSubTitle2 = tvSubTitle2;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvToIM = tvToIM;
    this.webviewContent = webviewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a given parent still
    // supplies the root's layout params; attaching, when asked for, is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.activity_web_resume, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view is reported after the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWebResumeBinding bind(@NonNull View rootView) {
    // Set right before each lookup so that, after a failed lookup leaves the block, it still holds
    // the missing id.
    int id;
    // Labeled block used as a jump target: a failed lookup breaks out of it, skips the constructor
    // call and falls through to the exception. The String named missingId below is a separate
    // variable, because labels have their own namespace.
    missingId: {
      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivMore2;
      ImageView ivMore2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore2 == null) {
        break missingId;
      }

      id = R.id.llAddResumeComment;
      LinearLayout llAddResumeComment = ViewBindings.findChildViewById(rootView, id);
      if (llAddResumeComment == null) {
        break missingId;
      }

      id = R.id.llAdjust;
      LinearLayout llAdjust = ViewBindings.findChildViewById(rootView, id);
      if (llAdjust == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llHead1;
      LinearLayout llHead1 = ViewBindings.findChildViewById(rootView, id);
      if (llHead1 == null) {
        break missingId;
      }

      id = R.id.llHead2;
      LinearLayout llHead2 = ViewBindings.findChildViewById(rootView, id);
      if (llHead2 == null) {
        break missingId;
      }

      id = R.id.llResumeComment;
      LinearLayout llResumeComment = ViewBindings.findChildViewById(rootView, id);
      if (llResumeComment == null) {
        break missingId;
      }

      id = R.id.llResumeOperate;
      LinearLayout llResumeOperate = ViewBindings.findChildViewById(rootView, id);
      if (llResumeOperate == null) {
        break missingId;
      }

      id = R.id.rvResumeComment;
      RecyclerView rvResumeComment = ViewBindings.findChildViewById(rootView, id);
      if (rvResumeComment == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvLeft2;
      TextView tvLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft2 == null) {
        break missingId;
      }

      id = R.id.tvNoPass;
      TextView tvNoPass = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPass == null) {
        break missingId;
      }

      id = R.id.tvPass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tvResumeOperateNone;
      TextView tvResumeOperateNone = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeOperateNone == null) {
        break missingId;
      }

      id = R.id.tvSubTitle2;
      TextView tvSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvToIM;
      TextView tvToIM = ViewBindings.findChildViewById(rootView, id);
      if (tvToIM == null) {
        break missingId;
      }

      // Only the first missing view in this order is reported: if both tvPass and tvTitle were
      // absent, id would be R.id.tvPass at the break and tvTitle would never be looked up.
      id = R.id.webview_content;
      RichEditorWebview webviewContent = ViewBindings.findChildViewById(rootView, id);
      if (webviewContent == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast requires the layout's outer
      // element to be a LinearLayout.
      return new ActivityWebResumeBinding((LinearLayout) rootView, ivMore, ivMore2,
          llAddResumeComment, llAdjust, llBottom, llHead1, llHead2, llResumeComment,
          llResumeOperate, rvResumeComment, tvLeft, tvLeft2, tvNoPass, tvPass, tvResumeOperateNone,
          tvSubTitle2, tvTitle, tvTitle2, tvToIM, webviewContent);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in something like id/tvPass rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
