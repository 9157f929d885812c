/*
 * Holds typed references into the dialog_resume_more layout: three plain View fields, gap2 to
 * gap4, and four text views. Callers inflate through either overload, and both delegate to bind.
 * bind resolves each id below the root in declaration order and builds the instance only if all
 * seven are present; otherwise it throws, naming the first absent id. The root stays private
 * behind getRoot.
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

public final class DialogResumeMoreBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind received. It is exposed only through getRoot, which keeps the
   * narrowed type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * gap2 through gap4 are typed as plain View; bind only requires that each id exists below the
   * root, not any widget class.
   */
  @NonNull
  public final View gap2;

  @NonNull
  public final View gap3;

  @NonNull
  public final View gap4;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItemCancel;

  @NonNull
  public final TextView tvItemCollectResume;

  @NonNull
  public final TextView tvItemDownResume;

  /**
   * Only bind calls this, after all seven lookups returned non-null, so every field honours its
   * NonNull mark.
   */
  private DialogResumeMoreBinding(@NonNull ConstraintLayout rootView, @NonNull View gap2,
      @NonNull View gap3, @NonNull View gap4, @NonNull TextView tvItem1,
      @NonNull TextView tvItemCancel, @NonNull TextView tvItemCollectResume,
      @NonNull TextView tvItemDownResume) {
    this.rootView = rootView;
    this.gap2 = gap2;
    this.gap3 = gap3;
    this.gap4 = gap4;
    this.tvItem1 = tvItem1;
    this.tvItemCancel = tvItemCancel;
    this.tvItemCollectResume = tvItemCollectResume;
    this.tvItemDownResume = tvItemDownResume;
  }

  /**
   * Returns the same object bind cast to ConstraintLayout, so the narrowed return type always
   * matches.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResumeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and its layout params are not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResumeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is left to the explicit addView
    // below, so the view is never added twice.
    View root = inflater.inflate(R.layout.dialog_resume_more, parent, false);
    // When this is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResumeMoreBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Order matters for the message: with gap2 present and gap3 absent, the break leaves id at
      // R.id.gap3, even if later views are also absent.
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

      id = R.id.gap4;
      View gap4 = ViewBindings.findChildViewById(rootView, id);
      if (gap4 == null) {
        break missingId;
      }

      id = R.id.tvItem1;
      // A view with id tvItem1 that is not a TextView fails this assignment with
      // ClassCastException instead of taking the break path.
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tvItemCancel;
      TextView tvItemCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCancel == null) {
        break missingId;
      }

      id = R.id.tvItemCollectResume;
      TextView tvItemCollectResume = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCollectResume == null) {
        break missingId;
      }

      id = R.id.tvItemDownResume;
      TextView tvItemDownResume = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDownResume == null) {
        break missingId;
      }

      // Casts the root, so passing a view of any other class fails here after all lookups succeed.
      return new DialogResumeMoreBinding((ConstraintLayout) rootView, gap2, gap3, gap4, tvItem1,
          tvItemCancel, tvItemCollectResume, tvItemDownResume);
    }
    // Converts the last id tried into its resource name so the NullPointerException names the
    // absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
