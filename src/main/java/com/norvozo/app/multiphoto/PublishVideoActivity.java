/*
 * Collects a video, an optional cover image, title, description, labels, a visibility scope and a
 * linked record. It uploads the video through VideoPublisher, then posts the gathered metadata to
 * the server. onCreate starts an asynchronous signature request, wires the views and opens the
 * video picker. Picker results land in videoPath and picturePath, and dialog callbacks fill
 * mPubVideoBean piece by piece. upload() validates the input, builds a cover on an IO thread and
 * starts the publish. onPublishComplete copies the returned ids and URLs into the bean and calls
 * publishVideo, which sends it and closes the screen on success.
 */
package com.norvozo.app.multiphoto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.dalong.recordlib.VideoThumbnails;
import com.google.gson.Gson;
import com.norvozo.app.Dialog.JobListDialog;
import com.norvozo.app.Dialog.LabelDialog;
import com.norvozo.app.Dialog.CompanyListDialog;
import com.norvozo.app.Dialog.SkillListDialog;
import com.norvozo.app.Dialog.RangeDialog;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.beans.CompanyIdResultBean;
import com.norvozo.app.beans.PubVideoBean;
import com.norvozo.app.beans.ResumeListBean;
import com.norvozo.app.beans.SelCompanyBean;
import com.norvozo.app.beans.SignBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.gpbean.GPLoginBean;
import com.norvozo.app.labels.LabelsView;
import com.norvozo.app.media.file.util.FilePaths;
import com.norvozo.app.permissions.PermissionCallback;
import com.norvozo.app.permissions.PermissionConstants;
import com.norvozo.app.permissions.PermissionRequest;
import com.norvozo.app.publish.PublishListener;
import com.norvozo.app.publish.PublishParams;
import com.norvozo.app.publish.PublishResult;
import com.norvozo.app.publish.VideoApi;
import com.norvozo.app.publish.VideoPublisher;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DateUtils2;
import com.norvozo.app.utils.ImageLoader;
import com.norvozo.app.utils.KeyboardUtils2;
import com.norvozo.app.utils.ToastUtils2;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tool.common.image.ImageCompressor;
import com.tool.common.util.AppContext;
import com.tool.common.util.optional.NullableWrapper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The activity is its own click listener for every tappable row and its own PublishListener, so
 * upload progress and completion come back into the same instance that holds the form state.
 */
public class PublishVideoActivity extends BaseActivity implements View.OnClickListener, PublishListener {
    private ImageView iv_cover;
    private TextView tv_pub_video_preview;
    private TextView tv_job_name;
    private TextView tv_update_time;
    private TextView tv_department_name;
    private TextView tv_nature_type;
    private LinearLayout rel_sel_company;
    private RelativeLayout rl_pub_video_add_cover;
    private EditText et_pub_video_title;
    private EditText tv_pub_video_content;
    private TextView tv_pub_video_lable;
    private TextView tv_pub_linked;
    private TextView tv_pub_sel_linked;
    private LabelsView label_pub_video;
    private RelativeLayout rl_video_range;
    private RelativeLayout rl_video_linked;
    private TextView tv_pub_sel_range;
    private Button btn_pub_video;
    private RelativeLayout bg_video_cover;
    private ImageView iv_pub_back;

    /**
     * Each dialog field keeps the most recently shown dialog, so a repeated tap dismisses the old
     * one before a new one is added.
     */
    private LabelDialog mLableDialog;
    private RangeDialog rangeDialog;
    private CompanyListDialog mSelectCompanyListDialog;
    private JobListDialog mSelectJobListDialog;
    private SkillListDialog mSkillListDialog;

    /**
     * Holds the company ids from getCompanyUserid as one comma-separated string, for example a
     * list [12, 34] becomes "12, 34"; it stays null until a non-empty response arrives and is only
     * sent for user types 3 and 4.
     */
    private String deliveryCompany;

    /**
     * Holds the label list as text without brackets, built the same way as deliveryCompany.
     */
    private String videoLabels;

