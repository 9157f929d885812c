/*
 * Binds each article into a shared Holders.Row and picks the row's last text by type: a pick mark
 * when the type is "4", else a label with the read count. A tap passes the article and its
 * position to the listener of BaseListAdapter.
 */
package com.norvozo.app.longArticle.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.beans.LongArticleListBean;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.adapter.Holders;

/**
 * A member's articles: title, what it is about, and reads; a tap tells the listener. Type "4"
 * (linking an article to a group) marks the picked one.
 */
public class LongArticleListAdapter extends BaseListAdapter<LongArticleListBean.LongArticleBean> {

    private final Context context;
    private String type = "";
    /**
     * -1 means nothing is picked; selectItem redraws every row, so the old mark clears.
     */
    private int selected = -1;

    public LongArticleListAdapter(Context context) {
        this.context = context;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void selectItem(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        LongArticleListBean.LongArticleBean article = listData.get(position);
        // For example, with type "" and a read count of 12 the text is the course_article label,
        // then " · 12"; with type "4" only the row at selected shows ✔.
        String mark = "4".equals(type) ? (position == selected ? "✔" : "○")
                : context.getString(R.string.course_article) + " · " + article.getReadCount();
        ((Holders.Row) h).bind(null, article.getTitle(), article.getDescription(), mark);
        h.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The adapter does not change selected by itself; the listener must call
                // selectItem.
                onItemClickListener.onClick(article, position);
            }
        });
    }
}
