/*
 * Maps the two text views of a tip dialog onto typed final fields under a ConstraintLayout root.
 * inflate builds the tree from its layout, and bind resolves both children, throwing with the name
 * of the first one missing.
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

public final class DialogTipKnowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvKnow;

  private DialogTipKnowBinding(@NonNull ConstraintLayout root, @NonNull TextView tvContent,
      @NonNull TextView tvKnow) {
    this.root = root;
    this.tvContent = tvContent;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTipKnowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvContent is checked first, so if both children are missing only tvContent is named in the
      // exception.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvKnow;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      return new DialogTipKnowBinding((ConstraintLayout) rootView, tvContent, tvKnow);
    }
    // id holds whichever lookup broke out, so the message gives that child's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogTipKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. The later addView is what attaches the
    // root, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tip_know, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
