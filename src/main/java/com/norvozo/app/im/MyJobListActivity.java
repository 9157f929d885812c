/*
 * A bottom-anchored dialog activity that lets the user pick one of their jobs and send it as a
 * delivery invitation into an IM conversation. onCreate reads the conversation and receiver ids
 * from the intent, shapes the window, wires the views and runs an empty-keyword search. search
 * fetches the job list, rebuilds one checkable item per job, and resets the single-selection state
 * (selectedJob, selectedIndex, jobViews) that the item click listeners share. sendInvite posts the
 * selected job to the invite API, then hands the returned data to IMTools.sendApplyMsg and closes
 * the activity once that message succeeds. Both requests are RxJava chains whose disposables are
 * released in onDestroy.
 */
package com.norvozo.app.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norvozo.app.R;
import com.norvozo.app.hall.job.net.JobNetApi;
import com.norvozo.app.user.net.UserNetApi;
import com.tool.common.ui.KeyboardUtils;
import com.tencent.qcloud.tuicore.log.ChatLogger;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tool.common.entity.InviteShareData;
import com.tool.common.entity.InviteShareInfoResult;
import com.tool.common.entity.JobDetail;
import com.tool.common.entity.JobDistrict;
import com.tool.common.entity.JobManageResult;
import com.tool.common.entity.ReqJobManageListParam;
import com.tool.common.entity.interfaces.GPCallback;
import com.tool.common.net.RxJavaUtilsKt;
import com.tool.common.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MyJobListActivity extends FragmentActivity{
    /**
     * The loading, empty and list layouts are switched so that exactly one of them is visible; the
     * Enter key handler also reads loadingLayout to tell whether a load is still running.
     */
    LinearLayout loadingLayout;
    LinearLayout emptyLayout;
    LinearLayout jobListLayout;
    LinearLayout jobListContainer;
    ImageView clearSearchButton;
    TextView cancelButton;
    TextView sendButton;
    String imId;
    String receiverUserId;
    EditText searchEdit;
    ScrollView scrollView;
    /**
     * Single-selection state: selectedIndex is the position of selectedJob in both the fetched
     * list and jobViews, and -1 means nothing is selected; search resets all three together.
     */
    JobDetail selectedJob = null;
    int selectedIndex = -1;
    List<View> jobViews = null;
    /**
     * Marks when the screen became visible; onResume overwrites it and onPause passes it to the
     * show log, so each visible interval is measured from the latest resume.
     */
    private long openTime = System.currentTimeMillis();
    /**
     * Kept so that a new search can cancel the previous request, and so that onDestroy can stop
     * either chain from touching views after the activity is gone.
     */
    private Disposable searchDisposable;
    private Disposable inviteDisposable;

    /**
     * Builds the gap inserted after each job item: 8dp converted to pixels for the current
     * density, for example 16 px at density 2.0.
     */
    private View createSpacer(){
        View spacer = new View(this);
        int spacer_height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,8,getResources().getDisplayMetrics());
        spacer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,spacer_height));
        return spacer;
    }

    void bindSearch(){
        searchEdit = findViewById(R.id.edt_search);
        clearSearchButton = findViewById(R.id.imgv_delete);

        // The listener returns false in every branch, so the key is still passed on to the
        // EditText's own handling.
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter only searches once the previous load has finished
                if (loadingLayout.getVisibility()!=View.GONE ||(keyCode != KeyEvent.KEYCODE_ENTER)) {
                    return false;
                }
                // Enter produces a down and an up event; acting only on ACTION_DOWN runs the
                // search once per key press.
                if(event.getAction() == KeyEvent.ACTION_DOWN){
                    search(searchEdit.getText().toString().trim());
                    KeyboardUtils.hideSoftInput(MyJobListActivity.this);
                    return false;
                }
                return false;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box holds text; setText("") in the clear
                // handler also passes through here and hides it.
                if (s.length()==0) {
                    clearSearchButton.setVisibility(View.GONE);
                }else{
                    clearSearchButton.setVisibility(View.VISIBLE);
                }
            }
        });

        clearSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text and searching with an empty keyword reloads the full
                // unfiltered list.
                searchEdit.setText("");
                search(searchEdit.getText().toString().trim());
                KeyboardUtils.hideSoftInput(MyJobListActivity.this);
            }
        });

    }

    /**
     * Inflates one job row and binds its name, nature and a subtitle built from the department and
     * districts. index must be the job's position in the list passed to createJobViews, because
     * the click listener uses it to find the previous row in jobViews.
     */
    View createJobItem(JobDetail job, int index)
    {
        // Inflating with a null parent means the root layout attributes in the item XML are not
        // applied; the container uses default params when the view is added.
        View itemView = LayoutInflater.from(this).inflate(R.layout.im_my_job_item, null);
        TextView tvJobName = itemView.findViewById(R.id.tvJobName);
        TextView tvNature = itemView.findViewById(R.id.tvNature);
        TextView tvSubTitle = itemView.findViewById(R.id.tvSubTitle);

        tvJobName.setText(job.getJob_name());
        tvNature.setText(job.getNature_cn());

        String sub_title = job.getDepartment_cn();
        if (TextUtils.isEmpty(sub_title)) {
            sub_title = "";
        }

        // Districts with an empty area name are skipped and the rest are joined with a full-width
        // comma. For example, department "Sales" with areas ["A", "", "B"] gives "Sales | A，B";
        // with no department it is just "A，B", and with neither it is "".
        if (job.getDistrict_list()!=null && job.getDistrict_list().size() > 0) {
            String location = "";
            for (int i=0;i<job.getDistrict_list().size();++i) {
                JobDistrict district = job.getDistrict_list().get(i);
                String district_name = district.getArea_cn();
                if (!TextUtils.isEmpty(district_name)) {
                    location = location + (TextUtils.isEmpty(location) ? district_name: ("，" + district_name));
                }
            }
            if (!TextUtils.isEmpty(location)) {
                if (TextUtils.isEmpty(sub_title)) {
                    sub_title = location;
                }else{
                    sub_title = sub_title + " | " + location;
                }
            }
        }

        tvSubTitle.setText(sub_title);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unchecks the row that was selected before, so that only one checkbox is checked.
                // Clicking the same row again unchecks it and then checks it again, so it stays
                // selected.
                if (selectedIndex>=0) {
                    View lastItem = jobViews.get(selectedIndex);
                    if (lastItem!=null) {
                        CheckBox button = lastItem.findViewById(R.id.ivSelect);
                        button.setChecked(false);
                    }
                }

                selectedJob = job;
                selectedIndex = index;

                View itemView = view;
                CheckBox button = itemView.findViewById(R.id.ivSelect);
                button.setChecked(true);
            }
        };

        itemView.setTag(index);
        itemView.setOnClickListener(listener);

        return itemView;
    }

    /**
     * Appends a row for each job to jobViews, creating the list on first use. This relies on
     * search having set jobViews to null first; otherwise the new rows would be added after the
     * old ones and the indices would no longer match. The method returns null for a null or empty
     * list, and search only calls it when the list is non-empty.
     */
    List<View> createJobViews(List<JobDetail> jobs){


        if (jobs!=null && jobs.size() > 0) {
            for (int i=0;i<jobs.size();++i) {
                JobDetail job = jobs.get(i);

                if (jobViews == null) {
                    jobViews = new ArrayList<>();
                }

                View jobView = createJobItem(job, i);

                jobViews.add(jobView);
            }
        }else{
            jobViews = null;
        }

        return jobViews;
    }

    /**
     * Requires a selection; without one it only shows a prompt toast.
     */
    void sendInvite()
    {

        if (selectedJob!=null) {

            ToastUtil.toastShortMessage("邀投递发送中...");

            // Disabled so that repeated taps cannot send duplicate invites; both the error handler
            // and the reply handler enable it again.
            sendButton.setEnabled(false);

            String jobId = selectedJob.getJob_id();
            // Uses job_id when it is present and otherwise falls back to the generic id.
            if (TextUtils.isEmpty(jobId)) {
                jobId = selectedJob.getId();
            }

            inviteDisposable = UserNetApi.Companion
                    .reqInviteShare(jobId, selectedJob.getJob_name(), receiverUserId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn(new Function<Throwable, Response<InviteShareInfoResult>>() {
                        @Override
                        public Response<InviteShareInfoResult> apply(Throwable throwable) throws Exception {
                            ToastUtils.show(throwable.getMessage());
                            sendButton.setEnabled(true);
                            return RxJavaUtilsKt.eResponse(throwable);
                        }
                    })
                    .doOnNext(new Consumer<Response<InviteShareInfoResult>>() {
                        @Override
                        public void accept(Response<InviteShareInfoResult> result) throws Exception {
                            sendButton.setEnabled(true);
                            if (result.isSuccessful()){
                                try {
                                    // Only a body code of 200 goes on to the IM send. Another code
                                    // shows the server message and leaves the dialog open, and an
                                    // exception while reading the body, such as a null body, is
                                    // caught and shown as a toast.
                                    if (result.body().getCode()==200){

                                        ToastUtil.toastShortMessage("");

                                        InviteShareData data = result.body().getData();

                                        // The activity closes only after the IM message succeeds;
                                        // if the message fails, an error toast is shown and the
                                        // dialog stays open for a retry.
                                        IMTools.sendApplyMsg(imId, IMTools.applyToImJsonString(data, receiverUserId), new GPCallback() {
                                            @Override
                                            public void onError(int i, String s) {
                                                ToastUtils.show(s);
                                            }

                                            @Override
                                            public void onSuccess() {
                                                finish();
                                            }
                                        });

                                    } else {
                                        ToastUtils.show(result.body().getMsg());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils.show(e.getMessage());
                                }
                            }else{
                                // An unsuccessful HTTP reply closes the dialog instead of letting
                                // the user retry.
                                ToastUtils.show("发送邀投递失败");
                                finish();
                            }
                        }
                    }).subscribe();
        }else {
            ToastUtils.show("请选择邀请投递的职位");
        }
    }

    protected void initDialogAttrs(Context context) {
        // Removes the decor view's default padding so that the window reaches the screen edges.
        // Combined with full width, wrap-content height and bottom gravity, this makes the
        // activity look like a bottom sheet.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        /* 设置对话框大小 */
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        getWindow().getAttributes().y = 0;

        getWindow().setGravity(Gravity.BOTTOM);

        // The attribute fields are changed in place, so setAttributes is needed to apply them to
        // the window.
        getWindow().setAttributes(getWindow().getAttributes());

        // The window resizes when the keyboard opens, so the search box and list stay above it,
        // and the keyboard starts hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    void initView(){
        cancelButton = findViewById(R.id.tvCancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

                // The argument tells the two actions apart in the click log: "1" for cancel and
                // "2" for send.
                ChatLogger.Companion.imInviteDeliverActionClickLog("1");
            }
        });
        sendButton = findViewById(R.id.tvSend);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendInvite();

                ChatLogger.Companion.imInviteDeliverActionClickLog("2");
            }
        });

        jobListLayout = findViewById(R.id.llList);
        // Starts in the loading state, which matches the search that onCreate starts right away.
        jobListLayout.setVisibility(View.GONE);
        loadingLayout = findViewById(R.id.llLoading);
        loadingLayout.setVisibility(View.VISIBLE);
        emptyLayout = findViewById(R.id.llNone);
        emptyLayout.setVisibility(View.GONE);
        jobListContainer = findViewById(R.id.llJobList);
        jobListContainer.removeAllViews();
        scrollView = findViewById(R.id.scrollView);
        bindSearch();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        imId = intent.getStringExtra("imid");
        receiverUserId = intent.getStringExtra("receive_user_id");

        initDialogAttrs(this);

        setContentView(R.layout.activity_immyjob_list);

        // initView must run before search, because search changes the layouts that initView looks
        // up.
        initView();
        search("");
    }

    @Override
    protected void onPause() {
        super.onPause();
        ChatLogger.Companion.imInviteDeliverShowLog(openTime);
    }

    @Override
    protected void onResume() {
        super.onResume();
        openTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        if (searchDisposable != null) {
            // Stops pending replies from changing views or calling finish after the activity has
            // been destroyed.
            searchDisposable.dispose();
        }
        if (inviteDisposable != null) {
            inviteDisposable.dispose();
        }
        super.onDestroy();
    }

    void search(String keyword) {
        // Cancels any search still in flight, so that a slower earlier reply cannot overwrite this
        // one's results.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        // Clears the selection, because the rows it refers to are about to be replaced.
        selectedJob = null;
        jobViews=null;
        selectedIndex=-1;

        jobListLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        ReqJobManageListParam param = new ReqJobManageListParam();
        List<Integer> statuslist = new ArrayList();
        statuslist.add(1);
        // Requests only the first page of at most 100 jobs with status 1; jobs past that limit are
        // never shown.
        param.setPage(1);
        param.setPage_size(100);
        param.setKeyword(keyword);
        param.setStatus(statuslist);

        searchDisposable = JobNetApi.Companion.reqJobManageList(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Function<Throwable, Response<JobManageResult>>() {
                    @Override
                    public Response<JobManageResult> apply(Throwable throwable) throws Exception {
                        ToastUtils.show(throwable.getMessage());

                        return RxJavaUtilsKt.eResponse(throwable);
                    }
                })
                .doOnNext(new Consumer<Response<JobManageResult>>() {
                    @Override
                    public void accept(Response<JobManageResult> listResponse) throws Exception {
                        // The loading view is hidden for every reply, so Enter works again after
                        // a failed load.
                        loadingLayout.setVisibility(View.GONE);
                        if (listResponse.isSuccessful()){
                            try {
                                // On code 200 the container is cleared and rebuilt; on any other
                                // code the list and empty layouts both stay hidden and only the
                                // server message is shown.
                                if (listResponse.body().getCode()==200){


                                    List<JobDetail> list = listResponse.body().getData().getList();

                                    jobListContainer.removeAllViews();

                                    if (list!=null&&list.size() > 0){

                                        jobListLayout.setVisibility(View.VISIBLE);

                                        List<View> views = createJobViews(list);

                                        for (View item: views){

                                            jobListContainer.addView(item);

                                            // A spacer follows every row, including the last one.
                                            jobListContainer.addView(createSpacer());
                                        }
                                    } else{
                                        emptyLayout.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    ToastUtils.show(listResponse.body().getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.show(e.getMessage());
                            }
                        }else{
                            ToastUtils.show("获取失败");

                            finish();
                        }
                    }
                }).subscribe();
    }
}
