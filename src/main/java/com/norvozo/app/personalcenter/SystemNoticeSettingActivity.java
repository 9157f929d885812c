/*
 * Shows the user's notice settings in a vertical list. onCreate sets up the RecyclerView and its
 * adapter, then loadSettings posts the token. When the reply code is "1", it parses
 * data.noticeSettingList and appends a final "clear all notifications" entry. It then hands the
 * list to the adapter. The only click handled is the back button.
 */
package com.norvozo.app.personalcenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.adapter.SystemNoticeSettingAdapter;
import com.norvozo.app.beans.SystemNoticeBean;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * <pre>
 * 系统消息设置
 * </pre>
 */
public class SystemNoticeSettingActivity extends BaseActivity implements View.OnClickListener {

  private SystemNoticeSettingAdapter settingAdapter;
  private RecyclerView               settingRecyclerView;

  @SuppressLint("ResourceAsColor")
  private void initView() {
    hideTitle();
    findViewById(R.id.img_left_top).setOnClickListener(this);
    settingRecyclerView = (RecyclerView) findViewById(R.id.rv_notice_setting);
    settingAdapter = new SystemNoticeSettingAdapter(this);
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    settingRecyclerView.setLayoutManager(mLayoutManager);
    settingRecyclerView.setAdapter(settingAdapter);
  }

  /** 加载消息设置列表 */
  public void loadSettings() {
    HashMap<String, String> params = new HashMap<>();
    params.put("token", AppUtils.getToken());

    HttpClient.getInstance(getActivity()).postJson(ApiUrls.NOTICE_SETTING_LIST, params, new JsonCallback() {

      @Override
      public void success(JSONObject responseInfo) {
        try {
          // Only code "1" fills the list; other codes, parse errors and network failures leave it
          // empty.
          if (responseInfo.getString("code").equals("1")) {
            JSONObject object = responseInfo.getJSONObject("data");
            List<SystemNoticeBean> settingList = new Gson().fromJson(object.getJSONArray("noticeSettingList")
                .toString(), new TypeToken<List<SystemNoticeBean>>() {
            }.getType());
            SystemNoticeBean bean = new SystemNoticeBean();
            bean.setSettingName(getString(R.string.str_clear_all_notifications));
            bean.setSettingType("-1");
            bean.setSettingVal("-1");

            // Added at index size, so the clear-all row always comes after every server row;
            // setting type and value to "-1" tells it apart from them.
            settingList.add(settingList.size(), bean);
            settingAdapter.addAll(settingList);
            settingAdapter.notifyDataSetChanged();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void failed() {
      }
    });

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.img_left_top:
        // Returns RESULT_OK to the screen that opened this one.
        setResult(RESULT_OK);
        finish();
        break;
      default:
        break;
    }
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentLayout(R.layout.activity_system_notice_set);
    // initView must run first, because the success callback in loadSettings writes into
    // settingAdapter.
    initView();
    loadSettings();
  }

}
