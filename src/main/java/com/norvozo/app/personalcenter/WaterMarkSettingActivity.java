/*
 * Shows the member's ID and a vertical list of watermark settings fetched once from the server
 * when the screen is created. The fetched list is saved through AppUtils.saveWaterMarkList before
 * it is shown, and the back button closes the screen.
 */
package com.norvozo.app.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.adapter.WaterMarkAdapter;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.beans.WaterMarkBean;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class WaterMarkSettingActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private TextView idText;
    private WaterMarkAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.water_mark_layout);

        // User info is read once from UserDataManager, only for the ID label.
        UserInfoBean userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
        recyclerView = (RecyclerView) findViewById(R.id.rv_water_mark);
        idText = (TextView) findViewById(R.id.tv_baby_id);
        adapter = new WaterMarkAdapter(this);
        idText.setText("ID:" + userInfo.getYouBangId());
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(adapter);
        setTitleText(getString(R.string.water_mark_setting));
        getLeft().setOnClickListener(this);
        // Called after the adapter is attached, so the asynchronous response has a list to fill.
        getMemberSettingInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends only the token; on code "1" the data.logoSettingList array is parsed, saved, then
     * displayed, while any other code changes nothing.
     */
    private void getMemberSettingInfo() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", AppUtils.getToken());
        HttpClient.getInstance(this).request(ApiUrls.MEMBER_SETTING_INFO, hashMap, new JsonCallback() {
            @Override
            public void success(JSONObject voJson) {
                try {
                    if (voJson.getString("code").equals("1")) {
                        JSONObject dataObect = voJson.getJSONObject("data");
                        List<WaterMarkBean> data = new Gson().fromJson(dataObect.getJSONArray("logoSettingList").toString(), new TypeToken<List<WaterMarkBean>>() {
                        }.getType());
                        AppUtils.saveWaterMarkList(mContext, data);
                        // addAll appends to what the adapter holds; it starts empty and this
                        // request runs once per screen, so the list shows each setting once.
                        adapter.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void failed() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the left title button is handled; it closes the screen.
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
        }
    }
}
