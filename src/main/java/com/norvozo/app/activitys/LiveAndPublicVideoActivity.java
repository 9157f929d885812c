/*
 * Shows either a grouped list of live videos or a grouped list of public-class videos, chosen by
 * the integer fragmentType read from the launching intent (1 for live, 2 for public). The list is
 * fetched once with the saved token, and every success builds a new adapter from the response
 * bean. Tapping a group header opens LiveAndPublicVideoMoreActivity with the mode and the group's
 * type and title. Tapping a video stores its group index and its position before the detail screen
 * opens, and eventMessage later uses them to patch a read count. The send button starts live
 * publishing, gated by login and verification status, or paid-video publishing, gated by token.
 */
package com.norvozo.app.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvozo.app.R;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.adapter.LiveVideoAdapter;
import com.norvozo.app.adapter.PublicVideoAdapter;
import com.norvozo.app.beans.LiveVideoBean;
import com.norvozo.app.beans.PublicVideoBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpCallback2;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.personalcenter.LoginActivity;
import com.norvozo.app.personalcenter.SendPayVideo;
import com.norvozo.app.publicClass.PublicClassDetailActivity;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ClickUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.LoginManager;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;

import java.util.HashMap;

public class LiveAndPublicVideoActivity extends BaseActivity implements View.OnClickListener {

    private XRecyclerView recyclerView;
    /**
     * Set true by the first successful load of either list; applyFragmentType checks it to skip
     * the title, the loading indicator and the request. Pull-to-refresh reloads without checking
     * it.
     */
    private boolean dataLoaded = false;

    private LiveVideoAdapter liveVideoAdapter;
    private PublicVideoAdapter publicVideoAdapter;
    /**
     * Latest live response, kept so eventMessage can patch a read count and rebuild the list. It
     * stays null until the first live load succeeds.
     */
    private LiveVideoBean liveVideoBean;
    private PublicVideoBean publicVideoBean;
    /**
     * Group index and position within that group of the last tapped live video; both start at 0
     * and only eventMessage reads them.
     */
    private int liveTypeIndex;
    private int liveVideoIndex;
    /**
     * Same pair for the last tapped public video, set in showPublicVideos' click listener.
     */
    private int publicTypeIndex;
    private int publicVideoIndex;

    private LinearLayout sendLayout;
    private ImageView sendIcon;
    private TextView sendText;

    //直播视频或者公开课视频
    private int fragmentType;

