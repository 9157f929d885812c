/*
 * Shows the personal information screen, with a back button and a row that opens the
 * identification screen, and refreshes the stored user profile on start. initView takes the cached
 * profile from UserDataManager, then loadUserInfo asks the manager to refresh and also posts to
 * the user-info API. A successful response is parsed and saved back through UserDataManager.
 */
package com.norvozo.app.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.activitys.IdentificationActivity;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.tool.common.util.AppContext;

import java.util.HashMap;

import org.json.JSONObject;

public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Starts as the cached profile from getUserInfo2 and is replaced by the server's data object
     * when the request succeeds.
     */
    private UserInfoBean mUserInfo;

    /**
     * Sends UserId, the app version name and the system name "android", then reads the lowercase
     * "data" object of the result. A failed request or a parse error leaves both the field and the
     * stored profile as they were.
     */
    private void loadUserInfo() {
        UserDataManager.Companion.getInstance().refreshUserHome();

        HashMap<String, String> params = new HashMap();
        params.put("UserId", AppUtils.getUserId());
        params.put("YBAppVersion", AppUtils.getVersionName(AppContext.getContext(), 0));
        params.put("YBSysName", "android");
        HttpClient.getInstance(this.mContext).post(ApiUrls.USER_INFO_URL, params, new JsonCallback() {
            @Override
            public void success(JSONObject result) {
                try {
                    Gson gson = new Gson();
                    mUserInfo = gson.fromJson(result.getJSONObject("data").toString(), new TypeToken<UserInfoBean>() {
                    }.getType());
                    UserDataManager.Companion.getInstance().saveUserInfo(mUserInfo);
                } catch (Exception e) {
                }
            }

            @Override
            public void failed() {

            }
        });
    }

    /**
     * The back button finishes the activity and the right title button is hidden.
     */
    private void initView() {
        setTitleText(getString(R.string.personal_information));
        getLeft().setOnClickListener(this);
        getLeft().setTextSize(17);
        hideRight();
        ((RelativeLayout) this.findViewById(R.id.rl_identification)).setOnClickListener(this);
        mUserInfo = UserDataManager.Companion.getInstance().getUserInfo2();
        loadUserInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.rl_identification: {
                intent = new Intent(getActivity(), IdentificationActivity.class);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.personal_info_layout);
        initView();
    }
}
