/*
 * Binds the activity_seal_result_preview layout, whose root is a ConstraintLayout, to a holder
 * with ten typed child views: three ConstraintLayouts, two images, a Fresco SimpleDraweeView, two
 * LinearLayouts and two texts. inflate builds the tree and passes the root to bind. bind looks up
 * every id in a fixed order and builds the holder only if none is missing. Otherwise it throws a
 * NullPointerException that names the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

public final class ActivitySealResultPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clPicBg;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivDownloadButton;

  @NonNull
  public final ImageView ivLeft;

  /**
   * ivTab1ResultPic is typed as Fresco's SimpleDraweeView rather than ImageView, so the layout
   * must declare that class for this id or the assignment in bind fails.
   */
  @NonNull
  public final SimpleDraweeView ivTab1ResultPic;

  @NonNull
  public final LinearLayout llTab1Result;

  @NonNull
  public final LinearLayout llTab1ResultHead;

  @NonNull
  public final TextView tvTab1Result;

  @NonNull
  public final TextView tvTab1Similarity;

  /**
   * The constructor only stores references; it is private, so every instance comes from bind with
   * all ten views already checked.
   */
  private ActivitySealResultPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBody, @NonNull ConstraintLayout clPicBg,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivDownloadButton,
      @NonNull ImageView ivLeft, @NonNull SimpleDraweeView ivTab1ResultPic,
      @NonNull LinearLayout llTab1Result, @NonNull LinearLayout llTab1ResultHead,
      @NonNull TextView tvTab1Result, @NonNull TextView tvTab1Similarity) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.clPicBg = clPicBg;
    this.clTop = clTop;
    this.ivDownloadButton = ivDownloadButton;
    this.ivLeft = ivLeft;
    this.ivTab1ResultPic = ivTab1ResultPic;
    this.llTab1Result = llTab1Result;
    this.llTab1ResultHead = llTab1ResultHead;
    this.tvTab1Result = tvTab1Result;
    this.tvTab1Similarity = tvTab1Similarity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySealResultPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySealResultPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from that parent
    // while keeping the decision to attach in the addView step below.
    View root = inflater.inflate(R.layout.activity_seal_result_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySealResultPreviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Only the first missing view is reported, because the lookups stop at the first break. For
    // example, if cl_top and tv_tab1_result are both absent, the break at cl_top leaves id as
    // R.id.cl_top and the later lookups never run.
    missingId: {
      id = R.id.cl_body;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.cl_pic_bg;
      ConstraintLayout clPicBg = ViewBindings.findChildViewById(rootView, id);
      if (clPicBg == null) {
        break missingId;
      }

      // cl_top is the same id name that ActivitySealListBinding looks up; each binding searches
      // only the tree it was given, so the two do not interfere.
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_download_button;
      ImageView ivDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadButton == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      // The id names mix camelCase (ivTab1ResultPic) and snake_case (ll_tab1_result); each lookup
      // must match the layout's id exactly.
      id = R.id.ivTab1ResultPic;
      SimpleDraweeView ivTab1ResultPic = ViewBindings.findChildViewById(rootView, id);
      if (ivTab1ResultPic == null) {
        break missingId;
      }

      id = R.id.ll_tab1_result;
      LinearLayout llTab1Result = ViewBindings.findChildViewById(rootView, id);
      if (llTab1Result == null) {
        break missingId;
      }

      id = R.id.ll_tab1_result_head;
      LinearLayout llTab1ResultHead = ViewBindings.findChildViewById(rootView, id);
      if (llTab1ResultHead == null) {
        break missingId;
      }

      id = R.id.tv_tab1_result;
      TextView tvTab1Result = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1Result == null) {
        break missingId;
      }

      id = R.id.tv_tab1_similarity;
      TextView tvTab1Similarity = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1Similarity == null) {
        break missingId;
      }

      // The root cast is the last step, so a non-ConstraintLayout root surfaces as
      // ClassCastException only after all ten lookups succeed.
      return new ActivitySealResultPreviewBinding((ConstraintLayout) rootView, clBody, clPicBg,
          clTop, ivDownloadButton, ivLeft, ivTab1ResultPic, llTab1Result, llTab1ResultHead,
          tvTab1Result, tvTab1Similarity);
    }
    // getResourceName converts the int id into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
