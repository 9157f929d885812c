/*
 * Builds a LineWaveVoiceView with voiceLineColor set to black through an attribute set and sets
 * its progress to 1. It then calls onDraw on a Canvas subclass that records each drawRoundRect
 * paint colour instead of drawing. With the whole wave inside the progress, the recorded set must
 * hold only the highlight colour. A black bar would add a second entry.
 */
package com.norvozo.app.widget.wavelineview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.norvozo.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/** The voice wave laid out with its bar colour: bars within the progress keep the highlight colour. */
@RunWith(RobolectricTestRunner.class)
public class LineWaveVoiceViewTest {

    @Test
    public void progressBarsKeepTheHighlightColourBesideALaidOutBarColour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LineWaveVoiceView wave = new LineWaveVoiceView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.voiceLineColor, "#000000").build());
        wave.setProgress(1f);
        Set<Integer> colours = new HashSet<>();
        // onDraw is called directly, and only drawRoundRect is overridden, so other drawing calls
        // go to the plain Canvas and are not recorded.
        wave.onDraw(new Canvas() {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                colours.add(paint.getColor());
            }
        });
        // The one-element set also fails when no bar is drawn at all, because an empty set does
        // not equal it.
        assertEquals(Set.of(Color.parseColor("#ff9c00")), colours);
    }
}
