package com.norvozo.app.personalcenter;

import static org.junit.Assert.assertFalse;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The expert audit screen: a finger pressing and lifting a card tints the card while pressed and
 * gives it back its own look once lifted.
 */
@RunWith(RobolectricTestRunner.class)
public class GeekAuthCardPressTest {

    @Test
    public void cardPressedAndLiftedLosesThePressedTint() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            GeekAuthActivity screen = Robolectric.buildActivity(GeekAuthActivity.class).setup().get();
            View card = screen.findViewById(R.id.custom_card_skill);
            long now = SystemClock.uptimeMillis();
            card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
            Drawable background = screen.findViewById(R.id.rl_skill_geek).getBackground();
            assertFalse("the card stays tinted as pressed",
                    background instanceof ColorDrawable && ((ColorDrawable) background).getColor() == 0xFFFBEDED);
        }
    }
}
