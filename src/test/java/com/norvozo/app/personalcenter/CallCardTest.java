package com.norvozo.app.personalcenter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.norvozo.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The call card screen, as the call page's 生成有帮卡片 opens it before any template came back (no
 * callData), for a user with no cached info: it opens, and its text keeps the default size 13.
 */
@RunWith(RobolectricTestRunner.class)
public class CallCardTest {

    @Test
    public void cardOpensWithNoCachedUserAtTheDefaultTextSize() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YouBangCallCreateCardActivity.class)
                .putExtra("callData", (java.io.Serializable) null);
        YouBangCallCreateCardActivity card = Robolectric.buildActivity(YouBangCallCreateCardActivity.class, intent).setup().get();
        EditText text = card.findViewById(R.id.et_description);
        assertEquals(13f, text.getTextSize() / card.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    }
}
