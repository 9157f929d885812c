/*
 * Binds the organization-authentication layout to typed fields: a scroll container, a title image,
 * a nickname input with a clear icon, a company logo image with its container, and the text views
 * for company name, logo, nickname and authentication details. Callers get an instance through
 * inflate, which builds the tree from the layout and passes it to bind, or through bind on a tree
 * already inflated from that layout. bind searches for the views in field order and constructs the
 * binding only if all of them are present; otherwise it throws an exception naming the first id it
 * could not find. Unlike the two friend-account bindings, no field here aliases the root, so the
 * root is reached only through getRoot.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_mine.R;

public final class FragmentOrganizationAuthBinding implements ViewBinding {
  /**
   * Top of the tree; bind casts the given view to ConstraintLayout, so a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers can change its visibility, background or layout, but must cast
   * it for anything more specific.
   */
  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  /**
   * This class holds only the reference and attaches no listeners or text watchers, so any
   * behaviour of the input is set up by callers.
   */
  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivCompanyAuth;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final SimpleDraweeView ivLogo;

  @NonNull
  public final ConstraintLayout logoContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView titleBg;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvAuthPrivilege;

  @NonNull
  public final TextView tvCompanyLogo;

  @NonNull
  public final TextView tvCompanyLogoTip;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyNameTip;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNicknameTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, once all twenty-three child views have been found.
   */
  private FragmentOrganizationAuthBinding(@NonNull ConstraintLayout rootView, @NonNull View bg1,
      @NonNull View bg2, @NonNull EditText etNickname, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView ivClear, @NonNull ImageView ivCompanyAuth,
      @NonNull ImageView ivLeftIcon, @NonNull SimpleDraweeView ivLogo,
      @NonNull ConstraintLayout logoContainer, @NonNull NestedScrollView scrollView,
      @NonNull ImageView titleBg, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvAuth, @NonNull TextView tvAuthPrivilege, @NonNull TextView tvCompanyLogo,
      @NonNull TextView tvCompanyLogoTip, @NonNull TextView tvCompanyName,
      @NonNull TextView tvCompanyNameTip, @NonNull TextView tvNickname,
      @NonNull TextView tvNicknameTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.etNickname = etNickname;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.ivClear = ivClear;
    this.ivCompanyAuth = ivCompanyAuth;
    this.ivLeftIcon = ivLeftIcon;
    this.ivLogo = ivLogo;
    this.logoContainer = logoContainer;
    this.scrollView = scrollView;
    this.titleBg = titleBg;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAuth = tvAuth;
    this.tvAuthPrivilege = tvAuthPrivilege;
    this.tvCompanyLogo = tvCompanyLogo;
    this.tvCompanyLogoTip = tvCompanyLogoTip;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyNameTip = tvCompanyNameTip;
    this.tvNickname = tvNickname;
    this.tvNicknameTip = tvNicknameTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root,
    // while attaching stays under the flag below.
    View root = inflater.inflate(R.layout.fragment_organization_auth, parent, false);
    // A true flag with a null parent fails at addView, so callers who want the root attached must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The twenty-three lookups run in order and stop at the first null. For example, if
    // scroll_view is missing, id holds its value at the break, the ten views before it were found,
    // and the twelve after it are never searched.
    missingId: {
      id = R.id.bg_1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg_2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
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

      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      SimpleDraweeView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.logo_container;
      ConstraintLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bg;
      ImageView titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_auth_privilege;
      TextView tvAuthPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthPrivilege == null) {
        break missingId;
      }

      id = R.id.tv_company_logo;
      TextView tvCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyLogo == null) {
        break missingId;
      }

      id = R.id.tv_company_logo_tip;
      TextView tvCompanyLogoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyLogoTip == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_name_tip;
      TextView tvCompanyNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNameTip == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // This id resource is named tvNicknameTip, unlike the underscore style of the other ids, so
      // any change to it in the layout must be matched here.
      id = R.id.tvNicknameTip;
      TextView tvNicknameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so none of the @NonNull fields holds
      // null.
      return new FragmentOrganizationAuthBinding((ConstraintLayout) rootView, bg1, bg2, etNickname,
          icon1, icon2, ivClear, ivCompanyAuth, ivLeftIcon, ivLogo, logoContainer, scrollView,
          titleBg, tv1, tv2, tvAuth, tvAuthPrivilege, tvCompanyLogo, tvCompanyLogoTip, tvCompanyName,
          tvCompanyNameTip, tvNickname, tvNicknameTip, tvTitle);
    }
    // getResourceName maps the id back to its package:type/entry name, so the exception message
    // names the missing view; if only the title were absent, it would end in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
