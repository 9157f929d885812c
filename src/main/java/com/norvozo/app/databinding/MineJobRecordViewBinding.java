/*
 * Binds the mine_job_record_view layout to nine TextView fields under a ConstraintLayout root.
 * inflate builds the view tree and hands its root to bind, and bind also works on a tree inflated
 * elsewhere. bind looks up each child in a fixed order and stops at the first absent one, so a
 * returned binding has every field non-null. The root must be a ConstraintLayout, or the cast in
 * bind throws ClassCastException.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class MineJobRecordViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCollectJob;

  @NonNull
  public final TextView tvCollectJobNum;

  @NonNull
  public final TextView tvDeliver;

  @NonNull
  public final TextView tvDeliverNum;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvRecent;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvScanNum;

  private MineJobRecordViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCollectJob, @NonNull TextView tvCollectJobNum,
      @NonNull TextView tvDeliver, @NonNull TextView tvDeliverNum, @NonNull TextView tvFollow,
      @NonNull TextView tvFollowNum, @NonNull TextView tvRecent, @NonNull TextView tvScan,
      @NonNull TextView tvScanNum) {
    this.rootView = rootView;
    this.tvCollectJob = tvCollectJob;
    this.tvCollectJobNum = tvCollectJobNum;
    this.tvDeliver = tvDeliver;
    this.tvDeliverNum = tvDeliverNum;
    this.tvFollow = tvFollow;
    this.tvFollowNum = tvFollowNum;
    this.tvRecent = tvRecent;
    this.tvScan = tvScan;
    this.tvScanNum = tvScanNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineJobRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the root are not turned into layout params, so
    // whatever container later hosts the view has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineJobRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // while still returning the root itself. The manual addView then attaches it when requested,
    // and a null parent with attachToParent true throws at that call.
    View root = inflater.inflate(R.layout.mine_job_record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineJobRecordViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each lookup assigns id before it searches, so a break leaves id on the first missing view in
    // this order. For example, if tvCollectJob is found but tvCollectJobNum is not, the break at
    // the second check skips the seven later lookups. The message then names tvCollectJobNum's
    // resource, even if later views are missing too.
    missingId: {
      id = R.id.tvCollectJob;
      TextView tvCollectJob = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectJob == null) {
        break missingId;
      }

      id = R.id.tvCollectJobNum;
      TextView tvCollectJobNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectJobNum == null) {
        break missingId;
      }

      id = R.id.tvDeliver;
      TextView tvDeliver = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliver == null) {
        break missingId;
      }

      id = R.id.tvDeliverNum;
      TextView tvDeliverNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverNum == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvFollowNum;
      TextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tvRecent;
      TextView tvRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecent == null) {
        break missingId;
      }

      id = R.id.tvScan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tvScanNum;
      TextView tvScanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvScanNum == null) {
        break missingId;
      }

      return new MineJobRecordViewBinding((ConstraintLayout) rootView, tvCollectJob,
          tvCollectJobNum, tvDeliver, tvDeliverNum, tvFollow, tvFollowNum, tvRecent, tvScan,
          tvScanNum);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // text identifies the view by the name used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
