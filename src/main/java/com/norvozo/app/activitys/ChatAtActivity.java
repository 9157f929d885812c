/*
 * Lets the user pick a group member to mention and returns that member to the calling screen. The
 * init hooks read groupId from the intent, find the views, set listeners and start a member
 * request. The server list drops the current user and anyone with an empty nickname, gets sort
 * letters from the pinyin of each name and is sorted by them before being shown. A tap returns the
 * nickname and phone through setResult and finishes.
 */
package com.norvozo.app.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.norvozo.app.R;
import com.norvozo.app.adapter.MemberListAdapter2;
import com.norvozo.app.beans.EmUsersInfoBean;
import com.norvozo.app.beans.GroupMemberListBean;
import com.norvozo.app.http.net.HttpCallback;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import me.keyword.indexablerv.PinyinUtil;

public class ChatAtActivity extends BaseActivity implements View.OnClickListener {
    private ListView memberListView;
    private ProgressBar loadingBar;
    /**
     * Stays "" when the intent has no groupId extra; that value is still sent to the server.
     */
    private String groupId = "";
    /**
     * Backs both the adapter and the click handler, so a row index maps straight to this list; it
     * is empty until a load succeeds.
     */
    private List<EmUsersInfoBean> members = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_chat_at);
        init(savedInstanceState);
    }

    @Override
    public void initIntentData(Bundle savedInstanceState) {
        super.initIntentData(savedInstanceState);
        if (getIntent().hasExtra("groupId")) {
            groupId = getIntent().getStringExtra("groupId");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("选择提醒的人");
        loadingBar = findViewById(R.id.loading_pb);
        memberListView = findViewById(R.id.listView);
    }

    @Override
    public void initListener() {
        super.initListener();
        getLeft().setOnClickListener(this);
        memberListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent =new Intent();
                intent.putExtra("name",members.get(i).getNickname());
                // The extra named "memberId" carries the member's phone, not the member id.
                intent.putExtra("memberId",members.get(i).getPhone());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void initLoadData() {
        super.initLoadData();
        // replace removes every "G", not just a leading one: "G123" becomes "123".
        if (groupId.contains("G")) {
            groupId = groupId.replace("G", "");
        }
        loadGroupMembers(groupId);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_tv) {
            finish();
        }
    }

    //筛选过滤成员，昵称为空的不添加到数组
    private List<EmUsersInfoBean> filterMembers(String[] names, List<EmUsersInfoBean> entitys) {
        List<EmUsersInfoBean> emUsersInfoBeans = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            if (!entitys.get(i).getNickname().equals("")) {
                EmUsersInfoBean emUsersInfoBean = new EmUsersInfoBean();
                emUsersInfoBean.setName(entitys.get(i).getNickname());
                emUsersInfoBean.setPhone(entitys.get(i).getPhone());
                emUsersInfoBean.setUserId(entitys.get(i).getUserId());
                emUsersInfoBean.setNickname(entitys.get(i).getNickname());
                emUsersInfoBean.setUserPhoto(entitys.get(i).getUserPhoto());
                emUsersInfoBean.setIsSkiiAuth(entitys.get(i).getMemberAuth());
                emUsersInfoBean.setJob(entitys.get(i).getJob());
                emUsersInfoBean.setMemberId(entitys.get(i).getMemberId());
                emUsersInfoBeans.add(emUsersInfoBean);
            }
        }
        return emUsersInfoBeans;
    }

    /**
     * Sends token and groupId; on success the spinner is hidden and an empty result hides the list
     * instead of showing an empty adapter.
     */
    private void loadGroupMembers(String groupId) {

        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("groupId", groupId);
        GroupMemberListBean bean = new GroupMemberListBean();
        HttpClient.getInstance(this).post(ApiUrls.GROUP_MEMBER_LIST, params, bean, new HttpCallback() {

            @Override
            public void success(Object data) {
                GroupMemberListBean bean = (GroupMemberListBean) data;
                loadingBar.setVisibility(View.GONE);
                if (bean.getData().size() == 0) {
                    memberListView.setVisibility(View.GONE);
                } else {
                    // The current user's member id, compared as a string against each member's id.
                    String myId = UserDataManager.Companion.getInstance().getUserInfo2().getMemberId();
                    memberListView.setVisibility(View.VISIBLE);
                    List<EmUsersInfoBean> emembers = new ArrayList<>();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        GroupMemberListBean.GroupMember groupMember = bean.getData().get(i);

                        //群成员信息列表排除自己
                        if (!(myId).equals(groupMember.getMemberId() + "")) {
                            EmUsersInfoBean EmUsersInfoBean = new EmUsersInfoBean();
                            EmUsersInfoBean.setPhone(groupMember.getPhone());
                            EmUsersInfoBean.setNickname(groupMember.getNickname());
                            // The user id here is filled from the member id.
                            EmUsersInfoBean.setUserId(groupMember.getMemberId() + "");
                            EmUsersInfoBean.setUserPhoto(groupMember.getPhoto());
                            EmUsersInfoBean.setIsSkiiAuth(groupMember.getIsSkillAuth());
                            emembers.add(EmUsersInfoBean);
                        }
                    }
                    String[] names = new String[emembers.size()];
                    for (int i = 0; i < emembers.size(); i++) {
                        names[i] = emembers.get(i).getNickname();
                    }

                    members = filterMembers(names, emembers);
                    // Letters must be set before sorting because the comparator reads
                    // getSortLetters.
                    assignSortLetters(members);
                    Collections.sort(members, new Comparator<EmUsersInfoBean>() {
                        @Override
                        public int compare(EmUsersInfoBean o1, EmUsersInfoBean o2) {
                            // "#" (0x23) sorts before "A" (0x41), so entries without a letter come
                            // first; Collections.sort is stable, so equal letters keep server
                            // order.
                            return o1.getSortLetters().compareTo(o2.getSortLetters());
                        }
                    });
                    MemberListAdapter2 adapter = new MemberListAdapter2(members, getActivity());
                    memberListView.setAdapter(adapter);
                }
            }

            // On failure the spinner goes and a toast shows; the list keeps whatever it showed
            // before.
            @Override public void failed(Object data) {
                loadingBar.setVisibility(View.GONE);
                Toast.makeText(ChatAtActivity.this, "获取群成员失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * An empty name gets "#"; otherwise the first character of PinyinUtil's result is uppercased
     * and kept only if it lies in A–Z, else "#". Example: a result starting with "z" gives "Z",
     * one starting with "7" gives "#".
     */
    public void assignSortLetters(List<EmUsersInfoBean> sourceDateList) {
        for (int i = 0; i < sourceDateList.size(); i++) {
            //汉字集合转字母
            EmUsersInfoBean emUsersInfoBean = sourceDateList.get(i);
            if (TextUtils.isEmpty(sourceDateList.get(i).getName())) {
                //无名字
                emUsersInfoBean.setSortLetters("#");
            } else {
                String pinyin = PinyinUtil.getPingYin(sourceDateList.get(i).getName());
                //获取汉字拼音首字母
                String sortString = pinyin.substring(0, 1).toUpperCase();
                char c = sortString.toUpperCase().charAt(0);
                if (c >= 'A' && c <= 'Z') {
                    emUsersInfoBean.setSortLetters(String.valueOf(c));
                } else {
                    emUsersInfoBean.setSortLetters("#");
                }
            }
        }
    }
}
