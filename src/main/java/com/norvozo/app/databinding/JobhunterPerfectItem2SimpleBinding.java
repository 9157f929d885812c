/*
 * Binds the jobhunter_perfect_item2_simple layout, whose views are inflated directly into a
 * supplied parent. inflate adds them to parent and binds parent, so getRoot returns that parent.
 * bind requires three FillInItemView fields and two TextViews and throws on the first that is
 * missing.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.tool.common.ui.widget.FillInItemView;

public final class JobhunterPerfectItem2SimpleBinding implements ViewBinding {
  /**
   * The view given to bind, typically the parent from inflate, kept as plain View so no cast is
   * done.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FillInItemView itemEmail;

  @NonNull
  public final FillInItemView itemGrade;

  @NonNull
  public final FillInItemView itemName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvStepTitle2;

  private JobhunterPerfectItem2SimpleBinding(@NonNull View rootView,
      @NonNull FillInItemView itemEmail, @NonNull FillInItemView itemGrade,
      @NonNull FillInItemView itemName, @NonNull TextView tvNext, @NonNull TextView tvStepTitle2) {
    this.rootView = rootView;
    this.itemEmail = itemEmail;
    this.itemGrade = itemGrade;
    this.itemName = itemName;
    this.tvNext = tvNext;
    this.tvStepTitle2 = tvStepTitle2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JobhunterPerfectItem2SimpleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null explicitly, since the annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent; the returned view is ignored because parent is bound
    // next.
    inflater.inflate(R.layout.jobhunter_perfect_item2_simple, parent);
    return bind(parent);
  }

  @NonNull
  public static JobhunterPerfectItem2SimpleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go itemEmail, itemGrade, itemName, tvNext, tvStepTitle2, and id tracks the current
    // one for the error message.
    missingId: {
      id = R.id.itemEmail;
      FillInItemView itemEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemEmail == null) {
        break missingId;
      }

      id = R.id.itemGrade;
      FillInItemView itemGrade = ViewBindings.findChildViewById(rootView, id);
      if (itemGrade == null) {
        break missingId;
      }

      id = R.id.itemName;
      FillInItemView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvStepTitle2;
      TextView tvStepTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle2 == null) {
        break missingId;
      }

      return new JobhunterPerfectItem2SimpleBinding(rootView, itemEmail, itemGrade, itemName, tvNext,
          tvStepTitle2);
    }
    // Any failed lookup lands here; the resource name of id becomes part of the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
