/*
 * Wraps the stub_interview_room_view_detail layout, whose root is a SingleShowView; no child views
 * are bound. The one-argument inflate delegates with a null parent and no attach, so its result is
 * a free-standing view. bind rejects null and casts the root.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.app.R;
import com.norvozo.app.business.videointerview.offcut.SingleShowView;

public final class StubInterviewRoomViewDetailBinding implements ViewBinding {
  @NonNull
  private final SingleShowView rootView;

  private StubInterviewRoomViewDetailBinding(@NonNull SingleShowView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SingleShowView getRoot() {
    return rootView;
  }

  @NonNull
  public static StubInterviewRoomViewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubInterviewRoomViewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the returned view the layout root, which bind can
    // cast; adding it to parent is done separately.
    View root = inflater.inflate(R.layout.stub_interview_room_view_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubInterviewRoomViewDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StubInterviewRoomViewDetailBinding((SingleShowView) rootView);
  }
}
