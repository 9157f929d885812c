/*
 * Shows a member's published and bought videos on two swipeable pages, and uploads images or a
 * video that the user picks. onCreate calls initView, which wires the tabs, the pager and the
 * watermark banner and then starts an upload-token request; the token lands in uploadToken and is
 * passed to the upload services later. When the picker returns, onActivityResult either sends all
 * the images to AlbumIntentService or takes the first video, saves a thumbnail, and sends it to
 * AlbumVideoIntentService, either at once or after compressVideo. compressStatus is shared by the
 * result handler and the compressor callbacks, and a new pick is refused while it is 1. Event-bus
 * messages reload both pages or show a prompt.
 */
package com.norvozo.app.personalcenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iceteck.silicompressorr.VideoCompressor;
import com.norvozo.app.Enum.QiNiuBucketNameEnum;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.beans.IntentServiceAlbumBean;
import com.norvozo.app.beans.UploadTokenBean;
import com.norvozo.app.beans.WaterMarkBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.fragment.MemberBuyFragment;
import com.norvozo.app.fragment.MemberVideoFragment;
import com.norvozo.app.http.net.ApiService;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.http.net.PublicAPIUtils;
import com.norvozo.app.progress.CircleTextProgressbar;
import com.norvozo.app.service.AlbumIntentService;
import com.norvozo.app.service.AlbumVideoIntentService;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DensityUtils;
import com.norvozo.app.utils.FileUtils;
import com.norvozo.app.utils.HtmlTextUtils;
import com.norvozo.app.utils.ImageUtils2;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.utils.ViewUtils;
import com.norvozo.app.widget.navigationtabstrip.MyIndicator;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 相册（用户中心视频上传界面）
 */
