/*
 * A bottom-anchored dialog activity that lists the user's resumes in a RecyclerView and sends the
 * chosen one into an IM conversation. onCreate reads the conversation id and a share type from the
 * intent, shapes the window, and wires the views before loadResumes fills MyResumeAdapter.
 * Selection and the choice of which resume counts as the default are kept inside the adapter; the
 * row clicks and the switch both go through adapter.selected. sendResume posts the selected resume
 * to the share API, then passes the result to IMTools.sendResumeMsg and closes the activity once
 * that message succeeds.
 */
package com.norvozo.app.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.hall.job.net.JobNetApi;
import com.norvozo.app.im.adapter.MyResumeAdapter;
import com.norvozo.app.user.net.UserNetApi;
import com.tencent.qcloud.tuicore.log.ChatLogger;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tool.common.base.BaseActivity;
import com.tool.common.entity.Resume;
import com.tool.common.entity.ResumeListResult;
import com.tool.common.entity.ResumeShareInfo;
import com.tool.common.entity.ResumeShareInfoResult;
import com.tool.common.entity.interfaces.GPCallback;
import com.tool.common.net.RxJavaUtilsKt;
import com.tool.common.util.SchemeUtils;
import com.tool.common.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class MyResumeListActivity extends BaseActivity{

    TextView cancelButton;
    TextView sendButton;
    LinearLayout listLayout;
    LinearLayout loadingLayout;
    LinearLayout emptyLayout;
    RecyclerView resumeList;
    Switch shareDefaultSwitch;
    String imId;
    String shareType;
    MyResumeAdapter adapter;
    /**
     * Marks when the screen became visible; onResume resets it and onPause passes it to the show
     * log.
     */
    private long openTime = System.currentTimeMillis();

    /**
     * Fetches the resume list with an empty argument. onErrorReturn turns a stream error into a
     * Response, so the reply handler runs for errors as well.
     */
    void loadResumes() {
        JobNetApi.Companion
                .reqResumeList("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Function<Throwable, Response<ResumeListResult>>() {
                    @Override
                    public Response<ResumeListResult> apply(Throwable throwable) throws Exception {
                        ToastUtils.show(throwable.getMessage());

                        return RxJavaUtilsKt.eResponse(throwable);
                    }
                })
                .doOnNext(new Consumer<Response<ResumeListResult>>() {
                    @Override
                    public void accept(Response<ResumeListResult> result) throws Exception {
                        if (result.isSuccessful()){
                            try {
                                if (result.body().getCode()==200){


                                    List<Resume> list = result.body().getData().getList();

                                    // The loading view is hidden only on code 200; after another
                                    // code or an exception it stays visible.
                                    loadingLayout.setVisibility(View.GONE);


                                    if (list!=null&&list.size() > 0){

                                        listLayout.setVisibility(View.VISIBLE);
                                        for (Resume resume: list) {
                                            // Pre-checks each resume flagged as the default share,
                                            // treating a null flag as false.
                                            resume.setChecked(resume.getDefault_share() != null && resume.getDefault_share());
                                        }
                                        adapter.setAllData(list);
                                    } else{
                                        emptyLayout.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    ToastUtils.show(result.body().getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.show(e.getMessage());
                            }
                        }else{
                            // An unsuccessful HTTP reply closes the dialog.
                            ToastUtils.show("获取失败");
                            finish();
                        }
                    }
                }).subscribe();
    }

    /**
     * Sends the adapter's selected resume, or shows a prompt toast if nothing is selected.
     */
    void sendResume()
    {

        Resume resume = adapter.getSelectedItem();
        if (resume!=null) {

            ToastUtil.toastShortMessage("简历发送中...");

            // Disabled so that repeated taps cannot send the resume twice; both the error handler
            // and the reply handler enable it again.
            sendButton.setEnabled(false);

            String resumeId = resume.getId();
            // The share flag comes from the resume's own default_share field, with null treated as
            // false.
            Boolean defaultShare = resume.getDefault_share() != null && resume.getDefault_share();

            UserNetApi.Companion
                    .reqResumeShare(resumeId, defaultShare)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn(new Function<Throwable, Response<ResumeShareInfoResult>>() {
                        @Override
                        public Response<ResumeShareInfoResult> apply(Throwable throwable) throws Exception {
                            ToastUtils.show(throwable.getMessage());
                            sendButton.setEnabled(true);
                            return RxJavaUtilsKt.eResponse(throwable);
                        }
                    })
                    .doOnNext(new Consumer<Response<ResumeShareInfoResult>>() {
                        @Override
                        public void accept(Response<ResumeShareInfoResult> result) throws Exception {
                            sendButton.setEnabled(true);
                            if (result.isSuccessful()){
                                try {
                                    // Only a body code of 200 goes on to the IM message. Another
                                    // code shows the server message, and an exception while
                                    // reading the body is caught and shown as a toast.
                                    if (result.body().getCode()==200){

                                        ToastUtil.toastShortMessage("");

                                        ResumeShareInfo data = result.body().getData();

                                        // shareType comes unchanged from the intent's "type"
                                        // extra; the activity closes only after the IM message
                                        // succeeds.
                                        IMTools.sendResumeMsg(imId, shareType, IMTools.resumeToImJsonString(data), new GPCallback(){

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
                                ToastUtils.show("发送简历失败");
                                finish();
                            }
                        }
                    }).subscribe();
        }else {
            ToastUtils.show("请选择发出的简历");
        }
    }

    /**
     * Makes the window full width, wrap-content height and bottom-aligned, with no decor padding;
     * setAttributes then applies the changed fields.
     */
    protected void initDialogAttrs(Context context) {
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        /* 设置对话框大小 */
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        getWindow().getAttributes().y = 0;

        getWindow().setGravity(Gravity.BOTTOM);

        getWindow().setAttributes(getWindow().getAttributes());

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    void initView(){
        cancelButton = findViewById(R.id.tvCancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The argument tells the actions apart in the click log: "1" for cancel and "2"
                // for send.
                ChatLogger.Companion.imSendResumeActionClickLog("1");

                finish();
            }
        });
        sendButton = findViewById(R.id.tvSend);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ChatLogger.Companion.imSendResumeActionClickLog("2");

                sendResume();
            }
        });

        shareDefaultSwitch = findViewById(R.id.btnSwitch);
        // Does nothing until a resume is selected. When the switch is on, the selected resume's id
        // is passed as both arguments; when it is off, adapter.defaultId is passed as the second
        // argument instead.
        shareDefaultSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Resume resume = adapter.getSelectedItem();

                if (resume==null){
                    return;
                }
                if (shareDefaultSwitch.isChecked()) {
                    adapter.selected(resume.getId(), resume.getId());
                } else {
                    adapter.selected(resume.getId(), adapter.defaultId);
                }
            }
        });

        // Starts in the loading state, which matches the load that onCreate starts right away.
        listLayout = findViewById(R.id.llList);
        listLayout.setVisibility(View.GONE);
        loadingLayout = findViewById(R.id.llLoading);
        loadingLayout.setVisibility(View.VISIBLE);
        emptyLayout = findViewById(R.id.llNone);
        emptyLayout.setVisibility(View.GONE);

        resumeList = findViewById(R.id.rvList);
        resumeList.setLayoutManager( new LinearLayoutManager(this));
        adapter = new MyResumeAdapter();
        resumeList.setAdapter(adapter);
        adapter.OnItemClickListener(new MyResumeAdapter.OnItemClickListener() {
            @Override
            public void onClickResumeDetail(String route) {
                // Opens the detail route only when it is non-empty.
                if (!TextUtils.isEmpty(route)) {
                    SchemeUtils.Companion.openPage(route, MyResumeListActivity.this);
                }
            }

            @Override
            public void onItemClick(int index, Resume resume) {
                // Applies the same rule as the switch: when the switch is on, the clicked resume's
                // id is also passed as the default id; otherwise adapter.defaultId is passed.
                String defaultId = shareDefaultSwitch.isChecked() ? resume.getId() : adapter.defaultId;
                adapter.selected(resume.getId(), defaultId);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        imId = intent.getStringExtra("imid");
        shareType = intent.getStringExtra("type");

        initDialogAttrs(this);

        setContentView(R.layout.activity_immyresume_list);

        // initView must run before loadResumes, because the reply handler uses the layouts and the
        // adapter that initView creates.
        initView();

        loadResumes();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ChatLogger.Companion.imSendResumeShowLog(openTime);
    }

    @Override
    protected void onResume() {
        super.onResume();
        openTime = System.currentTimeMillis();
    }
}
