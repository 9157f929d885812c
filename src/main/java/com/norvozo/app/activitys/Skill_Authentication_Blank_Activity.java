/*
 * Landing screen for skill authentication that checks login and the stored real-name status before
 * sending the user on. onCreate shows the banner for status "0" or sends logged-out users to
 * login. Tapping the button goes to identification for "0", to the main screen when no status can
 * be read, and to login when logged out. Other statuses leave the page as it is.
 */
package com.norvozo.app.activitys;

import com.norvozo.app.hall.MainActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvozo.app.R;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.personalcenter.LoginActivity;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.LoginManager;
import com.tool.common.util.optional.NullableWrapper;

public class Skill_Authentication_Blank_Activity extends BaseActivity implements View.OnClickListener {
    /**
     * Banner layout that becomes visible only when the real-name status is "0".
     */
    private RelativeLayout a;
    private TextView b;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.skill_shengfen:
                //未实名认证时跳转实名认证界面，取不到认证状态时跳转首页
                String realNameAuth = NullableWrapper.ofNullable(UserDataManager.Companion.getInstance().getUserInfo2()).map(UserInfoBean::getRealNameAuth).orElse(null);
                if (LoginManager.isLoggedIn()) {
                    // A non-null status other than "0" after trimming falls through, so the tap
                    // does nothing.
                    if (realNameAuth != null) {
                        if ("0".equals(realNameAuth.trim())) {
                            a.setVisibility(View.VISIBLE);
                            Intent i = new Intent(Skill_Authentication_Blank_Activity.this, IdentificationActivity.class);
                            // CLEAR_TOP removes activities above an IdentificationActivity already
                            // in the stack before it comes to the front.
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            finish();
                        }
                    } else {
                        Intent intent = new Intent(this, MainActivity.class);
                        // "mTilte" = "1" is passed unchanged to MainActivity for its own handling.
                        intent.putExtra("mTilte", "1");
                        startActivity(intent);
                        finish();
                    }
                } else {
                    startActivity(new Intent(Skill_Authentication_Blank_Activity.this, LoginActivity.class));
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_skill_auth_blank);
        getLeft().setOnClickListener(this);
        a = (RelativeLayout) findViewById(R.id.rl_bank_skill);
        b = (TextView) findViewById(R.id.skill_shengfen);
        b.setOnClickListener(this);
        //读取实名认证状态，0 为未认证
        String realNameAuth = NullableWrapper.ofNullable(UserDataManager.Companion.getInstance().getUserInfo2()).map(UserInfoBean::getRealNameAuth).orElse(null);
        // The status is read again on each create, so the banner reflects the stored user info at
        // that moment; a logged-out user gets a toast and is sent to login.
        if (LoginManager.isLoggedIn()) {
            if (realNameAuth != null) {
                if ("0".equals(realNameAuth.trim())) {
                    a.setVisibility(View.VISIBLE);
                }
            }
        } else {
            Toast.makeText(Skill_Authentication_Blank_Activity.this, " 呃，需要您重新登录，页面出现点小问题", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(Skill_Authentication_Blank_Activity.this, LoginActivity.class));
            finish();
        }
    }
}
