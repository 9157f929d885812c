/*
 * Binds job_search_salary_select, a ConstraintLayout root with thirteen child views: a
 * ConstraintLayout, two EditTexts, a plain View, a RecyclerView, a NestedScrollView and seven
 * TextViews. inflate creates the tree with the parent's layout params, attaches it on request and
 * hands it to bind, which finds each view by id in a fixed order and builds the binding only when
 * all thirteen are present. A missing view ends the lookups at once with a NullPointerException
 * naming its id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class JobSearchSalarySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout definedContainer;

  /**
   * editMax and editMin are EditText, so bind fails with ClassCastException if either id belongs
   * to a view of another class.
   */
  @NonNull
  public final EditText editMax;

  @NonNull
  public final EditText editMin;

  @NonNull
  public final View hLine;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBridge;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvScope;

  @NonNull
  public final TextView tvScopeDefined;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvUnit2;

  /**
   * Private so that bind is its only caller; the thirteen arguments must keep the field order,
   * since two EditTexts and seven TextViews share types and a swap would still compile.
   */
  private JobSearchSalarySelectBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout definedContainer, @NonNull EditText editMax,
      @NonNull EditText editMin, @NonNull View hLine, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvBridge, @NonNull TextView tvReset,
      @NonNull TextView tvScope, @NonNull TextView tvScopeDefined, @NonNull TextView tvSure,
      @NonNull TextView tvUnit1, @NonNull TextView tvUnit2) {
    this.root = root;
    this.definedContainer = definedContainer;
    this.editMax = editMax;
    this.editMin = editMin;
    this.hLine = hLine;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvBridge = tvBridge;
    this.tvReset = tvReset;
    this.tvScope = tvScope;
    this.tvScopeDefined = tvScopeDefined;
    this.tvSure = tvSure;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static JobSearchSalarySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no layout params come from a container and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobSearchSalarySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; the root is inflated unattached first so the
    // value given to bind is the root itself.
    View root = inflater.inflate(R.layout.job_search_salary_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobSearchSalarySelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.definedContainer;
      // definedContainer is checked first, so when several views are missing the error always
      // names the earliest one in this sequence.
      ConstraintLayout definedContainer = ViewBindings.findChildViewById(rootView, id);
      if (definedContainer == null) {
        break missingId;
      }

      id = R.id.editMax;
      EditText editMax = ViewBindings.findChildViewById(rootView, id);
      if (editMax == null) {
        break missingId;
      }

      id = R.id.editMin;
      EditText editMin = ViewBindings.findChildViewById(rootView, id);
      if (editMin == null) {
        break missingId;
      }

      id = R.id.hLine;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBridge;
      TextView tvBridge = ViewBindings.findChildViewById(rootView, id);
      if (tvBridge == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvScope;
      TextView tvScope = ViewBindings.findChildViewById(rootView, id);
      if (tvScope == null) {
        break missingId;
      }

      id = R.id.tvScopeDefined;
      TextView tvScopeDefined = ViewBindings.findChildViewById(rootView, id);
      if (tvScopeDefined == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvUnit1;
      TextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit1 == null) {
        break missingId;
      }

      id = R.id.tvUnit2;
      // tvUnit2 is the last check; if only it is missing, the twelve earlier views are found and
      // then dropped when the error is thrown.
      TextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2 == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, matching getRoot; any other root class
      // throws ClassCastException.
      return new JobSearchSalarySelectBinding((ConstraintLayout) rootView, definedContainer,
          editMax, editMin, hLine, recyclerView, scrollView, tvBridge, tvReset, tvScope,
          tvScopeDefined, tvSure, tvUnit1, tvUnit2);
    }
    // id is left at the failing step by the break; with editMin missing, id is R.id.editMin and
    // the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
