/*
 * Lets the user pick recent chats, contacts or groups and then forwards one chat message, or
 * shares an image file or a link card, to each of them. On create it reads local conversations
 * from the Hyphenate SDK and drops a few fixed ids. It then asks UserApi for profiles of the rest,
 * pairs each conversation with its profile, and shows the result in a list that switches between
 * single and multi-select. The message to forward arrives as event code 33 and is kept in
 * forwardMessage along with gifId and fileLocal. Choosing a target opens a preview dialog, and
 * Send hands each target to EMMessageSendHelper. Contacts and groups are picked in other
 * activities started with request 101, and the member ids they return are forwarded the same way.
 */
package com.norvozo.app.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.easemob.chatuidemo.EMMessageSendHelper;
import com.easemob.chatuidemo.activity.ForwardMessageGroupsActivity;
import com.easemob.chatuidemo.activity.GroupPickContactsActivity;
import com.easemob.chatuidemo.activity.GroupsActivity;
import com.easemob.chatuidemo.db.InviteMessgeDao;
import com.easemob.chatuidemo.utils.ImageCache;
import com.easemob.chatuidemo.utils.ImageUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.norvozo.app.R;
import com.norvozo.app.adapter.ConversationAdapter;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.adapter.ImageGridAdapter2;
import com.norvozo.app.beans.ConversationInfoBean;
import com.norvozo.app.beans.EmUsersInfoBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.network.api.UserApi;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.utils.DrawableUtils2;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ImageLoader;
import com.norvozo.app.widget.CustomGridLayoutManager;
import com.norvozo.app.widget.SmoothListView.SmoothListView;
import com.norvozo.app.widget.OnItemCheckListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Implements SmoothListViewListener only so the refresh and load-more callbacks can stop their
 * indicators; both features are turned off in initView.
 */
public class NewForwardMessageActivity2 extends BaseActivity implements SmoothListView.SmoothListViewListener {

    /**
     * Starts empty and is replaced by the matched list when the profile request succeeds; the
     * adapter is built over this list.
     */
    private List<ConversationInfoBean> conversations = new ArrayList<>();
    private SmoothListView listView;
    private InputMethodManager inputMethodManager;
    private ViewGroup titleGroup;
    public RelativeLayout errorLayout;
    private EditText searchEdit;
    private ImageButton searchClear;
    private ConversationAdapter adapter;
    /**
     * Set only by eventMessage2 on event code 33. The dialog and the contacts and groups handlers
     * read its body and its "YBShare" attribute, so they rely on that event having arrived first.
     */
    private EMMessage forwardMessage;
    private RelativeLayout qunliaoLayout;
    private RelativeLayout groupsLayout;
    private RelativeLayout contactsLayout;
    /**
     * Holds the profiles from the last successful UserApi reply.
     */
    private List<EmUsersInfoBean> users;
    /**
     * Static, so every instance reads the same value; onDestroy sets it back to false. It chooses
     * between share and forward for the dialog content, the toast text and the "forward" extra.
     */
    public static boolean isShare;
    /**
     * Read from the "shareImagePath" extra in onCreate. When it is non-empty, sending builds a new
     * image message from this file instead of forwarding forwardMessage.
     */
    private String sharePath;

    /**
     * An empty string means no value; event 33 replaces both fields. Whichever is non-empty
     * chooses the last argument passed to transpondMessage.
     */
    private String gifId = "";
    private String fileLocal = "";
    /**
     * Rebuilt on every gifLoc call.
     */
    ArrayList<Integer> gifIds;

    /**
     * Builds a comma-terminated id list for the profile request and skips empty ids. Group ids get
     * a "G" prefix, except the fixed id 10000000001. For example, chat "abc" plus group "123"
     * gives "abc,G123,". The result is "" when nothing was appended, and loadContacts relies on
     * the trailing comma when it trims the string.
     */
    public static String joinConversationIds(List<EMConversation> conversations) {
        StringBuilder sb = new StringBuilder();
        for (EMConversation item: conversations) {
            if (!TextUtils.isEmpty(item.conversationId())) {
                if (item.isGroup()&&!item.conversationId().equals("10000000001")){
                    sb.append("G");
                    sb.append(item.conversationId());
                }else {
                    sb.append(item.conversationId());
                }
                sb.append(",");
            }
        }
        return sb.toString().equals("")||sb.toString().equals(",")?"":sb.toString();
    }

    public static void start(Context context, List<EmUsersInfoBean> emUserInfos, EMMessage em) {

        Intent intent = new Intent(context, NewForwardMessageActivity2.class);
        intent.putExtras(new Bundle());
        context.startActivity(intent);
    }

