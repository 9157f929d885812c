/*
 * onCreate sets up a RecyclerView with a GroupsAdapter and sends one request to the group-list
 * endpoint. The success callback hands the returned groups to the adapter and refreshes the list.
 */
package com.easemob.chatuidemo.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easemob.chatuidemo.adapter.GroupsAdapter;
import com.norvozo.app.R;
import com.norvozo.app.beans.GroupListBean;
import com.norvozo.app.http.net.HttpCallback;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import java.util.HashMap;

/**
 * The user's group chats, from the server's group list (first 200); a tap opens the group's chat.
 */
public class GroupsActivity extends BaseActivity {
    private GroupsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.group_chat));
        RecyclerView listView = new RecyclerView(this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupsAdapter(this);
        listView.setAdapter(adapter);
        setContentLayout(listView);
        loadGroups();
    }

    private void loadGroups() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        // Requests only the first page, with a page size of 200.
        map.put("Page", AppUtils.getPageParam(1, 200));
        HttpClient.getInstance(this).request(ApiUrls.GROUP_LIST, map, new GroupListBean(), new HttpCallback() {
            @Override
            public void success(Object o) {
                GroupListBean bean = (GroupListBean) o;
                // A response without data leaves the list as it is.
                if (bean.getData() != null) {
                    adapter.addAll(bean.getData());
                    // Redraws the whole list after the batch has been handed to the adapter.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failed(Object o) {
            }
        });
    }
}
