/*
 * Holds typed references to the controls of an actions layout: three LinearLayout action areas, a
 * record icon and label, and two separator views. Unlike the other bindings here, the root is
 * whatever view bind receives, kept as a plain View. inflate requires a parent: it inflates the
 * layout into that parent and then binds the parent itself, so lookups run over the views below
 * the parent.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class ActionsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout actionFull;

  @NonNull
  public final LinearLayout actionRead;

  @NonNull
  public final LinearLayout actionRecord;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvRecord;

  private ActionsViewBinding(@NonNull View rootView, @NonNull LinearLayout actionFull,
      @NonNull LinearLayout actionRead, @NonNull LinearLayout actionRecord,
      @NonNull ImageView ivRecord, @NonNull View line1, @NonNull View line2,
      @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.actionFull = actionFull;
    this.actionRead = actionRead;
    this.actionRecord = actionRecord;
    this.ivRecord = ivRecord;
    this.line1 = line1;
    this.line2 = line2;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is checked despite the annotation because the layout is inflated straight into the
    // parent; a null parent fails here with a NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflated views are attached to that parent,
    // so the binding root is the parent rather than a new view.
    inflater.inflate(R.layout.actions_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ActionsViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Seven lookups run in declaration order. The first null one breaks out with id still set, and
    // the code after the block reports that id by resource name.
    missingId: {
      id = R.id.actionFull;
      LinearLayout actionFull = ViewBindings.findChildViewById(rootView, id);
      if (actionFull == null) {
        break missingId;
      }

      id = R.id.actionRead;
      LinearLayout actionRead = ViewBindings.findChildViewById(rootView, id);
      if (actionRead == null) {
        break missingId;
      }

      id = R.id.actionRecord;
      LinearLayout actionRecord = ViewBindings.findChildViewById(rootView, id);
      if (actionRecord == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.line1;
      // line1 and line2 are typed as plain View, so any view class with these ids satisfies the
      // lookup.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      // rootView is stored as given without a cast, so binding works for any container type.
      return new ActionsViewBinding(rootView, actionFull, actionRead, actionRecord, ivRecord, line1,
          line2, tvRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
