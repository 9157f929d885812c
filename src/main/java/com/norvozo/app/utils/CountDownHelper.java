package com.norvozo.app.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

/**
 * The time left to pay an order, shown as "mm:ss" until it runs out; then the bar hides and the
 * handler gets message 1.
 */
public class CountDownHelper {

    private final Context context;
    private CountDownTimer timer;

    public CountDownHelper(Context context) {
        this.context = context;
    }

    public void start(View bar, TextView text, Handler handler, int minutes, int seconds) {
        if (timer != null) {
            timer.cancel();
        }
        bar.setVisibility(View.VISIBLE);
        timer = new CountDownTimer((minutes * 60L + seconds) * 1000L, 1000) {
            @Override
            public void onTick(long left) {
                long s = left / 1000;
                text.setText(String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60));
            }

            @Override
            public void onFinish() {
                bar.setVisibility(View.GONE);
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
            }
        }.start();
    }

    /** Stops the count, as when its screen goes: the bar and the handler hear no more of it. */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
