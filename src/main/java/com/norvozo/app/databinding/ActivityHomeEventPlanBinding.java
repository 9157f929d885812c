/*
 * Gives typed access to fifteen child views of the activity_home_event_plan layout, among them
 * navigation rows, share labels and a RichEditorWebview, plus its LinearLayout root. inflate
 * creates the tree and hands its root to bind. bind resolves each id in a fixed order and builds
 * the instance only when every lookup succeeds. The first id that cannot be found is turned into
 * its resource name and thrown inside a NullPointerException, so a caller never receives a binding
 * with a null field.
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

import com.norvozo.app.R;
import com.norvozo.app.base.web.RichEditorWebview;

public final class ActivityHomeEventPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final LinearLayout lyCvDetailBottom;

  @NonNull
  public final LinearLayout lyNext;

  @NonNull
  public final LinearLayout lyPrevious;

  @NonNull
  public final LinearLayout shareImage;

  @NonNull
  public final TextView shareTvDesc;

  @NonNull
  public final TextView shareTvName;

  @NonNull
  public final TextView shareTvSubName;

  @NonNull
  public final TextView tvFilterSuccess;

  @NonNull
  public final TextView tvImproper;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final RichEditorWebview webviewContent;

  private ActivityHomeEventPlanBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull ImageView ivCompanyLogo,
      @NonNull LinearLayout lyCvDetailBottom, @NonNull LinearLayout lyNext,
      @NonNull LinearLayout lyPrevious, @NonNull LinearLayout shareImage,
      @NonNull TextView shareTvDesc, @NonNull TextView shareTvName,
      @NonNull TextView shareTvSubName, @NonNull TextView tvFilterSuccess,
      @NonNull TextView tvImproper, @NonNull TextView tvNext, @NonNull TextView tvPrevious,
      @NonNull RichEditorWebview webviewContent) {
    // Only stores references; bind, the only caller of this private constructor, has already
    // checked every argument for null.
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.ivCompanyLogo = ivCompanyLogo;
    this.lyCvDetailBottom = lyCvDetailBottom;
    this.lyNext = lyNext;
    this.lyPrevious = lyPrevious;
    this.shareImage = shareImage;
    this.shareTvDesc = shareTvDesc;
    this.shareTvName = shareTvName;
    this.shareTvSubName = shareTvSubName;
    this.tvFilterSuccess = tvFilterSuccess;
    this.tvImproper = tvImproper;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
    this.webviewContent = webviewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeEventPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false; the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeEventPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater use the parent for layout
    // params without attaching, so root is the layout's own top view.
    View root = inflater.inflate(R.layout.activity_home_event_plan, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null because addView
      // is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeEventPlanBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block is the single failure path: a null lookup jumps past the
    // constructor call to the error code, where id still holds the id that failed.
    missingId: {
      id = R.id.img_left;
      // The lookup result is cast to the declared type at this assignment, so a view that has the
      // right id but a different class throws ClassCastException here instead of being reported as
      // missing.
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.ivCompanyLogo;
      ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.ly_cv_detail_bottom;
      LinearLayout lyCvDetailBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyCvDetailBottom == null) {
        break missingId;
      }

      id = R.id.ly_next;
      LinearLayout lyNext = ViewBindings.findChildViewById(rootView, id);
      if (lyNext == null) {
        break missingId;
      }

      id = R.id.ly_previous;
      LinearLayout lyPrevious = ViewBindings.findChildViewById(rootView, id);
      if (lyPrevious == null) {
        break missingId;
      }

      id = R.id.shareImage;
      LinearLayout shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.shareTvDesc;
      TextView shareTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (shareTvDesc == null) {
        break missingId;
      }

      id = R.id.shareTvName;
      TextView shareTvName = ViewBindings.findChildViewById(rootView, id);
      if (shareTvName == null) {
        break missingId;
      }

      id = R.id.shareTvSubName;
      TextView shareTvSubName = ViewBindings.findChildViewById(rootView, id);
      if (shareTvSubName == null) {
        break missingId;
      }

      id = R.id.tv_filter_success;
      TextView tvFilterSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSuccess == null) {
        break missingId;
      }

      id = R.id.tv_improper;
      TextView tvImproper = ViewBindings.findChildViewById(rootView, id);
      if (tvImproper == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.webview_content;
      // Bound as the app's own RichEditorWebview type, so a plain WebView or any other class under
      // this id fails at this assignment.
      RichEditorWebview webviewContent = ViewBindings.findChildViewById(rootView, id);
      if (webviewContent == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityHomeEventPlanBinding((LinearLayout) rootView, imgLeft, imgRight,
          ivCompanyLogo, lyCvDetailBottom, lyNext, lyPrevious, shareImage, shareTvDesc, shareTvName,
          shareTvSubName, tvFilterSuccess, tvImproper, tvNext, tvPrevious, webviewContent);
    }
    // Converts the int id into a readable name, for example com.norvozo.app:id/tv_next when the
    // next label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
