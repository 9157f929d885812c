/*
 * Records one voice piece for each pair of taps. The first tap starts a MediaRecorder writing AAC
 * into a new file under AUDIO_DIR, named by the current time. The second tap stops it, then either
 * hands the file over through pick or deletes it. A non-null recorder means recording is under
 * way, and every stop, failure and view teardown sets it back to null.
 */
package com.norvozo.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.tools.DateUtils;
import com.norvozo.app.R;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import java.io.File;

/**
 * The "record" page of AudioRecordActivity: a tap starts recording a voice piece into the app's
 * audio folder, a second tap ends it and hands it to the screen that asked (result 100, "path"
 * and its length as "audioStyle", as PublishActivity reads them).
 */
public class RecordFragment extends Fragment {

    /** Where the voice pieces are kept. */
    public static final String AUDIO_DIR = ApiUrls.FILE_DIR + "/audio";

    private MediaRecorder recorder;
    private File file;
    private long startedAt;
    private TextView button;

    /** Hands this voice piece to the screen that opened the recorder, and closes it. */
    public static void pick(Activity activity, File audio) {
        Intent data = new Intent();
        data.putExtra("path", audio.getPath());
        // The length is read back from the finished file and formatted by DateUtils.timeParse.
        data.putExtra("audioStyle", DateUtils.timeParse(AppUtils.getAudioDuration(audio.getPath())));
        activity.setResult(100, data);
        activity.finish();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        button = new TextView(inflater.getContext());
        button.setGravity(Gravity.CENTER);
        button.setText(R.string.record_voice);
        button.setOnClickListener(v -> {
            if (recorder == null) {
                start();
            } else {
                stop();
            }
        });
        return button;
    }

    private void start() {
        // The folder is made on every start; a folder that already exists is left as it is.
        new File(AUDIO_DIR).mkdirs();
        file = new File(AUDIO_DIR, System.currentTimeMillis() + ".aac");
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, format, encoder and output file, then
            // prepare and start. A call made out of order throws and lands in the catch below.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            recorder.start();
            startedAt = SystemClock.elapsedRealtime();
            button.setText(R.string.stop_record);
        } catch (Exception e) {
            // The recorder is released and cleared so the next tap tries start again instead of
            // calling stop on a recorder that never ran.
            recorder.release();
            recorder = null;
            Toast.makeText(getContext(), R.string.record_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void stop() {
        // Pieces shorter than one second are dropped. For example, a stop 800 ms after startedAt
        // gives kept false, and the file is deleted.
        boolean kept = SystemClock.elapsedRealtime() - startedAt >= 1000;
        try {
            // stop throws a RuntimeException when no valid audio was recorded, so that case also
            // counts as a failed piece.
            recorder.stop();
        } catch (RuntimeException e) {
            kept = false;
        }
        recorder.release();
        recorder = null;
        button.setText(R.string.record_voice);
        if (kept && getActivity() != null) {
            pick(getActivity(), file);
        } else {
            file.delete();
            Toast.makeText(getContext(), R.string.record_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        // Leaving the page mid-recording releases the recorder and deletes the unfinished file.
        if (recorder != null) {
            recorder.release();
            recorder = null;
            file.delete();
        }
        super.onDestroyView();
    }
}
