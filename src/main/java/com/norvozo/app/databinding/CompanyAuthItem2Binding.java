/*
 * Wraps one inflated copy of the company_auth_item2 layout, which has a LinearLayout root, in an
 * object whose public final fields point straight at its 26 required child views. Callers either
 * inflate the layout through one of the two inflate overloads or hand an existing root to bind,
 * and both paths end in bind. bind looks up every child by id in a fixed order and either builds
 * the object or throws on the first id it cannot find. Once built, no field is reassigned, so the
 * same view references hold for the object's whole life, and getRoot returns the view to put on
 * screen.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;
import com.norvozo.app.user.role.company.CompanyAuthCellView;

/**
 * Implements ViewBinding, so code that expects that interface can reach the layout root through
 * getRoot; the constructor is private, so bind is the only way to create an instance.
 */
public final class CompanyAuthItem2Binding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and non-null, because bind throws rather than construct the
   * object when any of them is absent.
   */
  @NonNull
  public final EditText etCapitalInput;

  @NonNull
  public final EditText etCompanyIntroduce;

  @NonNull
  public final EditText etDoorplate;

  @NonNull
  public final EditText etStreet;

  /**
   * The fourteen cell fields share the app's CompanyAuthCellView type, so callers use that class's
   * methods without a cast.
   */
  @NonNull
  public final CompanyAuthCellView itemCompany;

  @NonNull
  public final CompanyAuthCellView itemCompanySuper;

  @NonNull
  public final CompanyAuthCellView itemCreditCode;

  @NonNull
  public final CompanyAuthCellView itemFinancing;

  @NonNull
  public final CompanyAuthCellView itemHr;

  @NonNull
  public final CompanyAuthCellView itemHumanResources;

  @NonNull
  public final CompanyAuthCellView itemIndustry;

  @NonNull
  public final CompanyAuthCellView itemIndustryHn;

  @NonNull
  public final CompanyAuthCellView itemLegalPerson;

  @NonNull
  public final CompanyAuthCellView itemLocation;

  @NonNull
  public final CompanyAuthCellView itemNature;

  @NonNull
  public final CompanyAuthCellView itemParkHn;

  @NonNull
  public final CompanyAuthCellView itemScale;

  @NonNull
  public final CompanyAuthCellView itemTime;

  @NonNull
  public final ImageView ivArrowDown;

  /**
   * Typed as Fresco's SimpleDraweeView, so callers get that library's image-loading methods, such
   * as setImageURI, without a cast.
   */
  @NonNull
  public final SimpleDraweeView ivLogo;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCapital;

  @NonNull
  public final TextView tvCompanyIntroduce;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvNext;

  /**
   * Only bind calls this, after every lookup has succeeded, and it just stores references.
   * Argument order must match bind's call exactly: many neighbours share a type, so a swap would
   * still compile and silently put the wrong view in a field.
   */
  private CompanyAuthItem2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText etCapitalInput, @NonNull EditText etCompanyIntroduce,
      @NonNull EditText etDoorplate, @NonNull EditText etStreet,
      @NonNull CompanyAuthCellView itemCompany, @NonNull CompanyAuthCellView itemCompanySuper,
      @NonNull CompanyAuthCellView itemCreditCode, @NonNull CompanyAuthCellView itemFinancing,
      @NonNull CompanyAuthCellView itemHr, @NonNull CompanyAuthCellView itemHumanResources,
      @NonNull CompanyAuthCellView itemIndustry, @NonNull CompanyAuthCellView itemIndustryHn,
      @NonNull CompanyAuthCellView itemLegalPerson, @NonNull CompanyAuthCellView itemLocation,
      @NonNull CompanyAuthCellView itemNature, @NonNull CompanyAuthCellView itemParkHn,
      @NonNull CompanyAuthCellView itemScale, @NonNull CompanyAuthCellView itemTime,
      @NonNull ImageView ivArrowDown, @NonNull SimpleDraweeView ivLogo, @NonNull TextView tvBack,
      @NonNull TextView tvCapital, @NonNull TextView tvCompanyIntroduce, @NonNull TextView tvCount,
      @NonNull TextView tvMoneyUnit, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.etCapitalInput = etCapitalInput;
    this.etCompanyIntroduce = etCompanyIntroduce;
    this.etDoorplate = etDoorplate;
    this.etStreet = etStreet;
    this.itemCompany = itemCompany;
    this.itemCompanySuper = itemCompanySuper;
    this.itemCreditCode = itemCreditCode;
    this.itemFinancing = itemFinancing;
    this.itemHr = itemHr;
    this.itemHumanResources = itemHumanResources;
    this.itemIndustry = itemIndustry;
    this.itemIndustryHn = itemIndustryHn;
    this.itemLegalPerson = itemLegalPerson;
    this.itemLocation = itemLocation;
    this.itemNature = itemNature;
    this.itemParkHn = itemParkHn;
    this.itemScale = itemScale;
    this.itemTime = itemTime;
    this.ivArrowDown = ivArrowDown;
    this.ivLogo = ivLogo;
    this.tvBack = tvBack;
    this.tvCapital = tvCapital;
    this.tvCompanyIntroduce = tvCompanyIntroduce;
    this.tvCount = tvCount;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyAuthItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout attributes that need a container are not applied,
    // and the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyAuthItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachment is wanted, so the parent only
    // supplies the root's layout parameters and the root is added separately below. A null parent
    // here behaves like the one-argument overload.
    View root = inflater.inflate(R.layout.company_auth_item2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    // Both inflate overloads end here, so the missing-view check also applies to freshly inflated
    // layouts.
    return bind(root);
  }

  @NonNull
  public static CompanyAuthItem2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any lookup that returns null breaks out to the error path below, while the
    // success path returns from inside it, so code after the block runs only on failure.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      // Lookups run top to bottom, so the first missing view is the one reported.
      id = R.id.et_capital_input;
      // findChildViewById searches the root's descendants. Because its return type is generic, a
      // view with this id but an unrelated class fails with a ClassCastException on this
      // assignment, not with a null.
      EditText etCapitalInput = ViewBindings.findChildViewById(rootView, id);
      if (etCapitalInput == null) {
        break missingId;
      }

      id = R.id.et_company_introduce;
      EditText etCompanyIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyIntroduce == null) {
        break missingId;
      }

      id = R.id.et_doorplate;
      EditText etDoorplate = ViewBindings.findChildViewById(rootView, id);
      if (etDoorplate == null) {
        break missingId;
      }

      id = R.id.et_street;
      EditText etStreet = ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
        break missingId;
      }

      id = R.id.item_company;
      CompanyAuthCellView itemCompany = ViewBindings.findChildViewById(rootView, id);
      if (itemCompany == null) {
        break missingId;
      }

      id = R.id.item_company_super;
      CompanyAuthCellView itemCompanySuper = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanySuper == null) {
        break missingId;
      }

      id = R.id.item_credit_code;
      CompanyAuthCellView itemCreditCode = ViewBindings.findChildViewById(rootView, id);
      if (itemCreditCode == null) {
        break missingId;
      }

      id = R.id.item_financing;
      CompanyAuthCellView itemFinancing = ViewBindings.findChildViewById(rootView, id);
      if (itemFinancing == null) {
        break missingId;
      }

      id = R.id.item_hr;
      CompanyAuthCellView itemHr = ViewBindings.findChildViewById(rootView, id);
      if (itemHr == null) {
        break missingId;
      }

      id = R.id.item_human_resources;
      CompanyAuthCellView itemHumanResources = ViewBindings.findChildViewById(rootView, id);
      if (itemHumanResources == null) {
        break missingId;
      }

      id = R.id.item_industry;
      CompanyAuthCellView itemIndustry = ViewBindings.findChildViewById(rootView, id);
      if (itemIndustry == null) {
        break missingId;
      }

      id = R.id.item_industry_hn;
      CompanyAuthCellView itemIndustryHn = ViewBindings.findChildViewById(rootView, id);
      if (itemIndustryHn == null) {
        break missingId;
      }

      id = R.id.item_legal_person;
      CompanyAuthCellView itemLegalPerson = ViewBindings.findChildViewById(rootView, id);
      if (itemLegalPerson == null) {
        break missingId;
      }

      id = R.id.item_location;
      CompanyAuthCellView itemLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemLocation == null) {
        break missingId;
      }

      id = R.id.item_nature;
      CompanyAuthCellView itemNature = ViewBindings.findChildViewById(rootView, id);
      if (itemNature == null) {
        break missingId;
      }

      id = R.id.item_park_hn;
      CompanyAuthCellView itemParkHn = ViewBindings.findChildViewById(rootView, id);
      if (itemParkHn == null) {
        break missingId;
      }

      id = R.id.item_scale;
      CompanyAuthCellView itemScale = ViewBindings.findChildViewById(rootView, id);
      if (itemScale == null) {
        break missingId;
      }

      id = R.id.item_time;
      CompanyAuthCellView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      // The view found under iv_logo must be a SimpleDraweeView or a subclass for this assignment
      // to succeed.
      id = R.id.iv_logo;
      SimpleDraweeView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_capital;
      TextView tvCapital = ViewBindings.findChildViewById(rootView, id);
      if (tvCapital == null) {
        break missingId;
      }

      id = R.id.tv_company_introduce;
      TextView tvCompanyIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_money_unit;
      TextView tvMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. The cast requires the passed root to be a
      // LinearLayout; otherwise a ClassCastException is thrown here, after every lookup has
      // passed.
      return new CompanyAuthItem2Binding((LinearLayout) rootView, etCapitalInput,
          etCompanyIntroduce, etDoorplate, etStreet, itemCompany, itemCompanySuper, itemCreditCode,
          itemFinancing, itemHr, itemHumanResources, itemIndustry, itemIndustryHn, itemLegalPerson,
          itemLocation, itemNature, itemParkHn, itemScale, itemTime, ivArrowDown, ivLogo, tvBack,
          tvCapital, tvCompanyIntroduce, tvCount, tvMoneyUnit, tvNext);
    }
    // Turns the failing numeric id into its full resource name in package:type/entry form. For
    // example, if et_capital_input is found but et_company_introduce is not, id still holds
    // R.id.et_company_introduce and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
