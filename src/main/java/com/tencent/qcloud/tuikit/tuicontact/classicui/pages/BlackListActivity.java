/*
 * Shows the user's block list as plain text rows, built in code without a layout file. The screen
 * opens empty and fills once the IM SDK's friendship manager returns the list.
 */
package com.tencent.qcloud.tuikit.tuicontact.classicui.pages;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuicontact.R;

import java.util.List;

/**
 * The users the user has blocked.
 */
public class BlackListActivity extends BaseLightActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.contact_black_list);
        ListView listView = new ListView(this);
        // The adapter holds only display strings, so rows carry no user IDs for later lookups.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        setContentView(listView);
        // The list is fetched once per creation and is not refreshed while the screen stays open.
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> list) {
                // Clearing first makes the rows match the latest result only, even if the callback
                // fires more than once.
                adapter.clear();
                for (V2TIMFriendInfo friend : list) {
                    // A missing profile or an empty nickname falls back to the user ID, so every
                    // blocked user still gets a visible row.
                    String name = friend.getUserProfile() == null ? null : friend.getUserProfile().getNickName();
                    adapter.add(TextUtils.isEmpty(name) ? friend.getUserID() : name);
                }
            }

            @Override
            public void onError(int code, String desc) {
                // On failure the list stays empty, and the SDK's error description is shown as a
                // short toast.
                ToastUtil.toastShortMessage(desc);
            }
        });
    }
}
