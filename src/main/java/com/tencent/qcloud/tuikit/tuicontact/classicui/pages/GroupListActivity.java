/*
 * Lists the groups the user has joined and opens a group's chat on tap. Two collections are kept
 * side by side: groups holds the SDK records, and the adapter holds their display names in the
 * same order. A tap uses its position to index both, so they must always be filled together.
 */
package com.tencent.qcloud.tuikit.tuicontact.classicui.pages;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ContactStartChatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The groups the user is in; a tap opens the group's chat.
 */
public class GroupListActivity extends BaseLightActivity {
    /**
     * Kept in step with the adapter, index for index; the click handler relies on this to map a
     * row to its group.
     */
    private final List<V2TIMGroupInfo> groups = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.contact_group_list);
        ListView listView = new ListView(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Until the load succeeds, both collections are empty and no rows exist, so this
            // lookup cannot run out of range.
            V2TIMGroupInfo group = groups.get(position);
            // The shown row text is passed as the chat name, so a group without a name opens under
            // its ID.
            ContactStartChatUtils.startChatActivity(group.getGroupID(), V2TIMConversation.V2TIM_GROUP,
                    adapter.getItem(position), group.getGroupType(), group.getFaceUrl());
        });
        setContentView(listView);
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> list) {
                // Both collections are replaced in the same callback, in the same order, which
                // keeps the position mapping valid.
                groups.clear();
                groups.addAll(list);
                adapter.clear();
                for (V2TIMGroupInfo group : list) {
                    // A group with an empty name is listed by its group ID.
                    adapter.add(TextUtils.isEmpty(group.getGroupName()) ? group.getGroupID() : group.getGroupName());
                }
            }

            @Override
            public void onError(int code, String desc) {
                // On error both collections stay as they were, and only a toast reports the
                // failure.
                ToastUtil.toastShortMessage(desc);
            }
        });
    }
}
