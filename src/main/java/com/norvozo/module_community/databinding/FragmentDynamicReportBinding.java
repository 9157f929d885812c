/*
 * Holds typed references to the report form's views: four EditText inputs, a RecyclerView and five
 * TextViews, all under a NestedScrollView root. Callers get an instance from either inflate
 * overload or from bind on an existing view. bind checks all ten children in declaration order and
 * builds the holder only when every one is found. An absent view ends binding with a
 * NullPointerException naming its resource, so a layout change that drops or renames an ID fails
 * at bind time.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class FragmentDynamicReportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etContactReplenish;

  @NonNull
  public final EditText etDetailDes;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etInfoReplenish;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvClassifyDes;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStrNum;

  @NonNull
  public final TextView tvSubmit;

  private FragmentDynamicReportBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etContactReplenish, @NonNull EditText etDetailDes,
      @NonNull EditText etEmail, @NonNull EditText etInfoReplenish,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvClassify,
      @NonNull TextView tvClassifyDes, @NonNull TextView tvPhone, @NonNull TextView tvStrNum,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etContactReplenish = etContactReplenish;
    this.etDetailDes = etDetailDes;
    this.etEmail = etEmail;
    this.etInfoReplenish = etInfoReplenish;
    this.recyclerView = recyclerView;
    this.tvClassify = tvClassify;
    this.tvClassifyDes = tvClassifyDes;
    this.tvPhone = tvPhone;
    this.tvStrNum = tvStrNum;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container; the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done separately below
    // so the method can still return the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_dynamic_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicReportBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the image-detail binding, nothing here refers to the root itself. The root's type is
    // checked only by the cast at construction, after all ten lookups succeed.
    missingId: {
      id = R.id.etContactReplenish;
      EditText etContactReplenish = ViewBindings.findChildViewById(rootView, id);
      if (etContactReplenish == null) {
        break missingId;
      }

      id = R.id.etDetailDes;
      EditText etDetailDes = ViewBindings.findChildViewById(rootView, id);
      if (etDetailDes == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etInfoReplenish;
      EditText etInfoReplenish = ViewBindings.findChildViewById(rootView, id);
      if (etInfoReplenish == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvClassify;
      TextView tvClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.tvClassifyDes;
      TextView tvClassifyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifyDes == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStrNum;
      TextView tvStrNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStrNum == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a NestedScrollView,
      // even though every child was found.
      return new FragmentDynamicReportBinding((NestedScrollView) rootView, etContactReplenish,
          etDetailDes, etEmail, etInfoReplenish, recyclerView, tvClassify, tvClassifyDes, tvPhone,
          tvStrNum, tvSubmit);
    }
    // id still holds the ID of the lookup that broke out, for example R.id.tvPhone if the first
    // seven views were found and tvPhone was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