    /**
     * Mutates the caller's list: walking i down from the end, it removes entry i when any earlier
     * entry has the same id, so the first occurrence survives. For example, [a, b, a] becomes [a,
     * b].
     */
    public static List<ConversationInfoBean> matchConversations(List<EMConversation> conversations, List<EmUsersInfoBean> emUsersList) {
        for (int i = conversations.size() - 1; i > 0; i--) {
            for (int j = i - 1; j >= 0; j--) {
                if (conversations.get(i).conversationId().equals(conversations.get(j).conversationId())) {
                    conversations.remove(i);
                    break;
                }
            }
        }

        // Pairs each remaining conversation with the first profile whose phone equals the
        // conversation id, or whose userId equals "G" plus the id. The output keeps the
        // conversation order.
        List<ConversationInfoBean> conversationInfoBeans = new ArrayList<>();
        for (int i = 0; i < conversations.size(); i++) {
            EMConversation emConversation = conversations.get(i);
            boolean isMatch = false;
            for (int j = 0; j < emUsersList.size(); j++) {
                EmUsersInfoBean emUsersInfoBean = emUsersList.get(j);
                if (emConversation.conversationId().equals(emUsersInfoBean.getPhone())) {
                    conversationInfoBeans.add(new ConversationInfoBean(emConversation, emUsersInfoBean));
                    isMatch = true;
                }
                if (("G"+emConversation.conversationId()).equals(emUsersInfoBean.getUserId())) {
                    conversationInfoBeans.add(new ConversationInfoBean(emConversation, emUsersInfoBean));
                    isMatch = true;
                }
                if (isMatch) {
                    break;
                }
            }
            // Conversations with no matching profile are marked read and left out of the result.
            if (!isMatch) {
                emConversation.markAllMessagesAsRead();
            }
        }
        return conversationInfoBeans;
    }

    /**
     * Returns the local conversations sorted newest first, with two fixed ids always included.
     */
    public static List<EMConversation> loadConversations() {
        List<EMConversation> conversations = new ArrayList<>();
        // 获取所有会话，包括陌生人

        Map<String, EMConversation> loadConversations = EMClient.getInstance().chatManager().getAllConversations();
        // 获取所有群组
        List<EMGroup> groups = EMClient.getInstance().groupManager().getAllGroups();

        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
        // 过滤掉messages size为0的conversation
        boolean containsSystem = false;
        boolean containsNotice = false;
        // Holds the map's lock while iterating its values and deleting from the SDK.
        synchronized (loadConversations) {
            // When the SDK returns no group list, group conversations are not checked against it.
            boolean isValidateGroup = groups != null;
            for (EMConversation conversation : loadConversations.values()) {
                EMConversation.EMConversationType type = conversation.getType();
                // A group conversation whose id is not among the returned groups is deleted along
                // with its messages (second argument true) and skipped.
                if (isValidateGroup && type == EMConversation.EMConversationType.GroupChat) {
                    String groupId = conversation.conversationId();
                    boolean isJoined = false;
                    for (int i = 0; i < groups.size(); i++) {
                        // 判断是否在 我的群组 中
                        EMGroup emGroup = groups.get(i);
                        if (groupId.equals(emGroup.getGroupId())) {
                            isJoined = true;
                        }
                    }
                    // 会话在本地，但是群组不存在删除历史会话
                    if (!isJoined) {
                        EMClient.getInstance().chatManager().deleteConversation(groupId, true);
                        continue;
                    }
                }
                // Conversations without messages are left out, apart from the two fixed ids, which
                // are added below even when absent.
                if (conversation.getAllMessages().size() != 0) {
                    // Ids 13300000000 and 10000000001 are keyed with the current time, so they
                    // sort ahead of any conversation whose last message is older.
                    if (conversation.conversationId().equals("13300000000")) {
                        sortList.add(new Pair<>(System.currentTimeMillis(), conversation));
                        containsSystem = true;
                        continue;
                    }
                    if (conversation.conversationId().equals("10000000001")) {
                        sortList.add(new Pair<>((System.currentTimeMillis()), conversation));
                        containsNotice = true;
                        continue;
                    }
                    // Every other conversation is keyed by the time of its last message.
                    sortList.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
            // If either fixed id was not seen, it is fetched with getConversation as type Chat and
            // keyed with the current time. Any exception here is swallowed, and that entry is left
            // out.
            try {
                if (!containsSystem) {

                    sortList.add(new Pair<>(System.currentTimeMillis(),
                            EMClient.getInstance().chatManager().getConversation("13300000000", EMConversation.EMConversationType.Chat)));
                }
                if (!containsNotice) {
                    sortList.add(new Pair<>(System.currentTimeMillis(),
                            EMClient.getInstance().chatManager().getConversation("10000000001", EMConversation.EMConversationType.Chat)));
                }
            } catch (Exception e) {

            }

        }
        // If sorting throws, the trace is printed and the list keeps insertion order.
        try {
            sortByTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Drops the time keys and keeps the sorted conversations.
        for (Pair<Long, EMConversation> sortItem : sortList) {
            conversations.add(sortItem.second);
        }
        return conversations;
    }

    /**
     * Does nothing when there are no ids. Each successful reply replaces both the conversation
     * list and the adapter. The substring trims the trailing comma, for example "abc,G123,"
     * becomes "abc,G123".
     */
    private void loadContacts(final List<EMConversation> conversations) {
        String conversationIds = joinConversationIds(conversations);
        if (conversationIds.equals("")) {
            return;
        }
        UserApi.getUsersInfo(getActivity(), conversationIds.substring(0,
                conversationIds.length() - 1), new ResultCallback<List<EmUsersInfoBean>>() {
            @Override
            public void onSuccess(List<EmUsersInfoBean> bean, String stat, String msg) {
                users = new ArrayList<>();
                users.addAll(bean);
                // Matches against the same list that was passed in, which matchConversations
                // dedupes in place.
                NewForwardMessageActivity2.this.conversations = matchConversations(conversations, users);
                // Starts in single-select mode, where tapping a row opens the send dialog straight
                // away.
                adapter = new ConversationAdapter(NewForwardMessageActivity2.this, 1, NewForwardMessageActivity2.this.conversations);
                adapter.setSingleSelect(true);
                adapter.setOnSingleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDiglog();
                    }
                });
                // The adapter is assigned only here, so until the reply arrives it is null; the
                // search watcher and the title buttons check for that.
                listView.setAdapter(adapter);
                setupMultiSelect();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Exception e, String stat, String msg) {
                // On failure only the message is shown, and the list stays empty.
                ToastUtils.show(getActivity(), "" + msg);
            }
        });
    }

