/*
 * Wraps the views of the status-bar network-status widget: a constraint-layout root containing a
 * signal icon, an exclamation-mark icon, a cannot-connect text and a Group. inflate builds the
 * layout detached, optionally adds it to a parent, and passes its root to bind. bind casts the
 * root and then finds the four children by id. Any child that cannot be found ends bind with a
 * NullPointerException carrying that id's resource name, and on success the public fields stay
 * fixed for the life of the holder.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;

public final class PlvlsStatusBarNetworkStatusWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout plvsClNetworkStatus;

  /**
   * This is a ConstraintLayout Group, so the views it references can be shown or hidden together
   * through this single field.
   */
  @NonNull
  public final Group plvsGroupNetworkStatusCannotConnect;

  @NonNull
  public final ImageView plvsIvNetworkStatusExclamationMark;

  @NonNull
  public final ImageView plvsIvNetworkStatusSignal;

  @NonNull
  public final TextView plvsTvNetworkStatusCannotConnect;

  private PlvlsStatusBarNetworkStatusWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout plvsClNetworkStatus,
      @NonNull Group plvsGroupNetworkStatusCannotConnect,
      @NonNull ImageView plvsIvNetworkStatusExclamationMark,
      @NonNull ImageView plvsIvNetworkStatusSignal,
      @NonNull TextView plvsTvNetworkStatusCannotConnect) {
    this.rootView = rootView;
    this.plvsClNetworkStatus = plvsClNetworkStatus;
    this.plvsGroupNetworkStatusCannotConnect = plvsGroupNetworkStatusCannotConnect;
    this.plvsIvNetworkStatusExclamationMark = plvsIvNetworkStatusExclamationMark;
    this.plvsIvNetworkStatusSignal = plvsIvNetworkStatusSignal;
    this.plvsTvNetworkStatusCannotConnect = plvsTvNetworkStatusCannotConnect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvlsStatusBarNetworkStatusWidgetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvlsStatusBarNetworkStatusWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params here; attaching is a separate step, so
    // bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.plvls_status_bar_network_status_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvlsStatusBarNetworkStatusWidgetBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view id that was not found.
    int id;
    missingId: {
      // The root itself is the network-status container, so it is cast rather than looked up; a
      // root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout plvsClNetworkStatus = (ConstraintLayout) rootView;

      id = R.id.plvs_group_network_status_cannot_connect;
      Group plvsGroupNetworkStatusCannotConnect = ViewBindings.findChildViewById(rootView, id);
      if (plvsGroupNetworkStatusCannotConnect == null) {
        break missingId;
      }

      id = R.id.plvs_iv_network_status_exclamation_mark;
      ImageView plvsIvNetworkStatusExclamationMark = ViewBindings.findChildViewById(rootView, id);
      if (plvsIvNetworkStatusExclamationMark == null) {
        break missingId;
      }

      id = R.id.plvs_iv_network_status_signal;
      ImageView plvsIvNetworkStatusSignal = ViewBindings.findChildViewById(rootView, id);
      if (plvsIvNetworkStatusSignal == null) {
        break missingId;
      }

      id = R.id.plvs_tv_network_status_cannot_connect;
      TextView plvsTvNetworkStatusCannotConnect = ViewBindings.findChildViewById(rootView, id);
      if (plvsTvNetworkStatusCannotConnect == null) {
        break missingId;
      }

      return new PlvlsStatusBarNetworkStatusWidgetBinding((ConstraintLayout) rootView,
          plvsClNetworkStatus, plvsGroupNetworkStatusCannotConnect,
          plvsIvNetworkStatusExclamationMark, plvsIvNetworkStatusSignal,
          plvsTvNetworkStatusCannotConnect);
    }
    // The message uses the resource name rather than the raw integer id, so the failing layout
    // entry can be read in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
