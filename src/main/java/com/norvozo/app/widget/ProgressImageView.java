/*
 * Shows a RotatingProgressDrawable, tinted white at creation, as the image of an
 * AppCompatImageView, and passes start, stop and colour calls on to it.
 */
package com.norvozo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.norvozo.app.R;
import com.norvozo.app.widget.PullRefreshLayoutView.RotatingProgressDrawable;

public class ProgressImageView extends AppCompatImageView {
    private RotatingProgressDrawable spinner;
    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupSpinner();
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupSpinner();
    }
    private void setupSpinner() {
        spinner = new RotatingProgressDrawable();
        spinner.setColor(ContextCompat.getColor(getContext(), R.color.white));
        // Sets the linear interpolator on this view's ViewPropertyAnimator, which later animate()
        // calls on the view use.
        animate().setInterpolator(new LinearInterpolator());
        setImageDrawable(spinner);
    }

    public void startSpinner() {
        if (spinner!=null)
            spinner.start();
    }

    public void stopSpinner() {
        if (spinner!=null)
            spinner.stop();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The drawable is stopped before the view leaves its window, so callers need not call
        // stopSpinner on teardown.
        stopSpinner();
        super.onDetachedFromWindow();
    }

    public void setColor(int color) {
        if (spinner!=null)
            spinner.setColor(color);
    }

}
