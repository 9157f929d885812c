package com.norvozo.app.activitys;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.norvozo.app.R;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.fragment.PurchasedVideoListFragment;
import com.norvozo.app.fragment.PublishedVideoListFragment;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.AccessChecker;
import com.norvozo.app.utils.ClickUtils;
import com.norvozo.app.utils.DensityUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.ViewUtils;
import com.norvozo.app.widget.navigationtabstrip.MyIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播管理
 */
public class LiveManagementActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 需要进行检测的权限数组
     */
    private static String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private MyIndicator indicator;
    private TextView publishTab;
    private TextView buyTab;
    private ViewPager viewPager;
    private List<Fragment> fragments;

    PublishedVideoListFragment publishFragment;
    PurchasedVideoListFragment buyFragment;

    /**
     * 启动
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, LiveManagementActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void eventMessage(MsgEvent event) {
        super.eventMessage(event);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

    }

    @Override
    public void initListener() {
        super.initListener();

    }

    @Override
    public void initLoadData() {
        super.initLoadData();

    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getLeft().setOnClickListener(this);
        getRight().setOnClickListener(this);
        setTitleText(getString(R.string.live_video_management));
        getRight().setTextColor(getResources().getColor(R.color.app_theme_blue));
        setRightText(getResources().getString(R.string.str_publish));
        publishFragment = new PublishedVideoListFragment();
        buyFragment = new PurchasedVideoListFragment();
        publishTab = findViewById(R.id.tv_publish_video);
        buyTab = findViewById(R.id.tv_buy_video);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        indicator = (MyIndicator) findViewById(R.id.indicator);
        publishTab.setOnClickListener(this);
        buyTab.setOnClickListener(this);
        // List order fixes the page indices: 0 is published and 1 is purchased. onClick and
        // PageChangeListener rely on the same numbers, so reorder all three together.
        fragments = new ArrayList<>(2);
        fragments.add(publishFragment);
        fragments.add(buyFragment);
        viewPager.setOnPageChangeListener(new PageChangeListener());
        viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        // The indicator width is taken from the buy tab's measured width, with a 50dp value passed
        // alongside it.
        indicator.bindViewPager(viewPager, DensityUtils.dp2px(this, 50.0F), ViewUtils.measureWidth(buyTab));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                // A restricted account stops here, before any permission prompt or status dialog.
                if (AccessChecker.getInstance().isRestricted(LiveManagementActivity.this)) {
                    return;
                }
                // Only WRITE_EXTERNAL_STORAGE is checked, but when it is missing the whole
                // permissions array is requested with code 3. The tap ends there, so the user has
                // to press publish again after granting.
                if (ContextCompat.checkSelfPermission(LiveManagementActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            LiveManagementActivity.this,
                            permissions,
                            3);
                } else {
                    // Repeated taps are filtered only once permission is in place, so a quick
                    // double tap cannot open two live screens or two dialogs.
                    if (ClickUtils.isFastClick())
                        return;

                    final UserInfoBean userInfoBean = UserDataManager.Companion.getInstance().getUserInfo2();

                    // A user type of "1" goes straight to the live screen with no real-name check.
                    // Everyone else needs realNameAuth "1". If the user info is null or
                    // realNameAuth is empty, the tap ends silently with no dialog.
                    if (userInfoBean != null && "1".equals(userInfoBean.getUserType())) {
                        LiveActivity.startActivityForLive(getActivity(), 1, "", null);
                    } else if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getRealNameAuth())) {
                        if (userInfoBean.getRealNameAuth().equals("1")) {//已实名认证
                            LiveActivity.startActivityForLive(getActivity(), 1, "", null);
                        } else if (userInfoBean.getRealNameAuth().equals("2")) {//提交成功，待审核
                            // Status "2" means the submission is awaiting review. Only a
                            // one-button notice is shown, and confirming it does nothing else.
                            DialogUtils.getInstance().showAuthenticationDialogWithTitle(getActivity(),
                                    getString(R.string.in_review),
                                    getString(R.string.post_after_review),
                                    getString(R.string.ok),
                                    new DialogUtils.ActionListener() {
                                        @Override
                                        public void onEnter() {
                                        }
                                    });
                        } else if (userInfoBean.getRealNameAuth().equals("0")) {//未认证
                            // Status "0" means not yet verified. Confirming opens
                            // IdentificationActivity, and "later" only closes the dialog.
                            DialogUtils.getInstance().showDoubleButtonDialog(getActivity(),
                                    getString(R.string.not_verified_yet),
                                    getString(R.string.post_after_verification),
                                    getString(R.string.app_dialog_live_enter_identification),
                                    getString(R.string.later),
                                    true,
                                    new DialogUtils.ConfirmListener() {
                                        @Override
                                        public void onEnter() {
                                            Intent intent = new Intent();
                                            intent.setClass(LiveManagementActivity.this.getActivity(), IdentificationActivity.class);
                                            LiveManagementActivity.this.startActivity(intent);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        } else {
                            // Any other non-empty status, not "0", "1" or "2", is treated as a
                            // failed verification. It offers resubmission through the same
                            // identification screen as the unverified case.
                            DialogUtils.getInstance().showDoubleButtonDialog(getActivity(),
                                    getString(R.string.verification_failed),
                                    getString(R.string.not_pass_post_after_review),
                                    getString(R.string.re_submit),
                                    getString(R.string.later),
                                    true,
                                    new DialogUtils.ConfirmListener() {
                                        @Override
                                        public void onEnter() {
                                            Intent intent = new Intent();
                                            intent.setClass(LiveManagementActivity.this.getActivity(), IdentificationActivity.class);
                                            LiveManagementActivity.this.startActivity(intent);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                    }
                }
                break;
            case R.id.tv_publish_video:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_buy_video:
                viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keep the layout set ahead of init(), because the views found by id in initView belong to
        // this layout.
        setContentLayout(R.layout.activity_classes_managent);
        init(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is examined here. The loop stops at the first denied result, and
        // nothing further happens either way.
        if (requestCode == 100) {
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
        }
    }

    /**
     * Pager adapter over the list it is given; the list's order is the page order.
     */
    private class FragmentListAdapter extends n {
        private List<Fragment> fragments;

        public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // With a null list the pager has zero pages, so getItem is never asked for one.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments == null ? null : fragments.get(position);
        }

    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The selected tab is drawn in colorsF35A5A and the other in black. Positions other
            // than 0 and 1 leave both colors unchanged.
            switch (position) {
                case 0:
                    publishTab.setTextColor(mContext.getResources().getColor(R.color.colorsF35A5A));
                    buyTab.setTextColor(mContext.getResources().getColor(R.color.black));

                    break;
                case 1:
                    publishTab.setTextColor(mContext.getResources().getColor(R.color.black));
                    buyTab.setTextColor(mContext.getResources().getColor(R.color.colorsF35A5A));

                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
