/*
 * Renders a list of CommentItem entries as stacked styled text rows, one inflated row each.
 * bindData stores the Activity and the list and calls refreshItems, which rebuilds every row
 * through createItemView. A row shows the sender name cut by AppUtils.limitLength, then either a
 * reply marker with the target name, or a blue colon with a reward marker when a price exists.
 * Priced rows add a red amount and a centred reward icon; others add a blue colon and, for type
 * "2", a formatted creation time. The content comes last, and taps reach the listeners only when
 * the row's ClickMovementMethod lets them pass.
 */
package com.norvozo.app.widget.dynamicComment;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvozo.app.R;
import com.norvozo.app.beans.CommentItem;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ContentFormatUtils;
import com.norvozo.app.utils.DateFormatter;
import com.norvozo.app.utils.DrawableCenterSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CommentListView extends LinearLayout {
        /**
         * linkColor colours the name spans and dividerColor is passed to each row's
         * ClickMovementMethod; both come from readAttributes.
         */
        private int linkColor, dividerColor;
        private List<CommentItem> comments;
        private LayoutInflater inflater;
        private OnItemClickListener itemClickListener;
        private OnItemLongClickListener itemLongClickListener;
        /**
         * Checked only while rows are built, so it must be set before bindData to change the
         * layout.
         */
        private String type;
        /**
         * Needed for strings and the reward drawable; bindData sets it before any rows are built.
         */
        private Activity activity;


        public CommentListView(Context context, AttributeSet attrs) {
            super(context, attrs);
            readAttributes(attrs);
        }

        private View createItemView(final int position) {
            if (inflater == null)
                inflater = LayoutInflater.from(getContext());
            // No parent at inflation; refreshItems gives the row MATCH_PARENT width and
            // WRAP_CONTENT height when adding it.
            View itemView = inflater.inflate(R.layout.item_comment, null, false);
            TextView commentTv = (TextView) itemView.findViewById(R.id.commentTv);
            // One movement method per row, so each row's click filtering is independent of the
            // others.
            final ClickMovementMethod movementMethod = new ClickMovementMethod(dividerColor, dividerColor);
            CommentItem comment = comments.get(position);
            String from = comment.getFromUser();
            String fromId = comment.getFromUserId();
            String to = "";
            if (comment.getToUser() != null) {
                to = comment.getToUser();
            }
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(createNameSpan(from, comment.getFromUserId()));
            // Reply rows skip the reward marker; a non-reply row gets a blue colon and the reward
            // marker only when a price is set.
            if (!TextUtils.isEmpty(to)) {
                builder.append(" " + activity.getString(R.string.replys) + " ");
                builder.append(createNameSpan(to, comment.getCommendId()));
            } else {
                if (!StringUtils.isEmpty(comment.getPrice())){
                builder.append(" ").append(createBlueSpan(":")).append(" ");
                builder.append(activity.getString(R.string.reward_mark) + " ");
                }
            }
            // Both branches append the same red text, so for every language type the amount reads
            // as the yuan mark, two spaces and the price.
            if (!StringUtils.isEmpty(comment.getPrice())) {
                String string = activity.getString(R.string.yuan_mark);

                if (AppUtils.getLanguageType().equals("1")) {
                    builder.append(createRedSpan(string + "  " + comment.getPrice()));
                } else {
                    builder.append(createRedSpan(string + "  " + comment.getPrice()));
                }
                builder.append(" ");
                builder.append(createRewardIconSpan());
                builder.append("\n");
            } else {

                // Unpriced rows get a blue colon; with type "2" the creation time goes on its own
                // line before the content.
                builder.append(" ").append(createBlueSpan(":")).append(" ");
                if (type != null && type.equals("2")) {
                    DateFormatter.getInstance();
                    builder.append(createNumberSpan(DateFormatter.formatTime(getContext(), comment.getCreatetime())));
                    builder.append("\n");
                }
            }
            comment.getCotent();
            // Unlike in the article list, the content formatting here does not depend on type.
            builder.append(ContentFormatUtils.formatContent(comment.getCotent()));

            commentTv.setText(builder);
            commentTv.setGravity(Gravity.CENTER_VERTICAL);
            commentTv.setMovementMethod(movementMethod);
            commentTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Row callbacks run only when the movement method passes the tap on and a
                    // listener exists.
                    if (movementMethod.shouldPassClick() && itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            commentTv.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long press is consumed whenever the movement method lets it pass, even
                    // without a listener.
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

        public void setUserName(String userName) {

        }


        @NonNull
        private SpannableString createNameSpan(final String name, final String memberId) {
            // Names are cut by AppUtils.limitLength with a limit of 6 before styling, so the
            // clickable span covers only the shortened text; its onClick does nothing.
            SpannableString span = new SpannableString(AppUtils.limitLength(6, name));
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
        private SpannableString createBlueSpan(final String name) {
            SpannableString span = new SpannableString(name);
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.colors4F7DAF));
            span.setSpan(blueSpan, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        }

        @NonNull
        private SpannableString createRedSpan(final String name) {
            SpannableString span = new SpannableString(name);
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorsF35A5A));
            span.setSpan(blueSpan, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        }

        /**
         * The drawable is sized to its intrinsic width and height and wrapped in a
         * DrawableCenterSpan that covers both spacer characters.
         */
        private SpannableString createRewardIconSpan() {
            SpannableString span = new SpannableString("  ");
            Drawable d = activity.getResources().getDrawable(R.mipmap.new_pay_bg_dyna);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            DrawableCenterSpan span1 = new DrawableCenterSpan(d);
            span.setSpan(span1, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        }

        protected void readAttributes(AttributeSet attrs) {
            // Uses the PraiseListView attributes: index 0 is the link colour (default black) and
            // index 1 the divider colour (default vertical_line). The array is recycled in
            // finally.
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);
            try {
                linkColor = a.getColor(0, getResources().getColor(R.color.black));
                dividerColor = a.getColor(1, getResources().getColor(R.color.vertical_line));
            } finally {
                a.recycle();
            }
        }

        public void refreshItems() {
            // Clearing first means a null or empty list leaves no rows behind.
            removeAllViews();
            if (comments == null)
                return;
            int len = comments.size();
            if (len == 0)
                return;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Rows are added at their list index, so the position passed to the callbacks matches
            // the index in getDatas.
            for (int i = 0; i < comments.size(); i++) {
                View view = createItemView(i);
                Objects.requireNonNull(view, "listview item layout is null, please check getView()...");
                addView(view, i, layoutParams);
            }
        }

        public List<CommentItem> getDatas() {
            return comments;
        }

        public OnItemClickListener getOnItemClickListener() {
            return itemClickListener;
        }

        public OnItemLongClickListener getOnItemLongClickListener() {
            return itemLongClickListener;
        }

        public void bindData(Activity activityy, List<CommentItem> datas) {
            activity = activityy;
            // Null input becomes an empty list, which refreshItems renders as no rows.
            comments = datas == null ? new ArrayList<CommentItem>() : datas;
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

        /**
         * Reads the same attributes as the two-argument constructor.
         */
        public CommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            readAttributes(attrs);
        }
    }
