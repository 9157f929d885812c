/*
 * Shows each top-level comment as one vertical box built in code: an inflated row with the
 * writer's picture, name, text and date, and under it an ArticleCommentListView holding the
 * comment's answers. Taps and long presses, on the comment or on one of its answers, become calls
 * on the reply and delete listeners set by the screen, which does the replying and deleting
 * itself. Either listener may stay unset; then taps do nothing and long presses on the comment are
 * not consumed.
 */
package com.norvozo.app.longArticle.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.adapter.CommentListAdapter;
import com.norvozo.app.beans.ArticleCommentBean;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ImageLoader;
import com.norvozo.app.widget.dynamicComment.ArticleCommentListView;

import java.util.List;

/**
 * An article's comments: the writer's picture and name, the comment and its day, and under it
 * the answers. A tap on a comment or an answer answers its writer; a long press on one's own
 * deletes it.
 */
public class ArticleCommentAdapter extends BaseListAdapter<ArticleCommentBean.ArticleComment> {

    public interface OnDeleteListener {
        /**
         * parentPos is the comment's adapter position; childPos is the answer's index in its list,
         * or -1 with isChild false for the comment itself.
         */
        void onDelete(int parentPos, int childPos, String commentId, boolean isChild);
    }

    private final Activity activity;
    private CommentListAdapter.OnCommentReplyListener replyListener;
    private OnDeleteListener deleteListener;

    public ArticleCommentAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setOnReplyListener(CommentListAdapter.OnCommentReplyListener listener) {
        replyListener = listener;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        deleteListener = listener;
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final android.widget.ImageView photo;
        final android.widget.TextView name, content, time;
        final ArticleCommentListView answers;

        /**
         * The row is added before the answers list, so the answers show under the comment, set in
         * 56 dp on the left and 12 dp on the right.
         */
        Holder(LinearLayout box, ViewGroup parent) {
            super(box);
            android.view.View row = android.view.LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_older_row, box, false);
            box.addView(row);
            photo = row.findViewById(R.id.older_row_icon);
            name = row.findViewById(R.id.older_row_title);
            content = row.findViewById(R.id.older_row_desc);
            time = row.findViewById(R.id.older_row_extra);
            // Made in code with no attributes, so its orientation and padding are set just below.
            answers = new ArticleCommentListView(parent.getContext(), null);
            answers.setOrientation(LinearLayout.VERTICAL);
            int pad = AppUtils.dp2px(parent.getContext(), 56);
            answers.setPadding(pad, 0, AppUtils.dp2px(parent.getContext(), 12), 0);
            box.addView(answers);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout box = new LinearLayout(parent.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(box, parent);
    }

    private boolean own(ArticleCommentBean.ArticleComment comment) {
        // A comment with no member id is never one's own; otherwise its member id must equal the
        // one AppUtils.getMemberId gives for this activity.
        return comment.getMemberId() != null && comment.getMemberId().equals(AppUtils.getMemberId(activity));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        Holder holder = (Holder) h;
        ArticleCommentBean.ArticleComment comment = listData.get(position);
        ImageLoader.loadImage(activity, comment.getPhoto(), holder.photo);
        holder.name.setText(comment.getNickName());
        holder.content.setText(comment.getContent());
        holder.time.setText(comment.getDateString());
        // The position is taken at bind time; each bind sets these listeners again, so a rebind
        // after the list changes brings it up to date.
        holder.itemView.setOnClickListener(v -> {
            if (replyListener != null) {
                replyListener.onReplyClick(position, comment.getNickName(), comment.getCommentId(), comment.getMemberId());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (deleteListener != null && own(comment)) {
                // -1 and false mark the top-level comment, not an answer.
                deleteListener.onDelete(position, -1, comment.getCommentId(), false);
                // The press is consumed only when acted on; otherwise it is passed on.
                return true;
            }
            return false;
        });
        List<ArticleCommentBean.ArticleComment> children = comment.getChildList();
        holder.answers.setType("1");
        holder.answers.bindData(activity, children);
        holder.answers.setOnItemClickListener(child -> {
            // child is an index into children, the list bound just above.
            ArticleCommentBean.ArticleComment answer = children.get(child);
            if (replyListener != null) {
                // The answer's writer is addressed, but the comment id passed is that of the
                // top-level comment, not the answer's.
                replyListener.onReplyClick(position, answer.getNickName(), comment.getCommentId(), answer.getMemberId());
            }
        });
        holder.answers.setOnItemLongClickListener(child -> {
            ArticleCommentBean.ArticleComment answer = children.get(child);
            if (deleteListener != null && own(answer)) {
                // Here childPos is the answer's own index, and isChild is true.
                deleteListener.onDelete(position, child, answer.getCommentId(), true);
            }
        });
    }
}
