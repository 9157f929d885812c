/*
 * Binds comments of three bean types into the same Row holder, choosing the fields by each item's
 * runtime type. items is held as a List<?> that any constructor or setData may replace. Only post
 * comments get tap and long-press handlers. These report to up to three optional listeners, which
 * are set after construction and are checked for null on each event.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.norvozo.app.beans.ClassCommentListBean;
import com.norvozo.app.beans.CommentListBean;
import com.norvozo.app.beans.DynamicCommentListBean;
import com.norvozo.app.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Comments under a post, an order or a skill: who wrote it, what, and when. On a post a tap on a
 * comment answers its writer, and a long press on one's own comment deletes it.
 */
public class CommentListAdapter extends DualAdapter<Holders.Row> {

    /**
     * This adapter passes true as notify on every delete it reports.
     */
    public interface OnCommentDeleteListener {
        void onDeleteClick(int position, String commentId, boolean notify);
    }

    /** Answering a comment's writer; a listener answers to the name it knows. */
    public interface OnCommentReplyListener {
        /**
         * Forwards to onReply, so a listener may override either name; one that overrides neither
         * ignores replies.
         */
        default void onReplyClick(int position, String nickname, String commentId, String memberId) {
            onReply(position, nickname, commentId, memberId);
        }

        default void onReply(int position, String nickname, String commentId, String memberId) {
        }
    }

    public interface OnCommentItemReplyListener {
        void onItemReplyClick(int position, View view, String nickname, String commentId, String memberId);
    }

    private final Context context;
    /**
     * Each constructor stores its own bean list here, and onBindViewHolder tells the kinds apart
     * with instanceof.
     */
    private List<?> items;
    private int listType;
    private OnCommentDeleteListener deleteListener;
    private OnCommentReplyListener replyListener;
    private OnCommentItemReplyListener itemReplyListener;

    /** The comments of a post. */
    public CommentListAdapter(Context context, List<DynamicCommentListBean> items, Handler handler) {
        this.context = context;
        this.items = items;
    }

    /** The comments of an order. */
    public CommentListAdapter(List<CommentListBean> items, Context context, boolean showAll, View list, Object header) {
        this.context = context;
        this.items = items;
    }

    /** The comments of a skill, of one kind (all, or those of buyers). */
    public CommentListAdapter(List<ClassCommentListBean> items, Context context, int listType) {
        this.context = context;
        this.items = items;
        this.listType = listType;
    }

    public void setData(List<ClassCommentListBean> items, int listType) {
        // A null list becomes an empty one, so later counts and lookups do not hit null.
        this.items = items == null ? new ArrayList<>() : items;
        this.listType = listType;
        notifyDataSetChanged();
    }

    public void setOnCommentDeleteListener(OnCommentDeleteListener l) {
        deleteListener = l;
    }

    public void setOnCommentReplyListener(OnCommentReplyListener l) {
        replyListener = l;
    }

    public void setOnCommentItemReplyListener(OnCommentItemReplyListener l) {
        itemReplyListener = l;
    }

    @Override
    public int getItemCount() {
        // A constructor given a null list yields zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public Holders.Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders.Row holder, int position) {
        Object item = items.get(position);
        if (item instanceof DynamicCommentListBean) {
            DynamicCommentListBean c = (DynamicCommentListBean) item;
            // The recipient is appended only when present: a comment from A to B shows as "A @B",
            // and one with an empty recipient shows as "A".
            String to = c.getToUser() == null || c.getToUser().isEmpty() ? "" : " @" + c.getToUser();
            holder.bind(c.getFromUserPhoto(), c.getFromUser() + to, c.getCotent(), c.getCreatetime());
            // When both reply listeners are set, each one receives the same tap, with the position
            // the row was bound at.
            holder.itemView.setOnClickListener(v -> {
                if (replyListener != null) {
                    replyListener.onReplyClick(position, c.getFromUser(), c.getCommendId(), c.getFromUserId());
                }
                if (itemReplyListener != null) {
                    itemReplyListener.onItemReplyClick(position, v, c.getFromUser(), c.getCommendId(), c.getFromUserId());
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                // The long press is consumed only when a delete listener exists and the comment's
                // writer id matches the signed-in member id. Returning false lets the view handle
                // the press normally.
                if (deleteListener == null || !AppUtils.getMemberId(context).equals(c.getFromUserId())) {
                    return false;
                }
                deleteListener.onDeleteClick(position, c.getCommendId(), true);
                return true;
            });
        } else if (item instanceof CommentListBean) {
            CommentListBean c = (CommentListBean) item;
            holder.bind(c.getMemberPhoto(), c.getNickname(), c.getContent(), c.getCreatetime());
        } else if (item instanceof ClassCommentListBean) {
            ClassCommentListBean c = (ClassCommentListBean) item;
            ClassCommentListBean.Member m = c.getMember();
            // A comment with no member shows no photo and an empty name.
            holder.bind(m == null ? null : m.getPhoto(), m == null ? "" : m.getMemberName(), c.getContent(),
                    c.getCreateTime());
        }
    }
}
