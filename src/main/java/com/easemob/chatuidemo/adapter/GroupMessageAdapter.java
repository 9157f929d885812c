/*
 * Shows group join requests: applicant avatar, name, optional job, target group, optional reason
 * and controls that depend on the status string. "0" shows both agree and refuse, "1" shows an
 * agreed label, and "2" shows a refused label. Agreeing, or entering a reason in the refuse
 * dialog, calls DealGroupApply. It posts the decision to the server, writes the new status into
 * the item on success or resets it to "0" on failure, and then redraws. Tapping the group
 * description opens that group's space.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.activitys.CommunitySpaceActivity;
import com.norvozo.app.beans.GroupMessageApplyBean;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.http.net.HttpCallback;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.widget.YBAvatarImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupMessageAdapter extends BaseAdapter {
	private Context context;
	private List<GroupMessageApplyBean> mList = new ArrayList<>();

	/**
	 * The list is kept by reference, so status changes made here are written into the caller's
	 * beans.
	 */
	public GroupMessageAdapter(Context context, List<GroupMessageApplyBean> list) {
		this.context = context;
		this.mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int i) {
		return mList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_groupmessage, null);
			convertView.setTag(holder);
			holder.mImg_userPhoto = (YBAvatarImage) convertView.findViewById(R.id.img_item_groupmessage_photo);
			holder.mTv_userName = (TextView) convertView.findViewById(R.id.tv_item_groupmessage_name);
			holder.mTv_userJob = (TextView) convertView.findViewById(R.id.tv_item_groupmessage_job);
			holder.tv_mid = (TextView) convertView.findViewById(R.id.tv_mid);
			holder.mTv_describe = (TextView) convertView.findViewById(R.id.tv_item_groupmessage_describe);
			holder.mTv_status = (TextView) convertView.findViewById(R.id.tv_item_groupmessage_status);
			holder.mTv_refusemsg = (TextView) convertView.findViewById(R.id.tv_refusemsg);
			holder.tv_refused_join = (TextView) convertView.findViewById(R.id.tv_refused_join);
			holder.view = convertView.findViewById(R.id.view);
			// The layout's original text colours are captured once per inflated view. The pending
			// state can then restore them on a recycled row that states "1" or "2" turned grey.
			holder.statusColors = holder.mTv_status.getTextColors();
			holder.refusedJoinColors = holder.tv_refused_join.getTextColors();
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.mImg_userPhoto.setAvatar(mList.get(position).getPhoto(), mList.get(position).getMemberAuth());
		holder.mTv_userName.setText(mList.get(position).getNickname());
		// An empty or null job hides the separator but keeps its space, and blanks the text so a
		// recycled row's job does not linger.
		if (TextUtils.isEmpty(mList.get(position).getJob())) {
			holder.tv_mid.setVisibility(View.INVISIBLE);
			holder.mTv_userJob.setText("");
		} else {
			holder.tv_mid.setVisibility(View.VISIBLE);
			holder.mTv_userJob.setText(mList.get(position).getJob());
		}
		holder.mTv_describe.setText(context.getString(R.string.Apply_to_the_group_of) + " " + mList.get(position).getGroupName());

		// Status must not be null. Only "0", "1" and "2" are handled; any other value leaves the
		// control views as the recycled row had them.
		if (mList.get(position).getStatus().equals("0")) {
			holder.mTv_refusemsg.setVisibility(View.VISIBLE);
			holder.view.setVisibility(View.VISIBLE);
			holder.mTv_status.setVisibility(View.VISIBLE);
			holder.tv_refused_join.setVisibility(View.VISIBLE);
			holder.mTv_status.setText(context.getString(R.string.agree));
			holder.tv_refused_join.setText(context.getString(R.string.refuse));
			holder.mTv_status.setTextColor(holder.statusColors);
			holder.tv_refused_join.setTextColor(holder.refusedJoinColors);
		} else if (mList.get(position).getStatus().equals("1")) {
			// Agreed: the refuse control and the divider view are hidden, and the status text
			// turns grey.
			holder.tv_refused_join.setVisibility(View.GONE);
			holder.view.setVisibility(View.GONE);
			holder.mTv_status.setVisibility(View.VISIBLE);
			holder.mTv_status.setText(context.getString(R.string.Has_agreed_to));
			holder.mTv_status.setTextColor(context.getResources().getColor(R.color.colorFF666666));
		} else if (mList.get(position).getStatus().equals("2")) {
			// Refused: tv_refused_join is reused as the grey "refused" label, and the agree
			// control is hidden.
			holder.tv_refused_join.setVisibility(View.VISIBLE);
			holder.mTv_status.setVisibility(View.GONE);
			holder.view.setVisibility(View.GONE);
			holder.tv_refused_join.setText(context.getString(R.string.Has_refused_to));
			holder.tv_refused_join.setTextColor(context.getResources().getColor(R.color.colorFF666666));
		}

		// Runs after the status branch, so the reason line's visibility depends only on whether a
		// reason exists. joinReason must not be null.
		if (!mList.get(position).getJoinReason().equals("")) {
			holder.mTv_refusemsg.setVisibility(View.VISIBLE);
			holder.mTv_refusemsg.setText(context.getString(R.string.group_reason)+": "+mList.get(position).getJoinReason());
		} else {
			holder.mTv_refusemsg.setVisibility(View.GONE);
		}

		// Listeners are set again on every bind so they capture this row's position rather than
		// one from a recycled row.
		holder.mTv_describe.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommunitySpaceActivity.newInstance(context, mList.get(position).getGroupId());
			}
		});

		holder.mTv_status.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AppUtils.isFastClick()) {
					return;
				}
				// The status check means a request that is already decided sends nothing.
				if (mList.get(position).getStatus().equals("0")) {
					DealGroupApply("1", "", position);
				}
			}
		});

		holder.tv_refused_join.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// In state "2" the refused label is still clickable. The status check in onEnter
				// keeps that from sending a second decision.
				DialogUtils.getInstance().showGroupApplyDialog(context, false, context.getString(R.string.reasons_fro_refusal), context.getString(R.string.please_fill_in_reasons_for_refusal), new DialogUtils.SingleInputListener() {
					@Override
					public void onEnter(String content) {
						if (mList.get(position).getStatus().equals("0")) {
							DealGroupApply("2", content, position);
						}
					}
				});
			}
		});
		return convertView;
	}

	/**
	 * Sends the token, applyId, status ("1" to agree, "2" to refuse) and refuseMsg, which is empty
	 * for an agreement. The loading indicator stays up until either callback runs.
	 */
	private void DealGroupApply(final String status, String refuseMsg, final int position) {
		AppUtils.showLoading(context);
		HashMap<String, String> mData = new HashMap<>();
		mData.put("token", AppUtils.getToken());
		mData.put("applyId", mList.get(position).getApplyId());
		mData.put("status", status);
		mData.put("refuseMsg", refuseMsg);
		HttpClient.getInstance(context).request(ApiUrls.DEAL_GROUP_APPLY, mData, new ParentBean(), new HttpCallback() {
			@Override
			public void success(Object data) {
				AppUtils.dismissLoading();
				// Any status other than "1" is recorded as "2".
				if (status.equals("1")) {
					mList.get(position).setStatus("1");
				} else {
					mList.get(position).setStatus("2");
				}
				notifyDataSetChanged();
			}

			@Override
			public void failed(Object errorMsg) {
				AppUtils.dismissLoading();
				ParentBean parentBean = (ParentBean) errorMsg;
				// A failed request puts the item back to pending, so both controls appear again
				// after the redraw.
				mList.get(position).setStatus("0");
				notifyDataSetChanged();
			}
		});
	}

	/**
	 * Holds the looked-up views and the captured default colours for one inflated row.
	 */
	class ViewHolder {
		private YBAvatarImage mImg_userPhoto;
		private TextView mTv_userName;
		private TextView mTv_userJob;
		private TextView tv_mid;
		private TextView mTv_describe;
		private TextView mTv_status;
		private TextView mTv_refusemsg;
		private TextView tv_refused_join;
		private View view;
		private Button btn_status;
		private ColorStateList statusColors;
		private ColorStateList refusedJoinColors;
	}
}
