/*
 * Shows each theme as an expandable group whose one child is a tag row of that theme's label
 * names. Group and child views are built anew on every call and ignore convertView. The only state
 * kept across binds is the checked list, which every theme's tag row shares. Taps add names to it
 * or take them out before passing the tag on to the screen's listener.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvozo.app.beans.InterestLabelBean;
import com.norvozo.app.beans.InterestLabels;
import com.norvozo.app.widget.TagGroup1;

import java.util.ArrayList;
import java.util.List;

/**
 * The interest labels by theme: each theme's title and line, and under it its labels to check.
 */
public class InterestLabelAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * Never null, because setData swaps a null list for an empty one.
     */
    private List<InterestLabels.InterestLabel> data = new ArrayList<>();
    private TagGroup1.TagClickListener tagClickListener;
    /** The checked labels, kept here as the tag rows are made again on each bind. */
    private final List<String> checked = new ArrayList<>();

    public InterestLabelAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<InterestLabels.InterestLabel> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void setTagClickListener(TagGroup1.TagClickListener listener) {
        tagClickListener = listener;
        // Refreshes so that the rebuilt tag rows pick up the new listener.
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each theme has exactly one child: its whole tag row.
        return 1;
    }

    @Override
    public InterestLabels.InterestLabel getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public List<InterestLabelBean> getChild(int groupPosition, int childPosition) {
        // All of a theme's labels come back as that one child, whatever childPosition is.
        return data.get(groupPosition).getLabels();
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
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        InterestLabels.InterestLabel theme = getGroup(groupPosition);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = com.norvozo.app.utils.AppUtils.dp2px(context, 12);
        // 12 dp on three sides and half that below; at density 2 that gives 24 px and 12 px.
        box.setPadding(pad, pad, pad, pad / 2);
        TextView title = new TextView(context);
        title.setText(theme.getTitle());
        title.setTextSize(16);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        TextView desc = new TextView(context);
        desc.setText(theme.getDesc());
        desc.setTextSize(12);
        box.addView(title);
        box.addView(desc);
        return box;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TagGroup1 tags = new TagGroup1(context);
        int pad = com.norvozo.app.utils.AppUtils.dp2px(context, 12);
        tags.setPadding(pad, 0, pad, pad);
        List<String> names = new ArrayList<>();
        List<InterestLabelBean> labels = getChild(groupPosition, childPosition);
        // A theme with a null label list gets an empty tag row.
        if (labels != null) {
            for (InterestLabelBean label : labels) {
                names.add(label.getLabelName());
            }
        }
        // The shared checked list is handed to the row before setTags is called, as
        // LabelListAdapter also does.
        tags.setmLablesTrue(checked);
        tags.setTags(names);
        tags.setOnTagClickListener(new TagGroup1.TagClickListener() {
            @Override
            public void onTagSelected(String tag) {
                // The list holds bare names from all themes together, with no theme attached;
                // remove takes out one matching entry.
                checked.add(tag);
                if (tagClickListener != null) {
                    tagClickListener.onTagSelected(tag);
                }
            }

            @Override
            public void onTagUnselected(String tag) {
                checked.remove(tag);
                if (tagClickListener != null) {
                    tagClickListener.onTagUnselected(tag);
                }
            }
        });
        return tags;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Taps are handled by the tag rows, not by the list's child selection.
        return false;
    }
}
