package com.norvozo.module_mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.luck.picture.lib.basic.PictureCommonFragment;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvozo.app.ServerStandIn;
import com.norvozo.module_mine.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.tool.common.manager.PageJumpManager;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * A clock-in: the form's rows are typed in, a purpose is picked, the address page answers, the
 * camera returns a photo, and step two uploads the watermarked picture and submits the form
 * (action 8618) with it. With location granted, the address page searches the places around the
 * position that the GPS gives. The page jump opens the form with no activity on top.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockInTest {

    @Test
    public void formIsSubmittedWithTheWatermarkedPhoto() throws Exception {
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        UserModel user = new UserModel();
        user.setId("7");
        UserDataManager.Companion.getIns().setUserInfo(user);
        // Camera only: with location the page would start a map fix, which goes out to the map
        // SDK's servers; the place comes from the address page below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            server.reply(8101, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"visit_purpose\":"
                    + "[{\"label\":\"拜访客户\",\"value\":\"1\"},{\"label\":\"商务洽谈\",\"value\":\"2\"}]}}");
            server.reply(8618, "{\"code\":200,\"msg\":\"ok\"}");
            File upload = new File(server.replies, "clock-in/pic/upload.json");
            upload.getParentFile().mkdirs();
            Files.write(upload.toPath(), "{\"code\":200,\"msg\":\"ok\",\"data\":{\"file_id\":\"f-1\"}}"
                    .getBytes(StandardCharsets.UTF_8));

            // The list's add button opens this page through the router with no extras.
            ClockInActivity act = Robolectric.buildActivity(ClockInActivity.class).setup().get();
            RecyclerView purposes = act.findViewById(R.id.rv_list);
            ServerStandIn.await(() -> purposes.findViewHolderForAdapterPosition(0) != null);

            type(act, R.id.itemCustom, "甲公司");
            type(act, R.id.itemProject, "招聘会");
            type(act, R.id.itemCommunicationTargets, "张三");
            type(act, R.id.itemVisitingSituation, "顺利");
            purposes.findViewHolderForAdapterPosition(0).itemView.performClick();
            act.onActivityResult(20008, Activity.RESULT_OK, new Intent().putExtra("CLOCK_IN_LOCATION",
                    new PoiItem("p1", new LatLonPoint(39.9, 116.4), "北京市东城区", "")));
            // The picture selector ignores a call within 600 ms of the clock's start, as a double tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            act.findViewById(R.id.tv_photo).performClick();
            ServerStandIn.await(() -> camera(act) != null);
            camera(act).dispatchCameraMediaResult(photo(act));

            ServerStandIn.await(() -> act.findViewById(R.id.tv_submit) != null);
            act.findViewById(R.id.tv_submit).performClick();
            ServerStandIn.await(act::isFinishing);
            JSONObject form = server.bodies(8618).get(0).getJSONObject("body");
            assertEquals("甲公司", form.getString("customer"));
            assertEquals("拜访客户", form.getString("intent_cn"));
            assertEquals("北京市东城区", form.getString("district"));
            assertEquals("f-1", form.getString("photo"));
            assertTrue(server.requests().stream().anyMatch(r -> "/clock-in/pic/upload".equals(r.optString("path"))));
        } finally {
            LoginDataManager.Companion.getIns().clearLoginInfo();
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }

    @Test
    public void addressPageSearchesAroundTheGivenPosition() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // The form's place row opens the address page through the router.
            ClockInActivity form = Robolectric.buildActivity(ClockInActivity.class).setup().get();
            form.findViewById(R.id.itemLocationAddress).performClick();
            ServerStandIn.await(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
            ClockInAddressSelectActivity page = Robolectric.buildActivity(ClockInAddressSelectActivity.class,
                    shadowOf(form).getNextStartedActivityForResult().intent).setup().visible().get();
            // The position comes from the GPS; its fix starts the search for places around it,
            // which ends (the map SDK's servers answer or not) with the list's refresh finished.
            RefreshLayout places = page.findViewById(R.id.refreshLayout);
            boolean[] searched = {false, false};
            places.setOnMultiListener(new SimpleMultiListener() {
                @Override
                public void onRefresh(RefreshLayout layout) {
                    searched[0] = true;
                }

                @Override
                public void onHeaderFinish(RefreshHeader header, boolean success) {
                    searched[1] = searched[0];
                }
            });
            ServerStandIn.await(() -> {
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(39.9);
                fix.setLongitude(116.4);
                fix.setAccuracy(10);
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                shadowOf(locations).simulateLocation(fix);
                return searched[1];
            });
            assertFalse(page.isFinishing());
        }
    }

    @Test
    public void pageOpensWithNoActivityOnTop() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // The list, which opens the page, was the last on top and is closed.
            Robolectric.buildActivity(ClockInListActivity.class).setup().destroy();
            PageJumpManager.Mine.openClockInPage();
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            ServerStandIn.await(() -> app.peekNextStartedActivity() != null);
            assertEquals(ClockInActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static void type(Activity act, int row, String text) {
        EditText input = act.findViewById(row).findViewById(R.id.tvInput);
        input.setText(text);
    }

    /** The picture selector's camera page, which hands the taken photo back to the form. */
    private static PictureCommonFragment camera(ClockInActivity act) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof PictureCommonFragment) return (PictureCommonFragment) f;
        }
        return null;
    }

    private static LocalMedia photo(Activity act) throws Exception {
        File file = new File(act.getCacheDir(), "camera.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(file.getAbsolutePath(), "image/png");
        media.setWidth(400);
        media.setHeight(300);
        return media;
    }
}
