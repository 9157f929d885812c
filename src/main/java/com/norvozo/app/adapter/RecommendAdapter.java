package com.norvozo.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ListView;

import com.norvozo.app.beans.RecommendsBean;
import com.norvozo.app.utils.AppUtils;

import java.util.List;

/**
 * Skills like the one shown: picture, title, who offers it, and the price per unit. The list is
 * the screen's, which fills it and notifies.
 */
public class RecommendAdapter extends RowListAdapter<RecommendsBean> {

    public RecommendAdapter(List<RecommendsBean> list, Context context, ListView listView, boolean showType) {
        setData(list);
    }

    @Override
    protected void bind(Holders.Row row, RecommendsBean item, int position) {
        String who = TextUtils.isEmpty(item.Job) ? item.NickName : item.NickName + " · " + item.Job;
        String price = AppUtils.getCoinSymbol(item.getCoinType()) + item.PriceStr
                + (TextUtils.isEmpty(item.Unit) ? "" : "/" + item.Unit);
        row.bind(item.LittleImage == null ? "" : item.LittleImage, item.Title, who, price);
    }
}
