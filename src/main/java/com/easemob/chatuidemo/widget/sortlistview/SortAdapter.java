/*
 * Feeds an Android list of friends, sorted by letter, where each row shows an avatar, a nickname,
 * an optional letter header and a selection control. The constructor or updateListView stores the
 * list, sizes a boolean selection array to match it and builds a map from each sort letter to the
 * first row holding it. getView then reads both to decide which rows show a header and which boxes
 * are checked. In single-choice mode a row tap marks just that row and calls the registered
 * listener; otherwise check boxes write into the array, and members whose phone is in the excluded
 * list are disabled and unchecked.
 */
package com.easemob.chatuidemo.widget.sortlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.beans.EmUsersInfoBean;
import com.norvozo.app.beans.MemberFriend;
import com.norvozo.app.widget.YBAvatarImage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SortAdapter extends BaseAdapter {

    private Context mContext;
    private List<MemberFriend> list = null;
    /**
     * Phone numbers matched against each friend's getPhone; rows for these are shown disabled and
     * cannot be selected.
     */
    private List<String> exitingMembers;

    /**
     * When true, rows have no check box and a tap selects exactly one row; switching it through
     * setSignleChecked clears all selections.
     */
    private boolean isSignleChecked = false;

    /**
     * Lets traverseList record the first row's letter even though it matches the starting letter;
     * it must be true before each rebuild.
     */
    private boolean isFirstItemLetter = true;

    /**
     * isCheckedArray 与 list 中成员一一对应，保存每个成员选择状态的布尔型数组
     */
    public boolean[] isCheckedArray;
    /**
     * Maps a sort letter to the index of the first row that has it, e.g. rows A,A,B give A->0 and
     * B->2.
     */
    private Map<String, Integer> map;

    public interface OnItemClickListener {
        void onClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.onItemClickListener = mOnItemClickListener;
    }

    /**
     * 构造函数传递 list 初始化选择状态数组
     *
     * @param list
     */
    public SortAdapter(List<EmUsersInfoBean> list) {
        // Sizes the selection array from the given list and stores nothing else.
        this.isCheckedArray = new boolean[list.size()];
    }

    /**
     * Builds the letter index right away, so every item must have a non-empty sort letter or
     * charAt(0) throws.
     */
    public SortAdapter(Context mContext, List<MemberFriend> list, List<String> exitingMembers) {
        this.isCheckedArray = new boolean[list.size()];
        this.mContext = mContext;
        this.list = list;
        this.exitingMembers = exitingMembers;

        map = new HashMap<String, Integer>();
        traverseList();

    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup arg2) {
        MemberFriend mMemberFriend = list.get(position);

        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.sortlistview_item, null);

            viewHolder.ll_parent = view.findViewById(R.id.ll_parent);
            viewHolder.tvTitle = (TextView) view.findViewById(androidx.core.R.id.title);
            viewHolder.tvLetter = view.findViewById(R.id.catalog);
            viewHolder.mImgUserPhoto = view.findViewById(R.id.sortlv_item_user_photo);
            viewHolder.checkBox = (CheckBox) view.findViewById(R.id.sortlv_item_checkbox);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.mImgUserPhoto.setAvatar(list.get(position).getPhoto(),list.get(position).getMemberAuth());

        // A header shows only on the row the index names as its letter's first, so a run A,A,B
        // shows headers at rows 0 and 2.
        if (map.get(list.get(position).getSortLetters()) != null
                && map.get(list.get(position).getSortLetters()).equals(position)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(list.get(position).getSortLetters());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }

        viewHolder.tvTitle.setText(this.list.get(position).getNickname());
        if (isSignleChecked) {
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.ll_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Selection changes only when a listener is set; the loop clears every
                        // other row so at most one entry is true.
                        isCheckedArray[position] = true;
                        for (int i = 0; i < isCheckedArray.length; i++) {
                            if (i != position) {
                                isCheckedArray[i] = false;
                            }
                        }
                        onItemClickListener.onClick(position);
                    }
                }
            });

        } else {
            viewHolder.ll_parent.setOnClickListener(null);
            viewHolder.checkBox.setVisibility(View.VISIBLE);

            if (exitingMembers != null && exitingMembers.contains(list.get(position).getPhone())) {
                viewHolder.checkBox.setButtonDrawable(R.drawable.checkbox_bg_gray_selector);
            } else {
                viewHolder.checkBox.setButtonDrawable(R.drawable.click_style);
            }

            // For an existing member the selector set just above is replaced, the box is disabled
            // and its entry is forced false so it never counts as selected.
            if (exitingMembers != null && exitingMembers.contains(list.get(position).getPhone())) {
                viewHolder.checkBox.setEnabled(false);//设置不可用设置false
                viewHolder.checkBox.setButtonDrawable(mContext.getResources().getDrawable(R.mipmap.click_track_select));
                isCheckedArray[position] = false;
            } else {
                // a recycled row may have been disabled for an existing member
                viewHolder.checkBox.setEnabled(true);
                // The new listener goes on before setChecked, so the change that setChecked fires
                // writes to this row's index rather than to the position a recycled view's old
                // listener captured.
                viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        isCheckedArray[position] = isChecked;

                    }
                });
                viewHolder.checkBox.setChecked(isCheckedArray[position]);
            }
        }

        return view;
    }

    /**
     * 将字母建立索引
     */
    public void traverseList() {
        // Walks the list once; a letter is indexed when it differs from the last indexed one and
        // starts with A–Z (codes 65–90). For A,A,B,#,C this stores A->0, B->2 and C->4; "#" at row
        // 3 is skipped unless it is the first row.
        if (list.size() > 0) {
            String alphaSandBox = list.get(0).getSortLetters();
            for (int i = 0; i < list.size(); i++) {
                char headChar = this.list.get(i).getSortLetters().charAt(0);
                if (!list.get(i).getSortLetters().equals(alphaSandBox) && (headChar >= 65 && headChar <= 90)) {
                    alphaSandBox = list.get(i).getSortLetters();
                    map.put(alphaSandBox, i);
                } else if (isFirstItemLetter) {
                    map.put(alphaSandBox, i);
                }
                isFirstItemLetter = false;
            }
        }
    }

    /**
     * 返回大写的首字母，非英文字母返回 #
     *
     * @param name
     * @return
     */
    private String getAlpha(String name) {
        // Needs at least one non-space character, or substring throws; "bob" gives "B" and "3x"
        // gives "#".
        String sortStr = name.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    public boolean isSignleChecked() {
        return isSignleChecked;
    }

    public void setSignleChecked(boolean isSignleChecked) {
        this.isSignleChecked = isSignleChecked;
        // A fresh array leaves every row unchecked after the mode changes.
        this.isCheckedArray = new boolean[list.size()];
    }

    public int getSectionForPosition(int position) {
        // Returns the first letter's character code, e.g. 'B' gives 66, which
        // getPositionForSection takes back.
        return list.get(position).getSortLetters().charAt(0);
    }

    public int getPositionForSection(int sectionIndex) {
        // Linear scan returning the first row whose uppercased first letter has that code, or -1
        // when no row does.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }


    public int getCurrentLetterPosition(String s) {
        // Reads the index built by traverseList; a letter that was never indexed, such as a "#"
        // not at the top, gives -1.
        if (map.get(s) != null) {
            return map.get(s);
        } else {
            return -1;
        }
    }

    public void updateListView(List<MemberFriend> list) {
        this.list = list;
        // Selections and the index are rebuilt for the new list, and the flag is reset before
        // traverseList so it records the new first row.
        this.isCheckedArray = new boolean[list.size()];
        isFirstItemLetter = true;
        map = new HashMap<String, Integer>();
        traverseList();
        notifyDataSetChanged();
    }

    private class ViewHolder {
        LinearLayout ll_parent;
        TextView tvLetter;
        TextView tvTitle;
        YBAvatarImage mImgUserPhoto;
        CheckBox checkBox;
    }

}
