/*
 * Shows an invitation built from the JSON "Bind" extra: initView parses it into an
 * InviationBindBean, fills the avatar, a shortened title and the description, and styles the
 * confirm button by the current user's partner type. Any failure while parsing or displaying is
 * swallowed, leaving the views as far as they got. The back button and the confirm button both
 * only close the screen.
 */
package com.norvozo.app.personalcenter;

import android.os.Bundle;
import com.norvozo.app.MultiColumn.image.ImageOptions;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.beans.InviationBindBean;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.JsonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class InviationBind extends BaseActivity implements View.OnClickListener {

    private ImageView iconView;
    private TextView titleTv;
    private TextView titleDescTv;
    private RelativeLayout confirmLayout;
    private TextView confirmTv;

    public void initView() {
        getLeft().setOnClickListener(this);
        setTitleText(getString(R.string.invite_friends));
        iconView=findViewById(R.id.img_icon);
        titleTv=findViewById(R.id.tv_title);
        TextView textView=findViewById(R.id.tv_nickname);
        titleDescTv=findViewById(R.id.tv_title_dec);
        titleTv=findViewById(R.id.tv_title);
        confirmLayout=findViewById(R.id.rl_confirm_join);
        confirmTv=findViewById(R.id.tv_confirm_join);
        confirmLayout.setOnClickListener(this);

        if (getIntent().hasExtra("Bind")) {

            // Without the "Bind" extra nothing is filled and the confirm button keeps its layout
            // defaults.
            String view_json = getIntent().getStringExtra("Bind");
            try {
                bindBean = JsonUtils.fromJson(view_json, new TypeToken<InviationBindBean>() { // 绑定页面信息反馈数据解析
                });
                if (!TextUtils.isEmpty(bindBean.getTitle())) {
                    System.out.println();
                    // When the title lacks "邀请您", the whole title is printed.
                    System.out.println
                            (bindBean.getTitle().substring(Math.max(0, bindBean.getTitle().indexOf("邀请您")),bindBean.getTitle().length()));
                    // The title is cut just after "合伙人", keeping its three characters. If the
                    // marker is absent, the whole title is shown.
                    int partnerIndex = bindBean.getTitle().indexOf("合伙人");
                    // For "X邀请您成为合伙人，立即加入", indexOf gives 6 and substring(0, 9) shows "X邀请您成为合伙人".
                    titleTv.setText(partnerIndex < 0 ? bindBean.getTitle() : bindBean.getTitle().substring(0,
                            partnerIndex + 3));
                }
                String nickName = bindBean.getName();
                ImageLoader.getInstance().displayImage(bindBean.getUserPhoto(), iconView, ImageOptions.DisplayOptions.getDefaultOptions());
                titleDescTv.setText(bindBean.getTitleDesc());
                // A partnerType of "-1" shows the add text on invitation_partner; any other value
                // shows the already-partner text on the grey background. A null user info or
                // partner type throws and is caught below, leaving the button as laid out.
                if (UserDataManager.Companion.getInstance().getUserInfo2().getPartnerType().equals("-1")) {
                    confirmLayout.setBackgroundResource(R.drawable.invitation_partner);
                    confirmTv.setText(getString(R.string.add_str));
                } else {
                    confirmTv.setText(getString(R.string.partner_already));
                    confirmLayout.setBackgroundResource(R.drawable.invitation_partner_gray);
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * Set only from the parsed extra; stays null when "Bind" is absent.
     */
    InviationBindBean bindBean;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.rl_confirm_join:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView because initView looks up its views by id.
        setContentLayout(R.layout.invitation_bind_layout);
        initView();
    }
}
