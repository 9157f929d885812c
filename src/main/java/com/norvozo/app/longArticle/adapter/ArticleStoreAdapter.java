/*
 * Each row is a bare CircleImageView made in code, 30 dp square with 3 dp on every side, used as
 * its own view holder. Binding loads the member's picture into it and sets a tap that opens that
 * member's page through AppUtils.openUserHome.
 */
package com.norvozo.app.longArticle.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.beans.LongArticleListBean;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ImageLoader;
import com.norvozo.app.widget.CircleImageView;

/**
 * The members who saved an article, as a row of small pictures; a tap opens the member.
 */
public class ArticleStoreAdapter extends BaseListAdapter<LongArticleListBean.ArticleStore> {

    public ArticleStoreAdapter(Context context) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CircleImageView photo = new CircleImageView(parent.getContext());
        int size = AppUtils.dp2px(parent.getContext(), 30);
        int gap = AppUtils.dp2px(parent.getContext(), 3);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(size, size);
        lp.setMargins(gap, gap, gap, gap);
        photo.setLayoutParams(lp);
        return new RecyclerView.ViewHolder(photo) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LongArticleListBean.ArticleStore store = listData.get(position);
        // The cast holds because onCreateViewHolder makes only CircleImageView rows.
        ImageLoader.loadImage(holder.itemView.getContext(), store.getUserImage(), (CircleImageView) holder.itemView);
        // The tap uses the store bound here, so each row opens its own member.
        holder.itemView.setOnClickListener(v -> AppUtils.openUserHome(v.getContext(), store.getMemberId()));
    }
}
