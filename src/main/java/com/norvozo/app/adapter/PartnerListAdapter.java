package com.norvozo.app.adapter;

import com.norvozo.app.beans.Partner;

/**
 * A partner's earnings: the order's title, who paid and when, and the amount.
 */
public class PartnerListAdapter extends RowListAdapter<Partner> {

    @Override
    protected void bind(Holders.Row row, Partner item, int position) {
        row.bind(null, item.getTitle(), item.getNickName() + "  " + item.getCreattime(), "+" + item.getMoney());
    }
}
