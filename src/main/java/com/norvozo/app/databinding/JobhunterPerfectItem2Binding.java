/*
 * Binds the jobhunter_perfect_item2 layout, whose children are inflated straight into a
 * caller-supplied parent rather than under a root of their own. inflate adds the layout's views to
 * parent and then runs bind on parent itself, so the binding's root is that parent. bind finds
 * nineteen required children and throws on the first one that is absent. They are a RadioGroup
 * with two RadioButtons, eleven FillInItemView fields, a ConstraintLayout and four TextViews.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.tool.common.ui.widget.FillInItemView;

public final class JobhunterPerfectItem2Binding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received, usually the parent passed to
   * inflate, not a view this layout created.
   */
  @NonNull
  private final View rootView;

  /**
   * genderMan and genderWoman are bound as their own fields as well, so code can read or set each
   * button directly and not only through the group.
   */
  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final RadioButton genderMan;

  @NonNull
  public final RadioButton genderWoman;

  @NonNull
  public final FillInItemView itemBirth;

  @NonNull
  public final FillInItemView itemEducation;

  @NonNull
  public final FillInItemView itemEmail;

  @NonNull
  public final ConstraintLayout itemGender;

  @NonNull
  public final FillInItemView itemGrade;

  @NonNull
  public final FillInItemView itemGraduationCollege;

  @NonNull
  public final FillInItemView itemGraduationDate;

  @NonNull
  public final FillInItemView itemHousehold;

  @NonNull
  public final FillInItemView itemMajor;

  @NonNull
  public final FillInItemView itemName;

  @NonNull
  public final FillInItemView itemNowPlace;

  @NonNull
  public final FillInItemView itemPoliticsStatus;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderWarning;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvStepTitle2;

  /**
   * Stores the nineteen references in the order bind passes them; it is private, so bind's checks
   * cannot be bypassed.
   */
  private JobhunterPerfectItem2Binding(@NonNull View rootView, @NonNull RadioGroup genderGroup,
      @NonNull RadioButton genderMan, @NonNull RadioButton genderWoman,
      @NonNull FillInItemView itemBirth, @NonNull FillInItemView itemEducation,
      @NonNull FillInItemView itemEmail, @NonNull ConstraintLayout itemGender,
      @NonNull FillInItemView itemGrade, @NonNull FillInItemView itemGraduationCollege,
      @NonNull FillInItemView itemGraduationDate, @NonNull FillInItemView itemHousehold,
      @NonNull FillInItemView itemMajor, @NonNull FillInItemView itemName,
      @NonNull FillInItemView itemNowPlace, @NonNull FillInItemView itemPoliticsStatus,
      @NonNull TextView tvGender, @NonNull TextView tvGenderWarning, @NonNull TextView tvNext,
      @NonNull TextView tvStepTitle2) {
    this.rootView = rootView;
    this.genderGroup = genderGroup;
    this.genderMan = genderMan;
    this.genderWoman = genderWoman;
    this.itemBirth = itemBirth;
    this.itemEducation = itemEducation;
    this.itemEmail = itemEmail;
    this.itemGender = itemGender;
    this.itemGrade = itemGrade;
    this.itemGraduationCollege = itemGraduationCollege;
    this.itemGraduationDate = itemGraduationDate;
    this.itemHousehold = itemHousehold;
    this.itemMajor = itemMajor;
    this.itemName = itemName;
    this.itemNowPlace = itemNowPlace;
    this.itemPoliticsStatus = itemPoliticsStatus;
    this.tvGender = tvGender;
    this.tvGenderWarning = tvGenderWarning;
    this.tvNext = tvNext;
    this.tvStepTitle2 = tvStepTitle2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument form is offered, because the views are always placed into parent and
   * bound through it.
   */
  @NonNull
  public static JobhunterPerfectItem2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check makes a null parent fail here, with the
    // message parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent.
    inflater.inflate(R.layout.jobhunter_perfect_item2, parent);
    // Binding from parent means the lookups search parent's children, which now include the newly
    // added views along with any it already had.
    return bind(parent);
  }

  @NonNull
  public static JobhunterPerfectItem2Binding bind(@NonNull View rootView) {
    int id;
    // Each of the nineteen searches assigns id first, so on failure id names the earliest missing
    // view in this order and nothing after it is searched.
    missingId: {
      id = R.id.genderGroup;
      RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.genderMan;
      RadioButton genderMan = ViewBindings.findChildViewById(rootView, id);
      if (genderMan == null) {
        break missingId;
      }

      id = R.id.genderWoman;
      RadioButton genderWoman = ViewBindings.findChildViewById(rootView, id);
      if (genderWoman == null) {
        break missingId;
      }

      id = R.id.itemBirth;
      FillInItemView itemBirth = ViewBindings.findChildViewById(rootView, id);
      if (itemBirth == null) {
        break missingId;
      }

      id = R.id.itemEducation;
      FillInItemView itemEducation = ViewBindings.findChildViewById(rootView, id);
      if (itemEducation == null) {
        break missingId;
      }

      id = R.id.itemEmail;
      FillInItemView itemEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemEmail == null) {
        break missingId;
      }

      // Looked up as a ConstraintLayout; if the layout declared itemGender as another view type,
      // the assignment here would throw ClassCastException instead of reaching the missing-view
      // path.
      id = R.id.itemGender;
      ConstraintLayout itemGender = ViewBindings.findChildViewById(rootView, id);
      if (itemGender == null) {
        break missingId;
      }

      id = R.id.itemGrade;
      FillInItemView itemGrade = ViewBindings.findChildViewById(rootView, id);
      if (itemGrade == null) {
        break missingId;
      }

      id = R.id.itemGraduationCollege;
      FillInItemView itemGraduationCollege = ViewBindings.findChildViewById(rootView, id);
      if (itemGraduationCollege == null) {
        break missingId;
      }

      id = R.id.itemGraduationDate;
      FillInItemView itemGraduationDate = ViewBindings.findChildViewById(rootView, id);
      if (itemGraduationDate == null) {
        break missingId;
      }

      id = R.id.itemHousehold;
      FillInItemView itemHousehold = ViewBindings.findChildViewById(rootView, id);
      if (itemHousehold == null) {
        break missingId;
      }

      id = R.id.itemMajor;
      FillInItemView itemMajor = ViewBindings.findChildViewById(rootView, id);
      if (itemMajor == null) {
        break missingId;
      }

      id = R.id.itemName;
      FillInItemView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemNowPlace;
      FillInItemView itemNowPlace = ViewBindings.findChildViewById(rootView, id);
      if (itemNowPlace == null) {
        break missingId;
      }

      id = R.id.itemPoliticsStatus;
      FillInItemView itemPoliticsStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemPoliticsStatus == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvGenderWarning;
      TextView tvGenderWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderWarning == null) {
        break missingId;
      }

      // tvNext is resolved only beneath this root, so a view with the same id outside parent is
      // not picked up.
      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvStepTitle2;
      TextView tvStepTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle2 == null) {
        break missingId;
      }

      // No cast is needed because rootView is stored as plain View; getting here means all
      // nineteen lookups succeeded.
      return new JobhunterPerfectItem2Binding(rootView, genderGroup, genderMan, genderWoman,
          itemBirth, itemEducation, itemEmail, itemGender, itemGrade, itemGraduationCollege,
          itemGraduationDate, itemHousehold, itemMajor, itemName, itemNowPlace, itemPoliticsStatus,
          tvGender, tvGenderWarning, tvNext, tvStepTitle2);
    }
    // For example, if tvGenderWarning is missing, id still holds R.id.tvGenderWarning and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
