/*
 * Gives typed, final access to the views of the activity_company layout so callers don't repeat
 * lookups by id. Control runs from either inflate overload, which builds the layout and passes its
 * root to bind. bind finds each required child under that root and only then calls the private
 * constructor. The binding therefore either holds a non-null reference for every listed view or is
 * never built, because bind throws instead. Nothing is shared between instances: each call to
 * inflate or bind yields a separate binding over its own view tree.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.norvozo.ui_base_module.view.DrawableCenterTextView;

/**
 * 企业用户信息
 */
public final class ActivityCompanyBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is typed LinearLayout because bind casts
     * the root it is given, so the layout's top element has to be a LinearLayout or bind fails
     * with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clPersonalProfile;

    @NonNull
    public final ConstraintLayout clSex;

    @NonNull
    public final ImageView ivBack;

    /**
     * Declared as the imported drawee view type rather than ImageView, so the layout element with
     * id ivHead must be that type for the lookup in bind to succeed.
     */
    @NonNull
    public final SimpleDraweeView ivHead;

    @NonNull
    public final ImageView ivPersonalProfileArrow;

    @NonNull
    public final LinearLayout llCompany;

    @NonNull
    public final LinearLayout llContactsEmail;

    @NonNull
    public final LinearLayout llContactsMobile;

    @NonNull
    public final LinearLayout llContactsOther;

    @NonNull
    public final LinearLayout llContactsTitle;

    @NonNull
    public final LinearLayout llContactsWechat;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final ConstraintLayout nickContainer;

    @NonNull
    public final TextView tvAuth;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvContactsEmail;

    @NonNull
    public final TextView tvContactsMobile;

    @NonNull
    public final TextView tvContactsOther;

    @NonNull
    public final TextView tvContactsTitle;

    @NonNull
    public final TextView tvContactsWechat;

    /**
     * Uses the custom DrawableCenterTextView class from the UI base module; like tvMale, its type
     * must match the layout element exactly or bind fails on assignment.
     */
    @NonNull
    public final DrawableCenterTextView tvFemale;

    @NonNull
    public final TextView tvHead;

    @NonNull
    public final TextView tvHeadDes;

    @NonNull
    public final DrawableCenterTextView tvMale;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNameDes;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvNickDes;

    @NonNull
    public final TextView tvNickEdit;

    @NonNull
    public final TextView tvPersonalProfile;

    @NonNull
    public final TextView tvPersonalProfileValue;

    @NonNull
    public final TextView tvSex;

    @NonNull
    public final TextView tvTitle;

    private ActivityCompanyBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clPersonalProfile, @NonNull ConstraintLayout clSex,
            @NonNull ImageView ivBack, @NonNull SimpleDraweeView ivHead,
            @NonNull ImageView ivPersonalProfileArrow, @NonNull LinearLayout llCompany,
            @NonNull LinearLayout llContactsEmail, @NonNull LinearLayout llContactsMobile,
            @NonNull LinearLayout llContactsOther, @NonNull LinearLayout llContactsTitle,
            @NonNull LinearLayout llContactsWechat, @NonNull LinearLayout llContent,
            @NonNull ConstraintLayout nickContainer, @NonNull TextView tvAuth,
            @NonNull TextView tvCompanyName, @NonNull TextView tvContactsEmail,
            @NonNull TextView tvContactsMobile, @NonNull TextView tvContactsOther,
            @NonNull TextView tvContactsTitle, @NonNull TextView tvContactsWechat,
            @NonNull DrawableCenterTextView tvFemale, @NonNull TextView tvHead,
            @NonNull TextView tvHeadDes, @NonNull DrawableCenterTextView tvMale,
            @NonNull TextView tvName, @NonNull TextView tvNameDes, @NonNull TextView tvNick,
            @NonNull TextView tvNickDes, @NonNull TextView tvNickEdit,
            @NonNull TextView tvPersonalProfile, @NonNull TextView tvPersonalProfileValue,
            @NonNull TextView tvSex, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clPersonalProfile = clPersonalProfile;
        this.clSex = clSex;
        this.ivBack = ivBack;
        this.ivHead = ivHead;
        this.ivPersonalProfileArrow = ivPersonalProfileArrow;
        this.llCompany = llCompany;
        this.llContactsEmail = llContactsEmail;
        this.llContactsMobile = llContactsMobile;
        this.llContactsOther = llContactsOther;
        this.llContactsTitle = llContactsTitle;
        this.llContactsWechat = llContactsWechat;
        this.llContent = llContent;
        this.nickContainer = nickContainer;
        this.tvAuth = tvAuth;
        this.tvCompanyName = tvCompanyName;
        this.tvContactsEmail = tvContactsEmail;
        this.tvContactsMobile = tvContactsMobile;
        this.tvContactsOther = tvContactsOther;
        this.tvContactsTitle = tvContactsTitle;
        this.tvContactsWechat = tvContactsWechat;
        this.tvFemale = tvFemale;
        this.tvHead = tvHead;
        this.tvHeadDes = tvHeadDes;
        this.tvMale = tvMale;
        this.tvName = tvName;
        this.tvNameDes = tvNameDes;
        this.tvNick = tvNick;
        this.tvNickDes = tvNickDes;
        this.tvNickEdit = tvNickEdit;
        this.tvPersonalProfile = tvPersonalProfile;
        this.tvPersonalProfileValue = tvPersonalProfileValue;
        this.tvSex = tvSex;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view object handed to bind, which is the inflated layout root when the
        // binding came from inflate.
        return rootView;
    }

    @NonNull
    public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout params generated from a
        // container and is not attached anywhere; the caller must place it, for example as the
        // content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attachment is always deferred, so the returned root is the layout's own top view rather
        // than the parent.
        View root = inflater.inflate(R.layout.activity_company, parent, false);
        if (attachToParent) {
            // This is where attachment happens when requested; attachToParent true with a null
            // parent throws a NullPointerException here, so a parent is required in that case.
            parent.addView(root);
        }
        // bind runs on the layout root whether or not it was just added to the parent, so the
        // child lookups search only this layout's views.
        return bind(root);
    }

    @NonNull
    public static ActivityCompanyBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one ends the search
        int id;
        // The labeled block turns each failed lookup into a jump past the return to the throw
        // below. Since id is assigned just before each lookup, it always holds the id that failed.
        // Example: if the layout lacks tvAuth, all lookups through nickContainer succeed, id
        // becomes R.id.tvAuth, the lookup returns null, control breaks out, and the error names
        // that id.
        missingId: {
            id = R.id.cl_personal_profile;
            // The lookup searches the root's descendants by id and returns null when none matches;
            // the result is cast to the declared local type at the assignment, so a view of the
            // wrong class throws ClassCastException instead of being treated as missing.
            ConstraintLayout clPersonalProfile = ViewBindings.findChildViewById(rootView, id);
            if (clPersonalProfile == null) {
                break missingId;
            }

            id = R.id.cl_sex;
            ConstraintLayout clSex = ViewBindings.findChildViewById(rootView, id);
            if (clSex == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivHead;
            SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_personal_profile_arrow;
            ImageView ivPersonalProfileArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivPersonalProfileArrow == null) {
                break missingId;
            }

            id = R.id.llCompany;
            LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
            if (llCompany == null) {
                break missingId;
            }

            id = R.id.llContactsEmail;
            LinearLayout llContactsEmail = ViewBindings.findChildViewById(rootView, id);
            if (llContactsEmail == null) {
                break missingId;
            }

            id = R.id.llContactsMobile;
            LinearLayout llContactsMobile = ViewBindings.findChildViewById(rootView, id);
            if (llContactsMobile == null) {
                break missingId;
            }

            id = R.id.llContactsOther;
            LinearLayout llContactsOther = ViewBindings.findChildViewById(rootView, id);
            if (llContactsOther == null) {
                break missingId;
            }

            id = R.id.llContactsTitle;
            LinearLayout llContactsTitle = ViewBindings.findChildViewById(rootView, id);
            if (llContactsTitle == null) {
                break missingId;
            }

            id = R.id.llContactsWechat;
            LinearLayout llContactsWechat = ViewBindings.findChildViewById(rootView, id);
            if (llContactsWechat == null) {
                break missingId;
            }

            // The id here uses an underscore, unlike the llContacts ids above it, so the R
            // constant must be written exactly as it appears in the layout.
            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.nickContainer;
            ConstraintLayout nickContainer = ViewBindings.findChildViewById(rootView, id);
            if (nickContainer == null) {
                break missingId;
            }

            id = R.id.tvAuth;
            TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
            if (tvAuth == null) {
                break missingId;
            }

            id = R.id.tvCompanyName;
            TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyName == null) {
                break missingId;
            }

            id = R.id.tvContactsEmail;
            TextView tvContactsEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvContactsEmail == null) {
                break missingId;
            }

            id = R.id.tvContactsMobile;
            TextView tvContactsMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvContactsMobile == null) {
                break missingId;
            }

            id = R.id.tvContactsOther;
            TextView tvContactsOther = ViewBindings.findChildViewById(rootView, id);
            if (tvContactsOther == null) {
                break missingId;
            }

            id = R.id.tvContactsTitle;
            TextView tvContactsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContactsTitle == null) {
                break missingId;
            }

            id = R.id.tvContactsWechat;
            TextView tvContactsWechat = ViewBindings.findChildViewById(rootView, id);
            if (tvContactsWechat == null) {
                break missingId;
            }

            // tv_female and tv_male must be DrawableCenterTextView instances in the layout; a
            // plain TextView under either id passes the null check but fails with a
            // ClassCastException on this assignment.
            id = R.id.tv_female;
            DrawableCenterTextView tvFemale = ViewBindings.findChildViewById(rootView, id);
            if (tvFemale == null) {
                break missingId;
            }

            id = R.id.tvHead;
            TextView tvHead = ViewBindings.findChildViewById(rootView, id);
            if (tvHead == null) {
                break missingId;
            }

            id = R.id.tvHeadDes;
            TextView tvHeadDes = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadDes == null) {
                break missingId;
            }

            id = R.id.tv_male;
            DrawableCenterTextView tvMale = ViewBindings.findChildViewById(rootView, id);
            if (tvMale == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNameDes;
            TextView tvNameDes = ViewBindings.findChildViewById(rootView, id);
            if (tvNameDes == null) {
                break missingId;
            }

            id = R.id.tvNick;
            TextView tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.tvNickDes;
            TextView tvNickDes = ViewBindings.findChildViewById(rootView, id);
            if (tvNickDes == null) {
                break missingId;
            }

            id = R.id.tvNickEdit;
            TextView tvNickEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvNickEdit == null) {
                break missingId;
            }

            id = R.id.tv_personal_profile;
            TextView tvPersonalProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalProfile == null) {
                break missingId;
            }

            id = R.id.tv_personal_profile_value;
            TextView tvPersonalProfileValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalProfileValue == null) {
                break missingId;
            }

            id = R.id.tv_sex;
            TextView tvSex = ViewBindings.findChildViewById(rootView, id);
            if (tvSex == null) {
                break missingId;
            }

            // This is the last lookup; when several views are missing, only the first one in this
            // order is reported, so fixing that one may expose the next on the following run.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every child was found, so a root of the
            // wrong type surfaces only when the children are all present. The argument order must
            // follow the constructor's parameter order exactly.
            return new ActivityCompanyBinding((LinearLayout) rootView, clPersonalProfile, clSex,
                    ivBack, ivHead, ivPersonalProfileArrow, llCompany, llContactsEmail,
                    llContactsMobile, llContactsOther, llContactsTitle, llContactsWechat, llContent,
                    nickContainer, tvAuth, tvCompanyName, tvContactsEmail, tvContactsMobile,
                    tvContactsOther, tvContactsTitle, tvContactsWechat, tvFemale, tvHead,
                    tvHeadDes, tvMale, tvName, tvNameDes, tvNick, tvNickDes, tvNickEdit,
                    tvPersonalProfile, tvPersonalProfileValue, tvSex, tvTitle);
        }
        // getResourceName turns the failing id into a readable name of the form
        // package:type/entry, such as com.norvozo.app:id/tvAuth.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null: it returns a complete binding or throws, so callers need no
        // null check on the result or its fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
