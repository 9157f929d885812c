/*
 * Lists the audio files in RecordFragment's recording directory by name, newest modification time
 * first. A tap passes the chosen file to RecordFragment.pick together with the hosting activity.
 * The directory is read once, when the view is made, so files recorded later appear only after the
 * view is rebuilt. With no files, the fragment shows a single empty-content text instead of a
 * list.
 */
package com.norvozo.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvozo.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The "voice message" page of AudioRecordActivity: the voice pieces recorded before, newest first;
 * a tap hands one to the screen that asked, as a new recording is.
 */
public class VoiceMessageFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        // listFiles returns null when the directory does not exist or cannot be read, and that
        // case is treated as an empty directory.
        File[] found = new File(RecordFragment.AUDIO_DIR).listFiles();
        List<File> pieces = found == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(found));
        // Comparing b with a sorts in descending order, so the most recently modified file comes
        // first.
        Collections.sort(pieces, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        if (pieces.isEmpty()) {
            TextView empty = new TextView(inflater.getContext());
            empty.setText(R.string.empty_content);
            return empty;
        }
        List<String> names = new ArrayList<>();
        for (File piece : pieces) {
            names.add(piece.getName());
        }
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, names));
        // A list position indexes straight into pieces, because names was filled in that same
        // order.
        list.setOnItemClickListener((parent, view, position, id) -> RecordFragment.pick(requireActivity(), pieces.get(position)));
        return list;
    }
}
