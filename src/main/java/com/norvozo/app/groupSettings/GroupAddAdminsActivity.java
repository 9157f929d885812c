/*
 * Lists a group's administrators by name and, for the owner, adds new ones. onCreate reads groupId
 * and roleType from the intent and loads the list. The add button opens the member picker with
 * request code 1. onActivityResult then sends the picked ids to the server, marks the result OK
 * and loads the list again.
 */
package com.norvozo.app.groupSettings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.beans.GroupMemberListBean;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.http.net.HttpCallback;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.utils.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The administrators of a group (members of role "2"). Its owner adds more: the member picker
 * (GroupMemberActivity, adminType "2") hands back the chosen ids, which become administrators.
 */
public class GroupAddAdminsActivity extends BaseActivity {

    /** Makes the given members (ids joined by commas) administrators of the group. */
    private static final String SET_GROUP_ADMINS = "/api/set_group_admins";

    /**
     * Backing list of the ArrayAdapter. loadAdmins refills it in place, so the adapter keeps the
     * same list and only needs notifying.
     */
    private final List<String> adminNames = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String groupId;
    private String roleType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        setContentLayout(list);
        groupId = getIntent().getStringExtra("groupId");
        roleType = getIntent().getStringExtra("roleType");
        getmTv_title().setText(getString(R.string.tv_group_administrator));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, adminNames);
        list.setAdapter(adapter);
        getLeft().setOnClickListener(v -> finish());
        // Only the owner (role "1") names administrators.
        if ("1".equals(roleType)) {
            showRight();
            setRightText(getString(R.string.add));
            getRight().setOnClickListener(v -> {
                Intent intent = new Intent(this, GroupMemberActivity.class);
                intent.putExtra("adminType", "2");
                intent.putExtra("roleType", roleType);
                intent.putExtra("groupId", groupId);
                // The picker is told how many administrators there are now.
                intent.putExtra("adminSize", adminNames.size());
                startActivityForResult(intent, 1);
            });
        }
        loadAdmins();
    }

    /**
     * Asks for members with roleType "2" and still keeps only those whose own role is "2", so any
     * other member in the answer is left out. A failed request leaves the shown list as it was.
     */
    private void loadAdmins() {
        HashMap<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("roleType", "2");
        params.put("search", "");
        HttpClient.getInstance(this).request(ApiUrls.GROUP_MEMBER_LIST, params, new GroupMemberListBean(), new HttpCallback() {
            @Override
            public void success(Object o) {
                adminNames.clear();
                for (GroupMemberListBean.GroupMember member : ((GroupMemberListBean) o).getData()) {
                    if ("2".equals(member.getMemberRole())) {
                        adminNames.add(member.getNickname());
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(Object o) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's answer (request code 1, RESULT_OK) with an id array goes on; a
        // cancelled pick sends nothing.
        if (requestCode != 1 || resultCode != RESULT_OK || data == null || data.getStringArrayExtra("memberIds") == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        // For example, picked ids "11" and "12" are sent as "11,12".
        params.put("memberIds", TextUtils.join(",", data.getStringArrayExtra("memberIds")));
        HttpClient.getInstance(this).request(SET_GROUP_ADMINS, params, new ParentBean(), new HttpCallback() {
            @Override
            public void success(Object o) {
                // Tells whoever opened this screen that the administrators changed, then shows the
                // new list.
                setResult(RESULT_OK);
                loadAdmins();
            }

            @Override
            public void failed(Object o) {
            }
        });
    }
}
