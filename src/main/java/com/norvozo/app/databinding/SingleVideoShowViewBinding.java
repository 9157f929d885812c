/*
 * Gives typed access to the views of the single_video_show_view layout. The layout is inflated
 * straight into a parent that the caller supplies, and that parent then serves as the root of the
 * binding. bind looks up all nineteen child views by id in one fixed order. It either builds the
 * binding from every one of them or throws, naming the first id it could not find. All fields are
 * final and set once in the private constructor, so one instance always points into one view tree.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.norvozo.app.R;
import com.norvozo.app.base.font.IconFontView;
import com.norvozo.app.business.videointerview.offcut.VoiceBorderView;

import java.util.Objects;

public final class SingleVideoShowViewBinding implements ViewBinding {
  /**
   * The view that bind was given; for a binding made by inflate this is the caller's parent
   * ViewGroup, not a view from the layout file itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ImageView ivExitFull;

  @NonNull
  public final ImageView ivMicroBg;

  @NonNull
  public final ImageView ivMicroProgress;

  @NonNull
  public final ImageView ivOrganize;

  @NonNull
  public final ImageView ivOrientation;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout readContainer;

  @NonNull
  public final LinearLayout recordStateMark;

  @NonNull
  public final LinearLayout rightContainer;

  /**
   * Declared as plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View topGap;

  @NonNull
  public final IconFontView tvClose;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final VoiceBorderView vBorder;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final FrameLayout videoPart;

  @NonNull
  public final FrameLayout voiceContainer;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so each
   * field holds a view found in the same tree.
   */
  private SingleVideoShowViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull ImageView ivExitFull,
      @NonNull ImageView ivMicroBg, @NonNull ImageView ivMicroProgress,
      @NonNull ImageView ivOrganize, @NonNull ImageView ivOrientation, @NonNull PDFView pdfView,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout readContainer,
      @NonNull LinearLayout recordStateMark, @NonNull LinearLayout rightContainer,
      @NonNull View topGap, @NonNull IconFontView tvClose, @NonNull TextView tvName,
      @NonNull TextView tvProfile, @NonNull VoiceBorderView vBorder,
      @NonNull FrameLayout videoContainer, @NonNull FrameLayout videoPart,
      @NonNull FrameLayout voiceContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.ivExitFull = ivExitFull;
    this.ivMicroBg = ivMicroBg;
    this.ivMicroProgress = ivMicroProgress;
    this.ivOrganize = ivOrganize;
    this.ivOrientation = ivOrientation;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.readContainer = readContainer;
    this.recordStateMark = recordStateMark;
    this.rightContainer = rightContainer;
    this.topGap = topGap;
    this.tvClose = tvClose;
    this.tvName = tvName;
    this.tvProfile = tvProfile;
    this.vBorder = vBorder;
    this.videoContainer = videoContainer;
    this.videoPart = videoPart;
    this.voiceContainer = voiceContainer;
  }

  /**
   * Returns the view passed to bind; after inflate this is the caller's parent, which already sits
   * in its own hierarchy.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleVideoShowViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are placed directly into it and it is then
    // searched for them; a null parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the inflated views to it, so they
    // are already in place when bind searches it.
    inflater.inflate(R.layout.single_video_show_view, parent);
    // Binding the parent makes it the root; bind throws if the parent lacks any of the required
    // views.
    return bind(parent);
  }

  @NonNull
  public static SingleVideoShowViewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it still names the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; reaching the
    // end of the block means all nineteen views were found.
    missingId: {
      id = R.id.bottomContainer;
      // ViewBindings.findChildViewById searches the views under rootView for this id and returns
      // null when none matches.
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.ivExitFull;
      ImageView ivExitFull = ViewBindings.findChildViewById(rootView, id);
      if (ivExitFull == null) {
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

      id = R.id.ivOrientation;
      ImageView ivOrientation = ViewBindings.findChildViewById(rootView, id);
      if (ivOrientation == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.readContainer;
      FrameLayout readContainer = ViewBindings.findChildViewById(rootView, id);
      if (readContainer == null) {
        break missingId;
      }

      id = R.id.recordStateMark;
      LinearLayout recordStateMark = ViewBindings.findChildViewById(rootView, id);
      if (recordStateMark == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.topGap;
      View topGap = ViewBindings.findChildViewById(rootView, id);
      if (topGap == null) {
        break missingId;
      }

      id = R.id.tvClose;
      IconFontView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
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

      id = R.id.videoPart;
      FrameLayout videoPart = ViewBindings.findChildViewById(rootView, id);
      if (videoPart == null) {
        break missingId;
      }

      id = R.id.voiceContainer;
      FrameLayout voiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (voiceContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; all are non-null here because every null case
      // broke out above.
      return new SingleVideoShowViewBinding(rootView, bottomContainer, ivExitFull, ivMicroBg,
          ivMicroProgress, ivOrganize, ivOrientation, pdfView, progressBar, readContainer,
          recordStateMark, rightContainer, topGap, tvClose, tvName, tvProfile, vBorder,
          videoContainer, videoPart, voiceContainer);
    }
    // getResourceName turns the integer id into its full resource name; for example, if the
    // ivExitFull lookup failed, id still holds R.id.ivExitFull and the message ends with the
    // package name followed by ":id/ivExitFull".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException at bind time, not later when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
