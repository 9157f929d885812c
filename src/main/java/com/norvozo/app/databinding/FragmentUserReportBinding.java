/*
 * Binds fragment_user_report, a ConstraintLayout root with nine required children, among them
 * three EditTexts, a RecyclerView and five TextViews. inflate creates the tree and forwards it to
 * bind, which can also be used on a tree that already exists. bind resolves the ids in a fixed
 * order and returns a fully populated instance, or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

/**
 * Binding for fragment_user_report.
 */
public final class FragmentUserReportBinding implements ViewBinding {
  /**
   * Private root behind getRoot, kept with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContactReplenish;

  @NonNull
  public final EditText etDetailDes;

  @NonNull
  public final EditText etEmail;

  /**
   * The recycler_view id also appears in another layout's binding, but the lookup only searches
   * this tree, so the two do not interfere.
   */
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

  /**
   * Private; only bind calls it, after every argument has been checked against null.
   */
  private FragmentUserReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContactReplenish, @NonNull EditText etDetailDes,
      @NonNull EditText etEmail, @NonNull RecyclerView recyclerView, @NonNull TextView tvClassify,
      @NonNull TextView tvClassifyDes, @NonNull TextView tvPhone, @NonNull TextView tvStrNum,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etContactReplenish = etContactReplenish;
    this.etDetailDes = etDetailDes;
    this.etEmail = etEmail;
    this.recyclerView = recyclerView;
    this.tvClassify = tvClassify;
    this.tvClassifyDes = tvClassifyDes;
    this.tvPhone = tvPhone;
    this.tvStrNum = tvStrNum;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own root rather than the parent. The
    // parent only supplies LayoutParams, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_user_report, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserReportBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that it names the missing view when the labeled block is left
    // early.
    int id;
    // Any lookup that returns null breaks out to the exception below, because the only success
    // path returns inside this block.
    missingId: {
      id = R.id.et_contact_replenish;
      EditText etContactReplenish = ViewBindings.findChildViewById(rootView, id);
      if (etContactReplenish == null) {
        break missingId;
      }

      id = R.id.et_detail_des;
      EditText etDetailDes = ViewBindings.findChildViewById(rootView, id);
      if (etDetailDes == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_classify;
      TextView tvClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.tv_classify_des;
      TextView tvClassifyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifyDes == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_str_num;
      TextView tvStrNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStrNum == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout, or a ClassCastException is thrown
      // here.
      return new FragmentUserReportBinding((ConstraintLayout) rootView, etContactReplenish,
          etDetailDes, etEmail, recyclerView, tvClassify, tvClassifyDes, tvPhone, tvStrNum,
          tvSubmit);
    }
    // For example, if only tv_submit is absent, the eight earlier lookups succeed and the message
    // ends with id/tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
