/*
 * Binds the interview_video_item layout, a FrameLayout root, to ten typed children: three
 * FrameLayout containers for actions, the microphone and video, two microphone ImageViews, an
 * organize ImageView, a RecordDotView, a VoiceBorderView, and name and profile TextViews. inflate
 * builds the layout and passes its root to bind. bind searches for each child in a fixed order and
 * constructs the binding only when all ten are present. Otherwise it throws a NullPointerException
 * naming the first id it failed to find. The instance keeps final references only and never
 * inflates or searches again.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.norvozo.app.business.videointerview.offcut.RecordDotView;
import com.norvozo.app.business.videointerview.offcut.VoiceBorderView;

public final class InterviewVideoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout actionContainer;

  @NonNull
  public final ImageView ivMicroBg;

  @NonNull
  public final ImageView ivMicroProgress;

  @NonNull
  public final ImageView ivOrganize;

  @NonNull
  public final FrameLayout microContainer;

  @NonNull
  public final RecordDotView recordState;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final VoiceBorderView vBorder;

  @NonNull
  public final FrameLayout videoContainer;

  private InterviewVideoItemBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout actionContainer, @NonNull ImageView ivMicroBg,
      @NonNull ImageView ivMicroProgress, @NonNull ImageView ivOrganize,
      @NonNull FrameLayout microContainer, @NonNull RecordDotView recordState,
      @NonNull TextView tvName, @NonNull TextView tvProfile, @NonNull VoiceBorderView vBorder,
      @NonNull FrameLayout videoContainer) {
    this.root = root;
    this.actionContainer = actionContainer;
    this.ivMicroBg = ivMicroBg;
    this.ivMicroProgress = ivMicroProgress;
    this.ivOrganize = ivOrganize;
    this.microContainer = microContainer;
    this.recordState = recordState;
    this.tvName = tvName;
    this.tvProfile = tvProfile;
    this.vBorder = vBorder;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static InterviewVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without parent-generated layout params, so the caller must
    // supply them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attach stays
    // false so the returned view is this layout's root, which bind expects, and attaching is done
    // separately by addView.
    View root = inflater.inflate(R.layout.interview_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewVideoItemBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    // id always holds the lookup in progress, so a break leaves it pointing at the missing child.
    // If recordState is absent, the first five children were found, the block exits at the sixth,
    // and tvName, tvProfile, vBorder and videoContainer are never searched.
    missingId: {
      id = R.id.actionContainer;
      FrameLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.ivMicroBg;
      ImageView ivMicroBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMicroBg == null) {
        break missingId;
      }

      id = R.id.ivMicroProgress;
      ImageView ivMicroProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivMicroProgress == null) {
        break missingId;
      }

      id = R.id.ivOrganize;
      ImageView ivOrganize = ViewBindings.findChildViewById(rootView, id);
      if (ivOrganize == null) {
        break missingId;
      }

      id = R.id.microContainer;
      FrameLayout microContainer = ViewBindings.findChildViewById(rootView, id);
      if (microContainer == null) {
        break missingId;
      }

      id = R.id.recordState;
      // The generic lookup casts on assignment, so a view with this id that is not a RecordDotView
      // throws ClassCastException here rather than taking the missing-view path; the same holds
      // for VoiceBorderView below.
      RecordDotView recordState = ViewBindings.findChildViewById(rootView, id);
      if (recordState == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.vBorder;
      VoiceBorderView vBorder = ViewBindings.findChildViewById(rootView, id);
      if (vBorder == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout happens only after all ten lookups succeed; a root of
      // another type fails with ClassCastException here.
      return new InterviewVideoItemBinding((FrameLayout) rootView, actionContainer, ivMicroBg,
          ivMicroProgress, ivOrganize, microContainer, recordState, tvName, tvProfile, vBorder,
          videoContainer);
    }
    // Only a break reaches this line; getResourceName maps the stored id to its package:type/entry
    // name so the message shows which child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