    /**
     * Posts only the token to LIVE_VIDEOS. refresh is true when pull-to-refresh triggered the
     * call, so the refresh indicator is closed on both outcomes; the initial load passes false and
     * relies on hideLoading alone. A failure leaves the current list and dataLoaded unchanged.
     */
    private void loadLiveVideos(boolean refresh) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());

        HttpClient.getInstance(mContext).request(ApiUrls.LIVE_VIDEOS, params, new LiveVideoBean(), new HttpCallback2() {
            @Override
            public void failed() {
                AppUtils.hideLoading();
                if(refresh){
                    recyclerView.refreshComplete();
                }
            }

            @Override
            public void success(Object o) {
                AppUtils.hideLoading();
                liveVideoBean = (LiveVideoBean) o;
                dataLoaded = true;
                if(refresh){
                    recyclerView.refreshComplete();
                }
                // Each success goes through showLiveVideos, which replaces the adapter, so a
                // refresh swaps in the whole new list rather than merging.
                showLiveVideos();
            }
        });
    }

    /**
     * Mirrors loadLiveVideos for PUBLIC_VIDEOS, storing the result in publicVideoBean and showing
     * it through showPublicVideos.
     */
    private void loadPublicVideos(boolean refresh) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());

        HttpClient.getInstance(mContext).request(ApiUrls.PUBLIC_VIDEOS, params, new PublicVideoBean(), new HttpCallback2() {
            @Override
            public void failed() {
                AppUtils.hideLoading();
                if(refresh){
                    recyclerView.refreshComplete();
                }
            }

            @Override
            public void success(Object o) {
                AppUtils.hideLoading();
                publicVideoBean = (PublicVideoBean) o;
                dataLoaded = true;
                if(refresh){
                    recyclerView.refreshComplete();
                }
                showPublicVideos();
            }
        });
    }

    /**
     * Needs liveVideoBean to be set. It builds a fresh adapter from the bean's groups and a new
     * vertical LinearLayoutManager, and it re-attaches both click listeners. It runs after each
     * load and after each read-count patch.
     */
    private void showLiveVideos() {
        liveVideoAdapter = new LiveVideoAdapter(getActivity());
        liveVideoAdapter.addAll(liveVideoBean.getData());
        recyclerView.setAdapter(liveVideoAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The group's id goes out as the videoType extra; the More activity sends it back to the
        // server as the liveType parameter.
        liveVideoAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<LiveVideoBean.LiveVideoType>() {
            @Override
            public void onClick(LiveVideoBean.LiveVideoType liveVideoType, int position) {
                Intent intent = new Intent(mContext, LiveAndPublicVideoMoreActivity.class);
                intent.putExtra("fragmentType", fragmentType);
                intent.putExtra("videoTitle", liveVideoType.getTypeTitle());
                intent.putExtra("videoType", liveVideoType.getTypeId());
                startActivity(intent);
            }
        });

        liveVideoAdapter.setOnVideoClickListener(new LiveVideoAdapter.OnVideoClickListener() {
            @Override
            public void onVideoClick(LiveVideoBean.LiveVideo liveVideo, int typeIndex, int index) {
                // The indices are stored before the detail screen opens so that a later code 31
                // event can locate this exact item.
                liveTypeIndex = typeIndex;
                liveVideoIndex = index;
                LiveDetailActivity.startLive(LiveAndPublicVideoActivity.this, liveVideo.getChatroomId(), "");
            }
        });
    }

    private void showPublicVideos() {
        publicVideoAdapter = new PublicVideoAdapter(getActivity());
        publicVideoAdapter.addAll(publicVideoBean.getData());
        recyclerView.setAdapter(publicVideoAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        publicVideoAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<PublicVideoBean.PublicVideoType>() {
            @Override
            public void onClick(PublicVideoBean.PublicVideoType publicVideoType, int position) {
                Intent intent = new Intent(mContext, LiveAndPublicVideoMoreActivity.class);
                intent.putExtra("fragmentType", fragmentType);
                // For public groups the extra comes from getVideoType; the More activity sends it
                // as the videoType parameter.
                intent.putExtra("videoType", publicVideoType.getVideoType());
                intent.putExtra("videoTitle", publicVideoType.getVideoTitle());
                startActivity(intent);
            }
        });

        publicVideoAdapter.setOnVideoClickListener(new PublicVideoAdapter.OnVideoClickListener() {
            @Override
            public void onVideoClick(PublicVideoBean.PublicVideo publicVideo, int typeIndex, int index) {
                publicTypeIndex = typeIndex;
                publicVideoIndex = index;
                PublicClassDetailActivity.start(LiveAndPublicVideoActivity.this, publicVideo.getVideoId(), "");
            }
        });
    }

    /**
     * Checks run in order: login, fast-click throttle, then user type. userType "1" opens
     * LiveActivity directly. Otherwise realNameAuth decides: "1" opens LiveActivity, "2" shows a
     * one-button in-review dialog whose button does nothing, "0" offers IdentificationActivity,
     * and any other value offers to resubmit there. If the user info is null or realNameAuth is
     * empty, nothing happens.
     */
    private void startLivePublish() {
        // The login redirect comes before the throttle, so a logged-out tap always reaches
        // LoginActivity.
        if (!LoginManager.isLogin()) {
            intent.setClass(mContext, LoginActivity.class);
            startActivity(intent);
            return;
        }
        if (ClickUtils.isFastClick()) {//防止多次点击
            return;
        }
        UserInfoBean info = UserDataManager.Companion.getInstance().getUserInfo2();
        if (info != null && "1".equals(info.getUserType())){//没有认证需求 可以直接开播
            intent = new Intent(mContext, LiveActivity.class);
            startActivity(intent);
        }else {
            if (info != null && !TextUtils.isEmpty(info.getRealNameAuth())) {
                if (info.getRealNameAuth().equals("1")) {//1|通过|2|待审核|0|未认证|-1|未通过
                    intent = new Intent(mContext, LiveActivity.class);
                    startActivity(intent);
                } else if (info.getRealNameAuth().equals("2")) {
                    DialogUtils.getInstance().showAuthenticationDialogWithTitle(getActivity(), getString(R.string.in_review), getString(R.string.post_after_review), getString(R.string.ok), new DialogUtils.ActionListener() {
                        @Override
                        public void onEnter() {

                        }
                    });
                } else if (info.getRealNameAuth().equals("0")) {
                    DialogUtils.getInstance().showDoubleButtonDialog(getActivity(), getString(R.string.not_verified_yet), getString(R.string.post_after_verification), getString(R.string.app_dialog_live_enter_identification), getString(R.string.later), true, new DialogUtils.ConfirmListener() {
                        @Override
                        public void onEnter() {
                            Intent intent=new Intent();
                            intent.setClass(getActivity(),IdentificationActivity.class);
                            startActivity(intent);
                        }
                        @Override
                        public void onCancel() {
                        }
                    });
                } else {
                    // Any realNameAuth other than "1", "2" or "0" reaches this dialog, for example
                    // "-1".
                    DialogUtils.getInstance().showDoubleButtonDialog(getActivity(), getString(R.string.verification_failed), getString(R.string.not_pass_post_after_review), getString(R.string.re_submit), getString(R.string.later), true, new DialogUtils.ConfirmListener() {
                        @Override
                        public void onEnter() {
                            Intent intent=new Intent();
                            intent.setClass(getActivity(),IdentificationActivity.class);
                            startActivity(intent);
                        }
                        @Override
                        public void onCancel() {
                        }
                    });
                }
            }
        }
    }

    /**
     * 发布收费视频
     */
    private void startPayVideoPublish() {
        // Login here is judged by an empty token rather than by LoginManager; with no token the
        // user goes to LoginActivity and nothing else opens.
        if (StringUtils.isEmpty(AppUtils.getToken())) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        intent = new Intent(LiveAndPublicVideoActivity.this, SendPayVideo.class);
        startActivity(intent);

    }

    /**
     * Must run before applyFragmentType, which writes to sendIcon and sendText found here.
     * Load-more is disabled because each list arrives in a single request.
     */
    private void initView() {
        getLeft().setOnClickListener(this);

        recyclerView = findViewById(R.id.recycler_video);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Modes other than 1 and 2 send no request on pull-to-refresh.
                if (fragmentType == 1) {
                    loadLiveVideos(true);
                } else if (fragmentType == 2) {
                    loadPublicVideos(true);
                }

            }

            @Override
            public void onLoadMore() {

            }
        });

        sendLayout = findViewById(R.id.ll_new_live);
        sendIcon = findViewById(R.id.iv_send);
        sendText = findViewById(R.id.tv_send);

        // The send button's action follows the mode: live publishing for 1, paid-video publishing
        // for 2, and nothing for any other value.
        sendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fragmentType == 1) {//直播
                    startLivePublish();
                } else if (fragmentType == 2) {
                    startPayVideoPublish();
                }

            }
        });
    }

    /**
     * Branches on the fragmentType field set in onCreate. The title, loading indicator and first
     * request happen only while dataLoaded is false. The send icon and label are set on every
     * call.
     */
    public void applyFragmentType(int type) {
        if (fragmentType == 1) {
            if (!dataLoaded) {
                setTitleText(R.string.live_video_title);
                // The indicator shown here is hidden by hideLoading in both the failure and the
                // success callback.
                AppUtils.showLoading(getContext());
                loadLiveVideos(false);
            }

            sendIcon.setBackgroundResource(R.mipmap.send_live_icon);
            sendText.setText(getString(R.string.live_publish));

        } else if (fragmentType == 2) {
            if (!dataLoaded) {
                setTitleText(R.string.public_class_title);
                AppUtils.showLoading(getContext());
                loadPublicVideos(false);
            }

            sendIcon.setBackgroundResource(R.mipmap.send_class_icon);
            sendText.setText(getString(R.string.class_publish));
        }
    }


    /**
     * super.eventMessage runs first. The null checks on the beans also cover events that arrive
     * before the first load succeeds. The patched item is written back into its group list.
     */
    @Override
    public void eventMessage(MsgEvent msgEvent) {
        super.eventMessage(msgEvent);
        // Code 31 is handled only in live mode and is matched by chatroom id. Code 32 is handled
        // only in public mode and is matched by video id. The size checks keep get() within the
        // lists. The list is rebuilt only when the ids match.
        if (msgEvent.getMsg() == 31 && fragmentType == 1) {
            if (liveVideoBean != null && liveTypeIndex < liveVideoBean.getData().size()
                    && liveVideoIndex < liveVideoBean.getData().get(liveTypeIndex).getVideoTypeList().size()) {
                LiveVideoBean.LiveVideo live = liveVideoBean.getData().get(liveTypeIndex).getVideoTypeList().get(liveVideoIndex);
                if (live.getChatroomId().equals(msgEvent.getId())) {
                    live.setReadCount(msgEvent.getReadCount());
                    liveVideoBean.getData().get(liveTypeIndex).getVideoTypeList().set(liveVideoIndex, live);
                    // The rebuilt adapter makes the new read count visible, since the old adapter
                    // is not notified.
                    showLiveVideos();
                }
            }
        } else if (msgEvent.getMsg() == 32 && fragmentType == 2) {
            if (publicVideoBean != null && publicTypeIndex < publicVideoBean.getData().size()
                    && publicVideoIndex < publicVideoBean.getData().get(publicTypeIndex).getVideoResultList().size()) {
                PublicVideoBean.PublicVideo live = publicVideoBean.getData().get(publicTypeIndex).getVideoResultList().get(publicVideoIndex);
                if (live.getVideoId().equals(msgEvent.getId())) {
                    live.setReadCount(msgEvent.getReadCount());
                    publicVideoBean.getData().get(publicTypeIndex).getVideoResultList().set(publicVideoIndex, live);
                    showPublicVideos();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // getLeft() gets this listener in initView; only the left title view closes the screen.
        if (view.getId() == R.id.left_tv) {
            this.finish();
        }
    }

    /**
     * fragmentType is read only when the extra exists; without it the field stays 0, so no list
     * loads and the send button does nothing. The content layout is set before initView because
     * initView looks up views in it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("fragmentType")) {
            fragmentType = getIntent().getIntExtra("fragmentType", -1);
        }
        setContentLayout(R.layout.fragment_live_public_video);
        initView();
        applyFragmentType(fragmentType);
    }
}
