package com.norvozo.app.personalcenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.activitys.IdentificationActivity;
import com.norvozo.app.activitys.SendTopticActivity4;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.fragments.DemandApplyFragment;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.DensityUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.ViewUtils;
import com.norvozo.app.widget.navigationtabstrip.MyIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 需求管理
 */
public class DemandManagementActivity extends BaseActivity implements View.OnClickListener {

    private MyIndicator indicator;
    private ViewPager pager;
    /**
     * Page order is fixed: index 0 is published demands and 1 is applied ones. Tab clicks and
     * onPageSelected both rely on this order.
     */
    private List<Fragment> fragments;
    private TextView publishTab;
    private TextView applyTab;

    @SuppressLint("ResourceAsColor")
    private void initView() {
        // initView sets the content layout itself, so it must run before any findViewById below.
        setContentLayout(R.layout.activity_demand_managent);
        setTitleText(getString(R.string.needs_management));
        getLeft().setOnClickListener(this);
        getLeft().setTextSize(17);
        getRight().setOnClickListener(this);
        getRight().setTextColor(getResources().getColor(R.color.colorsDD0000));
        setRightText(getResources().getString(R.string.tv_demand_management_title_right));
        PublishDemandFragment publishFragment = new PublishDemandFragment();
        DemandApplyFragment applyFragment = new DemandApplyFragment();
        publishTab = findViewById(R.id.tv_publish);
        applyTab = findViewById(R.id.tv_apply);
        pager = findViewById(R.id.viewpager);
        indicator = findViewById(R.id.indicator);
        publishTab.setOnClickListener(this);
        applyTab.setOnClickListener(this);
        fragments = new ArrayList<Fragment>(2);
        fragments.add(publishFragment);
        fragments.add(applyFragment);
        // Tab colors change only when a page is selected. The starting colors come from the
        // layout.
        pager.setOnPageChangeListener(new DemandPageChangeListener());
        pager.setAdapter(new DemandPagerAdapter(getSupportFragmentManager(), fragments));
        // 50dp is converted to pixels for the current density. The indicator also takes the
        // publish tab's text width.
        indicator.bindViewPager(pager, DensityUtils.dpToPx(this,50.0f), ViewUtils.getTextWidth(publishTab));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //已发布
            case R.id.tv_publish:
                pager.setCurrentItem(0);
                break;
            //已应征
            case R.id.tv_apply:
                pager.setCurrentItem(1);
                break;
            //返回
            case R.id.left_tv:
                // The back arrow reports RESULT_OK to the caller before closing.
                setResult(RESULT_OK);
                finish();
                break;
            //发布需求
            case R.id.right_tv:
                // Posting rules: user type "1" posts without a verification check. Otherwise
                // realNameAuth decides. "1" posts, "2" shows the in-review dialog, "0" offers
                // verification, and any other non-empty value offers resubmission. Null user info
                // or an empty realNameAuth does nothing.
                UserInfoBean userInfo2 = UserDataManager.Companion.getInstance().getUserInfo2();
                if (userInfo2 != null && "1".equals(userInfo2.getUserType())) {
                    intent  = new Intent(this, SendTopticActivity4.class);
                    intent.putExtra("mTilte", "0");
                    // Both posting paths use request code 102 and pass "mTilte" as "0".
                    startActivityForResult(intent, 102);
                } else if (userInfo2 != null && !TextUtils.isEmpty(userInfo2.getRealNameAuth())) {
                    if (userInfo2.getRealNameAuth().equals("1")) {
                        intent  = new Intent(this, SendTopticActivity4.class);
                        intent.putExtra("mTilte", "0");
                        startActivityForResult(intent, 102);

                    } else if (userInfo2.getRealNameAuth().equals("2")) {
                        DialogUtils.getInstance()
                                .showAuthenticationDialogWithTitle(DemandManagementActivity.this.getActivity(), getString(R.string.in_review),
                                        getString(R.string.post_after_review), getString(R.string.ok), new DialogUtils.ActionListener() {
                                            @Override
                                            public void onEnter() {

                                            }

                                        });
                    } else if (userInfo2.getRealNameAuth().equals("0")) {
                        //未认证 点击发布提示“未通过实名认证 出现“实名认证后，即可发布，前往认证处
                        DialogUtils.getInstance()
                                .showDoubleButtonDialog(DemandManagementActivity.this.getActivity(), getString(R.string.not_verified_yet), getString(R.string.post_after_verification),
                                        getString(R.string.app_dialog_live_enter_identification), getString(R.string.later), true,
                                        new DialogUtils.ConfirmListener() {

                                            @Override
                                            public void onEnter() {
                                                Intent intent = new Intent(DemandManagementActivity.this,
                                                        IdentificationActivity.class);
                                                // Only the first-verification path passes
                                                // demand_type "1". The resubmit path starts
                                                // IdentificationActivity without it.
                                                intent.putExtra("demand_type", "1");
                                                DemandManagementActivity.this.startActivity(intent);
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                    } else {
                        //未通过：实名认证失败，可前往重新认证，点确定后跳转重新认证页面
                        DialogUtils.getInstance()
                                .showDoubleButtonDialog(DemandManagementActivity.this.getActivity(), getString(R.string.verification_failed), getString(R.string.not_pass_post_after_review),
                                        getString(R.string.re_submit), getString(R.string.later), true,
                                        new DialogUtils.ConfirmListener() {

                                            @Override
                                            public void onEnter() {
                                                Intent intent = new Intent(DemandManagementActivity.this,
                                                        IdentificationActivity.class);
                                                DemandManagementActivity.this.startActivity(intent);
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                    }
                }


                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Serves pages from the list built in initView, in list order.
     */
    private class DemandPagerAdapter extends n {
        private List<Fragment> fragments;

        public DemandPagerAdapter(FragmentManager fm, List<Fragment> frs) {
            super(fm);
            this.fragments = frs;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages, so getItem is never asked for a position.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments == null ? null : fragments.get(position);
        }
    }

    public class DemandPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            // The selected tab turns colorsDD0000 and the other turns black. Positions other than
            // 0 and 1 change nothing.
            switch (position) {
                case 0:
                    publishTab.setTextColor(mContext.getResources().getColor(R.color.colorsDD0000));
                    applyTab.setTextColor(mContext.getResources().getColor(R.color.black));
                    break;
                case 1:
                    publishTab.setTextColor(mContext.getResources().getColor(R.color.black));
                    applyTab.setTextColor(mContext.getResources().getColor(R.color.colorsDD0000));
                    break;
                default:
                    break;
            }
        }
    }
}
