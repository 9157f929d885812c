/*
 * Builds on BaseRecyclerAdapter, which receives the page size and the RecyclerView. setItems and
 * addItems pass a page to its setData and addData, and getItems returns its getData. Each person
 * is drawn in a Holders.Row with photo, nickname, job, and distance. A tap opens that member's
 * page through AppUtils.openUserHome, using the inherited context field.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.RecommendPersonBean;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.widget.v7pullrecycleview.BaseRecyclerAdapter;

import java.util.List;

/**
 * The people recommended in RecommendPersonActivity, a page at a time: photo, name, job and
 * distance; a tap opens the member's page.
 */
public class RecommendPersonAdapter extends BaseRecyclerAdapter<Holders.Row, RecommendPersonBean> {

    public RecommendPersonAdapter(Context context, int pageSize, RecyclerView recyclerView) {
        super(context, pageSize, recyclerView);
    }

    public void setItems(List<RecommendPersonBean> page) {
        setData(page);
    }

    public void addItems(List<RecommendPersonBean> page) {
        addData(page);
    }

    public List<RecommendPersonBean> getItems() {
        return getData();
    }

    @Override
    public void bindItem(Holders.Row holder, RecommendPersonBean person, int position) {
        holder.bind(person.getImageUrl(), person.getNickname(), person.getJob(), person.getDistance());
        holder.itemView.setOnClickListener(v -> AppUtils.openUserHome(context, person.getMemberId()));
    }

    @Override
    public Holders.Row onCreateItemHolder(ViewGroup parent, int viewType, boolean isFooter) {
        // The same row holder is returned whether or not isFooter is set.
        return new Holders.Row(parent);
    }

    @Override
    public View getHeaderView() {
        // Returning null gives this list no header view.
        return null;
    }
}
