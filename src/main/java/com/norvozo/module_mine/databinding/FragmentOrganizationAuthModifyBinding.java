/*
 * Inflates fragment_organization_auth_modify and binds eight of its views to final fields under a
 * ConstraintLayout root: an EditText, three ImageViews, a SimpleDraweeView, a LinearLayout and two
 * TextViews. bind looks the ids up one after another in the order of the constructor's parameters
 * and aborts at the first absent one, so callers never see a partly filled binding. Because the
 * fields are public and final, a screen holding this object reads the views directly without
 * further lookups.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_mine.R;

/**
 * Binding for fragment_organization_auth_modify.
 */
public final class FragmentOrganizationAuthModifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivCompanyAuth;

  @NonNull
  public final SimpleDraweeView ivLogo;

  @NonNull
  public final LinearLayout logoContainer;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvSave;

  private FragmentOrganizationAuthModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNickname, @NonNull ImageView ivBack, @NonNull ImageView ivClear,
      @NonNull ImageView ivCompanyAuth, @NonNull SimpleDraweeView ivLogo,
      @NonNull LinearLayout logoContainer, @NonNull TextView tvCompanyName,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivCompanyAuth = ivCompanyAuth;
    this.ivLogo = ivLogo;
    this.logoContainer = logoContainer;
    this.tvCompanyName = tvCompanyName;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationAuthModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationAuthModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate hands back the inflated root itself, which bind
    // expects, while a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_organization_auth_modify, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationAuthModifyBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block is the only exit route for a missing view: each null result breaks here
    // with id naming that view, and the error path below reads it.
    missingId: {
      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_company_auth;
      ImageView ivCompanyAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyAuth == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      // The generic lookup's result is cast to SimpleDraweeView at this assignment, so a view with
      // this id of another class fails with ClassCastException rather than a null.
      SimpleDraweeView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.logo_container;
      LinearLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is handed a view that is not a
      // ConstraintLayout.
      return new FragmentOrganizationAuthModifyBinding((ConstraintLayout) rootView, etNickname,
          ivBack, ivClear, ivCompanyAuth, ivLogo, logoContainer, tvCompanyName, tvSave);
    }
    // Example: if logo_container were missing, the first five lookups succeed, id is left at
    // R.id.logo_container, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
