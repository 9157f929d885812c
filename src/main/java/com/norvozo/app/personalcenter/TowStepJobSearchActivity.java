/*
 * Collects a job seeker's second-step job intent and submits it: current status, job nature, city,
 * industry, intended jobs, expected monthly wage and months (or negotiable), and whether they
 * accept adjustment. onCreate reads the launch extras, silently prefetches the dictionary lists,
 * binds the views and listeners, and for some launches prefills the form from a passed
 * GPUserInfoBean. Each picker tap reuses the loaded dictList, or reloads it with a loading
 * indicator and then opens the picker recorded in pickerType. Every selection or wage edit calls
 * refreshSubmitButton, which attaches the submit handler only when all required fields are filled.
 * submitForm validates the wage, builds a ReqPerfectDataSecondStepBody and posts it on an IO
 * thread; a result code of 1 stores the user type and shows a UserTypeDialog that leads to
 * MainActivity.
 */
package com.norvozo.app.personalcenter;

import com.norvozo.app.hall.MainActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvozo.app.Dialog.ActionSheetDialog;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.base.BaseConstants;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.gpbean.DictListBean;
import com.norvozo.app.gpbean.DistrictBean;
import com.norvozo.app.gpbean.GPUserInfoBean;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.PublicAPIUtils;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.user.UserNetApi;
import com.norvozo.app.user.entity.ReqPerfectDataSecondStepBody;
import com.norvozo.app.user.entity.SubmitJobIntentResult;
import com.norvozo.app.user.entity.SubmitJobIntentData;
import com.norvozo.app.user.login.UserTypeDialog;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.utils.ToastUtils2;
import com.tool.common.util.AppContext;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Response;

/**
 * Acts as the single View.OnClickListener for every tappable row and the submit button; onClick
 * dispatches on the view id.
 */
