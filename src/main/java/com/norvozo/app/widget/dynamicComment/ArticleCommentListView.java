/*
 * Renders article comments as a vertical stack of text rows built from styled spans. bindData
 * stores the Activity used for string and image lookups along with the list, then refreshItems
 * rebuilds one inflated row per comment. Each row shows the sender name, then either a reply
 * marker and target name, or, for a priced comment, a reward marker, price and reward icon.
 * Unpriced rows get a colon and, for type "2", a date line, and every row ends with the formatted
 * content. Row clicks reach the listeners only when the row's ClickMovementMethod lets them pass.
 */
package com.norvozo.app.widget.dynamicComment;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvozo.app.R;
import com.norvozo.app.beans.ArticleCommentBean;
import com.norvozo.app.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ArticleCommentListView extends LinearLayout {
    /**
     * Both are read from the styled attributes in readAttributes; linkColor goes to name spans and
     * dividerColor to each row's ClickMovementMethod.
     */
    private int linkColor, dividerColor;
    private List<ArticleCommentBean.ArticleComment> comments;
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    /**
     * Read only while rows are built, so setType must come before bindData or refreshItems to
     * affect the layout.
     */
    private String type;
    /**
     * Set by bindData and used by createItemView and createRewardIconSpan, so rows can only be
     * built after bindData.
     */
    private Activity activity;

    public ArticleCommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    private View createItemView(final int position) {
        if (inflater == null)
            inflater = LayoutInflater.from(getContext());
        // Inflated with no parent; the layout params are supplied later by addView in
        // refreshItems.
        View itemView = inflater.inflate(R.layout.item_comment, null, false);
        TextView commentTv = (TextView) itemView.findViewById(R.id.commentTv);
        // A new movement method per row, given dividerColor for both colours; the click listeners
        // below consult it to tell a plain row tap apart.
        final ClickMovementMethod movementMethod = new ClickMovementMethod(dividerColor, dividerColor);
        ArticleCommentBean.ArticleComment comment = comments.get(position);
        String from = comment.getNickName();
        String to = "";
        if (comment.getToMemberName()!=null){
            to = comment.getToMemberName();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(createNameSpan(from, comment.getMemberId()));
        // A target name turns the row into a reply; otherwise the reward marker is added only when
        // the price is non-empty.
        if (!TextUtils.isEmpty(to)) {
            builder.append(" "+activity.getString(R.string.replys) + " ");
            builder.append(createNameSpan(to,comment.getCommentId()));

        }else {
            if (comment.getPrice() != null && !comment.getPrice().equals("")) {
                builder.append(" "+activity.getString(R.string.reward_mark) + " ");
            }
        }
        if (comment.getPrice() != null && !comment.getPrice().equals("")) {

            String string = activity.getString(R.string.yuan_mark);
            // The price text is the same for language types 1, 2 and 3; for any other type no
            // price text is appended, though the icon and newline still are.
            if (AppUtils.getLanguageType().equals("1")) {
                builder.append(createBlueSpan(string +" " +comment.getPrice()));
            } else if (AppUtils.getLanguageType().equals("2")) {
                builder.append(createBlueSpan(string+ " " +comment.getPrice()));
            } else if (AppUtils.getLanguageType().equals("3")) {
                builder.append(createBlueSpan(string + " " +comment.getPrice()));
            }
            builder.append("  ");
            builder.append(createRewardIconSpan());
            builder.append("\n");
        } else {
            // Unpriced rows use a colon separator; only type "2" adds a date followed by a
            // newline, so the content starts on the next line.
            builder.append(createBlackSpan( " : "));

            if (type!=null&&type.equals("2")){
                builder.append(createNumberSpan("  "+comment.getDateString()));
                builder.append("\n");
            }
        }
        // The content is formatted with the same type, so its rendering can differ between list
        // kinds.
        builder.append(ContentFormatter.format(comment.getContent(),type));
        commentTv.setText(builder);
        commentTv.setMovementMethod(movementMethod);
        commentTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item callback fires only when the movement method passes the tap on and a
                // listener is set.
                if (movementMethod.shouldPassClick() && itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        commentTv.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press even with no listener set; returning
                // false lets it propagate.
                if (movementMethod.shouldPassClick()) {
                    if (itemLongClickListener != null)
                        itemLongClickListener.onItemLongClick(position);
                    return true;
                }
                return false;
            }
        });
        return itemView;
    }

    public void setUserName(String userName){

    }


    @NonNull
    private SpannableString createNameSpan(final String name, String memberId) {
        SpannableString span = new SpannableString(name);
        // The whole name is covered by a ClickableNameSpan built with linkColor; its onClick here
        // does nothing.
        span.setSpan(new ClickableNameSpan(linkColor) {
            @Override
            public void onClick(View widget) {
            }
        }, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    @NonNull
    private SpannableString createNumberSpan(final String name) {
        SpannableString span = new SpannableString(name);
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(getResources().getColor(R.color.personalcenter_number_text));
        span.setSpan(blackSpan, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    @NonNull
    private SpannableString createBlackSpan(final String name) {
        SpannableString span = new SpannableString(name);
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(getResources().getColor(R.color.black));
        span.setSpan(blackSpan, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    @NonNull
    private SpannableString createBlueSpan(final String name) {
        SpannableString span = new SpannableString(name);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.colors4F7DAF));
        span.setSpan(blueSpan, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Two spaces carry the icon on the first character, and a 10 px AbsoluteSizeSpan covers both
     * so the spacer text stays small.
     */
    private SpannableString createRewardIconSpan() {
        SpannableString span = new SpannableString("  ");
        ImageSpan imageSpan = new ImageSpan(activity, R.mipmap.pay_bg_dyna, ImageSpan.ALIGN_BASELINE);
        span.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(10);
        span.setSpan(sizeSpan, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    protected void readAttributes(AttributeSet attrs) {
        // Uses the PraiseListView attribute set: index 0 is the link colour (default black) and
        // index 1 the divider colour (default app_line). The array is recycled in finally even if
        // reading throws.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);
        try {
            linkColor = a.getColor(0, getResources().getColor(R.color.black));
            dividerColor = a.getColor(1, getResources().getColor(R.color.app_line));
        } finally {
            a.recycle();
        }
    }

    public void refreshItems() {
        // Old rows are removed first, so a null or empty list leaves the view empty.
        removeAllViews();
        if (comments == null)
            return;
        int len = comments.size();
        if (len == 0)
            return;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < comments.size(); i++) {
            View view = createItemView(i);
            Objects.requireNonNull(view, "listview item layout is null, please check getView()...");
            addView(view, i, layoutParams);
        }
    }

    public List<ArticleCommentBean.ArticleComment> getDatas() {
        return comments;
    }

    public OnItemClickListener getOnItemClickListener() {
        return itemClickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return itemLongClickListener;
    }

    public void bindData(Activity activityy,List<ArticleCommentBean.ArticleComment> datas) {
        activity = activityy;
        // A null list becomes an empty one, so getDatas returns a list rather than null after
        // binding.
        comments = datas == null ? new ArrayList<ArticleCommentBean.ArticleComment>() : datas;
        refreshItems();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }


    public void setType(String type) {
        this.type = type;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public ArticleCommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }
}
