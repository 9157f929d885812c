/*
 * Shows a swipeable set of resume web pages, one ResumeWebFragment per URL, and opens on the page
 * whose apply id matches the requested one. onCreate reads the launch parameters, builds the
 * fragments and then attaches them to a ViewPager, so each step depends on fields set by the step
 * before. Each time the user leaves a page, and again on destroy, the time spent on that page is
 * logged with its source tag. While registered on EventBus it routes comment updates to the
 * matching page, and on destroy it broadcasts the ids the pages collected for cancelled
 * collection.
 */
package com.norvozo.app.base.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvozo.app.R;
import com.norvozo.app.business.log.GPLogger;
import com.norvozo.util_base_module.utils.LList;
import com.tool.common.base.BaseActivity;
import com.tool.common.entity.ApplyComment;
import com.tool.common.entity.JumpToResumeBrowseParam;
import com.tool.common.event.EventMessage;
import com.tool.common.manager.EventManager;
import com.tool.common.util.CollectionUtils;
import com.tool.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ResumeBrowseActivity extends BaseActivity {

    /**
     * Intent extra keys. JUMP_TO_RESUME_BROWSE_PARAM carries the whole parameter object; the other
     * keys are read only when that object is absent and APPLY_URLS is present.
     */
    public static String PAGE_FROM = "page_from";
    public static String APPLY_ID = "apply_id";
    public static String APPLY_IDS = "apply_ids";
    public static String APPLY_URLS = "apply_urls";
    public static String APPLY_RECORD_URLS = "apply_record_urls";
    public static String JUMP_TO_RESUME_BROWSE_PARAM = "jump_to_resume_browse_param";

    /**
     * Index of the page to open first; stays 0 when no apply id matches.
     */
    private int startPosition = 0;
    /**
     * Page being viewed, which lets onPageSelected know which page the user just left.
     */
    private int currentPosition = 0;
    private String pageFrom = "";
    /**
     * Moment the current page began to be shown; reset on every page selection and passed to the
     * view log.
     */
    private long startTime = System.currentTimeMillis();
    ArrayList<ResumeWebFragment> fragments;
    ViewPager viewPager;
    /**
     * Null when the intent carries neither the parameter object nor APPLY_URLS, in which case
     * initData closes the screen.
     */
    @Nullable
    private JumpToResumeBrowseParam jumpParam;

    /**
     * Starts this screen with all its parameters in one serializable extra, the form initParams
     * reads first.
     */
    public static void newInstanceUrl(Context context, JumpToResumeBrowseParam jumpToResumeBrowseParam) {
        Intent intent1 = new Intent(context, ResumeBrowseActivity.class);
        intent1.putExtra(ResumeBrowseActivity.JUMP_TO_RESUME_BROWSE_PARAM, jumpToResumeBrowseParam);
        context .startActivity(intent1);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_browse);
        // Order matters: initData needs jumpParam from initParams, and initView needs the
        // fragments and startPosition those two produce.
        initParams();
        initData();
        initView();
    }

    private void initParams() {
        Intent intent = getIntent();
        if (intent != null) {
            jumpParam = (JumpToResumeBrowseParam) intent.getSerializableExtra(JUMP_TO_RESUME_BROWSE_PARAM);
            // Fallback for callers that pass the values as separate extras; the sixth constructor
            // argument is passed as null here.
            if (jumpParam == null) {
                if (intent.hasExtra(APPLY_URLS)) {
                    ArrayList<String> applyUrls = intent.getStringArrayListExtra(APPLY_URLS);
                    ArrayList<String> applyRecordUrls = intent.getStringArrayListExtra(APPLY_RECORD_URLS);
                    ArrayList<String> applyIds = intent.getStringArrayListExtra(APPLY_IDS);
                    String applyId = intent.getStringExtra(APPLY_ID);
                    String pageFrom = intent.getStringExtra(PAGE_FROM);
                    jumpParam = new JumpToResumeBrowseParam(applyUrls, applyRecordUrls, applyIds, applyId, pageFrom, null);
                }
            }
            // The caller's tag is used for the first view log and is replaced once the user swipes
            // away.
            pageFrom = jumpParam != null ? jumpParam.getPageFrom() : "";
            // Start page is the first index whose apply id equals the requested one, e.g. ids [a,
            // b, c] with apply id b gives 1; empty ids never match.
            if (jumpParam != null && LList.getCount(jumpParam.getApplyIds()) > 0) {
                for (int i = 0; i < LList.getCount(jumpParam.getApplyIds()); i++) {
                    String id = LList.getElement(jumpParam.getApplyIds(), i);
                    if (!TextUtils.isEmpty(id) && id.equals(jumpParam.getApplyId())) {
                        startPosition = i;
                        break;
                    }
                }
            }
        }
    }

    private void initData() {
        fragments = new ArrayList<>();
        // Without URLs there is nothing to show, so a toast appears and the activity finishes with
        // fragments left empty.
        if (jumpParam == null || LList.getCount(jumpParam.getApplyUrls()) <= 0) {
            ToastUtils.show("参数错误");
            finish();
        } else {
            for (int i = 0; i < jumpParam.getApplyUrls().size(); i++) {
                String url = jumpParam.getApplyUrls().get(i);
                // Record URLs and talent-pool flags are matched to pages by index; a list shorter
                // than the URL list yields an empty string or false for the missing pages.
                String recordUrl = jumpParam != null && LList.getCount(jumpParam.getApplyRecordUrls()) > i ? LList.getElement(jumpParam.getApplyRecordUrls(), i) : "";
                boolean isTalentPoolDetailList = jumpParam != null && LList.getCount(jumpParam.isTalentPoolDetailList()) > i ? jumpParam.isTalentPoolDetailList().get(i) : false;
                Bundle bundle = new Bundle();
                bundle.putString("PARAM_URL", url);
                bundle.putString("PARAM_RECORD_URL", recordUrl);
                // The guide flag is true only when there is more than one page to swipe between.
                bundle.putBoolean("PARAM_SHOW_GUIDE", LList.getCount(jumpParam.getApplyUrls()) > 1);
                bundle.putBoolean("PARAM_IS_TALENT_POOL_DETAIL", isTalentPoolDetailList);
                ResumeWebFragment fragment = ResumeWebFragment.getInstance(bundle);
                fragments.add(fragment);
            }
        }

    }

    private void initView() {
        // Set before the listener is attached so the first swipe logs the page the screen opened
        // on.
        currentPosition = startPosition;
        viewPager = findViewById(R.id.view_pager);
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.setCurrentItem(startPosition);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                // Logs the page being left, not the new one. E.g. opened at 0 with tag list:
                // swiping to 1 logs page 0 with list, then swiping to 2 logs page 1 with
                // resume_detail, because the tag is replaced after the first log.
                if (currentPosition != i) {
                    if (!CollectionUtils.isEmpty(fragments) && fragments.size() > currentPosition) {
                        GPLogger.Companion.resumeDetailShowLog(pageFrom, startTime, fragments.get(currentPosition).apply);
                        pageFrom = "resume_detail";
                    }
                }
                // The timer restarts for the newly selected page whether or not anything was
                // logged.
                startTime = System.currentTimeMillis();
                currentPosition = i;

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Broadcasts cancelled-collection ids before the final view log and the EventBus
        // unregistration.
        postResumeCancelCollect();
        // The page visible at teardown has not been logged by onPageSelected, so its time is
        // logged here.
        int current = viewPager.getCurrentItem();
        if (!CollectionUtils.isEmpty(fragments) && fragments.size() > current) {
            GPLogger.Companion.resumeDetailShowLog(pageFrom, startTime, fragments.get(current).apply);
        }
        // Balances the registration made in onStart; the subscription stays active while the
        // activity is stopped, until this point.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Serves the prebuilt fragment list by position instead of creating fragments in getItem; the
     * page count is the list size.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmentManager;
        private List<ResumeWebFragment> pageFragments;

        public MyFragmentPagerAdapter(FragmentManager fm, List<ResumeWebFragment> fragments) {
            super(fm);
            this.fragmentManager = fm;
            this.pageFragments = fragments;
        }

        @Override
        public int getCount() {
            return pageFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pageFragments.get(position);
        }

    }

    /**
     * Gathers the non-empty ids returned by each page's isResumeCancelCollect and posts them
     * together in one ResumeCancelCollect event; nothing is posted when no page returns an id.
     */
    private void postResumeCancelCollect() {
        List<String> list = new ArrayList<>();
        if (LList.getCount(fragments) > 0) {
            for (ResumeWebFragment webFragment : fragments) {
                String onlyId = webFragment.isResumeCancelCollect();
                if (!TextUtils.isEmpty(onlyId)) {
                    list.add(onlyId);
                }
            }
        }
        if (LList.getCount(list) > 0) {
            EventBus.getDefault().post(new EventManager.ResumeCancelCollect(list));
        }
    }

    /**
     * Handles EventBus messages with event code 10001: finds the page whose apply id equals the
     * message id and hands it the comment list carried in the message.
     */
    @Subscribe
    public void onMessageEvent(EventMessage messageEvent) {
        try {
            if (messageEvent != null && messageEvent.getEvent() == 10001) {
                String applyId = messageEvent.getId();
                int index = -1;
                // Same first-match search as initParams; index stays -1 when the id is absent, and
                // then nothing is updated.
                if (jumpParam != null && LList.getCount(jumpParam.getApplyIds()) > 0) {
                    for (int i = 0; i < LList.getCount(jumpParam.getApplyIds()); i++) {
                        String id = LList.getElement(jumpParam.getApplyIds(), i);
                        if (!TextUtils.isEmpty(id) && id.equals(applyId)) {
                            index = i;
                            break;
                        }
                    }
                }
                if (index >= 0 && fragments.size() >= index) {
                    List<ApplyComment> applyComments = messageEvent.getObject() == null ? null : (List<ApplyComment>) messageEvent.getObject();
                    if (applyComments != null && applyComments.size() > 0) {
                        // Comments without colours get a default background and text colour before
                        // the list is handed to the page.
                        for (ApplyComment comment : applyComments) {
                            if (TextUtils.isEmpty(comment.getBg_color())) {
                                comment.setBg_color("#F0F5FF");
                            }
                            if (TextUtils.isEmpty(comment.getColor())) {
                                comment.setColor("#395AA2");
                            }
                        }
                    }
                    // A null payload is still delivered, as a null comment list.
                    fragments.get(index).setComment(messageEvent.getObject() == null ? null : (List<ApplyComment>) messageEvent.getObject());

                }

            }
        } catch (Exception e) {
            // Any failure, such as a payload of the wrong type, is printed and otherwise ignored.
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers only once; the isRegistered check avoids a second registration when the
        // activity is started again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


}