public class TowStepJobSearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Launch origin read from the intent, -1 when absent; only 1 and 3 allow prefilling from a
     * passed GPUserInfoBean.
     */
    private int fromType;
    /**
     * Compared with BaseConstants.USER_TYPE_CAMPUS to choose the campus or social dictionaries. It
     * is also written into the stored user info on skip or after a successful submit.
     */
    private String userType;
    /**
     * Set only when launched through startWithWorkStatus. When non-null, submitForm parses it to
     * an int for work_status, so a non-numeric value ends in the generic failure toast.
     */
    private String workStatus;

    /**
     * Null until the dictionary request succeeds. Every picker except adjust checks it and reloads
     * when null, so a failed silent prefetch is retried on the next tap.
     */
    private DictListBean dictList;

    private TextView jumpText;

    private View jobStatusLayout;
    private TextView jobStatusText;
    private View jobMatureLayout;
    private TextView jobNatureText;

    private LinearLayout cityLayout;
    private TextView cityText;
    private LinearLayout industryLayout;
    private TextView industryText;

    private LinearLayout officeLayout;
    private TextView officeText;

    private CheckBox negotiableCheck;
    private EditText wageEdit;
    private EditText wageMonthEdit;
    private TextView wageTotalText;
    private LinearLayout wageTotalLayout;

    private View adjustLayout;
    private TextView adjustText;

    private TextView submitButton;
    private ImageView backIcon;

    /**
     * 入口
     * @param context
     * @param fromType
     * @param userType
     * @param gpUserInfoBean 服务端返回的用户信息（可不传递）
     */
    public static void start(Context context, int fromType, String userType, GPUserInfoBean gpUserInfoBean) {
        // Puts the bean only when non-null, so the hasExtra check in initListener tells whether
        // prefilling is possible.
        Intent intent = new Intent(context, TowStepJobSearchActivity.class);
        intent.putExtra("fromType", fromType);
        intent.putExtra("userType", userType);
        if (gpUserInfoBean != null) {
            intent.putExtra("gpUserInfoBean", gpUserInfoBean);
        }
        context.startActivity(intent);
    }

    /**
     * 入口
     * @param context 上下文对象
     * @param fromType
     * @param userType
     * @param gpUserInfoBean 服务端返回的用户信息（可不传递）
     * @param workStatus
     */
    public static void startWithWorkStatus(Context context, int fromType, String userType, GPUserInfoBean gpUserInfoBean, String workStatus) {
        // Same extras as start plus workStatus, which submitForm forwards as work_status.
        Intent intent = new Intent(context, TowStepJobSearchActivity.class);
        intent.putExtra("fromType", fromType);
        intent.putExtra("userType", userType);
        intent.putExtra("workStatus", workStatus);
        if (gpUserInfoBean != null) {
            intent.putExtra("gpUserInfoBean", gpUserInfoBean);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_search_step);
        userType = getIntent().getStringExtra("userType");
        fromType = getIntent().getIntExtra("fromType", -1);
        workStatus = getIntent().getStringExtra("workStatus");
        // Silent prefetch: with showLoading false, no indicator is shown, failures are not
        // toasted, and success only stores dictList.
        loadDictData(false, 0);

        initFindViewByIds();
        // Must follow initFindViewByIds, because it dereferences every bound view and may prefill
        // them.
        initListener();
    }

    @Override
    public void initFindViewByIds() {
        super.initFindViewByIds();
        backIcon = findViewById(R.id.iv_back);

        jumpText = findViewById(R.id.tv_jump);

        jobStatusLayout = findViewById(R.id.ll_job_status);
        jobStatusText = findViewById(R.id.tv_job_status);

        jobMatureLayout = findViewById(R.id.ll_job_mature);
        jobNatureText = findViewById(R.id.tv_job_nature);

        cityLayout = findViewById(R.id.ll_job_city);
        cityText = findViewById(R.id.tv_job_city);
        industryLayout = findViewById(R.id.ll_expect_industry);
        industryText = findViewById(R.id.tv_expect_industry);

        officeLayout = findViewById(R.id.ll_office);
        officeText = findViewById(R.id.tv_office);

        negotiableCheck = findViewById(R.id.cb_negotiable);
        wageEdit = findViewById(R.id.et_wage);
        wageMonthEdit = findViewById(R.id.et_wage_month_num);

        wageTotalText = findViewById(R.id.tv_wage_total);
        wageTotalLayout = findViewById(R.id.ll_wage_total);

        adjustLayout = findViewById(R.id.ll_adjust);
        adjustText = findViewById(R.id.tv_adjust);

        submitButton = findViewById(R.id.tvlogin_btn);
    }

    @Override
    public void initListener() {
        super.initListener();
        backIcon.setOnClickListener(this);
        jumpText.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        industryLayout.setOnClickListener(this);
        officeLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        jobStatusLayout.setOnClickListener(this);
        jobMatureLayout.setOnClickListener(this);
        adjustLayout.setOnClickListener(this);
        // Toggling negotiable changes whether the wage counts as filled, so it also refreshes the
        // submit button.
        negotiableCheck.setOnCheckedChangeListener((buttonView, isChecked) -> onNegotiableChanged(buttonView, isChecked));

        wageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads both wage fields fresh and treats blank as 0, then recomputes the total
                // through AppUtils.getWageTotal. For example, wage 8000 with months left blank
                // passes "8000" and "0".
                int w = TextUtils.isEmpty(s.toString().trim()) ? 0 : Integer.parseInt(s.toString().trim());
                int m = TextUtils.isEmpty(wageMonthEdit.getText().toString().trim()) ? 0 : Integer.parseInt(wageMonthEdit.getText().toString().trim());
                wageTotalText.setText(AppUtils.getWageTotal(w + "", m + ""));
                refreshSubmitButton();
            }
        });

        wageMonthEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the wage watcher with the roles swapped, so editing either field updates
                // the total and the button state.
                int w = TextUtils.isEmpty(wageEdit.getText().toString().trim()) ? 0 : Integer.parseInt(wageEdit.getText().toString().trim());
                int m = TextUtils.isEmpty(s.toString().trim()) ? 0 : Integer.parseInt(s.toString().trim());
                wageTotalText.setText(AppUtils.getWageTotal(w + "", m + ""));
                refreshSubmitButton();
            }
        });

        // Runs after both watchers are attached, so setting the wage fields while prefilling fires
        // them and updates the total and the submit button.
        if ((fromType == 1 || fromType == 3) && getIntent().hasExtra("gpUserInfoBean")) {
            // 服务端已经有数据简历，这时候进行完善数据
            GPUserInfoBean gpUserInfoBean = (GPUserInfoBean) getIntent().getSerializableExtra("gpUserInfoBean");
            fillFromUserInfo(gpUserInfoBean);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_jump: {
                // Returns early when AppUtils.isFastClick() flags the tap, so a flagged repeat
                // does nothing.
                if (AppUtils.isFastClick()) {
                    return;
                }
                // 保存用户类型,但不保存个人信息
                UserDataManager.Companion companion = UserDataManager.Companion;
                // Skipping only updates the user type on the stored UserInfoBean; none of the form
                // values are saved or sent.
                UserInfoBean userInfoBean = companion.getInstance().getUserInfo();
                if (userInfoBean != null) {
                    userInfoBean.setUserType(userType);
                    companion.getInstance().saveUserInfo(userInfoBean);
                }

                Intent intent = new Intent(getActivity(), MainActivity.class);
                // NEW_TASK with CLEAR_TASK leaves MainActivity as the only activity in the task,
                // so back does not return to this form.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                finish();
                break;
            }
            case R.id.ll_job_city: {
                // pickerType records which picker to open, so the dictionary callback can open it
                // after a reload. The values are 2 city, 3 industry, 4 intended jobs, 5 current
                // status and 6 job nature.
                pickerType = 2;
                if (dictList == null) {
                    // 未请求过数据或者 请求失败，需要重新加载
                    loadDictData(true, pickerType);
                } else {
                    showCategoryPicker(pickerType);
                }
                break;
            }
            case R.id.ll_expect_industry: {
                pickerType = 3;
                if (dictList == null) {
                    // 未请求过数据或者 请求失败，需要重新加载
                    loadDictData(true, pickerType);
                } else {
                    showCategoryPicker(pickerType);
                }
                break;
            }
            case R.id.ll_office: {
                pickerType = 4;
                if (dictList == null) {
                    // 未请求过数据或者 请求失败，需要重新加载
                    loadDictData(true, pickerType);
                } else {
                    showJobIntentPicker();
                }
                break;
            }
            case R.id.ll_job_status: {
                pickerType = 5;
                if (dictList == null) {
                    // 未请求过数据或者 请求失败，需要重新加载
                    loadDictData(true, pickerType);
                } else {
                    showCurrentStatusPicker();
                }
                break;
            }
            case R.id.ll_job_mature: {
                pickerType = 6;
                if (dictList == null) {
                    // 未请求过数据或者 请求失败，需要重新加载
                    loadDictData(true, pickerType);
                } else {
                    showJobNaturePicker();
                }
                break;
            }
            case R.id.ll_adjust:
                // The adjust picker uses fixed yes/no options and needs no dictionary.
                showAdjustPicker();
                break;
            case R.id.tvlogin_btn:
                submitForm();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Requests all named dictionaries in one call. showLoading marks a user-triggered reload: it
     * shows the indicator, toasts failures, and on success opens the picker for the passed type.
     */
    private void loadDictData(boolean showLoading, int pickerType) {
        // QS_current_social 社会工作状态;QS_current_campus 学生工作状态;QS_jobs_nature_social 社会岗位性质;QS_jobs_nature_campus 学生岗位性质
        if (showLoading) {
            AppUtils.showLoading(getActivity());
        }
        PublicAPIUtils.getInstance(getContext())
                .getDictList("2", "district,industry,jobs,QS_current_campus,QS_current_social,QS_jobs_nature_campus,QS_jobs_nature_social", new HttpCallback3<Object>() {
                    @Override
                    public void failed(String msg) {
                        AppUtils.hideLoading();
                        if (showLoading) {
                            ToastUtils.show(TowStepJobSearchActivity.this.getContext(), msg);
                        }
                    }

                    @Override
                    public void success(Object bean2) {
                        // Stored before any picker opens, since each picker reads dictList. On
                        // failure dictList stays null, so the next tap retries.
                        dictList = (DictListBean) bean2;
                        AppUtils.hideLoading();
                        if (showLoading) {
                            // The parameter selects the branch, but showCategoryPicker is given
                            // the field, which onClick set to the same value just before the
                            // request.
                            if (pickerType == 2) {
                                showCategoryPicker(TowStepJobSearchActivity.this.pickerType);
                            } else if (pickerType == 3) {
                                showCategoryPicker(TowStepJobSearchActivity.this.pickerType);
                            } else if (pickerType == 4) {
                                showJobIntentPicker();
                            } else if (pickerType == 5) {
                                showCurrentStatusPicker();
                            } else if (pickerType == 6) {
                                showJobNaturePicker();
                            }
                        }
                    }
                });
    }

    /**
     * Shared between onClick, the dictionary callback and showJobIntentPicker; it is assigned only
     * in onClick.
     */
    int pickerType;
    /**
     * Selected intended jobs, mapping id to name in selection order. It is passed back to the
     * picker as the current selection and joined into the request on submit; null until a
     * selection or prefill.
     */
    private LinkedHashMap<String, String> jobIntentMap;

    /**
     * 选项卡处理
     */
    private void showCategoryPicker(int pickerType) {
        // For any type other than 2 or 3, the dialog receives an empty list.
        List<DistrictBean> districts = new ArrayList<>();
        if (pickerType == 2) {
            districts = dictList.getData().getDistrict();
        } else if (pickerType == 3) {
            districts = dictList.getData().getIndustry();
        }
        ActionSheetDialog.showDistrictChoice(getActivity(), districts, new ActionSheetDialog.DistrictSelectListener() {

            @Override
            public void onSelected(DistrictBean pDistrictBean, DistrictBean cDistrictBean) {
                if (pickerType == 2) {
                    // Stores the child bean with its name rewritten to parent/child, e.g. parent A
                    // and child B gives A/B. That text is shown and sent as district_cn, and the
                    // child's parentid and id form the district code on submit.
                    cDistrictBean.setCategoryname(pDistrictBean.getCategoryname()+"/"+cDistrictBean.getCategoryname());
                    district = cDistrictBean;
                    cityText.setText(district.getCategoryname());
                } else if (pickerType == 3) {
                    // Industry keeps only the second-level bean; its id and name become classify
                    // and classify_cn.
                    classify = cDistrictBean;
                    industryText.setText(classify.getCategoryname());
                }
                refreshSubmitButton();
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * 岗位性质
     */
    private List<DistrictBean> jobNatureList;
    private void showJobNaturePicker() {
        // Built once and cached, from the campus or social nature map chosen by userType. Options
        // follow the map's iteration order, with the key as id and the value as label.
        if (jobNatureList == null || jobNatureList.size() == 0) {
            jobNatureList = new ArrayList<>();
            Set<Map.Entry<String, String>> entries = dictList.getData().getQS_jobs_nature_social().entrySet();
            if (TextUtils.equals(BaseConstants.USER_TYPE_CAMPUS, userType)) {
                entries = dictList.getData().getQS_jobs_nature_campus().entrySet();
            }
            for (Map.Entry<String, String> entry : entries) {
                String id = entry.getKey();
                String name = entry.getValue();

                DistrictBean districtBean = new DistrictBean();
                districtBean.setId(id);
                districtBean.setCategoryname(name);
                jobNatureList.add(districtBean);
            }
        }

        ActionSheetDialog.showSingleChoice(getActivity(), "", jobNatureList, new ActionSheetDialog.EducationSelectListener() {
            @Override
            public void onSelected(DistrictBean districtBean) {
                jobNatureText.setText(districtBean.getCategoryname());
                jobNature = districtBean;
                refreshSubmitButton();
            }
        });
    }

    /**
     * 工作状态
     */
    private List<DistrictBean> currentStatusList;
    private void showCurrentStatusPicker() {
        // Same lazy build and cache as the job nature list, but from the QS_current maps.
        if (currentStatusList == null || currentStatusList.size() == 0) {
            currentStatusList = new ArrayList<>();
            Set<Map.Entry<String, String>> entries = dictList.getData().getQS_current_social().entrySet();
            if (TextUtils.equals(BaseConstants.USER_TYPE_CAMPUS, userType)) {
                entries = dictList.getData().getQS_current_campus().entrySet();
            }

            for (Map.Entry<String, String> entry : entries) {
                String id = entry.getKey();
                String name = entry.getValue();

                DistrictBean districtBean = new DistrictBean();
                districtBean.setId(id);
                districtBean.setCategoryname(name);
                currentStatusList.add(districtBean);
            }
        }

        ActionSheetDialog.showSingleChoice(getActivity(), "", currentStatusList, new ActionSheetDialog.EducationSelectListener() {
            @Override
            public void onSelected(DistrictBean districtBean) {
                jobStatusText.setText(districtBean.getCategoryname());
                current = districtBean;
                refreshSubmitButton();
            }
        });
    }

    /**
     * 选择求职意向
     */
    private void showJobIntentPicker() {
        // The previous selection is passed back only when pickerType is 4, which onClick sets
        // before either route reaches here.
        LinkedHashMap<String, String> map = null;
        if (pickerType == 4) {
            map = jobIntentMap;
        }
        ActionSheetDialog.showJobChoice(getActivity(), dictList.getData().getJobs(),
                pickerType == 4, map, new ActionSheetDialog.JobSelectListener() {
                    @Override
                    public void onSelected(LinkedHashMap<String, String> maps) {
                        // An empty selection leaves the previous map and the displayed text
                        // unchanged.
                        if (maps.size() > 0) {
                            if (pickerType == 4) {
                                // 求职意向
                                jobIntentMap = new LinkedHashMap<>();
                                jobIntentMap.putAll(maps);

                                int c = 0;
                                officeText.setText("");
                                // Joins the names with commas and no trailing comma, e.g. jobs X
                                // and Y show as X,Y.
                                for (String value : maps.values()) {
                                    c += 1;
                                    if (c < maps.values().size()) {
                                        officeText.append(value + ",");
                                    } else {
                                        officeText.append(value);
                                    }
                                }
                                refreshSubmitButton();
                            }
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * Chosen adjust option; while null, no arrange value is set on the request body.
     */
    private DistrictBean arrange;
    /**
     * 是否接受调剂
     */
    private void showAdjustPicker() {
        // Id 1 means yes and 2 means no; submitForm sends the id as an int through set_arrange.
        ArrayList<DistrictBean> adjusts = new ArrayList<DistrictBean>();

        DistrictBean yesBean = new DistrictBean();
        yesBean.setId("1");
        yesBean.setCategoryname("是");
        DistrictBean noBean = new DistrictBean();
        noBean.setId("2");
        noBean.setCategoryname("否");

        adjusts.add(yesBean);
        adjusts.add(noBean);

        ActionSheetDialog.showSingleChoice(getActivity(), "", adjusts, new ActionSheetDialog.EducationSelectListener() {
            @Override
            public void onSelected(DistrictBean districtBean) {
                adjustText.setText(districtBean.getCategoryname());
                arrange = districtBean;
                refreshSubmitButton();
            }
        });
    }

    /**
     * Selections from the pickers or from prefill; each one is copied into the request only when
     * non-null.
     */
    private DistrictBean current;
    private DistrictBean jobNature;
    private DistrictBean district;
    private DistrictBean classify;
    /**
     * Rebuilt from jobIntentMap on submit, or taken from the server data when prefilling.
     */
    private String intentionJobIds;
    private String intentionJobNames;
    /** 用户选择的跳转页面 */
    private UserTypeDialog userTypeDialog;
    /**
     * 提交
     */
    private void submitForm() {
        // The wage check applies only when not negotiable and the field is non-blank. For example,
        // 800 shows a toast and returns before any loading appears.
        if (!negotiableCheck.isChecked() && !TextUtils.isEmpty(wageEdit.getText().toString().trim())) {
            if (Integer.parseInt(wageEdit.getText().toString().trim()) < 1000) {
                ToastUtils.show(getContext(), getString(R.string.expect_wage) + getString(R.string.wage_msg));
                return;
            }
        }
        // Months below 12 are rejected the same way, also before loading starts.
        if (!negotiableCheck.isChecked() && !TextUtils.isEmpty(wageMonthEdit.getText().toString().trim())) {
            if (Integer.parseInt(wageMonthEdit.getText().toString().trim()) < 12) {
                ToastUtils.show(getContext(), getString(R.string.expect_wage) + getString(R.string.wage_month_msg));
                return;
            }
        }
        AppUtils.showLoading(getActivity());

        ReqPerfectDataSecondStepBody body = new ReqPerfectDataSecondStepBody();
        // Any exception in this block, such as parsing a blank wage field or a non-numeric
        // workStatus, hides the loading and shows a generic failure toast instead of submitting.
        try {
            if (current != null) {
                body.setCurrent(current.getId());
            }
            if (jobNature != null) {
                body.setNature(jobNature.getId());
            }
            if (classify != null) {
                body.setClassify(classify.getId());
                body.setClassify_cn(classify.getCategoryname());
            }
            if (jobIntentMap != null && jobIntentMap.size() > 0) {
                intentionJobIds = "";
                intentionJobNames = "";

                int c = 0;
                // Joins ids with dots and names with slashes in map order. For example, entries
                // a→X and b→Y give a.b and X/Y.
                for (Map.Entry<String, String> entry : jobIntentMap.entrySet()) {
                    c += 1;
                    String id = entry.getKey();
                    String name = entry.getValue();
                    if (c < jobIntentMap.size()) {
                        intentionJobIds += id+".";
                        intentionJobNames += name + "/";
                    } else {
                        intentionJobIds += id;
                        intentionJobNames += name;
                    }
                }
                body.setIntention_jobs(intentionJobIds);
                body.setIntention_jobs_cn(intentionJobNames);
            }
            if (district != null) {
                // The district code is the parent id and child id joined by a dot, the same form
                // that fillFromUserInfo splits.
                body.setDistrict(district.getParentid()+"." + district.getId());
                body.setDistrict_cn(district.getCategoryname());
            }
            if (negotiableCheck.isChecked()) {
                // Negotiable is sent as zero wage and zero months, whatever the fields contain.
                body.setAnnal_month_wage(0);
                body.setAnnal_months(0);
            } else {
                body.setAnnal_month_wage(Integer.parseInt(wageEdit.getText().toString().trim()));
                body.setAnnal_months(Integer.parseInt(wageMonthEdit.getText().toString().trim()));
            }
            if (arrange != null) {
                body.set_arrange(Integer.parseInt(arrange.getId()));
            }
            if (workStatus != null) {
                body.setWork_status(Integer.parseInt(workStatus));
            }
        } catch (Exception e) {
            AppUtils.hideLoading();
            ToastUtils.showMessage(getContext(), "操作失败，请重试");
            return;
        }

        // The request runs on an IO scheduler, and its result is handled on the main thread.
        UserNetApi.Companion.submitJobIntent(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())// rx2
                .doOnError(throwable -> {
                    // A network toast appears only when offline; every error still reaches the
                    // subscriber's error consumer, which hides the loading.
                    if (!AppUtils.isNetworkConnected(AppContext.getContext())) {
                        ToastUtils2.show(R.string.net_no);
                    }
                })
                .doOnNext(response -> handleSubmitResult(response))
                .subscribe(response -> { }, throwable -> AppUtils.hideLoading());
    }

    private void handleSubmitResult(Response res) throws Exception {
        AppUtils.hideLoading();
        // Success needs a non-null body whose code is 1. Anything else shows the body's msg if it
        // is non-empty, otherwise the generic failure text.
        boolean isSuccess = res != null && res.body() != null && ((SubmitJobIntentResult) res.body()).getCode() == 1;
        if (isSuccess) {
            // 保存用户类型
            UserDataManager.Companion companion = UserDataManager.Companion;
            UserInfoBean userInfoBean = companion.getInstance().getUserInfo();
            if (userInfoBean != null) {
                userInfoBean.setUserType(userType);
                companion.getInstance().saveUserInfo(userInfoBean);
            }
            // 进入页面的选择页面
            SubmitJobIntentData data = ((SubmitJobIntentResult) res.body()).getData();
            // When data is null, a null URL is passed to the dialog.
            showUserTypeDialog(data == null ? null : data.getResume_url());
        } else {
            String msg = "操作失败，请重试";
            if (res != null && res.body() != null && !TextUtils.isEmpty(((SubmitJobIntentResult) res.body()).getMsg())) {
                msg = ((SubmitJobIntentResult) res.body()).getMsg();
            }
            ToastUtils.showMessage(getContext(), msg);
        }
    }

    /**
     * A show value of 1 forwards the resume URL to MainActivity as perfect_resume_url; any other
     * value opens it without the extra. The task is cleared the same way as on the skip path.
     */
    private void openHome(String perfectResumeUrl, Integer show) {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (show == 1) {
            intent.putExtra("perfect_resume_url", perfectResumeUrl);
        }
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        finish();
    }

    private void showUserTypeDialog(String perfectResumeUrl) {
        // The dialog and its listener are created only once, so the URL they use is the one
        // captured on the first call in this activity instance.
        if (userTypeDialog == null) {
            userTypeDialog = new UserTypeDialog(this);
            userTypeDialog.setOnSelectListener(show -> openHome(perfectResumeUrl, show));
        }
        userTypeDialog.show();
    }

    /**
     * 刷新提交按钮
     */
    private void refreshSubmitButton() {
        // Each required field counts as filled when its text is non-blank after trimming. The wage
        // counts when negotiable is checked, or when both wage fields are non-blank.
        boolean cityEnable = cityText.getText() != null && !StringUtils.isEmpty(cityText.getText().toString().trim());// 城市不为空
        boolean industryEnable = industryText.getText() != null && !StringUtils.isEmpty(industryText.getText().toString().trim());// 期望行业不为空
        boolean officeEnable = officeText.getText() != null && !StringUtils.isEmpty(officeText.getText().toString().trim());// 期望岗位不为空

        boolean wageEnable = (!negotiableCheck.isChecked() &&
                wageEdit.getText() != null && !StringUtils.isEmpty(wageEdit.getText().toString().trim())
                && wageMonthEdit.getText() != null && !StringUtils.isEmpty(wageMonthEdit.getText().toString().trim()))
                || negotiableCheck.isChecked();// 薪资不为空 或者 面议
        boolean statusEnable = jobStatusText.getText() != null && !StringUtils.isEmpty(jobStatusText.getText().toString().trim());// 当前状态不为空
        boolean natureEnable = jobNatureText.getText() != null && !StringUtils.isEmpty(jobNatureText.getText().toString().trim());// 岗位性质不为空
        boolean adjustable = adjustText.getText() != null && !StringUtils.isEmpty(adjustText.getText().toString().trim());// 是否接受调剂不为空
        if (cityEnable
                && industryEnable
                && officeEnable
                && wageEnable
                && statusEnable
                && natureEnable
                && adjustable) {
            // Enabling attaches this activity as the click listener and applies red styling.
            // Disabling removes the listener, so taps do nothing, and greys the button.
            submitButton.setOnClickListener(this);
            submitButton.setBackgroundResource(R.drawable.btn_selector_red);
            submitButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        } else {
            submitButton.setOnClickListener(null);
            submitButton.setBackgroundResource(R.drawable.shape_gray_f3f3f7);
            submitButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_line));
        }
    }

    /**
     * 当前用户已经填写过信息，填充用户简历中的简单信息
     * @param gpUserInfoBean 用户信息实体
     */
    private void fillFromUserInfo(GPUserInfoBean gpUserInfoBean) {
        // Returns without prefilling when the bean or its data is missing. Any exception while
        // prefilling is swallowed, leaving whichever fields were already set.
        if (gpUserInfoBean == null || gpUserInfoBean.getData() == null) {
            // 异常情况，不填充用户信息
            return;
        }
        try {
            if (!TextUtils.isEmpty(gpUserInfoBean.getData().getDistrict())) {
                // 求职意向地区
                String[] ds = gpUserInfoBean.getData().getDistrict().split("\\.");
                district = new DistrictBean();
                if (ds.length == 1) {
                    district.setId(ds[0]);
                } else if (ds.length > 1) {
                    district.setParentid(ds[0]);
                    district.setId(ds[1]);
                }
                district.setCategoryname(gpUserInfoBean.getData().getDistrict_cn());
                cityText.setText(gpUserInfoBean.getData().getDistrict_cn());
            }
            if (!TextUtils.isEmpty(gpUserInfoBean.getData().getClassify())) {
                // 期望行业
                classify = new DistrictBean();
                classify.setId(gpUserInfoBean.getData().getClassify());
                classify.setCategoryname(gpUserInfoBean.getData().getClassify_cn());
                industryText.setText(gpUserInfoBean.getData().getClassify_cn());
            }
            if (!TextUtils.isEmpty(gpUserInfoBean.getData().getIntention_jobs_id())) {
                intentionJobIds = gpUserInfoBean.getData().getIntention_jobs_id();
                intentionJobNames = gpUserInfoBean.getData().getIntention_jobs();

                jobIntentMap = new LinkedHashMap<>();
                // Ids and names are split on commas and paired by index; ids without a matching
                // name are dropped. For example, ids a,b,c with names X,Y give a→X and b→Y.
                String[] idArray = intentionJobIds.split(",");
                String[] nameArray = intentionJobNames.split(",");

                for (int i = 0; i < idArray.length; i++) {
                    if (i < nameArray.length) {
                        jobIntentMap.put(idArray[i], nameArray[i]);
                    }
                }
                // 求职意向
                officeText.setText(intentionJobNames);
            }
            // 期望年薪
            wageEdit.setText(gpUserInfoBean.getData().getAnnal_month_wage());
            // 年薪月数
            wageMonthEdit.setText(gpUserInfoBean.getData().getAnnal_months());
        } catch (Exception e) {
        }
    }

    /**
     * 是否面议
     * @param buttonView
     * @param isChecked
     */
    private void onNegotiableChanged(CompoundButton buttonView, boolean isChecked) {
        // Hides the wage total while negotiable; the entered wage values stay in the fields, but
        // submitForm sends zeros.
        if (isChecked) {
            wageTotalLayout.setVisibility(View.GONE);
        } else {
            wageTotalLayout.setVisibility(View.VISIBLE);
        }
        refreshSubmitButton();
    }
}
