/*
 * Binds the activity_seal layout, holding 60 child views in final fields: clTop, ivBack, the
 * shared tvRecord and tvSubtitle, four body containers, and two groups whose ids carry tab1 or
 * tab2. The two groups are not mirror images. The tab-1 group adds tvTab1Result, tvTab1Similarity
 * and the llTab1Result, llTab1ResultHead and llTab1ResultPic containers. The tab-2 group instead
 * has ivTab2ResultVerification. inflate delegates to bind, which must find all 60 ids or throw, so
 * a built instance holds no null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

/**
 * Binding for activity_seal.
 */
public final class ActivitySealBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout because bind casts the view it receives; read it through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout below the root; it cannot be the root itself, because the child
   * lookup in bind searches only the root's descendants.
   */
  @NonNull
  public final ConstraintLayout clTop;

  /**
   * The two company-name EditTexts are bound at the same time; nothing in this class ties either
   * one to a selected tab or keeps their contents in step.
   */
  @NonNull
  public final EditText editTab1CompanyName;

  @NonNull
  public final EditText editTab2CompanyName;

  /**
   * R.id.iv_back is the same constant ActivityImageCollectBinding uses; each lookup is confined to
   * its own root's tree, so the shared id causes no clash between screens.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTab1CompanyNameClear;

  /**
   * One of four SimpleDraweeView fields, with ivTab1ResultPic, ivTab2Pic and ivTab2ResultImgFile.
   * The layout must declare each of these ids with that class or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivTab1Pic;

  /**
   * ivTab1PicClear and ivTab1CompanyNameClear are plain ImageViews, so any ImageView subclass in
   * the layout satisfies them.
   */
  @NonNull
  public final ImageView ivTab1PicClear;

  /**
   * Held alongside the llTab1ResultPic container; the two are found separately by id, so nothing
   * here checks that one sits inside the other.
   */
  @NonNull
  public final SimpleDraweeView ivTab1ResultPic;

  @NonNull
  public final ImageView ivTab1SealType;

  @NonNull
  public final ImageView ivTab2CompanyNameClear;

  @NonNull
  public final SimpleDraweeView ivTab2Pic;

  @NonNull
  public final ImageView ivTab2PicClear;

  /**
   * Tab 2's result is held by this image and ivTab2ResultVerification; unlike tab 1 there is no
   * text result, similarity view or result-head container to update.
   */
  @NonNull
  public final SimpleDraweeView ivTab2ResultImgFile;

  @NonNull
  public final ImageView ivTab2ResultVerification;

  @NonNull
  public final ImageView ivTab2SealType;

  /**
   * The body containers are numbered 1 and 2 rather than tab1 and tab2, and each has a Result
   * sibling, giving four LinearLayouts bound independently of the llTab containers.
   */
  @NonNull
  public final LinearLayout llBody1;

  @NonNull
  public final LinearLayout llBody1Result;

  @NonNull
  public final LinearLayout llBody2;

  @NonNull
  public final LinearLayout llBody2Result;

  /**
   * Tab 1 has seven LinearLayouts (llTab1, Bottom, ErrResult, Result, ResultHead, ResultPic,
   * Upload) against four for tab 2 (llTab2, Bottom, ErrResult, Upload). Code written for one tab
   * therefore cannot be carried over to the other field by field.
   */
  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab1Bottom;

  /**
   * Each tab has an ErrResult container and a separate ErrMsg TextView; the binding holds both as
   * flat fields and does not record which one contains the other.
   */
  @NonNull
  public final LinearLayout llTab1ErrResult;

  @NonNull
  public final LinearLayout llTab1Result;

  @NonNull
  public final LinearLayout llTab1ResultHead;

  @NonNull
  public final LinearLayout llTab1ResultPic;

  @NonNull
  public final LinearLayout llTab1Upload;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout llTab2Bottom;

  @NonNull
  public final LinearLayout llTab2ErrResult;

  @NonNull
  public final LinearLayout llTab2Upload;

  /**
   * tvRecord and tvSubtitle carry no tab number and are the only two of the 28 TextViews not split
   * per tab.
   */
  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTab1Check;

  @NonNull
  public final TextView tvTab1CompanyFieldName;

  @NonNull
  public final TextView tvTab1Continue;

  @NonNull
  public final TextView tvTab1ErrMsg;

  /**
   * Each tab has its own PurchaseButton and RemainingPrompt views. The field type is TextView, so
   * only TextView methods are reachable without a cast, even if the layout uses a subclass.
   */
  @NonNull
  public final TextView tvTab1PurchaseButton;

  @NonNull
  public final TextView tvTab1RemainingPrompt;

  @NonNull
  public final TextView tvTab1Result;

  @NonNull
  public final TextView tvTab1Save;

  @NonNull
  public final TextView tvTab1SealType;

  @NonNull
  public final TextView tvTab1SealTypeFieldName;

  /**
   * tvTab1Similarity has no tab-2 counterpart. The tab-2 fields go from tvTab2RemainingPrompt
   * straight to tvTab2Save, which also skips a tvTab2Result.
   */
  @NonNull
  public final TextView tvTab1Similarity;

  @NonNull
  public final TextView tvTab1Subtitle;

  @NonNull
  public final TextView tvTab1Title;

  @NonNull
  public final TextView tvTab1UploadRequirements;

  @NonNull
  public final TextView tvTab2Check;

  @NonNull
  public final TextView tvTab2CompanyFieldName;

  @NonNull
  public final TextView tvTab2Continue;

  @NonNull
  public final TextView tvTab2ErrMsg;

  @NonNull
  public final TextView tvTab2PurchaseButton;

  @NonNull
  public final TextView tvTab2RemainingPrompt;

  @NonNull
  public final TextView tvTab2Save;

  /**
   * Each tab's seal type exists both as an ImageView (ivTab…SealType) and as a TextView
   * (tvTab…SealType), plus a SealTypeFieldName TextView; the names differ only by prefix, so check
   * the type before using one.
   */
  @NonNull
  public final TextView tvTab2SealType;

  @NonNull
  public final TextView tvTab2SealTypeFieldName;

  @NonNull
  public final TextView tvTab2Subtitle;

  @NonNull
  public final TextView tvTab2Title;

  @NonNull
  public final TextView tvTab2UploadRequirements;

  /**
   * Typed as plain View, so the layout may use any widget under view_tab1_line; only View methods
   * are reachable through this field.
   */
  @NonNull
  public final View viewTab1Line;

  @NonNull
  public final View viewTab2Line;

  /**
   * Private, so bind is the only way to build an instance. Most parameters share a type (28
   * TextViews, 15 LinearLayouts), so swapping two of them still compiles and silently binds the
   * wrong view. Keep this order identical to the call in bind.
   */
  private ActivitySealBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTop,
      @NonNull EditText editTab1CompanyName, @NonNull EditText editTab2CompanyName,
      @NonNull ImageView ivBack, @NonNull ImageView ivTab1CompanyNameClear,
      @NonNull SimpleDraweeView ivTab1Pic, @NonNull ImageView ivTab1PicClear,
      @NonNull SimpleDraweeView ivTab1ResultPic, @NonNull ImageView ivTab1SealType,
      @NonNull ImageView ivTab2CompanyNameClear, @NonNull SimpleDraweeView ivTab2Pic,
      @NonNull ImageView ivTab2PicClear, @NonNull SimpleDraweeView ivTab2ResultImgFile,
      @NonNull ImageView ivTab2ResultVerification, @NonNull ImageView ivTab2SealType,
      @NonNull LinearLayout llBody1, @NonNull LinearLayout llBody1Result,
      @NonNull LinearLayout llBody2, @NonNull LinearLayout llBody2Result,
      @NonNull LinearLayout llTab1, @NonNull LinearLayout llTab1Bottom,
      @NonNull LinearLayout llTab1ErrResult, @NonNull LinearLayout llTab1Result,
      @NonNull LinearLayout llTab1ResultHead, @NonNull LinearLayout llTab1ResultPic,
      @NonNull LinearLayout llTab1Upload, @NonNull LinearLayout llTab2,
      @NonNull LinearLayout llTab2Bottom, @NonNull LinearLayout llTab2ErrResult,
      @NonNull LinearLayout llTab2Upload, @NonNull TextView tvRecord, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTab1Check, @NonNull TextView tvTab1CompanyFieldName,
      @NonNull TextView tvTab1Continue, @NonNull TextView tvTab1ErrMsg,
      @NonNull TextView tvTab1PurchaseButton, @NonNull TextView tvTab1RemainingPrompt,
      @NonNull TextView tvTab1Result, @NonNull TextView tvTab1Save,
      @NonNull TextView tvTab1SealType, @NonNull TextView tvTab1SealTypeFieldName,
      @NonNull TextView tvTab1Similarity, @NonNull TextView tvTab1Subtitle,
      @NonNull TextView tvTab1Title, @NonNull TextView tvTab1UploadRequirements,
      @NonNull TextView tvTab2Check, @NonNull TextView tvTab2CompanyFieldName,
      @NonNull TextView tvTab2Continue, @NonNull TextView tvTab2ErrMsg,
      @NonNull TextView tvTab2PurchaseButton, @NonNull TextView tvTab2RemainingPrompt,
      @NonNull TextView tvTab2Save, @NonNull TextView tvTab2SealType,
      @NonNull TextView tvTab2SealTypeFieldName, @NonNull TextView tvTab2Subtitle,
      @NonNull TextView tvTab2Title, @NonNull TextView tvTab2UploadRequirements,
      @NonNull View viewTab1Line, @NonNull View viewTab2Line) {
    // Each field is assigned exactly once, from a reference bind has already checked for null,
    // which is what lets the fields be final and @NonNull.
    this.rootView = rootView;
    this.clTop = clTop;
    this.editTab1CompanyName = editTab1CompanyName;
    this.editTab2CompanyName = editTab2CompanyName;
    this.ivBack = ivBack;
    this.ivTab1CompanyNameClear = ivTab1CompanyNameClear;
    this.ivTab1Pic = ivTab1Pic;
    this.ivTab1PicClear = ivTab1PicClear;
    this.ivTab1ResultPic = ivTab1ResultPic;
    this.ivTab1SealType = ivTab1SealType;
    this.ivTab2CompanyNameClear = ivTab2CompanyNameClear;
    this.ivTab2Pic = ivTab2Pic;
    this.ivTab2PicClear = ivTab2PicClear;
    this.ivTab2ResultImgFile = ivTab2ResultImgFile;
    this.ivTab2ResultVerification = ivTab2ResultVerification;
    this.ivTab2SealType = ivTab2SealType;
    this.llBody1 = llBody1;
    this.llBody1Result = llBody1Result;
    this.llBody2 = llBody2;
    this.llBody2Result = llBody2Result;
    this.llTab1 = llTab1;
    this.llTab1Bottom = llTab1Bottom;
    this.llTab1ErrResult = llTab1ErrResult;
    this.llTab1Result = llTab1Result;
    this.llTab1ResultHead = llTab1ResultHead;
    this.llTab1ResultPic = llTab1ResultPic;
    this.llTab1Upload = llTab1Upload;
    this.llTab2 = llTab2;
    this.llTab2Bottom = llTab2Bottom;
    this.llTab2ErrResult = llTab2ErrResult;
    this.llTab2Upload = llTab2Upload;
    this.tvRecord = tvRecord;
    this.tvSubtitle = tvSubtitle;
    this.tvTab1Check = tvTab1Check;
    this.tvTab1CompanyFieldName = tvTab1CompanyFieldName;
    this.tvTab1Continue = tvTab1Continue;
    this.tvTab1ErrMsg = tvTab1ErrMsg;
    this.tvTab1PurchaseButton = tvTab1PurchaseButton;
    this.tvTab1RemainingPrompt = tvTab1RemainingPrompt;
    this.tvTab1Result = tvTab1Result;
    this.tvTab1Save = tvTab1Save;
    this.tvTab1SealType = tvTab1SealType;
    this.tvTab1SealTypeFieldName = tvTab1SealTypeFieldName;
    this.tvTab1Similarity = tvTab1Similarity;
    this.tvTab1Subtitle = tvTab1Subtitle;
    this.tvTab1Title = tvTab1Title;
    this.tvTab1UploadRequirements = tvTab1UploadRequirements;
    this.tvTab2Check = tvTab2Check;
    this.tvTab2CompanyFieldName = tvTab2CompanyFieldName;
    this.tvTab2Continue = tvTab2Continue;
    this.tvTab2ErrMsg = tvTab2ErrMsg;
    this.tvTab2PurchaseButton = tvTab2PurchaseButton;
    this.tvTab2RemainingPrompt = tvTab2RemainingPrompt;
    this.tvTab2Save = tvTab2Save;
    this.tvTab2SealType = tvTab2SealType;
    this.tvTab2SealTypeFieldName = tvTab2SealTypeFieldName;
    this.tvTab2Subtitle = tvTab2Subtitle;
    this.tvTab2Title = tvTab2Title;
    this.tvTab2UploadRequirements = tvTab2UploadRequirements;
    this.viewTab1Line = viewTab1Line;
    this.viewTab2Line = viewTab2Line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind rather than a new view; the inflate overloads produce that
    // root from R.layout.activity_seal.
    return rootView;
  }

  @NonNull
  public static ActivitySealBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the root's
    // layout_ attributes from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The addView below attaches the root
    // before bind runs, so the bound views are already in the parent when the binding is returned.
    View root = inflater.inflate(R.layout.activity_seal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the freshly inflated root, so a missing-view error raised here points at the
    // activity_seal XML itself.
    return bind(root);
  }

  @NonNull
  public static ActivitySealBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read which lookup
    // failed.
    int id;
    // The labeled block stands in for 60 nested ifs. Each failed lookup breaks straight to the
    // error path, so lookups after the first missing view never run and only that one is reported.
    missingId: {
      id = R.id.cl_top;
      // findChildViewById returns null when rootView is not a ViewGroup. Otherwise it searches
      // each child's subtree in turn and returns the first match, so a duplicated id binds the
      // view under the earlier child.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      // Lookups follow the constructor's parameter order, which here is alphabetical by id. Adding
      // a view means adding its lookup, its parameter and its argument in matching positions.
      id = R.id.edit_tab1_company_name;
      EditText editTab1CompanyName = ViewBindings.findChildViewById(rootView, id);
      if (editTab1CompanyName == null) {
        break missingId;
      }

      id = R.id.edit_tab2_company_name;
      EditText editTab2CompanyName = ViewBindings.findChildViewById(rootView, id);
      if (editTab2CompanyName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_tab1_company_name_clear;
      ImageView ivTab1CompanyNameClear = ViewBindings.findChildViewById(rootView, id);
      if (ivTab1CompanyNameClear == null) {
        break missingId;
      }

      id = R.id.iv_tab1_pic;
      // The result is cast to SimpleDraweeView at this assignment; another View class under
      // iv_tab1_pic throws ClassCastException instead of the missing-view error below.
      SimpleDraweeView ivTab1Pic = ViewBindings.findChildViewById(rootView, id);
      if (ivTab1Pic == null) {
        break missingId;
      }

      id = R.id.iv_tab1_pic_clear;
      ImageView ivTab1PicClear = ViewBindings.findChildViewById(rootView, id);
      if (ivTab1PicClear == null) {
        break missingId;
      }

      id = R.id.iv_tab1_result_pic;
      SimpleDraweeView ivTab1ResultPic = ViewBindings.findChildViewById(rootView, id);
      if (ivTab1ResultPic == null) {
        break missingId;
      }

      id = R.id.iv_tab1_seal_type;
      ImageView ivTab1SealType = ViewBindings.findChildViewById(rootView, id);
      if (ivTab1SealType == null) {
        break missingId;
      }

      id = R.id.iv_tab2_company_name_clear;
      ImageView ivTab2CompanyNameClear = ViewBindings.findChildViewById(rootView, id);
      if (ivTab2CompanyNameClear == null) {
        break missingId;
      }

      id = R.id.iv_tab2_pic;
      SimpleDraweeView ivTab2Pic = ViewBindings.findChildViewById(rootView, id);
      if (ivTab2Pic == null) {
        break missingId;
      }

      id = R.id.iv_tab2_pic_clear;
      ImageView ivTab2PicClear = ViewBindings.findChildViewById(rootView, id);
      if (ivTab2PicClear == null) {
        break missingId;
      }

      id = R.id.iv_tab2_result_img_file;
      SimpleDraweeView ivTab2ResultImgFile = ViewBindings.findChildViewById(rootView, id);
      if (ivTab2ResultImgFile == null) {
        break missingId;
      }

      id = R.id.iv_tab2_result_verification;
      ImageView ivTab2ResultVerification = ViewBindings.findChildViewById(rootView, id);
      if (ivTab2ResultVerification == null) {
        break missingId;
      }

      id = R.id.iv_tab2_seal_type;
      ImageView ivTab2SealType = ViewBindings.findChildViewById(rootView, id);
      if (ivTab2SealType == null) {
        break missingId;
      }

      // No lookup depends on another, so the body containers come before the llTab containers only
      // through id order; order decides nothing but which missing id is reported first.
      id = R.id.ll_body1;
      LinearLayout llBody1 = ViewBindings.findChildViewById(rootView, id);
      if (llBody1 == null) {
        break missingId;
      }

      id = R.id.ll_body1_result;
      LinearLayout llBody1Result = ViewBindings.findChildViewById(rootView, id);
      if (llBody1Result == null) {
        break missingId;
      }

      id = R.id.ll_body2;
      LinearLayout llBody2 = ViewBindings.findChildViewById(rootView, id);
      if (llBody2 == null) {
        break missingId;
      }

      id = R.id.ll_body2_result;
      LinearLayout llBody2Result = ViewBindings.findChildViewById(rootView, id);
      if (llBody2Result == null) {
        break missingId;
      }

      id = R.id.ll_tab1;
      LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.ll_tab1_bottom;
      LinearLayout llTab1Bottom = ViewBindings.findChildViewById(rootView, id);
      if (llTab1Bottom == null) {
        break missingId;
      }

      id = R.id.ll_tab1_err_result;
      LinearLayout llTab1ErrResult = ViewBindings.findChildViewById(rootView, id);
      if (llTab1ErrResult == null) {
        break missingId;
      }

      id = R.id.ll_tab1_result;
      LinearLayout llTab1Result = ViewBindings.findChildViewById(rootView, id);
      if (llTab1Result == null) {
        break missingId;
      }

      id = R.id.ll_tab1_result_head;
      LinearLayout llTab1ResultHead = ViewBindings.findChildViewById(rootView, id);
      if (llTab1ResultHead == null) {
        break missingId;
      }

      id = R.id.ll_tab1_result_pic;
      LinearLayout llTab1ResultPic = ViewBindings.findChildViewById(rootView, id);
      if (llTab1ResultPic == null) {
        break missingId;
      }

      id = R.id.ll_tab1_upload;
      LinearLayout llTab1Upload = ViewBindings.findChildViewById(rootView, id);
      if (llTab1Upload == null) {
        break missingId;
      }

      id = R.id.ll_tab2;
      LinearLayout llTab2 = ViewBindings.findChildViewById(rootView, id);
      if (llTab2 == null) {
        break missingId;
      }

      id = R.id.ll_tab2_bottom;
      LinearLayout llTab2Bottom = ViewBindings.findChildViewById(rootView, id);
      if (llTab2Bottom == null) {
        break missingId;
      }

      id = R.id.ll_tab2_err_result;
      LinearLayout llTab2ErrResult = ViewBindings.findChildViewById(rootView, id);
      if (llTab2ErrResult == null) {
        break missingId;
      }

      id = R.id.ll_tab2_upload;
      LinearLayout llTab2Upload = ViewBindings.findChildViewById(rootView, id);
      if (llTab2Upload == null) {
        break missingId;
      }

      // Example: if the layout lacked both tv_record and tv_tab2_save, this lookup fails first,
      // breaks out, and the exception names tv_record. tv_tab2_save would surface only once
      // tv_record is restored.
      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_tab1_check;
      TextView tvTab1Check = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1Check == null) {
        break missingId;
      }

      id = R.id.tv_tab1_company_field_name;
      TextView tvTab1CompanyFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1CompanyFieldName == null) {
        break missingId;
      }

      id = R.id.tv_tab1_continue;
      TextView tvTab1Continue = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1Continue == null) {
        break missingId;
      }

      id = R.id.tv_tab1_err_msg;
      TextView tvTab1ErrMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1ErrMsg == null) {
        break missingId;
      }

      id = R.id.tv_tab1_purchase_button;
      TextView tvTab1PurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1PurchaseButton == null) {
        break missingId;
      }

      id = R.id.tv_tab1_remaining_prompt;
      TextView tvTab1RemainingPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1RemainingPrompt == null) {
        break missingId;
      }

      id = R.id.tv_tab1_result;
      TextView tvTab1Result = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1Result == null) {
        break missingId;
      }

      id = R.id.tv_tab1_save;
      TextView tvTab1Save = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1Save == null) {
        break missingId;
      }

      id = R.id.tv_tab1_seal_type;
      TextView tvTab1SealType = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1SealType == null) {
        break missingId;
      }

      id = R.id.tv_tab1_seal_type_field_name;
      TextView tvTab1SealTypeFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1SealTypeFieldName == null) {
        break missingId;
      }

      // Only tab 1 has a similarity view, so this lookup has no tab-2 twin further down.
      id = R.id.tv_tab1_similarity;
      TextView tvTab1Similarity = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1Similarity == null) {
        break missingId;
      }

      id = R.id.tv_tab1_subtitle;
      TextView tvTab1Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1Subtitle == null) {
        break missingId;
      }

      id = R.id.tv_tab1_title;
      TextView tvTab1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1Title == null) {
        break missingId;
      }

      id = R.id.tv_tab1_upload_requirements;
      TextView tvTab1UploadRequirements = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1UploadRequirements == null) {
        break missingId;
      }

      id = R.id.tv_tab2_check;
      TextView tvTab2Check = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2Check == null) {
        break missingId;
      }

      id = R.id.tv_tab2_company_field_name;
      TextView tvTab2CompanyFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2CompanyFieldName == null) {
        break missingId;
      }

      id = R.id.tv_tab2_continue;
      TextView tvTab2Continue = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2Continue == null) {
        break missingId;
      }

      id = R.id.tv_tab2_err_msg;
      TextView tvTab2ErrMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2ErrMsg == null) {
        break missingId;
      }

      id = R.id.tv_tab2_purchase_button;
      TextView tvTab2PurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2PurchaseButton == null) {
        break missingId;
      }

      id = R.id.tv_tab2_remaining_prompt;
      TextView tvTab2RemainingPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2RemainingPrompt == null) {
        break missingId;
      }

      id = R.id.tv_tab2_save;
      TextView tvTab2Save = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2Save == null) {
        break missingId;
      }

      id = R.id.tv_tab2_seal_type;
      TextView tvTab2SealType = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2SealType == null) {
        break missingId;
      }

      id = R.id.tv_tab2_seal_type_field_name;
      TextView tvTab2SealTypeFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2SealTypeFieldName == null) {
        break missingId;
      }

      id = R.id.tv_tab2_subtitle;
      TextView tvTab2Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2Subtitle == null) {
        break missingId;
      }

      id = R.id.tv_tab2_title;
      TextView tvTab2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2Title == null) {
        break missingId;
      }

      id = R.id.tv_tab2_upload_requirements;
      TextView tvTab2UploadRequirements = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2UploadRequirements == null) {
        break missingId;
      }

      // The two line views come last; reaching the return below means all 60 lookups succeeded.
      id = R.id.view_tab1_line;
      View viewTab1Line = ViewBindings.findChildViewById(rootView, id);
      if (viewTab1Line == null) {
        break missingId;
      }

      id = R.id.view_tab2_line;
      View viewTab2Line = ViewBindings.findChildViewById(rootView, id);
      if (viewTab2Line == null) {
        break missingId;
      }

      // Argument order must match the private constructor exactly, because a misplaced one of the
      // 28 TextView arguments is not caught by the compiler. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivitySealBinding((ConstraintLayout) rootView, clTop, editTab1CompanyName,
          editTab2CompanyName, ivBack, ivTab1CompanyNameClear, ivTab1Pic, ivTab1PicClear,
          ivTab1ResultPic, ivTab1SealType, ivTab2CompanyNameClear, ivTab2Pic, ivTab2PicClear,
          ivTab2ResultImgFile, ivTab2ResultVerification, ivTab2SealType, llBody1, llBody1Result,
          llBody2, llBody2Result, llTab1, llTab1Bottom, llTab1ErrResult, llTab1Result,
          llTab1ResultHead, llTab1ResultPic, llTab1Upload, llTab2, llTab2Bottom, llTab2ErrResult,
          llTab2Upload, tvRecord, tvSubtitle, tvTab1Check, tvTab1CompanyFieldName, tvTab1Continue,
          tvTab1ErrMsg, tvTab1PurchaseButton, tvTab1RemainingPrompt, tvTab1Result, tvTab1Save,
          tvTab1SealType, tvTab1SealTypeFieldName, tvTab1Similarity, tvTab1Subtitle, tvTab1Title,
          tvTab1UploadRequirements, tvTab2Check, tvTab2CompanyFieldName, tvTab2Continue,
          tvTab2ErrMsg, tvTab2PurchaseButton, tvTab2RemainingPrompt, tvTab2Save, tvTab2SealType,
          tvTab2SealTypeFieldName, tvTab2Subtitle, tvTab2Title, tvTab2UploadRequirements,
          viewTab1Line, viewTab2Line);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // :id/tv_record.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, the same type as a null dereference;
    // nothing is returned, so no partly filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
