/*
 * Holds one post's views and fills them from plain values given by the feed adapters. Text,
 * picture grid and sound are shown only when present. The play mark is read from the shared
 * AudioPlayerManager, keyed by AUDIO_TYPE and the post id, so a rebind shows whichever post is now
 * playing. Taps on the row, the comment count or any picture open ActiveListDetailActivity with
 * the post and author ids; the static sendStore and count helpers serve the adapters' like
 * handling.
 */
package com.norvozo.app.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.activitys.ActiveListDetailActivity;
import com.norvozo.app.http.net.HttpCallback;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.AudioPlayerManager;
import com.norvozo.app.utils.ImageLoader;
import com.norvozo.app.widget.CircleImageView;

import java.util.HashMap;
import java.util.List;

/**
 * One post of the older feeds: the author's picture, name and time (and delete on one's own
 * post), the text, the pictures, a sound piece, and the likes and comments. A tap opens the post;
 * a tap on the likes likes it or takes the like back. The feeds fill it from their own beans.
 */
class DynamicRow extends RecyclerView.ViewHolder {

    /**
     * Kind key given to AudioPlayerManager with the post id; isCurrent matches a post by both.
     */
    static final String AUDIO_TYPE = "dynamic";

    final CircleImageView avatar;
    final TextView name, time, delete, content, audio, store, comment;
    final RecyclerView images;
    final NoticeImageAdapter imageAdapter;

    DynamicRow(ViewGroup parent) {
        super(Holders.inflate(parent, R.layout.item_older_dynamic));
        avatar = itemView.findViewById(R.id.older_dyn_avatar);
        name = itemView.findViewById(R.id.older_dyn_name);
        time = itemView.findViewById(R.id.older_dyn_time);
        delete = itemView.findViewById(R.id.older_dyn_delete);
        content = itemView.findViewById(R.id.older_dyn_content);
        audio = itemView.findViewById(R.id.older_dyn_audio);
        store = itemView.findViewById(R.id.older_dyn_store);
        comment = itemView.findViewById(R.id.older_dyn_comment);
        images = itemView.findViewById(R.id.older_dyn_images);
        // Pictures are laid out three to a row.
        images.setLayoutManager(new GridLayoutManager(parent.getContext(), 3));
        imageAdapter = new NoticeImageAdapter(parent.getContext());
        images.setAdapter(imageAdapter);
    }

    /** Fills the row; returns whether the post is the signed-in member's own. */
    boolean bind(String dynamicId, String memberId, String photo, String nickname, String createTime, String text,
                 List<String> pictures, String audioUrl, String audioTime, String storeCount, boolean stored,
                 String commentCount) {
        // A null photo is passed on as an empty string rather than null.
        ImageLoader.loadImage(itemView.getContext(), photo == null ? "" : photo, avatar);
        avatar.setOnClickListener(v -> AppUtils.openUserHome(v.getContext(), memberId));
        name.setText(nickname);
        time.setText(createTime);
        content.setText(text);
        content.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        imageAdapter.setData(pictures);
        // A tap on any picture opens the post, not the picture.
        imageAdapter.setOnItemClickListener((url, position) -> open(dynamicId, memberId));
        images.setVisibility(pictures == null || pictures.isEmpty() ? View.GONE : View.VISIBLE);
        boolean hasAudio = !TextUtils.isEmpty(audioUrl);
        audio.setVisibility(hasAudio ? View.VISIBLE : View.GONE);
        // The pause mark needs this post to be current and the player playing; a current but
        // paused post shows play.
        boolean playing = AudioPlayerManager.getInstance().isCurrent(AUDIO_TYPE, dynamicId)
                && AudioPlayerManager.getInstance().isPlaying();
        // Example: not playing with audioTime "12" shows ▶ 12"; a null time shows only the mark.
        audio.setText((playing ? "❚❚ " : "▶ ") + (audioTime == null ? "" : audioTime + "\""));
        // A null or empty count shows 0.
        store.setText((stored ? "♥ " : "♡ ") + (TextUtils.isEmpty(storeCount) ? "0" : storeCount));
        comment.setText("✎ " + (TextUtils.isEmpty(commentCount) ? "0" : commentCount));
        itemView.setOnClickListener(v -> open(dynamicId, memberId));
        comment.setOnClickListener(v -> open(dynamicId, memberId));
        // A null member id never counts as one's own post.
        boolean own = memberId != null && memberId.equals(AppUtils.getMemberId(itemView.getContext()));
        delete.setVisibility(own ? View.VISIBLE : View.GONE);
        return own;
    }

    /** Plays the post's sound piece, or pauses it when it is the one playing; returns true when it now plays. */
    boolean toggleAudio(String dynamicId, String url) {
        AudioPlayerManager player = AudioPlayerManager.getInstance();
        // Pauses only when this exact post is playing; any other state, this post paused included,
        // starts play of the given url.
        if (player.isCurrent(AUDIO_TYPE, dynamicId) && player.isPlaying()) {
            player.pause();
            return false;
        }
        player.play(AUDIO_TYPE, url, AUDIO_TYPE, dynamicId);
        return true;
    }

    private void open(String dynamicId, String memberId) {
        Intent intent = new Intent(itemView.getContext(), ActiveListDetailActivity.class);
        intent.putExtra("DynamicId", dynamicId);
        intent.putExtra("MemberId", memberId);
        itemView.getContext().startActivity(intent);
    }

    /** Likes the post (or takes the like back), sending the given bean for the reply. */
    static void sendStore(android.content.Context context, String dynamicId, boolean stored, Object bean, Runnable done) {
        HashMap<String, String> map = new HashMap<>();
        // The token is sent under the UserId key.
        map.put("UserId", AppUtils.getToken());
        map.put("DynamicId", dynamicId);
        // stored picks the endpoint: true takes the like back, false adds it; the bean is handed
        // to the client for the reply.
        HttpClient.getInstance(context).request(stored ? ApiUrls.CANCEL_STORE : ApiUrls.STORE_DYNAMIC, map, bean,
                new HttpCallback() {
                    @Override
                    public void success(Object reply) {
                        done.run();
                    }

                    // On failure done never runs, so the item keeps its old like state and count.
                    @Override
                    public void failed(Object reply) {
                    }
                });
    }

    /**
     * Parses a count leniently: " 7 " gives 7, while null (NullPointerException from trim) or text
     * such as "1k" (NumberFormatException) gives 0.
     */
    static int count(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
