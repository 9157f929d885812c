/*
 * Works in one of two modes, fixed by the constructor used: a non-null skillAudio means skill
 * mode, otherwise the rows are picked local files. In picked mode the rows are the picks plus one
 * trailing "add" row while fewer than selectMax are picked. Local files play through a single
 * MediaPlayer the adapter owns, which is replaced on each play, while skill pieces go to
 * AudioPlayHelper. stopPlaying only stops that player; releasePlayer frees it.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.norvozo.app.R;
import com.norvozo.app.beans.SkillDetailBean;
import com.norvozo.app.utils.AudioPlayHelper;
import com.norvozo.app.utils.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Sound pieces in a list. Picked for a skill (local files, each to hear or remove, then a row to
 * add another up to the maximum); or a skill's own pieces, each played as that skill's sound.
 */
public class AudioListAdapter extends DualAdapter<Holders.Row> {

    public interface AudioClickListener {
        void onAudioClick(View view);
    }

    private final Context context;
    private AudioClickListener addListener;
    /**
     * Starts as an empty list, so showAdd can read its size in either mode. The picked constructor
     * replaces it with the caller's list, which long presses then change in place.
     */
    private List<LocalMedia> picked = new ArrayList<>();
    private List<SkillDetailBean.AudioArray> skillAudio;
    private String skillId;
    private String photo;
    /**
     * Defaults to 3. setSelectMax returns the adapter so calls can be chained.
     */
    private int selectMax = 3;
    private MediaPlayer player;

    public AudioListAdapter(Context context, AudioClickListener addListener, List<LocalMedia> picked) {
        this.context = context;
        this.addListener = addListener;
        this.picked = picked;
    }

    public AudioListAdapter(Context context, List<SkillDetailBean.AudioArray> audio, String skillId, String photo) {
        this.context = context;
        this.skillAudio = audio;
        this.skillId = skillId;
        this.photo = photo;
    }

    public AudioListAdapter setSelectMax(int max) {
        selectMax = max;
        return this;
    }

    /**
     * Swaps the list without notifying, so the caller must call notifyDataSetChanged afterwards.
     */
    public void updateList(List<LocalMedia> picked) {
        this.picked = picked;
    }

    /** Stops the piece being heard. */
    public void stopPlaying() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private boolean showAdd() {
        // With a max of 3 and 2 picks this is true, giving 3 rows; with 3 picks it is false and
        // the add row goes away.
        return skillAudio == null && picked.size() < selectMax;
    }

    @Override
    public int getItemCount() {
        if (skillAudio != null) {
            return skillAudio.size();
        }
        return picked.size() + (showAdd() ? 1 : 0);
    }

    @NonNull
    @Override
    public Holders.Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders.Row holder, int position) {
        if (skillAudio != null) {
            SkillDetailBean.AudioArray audio = skillAudio.get(position);
            holder.bind(null, audio.getAudioTitle(), null, null);
            holder.itemView.setOnClickListener(v -> AudioPlayHelper.getInstance().play(context, audio.getAudioUrl(),
                    true, audio.getAudioTitle(), "2", skillId, audio.getAudioTitle(), photo));
            return;
        }
        // The add row is always last, at the position equal to picked.size().
        if (position >= picked.size()) {
            holder.bind(null, context.getString(R.string.add_audio), null, null);
            holder.itemView.setOnClickListener(addListener::onAudioClick);
            return;
        }
        LocalMedia media = picked.get(position);
        holder.bind(null, media.getFileName(), null, TimeFormatUtils.formatTime(media.getDuration()));
        holder.itemView.setOnClickListener(v -> play(media.getAvailablePath()));
        holder.itemView.setOnLongClickListener(v -> {
            stopPlaying();
            // Removes by object rather than by index, so the position captured at bind cannot pick
            // the wrong entry. stopPlaying above stops whichever local piece is playing, not only
            // this one.
            picked.remove(media);
            notifyDataSetChanged();
            return true;
        });
    }

    private void play(String path) {
        // The previous player is freed first, so only one local piece sounds at a time.
        releasePlayer();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            // prepareAsync returns before the player is ready, so start waits for the prepared
            // callback; calling it earlier would throw IllegalStateException.
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (Exception e) {
            // If setting the source fails, the player is freed and nothing plays, with no message
            // shown.
            releasePlayer();
        }
    }
}
