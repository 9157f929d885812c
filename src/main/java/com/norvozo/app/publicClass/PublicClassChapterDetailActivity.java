/*
 * Shows one open-class episode: it plays the video, shows three tabs (attachments, catalog and
 * comments), and shows one of three bottom action bars depending on price, purchase state and
 * ownership. The flow starts in onCreate, which reads the intent extras and calls initView.
 * initView builds the views and requests the course detail; the response fills detailBean, then
 * setupContent creates the tab fragments and initVideo configures and starts the player. courseId,
 * viewedSeconds and totalSeconds are shared by the catalog listener, the player progress listener
 * and the lifecycle callbacks to report and save progress. Event-bus messages can switch the page
 * into the bought or casting state.
 */
package com.norvozo.app.publicClass;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.Dialog.DialogMessages;
import com.norvozo.app.Dialog.ShareDialogManager;
import com.norvozo.app.Enum.YMengEventIDEnum;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.activitys.CastScreenActivity;
import com.norvozo.app.activitys.CommunitySpaceActivity;
import com.norvozo.app.beans.ClassCatalog;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.PublicClassDetailBean;
import com.norvozo.app.beans.ShareBean;
import com.norvozo.app.beans.ShareParameterBean;
import com.norvozo.app.cast.dlna.CastManager;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.fragments.CommentFragment;
import com.norvozo.app.http.net.ApiService;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.PublicAPIUtils;
import com.norvozo.app.utils.AnalyticsUtils2;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.AudioPlayerManager;
import com.norvozo.app.utils.DrawableUtils2;
import com.norvozo.app.utils.ImageLoader;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.utils.KeyboardUtils2;
import com.norvozo.app.utils.LogUtils;
import com.norvozo.app.utils.OrientationUtils;
import com.norvozo.app.utils.AnimationHelper;
import com.norvozo.app.utils.ShareUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.video.SampleVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.ArrayList;
import java.util.HashMap;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公开课章节播放页。
 *
 * <p>播放课程视频，切换附件/目录/评论页签，处理购买、收藏、分享、聊天与粉丝群入口，
 * 上报学习进度，并处理横竖屏切换与投屏。</p>
 */
public class PublicClassChapterDetailActivity extends BaseActivity implements View.OnClickListener {
    /** 当前课程 ID，由上一页传入，切换选集时更新。 */
    private String courseId;
    /** 页面展示的接口返回值，使用前应确保非空。 */
    private PublicClassDetailBean detailBean;
    /** 播放器。 */
    SampleVideo videoPlayer;
    /** 播放器横竖屏与全屏切换工具，和 {@link #videoPlayer} 协同工作。 */
    OrientationUtils orientationUtils;
    /**
     * 是否正在投屏；投屏时 onResume 不恢复播放。
     */
    private boolean castScreenShowing;
    /** 当前已播放的秒数，用于上报学习进度。 */
    private int viewedSeconds;
    /**
     * 本集总时长（秒）。
     * 切集或 onStop 时作为进度上报的时长参数。
     */
    private String totalSeconds;
    /**
     * 来自上一页的“续播起点”参数（秒）。
     */
    private String startPlaySecond;
    /** 当前页面顶部 Tab 标题数组，便于与适配器索引保持一致。 */
    private String[] titles;
    /** 页签指示器。 */
    private MagicIndicator magicIndicator;
    /** 页签内容容器。 */
    private androidx.viewpager.widget.ViewPager viewPager;
    /** 当前播放课程的标题。 */
    private TextView titleView;
    /** 已购底部栏。 */
    private LinearLayout boughtLayout;
    /** 已购底部栏：粉丝群。 */
    private TextView fansGroupButton;
    /** 已购底部栏：聊天。 */
    private TextView chatButton;
    /** 已购底部栏：粉丝群按钮所在行。 */
    private LinearLayout fansGroupLayout;
    /** 已购底部栏：课程分享入口。 */
    private TextView classShareButton;
    /** 未购底部栏。 */
    private LinearLayout notBoughtLayout;
    /** 未购底部栏：收藏/取消收藏。 */
    private TextView collectionButton;
    /** 未购底部栏：分享按钮。 */
    private TextView share1Button;
    /** 免费课程底部栏。 */
    private LinearLayout freeLayout;
    /** 免费态：粉丝群。 */
    private TextView fansGroupFreeButton;
    /** 免费态：聊天。 */
    private TextView chatFreeButton;
    /**
     * 快速评论发送栏。
     * 只在评论 Tab 显示，切走时隐藏并收起软键盘。
     */
    LinearLayout sendCommentLayout;
    /** 免费态：收藏。 */
    private TextView collectionFreeButton;
    /** 免费态：分享。 */
    private TextView shareFreeButton;
    /**
     * 当前选中的节点。
     * 初始为空，选集后被赋值，页面销毁时用于保存播放进度。
     */
    private ClassCatalog.Courses selectedCourse;

