/*
 * Lists groups by image and name, for picking groups in one of two modes set through setSingle. In
 * multi mode each row shows a checkbox, and its toggles add the row's group to selectList or
 * remove it. In single mode the checkbox is hidden, and tapping a row replaces the selection with
 * that one group and reports it to the click listener. getSelectList exposes the live selection.
 * setSingle empties the selection so a mode switch starts with nothing chosen.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvozo.app.MultiColumn.MultiColumnOptions.ImageOptions;
import com.norvozo.app.R;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.beans.GroupListBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ForwardMessageGroupsAdapter extends BaseAdapter {
    /**
     * The empty list from the initializer is replaced by the constructor argument, which is stored
     * by reference.
     */
    private List<GroupListBean.GroupBean> emUsersInfoBeens = new ArrayList();
    private Context mContext;
    /**
     * Membership is tested with contains and removed with remove, so both go by GroupBean.equals.
     */
    ArrayList<GroupListBean.GroupBean> selectList = new ArrayList<>();
    private boolean isSingle = false;
    private BaseListAdapter.OnItemClickListener onItemClickListener;

    public ForwardMessageGroupsAdapter(Context mContext, List<GroupListBean.GroupBean> emUsersInfoBeens) {
        this.mContext = mContext;
        this.emUsersInfoBeens = emUsersInfoBeens;
    }

    private boolean isSelect(GroupListBean.GroupBean user) {
        return selectList.contains(user);
    }

    public int getCount() {
        return emUsersInfoBeens.size();
    }

    public Object getItem(int i) {
        return emUsersInfoBeens.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    /**
     * Returns the adapter's own list rather than a copy, so callers see later toggles and can
     * change the selection.
     */
    public ArrayList<GroupListBean.GroupBean> getSelectList() {
        return selectList;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        View inflate;
        // Inflates and tags a holder only for a new row; a recycled row reuses the holder stored
        // in its tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            inflate = View.inflate(this.mContext, R.layout.item_forwardmessagegroups, (ViewGroup) null);
            viewHolder.img_photo = (ImageView) inflate.findViewById(R.id.img_photo);
            viewHolder.item_row_group_relative = (RelativeLayout) inflate.findViewById(R.id.item_row_group_relative);
            viewHolder.tv_name = (TextView) inflate.findViewById(R.id.tv_name);
            viewHolder.cbCheckBox = (CheckBox) inflate.findViewById(R.id.cbCheckBox);
            inflate.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
            inflate = view;
        }
        if (isSingle) {
            viewHolder.cbCheckBox.setVisibility(View.GONE);
            viewHolder.item_row_group_relative.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The selection changes only when a listener is set; with none, a tap does
                    // nothing.
                    if (onItemClickListener != null) {
                        selectList.clear();
                        selectList.add(emUsersInfoBeens.get(i));
                        onItemClickListener.onClick(emUsersInfoBeens.get(i), i);
                    }
                }
            });
        } else {
            // Removes a row click listener that a recycled row may carry from single mode.
            viewHolder.item_row_group_relative.setOnClickListener((View.OnClickListener) null);
            viewHolder.cbCheckBox.setVisibility(View.VISIBLE);
            // Detaching first matters: otherwise setChecked on a recycled row would fire the
            // previous listener, which captured the old index, and add or remove the wrong group.
            viewHolder.cbCheckBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
            viewHolder.cbCheckBox.setChecked(isSelect(emUsersInfoBeens.get(i)));
            viewHolder.cbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        // Keeps selectList free of duplicates if the same group is checked again.
                        if (!isSelect(emUsersInfoBeens.get(i))) {
                            selectList.add(emUsersInfoBeens.get(i));
                        }
                    } else {
                        selectList.remove(emUsersInfoBeens.get(i));
                    }
                }
            });
        }
        // The image and name are bound in both modes.
        ImageLoader.getInstance().displayImage(emUsersInfoBeens.get(i).getGroupImage(), viewHolder.img_photo, ImageOptions.DisplayOptions.getOptions());
        viewHolder.tv_name.setText(emUsersInfoBeens.get(i).getGroupName());
        return inflate;
    }

    public boolean isSingle() {
        return this.isSingle;
    }

    public void setOnItemClickListener(BaseListAdapter.OnItemClickListener onItemClickListener2) {
        this.onItemClickListener = onItemClickListener2;
    }

    /**
     * Clearing drops picks made in the other mode. This method does not redraw visible rows
     * itself.
     */
    public void setSingle(boolean isSingle) {
        this.isSingle = isSingle;
        this.selectList.clear();
    }

    class ViewHolder {
        private CheckBox cbCheckBox;
        private ImageView img_photo;
        private RelativeLayout item_row_group_relative;
        private TextView tv_name;

        ViewHolder() {
        }
    }
}
