/*
 * A RecyclerView adapter over the inherited listData that renders each group's image and name,
 * with an owner badge and a private badge. A public group whose IsAuth is "0" gets a suffix on its
 * name. Tapping a row opens ChatActivity for that group, passing its ID, bean and name.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.norvozo.app.MultiColumn.MultiColumnOptions.ImageOptions;
import com.norvozo.app.R;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.beans.GroupListBean;
import com.nostra13.universalimageloader.core.ImageLoader;

public class GroupsAdapter extends BaseListAdapter<GroupListBean.GroupBean> {
    private Context context;

    /**
     * Rows come from the inherited listData; this constructor sets only the context.
     */
    public GroupsAdapter(Context context) {
        this.context = context;
    }

    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields a count of 0.
        if (listData != null && !listData.isEmpty()) {
            return listData.size();
        } else {
            return 0;
        }

    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final GroupListBean.GroupBean emUsersInfoBean = listData.get(position);
        // A null entry leaves the recycled row's views and click listener as they were.
        if (emUsersInfoBean != null) {
            ImageLoader.getInstance().displayImage(emUsersInfoBean.getGroupImage(), viewHolder.mImg_avatar, ImageOptions.DisplayOptions.getOptions());
            // getIsAuth is evaluated only when isPrivate is 0, so it must be non-null just for
            // those groups. Example: a public group named "Hikers" with IsAuth "0" shows
            // "Hikers(未审核)".
            if (emUsersInfoBean.getIsPrivate() == 0 && emUsersInfoBean.getIsAuth().equals("0")) {
                viewHolder.tvName.setText(emUsersInfoBean.getGroupName() + "(未审核)");
            } else {
                viewHolder.tvName.setText(emUsersInfoBean.getGroupName());
            }
            // The owner badge shows only when getIsGroupOwner() is exactly 1.
            if (emUsersInfoBean.getIsGroupOwner() == 1) {
                viewHolder.img_group_owner.setVisibility(View.VISIBLE);
            } else {
                viewHolder.img_group_owner.setVisibility(View.GONE);
            }
            emUsersInfoBean.getGroupName();
            // Any non-zero isPrivate shows the private badge.
            if (emUsersInfoBean.getIsPrivate() == 0) {
                viewHolder.img_private.setVisibility(View.GONE);
            } else {
                viewHolder.img_private.setVisibility(View.VISIBLE);
            }
            viewHolder.mRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ChatActivity.class);
                    // 2 opens the chat as a group conversation
                    intent.putExtra("chatType", 2);
                    intent.putExtra("groupId", emUsersInfoBean.getGroupId());
                    // Passes the whole bean, so GroupBean must be a type putExtra accepts, such as
                    // Serializable or Parcelable.
                    intent.putExtra("groupInfo",emUsersInfoBean);
                    intent.putExtra("groupName", emUsersInfoBean.getGroupName());
                    context.startActivity(intent);
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing the parent with false applies its layout params and leaves attaching the view to
        // RecyclerView.
        view = inflater.inflate(R.layout.row_group, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        LinearLayout mRelative;
        ImageView mImg_avatar;
        ImageView img_group_owner;
        ImageView img_private;


        /**
         * The child views are looked up once per holder, and binds reuse them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.name);
            mRelative = (LinearLayout) itemView.findViewById(R.id.item_row_group_relative);
            mImg_avatar = (ImageView) itemView.findViewById(R.id.avatar);
            img_group_owner = (ImageView) itemView.findViewById(R.id.img_group_owner);
            img_private = (ImageView) itemView.findViewById(R.id.img_private);
        }
    }
}
