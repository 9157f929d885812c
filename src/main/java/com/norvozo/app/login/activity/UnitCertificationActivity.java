/*
 * Runs a five-page company certification wizard in which a horizontal step indicator and a
 * non-swipeable ViewPager show the same step index, mirrored in currentStep. Each page fragment
 * reports completion through a listener that moves both views and currentStep forward, and company
 * info fetched from the server is pushed into the details, upload and review pages. Back
 * navigation, from the title bar's left button or the hardware back key, moves one page backward,
 * but on the first or last page it finishes the activity. Launch extras choose the starting page,
 * whether the left button is hidden, and whether finishing the review page logs out of
 * HXSDKHelper. Activity results with codes 1001, 1003 and 1004 are passed to the first, upload and
 * review fragments.
 */
package com.norvozo.app.login.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easemob.applib.controller.HXSDKHelper;
import com.hyphenate.EMCallBack;
import com.norvozo.app.Dialog.ActionSheetDialog;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.activitys.UserRolesSelectActivity;
import com.norvozo.app.certification.DetailsSubmitListener;
import com.norvozo.app.certification.StepDoneListener;
import com.norvozo.app.certification.adapter.StepAdapter;
import com.norvozo.app.certification.fragment.DetailsFragment;
import com.norvozo.app.certification.fragment.ReviewFragment;
import com.norvozo.app.certification.fragment.UnitInfoFragment;
import com.norvozo.app.certification.fragment.UploadMaterialFragment;
import com.norvozo.app.certification.fragment.VerifiedFragment;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.gpbean.CompanyInfoBean;
import com.norvozo.app.http.net.ApiService;
import com.norvozo.app.http.net.ResponseCallback;
import com.norvozo.app.personalcenter.NoScrollViewPager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.DrawableUtils2;
import com.norvozo.app.widget.ItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 单位认证
 */
