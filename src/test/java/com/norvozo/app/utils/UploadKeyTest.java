package com.norvozo.app.utils;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The keys that name uploads: several asked for in one loop, as the upload services do for the
 * files of one post, are all different.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadKeyTest {

    @Test
    public void keysAskedForInOneLoopDiffer() {
        Set<String> keys = new HashSet<>();
        for (int i = 0; i < 5; i++) {
            keys.add(AppUtils.createUploadKey());
        }
        assertEquals(5, keys.size());
    }
}
