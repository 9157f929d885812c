/*
 * Runs the live edit form against ServerStandIn, which answers each action number with a canned
 * JSON reply and records the request bodies. The form opens in edit mode with a LiveDetail passed
 * through DataTransfer, and a click on the first row of its recycler brings up the picker dialog.
 * The test then works inside the dialog's SelectedAssociationJobFragment page: it clicks two job
 * rows with a searched reply between them, presses confirm, and presses the dialog's right button.
 * Finally the form's create button sends the save, and the test checks the recorded body.
 */
package com.norvozo.module_community.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.ServerStandIn;
import com.norvozo.module_community.R;
import com.norvozo.module_live.activity.LiveInfoEditActivity;
import com.norvozo.module_live.entity.result.CoverFile;
import com.norvozo.module_live.entity.result.LiveDetail;
import com.tool.common.util.DataTransfer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The live edit screen's 关联职位 opens the job picker on its 已关联 tab (action 8614); a job picked,
 * a search that hides it, another job picked and 取消关联 confirmed remove only the job counted in
 * the dialog, and saving (action 7064) keeps the hidden one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AssociationJobRemoveTest {

    /**
     * Builds a list reply with one object per id and total set to the id count; jobs("1", "2")
     * gives the entries {"job_id":"1"},{"job_id":"2"} and a total of 2.
     */
    private static String jobs(String... ids) {
        StringBuilder list = new StringBuilder();
        // A comma is added only when the builder already holds text, so no entry starts with one.
        for (String id : ids) list.append(list.length() > 0 ? "," : "").append("{\"job_id\":\"").append(id).append("\"}");
        return "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[" + list + "],\"total\":" + ids.length + "}}";
    }

    @Test
    public void removingAfterASearchKeepsTheHiddenPickedJob() throws Exception {
        // try-with-resources closes the server even when an await or an assertion throws.
        try (ServerStandIn server = ServerStandIn.start(null)) {
            server.reply(8614, jobs("1", "2"));
            server.reply(7064, "{\"code\":200,\"msg\":\"ok\"}");
            LiveDetail detail = new LiveDetail();
            detail.setLiveSessionNo("S100");
            detail.setSessionName("Spring hiring");
            detail.setStartTime("2030-01-02 10:00");
            // Both jobs start bound, matching the two entries of the first 8614 reply.
            detail.setBindingJobs(Arrays.asList("1", "2"));
            CoverFile cover = new CoverFile();
            cover.setSmallUrl("http://localhost/c1.jpg");
            detail.setCoverFile(cover);
            // The detail is stored before the activity is built, because setup() runs the
            // activity's creation immediately.
            DataTransfer.openAndSet("live_edit", detail);
            LiveInfoEditActivity form = Robolectric.buildActivity(LiveInfoEditActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), LiveInfoEditActivity.class)
                            .putExtra("is_edit", true)).setup().get();
            RecyclerView cells = form.findViewById(com.norvozo.module_live.R.id.recycler);
            ServerStandIn.await(() -> cells.findViewHolderForAdapterPosition(0) != null);
            cells.findViewHolderForAdapterPosition(0).itemView.performClick();
            // A one-element array lets the polling lambda hand the found fragment back out.
            Fragment[] picked = new Fragment[1];
            ServerStandIn.await(() -> {
                // The search is repeated on every poll, since the child page may be added and
                // given a view only after some later main-looper work.
                for (Fragment f : form.getSupportFragmentManager().findFragmentByTag("AddAssociationJobDialogFragment")
                        .getChildFragmentManager().getFragments()) {
                    if (f instanceof SelectedAssociationJobFragment && f.getView() != null) picked[0] = f;
                }
                return picked[0] != null;
            });
            View page = picked[0].requireView();
            RecyclerView rows = page.findViewById(R.id.rv_list);
            // The wait needs both the count of 2 and a bound row 0, because the click must hit a
            // real item view.
            ServerStandIn.await(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(0) != null);
            // Row 0 is job "1", the first job picked.
            rows.findViewHolderForAdapterPosition(0).itemView.performClick();

            // Replacing the 8614 reply before searching makes the search return only job 2, so job
            // 1 drops out of the shown list while it is still picked.
            server.reply(8614, jobs("2"));
            EditText search = page.findViewById(R.id.editSearch);
            search.setText("2");
            // Calling onEditorAction with IME_ACTION_SEARCH acts like pressing the keyboard's
            // search key.
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            ServerStandIn.await(() -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null);
            // After the search, row 0 is job "2".
            rows.findViewHolderForAdapterPosition(0).itemView.performClick();
            page.findViewById(R.id.tv_confirm).performClick();
            ShadowDialog.getLatestDialog().findViewById(com.norvozo.ui_base_module.R.id.tv_right).performClick();

            form.findViewById(com.norvozo.module_live.R.id.tv_create).performClick();
            // The body is recorded asynchronously, and a throw from bodies() counts as not yet
            // arrived.
            ServerStandIn.await(() -> {
                try {
                    return !server.bodies(7064).isEmpty();
                } catch (Exception e) {
                    return false;
                }
            });
            // The bound jobs were 1 and 2; ["1"] shows that only job 2, shown when confirming, was
            // removed, while job 1, picked but hidden by the search, stayed bound.
            assertEquals("[\"1\"]", server.bodies(7064).get(0).getJSONObject("body").getJSONArray("bindingJobs").toString());
        }
    }
}
