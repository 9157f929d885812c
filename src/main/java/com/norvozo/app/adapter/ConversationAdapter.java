/*
 * Keeps two lists of chats: the ArrayAdapter's shown list and all, the full list that the filter
 * searches. The selected list is separate, so picks survive filtering, and remove keeps all three
 * lists in step. getView builds a fresh CheckBox for every row. In multiple select, check changes
 * update selected and notify the check listener. In single select, a click replaces selected with
 * that one chat and notifies the single-click listener.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Filter;

import androidx.annotation.NonNull;

import com.norvozo.app.beans.ConversationInfoBean;
import com.norvozo.app.widget.OnItemCheckListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The chats to forward a message to (NewForwardMessageActivity2), each by its partner's name. In
 * single select a tap picks that chat and tells the single-click listener; in multiple select each
 * row has a check box. The filter keeps the chats whose name holds the typed text.
 */
public class ConversationAdapter extends ArrayAdapter<ConversationInfoBean> {

    /**
     * A separate copy, so the clear in publishResults does not lose chats that a later, wider
     * filter must bring back.
     */
    private final List<ConversationInfoBean> all;
    private final List<ConversationInfoBean> selected = new ArrayList<>();
    private boolean singleSelect;
    private View.OnClickListener onSingleClickListener;
    private OnItemCheckListener<ConversationInfoBean> onItemCheckListener;

    public ConversationAdapter(Context context, int resource, List<ConversationInfoBean> conversations) {
        // The shown list is another copy, so clearing it while filtering never empties the
        // caller's list or all.
        super(context, resource, new ArrayList<>(conversations));
        all = new ArrayList<>(conversations);
    }

    public boolean isSingleSelect() {
        return singleSelect;
    }

    /** Switches between single and multiple select; the checks made before are dropped. */
    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
        selected.clear();
    }

    public void setOnSingleClickListener(View.OnClickListener onSingleClickListener) {
        this.onSingleClickListener = onSingleClickListener;
    }

    public void setOnItemCheckListener(OnItemCheckListener<ConversationInfoBean> onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    public List<ConversationInfoBean> getSelectedItems() {
        return selected;
    }

    @Override
    public void remove(ConversationInfoBean item) {
        super.remove(item);
        all.remove(item);
        // Removing from all three lists stops a removed chat from coming back on the next filter
        // or staying among the picks.
        selected.remove(item);
    }

    private static String nameOf(ConversationInfoBean item) {
        // Uses the remark name when it is non-empty, else the nickname, which String.valueOf turns
        // into "null" when absent. Without user info it uses the conversation id, or "" when there
        // is no conversation either.
        if (item.mEmUsersInfoBean == null) {
            return item.mEMConversation == null ? "" : item.mEMConversation.conversationId();
        }
        String remark = item.mEmUsersInfoBean.getRemarkName();
        return TextUtils.isEmpty(remark) ? String.valueOf(item.mEmUsersInfoBean.getNickname()) : remark;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        CheckBox row = new CheckBox(getContext());
        ConversationInfoBean item = getItem(position);
        row.setText(nameOf(item));
        if (singleSelect) {
            // A null button drawable hides the box, so single-select rows show only the name.
            row.setButtonDrawable(null);
        }
        // Set before the listener is attached, so restoring the state does not count as a user
        // check.
        row.setChecked(selected.contains(item));
        row.setOnCheckedChangeListener((button, checked) -> {
            if (singleSelect) {
                // In single select the checked state is ignored; only the click below decides the
                // pick.
                return;
            }
            if (checked) {
                selected.add(item);
            } else {
                selected.remove(item);
            }
            if (onItemCheckListener != null) {
                onItemCheckListener.onItemChecked(button, item, checked);
            }
        });
        row.setOnClickListener(singleSelect ? v -> {
            // Clearing first leaves exactly one chat in selected.
            selected.clear();
            selected.add(item);
            if (onSingleClickListener != null) {
                onSingleClickListener.onClick(v);
            }
        } : null);
        return row;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                List<ConversationInfoBean> kept = new ArrayList<>();
                for (ConversationInfoBean item : all) {
                    // Null or empty text keeps every chat; otherwise the match is a case-sensitive
                    // substring of the shown name. Filter runs this step off the UI thread and
                    // reads only all.
                    if (TextUtils.isEmpty(text) || nameOf(item).contains(text)) {
                        kept.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = kept;
                results.count = kept.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                // With auto-notify off, the clear and addAll do not each redraw the list; the
                // single notifyDataSetChanged afterwards does.
                setNotifyOnChange(false);
                ConversationAdapter.super.clear();
                addAll((List<ConversationInfoBean>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
