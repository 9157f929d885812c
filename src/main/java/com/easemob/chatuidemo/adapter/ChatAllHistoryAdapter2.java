/*
 * Keeps two lists of conversations: all, a private copy of the data given, and shown, the part
 * currently displayed. getCount, getItem and getView read only shown. The filter always scans all
 * and, on publishing, replaces shown with the rows it kept. refreshListView rebinds a single
 * visible row without rebuilding the whole list.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.norvozo.app.beans.ConversationInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the conversation history: the other side's name and the conversation's last message.
 * The filter keeps the rows whose name holds the typed text; a filter that keeps none tells the
 * empty listener.
 */
public class ChatAllHistoryAdapter2 extends BaseAdapter implements Filterable {

    /** Told when a filtering leaves no rows. */
    public interface OnEmptyListener {
        /**
         * Called from publishResults, after notifyDataSetChanged, only when the published list is
         * empty.
         */
        void OnEmptyListener();
    }

    private final Context context;
    /**
     * The full copy that every filtering starts from, so an earlier filter never narrows a later
     * one.
     */
    private List<ConversationInfoBean> all = new ArrayList<>();
    /**
     * What the list displays; positions passed to getItem and getView index into this list.
     */
    private List<ConversationInfoBean> shown = new ArrayList<>();
    private OnEmptyListener onEmptyListener;

    /** The row kind is given for the callers' sake; every row is the two-line row. */
    public ChatAllHistoryAdapter2(Context context, int rowKind, List<ConversationInfoBean> list) {
        this.context = context;
        setData(list);
    }

    public void setData(List<ConversationInfoBean> list) {
        // Copying means later changes to the caller's list do not reach the rows; a null list
        // gives no rows.
        all = list == null ? new ArrayList<>() : new ArrayList<>(list);
        // Resets any earlier filter, so every row shows again.
        shown = new ArrayList<>(all);
    }

    public void setOnEmptyListener(OnEmptyListener onEmptyListener) {
        this.onEmptyListener = onEmptyListener;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public ConversationInfoBean getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when there is one; otherwise it inflates the platform's two-line
        // item, with text1 for the name and text2 for the message.
        View view = convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        ConversationInfoBean item = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(name(item));
        ((TextView) view.findViewById(android.R.id.text2)).setText(lastMessage(item));
        return view;
    }

    /** Draws the row of the item at position again, when it is on screen. */
    public void refreshListView(ListView listView, int position) {
        // Turns an adapter position into a child index: add the header count and subtract the
        // first visible position. For example, position 10 with one header and first visible
        // position 8 gives child 3.
        int child = position + listView.getHeaderViewsCount() - listView.getFirstVisiblePosition();
        // A row off screen has no child view, so nothing is drawn; the list binds it when it
        // scrolls into view.
        if (child >= 0 && child < listView.getChildCount()) {
            // getView writes the item's texts straight into the existing child, so only that row
            // changes.
            getView(position, listView.getChildAt(child), listView);
        }
    }

    private static String name(ConversationInfoBean item) {
        // The nickname wins; without one the conversation id is shown, and an empty name when
        // there is no conversation.
        if (item.mEmUsersInfoBean != null && !TextUtils.isEmpty(item.mEmUsersInfoBean.getNickname())) {
            return item.mEmUsersInfoBean.getNickname();
        }
        return item.mEMConversation == null ? "" : item.mEMConversation.conversationId();
    }

    private static String lastMessage(ConversationInfoBean item) {
        EMMessage message = item.mEMConversation == null ? null : item.mEMConversation.getLastMessage();
        if (message == null) {
            return "";
        }
        // A text body shows its text; any other kind of body shows its toString.
        return message.getBody() instanceof EMTextMessageBody
                ? ((EMTextMessageBody) message.getBody()).getMessage() : message.getBody().toString();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<ConversationInfoBean> kept = new ArrayList<>();
                for (ConversationInfoBean item : all) {
                    // An empty constraint keeps every row. Otherwise a row stays when its shown
                    // name contains the text, matched case-sensitively, so "an" keeps "Anna" by
                    // its "an" but not "ANDY".
                    if (TextUtils.isEmpty(constraint) || name(item).contains(constraint)) {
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
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter delivers results on the main thread, so shown is swapped there before the
                // list is told to redraw.
                shown = (List<ConversationInfoBean>) results.values;
                notifyDataSetChanged();
                if (shown.isEmpty() && onEmptyListener != null) {
                    onEmptyListener.OnEmptyListener();
                }
            }
        };
    }
}
