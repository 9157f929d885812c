package com.norvozo.app.adapter;

import android.content.Context;
import android.widget.ListView;

import com.norvozo.app.R;
import com.norvozo.app.beans.QrCodeBean;
import com.norvozo.app.utils.AppUtils;

import java.util.List;

/**
 * The people a member invited: picture, nickname, day of joining and, for a partner, the
 * commission each brought. Unless showAll, at most six are shown (the screen links to the rest).
 * type: "1" skilled invitees, "2" the others.
 */
public class InviteeAdapter extends RowListAdapter<QrCodeBean> {

    private static final int PREVIEW = 6;

    private final Context context;
    private final boolean partner;
    private final boolean showAll;

    public InviteeAdapter(List<QrCodeBean> list, Context context, ListView listView, String type,
                          String partnerFlag, boolean showAll) {
        setData(list);
        this.context = context;
        this.partner = "1".equals(partnerFlag);
        this.showAll = showAll;
    }

    @Override
    public int getCount() {
        return showAll ? data.size() : Math.min(data.size(), PREVIEW);
    }

    @Override
    protected void bind(Holders.Row row, QrCodeBean invitee, int position) {
        String commission = partner && invitee.getCommission() != null
                ? context.getString(R.string.invitee_commission, invitee.getCommission()) : null;
        row.bind(invitee.getPhoto() == null ? "" : invitee.getPhoto(), invitee.getNickname(), invitee.getRegTime(), commission);
        row.itemView.setOnClickListener(v -> AppUtils.openUserHome(context, invitee.getMemberId()));
    }
}
