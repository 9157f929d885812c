/*
 * Shows one category of the user's audited posts, chosen by the "type" intent extra, and lets the
 * user start a new post of that category. onCreate reads the extra, then binds the views and
 * starts the first fetch, then wires the listeners. loadAuditList sends the type to
 * UserApi.getAuditListByType and replaces the shared auditList with the response before refreshing
 * the adapter. The list is fetched again on pull-to-refresh, on an activity result with request
 * code 100, and on a bus event with code 67. For type "2", the right button first goes through a
 * runtime-permission check, and onRequestPermissionsResult opens the live screen once every
 * requested permission is granted.
 */
package com.norvozo.app.personalcenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvozo.app.R;
import com.norvozo.app.activitys.AllLabelActivity;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.activitys.LiveActivity;
import com.norvozo.app.adapter.AuditListAdapter;
import com.norvozo.app.beans.AuditListByTypeBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.longArticle.LongArticleActivity;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.network.api.UserApi;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;
import com.tool.common.util.ObjectUtils.NullableWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists audit entries for one category picked by the "type" extra ("1", "2", "3" or "4"), which
 * sets the title, the right button's action, the adapter mode and the request.
 */
public class AuditListByTypeActivity extends BaseActivity implements View.OnClickListener, Handler.Callback {

    private ProgressBar progressBar;
    private LinearLayout emptyView;
    private XRecyclerView recyclerView;
    private AuditListAdapter adapter;
    /**
     * Handed to the adapter in initFindViewByIds and updated in place by loadAuditList, so the
     * adapter and the activity work on the same entries.
     */
    private ArrayList<AuditListByTypeBean> auditList = new ArrayList<>();
    /**
     * Holds the raw extra, which is null if the intent lacks it. Any value other than "1" to "4"
     * leaves the title unset and the right button without an action, but it is still sent to the
     * server.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_audit_list_by_type);
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
        }
        // type must be set before this call, because initFindViewByIds compares it and starts the
        // first load. initListener comes after because it needs recyclerView to be found.
        initFindViewByIds();
        initListener();
    }

    @Override
    public void initFindViewByIds() {
        super.initFindViewByIds();
        // Only the title depends on type here; the right button always reads new_post.
        if (type.equals("1")){
            getmTv_title().setText(getString(R.string.my_skills));
        }else if (type.equals("2")){
            getmTv_title().setText(getString(R.string.my_Lives));
        }else if (type.equals("3")){
            getmTv_title().setText(getString(R.string.my_class));
        }else if (type.equals("4")){
            getmTv_title().setText(getString(R.string.my_article));
        }
        getRight().setText(getString(R.string.new_post));
        getRight().setTextColor(ContextCompat.getColor(getContext(), R.color.app_theme_blue));
        recyclerView = findViewById(R.id.xrecyclerview);
        emptyView = findViewById(R.id.layout_empty);
        progressBar = findViewById(R.id.loading_pb);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter also receives type, alongside the shared list.
        adapter = new AuditListAdapter(getActivity(), auditList,type);
        recyclerView.setAdapter(adapter);
        // The spinner stays visible until loadAuditList's callback hides it, on success or on
        // failure.
        progressBar.setVisibility(View.VISIBLE);
        loadAuditList();
    }

    @Override
    public void initListener() {
        super.initListener();
        getRight().setOnClickListener(this);
        getLeft().setOnClickListener(this);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // loadAuditList is asynchronous, so the next two calls stop the refresh indicators
                // before any data arrives; onSuccess stops them again when it does.
                loadAuditList();
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
            }

            @Override
            public void onLoadMore() {
                // No further page is requested here; the indicators are stopped only when the
                // network is unavailable.
                if (AppUtils.isNetworkUnavailable(getActivity())) {
                    recyclerView.refreshComplete();
                    recyclerView.loadMoreComplete();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is also the permission request code used in checkPublishPermission. Here any
        // activity result with that code triggers a fresh fetch, whatever resultCode is.
        if (requestCode == 100){
            loadAuditList();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                if (type.equals("1")){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), AllLabelActivity.class);
                    // IsIden carries the user's real-name auth value, or an empty string when
                    // getUserInfo2 returns null.
                    intent.putExtra("IsIden", NullableWrapper.ofNullable(UserDataManager.Companion.getInstance().getUserInfo2()).map(UserInfoBean::getRealNameAuth).orElse(""));
                    startActivity(intent);
                }else if (type.equals("2")){
                    checkPublishPermission();
                }else if (type.equals("3")){
                    startActivityForResult(new Intent(this, SendPayVideo.class),101);
                }else if (type.equals("4")){
                    LongArticleActivity.newInstance(getActivity(), 3, "", "");
                }
                break;
        }
    }



    /**
     * 校验开始直播的权限
     */
    private boolean checkPublishPermission() {
        // Android 6.0 动态申请权限的问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Collects only the permissions not yet granted, so a user who has already granted all
            // four goes straight to the live screen.
            List<String> permissions = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (permissions.size() != 0) {
                // When permissions are missing, the live screen is opened later from
                // onRequestPermissionsResult rather than here, which is why this branch returns
                // false.
                ActivityCompat.requestPermissions(getActivity(),
                        permissions.toArray(new String[0]),
                        100);
                return false;
            } else {
                LiveActivity.startActivityForLive(getActivity(),1,"",null);
                return true;
            }
        } else {
            // Below Android 6.0, permissions are granted at install time, so no prompt is needed.
            LiveActivity.startActivityForLive(getActivity(),1,"",null);
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Any denied permission ends the handler without opening anything. An empty
            // grantResults array passes the loop and opens the live screen.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            // intent is an inherited field. This path sets AuthType "1" directly instead of
            // calling startActivityForLive.
            this.intent = new Intent(getActivity(), LiveActivity.class);
            this.intent.putExtra("AuthType", "1");
            startActivity(this.intent);
        }
    }

    @Override
    public void eventMessage(MsgEvent msgEvent) {
        super.eventMessage(msgEvent);
        // Any other event code is left to the base class.
        if (msgEvent.getMsg() == 67) {
            loadAuditList();
        }
    }

    public void loadAuditList() {
        UserApi.getAuditListByType(getActivity(), AppUtils.getUserToken(), type, new ResultCallback<List<AuditListByTypeBean>>() {
            @Override
            public void onSuccess(List<AuditListByTypeBean> data, String errors, String errorMsg) {
                progressBar.setVisibility(View.GONE);
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                if (data.size() < 10) {
                    recyclerView.loadMoreComplete();
                }
                // The empty view appears only when both the response and the current list are
                // empty. For example, 3 new entries arriving over 5 old ones take the else branch
                // and leave exactly 3 rows, because the list is replaced rather than appended.
                if (data.size() == 0&&auditList.size()==0) {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    auditList.clear();
                    auditList.addAll(data);
                    if (auditList != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Exception e, String errors, String errorMsg) {
                // On failure the previous entries stay in auditList, yet the empty view is shown
                // and errorMsg is toasted. A null errorMsg shows as "null" through the string
                // concatenation.
                recyclerView.refreshComplete();
                progressBar.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                ToastUtils.show(getActivity(), "" + errorMsg);
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false tells the Handler that this callback consumed no message.
        return false;
    }
}
