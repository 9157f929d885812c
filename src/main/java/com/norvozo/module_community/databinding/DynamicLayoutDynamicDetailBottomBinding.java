/*
 * Holds typed references to the views of the detail bottom-bar layout. An instance comes from
 * inflate, which inflates the layout and then delegates, or from calling bind on an existing view.
 * bind looks up the required ids in turn and leaves at the first one with no view, throwing a
 * NullPointerException that names it. Otherwise it builds the binding, so every public field of a
 * result is non-null. The root must be a ConstraintLayout, and it is held both as the private root
 * and as clRoot.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class DynamicLayoutDynamicDetailBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clClickPraiseCount;

    @NonNull
    public final ConstraintLayout clCollectCount;

    @NonNull
    public final ConstraintLayout clJobContainer;

    @NonNull
    public final ConstraintLayout clPublishComment;

    /**
     * Not found by id: bind fills this by casting the root view, so it is the same instance that
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView iconJob;

    @NonNull
    public final ImageView ivClickPraise;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final TextView tvClickPraiseCount;

    @NonNull
    public final TextView tvCollectCount;

    @NonNull
    public final TextView tvCommentNum;

    @NonNull
    public final TextView tvJob;

    @NonNull
    public final TextView tvPulishComment;

    @NonNull
    public final View viewTopLine;

    /**
     * Private, and called only from bind once all lookups succeed. The six ConstraintLayout
     * parameters (rootView included), three ImageViews and five TextViews sit next to others of
     * their own type. The argument order in bind must therefore match this list, or fields receive
     * the wrong views without any compile error.
     */
    private DynamicLayoutDynamicDetailBottomBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clClickPraiseCount, @NonNull ConstraintLayout clCollectCount,
            @NonNull ConstraintLayout clJobContainer, @NonNull ConstraintLayout clPublishComment,
            @NonNull ConstraintLayout clRoot, @NonNull ImageView iconJob,
            @NonNull ImageView ivClickPraise, @NonNull ImageView ivCollect,
            @NonNull TextView tvClickPraiseCount, @NonNull TextView tvCollectCount,
            @NonNull TextView tvCommentNum, @NonNull TextView tvJob,
            @NonNull TextView tvPulishComment, @NonNull View viewTopLine) {
        this.rootView = rootView;
        this.clClickPraiseCount = clClickPraiseCount;
        this.clCollectCount = clCollectCount;
        this.clJobContainer = clJobContainer;
        this.clPublishComment = clPublishComment;
        this.clRoot = clRoot;
        this.iconJob = iconJob;
        this.ivClickPraise = ivClickPraise;
        this.ivCollect = ivCollect;
        this.tvClickPraiseCount = tvClickPraiseCount;
        this.tvCollectCount = tvCollectCount;
        this.tvCommentNum = tvCommentNum;
        this.tvJob = tvJob;
        this.tvPulishComment = tvPulishComment;
        this.viewTopLine = viewTopLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no container supplies layout params for the root,
     * and nothing is attached.
     */
    @NonNull
    public static DynamicLayoutDynamicDetailBottomBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the layout's own root comes back rather than the parent, then
     * adds it to parent only on request. Parent still supplies the root's layout params, and it
     * must be non-null when attachToParent is true.
     */
    @NonNull
    public static DynamicLayoutDynamicDetailBottomBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dynamic_layout_dynamic_detail_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicLayoutDynamicDetailBottomBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be named in the exception.
        int id;
        // A break from any lookup leaves the block with id holding the first missing id in lookup
        // order. For example, if iv_collect is absent, the lookups from cl_click_praise_count
        // through iv_click_praise have succeeded, id equals R.id.iv_collect, and the views after
        // it are not searched.
        missingId: {
            id = R.id.cl_click_praise_count;
            ConstraintLayout clClickPraiseCount = ViewBindings.findChildViewById(rootView, id);
            if (clClickPraiseCount == null) {
                break missingId;
            }

            id = R.id.cl_collect_count;
            ConstraintLayout clCollectCount = ViewBindings.findChildViewById(rootView, id);
            if (clCollectCount == null) {
                break missingId;
            }

            id = R.id.cl_job_container;
            ConstraintLayout clJobContainer = ViewBindings.findChildViewById(rootView, id);
            if (clJobContainer == null) {
                break missingId;
            }

            id = R.id.cl_publish_comment;
            ConstraintLayout clPublishComment = ViewBindings.findChildViewById(rootView, id);
            if (clPublishComment == null) {
                break missingId;
            }

            // The root needs no lookup, so it cannot take the missing-id path. A root of another
            // class throws ClassCastException here, after the four container lookups above have
            // succeeded.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.icon_job;
            ImageView iconJob = ViewBindings.findChildViewById(rootView, id);
            if (iconJob == null) {
                break missingId;
            }

            id = R.id.iv_click_praise;
            ImageView ivClickPraise = ViewBindings.findChildViewById(rootView, id);
            if (ivClickPraise == null) {
                break missingId;
            }

            id = R.id.iv_collect;
            ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
            if (ivCollect == null) {
                break missingId;
            }

            id = R.id.tv_click_praise_count;
            TextView tvClickPraiseCount = ViewBindings.findChildViewById(rootView, id);
            if (tvClickPraiseCount == null) {
                break missingId;
            }

            id = R.id.tv_collect_count;
            TextView tvCollectCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectCount == null) {
                break missingId;
            }

            id = R.id.tv_comment_num;
            TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentNum == null) {
                break missingId;
            }

            id = R.id.tv_job;
            TextView tvJob = ViewBindings.findChildViewById(rootView, id);
            if (tvJob == null) {
                break missingId;
            }

            id = R.id.tv_pulish_comment;
            TextView tvPulishComment = ViewBindings.findChildViewById(rootView, id);
            if (tvPulishComment == null) {
                break missingId;
            }

            id = R.id.view_top_line;
            View viewTopLine = ViewBindings.findChildViewById(rootView, id);
            if (viewTopLine == null) {
                break missingId;
            }

            // Reached only when every lookup succeeds. rootView is cast again here, so the root
            // field and clRoot refer to one object.
            return new DynamicLayoutDynamicDetailBottomBinding((ConstraintLayout) rootView,
                    clClickPraiseCount, clCollectCount, clJobContainer, clPublishComment, clRoot,
                    iconJob, ivClickPraise, ivCollect, tvClickPraiseCount, tvCollectCount,
                    tvCommentNum, tvJob, tvPulishComment, viewTopLine);
        }
        // The full package:type/entry name of the failing id goes into the message, so the missing
        // view can be traced to the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
