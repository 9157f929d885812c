/*
 * Shows pre-sorted members as plain TextViews, reusing a recycled TextView when one is offered. A
 * member's sort letter is put on its own line above the name only when it differs from the
 * previous member's. The list must therefore arrive grouped by letter for each letter to head its
 * run once.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvozo.app.beans.EmUsersInfoBean;
import com.norvozo.app.utils.AppUtils;

import java.util.List;

/**
 * A group's members sorted by their initials (ChatAtActivity, to @ one): each name, the initial
 * standing over the first member of each letter.
 */
public class MemberListAdapter2 extends BaseAdapter {

    private final List<EmUsersInfoBean> members;
    private final Context context;

    public MemberListAdapter2(List<EmUsersInfoBean> members, Context context) {
        this.members = members;
        this.context = context;
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public EmUsersInfoBean getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a TextView can be reused, since every row here is one.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = AppUtils.dp2px(context, 12);
        row.setPadding(pad, pad, pad, pad);
        EmUsersInfoBean member = members.get(position);
        String letter = member.getSortLetters();
        // String.valueOf keeps a null letter from throwing in the comparison. For example, letters
        // A, A, B put a heading at positions 0 and 2.
        boolean first = position == 0 || !String.valueOf(letter).equals(members.get(position - 1).getSortLetters());
        row.setText(first ? letter + "\n" + member.getNickname() : member.getNickname());
        return row;
    }
}
