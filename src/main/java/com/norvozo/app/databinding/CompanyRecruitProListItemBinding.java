/*
 * Gives typed access to seven child views of the company_recruit_pro_list_item layout, whose root
 * is a ConstraintLayout. inflate creates the tree and passes it to bind. bind resolves each id in
 * a fixed order and builds the object only when all seven exist; otherwise it throws, naming the
 * first id that was not found.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class CompanyRecruitProListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivSubSelect;

  @NonNull
  public final ConstraintLayout nameContainer;

  @NonNull
  public final ConstraintLayout subContainer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSub;

  private CompanyRecruitProListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivSelect, @NonNull ImageView ivSubSelect,
      @NonNull ConstraintLayout nameContainer, @NonNull ConstraintLayout subContainer,
      @NonNull TextView tvName, @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivSelect = ivSelect;
    this.ivSubSelect = ivSubSelect;
    this.nameContainer = nameContainer;
    this.subContainer = subContainer;
    this.tvName = tvName;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyRecruitProListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyRecruitProListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false, so parent only supplies layout params and adding is a
    // separate addView. attachToParent true with a null parent throws NullPointerException at that
    // addView.
    View root = inflater.inflate(R.layout.company_recruit_pro_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyRecruitProListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id currently being searched. On a miss, break skips the constructor and
    // leaves id pointing at that view. For example, if the first four lookups succeed and the
    // fifth fails, id is R.id.sub_container and the later two lookups never run.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_sub_select;
      ImageView ivSubSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSubSelect == null) {
        break missingId;
      }

      id = R.id.name_container;
      ConstraintLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.sub_container;
      ConstraintLayout subContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContainer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, so a root of another type passes every lookup
      // and then fails with ClassCastException.
      return new CompanyRecruitProListItemBinding((ConstraintLayout) rootView, ivArrow, ivSelect,
          ivSubSelect, nameContainer, subContainer, tvName, tvSub);
    }
    // The message is the fixed prefix plus the resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
