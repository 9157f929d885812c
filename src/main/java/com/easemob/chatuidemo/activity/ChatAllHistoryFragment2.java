/*
 * Shows the signed-in user's chat conversations as a searchable, pull-to-refresh list and opens a
 * chat screen when a row is tapped. refreshMessage reads and sorts conversations from the
 * Hyphenate SDK, builds a comma-joined ID string with getAllUserPhones, and pairs each
 * conversation with user info through getList. The pairing runs twice per refresh: first from the
 * cached user list, then again with fresh data from UserApi.getEmUsersInfo. Drafts arrive through
 * eventMessage and are copied onto matching rows by setDraft. Adapter positions are offset by one
 * from list-view positions in every click and context-menu handler.
 */
package com.easemob.chatuidemo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.adapter.ChatAllHistoryAdapter2;
import com.easemob.chatuidemo.db.InviteMessgeDao;
import com.easemob.chatuidemo.utils.EMClientUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMConversation.EMConversationType;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.norvozo.app.Enum.ViewEmptyTypeEnum;
import com.norvozo.app.R;
import com.norvozo.app.activitys.MyFriendListActivity;
import com.norvozo.app.beans.ConversationInfoBean;
import com.norvozo.app.beans.DraftBean;
import com.norvozo.app.beans.EmUsersInfoBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.fragment.BaseEventFragment;
import com.norvozo.app.network.api.UserApi;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.EmptyViewHelper;
import com.norvozo.app.widget.SmoothListView.SmoothListView;
import com.tool.common.util.AppContext;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONObject;

/**
 * 会话列表页
 */
public class ChatAllHistoryFragment2 extends BaseEventFragment implements SmoothListView.SmoothListViewListener{
	private EditText query_et;
	private ImageButton query_clear_ibtn;
	private ChatAllHistoryAdapter2 mAdapter;
	private InputMethodManager inputMethodManager;
	private SmoothListView conversation_lv;
	public RelativeLayout service_connect_error_vg;
	//Im异常Tv
	public TextView service_connect_error_tv;

	private LinearLayout empty_view;
	/**
	 * Conversations with at least one message, newest first, rebuilt on each refreshMessage;
	 * getAllUserPhones and getList both read it.
	 */
	private List<EMConversation> mConversationList = new ArrayList<>();
	/**
	 * Filled only by a successful user-info request; it is also sent whole to the chat screen as
	 * an extra.
	 */
	private List<EmUsersInfoBean> mListEmUserList = new ArrayList<EmUsersInfoBean>();
	/**
	 * The adapter's current rows; rebuilds assign a new list from getList rather than editing this
	 * one in place.
	 */
	private List<ConversationInfoBean> mConversationInfoList = new ArrayList<>();
	/**
	 * Draft texts keyed by name; setDraft compares the name with conversation IDs. eventMessage
	 * keeps at most one entry per name.
	 */
	private List<DraftBean> draftBeanList = new ArrayList<DraftBean>();

	/**
	 * 静态变量，供其他界面使用这份用户信息
	 */
	public static List<EmUsersInfoBean> shareListEmUserList = new ArrayList<>();

	/**
	 * Comma-joined IDs from getAllUserPhones, always ending in a comma when not empty; getUserInfo
	 * strips that last comma before the request.
	 */
	String userPhones;

	/**
	 * Last keyword passed to searchRefresh; it picks which empty view the adapter's empty callback
	 * shows, and it decides whether onStart reloads.
	 */
	private String keyWord = "";

	/**
	 * 获取所有手机号，手机号中前面加了G为群
	 * @return
	 */
	private String getAllUserPhones() {
		// Builds a string like "138,G55," for a single chat 138 and a group 55. Group IDs get a
		// "G" prefix. The ID 10000000002 adds only its comma, so it yields "138,,G55,".
		StringBuilder sb = new StringBuilder();
		for (EMConversation emConversation : mConversationList) {
			if (emConversation != null && !TextUtils.isEmpty(emConversation.conversationId())) {
				if (!emConversation.isGroup()) {
					// 个人对个人
					if (!emConversation.conversationId().equals("10000000002")) {
						sb.append(emConversation.conversationId());
					}
				} else {
					// 群聊
					sb.append("G");
					sb.append(emConversation.conversationId());
				}
				sb.append(",");
			}
		}
		// A lone "," comes from a list whose only entry is 10000000002; it is treated as empty so
		// that getUserInfo shows the empty view instead of sending a request.
		if (!sb.toString().equals("") && !sb.toString().equals(",")) {
			return sb.toString();
		} else {
			return "";
		}
	}

