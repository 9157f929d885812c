/*
 * Checks the keyword history that the SearchRecordManager singleton keeps for each type: newest
 * first, empty keywords dropped, a repeat moved to the front instead of stored twice, at most 25
 * kept, and the personal and company types kept apart. The instance is shared through getIns, so
 * clearRecord at the end leaves it empty.
 */
package com.norvozo.app.hall.job.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The job search's history of keywords.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchRecordManagerTest {

    @Test
    public void latestKeywordFirstWithoutRepeatsAtMost25() {
        SearchRecordManager records = SearchRecordManager.Companion.getIns();
        int type = SearchRecordManager.TYPE_PERSONAL_JOB;
        records.record(type, "java");
        records.record(type, "kotlin");
        records.record(type, "");
        // Trace: java, then kotlin gives [kotlin, java]; the empty string is not stored; java
        // again moves to the front, giving [java, kotlin].
        records.record(type, "java");
        assertEquals(Arrays.asList("java", "kotlin"), records.getRecordSnapshot(type));
        assertTrue(records.getRecordSnapshot(SearchRecordManager.TYPE_COMPANY_JOB).isEmpty());

        // Adding 25 keywords on top of the two gives 27 in all; only the newest 25, k25 down to
        // k1, stay, so java and kotlin fall off the end.
        for (int i = 1; i <= 25; i++) records.record(type, "k" + i);
        List<String> kept = records.getRecordSnapshot(type);
        assertEquals(25, kept.size());
        assertEquals("k25", kept.get(0));
        assertEquals("k1", kept.get(24));

        records.clearRecord(type);
        assertTrue(records.getRecordSnapshot(type).isEmpty());
    }
}
