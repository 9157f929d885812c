/*
 * Shows a group's members in an expandable list, one section per NewGroupMemberBean with a bold
 * title and count, and one Holders.Row per member. With adminType "3", a single newOwnerId is set
 * by the screen through toggleSelect, and rows get no click listener. With other adminTypes, a tap
 * on a checkable member while editable toggles it in selectedIds and selectedMembers, up to
 * maxSelectCount, and reports the count. When not editable, a tap opens the member's page. Group
 * and child views are built fresh on each call, and convertView is ignored.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.norvozo.app.beans.GroupMemberListBean;
import com.norvozo.app.beans.NewGroupMemberBean;
import com.norvozo.app.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A group's members by role (1 owner, 2 admin, 3 member). While editable a tap checks a member:
 * adminType "1" deletes (an owner may check admins and members, an admin only members), "2" picks
 * new admins up to a limit; in "3" the screen picks the new owner through toggleSelect. Otherwise a
 * tap opens the member's page.
 */
public class MemberListAdapter extends BaseExpandableListAdapter {

    public interface MemberSelectionListener {
        void onSelectionChanged(int number, boolean single);
    }

    private final Context context;
    /**
     * Fixed at construction, with null becoming "1". "3" switches rows to the owner mark, "2"
     * makes every member checkable, and other values use the roleType rules.
     */
    private final String adminType;
    private List<NewGroupMemberBean> sections;
    private boolean editable;
    /**
     * The current user's role as checkable reads it. "1" may check anyone whose role is not "1",
     * and any other value may check only role "3".
     */
    private String roleType = "1";
    /**
     * No limit applies until setMaxSelectCount is called.
     */
    private int maxSelectCount = Integer.MAX_VALUE;
    /**
     * Filled and emptied together with selectedIds by toggle and setEditable.
     */
    private final List<GroupMemberListBean.GroupMember> selectedMembers = new ArrayList<>();
    private final List<String> selectedIds = new ArrayList<>();
    /**
     * An empty string means no owner is picked yet.
     */
    private String newOwnerId = "";
    private MemberSelectionListener listener;

    public MemberListAdapter(Context context, List<NewGroupMemberBean> sections, String adminType) {
        this.context = context;
        this.sections = sections == null ? new ArrayList<>() : sections;
        this.adminType = adminType == null ? "1" : adminType;
    }

    public void setData(List<NewGroupMemberBean> sections) {
        // A null list becomes empty so the counts never meet null. Current selections are kept
        // across new data.
        this.sections = sections == null ? new ArrayList<>() : sections;
        notifyDataSetChanged();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Leaving edit mode drops the selection only for adminType "1". No redraw is asked for, so
        // shown marks stay until the list redraws.
        if (!editable && "1".equals(adminType)) {
            selectedMembers.clear();
            selectedIds.clear();
        }
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public void setOnSelectListener(MemberSelectionListener listener) {
        this.listener = listener;
    }

    public List<GroupMemberListBean.GroupMember> getSelectedMembers() {
        return selectedMembers;
    }

    public List<String> getSelectedIds() {
        return selectedIds;
    }

    public String getNewOwnerId() {
        return newOwnerId;
    }

    /** Picks the new owner (one member; a second tap on him unpicks). */
    public void toggleSelect(int childPosition, int groupPosition) {
        String id = getChild(groupPosition, childPosition).getMemberId();
        // A second tap on the same id clears the pick to empty. A null id sets newOwnerId to null,
        // because null never equals the current value. No redraw is asked for here.
        newOwnerId = id != null && id.equals(newOwnerId) ? "" : id;
    }

    /**
     * For example, with roleType "2" a member of role "2" gives false and one of role "3" gives
     * true.
     */
    private boolean checkable(GroupMemberListBean.GroupMember member) {
        if ("2".equals(adminType)) {
            return true;
        }
        String role = member.getMemberRole();
        return "1".equals(roleType) ? !"1".equals(role) : "3".equals(role);
    }

    private void toggle(GroupMemberListBean.GroupMember member) {
        // remove returns whether the id was present, so one call both tests and unselects. A new
        // pick past maxSelectCount is ignored, but the list still redraws and reports. The second
        // value is true only for exactly one pick; two picks with one removed report (1, true).
        if (selectedIds.remove(member.getMemberId())) {
            selectedMembers.remove(member);
        } else if (selectedIds.size() < maxSelectCount) {
            selectedIds.add(member.getMemberId());
            selectedMembers.add(member);
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectionChanged(selectedIds.size(), selectedIds.size() == 1);
        }
    }

    @Override
    public int getGroupCount() {
        return sections.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<GroupMemberListBean.GroupMember> list = sections.get(groupPosition).getMemberList();
        // A section with a null member list counts as empty. getChild makes no such check, so it
        // is valid only below this count.
        return list == null ? 0 : list.size();
    }

    @Override
    public NewGroupMemberBean getGroup(int groupPosition) {
        return sections.get(groupPosition);
    }

    @Override
    public GroupMemberListBean.GroupMember getChild(int groupPosition, int childPosition) {
        return sections.get(groupPosition).getMemberList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are bare positions, so they are declared unstable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView title = new TextView(context);
        // 12 dp on the sides and half of that above and below.
        int pad = AppUtils.dp2px(context, 12);
        title.setPadding(pad, pad / 2, pad, pad / 2);
        title.setBackgroundColor(0xFFF5F5F5);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        NewGroupMemberBean section = sections.get(groupPosition);
        // For example, a section titled "Admins" with two members reads "Admins (2)".
        title.setText(section.getTitle() + " (" + getChildrenCount(groupPosition) + ")");
        return title;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Holders.Row row = new Holders.Row(parent);
        GroupMemberListBean.GroupMember member = getChild(groupPosition, childPosition);
        String mark = null;
        // Owner mode always shows a mark, ✔ on the picked owner and ○ on everyone else. Other
        // modes mark only checkable members, and only while editable. The rest get null.
        if ("3".equals(adminType)) {
            mark = member.getMemberId() != null && member.getMemberId().equals(newOwnerId) ? "✔" : "○";
        } else if (editable && checkable(member)) {
            mark = selectedIds.contains(member.getMemberId()) ? "✔" : "○";
        }
        // A null photo is passed as empty, and an empty job as null.
        row.bind(member.getPhoto() == null ? "" : member.getPhoto(), member.getNickname(),
                TextUtils.isEmpty(member.getJob()) ? null : member.getJob(), mark);
        // Owner-mode rows get no listener, so their taps reach the list's child-click handling.
        // toggleSelect takes the child position first, then the group.
        if (!"3".equals(adminType)) {
            row.itemView.setOnClickListener(v -> {
                // editable is read at tap time, so a row drawn before setEditable still follows
                // the current mode.
                if (editable) {
                    if (checkable(member)) {
                        toggle(member);
                    }
                } else {
                    AppUtils.openUserHome(context, member.getMemberId());
                }
            });
        }
        return row.itemView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is enabled, which lets the list deliver child clicks for rows without their
        // own listener.
        return true;
    }
}