public class AlbumActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Message 6 clears the app cache and reloads both pages, and message 8 opens a prompt dialog.
     * Both fragments are assigned in initView, which onCreate calls.
     */
    @Override
    public void eventMessage(MsgEvent mMsgEvent) {
        super.eventMessage(mMsgEvent);
        if (mMsgEvent.getMsg() == 6) {
            AppUtils.resetCache();
            publishedFragment.refresh();
            boughtFragment.refresh();
        }
        if (mMsgEvent.getMsg() == 8) {
            AppUtils.showPromptDialog(getActivity());
        }
    }

    private ImageView leftButton;
    private TextView editButton;
    private List<Fragment> fragments;
    private ViewPager viewPager;
    private MyIndicator indicator;
    private TextView publishVideoText, buyVideoText;
    private CircleTextProgressbar progressBar;
    MemberVideoFragment publishedFragment;
    MemberBuyFragment boughtFragment;
    private String memberId;
    TextView waterMarkText;
    RelativeLayout waterMarkLayout;
    ImageView deleteWaterImage;
    /**
     * Filled in asynchronously by requestUploadToken. It stays null until that request succeeds,
     * and every upload bean carries its current value in the bucket-name field.
     */
    String uploadToken;
    private String videoPath;// 视频路径
    private long compressStartTime, compressEndTime;// 压缩开始、结束时间
    String videoScreenshot;
    /**
     * Compressed videos are written into the public Downloads directory.
     */
    private String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    /**
     * Set to 1 when a video is picked and to 2 when it is uploaded directly or its compression
     * succeeds. The compressor's onFail puts it back to 0.
     */
    int compressStatus = 0;// 0未压缩 1压缩中 2压缩完毕

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_album);
        initView();
    }

    /**
     * 获取上传token
     */
    private void requestUploadToken() {
        // Asks for a token for the users bucket and stores it on success. A failed request is
        // ignored, so later uploads send whatever uploadToken already holds.
        PublicAPIUtils.getInstance(getContext()).getUploadToken(QiNiuBucketNameEnum.Bucket_Name_users.getBucketName(), new HttpCallback3() {

            @Override
            public void success(Object mO) {
                UploadTokenBean u = (UploadTokenBean) mO;
                uploadToken = u.getData().getUploadToken();
            }

            @Override
            public void failed(String mError) {
            }
        });
    }

    /**
     * 压缩视频(存在目录 mp4)
     */
    private void compressVideo() {
        // The output path is Downloads/bang_<timestamp>.mp4. For example, a timestamp T gives
        // .../Download/bang_T.mp4, which becomes the new videoPath when compression succeeds.
        final String path = downloadDir + File.separator + "bang_" + AppUtils.getTimeStamp() + ".mp4";
        VideoCompressor.compress("1", videoPath, path, new VideoCompressor.CompressListener() {
            @Override
            public void onStart() {
                // Records the start time and shows the progress ring, which stays visible until
                // onSuccess or onFail hides it.
                compressStartTime = System.currentTimeMillis();
                String sizeText = "压缩前大小 = " + FileUtils.getFormatFileSize(path);
                AppUtils.logTime(compressStartTime, getString(R.string.Starting_time));
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess() {
                // Marks compression as done and points videoPath at the compressed file, so the
                // upload sends the smaller output and not the picked original.
                compressStatus = 2;
                videoPath = path;
                compressEndTime = System.currentTimeMillis();
                AppUtils.logTime(compressEndTime, getString(R.string.finished_time_mark));
                String sizeText = "压缩后大小 = " + FileUtils.getFormatFileSize(path);
                progressBar.setVisibility(View.GONE);
                // 上传视频和视频截图
                selectPaths.add(videoPath);
                // selectPaths already holds any image paths that onActivityResult added before it
                // reached the video, and the compressed video path follows them. The bean takes
                // all of them, along with the thumbnail saved before compression.
                IntentServiceAlbumBean bean = new IntentServiceAlbumBean();
                bean.setSelectPath(selectPaths);
                bean.setBucketname(uploadToken);
                bean.setAlbumId("");
                bean.setUserId(AppUtils.getUserId());
                bean.setMemberId(memberId);
                bean.setVideoScreenshot(videoScreenshot);
                bean.setIdentity("1");
                Intent intent = new Intent(getActivity(), AlbumVideoIntentService.class);
                intent.putExtra("data", bean);
                startService(intent);
            }

            @Override
            public void onFail() {
                // Resetting to 0 lets the next pick go through. Nothing is uploaded after a
                // failure.
                compressStatus = 0;
                progressBar.setVisibility(View.GONE);
                compressEndTime = System.currentTimeMillis();
                AppUtils.logTime(compressEndTime, getString(R.string.Failure_time));
            }

            @Override
            public void onProgress(float percent) {
                String progressText = String.valueOf(percent) + "%";
                // The percent is cut down to an integer for the ring, so 42.7 shows as "42%".
                progressBar.setText((int) percent + "%");
            }
        });
    }

    /**
     * Posts the user id as "token". When the code is "1", it parses data.logoSettingList into
     * WaterMarkBean objects and caches them with saveWaterMarkList, so the next initView reads the
     * cache and skips this request. Entries whose setting type is "1" decide the banner's
     * visibility, and parse errors and failed requests are swallowed.
     */
    private void getMemberSettingInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", AppUtils.getUserId());
        ApiService.getInstance(this).postRequest(
                ApiUrls.MEMBER_SETTING_INFO, params, new JsonCallback() {
                    @Override
                    public void success(JSONObject jsonObject) {
                        try {
                            if (jsonObject.getString("code").equals("1")) {
                                JSONObject jData = jsonObject.getJSONObject("data");
                                JSONArray jsonArray = jData.getJSONArray("logoSettingList");
                                Gson gson = new Gson();
                                List<WaterMarkBean> mBean = gson.fromJson(jsonArray.toString(), new TypeToken<List<WaterMarkBean>>() {
                                }.getType());
                                AppUtils.saveWaterMarkList(mContext, mBean);
                                for (int j = 0; j < mBean.size(); j++) {
                                    if (mBean.get(j).getSettingType().equals("1")) {
                                        if (mBean.get(j).getSettingVal().equals("1")) {
                                            waterMarkLayout.setVisibility(View.GONE);
                                        } else {
                                            waterMarkLayout.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void failed() {
                    }
                });
    }
    /**
     * The watermark banner is hidden when the WaterMarkSwitch preference is "1", which the delete
     * icon in onClick saves. Otherwise the cached watermark settings decide, and if nothing is
     * cached they are fetched from the server.
     */
    @SuppressLint("ResourceAsColor")
    private void initView() {
        waterMarkLayout = (RelativeLayout) findViewById(R.id.rl_water_set);
        deleteWaterImage = (ImageView) findViewById(R.id.img_del_water);
        waterMarkText = (TextView) findViewById(R.id.tv_water_mark);
        deleteWaterImage.setOnClickListener(this);
        if (!TextUtils.isEmpty(AppUtils.getPreference(AlbumActivity.this, "osinfo", "WaterMarkSwitch")) &&
                AppUtils.getPreference(AlbumActivity.this, "osinfo", "WaterMarkSwitch").equals("1")) {
            waterMarkLayout.setVisibility(View.GONE);
        } else {
            List<WaterMarkBean> mBean = AppUtils.getWaterMarkList(AlbumActivity.this);
            if (mBean != null && mBean.size() > 0) {
                for (int j = 0; j < mBean.size(); j++) {
                    if (mBean.get(j).getSettingType().equals("1")) {
                        if (mBean.get(j).getSettingVal().equals("1")) {
                            waterMarkLayout.setVisibility(View.GONE);
                        } else {
                            waterMarkLayout.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                getMemberSettingInfo();
            }
        }
        waterMarkText.setText(HtmlTextUtils.buildSpanText(this, getString(R.string.water_mark_set), getString(R.string.add_water_mark), waterMarkText));
        AppUtils.savePreference(getActivity(), "osinfo", "", "");
        hideTitle();
        progressBar = findViewById(R.id.circle_progress);
        progressBar.setProgressType(CircleTextProgressbar.ProgressType.COUNT);
        progressBar.setVisibility(View.GONE);
        leftButton = (ImageView) findViewById(R.id.img_left);
        editButton = (TextView) findViewById(R.id.tv_edit);
        leftButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        // The viewed member's id comes from the "memberId" extra and is handed to both fragments.
        memberId = getIntent().getStringExtra("memberId");
        publishedFragment = new MemberVideoFragment().setMemberId(memberId);
        boughtFragment = new MemberBuyFragment().setMemberId(memberId);
        publishVideoText = findViewById(R.id.tv_publish_video);
        buyVideoText = findViewById(R.id.tv_buy_video);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        indicator = (MyIndicator) findViewById(R.id.indicator);
        publishVideoText.setOnClickListener(this);
        buyVideoText.setOnClickListener(this);
        // The list order fixes the page indexes: 0 is published and 1 is bought. onPageSelected
        // and the tab clicks in onClick both depend on these indexes.
        fragments = new ArrayList<>(2);
        fragments.add(publishedFragment);
        fragments.add(boughtFragment);
        viewPager.setOnPageChangeListener(new PageChangeListener());
        viewPager.setAdapter(new AlbumFragmentAdapter(getSupportFragmentManager(), fragments));
        // The indicator is bound with a 100dp span and the measured width of the bought-tab label.
        indicator.bindViewPager(viewPager, DensityUtils.dp2px(this, 100), ViewUtils.getTextWidth(buyVideoText));
        // Editing is offered only when the viewed member id matches the logged-in member id. A
        // null extra never matches, so the edit button is hidden in that case.
        if (!AppUtils.getMemberId(this).equals(memberId)) {
            editButton.setVisibility(View.GONE);
        }
        // The token request goes out last, so it may still be pending when the first pick returns.
        requestUploadToken();
    }

    /**
     * Serves pages from the fragment list it was given. A null list gives zero pages.
     */
    private class AlbumFragmentAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private List<Fragment> fragments;

        public AlbumFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments == null ? null : fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }

    /**
     * Colours the selected tab's label with the accent colour and the other label black. Positions
     * other than 0 and 1 change nothing.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            switch (arg0) {
                case 0:
                    publishVideoText.setTextColor(mContext.getResources().getColor(R.color.colorsF35A5A));
                    buyVideoText.setTextColor(mContext.getResources().getColor(R.color.black));
                    break;
                case 1:

                    publishVideoText.setTextColor(mContext.getResources().getColor(R.color.black));
                    buyVideoText.setTextColor(mContext.getResources().getColor(R.color.colorsF35A5A));
                    break;
            }
        }

    }

    /**
     * Posts message 125 for every key press before the default handling runs. The back arrow in
     * onClick posts the same message.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MsgEvent msg = new MsgEvent();
        msg.setMsg(125);
        eventBus.post(msg);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_del_water:
                waterMarkLayout.setVisibility(View.GONE);
                AppUtils.savePreference(this, "osinfo", "WaterMarkSwitch", "1");
                break;
            case R.id.img_left://返回
                MsgEvent msg = new MsgEvent();
                msg.setMsg(125);
                eventBus.post(msg);
                finish();
                break;
            case R.id.tv_edit://编辑
                toggleEdit();
                break;
            case R.id.tv_publish_video://已经发布
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_buy_video://已购买
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Uses the button's label as the edit state. A label of "edit" switches both fragments into
     * edit mode and changes the label to "cancel", and any other label reverses this.
     */
    public void toggleEdit() {
        if (editButton.getText().toString().equals(getActivity().getString(R.string.edit))) {
            editButton.setText(getActivity().getString(R.string.cancel));
            publishedFragment.startEdit();
            boughtFragment.startEdit();
        } else {
            editButton.setText(getActivity().getString(R.string.edit));
            publishedFragment.cancelEdit();
            boughtFragment.cancelEdit();
        }
    }

    /**
     * Shared by onActivityResult and compressVideo's onSuccess, which appends the compressed video
     * path after compression finishes.
     */
    List<String> selectPaths = new ArrayList<>();
    private List<LocalMedia> localMedias = new ArrayList<>();

    /**
     * Handles results only for the two picker request codes. Results for any other code go
     * straight to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0xBC || requestCode == 53231) {
            if (requestCode == 53231) {
                List<WaterMarkBean> mBean = AppUtils.getWaterMarkList(this);
                if (mBean != null && mBean.size() > 0) {
                    for (int j = 0; j < mBean.size(); j++) {
                        if (mBean.get(j).getSettingType().equals("1")) {
                            if (mBean.get(j).getSettingVal().equals("1")) {
                                waterMarkLayout.setVisibility(View.GONE);
                            } else {
                                waterMarkLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
            // The previous selection is dropped before the new result is read, so paths from an
            // earlier pick are never uploaded twice.
            localMedias.clear();
            selectPaths.clear();
            localMedias = PictureSelector.obtainMultipleResult(data);
            // While a compression is running (status 1), the new pick is refused with a toast and
            // nothing is uploaded.
            if (compressStatus == 1 && compressStatus != 2) {// 压缩中 不允许上传
                ToastUtils.show(AlbumActivity.this, getString(R.string.video_compressed));
                return;
            }
            if (!(localMedias.size() == 0)) {
                for (LocalMedia localMedia : localMedias) {
                    // The loop returns at the first video, so each pick uploads at most one video.
                    // Items after it are ignored, and images before it travel in selectPaths with
                    // the video.
                    if (PictureMimeType.getMimeType(localMedia.getMimeType()) == 2) {// 视频
                        // 1、设置压缩状态标记
                        compressStatus = 1;
                        // 2、获取视频路径并生成视频截图
                        videoPath = localMedia.getPath();
                        Bitmap mBitmap = AppUtils.getVideoThumbnail(localMedia.getPath());
                        // The thumbnail is saved under the external storage root with the current
                        // time as its name, and its path goes into the bean as videoScreenshot.
                        videoScreenshot = AppUtils.saveBitmap(Environment.getExternalStorageDirectory().getPath(), mBitmap, "" + System.currentTimeMillis());
                        // 3、不超过200时不压缩，直接上传视频，压缩标记为2
                        if (!(FileUtils.getFileSize(videoPath) > 200)) {
                            // For example, a size of 150 is uploaded right away with status 2,
                            // while a size of 250 goes through compressVideo and is uploaded from
                            // its onSuccess callback.
                            compressStatus = 2;
                            selectPaths.add(videoPath);
                            IntentServiceAlbumBean bean = new IntentServiceAlbumBean();
                            bean.setSelectPath(selectPaths);
                            bean.setBucketname(uploadToken);
                            bean.setAlbumId("");
                            bean.setUserId(AppUtils.getUserId());
                            bean.setMemberId(memberId);
                            bean.setVideoScreenshot(videoScreenshot);
                            bean.setIdentity("1");
                            Intent intent = new Intent(getActivity(), AlbumVideoIntentService.class);
                            intent.putExtra("data", bean);
                            startService(intent);
                        } else {
                            compressVideo();
                        }
                        return;
                    } else {// 图片
                        selectPaths.add(localMedia.getPath());
                        int[] imageSize = ImageUtils2.getImageSize(localMedia.getPath());
                        // If any image's second dimension is over 10000, the whole pick is dropped
                        // with a toast, including images already added to selectPaths.
                        if (imageSize[1] > 10000) {// 图片过长
                            Toast.makeText(mContext, R.string.long_picture, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                // This point is reached only when every picked item was an image. All their paths
                // go to the photo upload service in one bean, without a screenshot.
                IntentServiceAlbumBean bean = new IntentServiceAlbumBean();
                bean.setSelectPath(selectPaths);
                bean.setBucketname(uploadToken);
                bean.setAlbumId("");
                bean.setUserId(AppUtils.getUserId());
                bean.setMemberId(memberId);
                Intent intent = new Intent(getActivity(), AlbumIntentService.class);//上传照片
                intent.putExtra("data", bean);
                startService(intent);
            }
        }
        // The early returns above skip this call.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
