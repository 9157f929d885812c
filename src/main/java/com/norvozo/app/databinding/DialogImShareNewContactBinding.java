/*
 * Binds the dialog_im_share_new_contact layout, whose root is a LinearLayout, to final fields for
 * an EditText, a divider view, an image, a list and two text views. inflate creates the hierarchy
 * and passes its root to bind. bind resolves all six children by id and throws if any is absent,
 * so a returned holder never has a null field.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class DialogImShareNewContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final View hLine;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private DialogImShareNewContactBinding(@NonNull LinearLayout root,
      @NonNull EditText editContent, @NonNull View hLine, @NonNull ImageView ivCompanyLogo,
      @NonNull RecyclerView recycler, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.root = root;
    this.editContent = editContent;
    this.hLine = hLine;
    this.ivCompanyLogo = ivCompanyLogo;
    this.recycler = recycler;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogImShareNewContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImShareNewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true and a null parent, the
    // addView call below throws.
    View root = inflater.inflate(R.layout.dialog_im_share_new_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImShareNewContactBinding bind(@NonNull View rootView) {
    int id;
    // The id assigned last before a break names the missing view; for a layout lacking both hLine
    // and recycler, the error reports hLine because it is checked first.
    missingId: {
      id = R.id.editContent;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.hLine;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.ivCompanyLogo;
      ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the layout's root is changed to
      // another type.
      return new DialogImShareNewContactBinding((LinearLayout) rootView, editContent, hLine,
          ivCompanyLogo, recycler, tvLeft, tvRight);
    }
    // Reached only through a break, so id is the unresolved view; the exception is a
    // NullPointerException carrying its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