    /**
     * The three tab fragments are created in setupContent after the detail request succeeds, so
     * they stay null until then; the video callbacks and initVideo reach catalogFragment and rely
     * on that order.
     */
    private CatalogFragment catalogFragment;
    private AttachmentFragment attachmentFragment;
    private CommentFragment commentFragment;

    /**
     * 首次播放出错时重试一次。
     */
    private boolean needsRestart = false;

    /**
     * 收藏/取消收藏。
     * 同时要同步两套按钮样式：
     * - 免费课程用 `collectionFreeButton`
     * - 付费课程用 `collectionButton`
     */
    private void toggleCollection() {
        // Does nothing until loadClassDetail has filled detailBean, because the request needs the
        // class id and current collected flag.
        if (detailBean == null) {
            return;
        }
        // The map is final so the success callback can read back the Status it sent and decide
        // which way the toggle went.
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("UserId", AppUtils.getToken());
        hashMap.put("PartId", detailBean.getData().getClassId());
        hashMap.put("PartType", "5");
        // Status is the inverse of the current flag: a collected class sends "0" to remove it, an
        // uncollected one sends "1" to add it.
        if (detailBean.getData().isCollected()) hashMap.put("Status", "0");
        else hashMap.put("Status", "1");
        ApiService.getInstance(getContext()).request(ApiUrls.COLLECT_URL, hashMap, new ParentBean(), new HttpCallback3() {
            @Override
            public void success(Object bean) {
                // The UI and the stored flag are set from the status this request sent, so the
                // stored flag always matches the last successful request.
                if ("0".equals(hashMap.get("Status"))) {
                    // Paid classes show the not-bought bar's button and free classes show the free
                    // bar's button, so only the visible one is restyled; for example, price "19.9"
                    // updates collectionButton, while "" or "0" updates collectionFreeButton.
                    if (!TextUtils.isEmpty(detailBean.getData().getPrice()) && Double.parseDouble(detailBean.getData().getPrice()) != 0) {
                        DrawableUtils2.getInstance(getContext()).setDrawables(collectionButton, 0, R.mipmap.new_img_shouye_shoucang, 0, 0);
                        collectionButton.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    } else {
                        DrawableUtils2.getInstance(getContext()).setDrawables(collectionFreeButton, 0, R.mipmap.new_img_shouye_shoucang, 0, 0);
                        collectionFreeButton.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    }
                    detailBean.getData().setCollected(false);
                } else {
                    // Same price test as the branch above, here applying the selected icon, theme
                    // colour and a collect animation to whichever button is visible.
                    if (!TextUtils.isEmpty(detailBean.getData().getPrice()) && Double.parseDouble(detailBean.getData().getPrice()) != 0) {
                        DrawableUtils2.getInstance(getContext()).setDrawables(collectionButton, 0, R.mipmap.save_select, 0, 0);
                        collectionButton.setTextColor(ContextCompat.getColor(getContext(), R.color.app_theme_blue));
                        AnimationHelper.getInstance().playCollectAnimation(getActivity(), collectionButton);
                    } else {
                        DrawableUtils2.getInstance(getContext()).setDrawables(collectionFreeButton, 0, R.mipmap.save_select, 0, 0);
                        collectionFreeButton.setTextColor(ContextCompat.getColor(getContext(), R.color.app_theme_blue));
                        AnimationHelper.getInstance().playCollectAnimation(getActivity(), collectionFreeButton);
                    }
                    detailBean.getData().setCollected(true);
                }


            }

            @Override
            public void failed(String msg) {
                // Failure leaves both the flag and the button style unchanged, so the next tap
                // sends the same Status again.
                ToastUtils.show(getContext(), msg);
            }
        });

    }

