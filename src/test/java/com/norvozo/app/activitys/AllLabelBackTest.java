package com.norvozo.app.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An older screen's shared title bar (activity_base.xml): the label picker, opened as the
 * publish page's tag button opens it, shows its back (left_tv) as the back mark in a 44dp box,
 * and a tap on it closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AllLabelBackTest {

    @Test
    public void theBackMarkClosesTheLabelPicker() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllLabelActivity.class);
            AllLabelActivity labels = Robolectric.buildActivity(AllLabelActivity.class, intent).setup().visible().get();
            TextView back = labels.findViewById(R.id.left_tv);
            assertTrue(back.isShown());
            assertEquals(R.drawable.ic_mark_back, shadowOf(back.getCompoundDrawables()[0]).getCreatedFromResId());
            int box = Math.round(44 * labels.getResources().getDisplayMetrics().density);
            assertTrue(back.getWidth() >= box && back.getHeight() >= box);

            back.performClick();
            assertTrue(labels.isFinishing());
        }
    }
}
