package com.norvozo.app.adapter;

import android.content.Context;

import com.norvozo.app.beans.RedUserBean;
import com.norvozo.app.utils.AppUtils;

import java.util.List;

/**
 * Who took a share of a red packet: picture, name, when, and how much; a tap opens the member.
 */
public class RedPacketUserAdapter extends RowListAdapter<RedUserBean> {

    private final Context context;
    private final String coinType;

    public RedPacketUserAdapter(Context context, List<RedUserBean> users, String coinType) {
        this.context = context;
        this.coinType = coinType;
        setData(users);
    }

    @Override
    protected void bind(Holders.Row row, RedUserBean user, int position) {
        row.bind(user.getToUserPhoto() == null ? "" : user.getToUserPhoto(), user.getToUser(), user.getTime(),
                AppUtils.getCoinSymbol(coinType) + user.getMoney());
        row.itemView.setOnClickListener(v -> AppUtils.openUserHome(context, user.getToUserId()));
    }
}
