/*
 * Shows a live room's detail as views built in code, and redraws them from the held detail bean
 * whenever the detail, the playing address or a status changes. setDetail, setVideoUrl and
 * updateStatus each store their value and then call show. show does nothing until onCreateView has
 * built the views and a detail is set, so the host may call these setters in any order. The
 * collect and follow buttons send the flipped flag to the server. Only on success does the value
 * go through changed, which updates the local bean and then tells the status listener; a failed
 * request changes nothing.
 */
package com.norvozo.app.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvozo.app.R;
import com.norvozo.app.beans.ChatroomDetailBean;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.PublicAPIUtils;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The first tab of a live room (LiveDetailActivity): the room's name and description, its
 * collect and follow buttons, and its videos; a tap on a video hands it to the host to play, the
 * one playing shown in bold. Collecting (status "1") and following (status "2") go to the server,
 * then to the status listener.
 */
public class VideoDetailFragment extends Fragment {

    /**
     * Told after a collect or follow request succeeds, with the same status and value codes that
     * updateStatus takes.
     */
    public interface StatusChangeListener {
        void onStatusChanged(String status, String value);
    }

    /**
     * Told when the user taps a video row, after the fragment has already marked that video as the
     * one playing.
     */
    public interface VideoSelectListener {
        void onVideoSelected(ChatroomDetailBean.Video video);
    }

    private StatusChangeListener statusListener;
    private VideoSelectListener videoSelectListener;
    /**
     * The room detail that the whole view is drawn from; updateStatus writes the collect and
     * follow flags into its data object in place.
     */
    private ChatroomDetailBean detail;
    /**
     * show compares this address with each video's address to pick the bold row; a null or empty
     * value means no row is bold.
     */
    private String videoUrl;
    private TextView infoView;
    private TextView collectView;
    private TextView followView;
    private LinearLayout videosView;

    public static VideoDetailFragment newInstance(String chatroomId, String groupId) {
        VideoDetailFragment fragment = new VideoDetailFragment();
        Bundle args = new Bundle();
        args.putString("chatroomId", chatroomId);
        args.putString("groupId", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setStatusListener(StatusChangeListener statusListener) {
        this.statusListener = statusListener;
    }

    public void setVideoSelectListener(VideoSelectListener videoSelectListener) {
        this.videoSelectListener = videoSelectListener;
    }

    public void setDetail(ChatroomDetailBean detail) {
        this.detail = detail;
        show();
    }

    /** The address now playing. */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        show();
    }

    /** Status "1" collected, "2" followed, to value "1" (yes) or "0". */
    public void updateStatus(String status, String value) {
        // Before setDetail there is no bean to write into, so the change is dropped rather than
        // kept for later.
        if (detail == null) {
            return;
        }
        // A status other than "1" or "2" changes no flag but still redraws.
        if ("1".equals(status)) {
            detail.getData().setIsCollection(value);
        } else if ("2".equals(status)) {
            detail.getData().setIsFollow(value);
        }
        show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        // 12dp is the padding around the whole column, the gap above the collect text and the gap
        // below the follow text.
        int pad = AppUtils.dp2px(inflater.getContext(), 12);
        LinearLayout box = new LinearLayout(inflater.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad);
        infoView = new TextView(inflater.getContext());
        collectView = new TextView(inflater.getContext());
        followView = new TextView(inflater.getContext());
        collectView.setPadding(0, pad, 0, 0);
        followView.setPadding(0, pad, 0, pad);
        videosView = new LinearLayout(inflater.getContext());
        videosView.setOrientation(LinearLayout.VERTICAL);
        box.addView(infoView);
        box.addView(collectView);
        box.addView(followView);
        box.addView(videosView);
        collectView.setOnClickListener(v -> toggleCollect());
        followView.setOnClickListener(v -> toggleFollow());
        // The column sits inside a ScrollView so a long video list can scroll, and the ScrollView
        // is the view the fragment returns.
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(box);
        // If setDetail came before the view existed, this draws it at once; otherwise show returns
        // early and the next setter draws.
        show();
        return scroll;
    }

    private void show() {
        // infoView is null until onCreateView, so setters called before that only store their
        // value.
        if (infoView == null || detail == null) {
            return;
        }
        ChatroomDetailBean.ChatroomDetail data = detail.getData();
        // A null description shows as nothing after the name line, instead of the text "null".
        infoView.setText(data.getChanelName() + "\n" + (data.getDescrible() == null ? "" : data.getDescrible()));
        collectView.setText("1".equals(data.getIsCollection()) ? R.string.cancel_collect : R.string.collect);
        followView.setText("1".equals(data.getIsFollow()) ? R.string.followed : R.string.follow);
        // Rows are rebuilt from scratch on every show, so their tap handlers and bold state always
        // match the current list and videoUrl.
        videosView.removeAllViews();
        if (data.getVideoList() == null) {
            return;
        }
        for (ChatroomDetailBean.Video video : data.getVideoList()) {
            TextView row = new TextView(getContext());
            row.setPadding(0, AppUtils.dp2px(getContext(), 8), 0, 0);
            row.setText(video.getVideoName());
            // For example, with videoUrl "a.mp4" only rows whose video address equals "a.mp4" are
            // bold, and an empty videoUrl leaves every row normal.
            boolean playing = !TextUtils.isEmpty(videoUrl) && videoUrl.equals(video.getVideoUrl());
            row.setTypeface(null, playing ? Typeface.BOLD : Typeface.NORMAL);
            // The tap stores the row's address and redraws before telling the listener, so the
            // bold row moves even when no listener is set.
            row.setOnClickListener(v -> {
                videoUrl = video.getVideoUrl();
                show();
                if (videoSelectListener != null) {
                    videoSelectListener.onVideoSelected(video);
                }
            });
            videosView.addView(row);
        }
    }

    private void toggleCollect() {
        if (detail == null) {
            return;
        }
        // Flips the current flag: "1" sends "0", and anything else, null included, sends "1".
        String next = "1".equals(detail.getData().getIsCollection()) ? "0" : "1";
        Map<String, String> params = new HashMap<>();
        params.put("UserId", AppUtils.getToken());
        // The request names the room by its chatroom id, with this fixed part type and the user's
        // token under UserId.
        params.put("PartType", "5");
        params.put("PartId", detail.getData().getChatroomId());
        params.put("Status", next);
        HttpClient.getInstance(getContext()).request(ApiUrls.COLLECT, params, new ParentBean(), new HttpCallback3() {
            @Override
            public void success(Object bean) {
                // next was captured when the button was tapped, and it is applied only once the
                // server reports success.
                changed("1", next);
            }

            // A failed request leaves the flag and the button text as they were.
            @Override
            public void failed(String msg) {
            }
        });
    }

    private void toggleFollow() {
        if (detail == null) {
            return;
        }
        String next = "1".equals(detail.getData().getIsFollow()) ? "0" : "1";
        // Follows or unfollows the room's member, using the member id from the detail data and
        // passing the room id along.
        PublicAPIUtils.getInstance(getContext()).followMember(detail.getData().getMemberId(), next,
                detail.getData().getChatroomId(), new HttpCallback3() {
                    @Override
                    public void success(Object bean) {
                        changed("2", next);
                    }

                    @Override
                    public void failed(String msg) {
                    }
                });
    }

    /**
     * The local bean is updated and redrawn first, and only then is the host told of the new
     * value.
     */
    private void changed(String status, String value) {
        updateStatus(status, value);
        if (statusListener != null) {
            statusListener.onStatusChanged(status, value);
        }
    }
}
