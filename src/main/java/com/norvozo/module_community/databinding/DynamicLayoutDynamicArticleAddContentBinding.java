/*
 * Holds typed references to the views of the article-content layout, so callers reach them through
 * fields instead of repeated id lookups. An instance comes from one of the inflate methods, which
 * inflate the layout and then delegate to bind, or from calling bind directly on a view already
 * inflated from that layout. bind resolves the required child ids in a fixed order. It stops at
 * the first id with no view and throws an exception naming it; only when every lookup succeeds
 * does it call the private constructor, so every public field of a returned binding is non-null.
 * The root must be a NestedScrollView, and it is stored twice: as the private root and as
 * nestedScrollView.
 */
package com.norvozo.module_community.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.norvozo.ui_base_module.view.DrawableCenterTextView;
import com.norvozo.ui_base_module.view.ScrollEditText;

import jp.wasabeef.richeditor.RichEditor;

/**
 * The constructor is private, so instances come only from bind. Every field is final and set once,
 * so a binding keeps pointing at the same view objects for as long as it lives.
 */
public final class DynamicLayoutDynamicArticleAddContentBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy, returned by getRoot; bind fills it with the same object it
     * puts in nestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final DrawableCenterTextView centerTvAssociationJob;

    @NonNull
    public final ConstraintLayout clAddTopic;

    @NonNull
    public final ConstraintLayout clAssociationJob;

    @NonNull
    public final ConstraintLayout clButtonList;

    @NonNull
    public final ConstraintLayout clIsPublic;

    @NonNull
    public final ConstraintLayout clPublicIdentity;

    @NonNull
    public final ConstraintLayout clSelectChannel;

    @NonNull
    public final ConstraintLayout clSetCover;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final RichEditor editorContent;

    @NonNull
    public final ScrollEditText etContent;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final ImageView ivAddTopic;

    @NonNull
    public final ImageView ivArrowPublicIdentity;

    @NonNull
    public final ImageView ivIsPublic;

    @NonNull
    public final ImageView ivPublicIdentity;

    @NonNull
    public final ImageView ivSelectChannel;

    @NonNull
    public final ImageView ivSelectChannelArrowRight;

    @NonNull
    public final ImageView ivSetCover;

    @NonNull
    public final ImageView ivTopicArrowRight;

    /**
     * Not found by id: bind fills this by casting rootView itself, so it is the same instance that
     * getRoot returns.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView rvTopicList;

    @NonNull
    public final TextView tvAddTopic;

    @NonNull
    public final TextView tvIsPublic;

    @NonNull
    public final TextView tvPublicIdentity;

    @NonNull
    public final TextView tvSelectChannel;

    @NonNull
    public final TextView tvSetCover;

    @NonNull
    public final TextView tvTitleCount;

    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLine2;

    @NonNull
    public final View viewLine3;

    @NonNull
    public final View viewLine5;

    /**
     * Only bind calls this, and only after each lookup has returned a view, so no argument arrives
     * null. Neighbouring parameters often share a type (eight ConstraintLayouts, eight ImageViews,
     * six TextViews), so the call in bind must list its arguments in exactly this order; a swap
     * would still compile but would wire the wrong view to a field.
     */
    private DynamicLayoutDynamicArticleAddContentBinding(@NonNull NestedScrollView rootView,
            @NonNull DrawableCenterTextView centerTvAssociationJob,
            @NonNull ConstraintLayout clAddTopic, @NonNull ConstraintLayout clAssociationJob,
            @NonNull ConstraintLayout clButtonList, @NonNull ConstraintLayout clIsPublic,
            @NonNull ConstraintLayout clPublicIdentity, @NonNull ConstraintLayout clSelectChannel,
            @NonNull ConstraintLayout clSetCover, @NonNull ConstraintLayout clTitle,
            @NonNull RichEditor editorContent, @NonNull ScrollEditText etContent,
            @NonNull EditText etTitle, @NonNull ImageView ivAddTopic,
            @NonNull ImageView ivArrowPublicIdentity, @NonNull ImageView ivIsPublic,
            @NonNull ImageView ivPublicIdentity, @NonNull ImageView ivSelectChannel,
            @NonNull ImageView ivSelectChannelArrowRight, @NonNull ImageView ivSetCover,
            @NonNull ImageView ivTopicArrowRight, @NonNull NestedScrollView nestedScrollView,
            @NonNull RecyclerView rvTopicList, @NonNull TextView tvAddTopic,
            @NonNull TextView tvIsPublic, @NonNull TextView tvPublicIdentity,
            @NonNull TextView tvSelectChannel, @NonNull TextView tvSetCover,
            @NonNull TextView tvTitleCount, @NonNull View viewLine1, @NonNull View viewLine2,
            @NonNull View viewLine3, @NonNull View viewLine5) {
        this.rootView = rootView;
        this.centerTvAssociationJob = centerTvAssociationJob;
        this.clAddTopic = clAddTopic;
        this.clAssociationJob = clAssociationJob;
        this.clButtonList = clButtonList;
        this.clIsPublic = clIsPublic;
        this.clPublicIdentity = clPublicIdentity;
        this.clSelectChannel = clSelectChannel;
        this.clSetCover = clSetCover;
        this.clTitle = clTitle;
        this.editorContent = editorContent;
        this.etContent = etContent;
        this.etTitle = etTitle;
        this.ivAddTopic = ivAddTopic;
        this.ivArrowPublicIdentity = ivArrowPublicIdentity;
        this.ivIsPublic = ivIsPublic;
        this.ivPublicIdentity = ivPublicIdentity;
        this.ivSelectChannel = ivSelectChannel;
        this.ivSelectChannelArrowRight = ivSelectChannelArrowRight;
        this.ivSetCover = ivSetCover;
        this.ivTopicArrowRight = ivTopicArrowRight;
        this.nestedScrollView = nestedScrollView;
        this.rvTopicList = rvTopicList;
        this.tvAddTopic = tvAddTopic;
        this.tvIsPublic = tvIsPublic;
        this.tvPublicIdentity = tvPublicIdentity;
        this.tvSelectChannel = tvSelectChannel;
        this.tvSetCover = tvSetCover;
        this.tvTitleCount = tvTitleCount;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
        this.viewLine3 = viewLine3;
        this.viewLine5 = viewLine5;
    }

    /**
     * Narrows the ViewBinding return type to NestedScrollView, so callers can use its scroll
     * methods without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the inflater has no container from
     * which to build layout params for the root, and nothing is attached.
     */
    @NonNull
    public static DynamicLayoutDynamicArticleAddContentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false and then added by hand. Inflating with
     * attachToRoot true would make inflate return the parent, and bind must receive the layout's
     * own root. Passing parent still lets the inflater build the root's layout params from it.
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static DynamicLayoutDynamicArticleAddContentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dynamic_layout_dynamic_article_add_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout; the result holds references into that
     * same hierarchy.
     */
    @NonNull
    public static DynamicLayoutDynamicArticleAddContentBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be named in the exception.
        int id;
        // The labeled block acts as a shared failure exit: a break skips the return and falls
        // through to the lines after the block, with id still holding the value assigned last. For
        // example, if cl_add_topic is absent, the first lookup succeeds, id becomes
        // R.id.cl_add_topic, that lookup returns null, and the exception names cl_add_topic; later
        // ids are never searched. Because lookups follow this fixed order, only the first missing
        // view is reported when several are absent.
        missingId: {
            id = R.id.center_tv_association_job;
            // The result is cast to the declared local type at this call site. A view that has
            // this id but an incompatible class therefore throws ClassCastException here instead
            // of taking the missing-id path.
            DrawableCenterTextView centerTvAssociationJob = ViewBindings.findChildViewById(rootView, id);
            if (centerTvAssociationJob == null) {
                break missingId;
            }

            id = R.id.cl_add_topic;
            ConstraintLayout clAddTopic = ViewBindings.findChildViewById(rootView, id);
            if (clAddTopic == null) {
                break missingId;
            }

            id = R.id.cl_association_job;
            ConstraintLayout clAssociationJob = ViewBindings.findChildViewById(rootView, id);
            if (clAssociationJob == null) {
                break missingId;
            }

            id = R.id.cl_button_list;
            ConstraintLayout clButtonList = ViewBindings.findChildViewById(rootView, id);
            if (clButtonList == null) {
                break missingId;
            }

            id = R.id.cl_is_public;
            ConstraintLayout clIsPublic = ViewBindings.findChildViewById(rootView, id);
            if (clIsPublic == null) {
                break missingId;
            }

            id = R.id.cl_public_identity;
            ConstraintLayout clPublicIdentity = ViewBindings.findChildViewById(rootView, id);
            if (clPublicIdentity == null) {
                break missingId;
            }

            id = R.id.cl_select_channel;
            ConstraintLayout clSelectChannel = ViewBindings.findChildViewById(rootView, id);
            if (clSelectChannel == null) {
                break missingId;
            }

            id = R.id.cl_set_cover;
            ConstraintLayout clSetCover = ViewBindings.findChildViewById(rootView, id);
            if (clSetCover == null) {
                break missingId;
            }

            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.editor_content;
            RichEditor editorContent = ViewBindings.findChildViewById(rootView, id);
            if (editorContent == null) {
                break missingId;
            }

            id = R.id.et_content;
            ScrollEditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.et_title;
            EditText etTitle = ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.iv_add_topic;
            ImageView ivAddTopic = ViewBindings.findChildViewById(rootView, id);
            if (ivAddTopic == null) {
                break missingId;
            }

            id = R.id.iv_arrow_public_identity;
            ImageView ivArrowPublicIdentity = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowPublicIdentity == null) {
                break missingId;
            }

            id = R.id.iv_is_public;
            ImageView ivIsPublic = ViewBindings.findChildViewById(rootView, id);
            if (ivIsPublic == null) {
                break missingId;
            }

            id = R.id.iv_public_identity;
            ImageView ivPublicIdentity = ViewBindings.findChildViewById(rootView, id);
            if (ivPublicIdentity == null) {
                break missingId;
            }

            id = R.id.iv_select_channel;
            ImageView ivSelectChannel = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectChannel == null) {
                break missingId;
            }

            id = R.id.iv_select_channel_arrow_right;
            ImageView ivSelectChannelArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectChannelArrowRight == null) {
                break missingId;
            }

            id = R.id.iv_set_cover;
            ImageView ivSetCover = ViewBindings.findChildViewById(rootView, id);
            if (ivSetCover == null) {
                break missingId;
            }

            id = R.id.iv_topic_arrow_right;
            ImageView ivTopicArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (ivTopicArrowRight == null) {
                break missingId;
            }

            // The root itself is used for nestedScrollView, with no id lookup, so this step cannot
            // take the missing-id path. If rootView is not a NestedScrollView, this cast throws
            // ClassCastException, but only after all the lookups above have succeeded.
            NestedScrollView nestedScrollView = (NestedScrollView) rootView;

            id = R.id.rv_topic_list;
            RecyclerView rvTopicList = ViewBindings.findChildViewById(rootView, id);
            if (rvTopicList == null) {
                break missingId;
            }

            id = R.id.tv_add_topic;
            TextView tvAddTopic = ViewBindings.findChildViewById(rootView, id);
            if (tvAddTopic == null) {
                break missingId;
            }

            id = R.id.tv_is_public;
            TextView tvIsPublic = ViewBindings.findChildViewById(rootView, id);
            if (tvIsPublic == null) {
                break missingId;
            }

            id = R.id.tv_public_identity;
            TextView tvPublicIdentity = ViewBindings.findChildViewById(rootView, id);
            if (tvPublicIdentity == null) {
                break missingId;
            }

            id = R.id.tv_select_channel;
            TextView tvSelectChannel = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectChannel == null) {
                break missingId;
            }

            id = R.id.tv_set_cover;
            TextView tvSetCover = ViewBindings.findChildViewById(rootView, id);
            if (tvSetCover == null) {
                break missingId;
            }

            id = R.id.tv_title_count;
            TextView tvTitleCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleCount == null) {
                break missingId;
            }

            id = R.id.view_line_1;
            View viewLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine1 == null) {
                break missingId;
            }

            id = R.id.view_line_2;
            View viewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine2 == null) {
                break missingId;
            }

            id = R.id.view_line_3;
            View viewLine3 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine3 == null) {
                break missingId;
            }

            id = R.id.view_line_5;
            View viewLine5 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine5 == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view. The first argument repeats the cast
            // used for nestedScrollView, so the root field and nestedScrollView hold the same
            // object.
            return new DynamicLayoutDynamicArticleAddContentBinding((NestedScrollView) rootView,
                    centerTvAssociationJob, clAddTopic, clAssociationJob, clButtonList, clIsPublic,
                    clPublicIdentity, clSelectChannel, clSetCover, clTitle, editorContent,
                    etContent, etTitle, ivAddTopic, ivArrowPublicIdentity, ivIsPublic,
                    ivPublicIdentity, ivSelectChannel, ivSelectChannelArrowRight, ivSetCover,
                    ivTopicArrowRight, nestedScrollView, rvTopicList, tvAddTopic, tvIsPublic,
                    tvPublicIdentity, tvSelectChannel, tvSetCover, tvTitleCount, viewLine1,
                    viewLine2, viewLine3, viewLine5);
        }
        // getResourceName returns the full package:type/entry form of the id that failed, so the
        // message shows which layout id was missing.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException reports a missing view here, even though no null was dereferenced.
        // Callers that catch it find the missing id in its message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