public class UnitCertificationActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView stepRecycler;
    private NoScrollViewPager viewPager;
    /**
     * Chat credentials from the launch intent. Only startWithAudit supplies them, so they are null
     * after startHidingBack.
     */
    private String hxName;
    private String hxPassword;
    /**
     * Launch source, or -1 when the extra is absent. Only 3 and 4 trigger the logout after the
     * review page.
     */
    private int fromType;

    /**
     * 第一步
     */
    private UnitInfoFragment unitInfoFragment;
    /**
     * 第二步
     */
    private DetailsFragment detailsFragment;
    /**
     * 第三步
     */
    private UploadMaterialFragment uploadFragment;
    /**
     * 第四步
     */
    private ReviewFragment reviewFragment;
    /**
     * 第五步
     */
    private VerifiedFragment verifiedFragment;

    private StepAdapter stepAdapter;

    /**
     * Visible page index, 0 to 4. Every navigation path sets it together with viewPager and
     * stepAdapter so the three stay in step.
     */
    private int currentStep = 0;

    /**
     *  获取公司信息
     */
    private void loadCompanyInfo() {
        // Sends an empty parameter map to COMPANY_INFO and parses the reply into a
        // CompanyInfoBean. On success the same data object goes to three fragments, and a failure
        // is ignored.
        ApiService.getInstance(getContext()).request(ApiUrls.COMPANY_INFO, new HashMap<String, String>(), new CompanyInfoBean(), new ResponseCallback() {
            @Override
            public void success(Object o) {
                CompanyInfoBean companyInfoBean = (CompanyInfoBean) o;

                if(companyInfoBean != null && companyInfoBean.getData() != null){


                    // Any exception from one setter is swallowed and skips the setters after it. A
                    // throw from detailsFragment therefore leaves uploadFragment and
                    // reviewFragment without the data.
                    try {
                        detailsFragment.setCompanyInfo(companyInfoBean.getData());

                        uploadFragment.setCompanyInfo(companyInfoBean.getData());

                        reviewFragment.setCompanyInfo(companyInfoBean.getData());
                    }catch (Exception e){

                    }
                }

            }

            @Override
            public void failed(String s, String s1, Object o) {

            }
        });
    }

    public static void startWithAudit(Context context, String  previousAudit, int fromType, String hxName, String hxPassword) {
        Intent intent = new Intent(context, UnitCertificationActivity.class);

        // company_audit is added only for a non-null, non-empty status, so onCreate's hasExtra
        // check treats both cases as having no prior audit.
        if (!TextUtils.isEmpty(previousAudit)) {
            intent.putExtra("company_audit", previousAudit);
        }

        intent.putExtra("fromType", fromType);
        intent.putExtra("hxName", hxName);
        intent.putExtra("hxPassword", hxPassword);

        context.startActivity(intent);
    }


    /**
     *
     * @param context
     * @param previousAudit  审核状态，为 "2" 或 "3" 时直接显示最后一步
     * @param fromType  来源类型，3 和 4 在第四步完成后退出环信登录
     * @param canHiding  是否隐藏返回键
     */
    public static void startHidingBack(Context context, String  previousAudit, int fromType, boolean canHiding) {
        // Unlike startWithAudit, this passes no chat credentials, so a later logoutHxAccount
        // leaves the HXSDKHelper id and password untouched.
        Intent intent = new Intent(context, UnitCertificationActivity.class);

        if (!TextUtils.isEmpty(previousAudit)) {
            intent.putExtra("company_audit", previousAudit);
        }

        intent.putExtra("fromType", fromType);
        intent.putExtra("hideBack", canHiding);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super .onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_unit_certification);
        boolean hideBack = getIntent().getBooleanExtra("hideBack", false);
        // Views must be found first because initView configures stepRecycler and viewPager, and
        // initListener uses the title bar buttons.
        initFindViewByIds();

        initView(savedInstanceState);

        initListener();

        if (hideBack) {
            // Only the title bar's left button is hidden; onKeyDown still handles the hardware
            // back key.
            getLeft().setVisibility(View.GONE);
        }

        if(getIntent().hasExtra("company_audit")){

            String audit  = getIntent().getStringExtra("company_audit");

            // A status of 2 or 3 jumps straight to the final page at index 4 and fetches company
            // info. Any other value stays on page 0, which initView selected.
            if("2".equals(audit) || "3".equals(audit)){
                viewPager.setCurrentItem(4);
                stepAdapter.setCurrentStep(4);
                verifiedFragment.updateStatus(false, getContext());
                currentStep = 4;

                loadCompanyInfo();
            }
        }

        hxName = getIntent().getStringExtra("hxName");
        hxPassword = getIntent().getStringExtra("hxPassword");

        // The -1 default never equals 3 or 4, so a launch without this extra never logs out after
        // review.
        fromType = getIntent().getIntExtra("fromType", -1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                // Same rule as onKeyDown. The final page closes the activity rather than returning
                // to review, and middle pages step back by one. For example, from page 2 the next
                // presses go to page 1, then page 0, and the press after that finishes.
                if(currentStep == 4){
                    finish();
                } else if (currentStep > 0) {
                    currentStep = currentStep - 1;
                    stepAdapter.setCurrentStep(currentStep);
                    viewPager.setCurrentItem(currentStep);
                }else {
                    finish();
                }
                break;

            case R.id.right_tv:
                //切换身份
                showSwitchIdentityDialog();

                break;
        }
    }

    /**
     * Three-action sheet. person_hiding posts MsgEvent 222 and opens UserRolesSelectActivity with
     * 4, person_cancel shows the customer service phone dialog, and person_cancel1 only dismisses.
     * Each branch dismisses the dialog.
     */
    private void showSwitchIdentityDialog() {
        ActionSheetDialog.show(getContext(),
                "", getString(R.string.str_switch_identity),
                getString(R.string.contact_customer_service), new ItemClickListener<String>() {
                    @Override
                    public void onItemClick(Dialog dialog, View view, String s, int position) {
                        switch (view.getId()) {
                            case R.id.person_hiding:
                                //切换身份

                                MsgEvent msgEvent = new MsgEvent();
                                msgEvent.setMsg(222);
                                // Event 222 goes out on the shared bus before the role screen
                                // opens. This class's own eventMessage reacts only to 231.
                                eventBus.post(msgEvent);
                                UserRolesSelectActivity.start(getContext(), 4);
                                dialog.dismiss();
                                break;

                            case R.id.person_cancel:
                                //联系客服
                                DialogUtils.getInstance().showCustomerPhoneDialog(getActivity(), getString(R.string.str_contact_customer_service), getString(R.string.str_contact_customer_service_detial));
                                dialog.dismiss();
                                break;

                            case R.id.person_cancel1: {

                                dialog.dismiss();
                                break;
                            }

                        }

                    }
                });
    }

    @Override
    public void eventMessage(MsgEvent msgEvent) {
        super.eventMessage(msgEvent);

        // Event 231 posted elsewhere on the bus closes the wizard.
        if(msgEvent.getMsg() == 231){
            finish();
        }
    }

    @Override
    public void initFindViewByIds() {
        super.initFindViewByIds();

        stepRecycler = findViewById(R.id.recycle_step);
        viewPager = findViewById(R.id.viewpager_step);
        // With swiping off, pages change only through the step listeners and back handling. A
        // limit of 5 over five pages keeps every fragment's views alive while moving between
        // steps.
        viewPager.setNoScroll(true);
        viewPager.setOffscreenPageLimit(5);
    }

    @Override
    public void initListener() {
        super.initListener();
        getLeft().setOnClickListener(this);
        getRight().setOnClickListener(this);

        DrawableUtils2.getInstance(getContext()).setDrawables(getRight(),
                0, 0, R.mipmap.more_icon, 0);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        getmTv_title().setText(getString(R.string.str_unit_certification));

        // Five titles for the step indicator, indexed by the same 0 to 4 step number that
        // stepAdapter.setCurrentStep receives.
        List<String> titles = new ArrayList<>();

        titles.add(getString(R.string.str_verified));
        titles.add(getString(R.string.str_uni_information));
        titles.add(getString(R.string.str_details));
        titles.add(getString(R.string.str_upload_material));
        titles.add(getString(R.string.str_review));

        LinearLayoutManager stepLayoutManager = new LinearLayoutManager(getContext());
        stepLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        stepRecycler.setLayoutManager(stepLayoutManager);

        stepAdapter = new StepAdapter(getActivity());
        stepAdapter.addAll(titles);
        stepRecycler.setAdapter(stepAdapter);

        List<Fragment> fragments = new ArrayList<>();
        unitInfoFragment = UnitInfoFragment.newInstance();
        //第一步完成，进入第二步并获取公司信息
        unitInfoFragment.setStepDoneListener(new StepDoneListener() {
            @Override
            public void onStepDone() {
                viewPager.setCurrentItem(1);
                stepAdapter.setCurrentStep(1);
                currentStep = 1;
                // The fetched company data feeds the details, upload and review pages. onCreate
                // also fetches it when the wizard opens on page 4.
                loadCompanyInfo();
            }
        });

        detailsFragment = DetailsFragment.newInstance();
        //第二步完成，把填写的信息交给第三步
        detailsFragment.setDetailsSubmitListener(new DetailsSubmitListener() {
            @Override
            public void onDetailsSubmit(String companySize, String industry) {
                // uploadFragment is assigned further down, but this callback runs only when the
                // details page submits, after initView has finished.
                uploadFragment.setDetails(companySize, industry);
                viewPager.setCurrentItem(2);
                stepAdapter.setCurrentStep(2);
                currentStep = 2;
            }
        });

        uploadFragment = UploadMaterialFragment.newInstance();
        //第三步完成
        uploadFragment.setStepDoneListener(new StepDoneListener() {
            @Override
            public void onStepDone() {
                viewPager.setCurrentItem(3);
                stepAdapter.setCurrentStep(3);
                currentStep = 3;
            }
        });

        reviewFragment = ReviewFragment.newInstance();
        //第四步完成，进入最后一步
        reviewFragment.setStepDoneListener(new StepDoneListener() {
            @Override
            public void onStepDone() {
                viewPager.setCurrentItem(4);
                stepAdapter.setCurrentStep(4);
                // Refreshes the final page with false, the same call onCreate makes when it opens
                // on page 4.
                verifiedFragment.updateStatus(false, getContext());
                currentStep = 4;

                // Only launch sources 3 and 4 log out here; the default -1 and all other values
                // keep the session.
                if(fromType == 3 || fromType == 4){
                    logoutHxAccount();
                }
            }
        });

        verifiedFragment = VerifiedFragment.newInstance();
        //第五步，回到第一步
        verifiedFragment.setStepDoneListener(new StepDoneListener() {
            @Override
            public void onStepDone() {
                // The final page can send the wizard back to index 0; nothing is reloaded here.
                viewPager.setCurrentItem(0);
                stepAdapter.setCurrentStep(0);
                currentStep = 0;
            }
        });

        fragments.add(unitInfoFragment);
        fragments.add(detailsFragment);
        fragments.add(uploadFragment);
        fragments.add(reviewFragment);
        fragments.add(verifiedFragment);

        // The adapter serves the fixed list in order, so page index i is fragments.get(i).
        StepPagerAdapter pagerAdapter = new StepPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        viewPager.setCurrentItem(0);
    }

    public void logoutHxAccount(){

        // Logout is requested with true, and both callbacks post runnables to the UI thread that
        // do nothing, so the result is not acted on here.
        HXSDKHelper.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                UnitCertificationActivity.this.runOnUiThread(new Runnable() {

                    public void run() {

                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                UnitCertificationActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                    }
                });
            }
        });

        // Runs right after the logout request rather than in onSuccess, so the credentials are set
        // whether or not logout succeeds, and only when both are non-empty.
        if (!TextUtils.isEmpty(hxName) && !TextUtils.isEmpty(hxPassword)) {
            HXSDKHelper.getInstance().setHXId(hxName);
            HXSDKHelper.getInstance().setPassword(hxPassword);
        }

    }

    /**
     * getItem returns the existing fragment instances instead of creating new ones. The empty
     * destroyItem skips the base class's detach, so the adapter never tears a page down.
     */
    class StepPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public StepPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Routes results by request code: 1001 to unitInfoFragment, with a null check; 1003 to
        // uploadFragment; 1004 to reviewFragment. Other codes reach only super.
        if(requestCode == 1001){
            if(unitInfoFragment != null){
                unitInfoFragment.onActivityResult(requestCode, resultCode, data);
            }
        }else if(requestCode == 1003){
            uploadFragment.onActivityResult(requestCode, resultCode, data);
        }else if(requestCode == 1004){
            reviewFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on ACTION_DOWN is consumed by returning true, which stops the default handling from
        // also finishing the activity. Other keys and actions go to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getAction() == KeyEvent.ACTION_DOWN)){

            if(currentStep == 4){
                finish();
            } else if (currentStep > 0) {
                currentStep = currentStep - 1;
                stepAdapter.setCurrentStep(currentStep);
                viewPager.setCurrentItem(currentStep);
            }else {
                finish();
            }

            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
