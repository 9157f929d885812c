package com.norvozo.app.utils;

/**
 * Runs on the UI thread and is posted by ProgressTimerTask on each tick, so the views are touched
 * only here.
 */
class SeekBarProgressUpdater implements Runnable {
    private final ProgressTimerTask task;

    SeekBarProgressUpdater(ProgressTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // While the user drags the bar, keep its own position instead of the player's
        int currentPosition = task.userSeeking[0] ? task.seekBar.getProgress() : (int) AudioPlayerManager.getInstance().getCurrentPosition();
        task.seekBar.setProgress(currentPosition);
        task.timeText.setText(TimeFormatUtils.formatTime(currentPosition));
    }
}
