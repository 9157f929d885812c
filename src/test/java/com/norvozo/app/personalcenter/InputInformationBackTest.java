/*
 * Opens the field screen with the extras the profile passes, types a new nickname and presses the
 * title's back. It then reads the result through the activity's shadow.
 */
package com.norvozo.app.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.norvozo.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The field screen that the profile's rows open: the title's back button leaves the edit unsaved.
 */
@RunWith(RobolectricTestRunner.class)
public class InputInformationBackTest {

    @Test
    public void backReturnsNoEditedText() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), InputInformationActivity.class)
                .putExtra("tag", "nickname").putExtra("value", "Ann"); // as PersonalInfoDetail opens it
        InputInformationActivity input = Robolectric.buildActivity(InputInformationActivity.class, open).setup().get();
        ((EditText) input.findViewById(R.id.activity_input_information_nicknameET)).setText("Bob");
        // getLeft() returns the title's back view, and performClick runs its handler at once, so
        // finishing can be checked right after.
        input.getLeft().performClick();
        assertTrue(input.isFinishing());
        // RESULT_CANCELED is also the default when no result is set, so this passes as long as the
        // back path sets no OK result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(input).getResultCode());
    }
}
