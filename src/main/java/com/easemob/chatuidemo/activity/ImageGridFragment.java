/*
 * onCreateView queries the media store for videos, fills videos with one entry per row, and shows
 * their titles in a single-choice list. getCheckedObject maps the checked row back to its entry.
 * List positions match the indexes in videos because both are filled by the same loop in the same
 * order.
 */
package com.easemob.chatuidemo.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.easemob.chatuidemo.domain.VideoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos on the device, newest first, to pick one to send.
 */
public class ImageGridFragment extends Fragment {
    private final List<VideoEntity> videos = new ArrayList<>();
    private ListView listView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // This runs on every view creation, and loadVideos clears the list first, so rows are not
        // doubled when the view is rebuilt.
        loadVideos();
        List<String> titles = new ArrayList<>();
        for (VideoEntity video : videos) {
            titles.add(video.title);
        }
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_single_choice, titles));
        return listView;
    }

    /** The picked video; null when none is picked. */
    public VideoEntity getCheckedObject() {
        // Before onCreateView runs, listView is null, which counts as no pick.
        int position = listView == null ? ListView.INVALID_POSITION : listView.getCheckedItemPosition();
        // The position indexes videos directly; for example, the third row checked gives
        // videos.get(2).
        return position == ListView.INVALID_POSITION ? null : videos.get(position);
    }

    private void loadVideos() {
        videos.clear();
        String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION};
        // try-with-resources closes the cursor even if reading throws, and a null cursor from
        // query ends the loop at once.
        try (Cursor cursor = requireContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                VideoEntity video = new VideoEntity();
                // Column indexes follow the order of the columns array: 0 id, 1 title, 2 path, 3
                // size, 4 duration.
                video.id = cursor.getInt(0);
                video.title = cursor.getString(1);
                video.filePath = cursor.getString(2);
                video.size = cursor.getInt(3);
                video.duration = cursor.getInt(4);
                videos.add(video);
            }
        }
    }
}
