/*
 * Bridges the Tencent IM SDK's conversation and group callbacks to the app's UI layer.
 * Conversation-group changes from the SDK become ConversationGroupOperate events on the default
 * EventBus, and the group-list query result reaches observers through a SingleLiveEvent. Group
 * membership and profile changes trigger ImageUtil.delGroupConversationAvatar for the affected
 * group. The two SDK listeners are kept in fields so that removeListener can unregister the same
 * instances registered by addConversationListener and groupListener. Two small helpers locate a
 * tab by title and test whether a group name is one of the fixed built-in tags.
 */
package com.tencent.qcloud.tuikit.tuiconversation.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ImageUtil;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationGroupOperate;
import com.tencent.qcloud.tuikit.tuiconversation.bean.TabTitleBean;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils;
import com.tool.common.base.BaseViewModel;
import com.tool.common.helper.SingleLiveEvent;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TUIConversationViewModel extends BaseViewModel {
    //清除所有会话未读消息结果
    public SingleLiveEvent<Boolean> clearAllUnreadMessageLiveData = new SingleLiveEvent<>();

    /**
     * Receives the SDK's conversation-group names on success and null on failure, so observers
     * must treat null as a failed query rather than an empty list.
     */
    public SingleLiveEvent<List<String>> getConversationGroupListLiveData = new SingleLiveEvent<>();

    public SingleLiveEvent<String> removeConversationFromListLiveData = new SingleLiveEvent<>();

    /**
     * Kept so removeListener can pass the exact same object back to the SDK; a fresh instance
     * would not match the registered one.
     */
    private V2TIMConversationListener v2TIMConversationListener;

    private V2TIMGroupListener v2TIMGroupListener;

    public TUIConversationViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Maps each SDK group callback to an operation code on ConversationGroupOperate: 1 created, 2
     * deleted, 3 renamed, 4 conversations added, 5 conversations removed; subscribers switch on
     * these numbers.
     */
    public void addConversationListener(){
        v2TIMConversationListener = new V2TIMConversationListener(){
            @Override
            public void onConversationGroupCreated(String groupName, List<V2TIMConversation> conversationList) {
                super.onConversationGroupCreated(groupName, conversationList);
                // The same name is passed twice because nothing is renamed here; only the rename
                // callback supplies two different names.
                EventBus.getDefault().post(new ConversationGroupOperate(groupName, groupName, 1));
            }

            @Override
            public void onConversationGroupDeleted(String groupName) {
                super.onConversationGroupDeleted(groupName);
                EventBus.getDefault().post(new ConversationGroupOperate(groupName, groupName, 2));
            }

            @Override
            public void onConversationGroupNameChanged(String oldName, String newName) {
                super.onConversationGroupNameChanged(oldName, newName);
                // Argument order is new name first, then old name, matching the (current,
                // previous) pair used by the other events where both are equal.
                EventBus.getDefault().post(new ConversationGroupOperate(newName, oldName, 3));
            }

            @Override
            public void onConversationsAddedToGroup(String groupName, List<V2TIMConversation> conversationList) {
                super.onConversationsAddedToGroup(groupName, conversationList);
                // The SDK conversation objects are converted to the module's own bean list before
                // posting, so subscribers never handle V2TIMConversation directly.
                EventBus.getDefault().post(new ConversationGroupOperate(groupName, groupName,
                        ConversationUtils.convertV2TIMConversationList(conversationList), 4));
            }

            @Override
            public void onConversationsDeletedFromGroup(String groupName, List<V2TIMConversation> conversationList) {
                super.onConversationsDeletedFromGroup(groupName, conversationList);
                EventBus.getDefault().post(new ConversationGroupOperate(groupName, groupName,
                        ConversationUtils.convertV2TIMConversationList(conversationList), 5));
            }
        };
        V2TIMManager.getConversationManager().addConversationListener(v2TIMConversationListener);
    }

    /**
     * 查找目标标签 bean 的角标index
     */
    public int findTargetTitleBeanIndex(List<TabTitleBean> tabTitleBeans, String pageName){
        // Stays -1 when pageName is null or empty, or when no tab title matches.
        int targetIndex = -1;
        if (TextUtils.isEmpty(pageName)) {
            return targetIndex;
        }
        // tabTitleBeans itself must be non-null; null entries are skipped but still count toward
        // indexes, e.g. titles ["A", null, "B"] with pageName "B" give 2.
        for (TabTitleBean dict : tabTitleBeans) {
            if (dict == null) {
                continue;
            }
            if (TextUtils.equals(dict.tabTitle, pageName)) {
                // indexOf returns the first element equal to dict; since the loop stops at the
                // first title match, this is the position of that first matching entry.
                targetIndex = tabTitleBeans.indexOf(dict);
                break;
            }
        }
        return targetIndex;
    }

    /**
     * 获取会话分组列表
     */
    public void getConversationGroupList(){
        // Every showProgress here is paired with hideProgress on both the error and success paths,
        // so the indicator is dismissed whichever way the request ends.
        showProgress();
        V2TIMManager.getConversationManager().getConversationGroupList(new V2TIMValueCallback<List<String>>() {
            @Override
            public void onError(int code, String desc) {
                hideProgress();
                Log.e("getConversationGroup", "获取会话分组失败，code=" + code  + "======" + "desc：" + desc);
                // Posting null on error still notifies observers, letting them end any waiting
                // state instead of hanging.
                getConversationGroupListLiveData.postValue(null);
            }

            @Override
            public void onSuccess(List<String> v2TIMStringList) {
                hideProgress();
                getConversationGroupListLiveData.postValue(v2TIMStringList);
            }
        });
    }

    /**
     * 监听群组数据变化
     */
    public void groupListener() {
        // Nine callbacks (dismissed, info changed, recycled, member enter, member info changed,
        // invited, kicked, leave, quit) call ImageUtil.delGroupConversationAvatar for the group;
        // the rest only delegate to super.
        v2TIMGroupListener = new V2TIMGroupListener() {
            @Override
            public void onApplicationProcessed(String groupID, V2TIMGroupMemberInfo opUser, boolean isAgreeJoin, String opReason) {
                super.onApplicationProcessed(groupID, opUser, isAgreeJoin, opReason);
            }

            @Override
            public void onGrantAdministrator(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
                super.onGrantAdministrator(groupID, opUser, memberList);
            }

            @Override
            public void onGroupAttributeChanged(String groupID, Map<String, String> groupAttributeMap) {
                super.onGroupAttributeChanged(groupID, groupAttributeMap);
            }

            @Override
            public void onGroupCreated(String groupID) {
                super.onGroupCreated(groupID);
            }

            @Override
            public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
                super.onGroupDismissed(groupID, opUser);
                // Called after super so the SDK's default handling runs first; the same call
                // follows in every membership or profile callback below.
                ImageUtil.delGroupConversationAvatar(groupID);
            }

            @Override
            public void onGroupInfoChanged(String groupID, List<V2TIMGroupChangeInfo> changeInfos) {
                super.onGroupInfoChanged(groupID, changeInfos);
                ImageUtil.delGroupConversationAvatar(groupID);
            }

            @Override
            public void onGroupRecycled(String groupID, V2TIMGroupMemberInfo opUser) {
                super.onGroupRecycled(groupID, opUser);
                ImageUtil.delGroupConversationAvatar(groupID);
            }

            @Override
            public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
                super.onMemberEnter(groupID, memberList);
                ImageUtil.delGroupConversationAvatar(groupID);
            }

            @Override
            public void onMemberInfoChanged(String groupID, List<V2TIMGroupMemberChangeInfo> v2TIMGroupMemberChangeInfoList) {
                super.onMemberInfoChanged(groupID, v2TIMGroupMemberChangeInfoList);
                ImageUtil.delGroupConversationAvatar(groupID);
            }

            @Override
            public void onMemberInvited(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
                super.onMemberInvited(groupID, opUser, memberList);
                ImageUtil.delGroupConversationAvatar(groupID);
            }

            @Override
            public void onMemberKicked(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
                super.onMemberKicked(groupID, opUser, memberList);
                ImageUtil.delGroupConversationAvatar(groupID);
            }

            @Override
            public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
                super.onMemberLeave(groupID, member);
                ImageUtil.delGroupConversationAvatar(groupID);
            }

            @Override
            public void onQuitFromGroup(String groupID) {
                super.onQuitFromGroup(groupID);
                ImageUtil.delGroupConversationAvatar(groupID);
            }

            @Override
            public void onReceiveJoinApplication(String groupID, V2TIMGroupMemberInfo member, String opReason) {
                super.onReceiveJoinApplication(groupID, member, opReason);
            }

            @Override
            public void onReceiveRESTCustomData(String groupID, byte[] customData) {
                super.onReceiveRESTCustomData(groupID, customData);
            }

            @Override
            public void onRevokeAdministrator(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
                super.onRevokeAdministrator(groupID, opUser, memberList);
            }
        };
        // Registered on V2TIMManager's instance rather than the conversation manager, and
        // removeListener unregisters it from the same place.
        V2TIMManager.getInstance().addGroupListener(v2TIMGroupListener);
    }

    /**
     * 是否是基础的标签
     */
    public boolean isBasicConversationGroup(String groupName){
        //标签中包含：全部、快信、未读、@我、咨询老师以及官方标签
        boolean isBasicGroup = TextUtils.equals(groupName, "全部") || TextUtils.equals(groupName, "快信") || TextUtils.equals(groupName, "未读")
                || TextUtils.equals(groupName, "@我") || TextUtils.equals(groupName, "咨询老师") || TextUtils.equals(groupName, "国聘官方");
        // Matching is exact via TextUtils.equals, so null or a name with extra spaces, such as "未读
        // ", returns false.
        return isBasicGroup;
    }

    /**
     * Each null check turns a repeat call, or a call before registering, into a no-op; clearing
     * the fields lets the add methods register fresh listeners later.
     */
    public void removeListener(){
        if(v2TIMConversationListener != null){
            V2TIMManager.getConversationManager().removeConversationListener(v2TIMConversationListener);
            v2TIMConversationListener = null;
        }

        if(v2TIMGroupListener != null){
            V2TIMManager.getInstance().removeGroupListener(v2TIMGroupListener);
            v2TIMGroupListener = null;
        }
    }

}
