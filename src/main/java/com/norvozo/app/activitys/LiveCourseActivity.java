/*
 * Lets the user attach one course to a live chatroom, either a PDF uploaded to Qiniu storage or a
 * long article (an existing one or a newly written one), and hands it back to the calling screen.
 * The courseLiveType extra decides which views start visible and whether the chatroom's current
 * course list is fetched. An incoming liveCourseBean pre-fills the title row. Each pick returns
 * through onActivityResult and replaces liveCourseBean. The finish button returns that bean with
 * the edited title, and tapping a list item deletes that course on the server.
 */
package com.norvozo.app.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.Dialog.ActionSheetDialog;
import com.norvozo.app.Enum.QiNiuBucketNameEnum;
import com.norvozo.app.Enum.WebTypeEnum;
import com.norvozo.app.R;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.adapter.CourseListAdapter;
import com.norvozo.app.beans.LiveCourseListBean;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.UploadTokenBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.PublicAPIUtils;
import com.norvozo.app.longArticle.LinkExistingArticlesActivity;
import com.norvozo.app.longArticle.LongArticleActivity;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DrawableUtils2;
import com.norvozo.app.utils.QiniuUploader;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.utils.UriUtils;
import com.norvozo.app.widget.sheet.OnSheetItemClickListener;

import java.io.File;
import java.util.HashMap;

