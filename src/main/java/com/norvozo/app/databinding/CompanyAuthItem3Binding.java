/*
 * Binds the company_auth_item3 layout, whose root is a LinearLayout, to eight final fields: six
 * CompanyAuthStep3CellView children and two TextViews. inflate creates the view tree and hands it
 * to bind. bind finds each child by id in declaration order and either returns the finished object
 * or throws, naming the first id it could not find.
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
import com.norvozo.app.user.role.company.CompanyAuthStep3CellView;

public final class CompanyAuthItem3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six cell fields share one view type, so only the constructor's argument order keeps each
   * reference on the right field.
   */
  @NonNull
  public final CompanyAuthStep3CellView authorization;

  @NonNull
  public final CompanyAuthStep3CellView certification;

  @NonNull
  public final CompanyAuthStep3CellView dispatch;

  @NonNull
  public final CompanyAuthStep3CellView other;

  @NonNull
  public final CompanyAuthStep3CellView recruit;

  @NonNull
  public final CompanyAuthStep3CellView serviceLicense;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvNext;

  private CompanyAuthItem3Binding(@NonNull LinearLayout rootView,
      @NonNull CompanyAuthStep3CellView authorization,
      @NonNull CompanyAuthStep3CellView certification, @NonNull CompanyAuthStep3CellView dispatch,
      @NonNull CompanyAuthStep3CellView other, @NonNull CompanyAuthStep3CellView recruit,
      @NonNull CompanyAuthStep3CellView serviceLicense, @NonNull TextView tvBack,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.authorization = authorization;
    this.certification = certification;
    this.dispatch = dispatch;
    this.other = other;
    this.recruit = recruit;
    this.serviceLicense = serviceLicense;
    this.tvBack = tvBack;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyAuthItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyAuthItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the parent only supplies layout parameters. Attachment, if asked
    // for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.company_auth_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyAuthItem3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks to the throw after this block; only a complete set of eight views
    // reaches the return inside it.
    missingId: {
      // id is updated before each lookup so that, after a break, it names the view that was
      // missing.
      id = R.id.authorization;
      CompanyAuthStep3CellView authorization = ViewBindings.findChildViewById(rootView, id);
      if (authorization == null) {
        break missingId;
      }

      id = R.id.certification;
      CompanyAuthStep3CellView certification = ViewBindings.findChildViewById(rootView, id);
      if (certification == null) {
        break missingId;
      }

      id = R.id.dispatch;
      CompanyAuthStep3CellView dispatch = ViewBindings.findChildViewById(rootView, id);
      if (dispatch == null) {
        break missingId;
      }

      id = R.id.other;
      CompanyAuthStep3CellView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.recruit;
      CompanyAuthStep3CellView recruit = ViewBindings.findChildViewById(rootView, id);
      if (recruit == null) {
        break missingId;
      }

      id = R.id.service_license;
      CompanyAuthStep3CellView serviceLicense = ViewBindings.findChildViewById(rootView, id);
      if (serviceLicense == null) {
        break missingId;
      }

      // tv_back and tv_next are also looked up by the item2 binding. An id may appear in several
      // layouts, and each search covers only this root's descendants, so the two bindings get
      // different views.
      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root class throws a
      // ClassCastException here.
      return new CompanyAuthItem3Binding((LinearLayout) rootView, authorization, certification,
          dispatch, other, recruit, serviceLicense, tvBack, tvNext);
    }
    // Example: if authorization and certification exist but dispatch does not, id holds
    // R.id.dispatch and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