    /**
     * Sends to every item the adapter reports as selected. A profile userId containing "G" is a
     * group: every "G" is removed to form the target, and the type is GroupChat. Otherwise the
     * profile's phone is the target with type Chat.
     */
    private void sendForward() {

        for (ConversationInfoBean item : adapter.getSelectedItems()) {
            EMMessage.ChatType type = EMMessage.ChatType.Chat;
            EmUsersInfoBean mEmUsersInfoBean = item.mEmUsersInfoBean;
            String userId = mEmUsersInfoBean.getUserId().toString();
            String toUserId;

            if (userId.contains("G")) {
                toUserId = userId.replace("G", "");
                type = EMMessage.ChatType.GroupChat;
            } else {
                toUserId = mEmUsersInfoBean.getPhone().toString();
                type = EMMessage.ChatType.Chat;
            }
            // Precedence is sharePath, then gifId, then fileLocal, then a plain forward. For
            // example, when both gifId "5" and fileLocal are set, gifId wins.
            if (!TextUtils.isEmpty(sharePath)) {
                // A fresh image message is built from the file at sharePath and addressed to
                // toUserId, rather than forwarding forwardMessage.
                EMMessage imageMessage = EMMessage.createImageSendMessage(sharePath, false, toUserId);
                EMMessageSendHelper.sendMessage(getApplication(), toUserId, imageMessage, type);
            } else if (!StringUtils.isEmpty(gifId)) {
                EMMessageSendHelper.transpondMessage(getApplication(), toUserId, forwardMessage, type,gifId);
            } else if(!TextUtils.isEmpty(fileLocal)) {
                // "2" is passed when only fileLocal is set.
                EMMessageSendHelper.transpondMessage(getApplication(), toUserId, forwardMessage, type,"2");
            } else {
                EMMessageSendHelper.transpondMessage(getApplication(), toUserId, forwardMessage, type,"");
            }
        }
        // The toast text follows isShare, then finish closes the picker.
        if (isShare) {
            ToastUtils.show(NewForwardMessageActivity2.this, getString(R.string.shared));
        } else {
            ToastUtils.show(NewForwardMessageActivity2.this, getString(R.string.forwarded));
        }
        finish();
    }

    /**
     * Member ids come from the picker activity's result. An id containing "G" is a group with
     * every "G" removed, so "G123" sends to "123" as GroupChat. Any other id is a direct chat. The
     * payload choice is the same as in sendForward, without the sharePath case.
     */
    private void forwardToMembers(String[] members) {
        String toUserId;
        EMMessage.ChatType type = EMMessage.ChatType.Chat;
        for (int i = 0; i < members.length; i++) {
            String conversationId = members[i];
            if (conversationId.contains("G")) {
                toUserId = conversationId.replace("G", "");
                type = EMMessage.ChatType.GroupChat;
            } else {
                toUserId = conversationId;
                type = EMMessage.ChatType.Chat;
            }
            if (!TextUtils.isEmpty(gifId)) {
                EMMessageSendHelper.transpondMessage(getApplication(), toUserId, forwardMessage, type,gifId);
            } else if(!TextUtils.isEmpty(fileLocal)) {
                EMMessageSendHelper.transpondMessage(getApplication(), toUserId, forwardMessage, type,"2");
            } else {
                EMMessageSendHelper.transpondMessage(getApplication(), toUserId, forwardMessage, type,"");
            }
        }
        if (isShare) {
            ToastUtils.show(NewForwardMessageActivity2.this, getString(R.string.share_success));
        } else {
            ToastUtils.show(NewForwardMessageActivity2.this, getString(R.string.forwarded));
        }
        finish();
    }