	/**
	 * 将接口返回的userList方法对应的conversation中
	 * @param mConversationList
	 * @param mListEmUserList
	 * @return
	 */
	private List<ConversationInfoBean> getList(List<EMConversation> mConversationList,
		List<EmUsersInfoBean> mListEmUserList) {
		// Each conversation is kept only if a user entry matches it. A single chat matches when
		// its ID equals the entry's phone. A group matches when "G" plus its ID equals the entry's
		// userId. The first match stops the inner loop. Conversations with no match, and single
		// chats with 10000000002, are left out of the result.
		List<ConversationInfoBean> conversationInfoBeanList = new ArrayList<>();
		for (int conversationIndex = 0; conversationIndex < mConversationList.size(); conversationIndex++) {
			EMConversation emConversation = mConversationList.get(conversationIndex);
			boolean isBreak = false;
			for (int userIndex = 0; userIndex < mListEmUserList.size(); userIndex++) {
				EmUsersInfoBean infoBean = mListEmUserList.get(userIndex);
				if (emConversation.conversationId().equals(infoBean.getPhone())) {

					if (!emConversation.conversationId().equals("10000000002")) {
						conversationInfoBeanList.add(new ConversationInfoBean(emConversation, infoBean));
						isBreak = true;
					}
				}
				if (("G" + emConversation.conversationId()).equals(infoBean.getUserId())) {
					conversationInfoBeanList.add(new ConversationInfoBean(emConversation, infoBean));
					isBreak = true;
				}
				if (isBreak) {
					break;
				}
			}
		}
		return conversationInfoBeanList;
	}

	/**
	 * 根据手机号，获取用户信息
	 */
	private void getUserInfo() {
		/**
		 * 如果没有登录或者会话中没有内容，则在会话列表中展示缺省页
		  */
		if (TextUtils.isEmpty(userPhones) || TextUtils.isEmpty(HXSDKHelper.getInstance().getHXId())) {
			mConversationInfoList.clear();
			mAdapter.setData(mConversationInfoList);
			updateEmptyView(ViewEmptyTypeEnum.VIew_TYPE__7.getWebType());
			return;
		}
		// userPhones ends with a comma, as the earlier guard guarantees it is non-empty, so
		// substring drops that comma. "138,G55," is sent as "138,G55".
		UserApi.getEmUsersInfo(getActivity(), userPhones.substring(0, userPhones.length() - 1),
			new ResultCallback<List<EmUsersInfoBean>>() {

				@Override
				public void onFailure(Exception e, String message, String code) {
					/**
					 * 会话中第一次进入列表，接口调用失败的话，应显示缺省页
					 */
					if (mAdapter.getCount() > 0) {
						empty_view.setVisibility(View.GONE);
						mAdapter.notifyDataSetChanged();
					} else {
						updateEmptyView(ViewEmptyTypeEnum.VIew_TYPE__7.getWebType());
					}
				}

				@Override
				public void onSuccess(List<EmUsersInfoBean> data, String message, String code) {

					mListEmUserList.clear();
					mListEmUserList.addAll(data);
					// The static field now points to the same list object, so later clear and
					// addAll calls on mListEmUserList are also seen by other screens.
					shareListEmUserList = mListEmUserList;

					//缓存一份通讯人信息，其他界面也能获取到
					AppUtils.saveEmUsersInfoList(getContext(), mListEmUserList);

					// The pairing is rebuilt from the fresh user list. Drafts are then reapplied,
					// because the new EmUsersInfoBean objects do not carry the drafts set earlier.
					mConversationInfoList = getList(mConversationList, mListEmUserList);
					//用户有草稿，身份信息重复，故做次检查；
					if (draftBeanList.size() != 0) {
						mConversationInfoList = setDraft(mConversationInfoList);
					}
					mAdapter.setData(mConversationInfoList);
					if (mAdapter.getCount() > 0) {
						empty_view.setVisibility(View.GONE);
						mAdapter.notifyDataSetChanged();
					} else {
						updateEmptyView(ViewEmptyTypeEnum.VIew_TYPE__7.getWebType());
					}
					// When the only row is a conversation with 10000000002 or 10000000001, the
					// empty view is shown on top of the list anyway.
					if (mConversationInfoList.size() == 1) {
						if(mConversationInfoList.get(0).mEmUsersInfoBean.getPhone().equals("10000000002") || mConversationInfoList.get(0).mEmUsersInfoBean.getPhone().equals("10000000001")){
							updateEmptyView(ViewEmptyTypeEnum.VIew_TYPE__7.getWebType());
							empty_view.setVisibility(View.VISIBLE);
						}
					}
				}
			});
	}

