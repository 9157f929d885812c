/*
 * Typed view references for the dialog_live_info layout: a root ConstraintLayout that holds a
 * MagicIndicator, a TextView tvCancel and a ViewPager. Both inflate overloads end in bind. bind
 * finds the three views by id in that order and returns the binding only if none is missing; the
 * first missing id is named in a NullPointerException.
 */
package com.norvozo.module_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvozo.module_live.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for dialog_live_info.
 */
public final class DialogLiveInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ViewPager viewPager;

  private DialogLiveInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull TextView tvCancel, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tvCancel = tvCancel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the dialog root is inflated unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false; the optional add to parent comes next.
    View root = inflater.inflate(R.layout.dialog_live_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      // The generic lookup is cast to MagicIndicator on assignment, so a view of another class
      // under this id throws ClassCastException.
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All three views were found; the root itself must be a ConstraintLayout for this cast.
      return new DialogLiveInfoBinding((ConstraintLayout) rootView, indicator, tvCancel, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
