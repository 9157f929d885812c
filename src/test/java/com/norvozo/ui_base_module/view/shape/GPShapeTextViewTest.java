/*
 * Builds the shape text view from an attribute set with a normal, a pressed and a disabled colour,
 * then turns the view off. It reads the colour the background's state list gives for the view's
 * current drawable state.
 */
package com.norvozo.ui_base_module.view.shape;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.norvozo.ui_base_module.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shape text view laid out with a pressed and a disabled colour: disabled, it shows the latter. */
@RunWith(RobolectricTestRunner.class)
public class GPShapeTextViewTest {

    @Test
    public void disabledViewShowsTheLaidOutDisabledColour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GPShapeTextView view = new GPShapeTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.shapeTvBackgroundColor, "#ffffff")
                .addAttribute(R.attr.shapeTvPressedColor, "#ff0000")
                .addAttribute(R.attr.shapeTvUnEnabledColor, "#cccccc").build());
        // With the view disabled, its drawable state lacks the enabled flag, so the disabled entry
        // is the one that should match.
        view.setEnabled(false);
        GradientDrawable background = (GradientDrawable) view.getBackground();
        assertEquals(Color.parseColor("#cccccc"),
                background.getColor().getColorForState(view.getDrawableState(), 0));
    }
}
