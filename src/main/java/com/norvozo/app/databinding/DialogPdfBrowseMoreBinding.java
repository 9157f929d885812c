/*
 * Gives typed access to the five child views of the dialog_pdf_browse_more layout under a
 * ConstraintLayout root. inflate creates the layout unattached, optionally adds it to a parent,
 * and passes the root to bind. bind checks each required ID in alphabetical order and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class DialogPdfBrowseMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemCancel;

  /**
   * gap2 and gap3 are plain Views, so any view class at those IDs satisfies the lookup.
   */
  @NonNull
  public final View gap2;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final View gap3;

  @NonNull
  public final TextView tvItemDownResume;

  /**
   * Parameters follow the alphabetical order of the IDs rather than the field order. The three
   * TextViews share a type, so swapping them would compile but bind the wrong views.
   */
  private DialogPdfBrowseMoreBinding(@NonNull ConstraintLayout rootView, @NonNull View gap2,
      @NonNull View gap3, @NonNull TextView tvItem1, @NonNull TextView tvItemCancel,
      @NonNull TextView tvItemDownResume) {
    this.rootView = rootView;
    this.tvItemCancel = tvItemCancel;
    this.gap2 = gap2;
    this.tvItem1 = tvItem1;
    this.gap3 = gap3;
    this.tvItemDownResume = tvItemDownResume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPdfBrowseMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPdfBrowseMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root. Attaching happens manually
    // afterwards, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pdf_browse_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPdfBrowseMoreBinding bind(@NonNull View rootView) {
    // id holds the most recent ID searched, so the exception names the first missing view. For
    // example, if gap3 and tvItem1 are both absent, only gap3 is reported.
    int id;
    missingId: {
      id = R.id.gap2;
      View gap2 = ViewBindings.findChildViewById(rootView, id);
      if (gap2 == null) {
        break missingId;
      }

      id = R.id.gap3;
      View gap3 = ViewBindings.findChildViewById(rootView, id);
      if (gap3 == null) {
        break missingId;
      }

      id = R.id.tvItem1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tvItemCancel;
      TextView tvItemCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCancel == null) {
        break missingId;
      }

      id = R.id.tvItemDownResume;
      TextView tvItemDownResume = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDownResume == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws a ClassCastException for any other
      // type.
      return new DialogPdfBrowseMoreBinding((ConstraintLayout) rootView, gap2, gap3, tvItem1,
          tvItemCancel, tvItemDownResume);
    }
    // getResourceName turns the numeric ID into a readable package:type/name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