    /**
     * Sorts in place by descending key, newest first. For example, keys 5 and 9 put 9 first.
     * Collections.sort is stable, so equal keys keep their relative order.
     */
    public static void sortByTime(List<Pair<Long, EMConversation>> list) {
        Collections.sort(list, new Comparator<Pair<Long, EMConversation>>() {

            @Override
            public int compare(Pair<Long, EMConversation> con1, Pair<Long, EMConversation> con2) {
                // Unboxes both sides, because == on two Long objects would compare references
                // rather than values.
                if (con1.first.longValue() == con2.first.longValue()) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    /**
     * Sets the right title button to the multiple-select label. The check listener is empty; the
     * selection is read later through adapter.getSelectedItems().
     */
    private void setupMultiSelect() {
        setRightText(getString(R.string.multiple));
        adapter.setOnItemCheckListener(new OnItemCheckListener<ConversationInfoBean>() {
            @Override
            public void onItemChecked(CompoundButton buttonView, ConversationInfoBean item, boolean isChecked) {

            }
        });
    }

    /**
     * On code 33, and only when the event carries a message, replaces the message along with its
     * gif and file values. Other codes are ignored.
     */
    @Override
    public void eventMessage2(MsgEvent event) {
        switch (event.getMsg()) {
            case 33:
                if (event.getEmMessage() != null) {
                    forwardMessage = event.getEmMessage();
                    gifId = event.getGIFid();
                    fileLocal = event.getFileLocal();
                }
                break;
        }
    }

    /**
     * 隐藏软键盘
     */
    void hideSoftKeyboard() {
        // Skips the call when the window's soft input mode equals SOFT_INPUT_STATE_HIDDEN, and
        // when no view has focus, since a focused view's window token is needed.
        if (getWindow().getAttributes().softInputMode !=
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    /**
     * Starts the picker for sharing an image file; onCreate copies the extra into sharePath.
     */
    public static void getInstance(Context context, String imagePath) {
        Intent i = new Intent(context, NewForwardMessageActivity2.class);
        i.putExtra("shareImagePath", imagePath);
        context.startActivity(i);
    }

    /**
     * Parses GIFid as an integer n and loads the nth entry (1-based) of the 21-entry list into
     * imageView with Glide. For example, "3" loads ee_gif_93.
     */
    private void gifLoc(String GIFid, ImageView imageView) {
        gifIds = new ArrayList<>();
        gifIds.clear();
        gifIds.add(R.mipmap.ee_gif_91);
        gifIds.add(R.mipmap.ee_gif_92);
        gifIds.add(R.mipmap.ee_gif_93);
        gifIds.add(R.mipmap.ee_gif_94);
        gifIds.add(R.mipmap.ee_gif_95);
        gifIds.add(R.mipmap.ee_gif_96);
        gifIds.add(R.mipmap.ee_gif_97);
        gifIds.add(R.mipmap.ee_gif_98);
        gifIds.add(R.mipmap.ee_gif_99);
        gifIds.add(R.mipmap.ee_gif_100);
        gifIds.add(R.mipmap.ee_gif_101);
        gifIds.add(R.mipmap.ee_gif_102);
        gifIds.add(R.mipmap.ee_gif_103);
        gifIds.add(R.mipmap.ee_gif_104);
        gifIds.add(R.mipmap.ee_gif_105);
        gifIds.add(R.mipmap.ee_gif_106);
        gifIds.add(R.mipmap.ee_gif_107);
        gifIds.add(R.mipmap.ee_gif_108);
        gifIds.add(R.mipmap.ee_gif_109);
        gifIds.add(R.mipmap.ee_gif_110);
        gifIds.add(R.mipmap.ee_gif_111);
        // Runs i from 0 to 21, so only n from 1 to 21 matches an iteration. A non-numeric GIFid
        // prints a NumberFormatException on each pass and loads nothing.
        for (int i = 0; i < gifIds.size() + 1; i++) {
            try {
                int index = Integer.valueOf(GIFid);
                if (i == index) {
                    Glide.with(NewForwardMessageActivity2.this).load(gifIds.get(index - 1)).into(imageView);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wires the header rows, reads the conversations and starts the profile request, then sets up
     * the list and the search box.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        setTitleText(getString(R.string.select_contacts));
        findViewById(R.id.tv_chat).setVisibility(View.VISIBLE);
        titleGroup = findViewById(R.id.conversation_title_vg);
        // Hides the conversation title group and shows the forward header, which holds the
        // contacts and groups rows.
        titleGroup.setVisibility(View.GONE);
        errorLayout = findViewById(R.id.rl_error_item);
        TextView textView = errorLayout.findViewById(R.id.tv_connect_errormsg);
        findViewById(R.id.conversatio_forward).setVisibility(View.VISIBLE);
        contactsLayout = findViewById(R.id.conversatio_contacts);
        contactsLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(NewForwardMessageActivity2.this, GroupPickContactsActivity.class);
                // Sets a static flag on the picker before it starts.
                GroupPickContactsActivity.isGroupPick = true;
                // Passes the image path when sharing a file; otherwise passes the title, image and
                // detail from the "YBShare" JSON attribute, with the detail under the key
                // "shareDec". If reading the JSON fails, the trace is printed and the intent goes
                // without these extras.
                try {
                    if (!TextUtils.isEmpty(sharePath)) {
                        intent.putExtra("shareImagePath", sharePath);
                    } else {
                        String shareName = forwardMessage.getJSONObjectAttribute("YBShare").getString
                                ("shareTitlt");
                        String shareImage = forwardMessage.getJSONObjectAttribute("YBShare").getString
                                ("shareImage").toString();
                        String shareDetail = forwardMessage.getJSONObjectAttribute("YBShare").getString
                                ("shareDetail");
                        intent.putExtra("shareTitlt", shareName);
                        intent.putExtra("shareImage", shareImage);
                        intent.putExtra("shareDec", shareDetail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                // "forward" is false when sharing and true when forwarding.
                if (isShare){
                    intent.putExtra("forward", false);
                }else {
                    intent.putExtra("forward", true);
                }
                intent.putExtra("GIFid", gifId);
                intent.putExtra("fileLocal", fileLocal);
                // Request 101 is what onActivityResult matches to forward to the returned members.
                startActivityForResult(intent, 101);
                // Posts event code 38 carrying forwardMessage as a sticky event, so the started
                // activity still receives it if it registers after this call.
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(38);
                msgEvent.setEmMessage(forwardMessage);
                eventBus.postSticky(msgEvent);
            }
        });
        // Same extras as the contacts row, but it opens the group list activity instead.
        groupsLayout = findViewById(R.id.conversatio_groups);
        groupsLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                try {
                    if (!TextUtils.isEmpty(sharePath)) {
                        intent.putExtra("shareImagePath", sharePath);
                    } else {
                        String shareName = forwardMessage.getJSONObjectAttribute("YBShare").getString
                                ("shareTitlt");
                        String shareImage = forwardMessage.getJSONObjectAttribute("YBShare").getString
                                ("shareImage").toString();
                        String shareDetail = forwardMessage.getJSONObjectAttribute("YBShare").getString
                                ("shareDetail");
                        intent.putExtra("shareTitlt", shareName);
                        intent.putExtra("shareImage", shareImage);
                        intent.putExtra("shareDec", shareDetail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                intent.setClass(NewForwardMessageActivity2.this, ForwardMessageGroupsActivity.class);
                if (isShare){
                    intent.putExtra("forward", false);
                }else {
                    intent.putExtra("forward", true);
                }
                intent.putExtra("GIFid", gifId);
                intent.putExtra("fileLocal", fileLocal);
                startActivityForResult(intent, 101);
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(38);
                msgEvent.setEmMessage(forwardMessage);
                eventBus.postSticky(msgEvent);
            }
        });
        qunliaoLayout = findViewById(R.id.conversatio_qunliao);
        // This row is hidden, though its listener is still attached.
        qunliaoLayout.setVisibility(View.GONE);
        qunliaoLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewForwardMessageActivity2.this, GroupsActivity.class);
                startActivity(intent);
            }
        });

        listView = findViewById(R.id.list);
        // Keeps every conversation except null entries and the fixed ids 10000000001, 13300000000
        // and 10000000002, so these never reach the profile request or the list.
        List<EMConversation> conversationList = loadConversations();
        List<EMConversation> conversations = new ArrayList<>();
        for (int i = 0; i < conversationList.size(); i++) {
            if (conversationList.get(i) != null) {
                if (!conversationList.get(i).conversationId().equals("10000000001") && !conversationList.get(i).conversationId().equals("13300000000"))
                    if (!conversationList.get(i).conversationId().equals("10000000002")) {
                        conversations.add(conversationList.get(i));
                    }
            }
        }
        // Asynchronous; the list stays empty until the reply builds the adapter.
        loadContacts(conversations);
        // A long press opens the delete menu handled by onContextItemSelected.
        registerForContextMenu(listView);

        listView.setRefreshEnable(false);
        listView.setLoadMoreEnable(false);
        listView.setSmoothListViewListener(this);
        // Touching the list hides the keyboard. Returning false lets the touch still reach the
        // list.
        listView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftKeyboard();
                return false;
            }
        });

        searchEdit = findViewById(R.id.query);
        String strSearch = getResources().getString(R.string.search);
        searchEdit.setHint(strSearch);
        searchClear = findViewById(R.id.search_clear);
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // Filtering is skipped until the adapter exists.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }

                // The clear button shows only while there is query text.
                if (s.length() > 0) {
                    searchClear.setVisibility(View.VISIBLE);
                } else {
                    searchClear.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with an empty query, which resets the
                // filter.
                searchEdit.getText().clear();
                hideSoftKeyboard();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a successful result for request 101 is handled; its "newmembers" array goes to
        // forwardToMembers.
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                String[] members = intent.getStringArrayExtra("newmembers");
                forwardToMembers(members);
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }


    /**
     * Chooses a fixed preview size in dp from the image's own size and the screen size. The cast
     * below requires the view's parent to be a RelativeLayout.
     */
    private void setImageLayoutParams(ImageView image, int realWidth, int realHeight) {
        // 手机屏幕大小
        int screenWidth = AppUtils.getScreenWidth(getContext());
        int screenHeight = AppUtils.getScreenHeight(getContext());
        // 比较宽和高
        int maxWidth_Height = Math.max(realWidth, realHeight);
        // 根据宽高与屏幕大小选择显示尺寸类型
        int type = 0;
        //  如果宽高最大值等于宽
        if (maxWidth_Height == realWidth) {
            if (realWidth > screenWidth) {
                type = 1;
            } else {
                type = 3;
            }
        }
        // 如果宽高最大值等于高
        if (maxWidth_Height == realHeight) {
            if (realHeight > screenHeight) {
                type = 2;
            } else {
                type = 4;
            }
        }
        //获取相应的视图控件的layout布局
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image.getLayoutParams();
        // Type 0 keeps a square 150x150 dp.
        if (type == 0) {
            params.width = AppUtils.dp2px(getContext(), 150);
            params.height = AppUtils.dp2px(getContext(), 150);
        } else if (type == 1) {
            params.width = AppUtils.dp2px(getContext(), 180);
            params.height = AppUtils.dp2px(getContext(), 100);
        } else if (type == 2) {
            params.width = AppUtils.dp2px(getContext(), 100);
            params.height = AppUtils.dp2px(getContext(), 180);
        } else if (type == 3) {
            params.width = AppUtils.dp2px(getContext(), 150);
            params.height = AppUtils.dp2px(getContext(), 100);
        } else if (type == 4) {
            params.width = AppUtils.dp2px(getContext(), 100);
            params.height = AppUtils.dp2px(getContext(), 150);
        }
        //设置layout到相应控件
        image.setLayoutParams(params);
    }

    @Override
    public void onRefresh() {
        // Refresh is disabled in initView, so this only stops the indicator.
        listView.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // Load-more is also disabled; this only stops its indicator.
        listView.stopLoadMore();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getMenuInflater().inflate(R.menu.delete_message, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean deleteMessage = false;
        boolean deleteConversation = false;
        if (item.getItemId() == R.id.delete_message) {
            deleteMessage = true;
            deleteConversation = true;
        } else if (item.getItemId() == R.id.delete_conversation) {
            deleteMessage = false;
            deleteConversation = true;
        }
        // The row position comes from the adapter's context-menu info.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        ConversationInfoBean tobeDeleteCons = adapter.getItem(info.position);
        EMConversation tobeDeleteConversation = tobeDeleteCons.mEMConversation;
        //删除会话
        EMClient.getInstance().chatManager().deleteConversation(tobeDeleteConversation.conversationId(), deleteMessage);
        InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(NewForwardMessageActivity2.this);
        inviteMessgeDao.deleteMessage(tobeDeleteConversation.conversationId());
        adapter.remove(tobeDeleteCons);
        adapter.notifyDataSetChanged();
        // Returns true for delete_conversation and delete_message, and otherwise defers to the
        // superclass.
        return deleteConversation ? true : super.onContextItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.fragment_conversation_history);
        sharePath = getIntent().getStringExtra("shareImagePath");
        initData();
        initView(savedInstanceState);
        initOnClickListener();
    }

    @Override
    protected void onDestroy() {
        // Resets the static share flag so a later instance starts in forward mode.
        isShare = false;
        super.onDestroy();
    }

    private void initData() {
        Intent intent = getIntent();
    }

    /**
     * The left button finishes the activity in single-select mode or when the adapter is null. In
     * multi-select it restores the back icon, clears the text and returns to single-select.
     */
    private void initOnClickListener() {
        getLeft().setTextColor(ContextCompat.getColor(getContext(), R.color.gray_font));
        getLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    if (adapter.isSingleSelect()) {
                        finish();
                    } else {
                        DrawableUtils2.getInstance(getActivity()).setCompoundDrawables(
                                getLeft(), R.drawable.back_bg_selector,
                                0, 0, 0);
                        getLeft().setText("");
                        adapter.setSingleSelect(true);
                        adapter.notifyDataSetChanged();
                        setRightText(getString(R.string.multiple));
                    }
                } else {
                    finish();
                }

            }
        });
        // In single-select the right button switches to multi-select, showing OK on the right and
        // a cancel label on the left. In multi-select it opens the dialog only when at least one
        // item is selected.
        getRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    if (adapter.isSingleSelect()) {
                        setRightText(getString(R.string.ok));
                        adapter.setSingleSelect(false);
                        adapter.notifyDataSetChanged();
                        DrawableUtils2.getInstance(getActivity()).setCompoundDrawables(
                                getLeft(), 0,
                                0, 0, 0);
                        getLeft().setText(getString(R.string.button_cancel));
                    } else {
                        if (adapter.getSelectedItems().size() > 0)
                            showDiglog();
                    }
                }

            }
        });
    }

    /**
     * Builds a confirmation dialog that previews the targets and the content. Send dismisses it
     * and calls sendForward, which sends to every selected item.
     */
    public void showDiglog() {
        View view = LayoutInflater.from(NewForwardMessageActivity2.this).inflate(R.layout.dialog_on_site_share, null);
        final TextView tvCancel = view.findViewById(com.luck.picture.lib.R.id.tv_cancel);
        final TextView tvSend = view.findViewById(R.id.tv_send);
        final TextView tvNickname = view.findViewById(R.id.tv_nickname);
        final TextView tvTitle = view.findViewById(R.id.tv_title);
        final TextView tvDec = view.findViewById(R.id.tv_dec);
        final ImageView ivPhoto = view.findViewById(R.id.iv_photo);
        final ImageView ivPhoto1 = view.findViewById(R.id.iv_photo1);
        final RelativeLayout rlSingle = view.findViewById(R.id.rl_single);
        final RecyclerView recyclerMore = view.findViewById(R.id.recycler_more);
        // One target shows its nickname and photo. Two or more show a photo grid. With none
        // selected, neither branch changes the layout's visibility.
        if (adapter.getSelectedItems().size() == 1) {
            rlSingle.setVisibility(View.VISIBLE);
            recyclerMore.setVisibility(View.GONE);
            tvNickname.setText(adapter.getSelectedItems().get(0).mEmUsersInfoBean.getNickname());
            ImageLoader.loadImage(this, adapter.getSelectedItems().get(0).mEmUsersInfoBean.getUserPhoto(), ivPhoto);
        } else if (adapter.getSelectedItems().size() > 1) {
            rlSingle.setVisibility(View.GONE);
            recyclerMore.setVisibility(View.VISIBLE);

            List<String> photoUrl = new ArrayList<>();
            for (int i = 0; i < adapter.getSelectedItems().size(); i++) {
                photoUrl.add(adapter.getSelectedItems().get(i).mEmUsersInfoBean.getUserPhoto());
            }
            // Uses six columns with scrolling turned off, so every photo is laid out at once.
            CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(getApplicationContext(), 6);
            gridLayoutManager.setScrollEnabled(false);
            recyclerMore.setLayoutManager(gridLayoutManager);
            BaseListAdapter mAdapter = new ImageGridAdapter2(getApplicationContext());
            mAdapter.addAll(photoUrl);
            recyclerMore.setAdapter(mAdapter);
        }
        // Share mode previews either the image at sharePath or the "YBShare" card; a JSON failure
        // only prints a trace and leaves those fields unset.
        if (isShare) {
            try {
                if (!TextUtils.isEmpty(sharePath)) {
                    view.findViewById(R.id.rl_txt).setVisibility(View.GONE);
                    view.findViewById(R.id.rl_image).setVisibility(View.VISIBLE);
                    ImageView ivMsg = view.findViewById(R.id.iv_msg);
                    // The size array is read as {width, height} when passed to
                    // setImageLayoutParams.
                    int[] imgMsgWH = ImageUtils.getImageWH(sharePath);
                    setImageLayoutParams(ivMsg, imgMsgWH[0], imgMsgWH[1]);
                    ImageLoader.loadImage(getContext(), sharePath, ivMsg);
                } else {
                    final String shareName = forwardMessage.getJSONObjectAttribute("YBShare").getString
                            ("shareTitlt");
                    tvTitle.setText(shareName);
                    String shareDetail = forwardMessage.getJSONObjectAttribute("YBShare").getString
                            ("shareDetail");
                    tvDec.setText(shareDetail);
                    // The card uses the first selected target's photo.
                    ImageLoader.loadImage(this, adapter.getSelectedItems().get(0).mEmUsersInfoBean.getUserPhoto(), ivPhoto);
                    // An empty shareImage falls back to the app icon drawable.
                    if (!TextUtils.isEmpty(forwardMessage.getJSONObjectAttribute("YBShare").getString
                            ("shareImage").toString())) {
                        ImageLoader.loadShareImage(this, forwardMessage.getJSONObjectAttribute("YBShare").getString
                                ("shareImage").toString(), ivPhoto1);
                    } else {
                        ivPhoto1.setImageDrawable(getResources().getDrawable(R.mipmap.app_icon_vivo));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        } else {
            // Forward mode previews by message type; LOCATION keeps the default layout.
            switch (forwardMessage.getType()) {
                case LOCATION: // 位置消息
                    break;
                case VOICE:

                    // 语音消息
                    tvDec.setText(getString(R.string.forward_message_voice));
                    tvTitle.setVisibility(View.GONE);
                    break;
                case IMAGE:
                    view.findViewById(R.id.rl_txt).setVisibility(View.GONE);
                    view.findViewById(R.id.rl_image).setVisibility(View.VISIBLE);
                    final ImageView imageView = view.findViewById(R.id.iv_msg);
                    // 图片消息
                    EMImageMessageBody imageBody = (EMImageMessageBody) forwardMessage.getBody();
                    // A received image is loaded from its remote URL as a bitmap, and the size is
                    // set once the bitmap is ready.
                    if (forwardMessage.direct() == EMMessage.Direct.RECEIVE) {
                        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable
                                .active_img_temp).error(R.drawable.active_img_temp).dontAnimate();
                        RequestBuilder<Bitmap> requestBuilder = Glide.with(getContext()).asBitmap();
                        requestBuilder.load(imageBody.getRemoteUrl());
                        requestBuilder.apply(requestOptions);
                        requestBuilder.into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap>
                                    transition) {
                                int width = resource.getWidth();
                                int height = resource.getHeight();
                                setImageLayoutParams(imageView, width, height);
                                imageView.setImageBitmap(resource);
                            }
                        });
                    } else {
                        // A sent image is sized from its local file and shows a cached thumbnail
                        // if one exists.
                        String fileName = imageBody.getLocalUrl();
                        int[] imgMsgWH = ImageUtils.getImageWH(fileName);
                        setImageLayoutParams(imageView, imgMsgWH[0], imgMsgWH[1]);
                        Bitmap bp = ImageCache.getInstance().get(ImageUtils.getThumbnailImagePath(fileName));
                        if (bp != null) {
                            imageView.setImageBitmap(bp);
                        }
                    }
                    break;
                // A video always uses a 130x145 dp preview, its cached local thumbnail, and the
                // video logo.
                case VIDEO:

                    view.findViewById(R.id.rl_txt).setVisibility(View.GONE);
                    view.findViewById(R.id.rl_image).setVisibility(View.VISIBLE);
                    // 视频消息
                    ImageView ivMsg = view.findViewById(R.id.iv_msg);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivMsg
                            .getLayoutParams();
                    params.width = AppUtils.dp2px(getContext(), 130);
                    params.height = AppUtils.dp2px(getContext(), 145);
                    ivMsg.setLayoutParams(params);
                    EMVideoMessageBody videoBody = (EMVideoMessageBody) forwardMessage.getBody();
                    String thumb = videoBody.getLocalThumb();
                    Bitmap bp = ImageCache.getInstance().get(thumb);
                    if (bp != null) {
                        ivMsg.setImageBitmap(bp);
                    }
                    view.findViewById(R.id.iv_video_logo).setVisibility(View.VISIBLE);
                    break;
                // A file is loaded from its remote URL in both directions; the sent side is also
                // sized from the local file.
                case FILE:
                    view.findViewById(R.id.rl_txt).setVisibility(View.GONE);
                    view.findViewById(R.id.rl_image).setVisibility(View.VISIBLE);
                    final ImageView iv = view.findViewById(R.id.iv_msg);
                    // 文件消息
                    EMFileMessageBody fileBody = (EMFileMessageBody) forwardMessage.getBody();
                    if (forwardMessage.direct() == EMMessage.Direct.RECEIVE) {
                        ImageLoader.loadFileImage(this, fileBody.getRemoteUrl(), iv);
                    } else {
                        String fileName = fileBody.getLocalUrl();
                        int[] imgMsgWH = ImageUtils.getImageWH(fileName);
                        setImageLayoutParams(iv, imgMsgWH[0], imgMsgWH[1]);
                        ImageLoader.loadFileImage(this, fileBody.getRemoteUrl(), iv);
                        Bitmap bpf = ImageCache.getInstance().get(ImageUtils.getThumbnailImagePath(fileName));
                    }
                    break;
                // Text shows the message body, and when gifId is set, gifLoc loads the matching
                // gif into the second photo view.
                case TXT:
                    // 文本消息，纯文本，gif
                    tvDec.setText(((EMTextMessageBody) forwardMessage.getBody()).getMessage());

                    if (!TextUtils.isEmpty(gifId)) {
                        gifLoc(gifId, ivPhoto1);
                    }
                    tvTitle.setVisibility(View.GONE);
                    break;
            }
        }
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(view);

        // Touching outside does not close the dialog, but the back key still does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Dismisses before sending so the dialog does not outlive the activity that sendForward
        // finishes.
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sendForward();
                finish();
            }
        });
        dialog.show();

    }
}
