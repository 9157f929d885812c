/*
 * Full-screen host for one VideoPlayContainer with a title, back button and more button. It opens
 * either from a video id, loading that single video, or from a data type, vertical position and
 * user id, loading that list. The more button is shown only when the user id equals the signed-in
 * user's. The container is marked selected at once and follows the activity's pause and resume.
 * Its video and the PlayerManager are released on both finish and destroy.
 */
package com.norvozo.app.business.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvozo.app.R;
import com.norvozo.app.base.BaseActivity;
import com.norvozo.app.media.player.manager.PlayerManager;
import com.norvozo.app.utils.AppUtils;
import com.tool.common.ui.statusbar.StatusBarUtils;
import com.tool.common.util.ClickUtils;
import com.tool.common.util.optional.OptionalValue;

/**
 * 单一列表
 */
public class VideoPlaySingTabActivity extends BaseActivity {
    private VideoPlayContainer videoContainer;

    private void onBackClick(View v) {
        finish();
    }

    private void onMoreClick(View v) {
        // Taps that ClickUtils counts as too fast are ignored.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        videoContainer.showMoreDialog();
    }

    /**
     * Runs from both finish and onDestroy, so the release calls can repeat.
     */
    private void releaseContainer() {
        OptionalValue.ofNullable(videoContainer).ifPresent(VideoPlayContainer::stopCurrent);
        PlayerManager.getInstance(this).release();
    }

    public static void start(Context context, int dataType, int verticalPos, String title, String userId) {
        Intent intent = new Intent(context, VideoPlaySingTabActivity.class);
        intent.putExtra("vertical_pos", verticalPos);
        intent.putExtra("title", title);
        intent.putExtra("user_id", userId);
        intent.putExtra("data_type", dataType);
        context.startActivity(intent);
    }

    /**
     * No data_type extra is set; initView falls back to 2, but the non-zero video_id branch is
     * taken first.
     */
    public static void startById(Context context, long videoId) {
        Intent intent = new Intent(context, VideoPlaySingTabActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("video_id", videoId);
        context.startActivity(intent);
    }

    private void initView() {
        StatusBarUtils.setImmersive(this);
        // Defaults are data type 2, position 0 and video id 0; a video id of 0 means list mode.
        int dataType = getIntent().getIntExtra("data_type", 2);
        int verticalPos = getIntent().getIntExtra("vertical_pos", 0);
        long videoId = getIntent().getLongExtra("video_id", 0);
        String userId = getIntent().getStringExtra("user_id");
        String title = getIntent().getStringExtra("title");

        videoContainer = findViewById(R.id.video_play_container);
        TextView titleTextView = findViewById(R.id.tv_title);
        View moreView = findViewById(R.id.tv_more);
        View backView = findViewById(R.id.back_container);
        backView.setOnClickListener(this::onBackClick);
        StatusBarUtils.fitStatusBar(backView);
        moreView.setOnClickListener(this::onMoreClick);
        moreView.setVisibility(View.GONE);
        titleTextView.setText(title);
        // Marked selected before loading so the first bound item starts playing at once.
        videoContainer.setPageSelected(true);
        if (videoId != 0) {
            videoContainer.loadVideoById(videoId);
        } else {
            // TextUtils.equals treats two nulls as equal and a single null as unequal.
            if (TextUtils.equals(userId, AppUtils.getUserId())) {
                moreView.setVisibility(View.VISIBLE);
            }
            // sourceKey 0 is passed; the container reads it only for data type 1.
            videoContainer.setupSource(verticalPos, dataType, 0, userId);
        }
    }

    @Override
    public void finish() {
        super.finish();
        releaseContainer();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play_single_tab);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseContainer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        OptionalValue.ofNullable(videoContainer).ifPresent(VideoPlayContainer::pauseCurrent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        OptionalValue.ofNullable(videoContainer).ifPresent(VideoPlayContainer::resumeCurrent);
    }
}