    /**
     * Fetches the episode detail for the current courseId with the user token; on success this is
     * the single point where detailBean is assigned in the shown code.
     */
    private void loadClassDetail() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", AppUtils.getToken());
        hashMap.put("courseId", courseId);
        ApiService.getInstance(getContext()).request(ApiUrls.OPEN_CLASS_COURSE_DETAIL_URL, hashMap, new PublicClassDetailBean(), new HttpCallback3() {
            @Override
            public void success(Object bean) {

                detailBean = (PublicClassDetailBean) bean;
                if (null != detailBean) {
                    // totalSeconds is kept as the server string and passed unchanged to
                    // reportStudyProgress.
                    totalSeconds = detailBean.getData().getOpenClassCourse().getSeconds();
                    // An empty viewSecond counts as 0; "120" becomes 120, which seeds the progress
                    // that onStop reports if playback never advances.
                    viewedSeconds = TextUtils.isEmpty(detailBean.getData().getOpenClassCourse().getViewSecond()) ? 0 : Integer.parseInt(detailBean.getData().getOpenClassCourse().getViewSecond());
                    // setupContent must run before initVideo because initVideo calls
                    // catalogFragment.setPlaying, and the fragment is created in setupContent.
                    setupContent();
                    initVideo();
                    checkShareEnabled(detailBean.getData().getMember().getMemberId());
                }
            }

            @Override
            public void failed(String msg) {
                ToastUtils.show(getContext(), msg);
            }
        });
    }

    /**
     * The extra keys "courseId" and "viewPlaySecond" must match what onCreate reads;
     * viewPlaySecond is a seconds string used as the starting seek position.
     */
    public static void start(Context context, String courseId, String viewPlaySecond) {
        Intent intent = new Intent(context, PublicClassChapterDetailActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("viewPlaySecond", viewPlaySecond);
        context.startActivity(intent);
    }

    /**
     * Sends viewed and total seconds for the field courseId as it is at call time, so callers that
     * switch episodes must call this before changing courseId.
     */
    private void reportStudyProgress(String seconds, String totalSeconds) {

        // Guests skip the report entirely, and both callbacks are empty, so a failed report is
        // dropped silently.
        if (!AppUtils.isLogin(getContext())) {
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", AppUtils.getToken());
        hashMap.put("courseId", courseId);
        hashMap.put("viewSecond", seconds);
        hashMap.put("totalSecond", totalSeconds);

        ApiService.getInstance(getContext()).request(ApiUrls.OPEN_CLASS_VIEW_PROGRESS_URL, hashMap, new ParentBean(), new HttpCallback3() {

            @Override
            public void success(Object bean) {

            }

            @Override
            public void failed(String msg) {

            }
        });
    }

    /**
     * Configures the player for the episode in detailBean, wires the back, fullscreen and cast
     * controls, and schedules the first playback. It needs detailBean and catalogFragment set.
     */
    private void initVideo() {

        videoPlayer.setUp(detailBean.getData().getOpenClassCourse().getCourseUrl(), true, detailBean.getData().getOpenClassCourse().getTitle());
        videoPlayer.setVideoAllCallBack(videoCallback);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getTitleTextView().setText(detailBean.getData().getOpenClassCourse().getTitle());
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        // State 0 hides the bottom bar and tab content so the video can fill the screen; state 1
        // shows them again. onBackPressed checks the same screen type 0 to leave that mode before
        // closing.
        orientationUtils.setScreenModeListener(new OrientationUtils.ScreenModeListener() {
            @Override
            public void onScreenModeChanged(int newState) {
                if (newState == 0) {
                    findViewById(R.id.ll_class_bottom).setVisibility(View.GONE);
                    findViewById(R.id.ll_content).setVisibility(View.GONE);
                } else if (1 == newState) {
                    findViewById(R.id.ll_class_bottom).setVisibility(View.VISIBLE);
                    findViewById(R.id.ll_content).setVisibility(View.VISIBLE);
                }
            }
        });

        //设置旋转
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });

        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);

        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        videoPlayer.getIv_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        // The cast overlay's exit control stops casting, clears castScreenShowing so onResume
        // resumes playback again, and resumes the local video.
        videoPlayer.getTv_exit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CastManager.getInstance(getActivity()).stop();
                castScreenShowing = false;
                videoPlayer.getRl_cast_screen().setVisibility(View.GONE);
                videoPlayer.onVideoResume();
            }
        });
        videoPlayer.getIv_live_cast_screen().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casting hands the player's original URL to the cast screen; the overlay itself
                // is shown later when eventMessage receives code 215.
                CastScreenActivity.start2(getActivity(), videoPlayer.getOriginUrl());
            }
        });

        videoPlayer.showCastIcon();
        videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // The player reports milliseconds; integer division keeps whole seconds, so 65432
                // ms becomes 65, and this value is what reports and onDestroy save.
                viewedSeconds = currentPosition / 1000;
                LogUtils.debug("progress", progress + "-" + secProgress + "-" + currentPosition + "-" + duration);
            }
        });
        // The resume point from the previous page is used only for this first episode; "90" seeks
        // to 90000 ms on start, while "0" or an empty value starts from the beginning.
        if (!TextUtils.isEmpty(startPlaySecond)) {
            long startPlayTime = Long.parseLong(startPlaySecond);
            if (startPlayTime > 0) videoPlayer.setSeekOnStart(startPlayTime * 1000);
        }
        // Marks the current episode as playing in the catalog list; the video callbacks below
        // toggle this flag as playback stops and resumes.
        catalogFragment.setPlaying(courseId, true);
        // For classType "2" the fullscreen control is hidden and the class image is loaded into
        // the cover view over the player.
        if (detailBean.getData().getClassType().equals("2")) {
            videoPlayer.getFullscreen().setVisibility(View.GONE);
            videoPlayer.getIv_cover().setVisibility(View.VISIBLE);
            ImageLoader.load(getContext(),detailBean.getData().getImage(), videoPlayer.getIv_cover());
        }
        // Playback starts 500 ms after setup rather than immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                videoPlayer.startPlayLogic();
            }
        }, 500);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // The player is sized to full width and a 16:9 height; a 1080 px wide screen gives 1080 *
        // 9 / 16 = 607 px with integer division.
        videoPlayer = findViewById(R.id.video_player);
        videoPlayer.setToolsVisible(true);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = AppUtils.getScreenWidth(getActivity()) * 9 / 16;

        RelativeLayout rl_video = findViewById(R.id.rl_video);

        titleView = findViewById(R.id.tv_title);

        magicIndicator = findViewById(R.id.magic_indicator_class);
        viewPager = findViewById(R.id.viewpager_class_detail);
        // The pager forwards scroll events to the indicator by hand, because the indicator is not
        // bound to the pager any other way here.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                // Index 2 is the comment tab, the third entry of titles, so the quick comment bar
                // appears only there; other tabs hide it and close the soft keyboard.
                if (position == 2) {
                    sendCommentLayout.setVisibility(View.VISIBLE);
                } else {
                    sendCommentLayout.setVisibility(View.GONE);
                    KeyboardUtils2.hideKeyboard(PublicClassChapterDetailActivity.this, sendCommentLayout);
                    sendCommentLayout.setVisibility(View.GONE);
                }
            }
        });
        // The navigator adapter reads titles, so onCreate must set titles before initView; tapping
        // a title selects the same index in the pager.
        final CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setSkimOver(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(getResources().getColor(R.color.colorsDD0000));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView simplePagerTitleView = new ClipPagerTitleView(context);
                simplePagerTitleView.setPaddingLeftAndRight(AppUtils.dp2px(getContext(), 20));
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(AppUtils.dp2px(mContext, 16));
                simplePagerTitleView.setTextColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setClipColor(getResources().getColor(R.color.colorsDD0000));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // All bottom-bar views are looked up here, but which bar is visible is decided later in
        // updateActionButtons once the detail has loaded.
        boughtLayout = findViewById(R.id.ll_bought);
        fansGroupButton = findViewById(R.id.tv_fans_group);
        fansGroupLayout = findViewById(R.id.ll_fans_group);
        chatButton = findViewById(R.id.tv_chat);
        classShareButton = findViewById(R.id.tv_class_share);

        notBoughtLayout = findViewById(R.id.ll_bought_not);
        collectionButton = findViewById(R.id.tv_collection);
        share1Button = findViewById(R.id.tv_share1);
        TextView buyButton = findViewById(R.id.tv_buy);

        freeLayout = findViewById(R.id.ll_free);
        fansGroupFreeButton = findViewById(R.id.tv_fans_group_free);
        chatFreeButton = findViewById(R.id.tv_chat_free);
        collectionFreeButton = findViewById(R.id.tv_collection_free);
        shareFreeButton = findViewById(R.id.tv_share_free);
        fansGroupFreeButton.setOnClickListener(this);
        chatFreeButton.setOnClickListener(this);
        collectionFreeButton.setOnClickListener(this);
        shareFreeButton.setOnClickListener(this);

        fansGroupButton.setOnClickListener(this);
        chatButton.setOnClickListener(this);
        classShareButton.setOnClickListener(this);
        collectionButton.setOnClickListener(this);
        share1Button.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        // The request is asynchronous; setupContent and initVideo run from its success callback,
        // not from here.
        loadClassDetail();
    }


    /**
     * Asks for the share template of the class owner; template ids "1", "2" or "3" switch the
     * three share buttons to the red share icon, and any other id leaves their current icons.
     */
    private void checkShareEnabled(String id_) {
        PublicAPIUtils.getInstance(mContext).getShareTemplate(PublicAPIUtils.ShareType.PublicClass, id_, new PublicAPIUtils.ShareCallback() {
            @Override
            public void onResult(String templateId) {
                if (templateId.equals("1") || templateId.equals("2") || templateId.equals("3")) {
                    DrawableUtils2.getInstance(getContext()).setDrawables(shareFreeButton, 0, R.mipmap.share_red_class, 0, 0);
                    // classShareButton takes the icon in the left slot, while the other two share
                    // buttons take it in the top slot, matching their layouts.
                    DrawableUtils2.getInstance(getContext()).setDrawables(classShareButton, R.mipmap.share_red_class, 0, 0, 0);
                    DrawableUtils2.getInstance(getContext()).setDrawables(share1Button, 0, R.mipmap.share_red_class, 0, 0);
                }
            }
        });
    }

    /**
     * Builds the detail-dependent UI: the title, the three tab fragments, the action bars, and the
     * catalog's episode-switch handler. It runs once per successful detail load.
     */
    private void setupContent() {
        // With no group id there is no fans group to open, so both fans-group entries are hidden.
        if (TextUtils.isEmpty(detailBean.getData().getGroupId())) {
            fansGroupLayout.setVisibility(View.GONE);
            fansGroupFreeButton.setVisibility(View.GONE);
        }
        sendCommentLayout = (LinearLayout) findViewById(R.id.send_comment_layout);
        EditText sendCommentEdit = (EditText) findViewById(R.id.send_comment_edit);
        titleView.setText(detailBean.getData().getOpenClassCourse().getTitle());
        // The fragment order must match titles: attachments, catalog, comments.
        // ChapterPagerAdapter maps each index directly to both.
        ArrayList<Fragment> fragments = new ArrayList<>();
        attachmentFragment = AttachmentFragment.newInstance(2, detailBean.getData().getOpenClassCourse().getAttachment(), detailBean.getData().getOpenClassCourse().getClassId());
        catalogFragment = CatalogFragment.newInstance(detailBean.getData().getClassId(), "2");
        commentFragment = CommentFragment.newInstance(2, detailBean.getData().getOpenClassCourse().getCourseId());
        fragments.add(attachmentFragment);
        fragments.add(catalogFragment);
        fragments.add(commentFragment);
        ChapterPagerAdapter fragmentAdapter = new ChapterPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setCurrentItem(0);

        updateActionButtons();
        // Switching episodes first reports and saves progress under the old courseId, then moves
        // courseId, totalSeconds and selectedCourse to the new episode. Swapping this order would
        // credit the old progress to the new episode.
        catalogFragment.setOnCourseSelectListener(new CatalogFragment.CatalogSelectListener() {
            @Override
            public void onSelect(ClassCatalog.Courses course) {
                reportStudyProgress("" + viewedSeconds, totalSeconds);
                catalogFragment.saveProgress(courseId, viewedSeconds);
                totalSeconds = course.getSeconds();
                selectedCourse = course;
                courseId = course.getCourseId();
                videoPlayer.setUp(course.getCourseUrl(), true, course.getTitle());
                titleView.setText(course.getTitle());
                // The new episode resumes from its own saved viewSecond, for example "30" seeks to
                // 30000 ms; the page-level startPlaySecond does not apply here.
                if (!TextUtils.isEmpty(course.getViewSecond())) {
                    long startPlayTime = Long.parseLong(course.getViewSecond());
                    if (startPlayTime > 0) videoPlayer.setSeekOnStart(startPlayTime * 1000);
                }
                videoPlayer.startPlayLogic();
                // The attachment and comment tabs are pointed at the new episode so all three tabs
                // follow the selection.
                attachmentFragment.setAttachment(course.getAttachment());
                commentFragment.setCourseId(courseId);
            }
        });

        // The catalog treats the class as bought when it is free (empty or zero price) or owned by
        // the current member; otherwise it uses the server's bought flag.
        if (TextUtils.isEmpty(detailBean.getData().getPrice()) || Double.parseDouble(detailBean.getData().getPrice()) == 0 || detailBean.getData().getMember().getMemberId().equals(AppUtils.getMemberId(getContext())))
            catalogFragment.setBought(true);
        else catalogFragment.setBought(detailBean.getData().isBought());
    }

    /**
     * Opens the share dialog for this class and, once a share payload arrives, passes it on to
     * ShareUtils; it does nothing before the detail has loaded.
     */
    private void share() {
        if (detailBean != null) {

            ShareParameterBean shareParameterBean = new ShareParameterBean();

            shareParameterBean.setShowDialog(true);
            shareParameterBean.setType("21");
            shareParameterBean.setShareTypeId(detailBean.getData().getClassId());
            shareParameterBean.setOrderId("");
            shareParameterBean.setGroupId("");

            ShareDialogManager.getInstance().show(shareParameterBean, null, this);
            ShareDialogManager.getInstance().setShareCallback(new ShareDialogManager.ShareCallback() {

                @Override
                public void onError( ) {

                }

                @Override
                public void onSuccess( ) {

                }

                @Override
                public void onCancel( ) {

                }

                @Override
                public void onShareBean(ShareBean shareBean) {
                    // Builds the JSON payload ShareUtils expects from the share bean, including a
                    // nested event object carrying the class id. The keys are kept exactly as
                    // written.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("shareDetail", shareBean.getShareDesc());
                        jsonObject.put("shareImage", shareBean.getShareImg());
                        jsonObject.put("shareTitlt", shareBean.getShareTitle());
                        jsonObject.put("shareUrl", shareBean.getBangShareUrl());
                        JSONObject eventJsonObject = new JSONObject();
                        eventJsonObject.put("shareType", "6");
                        eventJsonObject.put("VideoId", detailBean.getData().getClassId());
                        jsonObject.put("key_shareEvent", eventJsonObject);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    ShareUtils.share(PublicClassChapterDetailActivity.this, shareBean.getShareTitle(), jsonObject, eventBus);
                }

                @Override
                public void onMessage(String msg) {
                    DialogMessages.show(this, msg);
                }
            });
        }
    }

    /**
     * Serves the three tab fragments from a fixed list; the page count comes from titles, so the
     * list must hold at least titles.length fragments.
     */
    class ChapterPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        ArrayList<Fragment> fragments;

        public ChapterPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        /**
         * This override does nothing, so pages that scroll out of range keep their fragments
         * attached instead of having them removed.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    /**
     * Code 77 switches the page into the bought state in both the catalog and the bottom bars.
     * Code 215 marks casting as active, shows the cast overlay, and pauses local playback so
     * onResume will not restart it. Code 77 relies on detailBean and catalogFragment having been
     * created.
     */
    @Override
    public void eventMessage(MsgEvent msg) {
        super.eventMessage(msg);
        if (msg != null) {
            if (msg.getMsg() == 77) {
                detailBean.getData().setBought(true);
                catalogFragment.setBought(true);
                boughtLayout.setVisibility(View.VISIBLE);
                notBoughtLayout.setVisibility(View.GONE);
            } else if (msg.getMsg() == 215) {
                castScreenShowing = true;
                videoPlayer.getRl_cast_screen().setVisibility(View.VISIBLE);
                videoPlayer.onVideoPause();
            }

        }

    }

    /**
     * 视频播放的回调
     */
    VideoAllCallBack videoCallback = new VideoAllCallBack() {
        // Most callbacks only log. The stop, resume and complete events keep the catalog's playing
        // marker for courseId in step with the player.
        @Override
        public void onStartPrepared(String url, Object... objects) {
            LogUtils.debug("publicClass", "onStartPrepared");
        }

        @Override
        public void onPrepared(String url, Object... objects) {
            LogUtils.debug("publicClass", "onPrepared");
        }

        @Override
        public void onClickStartIcon(String url, Object... objects) {
            LogUtils.debug("publicClass", "onClickStartIcon");
        }

        @Override
        public void onClickStartError(String url, Object... objects) {
            LogUtils.debug("publicClass", "onClickStartError");

        }

        @Override
        public void onClickStop(String url, Object... objects) {
            LogUtils.debug("publicClass", "onClickStop");
            catalogFragment.setPlaying(courseId, false);
        }

        @Override
        public void onClickStopFullscreen(String url, Object... objects) {
            LogUtils.debug("publicClass", "onClickStopFullscreen");
            catalogFragment.setPlaying(courseId, false);

        }

        @Override
        public void onClickResume(String url, Object... objects) {
            LogUtils.debug("publicClass", "onClickResume");
            catalogFragment.setPlaying(courseId, true);

        }

        @Override
        public void onClickResumeFullscreen(String url, Object... objects) {
            LogUtils.debug("publicClass", "onClickResumeFullscreen");
            catalogFragment.setPlaying(courseId, true);

        }

        @Override
        public void onClickSeekbar(String url, Object... objects) {
            LogUtils.debug("publicClass", "onClickSeekbar");

        }

        @Override
        public void onClickSeekbarFullscreen(String url, Object... objects) {
            LogUtils.debug("publicClass", "onClickSeekbarFullscreen");

        }

        @Override
        public void onAutoComplete(String url, Object... objects) {
            LogUtils.debug("publicClass", "onAutoComplete");
            catalogFragment.setPlaying(courseId, false);
        }

        @Override
        public void onEnterFullscreen(String url, Object... objects) {
            LogUtils.debug("publicClass", "onEnterFullscreen");

        }

        @Override
        public void onQuitFullscreen(String url, Object... objects) {
            LogUtils.debug("publicClass", "onQuitFullscreen");

        }

        @Override
        public void onQuitSmallWidget(String url, Object... objects) {
            LogUtils.debug("publicClass", "onQuitSmallWidget");

        }

        @Override
        public void onEnterSmallWidget(String url, Object... objects) {
            LogUtils.debug("publicClass", "onEnterSmallWidget");

        }

        @Override
        public void onTouchScreenSeekVolume(String url, Object... objects) {
            LogUtils.debug("publicClass", "onTouchScreenSeekVolume");

        }

        @Override
        public void onTouchScreenSeekPosition(String url, Object... objects) {
            LogUtils.debug("publicClass", "onTouchScreenSeekPosition");

        }

        @Override
        public void onTouchScreenSeekLight(String url, Object... objects) {
            LogUtils.debug("publicClass", "onTouchScreenSeekLight");

        }

        // needsRestart is set in onCreate and cleared on the first error, so playback is retried
        // once per page; later errors are only logged.
        @Override
        public void onPlayError(String url, Object... objects) {
            LogUtils.debug("publicClass", "onPlayError");
            if (needsRestart) {
                needsRestart = false;
                videoPlayer.startPlayLogic();
            }
        }

        @Override
        public void onClickStartThumb(String url, Object... objects) {
            LogUtils.debug("publicClass", "onClickStartThumb");
        }

        @Override
        public void onClickBlank(String url, Object... objects) {
            LogUtils.debug("publicClass", "onClickBlank");

        }

        @Override
        public void onClickBlankFullscreen(String url, Object... objects) {
            LogUtils.debug("publicClass", "onClickBlankFullscreen");

        }
    };


    /**
     * Hides all three bottom bars at once.
     */
    public void hideBuyViews() {
        boughtLayout.setVisibility(View.GONE);
        notBoughtLayout.setVisibility(View.GONE);
        freeLayout.setVisibility(View.GONE);
    }

    /**
     * Picks exactly one bottom bar. If the current user owns the class, the free bar is shown with
     * chat disabled. For a paid class, logged-in buyers see the bought bar and everyone else sees
     * the not-bought bar. Free classes show the free bar. The collected style is only applied when
     * collected, so an uncollected button keeps its layout default.
     */
    public void updateActionButtons() {
        if (detailBean.getData().getMember().getMemberId().equals(AppUtils.getMemberId(getContext()))) {
            freeLayout.setVisibility(View.VISIBLE);
            boughtLayout.setVisibility(View.GONE);
            notBoughtLayout.setVisibility(View.GONE);
            if (detailBean.getData().isCollected()) {
                DrawableUtils2.getInstance(getContext()).setDrawables(collectionFreeButton, 0, R.mipmap.save_select, 0, 0);
                collectionFreeButton.setTextColor(ContextCompat.getColor(getContext(), R.color.app_theme_blue));
            }
            // Removing the click listener and greying the chat button stops owners from starting a
            // chat with themselves.
            chatFreeButton.setOnClickListener(null);
            DrawableUtils2.getInstance(getContext()).setDrawables(chatFreeButton, 0, R.mipmap.new_comment_bg_gray, 0, 0);
            chatFreeButton.setTextColor(getResources().getColor(R.color.colorsDFDFDF));
        } else if (!TextUtils.isEmpty(detailBean.getData().getPrice()) && Double.parseDouble(detailBean.getData().getPrice()) != 0) {
            freeLayout.setVisibility(View.GONE);
            if (AppUtils.isLogin(getContext())) {
                if (detailBean.getData().isBought()) {
                    boughtLayout.setVisibility(View.VISIBLE);
                    notBoughtLayout.setVisibility(View.GONE);
                } else {
                    boughtLayout.setVisibility(View.GONE);
                    notBoughtLayout.setVisibility(View.VISIBLE);
                    if (detailBean.getData().isCollected()) {
                        DrawableUtils2.getInstance(getContext()).setDrawables(collectionButton, 0, R.mipmap.save_select, 0, 0);
                        collectionButton.setTextColor(ContextCompat.getColor(getContext(), R.color.app_theme_blue));
                    }
                }
            } else {
                boughtLayout.setVisibility(View.GONE);
                notBoughtLayout.setVisibility(View.VISIBLE);
            }
        } else {
            freeLayout.setVisibility(View.VISIBLE);
            boughtLayout.setVisibility(View.GONE);
            notBoughtLayout.setVisibility(View.GONE);
            if (detailBean.getData().isCollected()) {
                DrawableUtils2.getInstance(getContext()).setDrawables(collectionFreeButton, 0, R.mipmap.save_select, 0, 0);
                collectionFreeButton.setTextColor(ContextCompat.getColor(getContext(), R.color.app_theme_blue));
            }
        }
    }

    /**
     * While the screen type is 0, back first leaves that mode through the fullscreen button
     * instead of closing the page.
     */
    @Override
    public void onBackPressed() {
        if (orientationUtils != null && orientationUtils.getScreenType() == 0) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        // The callback is detached before releasing the players, so late player events no longer
        // reach catalogFragment.
        videoPlayer.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.onBackPressed();
        } else {
            // Before Lollipop the page closes after a 500 ms delay with a fade transition instead
            // of the default back handling.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                }
            }, 500);
        }
    }
    @Override
    public void onClick(View v) {
        // The collection, fans group, buy and chat actions require login and show a toast
        // otherwise; sharing does not check login.
        switch (v.getId()) {
            case R.id.tv_collection_free:
            case R.id.tv_collection:
                if (!AppUtils.isLogin(getContext())) {
                    ToastUtils.show(getContext(), getString(R.string.no_login_msg));
                    return;
                }
                toggleCollection();
                break;
            case R.id.tv_class_share:
            case R.id.tv_share_free:
            case R.id.tv_share1:
                share();
                break;
            case R.id.tv_fans_group_free:
            case R.id.tv_fans_group:
                if (!AppUtils.isLogin(getContext())) {
                    ToastUtils.show(getContext(), getString(R.string.no_login_msg));
                    return;
                }
                // Members who collected the class open the group chat directly; others are sent to
                // the community space. In both cases the group id has its "G" removed, so "G123"
                // becomes "123".
                if (detailBean.getData().isCollected()) {
                    intent = new Intent(this, ChatActivity.class);
                    intent.putExtra("groupId", detailBean.getData().getGroupId().replace("G", ""));
                    intent.putExtra("chatType", 2);
                    startActivity(intent);
                } else CommunitySpaceActivity.newInstance(getContext(), detailBean.getData().getGroupId().replace("G", ""));
                break;
            case R.id.tv_buy:
                if (!AppUtils.isLogin(getContext())) {
                    ToastUtils.show(getContext(), getString(R.string.no_login_msg));
                    return;
                }
                if (detailBean != null) {
                    intent = new Intent(this, BuyClassActivity.class);
                    // The whole detail data object goes to the purchase page; a successful
                    // purchase comes back as event code 77.
                    intent.putExtra("PublicClassDetail", detailBean.getData());
                    startActivity(intent);
                }
                break;
            case R.id.tv_chat:
            case R.id.tv_chat_free:
                if (!AppUtils.isLogin(getContext())) {
                    ToastUtils.show(getContext(), getString(R.string.no_login_msg));
                    return;
                }
                intent = new Intent(this, ChatActivity.class);
                intent.putExtra("userId", detailBean.getData().getMember().getEasemobId());
                intent.putExtra("memberid", detailBean.getData().getMember().getMemberId());
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Landscape hides the tab content and lets the player fill the screen; portrait restores the
     * 16:9 height computed the same way as in initView.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById(R.id.ll_content).setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            findViewById(R.id.ll_content).setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = AppUtils.getScreenWidth(getActivity()) * 9 / 16;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_chapter_detail);
        // The extras are read before initView because initView starts the detail request with
        // courseId.
        courseId = getIntent().getStringExtra("courseId");
        startPlaySecond = getIntent().getStringExtra("viewPlaySecond");
        // titles must exist before initView, since the navigator adapter and the pager adapter
        // read it for their counts and labels.
        titles = new String[]{getString(R.string.class_chapter_detail), getString(R.string.class_detail_contents), getString(R.string.class_detail_comment)};
        // 音频正在播放时先暂停
        if (AudioPlayerManager.getInstance().isPlaying()) AudioPlayerManager.getInstance().pause();
        initView();

        // Enables the single retry in onPlayError; playback starts later, from the detail
        // callback, so the flag is in place before the first play.
        needsRestart = true;
        AnalyticsUtils2.onEvent(getContext(), YMengEventIDEnum.s_community_chapter_details.getEventID());
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (orientationUtils != null) orientationUtils.releaseListener();
        // The course to save is the one picked in the catalog if there is one, otherwise the first
        // episode from the detail response; nothing is saved if the detail never loaded.
        ClassCatalog.Courses courses = null;
        if (selectedCourse == null) {
            if (detailBean != null) courses = detailBean.getData().getOpenClassCourse();
        } else {
            courses = selectedCourse;
        }
        if (courses != null) {
            // The last known position is written into the course and stored as JSON under "User" /
            // "PublicClassProgress", one entry overwritten on each destroy.
            courses.setViewSecond("" + viewedSeconds);
            String json = JsonUtils.toJson(courses, new TypeToken<ClassCatalog.Courses>() {
            });
            AppUtils.saveString(getContext(), "User", "PublicClassProgress", json);
        }
        CastManager.getInstance(getActivity()).release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here together with onResume keeps playback tied to the page being in the
        // foreground.
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // While casting is active, local playback stays paused so the phone and the cast target do
        // not both play.
        if (!castScreenShowing) videoPlayer.onVideoResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Progress is reported each time the page stops, using the latest viewedSeconds and the
        // current episode's totalSeconds.
        reportStudyProgress("" + viewedSeconds, totalSeconds);
    }
}
