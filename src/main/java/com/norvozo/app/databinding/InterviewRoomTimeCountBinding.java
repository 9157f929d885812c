/*
 * Binds the interview_room_time_count layout to typed fields. Its FrameLayout root holds three
 * WheelView pickers, the LinearLayout that contains them, an IconFontView close control and a
 * start TextView. inflate builds the layout and passes the root to bind. bind looks up each child
 * in a fixed order and either returns a fully populated instance or throws, so holders of an
 * instance never see a missing view. The root and all six children are final and set once by the
 * private constructor.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.norvozo.app.base.font.IconFontView;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;

public final class InterviewRoomTimeCountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final IconFontView tvClose;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final LinearLayout wheelContainer;

  private InterviewRoomTimeCountBinding(@NonNull FrameLayout root, @NonNull WheelView options1,
      @NonNull WheelView options2, @NonNull WheelView options3, @NonNull IconFontView tvClose,
      @NonNull TextView tvStart, @NonNull LinearLayout wheelContainer) {
    this.root = root;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.tvClose = tvClose;
    this.tvStart = tvStart;
    this.wheelContainer = wheelContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static InterviewRoomTimeCountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from its layout attributes, and the
    // caller attaches it wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewRoomTimeCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done by addView below, so the
    // view passed to bind is always the FrameLayout root and never the parent.
    View root = inflater.inflate(R.layout.interview_room_time_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewRoomTimeCountBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    // Lookups run options1, options2, options3, tvClose, tvStart, wheelContainer; id is updated
    // before each one, so if options3 is missing the exception names options3 and the last three
    // lookups are skipped.
    missingId: {
      id = R.id.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.tvClose;
      // findChildViewById is generic, so the cast to IconFontView happens on assignment; a view
      // with this id but another class throws ClassCastException here instead of breaking out.
      IconFontView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.wheelContainer;
      LinearLayout wheelContainer = ViewBindings.findChildViewById(rootView, id);
      if (wheelContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once every child has been found; a different root
      // type throws ClassCastException at this point.
      return new InterviewRoomTimeCountBinding((FrameLayout) rootView, options1, options2, options3,
          tvClose, tvStart, wheelContainer);
    }
    // Only a break reaches this line; id then holds the failed lookup, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
