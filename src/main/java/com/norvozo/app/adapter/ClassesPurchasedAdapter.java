package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.ClassesPurchasedListBean;
import com.norvozo.app.utils.AppUtils;

import java.util.List;

/**
 * The members who bought a class (ClassesPurchasedActivity): photo, name and job; a tap opens the
 * member's page. It shows the screen's own list, which the screen fills.
 */
public class ClassesPurchasedAdapter extends RecyclerView.Adapter<Holders.Row> {

    private final List<ClassesPurchasedListBean> buyers;
    private final Context context;

    public ClassesPurchasedAdapter(List<ClassesPurchasedListBean> buyers, Context context) {
        this.buyers = buyers;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return buyers.size();
    }

    @NonNull
    @Override
    public Holders.Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders.Row holder, int position) {
        ClassesPurchasedListBean buyer = buyers.get(position);
        holder.bind(buyer.getPhoto(), buyer.getNickName(), buyer.getJob(), null);
        holder.itemView.setOnClickListener(v -> AppUtils.openUserHome(context, buyer.getMemberId()));
    }
}
