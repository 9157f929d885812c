/*
 * Binds the loading_data layout, a LinearLayout root with a MaterialProgressBar loading indicator
 * and a tvMsg TextView. inflate builds the root, attaches it to a parent only when asked, and
 * calls bind. bind resolves loading and then tvMsg, and throws NullPointerException naming the
 * first one it cannot find. Both fields of a returned binding are therefore non-null.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.xuexiang.xui.widget.progress.materialprogressbar.MaterialProgressBar;

public final class LoadingDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed to the MaterialProgressBar widget, so the view with id loading must be that class or a
   * subclass of it.
   */
  @NonNull
  public final MaterialProgressBar loading;

  @NonNull
  public final TextView tvMsg;

  private LoadingDataBinding(@NonNull LinearLayout rootView, @NonNull MaterialProgressBar loading,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.loading = loading;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.loading;
      // findChildViewById is generic, so the result is assigned without an explicit cast. A view
      // of another class under this id throws ClassCastException at this assignment.
      MaterialProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded.
      return new LoadingDataBinding((LinearLayout) rootView, loading, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
