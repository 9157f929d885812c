/*
 * Binds a list of nearby-group beans to list rows, each showing the group image, name and
 * distance. The list and count come from mList, which the constructor supplies. getView inflates a
 * row only when no recycled view is given, and caches the row's child views in a ViewHolder kept
 * as the view's tag. Distance strings are treated as metres and shown in kilometres, or as an
 * "unknown" text when empty.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMGroup;
import com.norvozo.app.MultiColumn.MultiColumnOptions.ImageOptions;
import com.norvozo.app.R;
import com.norvozo.app.beans.NearByGroupsBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @desciption 附近群组
 */
public class NearByGroupsAdapter extends BaseAdapter {

    private Context mContext;
    private List<NearByGroupsBean> mList = new ArrayList<NearByGroupsBean>();
    private List<EMGroup> grouplist = new ArrayList<EMGroup>();

    public NearByGroupsAdapter(Context context, List<NearByGroupsBean> mList,
                               List<EMGroup> grouplist) {
        this.mContext = context;
        // The caller's list is kept by reference, not copied, so it must be non-null and must not
        // change size without the adapter being refreshed.
        this.mList = mList;
        this.grouplist = grouplist;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row, so one is inflated and its child
        // views are looked up once.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_nearbygroupslist, null);
            holder.mGroup_photo = (ImageView) convertView.findViewById(R.id.item_nearbygroups_photo);
            holder.mGroup_name = (TextView) convertView.findViewById(R.id.item_nearbygroups_name);
            holder.mTv_distance = (TextView) convertView.findViewById(R.id.item_nearbygroups_distance);
            holder.mRelative = (RelativeLayout) convertView.findViewById(R.id.item_nearbygroups_relative);
            // Storing the holder as the tag lets recycled rows skip the findViewById lookups on
            // later calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Universal Image Loader fetches the image asynchronously into the recycled ImageView,
        // using the shared display options.
        ImageLoader.getInstance().displayImage(mList.get(position).getGroupImage(), holder.mGroup_photo, ImageOptions.displayOptions.build());
        holder.mGroup_name.setText(mList.get(position).getGroupName());
        //距离小数点后面只保留两位
        if(mList.get(position).getDistance().equals("")){
            // An empty distance string gets the placeholder text instead of being parsed, which
            // would fail on an empty value.
            holder.mTv_distance.setText(mContext.getString(R.string.unknown_distance));
        }else{
            DecimalFormat df1 = new DecimalFormat("###,###,###.##");
            // Distance is divided by 1000 and formatted with grouping and at most two decimals,
            // trailing zeros dropped: "1500" gives 1.5 and "1.5km", and "1234567" gives
            // "1,234.57km".
            String strNum = df1.format(Float.valueOf(mList.get(position).getDistance()) / 1000);
            holder.mTv_distance.setText(strNum + "km");
        }


        return convertView;
    }

    /**
     * Per-row cache of child views, created in getView and reused through the view tag.
     */
    class ViewHolder {
        private ImageView mGroup_photo; //群图片
        private TextView mGroup_name; //群名称
        private TextView mTv_distance;//距离
        private RelativeLayout mRelative;
    }
}
