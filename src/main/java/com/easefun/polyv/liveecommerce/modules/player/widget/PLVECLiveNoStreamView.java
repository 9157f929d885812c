/*
 * Inflates the shared no-stream placeholder layout into itself and sets its text to the no-stream
 * string, so creating it from code or from XML gives the same view.
 */
package com.easefun.polyv.liveecommerce.modules.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.easefun.polyv.livecommon.databinding.PlvlcPlayerNostreamViewBinding;
import com.easefun.polyv.liveecommerce.R;

/**
 * Shown in place of the player while the channel has no stream.
 */
public class PLVECLiveNoStreamView extends FrameLayout {

    public PLVECLiveNoStreamView(Context context) {
        // The null attribute set lets the one-argument path run the same inflation as the
        // two-argument one.
        this(context, null);
    }

    public PLVECLiveNoStreamView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PlvlcPlayerNostreamViewBinding binding = PlvlcPlayerNostreamViewBinding.inflate(LayoutInflater.from(context), this);
        binding.plvlcTvPlaceholderText.setText(R.string.plv_live_no_stream);
    }
}