    /**
     * Holds the last body returned by getCompanyJobs, which may be null; it feeds
     * CompanyListDialog and the company JSON in applyRangeOrLinked.
     */
    private SelCompanyBean mSelCompanyBean;

    /**
     * An empty videoPath means no video has been chosen yet; upload and the preview button both
     * check for this.
     */
    String videoPath = "";
    /**
     * An empty picturePath makes buildCoverImage take a thumbnail from the video instead of
     * compressing a chosen image.
     */
    String picturePath = "";
    /**
     * Stays empty until getSignature succeeds, and upload refuses to start while it is empty.
     */
    private String mSignature = "";
    /**
     * Created on the first upload and reused for later attempts, with this activity as its
     * listener.
     */
    private VideoPublisher mVideoPublish = null;
    /**
     * Accumulates labels across every label dialog; each new pick is appended and then duplicates
     * are removed in place.
     */
    private final List<String> recommendLables = new ArrayList<>();

    /**
     * The single request body; range, linked record, labels, upload result and sender details are
     * all written into it before publishVideo posts it.
     */
    private PubVideoBean mPubVideoBean = new PubVideoBean();

    /**
     * Request codes that route picker results to the matching branch of onActivityResult.
     */
    private final int  RESULT_VIDEO = 1;
    private final int RESULT_PIC = 2;