	private void initData() {
		// The adapter must exist before initListener runs, because initListener registers the
		// empty callback on mAdapter.
		mAdapter = new ChatAllHistoryAdapter2(getActivity(), 1, mConversationInfoList);
		// 设置adapter
		conversation_lv.setAdapter(mAdapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
		@Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_conversation_history, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// This order is required: views are bound first, then the adapter is attached to the list,
		// then listeners that use both are added.
		initView(savedInstanceState);
		initData();
		initListener();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private void initListener() {
		// 搜索框
		query_et.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// 过滤，列表会根据输入结果实时改变
				if(mAdapter != null){
					// Every keystroke filters the adapter. If the filtered result is empty, the
					// adapter's empty callback further down shows the no-result view.
					mAdapter.getFilter().filter(s);
				}

				if (s.length() > 0) {
					query_clear_ibtn.setVisibility(View.VISIBLE);
				}  else {
					query_clear_ibtn.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// 搜索框中清除button
		query_clear_ibtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				query_et.getText().clear();
				hideSoftKeyboard();
			}
		});
		// 列表条目滑动隐藏键盘
		conversation_lv.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hideSoftKeyboard();
				// Returning false lets the list still handle the touch, so scrolling and clicks
				// keep working after the keyboard is hidden.
				return false;
			}
		});

		conversation_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// List positions are one ahead of adapter indices. Position 0 and any position
				// past the adapter's count are ignored.
				int pos = position - 1;
				if (pos < 0 || pos >= mAdapter.getCount()) {
					return;
				}

				ConversationInfoBean messgeBean = mAdapter.getItem(pos);

				onListViewItemClick(messgeBean, pos);
				// The chat screen is started first. Half a second later the conversation is marked
				// read and its row is redrawn, so the unread badge clears after navigation.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						JSONObject jsonObj = new JSONObject();
						messgeBean.mEMConversation.markAllMessagesAsRead();
						// An empty JSONObject serialises to "{}", so this resets the
						// conversation's extension field.
						messgeBean.mEMConversation.setExtField(jsonObj.toString());
						mAdapter.refreshListView(conversation_lv, position - 1);
						mAdapter.notifyDataSetChanged();
					}
				}, 500);
			}
		});

		mAdapter.setOnEmptyListener(new ChatAllHistoryAdapter2.OnEmptyListener() {
			@Override
			public void OnEmptyListener() {
				// A non-empty search keyword shows the no-search-result view; otherwise the
				// general empty-conversation view is shown.
				if (!TextUtils.isEmpty(keyWord)) {
					updateEmptyView(ViewEmptyTypeEnum.VIew_TYPE__33.getWebType());
				} else {
					updateEmptyView(ViewEmptyTypeEnum.VIew_TYPE__7.getWebType());
				}
			}
		});

		//点好友按钮
		getView().findViewById(R.id.rl_ic_friend).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyFriendListActivity.start(getActivity());
			}
		});

	}

	/**
	 * 初始化控件
	 */
	private void initView(Bundle savedInstanceState) {

		// When the saved state carries isConflict=true, no views are looked up and no fields are
		// set.
		if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
			return;
		inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		query_et = (EditText) getView().findViewById(R.id.query);
		String strSearch = getResources().getString(R.string.search);
		query_et.setHint(strSearch);
		query_clear_ibtn = (ImageButton) getView().findViewById(R.id.search_clear);

		service_connect_error_vg = (RelativeLayout) getView().findViewById(R.id.rl_error_item);
		service_connect_error_tv = service_connect_error_vg.findViewById(R.id.tv_connect_errormsg);

		conversation_lv = (SmoothListView) getView().findViewById(R.id.list);
		empty_view = (LinearLayout)getView().findViewById(R.id.empty_view);

		// 注册上下文菜单
		registerForContextMenu(conversation_lv);

		// Both pull-to-refresh and load-more are turned on. onRefresh reloads the conversations,
		// while onLoadMore only stops the loading indicator.
		conversation_lv.setRefreshEnable(true);
		conversation_lv.setLoadMoreEnable(true);
		conversation_lv.setSmoothListViewListener(this);
	}


	/**
	 * 获取所有会话
	 *
	 * @return
	 */
	public static List<EMConversation> loadConversationsWithRecentChat() {
		// 获取所有会话，包括陌生人
		EMClient.getInstance().chatManager().loadAllConversations();
		// loadAllConversations reads stored conversations into memory, so the map returned next
		// includes conversations with strangers too.
		Map<String, EMConversation> conversList = EMClient.getInstance().chatManager().getAllConversations();

		// 过滤已解散群的会话
		List<EMGroup> groups = EMClient.getInstance().groupManager().getAllGroups();
		// When the SDK returns no group list, group conversations are kept without checking them.
		boolean isGroups = groups == null ? false : true;

		List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
		// The SDK's map is locked while it is read, so no other thread can change it during this
		// loop.
		synchronized (conversList) {
			for (EMConversation conversation : conversList.values()) {
				EMConversationType type = conversation.getType();
				// 群聊会话必须对应仍存在的群
				if (isGroups && type == EMConversationType.GroupChat) {
					String conversationId = conversation.conversationId();
					boolean isMatch = false;
					for (int i = 0; i<groups.size() ; i++) {
						if (conversationId.equals(groups.get(i).getGroupId())) {
							isMatch = true;
						}
					}
					// The group ID was not found among the joined groups. The conversation and its
					// stored messages are deleted, and it is left out of the result.
					if (!isMatch) {
						// 已解散群的会话，删除后跳过
						EMClient.getInstance().chatManager().deleteConversation(conversationId, true);
						continue;
					}
				}

				// Conversations with no messages are dropped. For the others, the time of the last
				// message becomes the sort key.
				if (conversation.getAllMsgCount() != 0)
					sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
			}
		}
		try {
			// If sorting throws, the exception is only logged and the list keeps the map's
			// iteration order.
			sortConversationByLastChatTime(sortList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		List<EMConversation> list = new ArrayList<EMConversation>();
		for (Pair<Long, EMConversation> sortItem : sortList) {
			list.add(sortItem.second);
		}
		return list;
	}

	/**
	 * 根据最后一条消息的时间排序
	 *
	 * @param conversationList
	 */
	public static void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
		Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
			@Override
			public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

				// Sorts newest first. For times 100 and 200, compare(100, 200) returns 1, so 200
				// is placed before 100.
				if (con1.first.equals(con2.first)) {
					return 0;
				} else if (con2.first > con1.first) {
					return 1;
				} else {
					return -1;
				}
			}

		});
	}

	@Override
	public void onRefresh() {
		// 延迟500ms后停止刷新并重新加载会话
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// The refresh header closes half a second after the pull, and the conversations
				// are then reloaded.
				conversation_lv.stopRefresh();
				conversation_lv.setRefreshTime(AppContext.getString(R.string.recent_updates) + AppContext.getString(R.string.just));

				refreshMessage();

				// When the chat client is disconnected, an event with code 36 is posted on the
				// event bus for other listeners.
				if (!EMClientUtils.getInstance().client().isConnected()) {
					MsgEvent msgEvent = new MsgEvent();
					msgEvent.setMsg(36);
					eventBus.post(msgEvent);
				}
			}
		}, 500);

	}

	@Override
	public void onLoadMore() {
		// There is no paging; load-more only closes its footer.
		conversation_lv.stopLoadMore();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * 刷新消息
	 */
	public void refreshMessage() {

		// get conversation list
		mConversationList.clear();
		List<EMConversation> tempList = loadConversationsWithRecentChat();
		mConversationList.addAll(tempList);

		// For a list longer than 1000, only indices 0 through 1000 are kept. With 1005
		// conversations, indices 1001 to 1004 are deleted from the SDK along with their messages,
		// leaving 1001 entries.
		if (mConversationList.size() > 1000) {
			for (int i = mConversationList.size() - 1; i >= 0; i--) {
				if (i > 1000) {
					EMClient.getInstance().chatManager().deleteConversation(mConversationList.get(i).conversationId(), true);
					mConversationList.remove(i);
				}
			}
		}

		loadData();
	}

	private void loadData() {
		userPhones = getAllUserPhones();
		// When user info is cached, rows are shown from it right away, so the list is not blank
		// while the network request is in progress.
		if (AppUtils.getEmUsersInfoList(getContext()) != null) {
			mConversationInfoList.clear();
			mAdapter.setData(mConversationInfoList);
			mConversationInfoList = getList(mConversationList, AppUtils.getEmUsersInfoList(getContext()));
			//用户有草稿，身份信息重复，故做次检查；
			if (draftBeanList.size() != 0) {
				mConversationInfoList = setDraft(mConversationInfoList);
			}
			mAdapter.setData(mConversationInfoList);
			if (mAdapter.getCount() > 0) {
				empty_view.setVisibility(View.GONE);
				mAdapter.notifyDataSetChanged();
			} else {
				updateEmptyView(ViewEmptyTypeEnum.VIew_TYPE__7.getWebType());
			}
		}

		// This is called even after the cached path, so fresh user info always replaces the cached
		// rows when the request succeeds.
		getUserInfo();
	}

	@Override
	public void eventMessage(MsgEvent event) {
		super.eventMessage(event);
		if (event == null) return;
		switch (event.getMsg()) {
			// Each existing entry whose name matches gets the new draft. Each entry that does not
			// match causes the incoming bean to be appended. Because the size is read again on
			// each pass, appended beans are also visited. removeDuplicate then keeps one entry per
			// name.
			case 65:
				// 重复性移除
				if (draftBeanList.size() !=0) {
					for (int index = 0; index<draftBeanList.size(); index++) {
						if (draftBeanList.get(index).getName().equals(event.getDraftBean().getName())) {
							draftBeanList.get(index).setDraft(event.getDraftBean().getDraft());
						} else {
							draftBeanList.add(event.getDraftBean());
						}
					}
				} else {
					draftBeanList.add(event.getDraftBean());
				}
				// The cast requires draftBeanList to be an ArrayList, and removeDuplicate always
				// returns one.
				draftBeanList = removeDuplicate((ArrayList<DraftBean>) draftBeanList);
				break;
			default:
				break;
		}
	}

	// 设置草稿
	private List<ConversationInfoBean> setDraft(List<ConversationInfoBean> conversationList) {
		for (int index = 0; index < conversationList.size(); index++) {
			ConversationInfoBean mConversationInfoBean =  conversationList.get(index);
			for (int j = 0; j < draftBeanList.size(); j++) {
				DraftBean mDraftBean = draftBeanList.get(j);
				// A draft is attached when its name equals the conversation ID. When several
				// drafts match, the last one in draftBeanList wins.
				if (mConversationInfoBean.mEMConversation.conversationId().equals(mDraftBean.getName())) {
					conversationList.get(index).mEmUsersInfoBean.setDraft(mDraftBean.getDraft());
				}
			}
		}
		return conversationList;
	}

	/**
	 * 删除会话
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean isDeleteCons = false;
		if (item.getItemId() == R.id.delete_message || item.getItemId() == R.id.delete_conversation) {
			isDeleteCons = true;
		}
		// The menu position is shifted by one to get the adapter index, in the same way as in
		// onCreateContextMenu.
		ConversationInfoBean tobeDeleteCons = mAdapter.getItem(((AdapterContextMenuInfo) item.getMenuInfo()).position - 1);
		EMConversation tobeDeleteCons1 = tobeDeleteCons.mEMConversation;
		// The messages are looked up before deletion, because afterwards there is nothing left to
		// tell whether the last message was received.
		EMConversation conversation = EMClient.getInstance().chatManager().getConversation(tobeDeleteCons.mEmUsersInfoBean.getPhone());
		List<EMMessage> tempList = conversation != null ? conversation.getAllMessages() : null;
		boolean lastReceived = tempList != null && tempList.size() != 0 && tempList.get(tempList.size() - 1).direct() == EMMessage.Direct.RECEIVE;
		// The second argument of deleteConversation controls whether stored messages are deleted
		// too. Only delete_message removes them.
		if (item.getItemId() == R.id.delete_message) {
			EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.mEMConversation.conversationId(), true);
		} else {
			EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.mEMConversation.conversationId(), false);
		}
		InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(getActivity());
		// Invitation records stored locally under this conversation ID are removed as well.
		inviteMessgeDao.deleteMessage(tobeDeleteCons1.conversationId());
		mConversationInfoList.remove(tobeDeleteCons);
		mAdapter.setData(mConversationInfoList);
		if (mAdapter.getCount() > 0) {
			empty_view.setVisibility(View.GONE);
			mAdapter.notifyDataSetChanged();
		} else {
			updateEmptyView(ViewEmptyTypeEnum.VIew_TYPE__7.getWebType());
		}

		// For ordinary contacts whose last message was received, the server is told the chat was
		// read, with command "2".
		if (!tobeDeleteCons.mEmUsersInfoBean.getPhone().equals("10000000001")
			&& !tobeDeleteCons.mEmUsersInfoBean.getPhone().equals("10000000002")
		) {
			// 已读会话;
			if (lastReceived) {
				readMessage(AppUtils.getUserPhone(getActivity()), tobeDeleteCons.mEmUsersInfoBean.getUserId(), "2");
			}

		}

		// Returning true marks the two delete items as handled. Any other item is passed to the
		// superclass.
		if (isDeleteCons) {
			return true;
		}

		return super.onContextItemSelected(item);
	}

	private void readMessage(String userPhone, String chatIdStr, String cmd) {
		UserApi.markMessageRead(getActivity(), userPhone, chatIdStr, cmd, new ResultCallback<String>() {

			@Override
			public void onFailure(Exception e, String message, String code) {
				// On failure, only the error code is shown, as a toast.
				ToastUtils.show(getActivity(), "" + code);
			}

			@Override
			public void onSuccess(String data, String message, String code) {
			}
		});

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		AdapterContextMenuInfo info = ((AdapterContextMenuInfo) menuInfo);
		// Long presses on non-item positions, such as the one-position offset at the top, get no
		// menu.
		int pos = info.position - 1;
		if (pos < 0 || pos >= mAdapter.getCount()) {
			return;
		}
		/**编辑过滤，长按不再弹出菜单*/
		if (mAdapter.getItem(info.position - 1).mEmUsersInfoBean.getPhone().equals("10000000001")) {
			return;
		}
		getActivity().getMenuInflater().inflate(R.menu.delete_message, menu);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * click item
	 */
	private void onListViewItemClick(ConversationInfoBean messgeBean, int position) {
		EMConversation emConversation = messgeBean.mEMConversation;
		// 判断点击的是哪种会话
		String username = emConversation.conversationId();
		// 不能和自己聊天
		if (username.equals(HXSDKHelper.getInstance().getHXId())) {
			Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
		} else {
			// 进入聊天页面
			Intent intent = new Intent(getActivity(), ChatActivity.class);
			// The chat type passed to ChatActivity is 3 for a chat room and 2 for a group chat.
			// Group chats also get the group's name, member count and info bean.
			if (emConversation.isGroup()) {
				if (emConversation.getType() == EMConversationType.ChatRoom) {
					// it's chat room
					intent.putExtra("chatType", 3);
					intent.putExtra("groupId", username);
				} else {
					// it's group chat
					intent.putExtra("chatType", 2);
					intent.putExtra("groupId", username);
					// 添加"群聊名称"
					intent.putExtra("groupName", messgeBean.mEmUsersInfoBean.getNickname());
					// 添加“人数”
					intent.putExtra("PersonCount", messgeBean.mEmUsersInfoBean.getPersonCount());
					// 添加管理和群头像
					intent.putExtra("EmUsersInfoBean", messgeBean.mEmUsersInfoBean);
				}

			} else {
				// it's single chat
				// 添加“user头像”
				intent.putExtra("photoUrl", messgeBean.mEmUsersInfoBean.getUserPhoto());
				// 添加"user昵称"
				intent.putExtra("nickname", messgeBean.mEmUsersInfoBean.getNickname());
				// 认证状态
				messgeBean.mEmUsersInfoBean.getMemstatus();
				// An empty Memstatus extra is added only after fresh user info has loaded, and
				// only for contacts other than the two excluded IDs.
				if (mListEmUserList.size() > 0) {
					try {
						if (!messgeBean.mEmUsersInfoBean.getPhone().equals("10000000001") &&
							!messgeBean.mEmUsersInfoBean.getPhone().equals("10000000002")) {
							intent.putExtra("Memstatus", "");
						}
					} catch (Exception npException) {
						String exceptionStr = "Exception: " + npException.getMessage();
					}

				}

				// 添加“技能认证”
				intent.putExtra("IsSkiiAuth", messgeBean.mEmUsersInfoBean.getMemberAuth());
				// 添加”用户id“
				intent.putExtra("memberid", messgeBean.mEmUsersInfoBean.getUserId());
				// 添加“IsCallShow”
				intent.putExtra("IsCallShow", messgeBean.mEmUsersInfoBean.getIsCallShow());
				// 添加"技能个数"
				intent.putExtra("SkillCount", messgeBean.mEmUsersInfoBean.getSkillCount());
				// 添加“任务个数”
				intent.putExtra("TaskCount", messgeBean.mEmUsersInfoBean.getTaskCount());

			}
			// These extras are added for every chat type: the conversation ID, the full user list
			// and the row's draft.
			intent.putExtra("userId", username);
			intent.putExtra("EmUsersInfoList", (Serializable) mListEmUserList);
			intent.putExtra("draft", messgeBean.mEmUsersInfoBean.getDraft());
			startActivity(intent);
		}

	}

	/**
	 * 隐藏软键盘
	 */
	void hideSoftKeyboard() {
		// The keyboard is hidden only when the window is not already set to a hidden soft input
		// mode and some view has focus, since the window token comes from that view.
		if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getActivity().getCurrentFocus() != null)
				inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Clearing the text fires the search watcher with an empty string, which resets the
		// adapter filter before the reload.
		query_et.getText().clear();
		if (TextUtils.isEmpty(keyWord)) {
			refreshMessage();
		}
	}

	/**
	 * 缺省页显示
	 * @param viewType
	 */
	private void updateEmptyView(String viewType) {
		// EmptyViewHelper fills the container for the given type, and the container is made
		// visible first.
		empty_view.setVisibility(View.VISIBLE);
		EmptyViewHelper.getInstance(getActivity()).show(empty_view, viewType);
	}

	private ArrayList<DraftBean> removeDuplicate(ArrayList<DraftBean> list) {
		// The set compares only by name, so it keeps the first bean added for each name and
		// returns them sorted by name in ascending order.
		Set<DraftBean> set = new TreeSet<DraftBean>(new Comparator<DraftBean>() {
			@Override
			public int compare(DraftBean a, DraftBean b) {
				// 字符串则按照asicc码升序排列
				return a.getName().compareTo(b.getName());
			}
		});
		set.addAll(list);
		return new ArrayList<DraftBean>(set);

	}

	public void searchRefresh(boolean isSearch, String keyWord) {
		// Only a call with isSearch=true does anything: it stores the keyword and filters the
		// adapter with it. The stored keyword then stops onStart from reloading.
		if (isSearch) {
			empty_view.setVisibility(View.GONE);
			this.keyWord = keyWord;
			mAdapter.getFilter().filter(this.keyWord);
			mAdapter.getCount();
		}
	}
}
