/*
 * Holds the thirteen child views of one job_search_salary_select layout as final fields. They
 * include the editMin and editMax EditText fields, a RecyclerView and a NestedScrollView. Both
 * inflate methods inflate the layout and hand its root to bind. bind looks up every child by id
 * and returns a binding only if none is missing; otherwise it throws, naming the first absent id.
 */
package com.norvozo.module_job.databinding;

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

import com.norvozo.module_job.R;

public final class JobSearchSalarySelectBinding implements ViewBinding {
  /**
   * The same object bind received, narrowed to ConstraintLayout. getRoot hands it back for adding
   * to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout definedContainer;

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
   * Stores references only. bind has already checked each of them against null before calling it.
   */
  private JobSearchSalarySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout definedContainer, @NonNull EditText editMax,
      @NonNull EditText editMin, @NonNull View hLine, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvBridge, @NonNull TextView tvReset,
      @NonNull TextView tvScope, @NonNull TextView tvScopeDefined, @NonNull TextView tvSure,
      @NonNull TextView tvUnit1, @NonNull TextView tvUnit2) {
    this.rootView = rootView;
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
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes have no parent
   * layout parameters to apply to.
   */
  @NonNull
  public static JobSearchSalarySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobSearchSalarySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused to the inflater and done by hand below. Passing parent still
    // lets it produce layout parameters of the parent's type.
    View root = inflater.inflate(R.layout.job_search_salary_select, parent, false);
    // parent may be null only while attachToParent is false; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root already inflated from this layout. The result either has every field set or
   * is not produced at all.
   */
  @NonNull
  public static JobSearchSalarySelectBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // The lookup order fixes which id is reported: if both editMax and tvSure are missing, only
      // editMax appears in the message. A child found under an expected id but of another class
      // throws ClassCastException at its assignment.
      id = R.id.definedContainer;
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
      TextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The root must itself be a
      // ConstraintLayout, or this cast throws.
      return new JobSearchSalarySelectBinding((ConstraintLayout) rootView, definedContainer, editMax,
          editMin, hLine, recyclerView, scrollView, tvBridge, tvReset, tvScope, tvScopeDefined,
          tvSure, tvUnit1, tvUnit2);
    }
    // getResourceName resolves the id left by the failed lookup. It throws
    // Resources.NotFoundException if that id is not defined in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