    /**
     * Starts the screen with no extras, so every field begins empty and the video picker opens
     * straight away from onCreate.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, PublishVideoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Binds the views and registers clicks, and attaches EditOnTouch so both text fields can
     * scroll inside their parent. It also adjusts the linked-record row by user type: types 2, 3
     * and 4 hide the row, type 1 keeps it, and other types keep the layout defaults. It ends by
     * requesting company user ids so that deliveryCompany is ready before publishing.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        iv_cover = findViewById(R.id.iv_pub_video_cover);
        tv_pub_video_preview = findViewById(R.id.tv_pub_video_preview);
        tv_job_name = findViewById(R.id.tv_job_name);
        tv_update_time = findViewById(R.id.tv_update_time);
        tv_department_name = findViewById(R.id.tv_department_name);
        tv_nature_type = findViewById(R.id.tv_nature_type);
        rel_sel_company= findViewById(R.id.prew_view_jobs);
        tv_pub_linked= findViewById(R.id.tv_pub_linked);
        tv_pub_sel_linked= findViewById(R.id.tv_pub_sel_linked);
        tv_pub_video_lable= findViewById(R.id.tv_pub_video_lable);
        label_pub_video= findViewById(R.id.label_pub_video);
        rl_video_range= findViewById(R.id.rl_video_range);
        rl_pub_video_add_cover= findViewById(R.id.rl_pub_video_add_cover);
        et_pub_video_title= findViewById(R.id.et_pub_video_title);
        tv_pub_video_content= findViewById(R.id.tv_pub_video_content);
        rl_video_linked= findViewById(R.id.rl_video_linked);
        bg_video_cover= findViewById(R.id.bg_video_cover);
        // Dims the cover overlay to 80% opacity so the preview underneath stays visible.
        bg_video_cover.setAlpha(0.8f);
        btn_pub_video= findViewById(R.id.btn_pub_video);
        tv_pub_sel_range= findViewById(R.id.tv_pub_sel_range);
        iv_pub_back= findViewById(R.id.iv_pub_back);
        iv_pub_back.setOnClickListener(this);
        rl_video_range.setOnClickListener(this);//范围
        tv_pub_video_preview.setOnClickListener(this);
        tv_pub_video_lable.setOnClickListener(this);
        rl_pub_video_add_cover.setOnClickListener(this);
        btn_pub_video.setOnClickListener(this);
        rl_video_linked.setOnClickListener(this);
        tv_pub_video_content.setOnTouchListener(new EditOnTouch(tv_pub_video_content));
        et_pub_video_title.setOnTouchListener(new EditOnTouch(et_pub_video_title));
        // The job card stays hidden until a job is picked in showJobDetails.
        rel_sel_company.setVisibility(View.GONE);
        //类型: 企业1 、个人2 、企业员工3 、企业子账号4、供应商5、服务商6、学校7、院系专业老师8
        switch (AppUtils.getUserType(getContext())) {
            case "2":
                rl_video_linked.setVisibility(View.GONE);
                tv_pub_linked.setText("关联技能/服务");
                break;
            case "3":
            case "4":
                rl_video_linked.setVisibility(View.GONE);
                tv_pub_linked.setText("关联简历");
                break;
            case "1":
                tv_pub_linked.setText("关联招聘信息");
                break;
        }

        // This request runs at start-up and again when scope 2 is chosen, since its result is only
        // needed at publish time.
        getCompanyUserid();
    }
    /**
     * Compares the touch point with the view's rectangle in window coordinates, using strict
     * bounds so a touch exactly on an edge counts as outside. For a field at left 20, top 300,
     * size 200×100, a touch at (120, 350) is inside and returns false, while (120, 450) is below
     * bottom 400 and returns true. A view that is not an EditText returns false.
     */
    private boolean isNotEditArea(View v,  MotionEvent ev) {
        if (v instanceof EditText) {
            int[] l=  {0,0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }
    /**
     * The keyboard hides only on ACTION_DOWN outside both text fields. The event is always passed
     * on, so the tapped view still gets it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if(isNotEditArea(et_pub_video_title, ev) && isNotEditArea(tv_pub_video_content, ev)) {
                KeyboardUtils2.hide(this, et_pub_video_title);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * 选取范围/关联信息
     */
    private void rangeDialog(int type) {
        // Type 0 picks the visibility scope and type 1 picks the linked recruitment. For type 1
        // the job list request is asynchronous, so mSelCompanyBean may still be null or stale when
        // the dialog returns a selection. Any earlier range dialog is dismissed and a new one is
        // added through a fragment transaction.
        if (type == 1) { //获取招聘信息
            getCompanyJobsList();
        }
        if (rangeDialog != null) {
            rangeDialog.dismiss();
        }
        rangeDialog = new RangeDialog(type);
        rangeDialog.setOnRangeSelectedListener((sel,des) -> applyRangeOrLinked(type,sel,des));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(rangeDialog, "range");
        transaction.commit();
    }
    // 选取范围
    private void applyRangeOrLinked(int type,int sel, String des) {
        // For type 0, sel becomes the open scope, and scope 2 refreshes the company ids. For other
        // types, sel becomes the page type, and the company from mSelCompanyBean is stored as
        // recruitInfo when present; a job picked later overwrites it.
        if (type == 0) {
            mPubVideoBean.setOpenScope(sel);
            tv_pub_sel_range.setText(des);
            tv_pub_sel_range.setTextColor(Color.BLACK);
            if (sel == 2) {
                getCompanyUserid();
            }
        } else {
            mPubVideoBean.setPageType(sel);
            tv_pub_sel_linked.setText(des);
            tv_pub_sel_linked.setTextColor(Color.BLACK);
            if (mSelCompanyBean != null && mSelCompanyBean.getData() != null
                    && mSelCompanyBean.getData().getCompany() != null) {
                String recruitInfo = new Gson().toJson(mSelCompanyBean.getData().getCompany());
                mPubVideoBean.setRecruitInfo(recruitInfo);
            }
            // Example: sel 1 gives index 0, which with type 1 opens the company list. sel 2 gives
            // index 1, which hides the job card and opens nothing.
            int index = sel - 1;
            if (index != 0) {
                rel_sel_company.setVisibility(View.GONE);
            }
            setSelCompanyJobs(type,index);
        }
    }
    /**
     * 选取标签
     */
    private void selLabel() {

        // Picked labels arrive through applyLabels.
        if (mLableDialog != null) {
            mLableDialog.dismiss();
        }

        mLableDialog = new LabelDialog();
        mLableDialog.setOnLabelsSelectedListener(this::applyLabels);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(mLableDialog, "tag");
        transaction.commit();
    }
    /**
     * Takes a raw list and appends it to recommendLables, then removes duplicates while keeping
     * first-seen order. It turns the result into text by cutting the brackets from toString. For
     * example, picks x, y, x give [x, y] and then "x, y", while an empty list gives "[]" and then
     * an empty string.
     */
    private void applyLabels(List labels){
        recommendLables.addAll(labels);
        List<String> lables = removeDuplicate(recommendLables);
        label_pub_video.setLabels(lables);
        videoLabels = lables.toString(); // 转换为字符串
        videoLabels = videoLabels.substring(1, videoLabels.length() - 1);
        mPubVideoBean.setVideoLabels(videoLabels);
    }
    /**
     * Edits and returns the same list, so recommendLables itself loses its duplicates.
     * LinkedHashSet keeps the first position of each value.
     */
    private List<String> removeDuplicate(List<String> list) {
        LinkedHashSet set = new LinkedHashSet(list);
        list.clear();
        list.addAll(set);
        return list;
    }
    /**
     * 选取简历
     */
    private void jobDialog() { // 选取简历对话框
        // Shows the resume list, and the chosen entry goes to applyResume.
        if (mSelectJobListDialog != null) {
            mSelectJobListDialog.dismiss();
        }
        mSelectJobListDialog = new JobListDialog();

        mSelectJobListDialog.setOnJobSelectedListener(dto -> applyResume(dto));

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(mSelectJobListDialog, "jobs");
        transaction.commit();
    }
    /**
     * A null selection is ignored. Otherwise the resume id becomes recruitId, and the whole entry
     * is serialized with Gson into recruitInfo.
     */
    private void applyResume(ResumeListBean.DataDTO.ResumeListDTO dto) {
        if(dto !=null){
            tv_pub_sel_linked.setText(dto.getTitle());
            tv_pub_sel_linked.setTextColor(Color.BLACK);
            mPubVideoBean.setRecruitId(dto.getId());
            String recruitInfo = new Gson().toJson(dto);
            mPubVideoBean.setRecruitInfo(recruitInfo);
        }

    }
    /**
     * Only acts for index 0 with type 1. It passes the current mSelCompanyBean, which is null if
     * the job request has not answered yet.
     */
    @SuppressLint("SetTextI18n")
    private void setSelCompanyJobs(int type,int index){
        if (index == 0 && type == 1) {
            if (mSelectCompanyListDialog != null) {
                mSelectCompanyListDialog.dismiss();
            }
            mSelectCompanyListDialog = new CompanyListDialog(mSelCompanyBean);
            mSelectCompanyListDialog.setOnCompanySelectedListener(dto -> {
                showJobDetails(dto);
            });
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(mSelectCompanyListDialog, "selcompany");
            transaction.commit();
        }
    }
    /**
     * A null pick does nothing. Otherwise it shows the job card and writes the job id and the job
     * as JSON into the bean, replacing any company JSON set earlier.
     */
    private void showJobDetails(SelCompanyBean.DataDTO.JobsListDTO dto){
        if(dto!=null){
            rel_sel_company.setVisibility(View.VISIBLE);
            tv_job_name.setText(""+dto.getTitle());
            tv_department_name.setText(""+dto.getDepartment());
            tv_nature_type.setText(""+dto.getNature_cn());
            // Keeps the first ten characters of the update time, for example the date part of a
            // yyyy-MM-dd HH:mm:ss value. It requires at least ten characters.
            tv_update_time.setText(dto.getUpdate_time().substring(0,10)+"发布");
            mPubVideoBean.setRecruitId(dto.getId());
            String recruitInfo = new Gson().toJson(dto);
            mPubVideoBean.setRecruitInfo(recruitInfo);
        }
    }
    /**
     * 选取照片
     */
    private void pickPicture() {
        // Asks for storage permission. When every permission is granted it opens the image picker,
        // a permanent denial sends the user to app settings, and a plain denial does nothing.
        PermissionRequest request = PermissionRequest.with(this);
        request.permissions(PermissionConstants.Group.STORAGE);
        request.setCallback(new PermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean denyWithNeverAsk) {

                if (denyWithNeverAsk) {
                    PermissionRequest.openAppSettings(getActivity());
                }
            }

            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (allGranted) {
                    selectPhoto();
                }
            }
        });
    }
    /**
     * 选取录像
     */
    private void pickVideo() {
        // Uses the same permission flow as pickPicture, but a full grant calls shootPhoto to open
        // the video gallery.
        PermissionRequest request = PermissionRequest.with(this);
        request.permissions(PermissionConstants.Group.STORAGE);
        request.setCallback(new PermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean denyWithNeverAsk) {

                if (denyWithNeverAsk) {
                    PermissionRequest.openAppSettings(getActivity());
                }
            }

            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (allGranted) {
                    shootPhoto();
                }
            }
        });
    }

    /**
     * 选取相册中的视频
     */
    private void shootPhoto() {
        // Opens the gallery for exactly one video, with the camera button off and a minimum length
        // of one second. The result returns under RESULT_VIDEO, and a cancel there closes the
        // activity.
        PictureSelector.create(PublishVideoActivity.this)

                .openGallery(SelectMimeType.ofVideo())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_white_style)// 主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                .maxSelectNum(1)// 最大图片选择数量
                .isCamera(false)// 是否显示拍照按钮
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(SelectModeConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true)// 是否可播放音频
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)
                .videoMinSecond(1)
                .videoQuality(1)// 视频录制质量 0 or 1
                .minimumCompressSize(100)
                .forResult(RESULT_VIDEO);
    }

    /**
     * 选取照片
     */
    private void selectPhoto() {
        // Opens the gallery for exactly one image, and the result returns under RESULT_PIC.
        PictureSelector.create(PublishVideoActivity.this)
                .openGallery(SelectMimeType.ofImage())// 全部.PictureMimeType.ofAll() 、图片.ofImage() 、视频.ofVideo() 、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .isArtwork_Master(true)
                .isDynamic_Master(true)
                .selectionMode(SelectModeConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true)// 是否可播放音频
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100)
                .forResult(RESULT_PIC);
    }

    /**
     * Only a non-null body updates mSignature. A failed call leaves it empty, so a later upload
     * shows the signature error toast.
     */
    private void getSignature() {
        // 获取签名
        VideoApi.getSignature(VideoApi.getToken(this)).enqueue(new Callback<SignBean>() {
            @Override
            public void onResponse(Call<SignBean> call, Response<SignBean> response) {
                if (response.body() != null) {
                    mSignature = response.body().getData();
                }
            }

            @Override
            public void onFailure(Call<SignBean> call, Throwable t) {

            }
        });
    }

    /**
     * Takes the user id from the login bean, and each missing link in the chain gives an empty
     * string.
     */
    private void getCompanyJobsList() {
        // 获取所属企业招聘信息
        String mUid = NullableWrapper.of(UserDataManager.Companion.getInstance().getLoginBean())
                .map(GPLoginBean::getData)
                .map(GPLoginBean.LoginData::getUser_id)
                .orElse("");
        // Without a user id no request is made, and mSelCompanyBean keeps its previous value.
        if (TextUtils.isEmpty(mUid)) {
            return;
        }
        VideoApi.getCompanyJobs(mUid)
                .enqueue(new Callback<SelCompanyBean>() {
                    @Override
                    public void onResponse(Call<SelCompanyBean> call, Response<SelCompanyBean> response) {
                        // The body replaces mSelCompanyBean even when it is null, as Retrofit
                        // returns for unsuccessful HTTP codes. A failed call leaves the old value.
                        mSelCompanyBean = response.body();

                    }

                    @Override
                    public void onFailure(Call<SelCompanyBean> call, Throwable t) {

                    }
                });
    }

    /**
     * Looks up the company ids tied to the logged-in user, skipping the call when no user id is
     * available.
     */
    private void getCompanyUserid(){
        String mUid = NullableWrapper.of(UserDataManager.Companion.getInstance().getLoginBean())
                .map(GPLoginBean::getData)
                .map(GPLoginBean.LoginData::getUser_id)
                .orElse("");
        if (TextUtils.isEmpty(mUid)) {
            return;
        }
        VideoApi.getCompanyUserId(mUid).enqueue(new Callback<CompanyIdResultBean>() {
            @Override
            public void onResponse(Call<CompanyIdResultBean> call, Response<CompanyIdResultBean> response) {
                // Only a non-empty list updates deliveryCompany, so an empty answer keeps any
                // earlier value.
                if (response.body() != null && response.body().getData() != null 
                        && response.body().getData().size() != 0) {
                    // Strips the brackets that List.toString adds, for example "[7]" becomes "7".
                    deliveryCompany = response.body().getData().toString();
                    deliveryCompany = deliveryCompany.substring(1,deliveryCompany.length() -1);
                }
            }

            @Override
            public void onFailure(Call<CompanyIdResultBean> call, Throwable t) {

                Toast.makeText(PublishVideoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks run in order: video, title, then description, and the first missing one shows a toast
     * and stops.
     */
    private void upload() {

        if (TextUtils.isEmpty(videoPath)) {
            ToastUtils2.show("请上传视频");
            return;
        }

        if (TextUtils.isEmpty(et_pub_video_title.getText())) {
            ToastUtils2.show("请填写视频标题");
            return;
        }

        if (TextUtils.isEmpty(tv_pub_video_content.getText())) {
            ToastUtils2.show("请填写视频简介");
            return;
        }

        // The loading dialog stays up across the cover build, the upload and the metadata post;
        // every failure path hides it.
        showLoadding("开始上传");

        if (mVideoPublish == null) {
            mVideoPublish = new VideoPublisher(getApplicationContext(), "independence_android");
            mVideoPublish.setPublishListener(this);
        }

        // The signature is checked after the dialog appears, so this branch hides it again before
        // returning.
        if (TextUtils.isEmpty(mSignature)) {
            hideLoadding();
            Toast.makeText(this, "签名错误", Toast.LENGTH_SHORT).show();

            return;
        }

        // The cover is built on an IO thread, and submitVideo then runs on the main thread. Any
        // exception from either step reaches the error handler, which hides the dialog and shows
        // the message.
        Observable.just(picturePath).subscribeOn(Schedulers.io())
                .map(this::buildCoverImage)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::submitVideo)
                .subscribe(s -> { }, t -> {
                    hideLoadding();
                    Toast.makeText(PublishVideoActivity.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * The cover is limited to half the screen. On a 1080×2340 screen, for example, that means at
     * most 540 wide and, for a chosen image, 1170 high.
     */
    private String buildCoverImage(String coverPath) throws Exception {
        int maxWidth = AppUtils.getScreenWidth(AppContext.get()) / 2;
        // When no cover was picked, a thumbnail is taken from the video into the image directory,
        // and its path is returned.
        if (TextUtils.isEmpty(coverPath)) {
            return VideoThumbnails.getVideoThumbnail(videoPath, maxWidth, FilePaths.getImageDir());
        } else {
            // A unique id plus the current time in milliseconds keeps each compressed file name
            // distinct.
            String coverImagePath = FilePaths.getImageDir() + AppUtils.getUniqueId()
                    + "_" + System.currentTimeMillis() + ".jpg";
            ImageCompressor.compress(coverPath, coverImagePath, maxWidth, AppUtils.getScreenHeight(AppContext.get()) / 2);
            if (!TextUtils.isEmpty(coverImagePath)) {
                return coverImagePath;
            }
            return coverPath;
        }
    }

    /**
     * Fills the publish parameters from the signature, the video path and the prepared cover.
     */
    private void submitVideo(String coverPath) throws Exception {
        PublishParams param = new PublishParams();
        param.signature = mSignature;
        param.videoPath = videoPath;
        param.coverPath = coverPath;

        // A zero result means the upload started, and progress and completion then arrive through
        // the listener methods. Any other code ends the attempt here with a toast showing that
        // code.
        int ret = mVideoPublish.publish(param);
        if (ret != 0) {
            hideLoadding();
            Toast.makeText(mContext, "发布失败，错误码：" + ret, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Runs only after a successful upload. It adds the sender name, the avatar (empty without user
     * info), the send time and the trimmed title and description to the bean.
     */
    private void publishVideo() {

        mPubVideoBean.setSendFullName(AppUtils.getUserName(this));
        UserInfoBean info = UserDataManager.Companion.getInstance().getUserInfo2();

        String userAvatar = info == null ? "" : info.getLittlePhoto();
        mPubVideoBean.setSendUserAvatar(userAvatar);
        mPubVideoBean.setSendTime(DateUtils2.formatTimestamp(DateUtils2.now().getTime()));
        mPubVideoBean.setVideoTitle(et_pub_video_title.getText().toString().trim());
        mPubVideoBean.setVideoDetails(tv_pub_video_content.getText().toString().trim());
        //类型: 企业1 、个人2 、企业员工3 、企业子账号4、供应商5、服务商6、学校7、院系专业老师8
        if(AppUtils.getUserType(this).equals("3") || AppUtils.getUserType(this).equals("4")){
            // deliveryCompany is attached only for user types 3 and 4.
            mPubVideoBean.setDeliveryCompany(deliveryCompany);
        }
        mPubVideoBean.setMemberId(AppUtils.getMemberId(this));

        // A non-2xx response shows a failure toast and keeps the screen open for another try.
        // Success closes the activity, and both paths hide the loading dialog.
        VideoApi.publishVideo(VideoApi.getToken(this),mPubVideoBean)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        hideLoadding();
                        if (!response.isSuccessful()) {
                            ToastUtils2.show("发布失败");
                            return;
                        }
                        finish();
                        ToastUtils2.show("发布成功");
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        Toast.makeText(PublishVideoActivity.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                        hideLoadding();
                    }
                });
    }
    /**
     * The preview button needs a chosen video. For the linked row, types 3 and 4 open the resume
     * list, type 1 opens the recruitment range dialog, and any other type ignores the tap.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_pub_back:
                finish();
                break;
            case R.id.rl_video_range:
                rangeDialog(0);
                break;
            case R.id.tv_pub_video_preview:
                if (!videoPath.isEmpty()) {
                    PictureSelector.create(this).externalPictureVideo(videoPath);
                } else {
                    Toast.makeText(this, "视频不存在", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_pub_video_lable:
                selLabel();
                break;
            case R.id.rl_pub_video_add_cover:
                pickPicture();
                break;
            case R.id.btn_pub_video:
                upload();
                break;
            case R.id.rl_video_linked:
                //类型: 企业1 、个人2 、企业员工3 、企业子账号4、供应商5、服务商6、学校7、院系专业老师8
                switch (AppUtils.getUserType(getContext())) {
                    // Types 3 and 4 link a resume through jobDialog.
                    case "3":
                    case "4":
                        jobDialog();
                        break;
                    case "1":
                        // 企业账号
                        rangeDialog(1);
                        break;
                }
                break;
        }
    }
    /**
     * The signature request starts first so it has time to finish before the user can press
     * publish. initView must run before pickVideo, because the picker result loads into iv_cover.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pub_video);
        getSignature();

        initView();

        // 进入页面默认就选择视频
        pickVideo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For a video, a result other than RESULT_OK closes the screen, since nothing can be
        // published without a video. An empty list or a non-video item only shows a toast and
        // leaves videoPath unchanged.
        if (requestCode == RESULT_VIDEO) {
            if (resultCode == RESULT_OK) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() != 0) {
                    // The first item's MIME type must map to the video type before its path is
                    // accepted.
                    if (PictureMimeType.getMimeType(selectList.get(0).getMimeType()) == SelectMimeType.TYPE_VIDEO) {
                        videoPath = selectList.get(0).getPath();
                        ImageLoader.load(this,videoPath,iv_cover);
                    } else {
                        ToastUtils2.show("视频不存在");
                    }
                } else {
                    ToastUtils2.show("视频不存在");
                }
            } else {
                // A cancelled video pick therefore also ends the activity when the user first
                // enters.
                finish();
            }
        }else if(requestCode == RESULT_PIC) {
           // For a cover image, a cancel is ignored and the previous cover is kept. A valid image
           // replaces the video frame shown in iv_cover.
           if (resultCode == RESULT_OK) {
                List<LocalMedia> pictureList = PictureSelector.obtainMultipleResult(data);

               if (pictureList.size() != 0) {
                   if (PictureMimeType.getMimeType(pictureList.get(0).getMimeType()) == SelectMimeType.TYPE_IMAGE) {
                       picturePath = pictureList.get(0).getPath();
                       ImageLoader.load(this,picturePath,iv_cover);
                   } else {
                       ToastUtils2.show("图片不存在");
                   }
               } else {
                   ToastUtils2.show("图片不存在");
               }
            }
        }
    }

    /**
     * Clearing the paths means a later instance cannot reuse old selections through these fields.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoPath = "";
        picturePath  = "";
    }

    /**
     * Shows integer percent progress in the loading dialog.
     */
    @Override
    public void onPublishProgress(long uploaded, long total) {
        // Uses whole-number division, which expects total above zero. For example, 3,500,000 of
        // 10,000,000 bytes gives 35.
        long percent = uploaded * 100 / total;
        setLoadDialogText("视频上传" + (int) percent + "%");
    }

    /**
     * Copies the video id and URLs whenever a result exists, even on a non-zero code. The dialog
     * is hidden and shown again only when the second stage starts, and a null result or non-zero
     * code shows a failure toast.
     */
    @Override
    public void onPublishComplete(PublishResult result) {

        if(result != null){
            mPubVideoBean.setVideoId(result.videoId);
            mPubVideoBean.setCoverUrl(result.coverUrl);
            mPubVideoBean.setVideoUrl(result.videoUrl);
        }

        hideLoadding();

        if (result != null && result.code == 0) {
            showLoadding("上传中");
            publishVideo();
        } else {
            ToastUtils2.show("发布失败");
        }
    }
    /**
     * Lets a multi-line EditText scroll its own text inside a scrolling parent. On press it asks
     * the parent not to intercept while the text can scroll, and on release it hands control back.
     */
    static class EditOnTouch implements View.OnTouchListener {

        private final EditText et;

        public EditOnTouch(@NonNull EditText target) {
            et = target;
        }

        /**
         * 判断EditText是否可以垂直滚动
         */
        private boolean canVerticalScroll(EditText editText) {
            // 滚动的距离
            int scrollY = editText.getScrollY();
            // 控件内容的总高度
            int scrollRange = editText.getLayout().getHeight();
            // 控件实际显示的高度
            int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop()
                    - editText.getCompoundPaddingBottom();
            // 控件内容总高度与实际显示高度的差值
            int scrollDifference = scrollRange - scrollExtent;

            // Compares how far the text layout reaches beyond the visible area, which is the
            // height minus the top and bottom compound padding. With layout 600 and visible 400
            // the difference is 200, so scrollY 0 is true because 0 < 199. When the content is
            // shorter, say a difference of -100, scrollY 0 gives false. It needs a laid-out view,
            // since getLayout() is null before layout.
            if (scrollDifference == 0) {
                return false;
            }
            // 判断是否已经到达底部边缘。
            return (scrollY > 0) || (scrollY < scrollDifference - 1);
        }

        /**
         * The parent is told on ACTION_DOWN whether to let the text field keep the gesture, and
         * released on ACTION_UP.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View editView, MotionEvent event) {
            // 按下时，若EditText能够垂直滚动，则禁止父视图拦截触摸事件
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                editView.getParent().requestDisallowInterceptTouchEvent(canVerticalScroll(et));
            }
            else if (event.getAction() == MotionEvent.ACTION_UP) {
                editView.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false lets the EditText still handle the touch itself for the cursor,
            // selection and scrolling.
            return false;
        }
    }
}
