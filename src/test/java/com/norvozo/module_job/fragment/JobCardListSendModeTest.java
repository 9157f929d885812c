/*
 * Opens JobCardListRecActivity with two jobs from action 8641 and long-presses the first bound
 * row. It uses bar to watch the forwarding bar appear and, after back, disappear. The bar counts
 * only when a JobCardTransposedView is attached directly under the window's content view.
 */
package com.norvozo.module_job.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.ServerStandIn;
import com.norvozo.module_job.R;
import com.norvozo.module_job.activity.JobCardListRecActivity;
import com.norvozo.module_job.widget.JobCardTransposedView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The recommended jobs (action 8641): a long press on a job row starts choosing jobs to forward,
 * and the forwarding bar shows; back leaves that mode and keeps the page.
 */
@RunWith(RobolectricTestRunner.class)
public class JobCardListSendModeTest {

    @Test
    public void aLongPressedRowShowsTheForwardingBar() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            server.reply(8641, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"page\":1,\"page_size\":20,\"total\":2,\"list\":["
                    + "{\"job_id\":\"j1\",\"job_name\":\"Java developer\"},{\"job_id\":\"j2\",\"job_name\":\"Night nurse\"}]}}");
            Activity page = Robolectric.buildActivity(JobCardListRecActivity.class).setup().get();
            // The wait needs both the list view and a bound holder at position 0, because the rows
            // come from the reply after setup returns.
            ServerStandIn.await(() -> {
                RecyclerView rows = page.findViewById(R.id.recyclerView);
                return rows != null && rows.findViewHolderForAdapterPosition(0) != null;
            });
            RecyclerView rows = page.findViewById(R.id.recyclerView);
            rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
            ServerStandIn.await(() -> bar(page) != null);

            // Back must close the bar; isFinishing then stays false, which shows the send mode
            // took the back press rather than the page.
            page.onBackPressed();
            ServerStandIn.await(() -> bar(page) == null);
            assertFalse(page.isFinishing());
        }
    }

    /**
     * Scans only the direct children of android.R.id.content and returns the first
     * JobCardTransposedView, or null when none is attached; a bar nested deeper would not be
     * found.
     */
    private static JobCardTransposedView bar(Activity page) {
        ViewGroup content = page.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof JobCardTransposedView) {
                return (JobCardTransposedView) content.getChildAt(i);
            }
        }
        return null;
    }
}
