/*
 * Shows label kinds as expandable groups, each with one child that is a tag row built anew on
 * every call. The kind whose typeId is 1 shows customLabels with an add tag, which opens an edit
 * dialog, and long-press removal. Every other kind shows its search results, checked against the
 * selected names. Both paths adjust the static selectedCount and then tell the matching listener.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.beans.UserLablesSetData;
import com.norvozo.app.beans.UserLablesSetDataResultDtos;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.widget.TagNewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A member's labels by kind. The kind with type 1 holds the member's own labels: a long press
 * removes one, the "+" tag adds one; in the others a tap checks a label or unchecks it.
 * selectedCount is the number checked in all kinds, which the tag groups also read.
 */
public class LabelListAdapter extends BaseExpandableListAdapter {

    /**
     * Static, so it is shared by all instances and keeps its value across screens; neither
     * setCustomLabels nor setSelectedDtos resets it.
     */
    public static int selectedCount;

    /** Told of the member's own labels added or removed. */
    public interface TagSelectionListener {
        void onLabelAdded(String name);

        void onLabelRemoved(String name, int pos);
    }

    /** Told of the given labels checked or unchecked. */
    public interface CustomLabelListener {
        void onLabelAdded(String name);

        void onLabelRemoved(String name, int pos);
    }

    private final Context context;
    private List<UserLablesSetData> groups = new ArrayList<>();
    private List<String> customLabels = new ArrayList<>();
    /**
     * Names of the checked labels across all the non-own kinds together; the tag rows receive this
     * list, and the tap handling updates it.
     */
    private final List<String> selected = new ArrayList<>();
    private TagSelectionListener tagSelectionListener;
    private CustomLabelListener customLabelListener;

    public LabelListAdapter(Context context) {
        this.context = context;
    }

    public void setGroupData(List<UserLablesSetData> groups) {
        this.groups = groups == null ? new ArrayList<>() : groups;
        notifyDataSetChanged();
    }

    public void setCustomLabels(List<String> customLabels) {
        // Copies the given list, so adds and removals here leave the caller's list untouched.
        this.customLabels = customLabels == null ? new ArrayList<>() : new ArrayList<>(customLabels);
        notifyDataSetChanged();
    }

    public void setSelectedDtos(List<UserLablesSetDataResultDtos> dtos) {
        // Replaces the checks with the given labels' names; selectedCount is left as it is.
        selected.clear();
        if (dtos != null) {
            for (UserLablesSetDataResultDtos dto : dtos) {
                selected.add(dto.getLabelName());
            }
        }
        notifyDataSetChanged();
    }

    public void setTagSelectionListener(TagSelectionListener listener) {
        tagSelectionListener = listener;
    }

    public void setCustomLabelListener(CustomLabelListener listener) {
        customLabelListener = listener;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public UserLablesSetData getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public UserLablesSetData getChild(int groupPosition, int childPosition) {
        // The child is the kind itself, and getChildView reads its labels from it.
        return groups.get(groupPosition);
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
        TextView title = new TextView(context);
        int pad = AppUtils.dp2px(context, 12);
        title.setPadding(pad, pad, pad, pad / 2);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setText(groups.get(groupPosition).getTypeTitle());
        return title;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        UserLablesSetData group = groups.get(groupPosition);
        TagNewGroup tags = new TagNewGroup(context);
        int pad = AppUtils.dp2px(context, 12);
        tags.setPadding(pad, 0, pad, pad);
        // typeId 1 marks the member's own kind; every other kind takes the checked-tag path below.
        if (group.getTypeId() == 1) {
            tags.setTags(customLabels);
            tags.appendAddView();
            tags.setOnTagChangeListener(new TagNewGroup.TagChangeListener() {
                @Override
                public void onTagAdded(TagNewGroup tagGroup, String tag) {
                }

                @Override
                public void onTagRemoved(TagNewGroup tagGroup, String tag) {
                    // The index is taken before the removal, so the listener learns where the
                    // label stood: for "a", "b", "c", removing "b" reports 1.
                    int pos = customLabels.indexOf(tag);
                    customLabels.remove(tag);
                    selectedCount--;
                    if (tagSelectionListener != null) {
                        tagSelectionListener.onLabelRemoved(tag, pos);
                    }
                }
            });
            tags.setOnAddTagClickListener(() -> DialogUtils.getInstance().showEditDialog(context,
                    context.getString(R.string.labe_title_name), context.getString(R.string.cancel),
                    context.getString(R.string.ok), 1, 5, value -> {
                        // The typed text is trimmed, then stored, counted, shown as a new
                        // unchecked tag and reported, in that order.
                        String name = value.trim();
                        customLabels.add(name);
                        selectedCount++;
                        // Appends to the live row, so the tag appears without waiting for a
                        // refresh.
                        tags.appendTag(name, false);
                        if (tagSelectionListener != null) {
                            tagSelectionListener.onLabelAdded(name);
                        }
                    }, null));
            return tags;
        }
        List<String> names = new ArrayList<>();
        if (group.getSerchResultDtos() != null) {
            for (UserLablesSetDataResultDtos dto : group.getSerchResultDtos()) {
                names.add(dto.getLabelName());
            }
        }
        // The shared checked list goes to the row before its tags are set.
        tags.setmLablesTrue(selected);
        tags.setTags(names);
        tags.setOnTagClickListener(tag -> {
            // The tap flips the tag according to whether its name is already in selected, and the
            // count moves by one either way.
            boolean on = !selected.contains(tag);
            if (on) {
                selected.add(tag);
                selectedCount++;
            } else {
                selected.remove(tag);
                selectedCount--;
            }
            if (customLabelListener != null) {
                if (on) {
                    customLabelListener.onLabelAdded(tag);
                } else {
                    // The reported position counts within this kind's names, not within selected.
                    customLabelListener.onLabelRemoved(tag, names.indexOf(tag));
                }
            }
        });
        return tags;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Taps are handled by the tag rows, not by child selection.
        return false;
    }
}
