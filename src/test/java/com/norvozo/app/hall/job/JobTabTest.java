/*
 * Opens MainActivity's job tab with one 8221 reply of two jobs. It checks each card's name,
 * salary, company and labels, the list's width, and that the first request asks for page 1.
 * texts() and jobList() count only shown views inside the pull-refresh layout, so views with the
 * same ids elsewhere on the screen are left out.
 */
package com.norvozo.app.hall.job;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.hall.MainActivity;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * MainActivity's job tab: its recommend page (a JobTabView) asks for the first page of jobs
 * (action 8221) and shows each job's card, by name, salary, labels and company, in the list
 * that its pull-refresh layout holds, across the width of the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class JobTabTest {

    @Test
    public void jobTabShowsTheJobsOfTheServer() throws Exception {
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        UserModel user = new UserModel();
        user.setId("7");
        user.setUser_type("personal");
        // Login and user are set before MainActivity starts; the finally block clears both.
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            server.reply(8221, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"page_size\":20,\"total\":2,\"list\":["
                    + "{\"job_id\":\"j1\",\"job_name\":\"Welder\",\"wage_cn\":\"8k\",\"company_name\":\"Acme\",\"merge_job_tags_cn\":[{\"text\":\"双休\"}]},"
                    + "{\"job_id\":\"j2\",\"job_name\":\"Driver\",\"wage_cn\":\"6k\",\"company_name\":\"Bolt\"}]}}");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.item_job).performClick();
            View root = main.getWindow().getDecorView();
            // Waiting for two names means the reply has been bound to both cards.
            ServerStandIn.await(() -> texts(root, R.id.tvName).size() == 2);

            assertEquals(List.of("Welder", "Driver"), texts(root, R.id.tvName));
            assertEquals(List.of("8k", "6k"), texts(root, R.id.tvSalary));
            assertEquals(List.of("Acme", "Bolt"), texts(root, R.id.tvCompany));
            // tv is the id of each label view, and Driver has no tags, so 双休 is the only label.
            assertEquals(List.of("双休"), texts(root, R.id.tv));
            // The list must span the full width of the decor view.
            assertEquals(root.getWidth(), jobList(root).getWidth());
            JSONObject body = server.bodies(8221).get(0).getJSONObject("body");
            // The tab's first request asks for page 1.
            assertEquals(1, body.getInt("page"));
            main.finish();
        } finally {
            LoginDataManager.Companion.getIns().clearLoginInfo();
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }

    /** The shown texts of the given id in the job rows, which sit in the pull-refresh layout. */
    private static List<String> texts(View view, int id) {
        List<String> out = new ArrayList<>();
        if (!view.isShown()) return out;
        // The ancestor check leaves out TextViews with the same id that sit outside the
        // pull-refresh layout.
        if (view instanceof TextView && view.getId() == id && inRefreshLayout(view)) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i), id));
        }
        return out;
    }

    /** The shown list that holds the job rows. */
    private static View jobList(View view) {
        if (!view.isShown()) return null;
        // The match must have rows, so an empty list with the same id is passed over and the
        // search goes on.
        if (view.getId() == R.id.recyclerView && inRefreshLayout(view) && ((ViewGroup) view).getChildCount() > 0) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View list = jobList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    private static boolean inRefreshLayout(View view) {
        // Walks up while the parent is a View; the top of a window's tree has a parent that is not
        // a View, so the loop stops there and returns false.
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (((View) p).getId() == R.id.pullRefreshLayout) return true;
        }
        return false;
    }
}
