package com.norvozo.app.hall.job.report;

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
 * The job report's email field (at most 26, by display length): with the field full, a character
 * typed over a selected one takes its place.
 */
@RunWith(RobolectricTestRunner.class)
public class JobReportEmailTest {

    @Test
    public void fullEmailTakesACharacterTypedOverASelectedOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobReportActivity.class)
                .putExtra("job_id", "1").putExtra("job_name", "Java");
        JobReportActivity page = Robolectric.buildActivity(JobReportActivity.class, intent).setup().get();
        EditText email = page.findViewById(R.id.etEmail);
        email.setText("abcdefghij@0123456789.com!");
        email.getText().replace(0, 1, "z");
        assertEquals("zbcdefghij@0123456789.com!", email.getText().toString());
    }
}