public class LiveCourseActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the intent in onCreate, or -1 when the extra is absent. The values 1, 2, 3 and 4
     * select layouts and list behaviour, and any other value leaves the layout's default
     * visibility.
     */
    private int courseLiveType;
    private TextView addCourseView;
    private LinearLayout courseListLayout;
    private RecyclerView courseRecycler;
    private TextView courseTotalView;
    private TextView helpView;
    private String chatroomId;
    private CourseListAdapter adapter;
    private RelativeLayout courseLayout;
    private EditText courseTitleEdit;
    private ImageView deleteImage;

    /**
     * The course being attached. It is set by the incoming extra, by a finished PDF upload or by
     * an article pick, and cleared by the delete icon. The finish button returns it.
     */
    LiveCourseListBean.LiveCourseBean liveCourseBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseLiveType = getIntent().getIntExtra("courseLiveType", -1);
        chatroomId = getIntent().getStringExtra("chatroomId");
        setContentLayout(R.layout.activity_live_course);
        addCourseView = findViewById(R.id.tv_add_course);
        courseListLayout = findViewById(R.id.ll_course_list);
        courseTotalView = findViewById(R.id.tv_course_total);
        courseRecycler = findViewById(R.id.recycler_course);
        addCourseView.setOnClickListener(this);
        helpView = findViewById(R.id.tv_help);
        helpView.setOnClickListener(this);

        getLeft().setOnClickListener(this);
        getRight().setOnClickListener(this);
        getRight().setText(getString(R.string.title_sum_finish));
        getRight().setTextColor(ContextCompat.getColor(this, R.color.colorsDD0000));
        getmTv_title().setText(getString(R.string.live_course_title));

        courseLayout = findViewById(R.id.rl_course);
        courseTitleEdit = findViewById(R.id.et_course_title);
        deleteImage = findViewById(R.id.img_del);
        deleteImage.setOnClickListener(this);
        // Types 1, 2 and 4 start with only the add button showing. Types 2 and 4 also query the
        // list, and the list callback may later hide the add button again.
        if (courseLiveType == 1 || courseLiveType == 2 || courseLiveType == 4) {
            addCourseView.setVisibility(View.VISIBLE);
            courseLayout.setVisibility(View.GONE);
            courseListLayout.setVisibility(View.GONE);
            courseTotalView.setVisibility(View.GONE);
            if (courseLiveType == 2 || courseLiveType == 4) {
                //查询课程列表，如果数量大于0 则显示table列表
                loadCourseList();
            }
        } else if (courseLiveType == 3) {
            // Type 3 shows a count of "0" until the list request answers and overwrites it.
            courseTotalView.setText(String.format(getString(R.string.uploaded_course), "0"));
            loadCourseList();
            addCourseView.setVisibility(View.VISIBLE);
            courseLayout.setVisibility(View.GONE);

        }

        // Runs after the type branch, so a pre-filled course always wins: the title row shows and
        // the add button hides. Course type "1" gets the PDF icon, "2" gets the article icon, and
        // any other value gets no icon.
        if (getIntent().hasExtra("liveCourseBean")) {
            liveCourseBean = (LiveCourseListBean.LiveCourseBean) getIntent().getSerializableExtra("liveCourseBean");
            if (liveCourseBean != null) {
                courseLayout.setVisibility(View.VISIBLE);
                addCourseView.setVisibility(View.GONE);
                courseTitleEdit.setText(liveCourseBean.getCourseName());
                if (liveCourseBean.getCourseType().equals("1")) {
                    DrawableUtils2.getInstance(getContext()).setDrawable(courseTitleEdit, R.mipmap.live_course_pdf, 0, 0, 0);
                } else if (liveCourseBean.getCourseType().equals("2")) {
                    DrawableUtils2.getInstance(getContext()).setDrawable(courseTitleEdit, R.mipmap.live_course_article, 0, 0, 0);
                }
            }
        }
    }

    /**
     * 删除课程
     *
     * @param couserId
     * @param position
     */
    private void deleteCourse(String couserId, int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("chatroomId", chatroomId);
        params.put("courseId", couserId);
        HttpClient.getInstance(getContext()).post(ApiUrls.DELETE_COURSE, params, new ParentBean(), new HttpCallback3() {
            @Override
            public void failed(String msg) {
                ToastUtils.showToast(getContext(), msg);
            }

            @Override
            public void success(Object bean) {
                // position is the adapter index captured when the item was tapped, and the whole
                // list is refreshed after removing it. This callback uses the adapter that
                // loadCourseList created, which is the only place delete is wired up. When the
                // last course is removed, the add button comes back so another course can be
                // attached.
                adapter.getData().remove(position);
                adapter.notifyDataSetChanged();
                if (adapter.getData().size() == 0) {
                    addCourseView.setVisibility(View.VISIBLE);
                }

                // Posts message 218 on the shared event bus so other listeners can react to the
                // deletion.
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(218);
                eventBus.post(msgEvent);
            }
        });
    }

    /**
     * 请求课程列表
     */
    private void loadCourseList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("chatroomId", chatroomId);
        HttpClient.getInstance(getContext()).post(ApiUrls.COURSE_LIST, params, new LiveCourseListBean(), new HttpCallback3() {
            @Override
            public void failed(String msg) {
                ToastUtils.showToast(getContext(), msg);
            }

            @Override
            public void success(Object result) {
                // The list container becomes visible on any successful answer, even when the list
                // is empty or the data is null.
                courseListLayout.setVisibility(View.VISIBLE);
                LiveCourseListBean object = (LiveCourseListBean) result;
                if (object != null && object.getData() != null) {
                    //渲染课程列表
                    if (object.getData().size() > 0) {
                        // Editable rows are used only for types 2 and 4, which also hide the add
                        // button because a course already exists. Type 3 shows the count instead:
                        // with 3 items the uploaded_course format receives "3".
                        boolean isEdit = false;
                        if (courseLiveType == 2 || courseLiveType == 4) {
                            isEdit = true;
                            addCourseView.setVisibility(View.GONE);
                        } else if (courseLiveType == 3) {
                            courseTotalView.setText(String.format(getString(R.string.uploaded_course), object.getData().size() + ""));
                        }
                        // A new adapter is built on every load. Its item click leads to
                        // deleteCourse, passing the row's course id and index.
                        adapter = new CourseListAdapter(getContext(), isEdit);
                        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<LiveCourseListBean.LiveCourseBean>() {
                            @Override
                            public void onClick(LiveCourseListBean.LiveCourseBean couserLiveBean, int position) {
                                deleteCourse(couserLiveBean.getCourseId(), position);
                            }
                        });
                        adapter.addAll(object.getData());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                        courseRecycler.setLayoutManager(layoutManager);
                        courseRecycler.setAdapter(adapter);
                    } else {
                        // An empty list shows the add button again for types 2 and 4, and hides
                        // the count for type 3.
                        if (courseLiveType == 2 || courseLiveType == 4) {
                            addCourseView.setVisibility(View.VISIBLE);
                        } else if (courseLiveType == 3) {
                            courseTotalView.setVisibility(View.GONE);
                        }

                    }

                }


            }
        });
    }

    /**
     * Extras are added only when present. Without them, onCreate reads a null chatroomId and skips
     * pre-filling. The result comes back to the caller under requestCode.
     */
    public static void start(Activity context, int courseLiveType, String chatroomId, int requestCode, LiveCourseListBean.LiveCourseBean liveCourseBean) {
        Intent intent = new Intent(context, LiveCourseActivity.class);
        intent.putExtra("courseLiveType", courseLiveType);
        if (!TextUtils.isEmpty(chatroomId)) {
            intent.putExtra("chatroomId", chatroomId);
        }
        if (liveCourseBean != null) {
            intent.putExtra("liveCourseBean", liveCourseBean);
        }
        context.startActivityForResult(intent, requestCode);

    }

    /**
     * Takes the text after the last dot in the file name and lowercases it, for example
     * "/sdcard/Notes.PDF" gives "pdf". A name without a dot gives lastIndexOf -1, so the substring
     * starts at 0 and the whole name is returned, for example "report".
     */
    private String getFileExtension(String filePath) {
        File file = new File(filePath);
        return file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length()).toLowerCase();
    }

    /**
     * Works in two steps: first fetch an upload token for the live bucket, then upload the file
     * under that token. The progress dialog is opened by the caller, and each failure and the
     * upload success dismiss it. Upload progress reports are ignored.
     */
    private void uploadPdf(final String filePath) {
        PublicAPIUtils.getInstance(this).getUploadToken(QiNiuBucketNameEnum.Bucket_Name_ybadvancelive.getBucketName(), new HttpCallback3() {
            @Override
            public void failed(String errorMsg) {
                AppUtils.dismissProgress();
                ToastUtils.showToast(getContext(), errorMsg);
            }

            @Override
            public void success(Object result) {
                UploadTokenBean data = (UploadTokenBean) result;
                // The key is built from the user id and the current time, so each upload gets its
                // own key. This same string, not the key passed to onSuccess, is stored as courseFile.
                String keaName = "android_" + AppUtils.getUserId() + System.currentTimeMillis();
                QiniuUploader.getInstance().upload(filePath, keaName, data.getData().getUploadToken(), new QiniuUploader.UploadCallback() {
                    @Override
                    public void onSuccess(String key) {
                        AppUtils.dismissProgress();
                        // The new bean has type "1" and the storage key as its file. Its name is
                        // not set here; the title field is preset to the file name, and the finish
                        // button copies that field into the bean.
                        liveCourseBean = new LiveCourseListBean().new LiveCourseBean();
                        liveCourseBean.setCourseType("1");
                        liveCourseBean.setCourseFile(keaName);

                        addCourseView.setVisibility(View.GONE);
                        courseLayout.setVisibility(View.VISIBLE);
                        File file = new File(filePath);
                        courseTitleEdit.setText(file.getName());
                        DrawableUtils2.getInstance(getContext()).setDrawable(courseTitleEdit, R.mipmap.live_course_pdf, 0, 0, 0);


                    }

                    @Override
                    public void fail(String msg) {
                        AppUtils.dismissProgress();
                        ToastUtils.showToast(getContext(), msg);
                    }

                    @Override
                    public void progress(String msg, double percentage) {

                    }
                });


            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2101 is the result of writing a new long article. Like 2103 below, it stores type
        // "2" with articleDescId as the file. The two differ only in the extra that holds the
        // title: "desc" here, "articleTitle" for 2103.
        if (resultCode == Activity.RESULT_OK && requestCode == 2101) {
            String articleId = data.getStringExtra("articleDescId");
            String desc = data.getStringExtra("desc");
            addCourseView.setVisibility(View.GONE);
            courseLayout.setVisibility(View.VISIBLE);
            courseTitleEdit.setText(desc);

            liveCourseBean = new LiveCourseListBean().new LiveCourseBean();
            liveCourseBean.setCourseType("2");
            liveCourseBean.setCourseFile(articleId);
            DrawableUtils2.getInstance(getContext()).setDrawable(courseTitleEdit, R.mipmap.live_course_article, 0, 0, 0);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2102) {
            // Code 2102 is the PDF picker. The content Uri is turned into a file path so the
            // extension can be checked and the file uploaded.
            Uri uri = data.getData();
            String path = UriUtils.getInstance(LiveCourseActivity.this).getPath(uri);
            if (getFileExtension(path).equals("pdf")) {
                // The progress dialog is shown before the upload starts, and uploadPdf dismisses
                // it on completion.
                AppUtils.showProgress(getActivity());
                uploadPdf(path);
            } else {
                ToastUtils.showToast(getContext(), getString(R.string.choose_pdf));
            }

        }else if (resultCode == Activity.RESULT_OK && requestCode==2103){
            //选项课程
            String articleId = data.getStringExtra("articleDescId");
            String desc = data.getStringExtra("articleTitle");
            addCourseView.setVisibility(View.GONE);
            courseLayout.setVisibility(View.VISIBLE);
            courseTitleEdit.setText(desc);

            liveCourseBean = new LiveCourseListBean().new LiveCourseBean();
            liveCourseBean.setCourseType("2");
            liveCourseBean.setCourseFile(articleId);
            DrawableUtils2.getInstance(getContext()).setDrawable(courseTitleEdit, R.mipmap.live_course_article, 0, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                // Closes without calling setResult, so the caller gets no liveCourse extra.
                finish();
                break;
            case R.id.right_tv:
                // Always returns RESULT_OK, and adds "liveCourse" only when a course is attached.
                // The title is copied only when the field is non-empty, so clearing the field
                // keeps the name the bean already had.
                Intent intent = new Intent();
                if (null != liveCourseBean) {
                    if (!TextUtils.isEmpty(courseTitleEdit.getText().toString())) {
                        liveCourseBean.setCourseName(courseTitleEdit.getText().toString());
                    }
                    intent.putExtra("liveCourse", liveCourseBean);
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_add_course:
                //直播课程
                ActionSheetDialog.showCourseSheet(getContext(), new OnSheetItemClickListener<String>() {

                    @Override
                    public void onItemClick(final Dialog dialog, final View view, final String action, int position) {
                        // Sheet positions map to request codes: 1 opens the PDF picker (2102), 2
                        // picks an existing article (2103), and 3 writes a new article (2101). Any
                        // other position does nothing.
                        switch (position) {
                            case 1:
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("application/pdf");
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                startActivityForResult(intent, 2102);
                                break;
                            case 2:
                                //选择长文
                                LinkExistingArticlesActivity.launchForResult(getActivity(), "1",2103);
                                break;
                            case 3:
                                LongArticleActivity.newInstanceLive(getActivity(), 6, "", 2101 );
                                break;
                        }
                    }
                });
                break;
            case R.id.img_del:
                // With the bean cleared, the finish button returns no "liveCourse" extra.
                liveCourseBean = null;
                addCourseView.setVisibility(View.VISIBLE);
                courseLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_help:
                // Opens the help web page for web type 30.
                HomeEventPlanActivity.newInstance(getContext(), WebTypeEnum.WEB_TYPE_ENUM_30.getWebType());
                break;
        }
    }

}
