/*
 * Timer task that, on each run, posts a SeekBarProgressUpdater to the activity's UI thread,
 * because views must be changed on that thread. The one-element userSeeking array is shared by
 * reference, so a change made elsewhere is seen on the next tick.
 */
package com.norvozo.app.utils;

import android.app.Activity;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.TimerTask;

 class ProgressTimerTask extends TimerTask {
     final Activity activity;
     final boolean[] userSeeking;
     final SeekBar seekBar;
     final TextView timeText;

     ProgressTimerTask(DialogUtils dialogUtils, Activity activity, boolean[] userSeeking, SeekBar seekBar, TextView timeText) {
        this.activity = activity;
        this.userSeeking = userSeeking;
        this.seekBar = seekBar;
        this.timeText = timeText;
    }
    @Override
    public void run() {
        activity.runOnUiThread(new SeekBarProgressUpdater(this));
    }
}
