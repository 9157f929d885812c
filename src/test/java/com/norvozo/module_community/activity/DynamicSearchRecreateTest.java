/*
 * Builds DynamicSearchActivity, recreates it and idles the main looper, then counts the history
 * and result fragments in the restored fragment manager. The test requires exactly two such
 * fragments, with only the history one not hidden. Any extra fragments added on top of the
 * restored ones would break the count. ServerStandIn runs for the whole test and is closed after
 * the activity finishes.
 */
package com.norvozo.module_community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.norvozo.app.ServerStandIn;
import com.norvozo.module_community.fragment.DynamicSearchHistoryFragment;
import com.norvozo.module_community.fragment.DynamicSearchResultFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The community search page, recreated (as after a rotation), shows its one search history page
 * and keeps one history and one result page, not the restored ones with new ones on top.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicSearchRecreateTest {

    @Test
    public void recreatedSearchPageShowsOneHistoryPage() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            ActivityController<DynamicSearchActivity> controller =
                    Robolectric.buildActivity(DynamicSearchActivity.class).setup();
            controller.recreate();
            shadowOf(Looper.getMainLooper()).idle();

            List<Fragment> pages = new ArrayList<>();
            List<Fragment> shown = new ArrayList<>();
            for (Fragment page : controller.get().getSupportFragmentManager().getFragments()) {
                // Fragments of any other type are skipped, so only history and result pages are
                // counted.
                if (!(page instanceof DynamicSearchHistoryFragment || page instanceof DynamicSearchResultFragment)) continue;
                pages.add(page);
                // isHidden reflects a hide done through a fragment transaction, not the visibility
                // of the fragment's view.
                if (!page.isHidden()) shown.add(page);
            }
            // Two means one history and one result page. A recreation that added fresh pages on
            // top of the restored ones would give four.
            assertEquals(2, pages.size());
            assertEquals(1, shown.size());
            assertTrue(shown.get(0) instanceof DynamicSearchHistoryFragment);
            // The activity is finished inside the try block, so it closes before the server does.
            controller.get().finish();
        }
    }
}
