/*
 * Binds the views of the sxh_resume_list_item layout: a LinearLayout root holding a
 * SimpleDraweeView, an ImageView, two nested LinearLayouts and five TextViews. inflate builds the
 * tree from the layout and passes its root to bind. bind finds each child by ID in the order of
 * the fields, then either returns a binding holding all of them or throws an exception naming the
 * first missing ID. The root appears twice, as rootView and as llItemView, so these two fields
 * point to the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

public final class SxhResumeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final ImageView ivIsAttendance;

  @NonNull
  public final LinearLayout llEduInfo;

  @NonNull
  public final LinearLayout llExpectCard;

  /**
   * Refers to the same LinearLayout as rootView, because bind takes it from the root itself and
   * does not look it up by ID.
   */
  @NonNull
  public final LinearLayout llItemView;

  @NonNull
  public final TextView tvEducationCardMergeText;

  @NonNull
  public final TextView tvExpectCardMergeText;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvToIM;

  /**
   * Private, so instances come only from bind, once all nine ID lookups have returned non-null
   * views.
   */
  private SxhResumeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivHead, @NonNull ImageView ivIsAttendance,
      @NonNull LinearLayout llEduInfo, @NonNull LinearLayout llExpectCard,
      @NonNull LinearLayout llItemView, @NonNull TextView tvEducationCardMergeText,
      @NonNull TextView tvExpectCardMergeText, @NonNull TextView tvMore, @NonNull TextView tvName,
      @NonNull TextView tvToIM) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivIsAttendance = ivIsAttendance;
    this.llEduInfo = llEduInfo;
    this.llExpectCard = llExpectCard;
    this.llItemView = llItemView;
    this.tvEducationCardMergeText = tvEducationCardMergeText;
    this.tvExpectCardMergeText = tvExpectCardMergeText;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvToIM = tvToIM;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SxhResumeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SxhResumeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent's layout parameters still apply, and
    // addView runs only when asked. Passing true with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.sxh_resume_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SxhResumeListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the failed ID. For example,
    // if ivHead and ivIsAttendance are found but llEduInfo is missing, the message names
    // R.id.llEduInfo and the later views are not searched.
    missingId: {
      id = R.id.ivHead;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivIsAttendance;
      ImageView ivIsAttendance = ViewBindings.findChildViewById(rootView, id);
      if (ivIsAttendance == null) {
        break missingId;
      }

      id = R.id.llEduInfo;
      LinearLayout llEduInfo = ViewBindings.findChildViewById(rootView, id);
      if (llEduInfo == null) {
        break missingId;
      }

      id = R.id.llExpectCard;
      LinearLayout llExpectCard = ViewBindings.findChildViewById(rootView, id);
      if (llExpectCard == null) {
        break missingId;
      }

      // The root is cast directly, with no ID and no null check. A root that is not a LinearLayout
      // therefore fails here with ClassCastException before any later lookup. id still holds
      // R.id.llExpectCard at this point, but it is reassigned before the next break that could use
      // it.
      LinearLayout llItemView = (LinearLayout) rootView;

      id = R.id.tvEducationCardMergeText;
      TextView tvEducationCardMergeText = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationCardMergeText == null) {
        break missingId;
      }

      id = R.id.tvExpectCardMergeText;
      TextView tvExpectCardMergeText = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectCardMergeText == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvToIM;
      TextView tvToIM = ViewBindings.findChildViewById(rootView, id);
      if (tvToIM == null) {
        break missingId;
      }

      return new SxhResumeListItemBinding((LinearLayout) rootView, ivHead, ivIsAttendance, llEduInfo,
          llExpectCard, llItemView, tvEducationCardMergeText, tvExpectCardMergeText, tvMore, tvName,
          tvToIM);
    }
    // getResourceName gives the package:type/entry name of the ID that was last assigned, which is
    // the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
