/*
 * Shows a search result in an ExpandableListView: each group is one kind of result, with a bold
 * title and a "more" link, and each child is a result row. setData replaces the groups from the
 * bean and refreshes, and getData returns that bean. bindRow is static and package-visible so that
 * the paged per-kind list fills its rows the same way. The "more" link and each row's call mark
 * both report to the one ActionListener, which may be unset.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.beans.SearchResultBean;
import com.norvozo.app.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * What a search found, by kind: each kind's title with a "more" link, and its first results. A
 * result with a phone offers a call (action 1). Also the row both search lists share.
 */
public class SearchResultActions extends BaseExpandableListAdapter {

    /**
     * Told of a call asked for (action 1) and of "more" tapped on a kind. The older screens name
     * these either onAction/onMoreClick or onItemAction/onTextAction; each overrides one pair.
     */
    public interface ActionListener {
        /**
         * By default this forwards to onItemAction, so a listener that overrides only the older
         * name still receives calls made through onAction.
         */
        default void onAction(int type, SearchResultBean.SearchResultDto result) {
            onItemAction(type, result);
        }

        /**
         * Does nothing unless overridden. If a listener overrides neither name, call requests are
         * dropped.
         */
        default void onItemAction(int type, SearchResultBean.SearchResultDto result) {
        }

        /**
         * By default this forwards to onTextAction, in the same way as onAction forwards to
         * onItemAction.
         */
        default void onMoreClick(int typeCode, String typeName) {
            onTextAction(typeCode, typeName);
        }

        default void onTextAction(int typeCode, String typeName) {
        }
    }

    private final Context context;
    private List<SearchResultBean.SearchResult> groups = new ArrayList<>();
    private ActionListener listener;
    private SearchResultBean result;

    public SearchResultActions(Context context) {
        this.context = context;
    }

    public void setData(SearchResultBean result) {
        this.result = result;
        // A null bean or null data gives an empty group list, so getGroupCount never sees null.
        // The bean itself is still kept for getData.
        groups = result == null || result.getData() == null ? new ArrayList<>() : result.getData();
        notifyDataSetChanged();
    }

    /** The result last shown, as setData got it. */
    public SearchResultBean getData() {
        return result;
    }

    public void setActionListener(ActionListener listener) {
        this.listener = listener;
    }

    /** Fills a result's row: picture, title (or name), its line, and the call mark when it has a phone. */
    static void bindRow(Holders.Row row, SearchResultBean.SearchResultDto result, ActionListener listener) {
        // The title falls back to the nickname when it is empty. The line takes the first
        // non-empty value of description, job and time.
        String title = TextUtils.isEmpty(result.getTitle()) ? result.getNickName() : result.getTitle();
        String line = !TextUtils.isEmpty(result.getDescription()) ? result.getDescription()
                : !TextUtils.isEmpty(result.getJob()) ? result.getJob() : result.getTimeStr();
        boolean callable = !TextUtils.isEmpty(result.getPhone());
        // An empty line is passed as null, and the note shows the call label only when a phone is
        // present.
        row.bind(result.getBackImage() == null ? "" : result.getBackImage(), title, TextUtils.isEmpty(line) ? null : line,
                callable ? row.itemView.getContext().getString(R.string.call_now) : null);
        // The mark's listener is set or cleared on every bind because the row may be reused. With
        // no phone or no listener it gets null, so a tap on it does nothing.
        row.extra.setOnClickListener(callable && listener != null ? v -> listener.onAction(1, result) : null);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose list is null counts as having no children.
        List<SearchResultBean.SearchResultDto> list = groups.get(groupPosition).getSerchResultDtos();
        return list == null ? 0 : list.size();
    }

    @Override
    public SearchResultBean.SearchResult getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public SearchResultBean.SearchResultDto getChild(int groupPosition, int childPosition) {
        // Assumes the group has a list, which is the case whenever getChildrenCount reported
        // children for it.
        return groups.get(groupPosition).getSerchResultDtos().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions rather than values tied to the data, so they are declared unstable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        SearchResultBean.SearchResult group = groups.get(groupPosition);
        // A new bar is built on every call, and convertView is ignored.
        LinearLayout bar = new LinearLayout(context);
        // Padding is 12dp at the sides and half of that, 6dp, above and below.
        int pad = AppUtils.dp2px(context, 12);
        bar.setPadding(pad, pad / 2, pad, pad / 2);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView title = new TextView(context);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setText(group.getTypeTitle());
        // A weight of 1 with zero width lets the title take all the space left over after the
        // "more" link.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView more = new TextView(context);
        more.setGravity(Gravity.END);
        more.setText(R.string.xui_rmtv_show_more);
        more.setOnClickListener(v -> {
            if (listener != null) {
                // Passes the kind's id and title. Nothing happens if no listener is set.
                listener.onMoreClick(group.getTypeId(), group.getTypeTitle());
            }
        });
        bar.addView(more);
        return bar;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A fresh row is built for each child, and convertView is ignored.
        Holders.Row row = new Holders.Row(parent);
        bindRow(row, getChild(groupPosition, childPosition), listener);
        return row.itemView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
