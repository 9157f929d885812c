/*
 * Opens GPPictureSelector for video, builds the picker activity from the intent it started,
 * selects one video that has only a content address, and taps 完成. The selector config's file
 * transform engine is replaced so each copy request is captured instead of done. The test then
 * finishes the copy by hand and checks that the result arrives only after that, carrying the
 * copied path as its sandbox path.
 */
package com.tool.common.pictureselect.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.norvozo.app.ServerStandIn;
import com.tool.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The picker's 完成 on a video that has only a content address waits for its copy into the app's storage. */
@RunWith(RobolectricTestRunner.class)
public class GPMediaSandboxTest {

    @Test
    public void theResultWaitsForTheCopy() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<LocalMedia> got = new ArrayList<>();
        GPPictureSelector.Companion.create(host, SelectMimeType.ofVideo(), false).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                got.addAll(result);
            }

            @Override
            public void onCancel() {
            }
        });
        List<OnKeyValueResultCallbackListener> copies = new ArrayList<>();
        // Each request's callback is stored, so the copy stays pending until the test calls it.
        SelectorProviders.getInstance().getSelectorConfig().uriToFileTransformEngine = (context, src, mime, call) -> copies.add(call);
        GPSelectorSupporterActivity picker = Robolectric.buildActivity(GPSelectorSupporterActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        LocalMedia video = LocalMedia.create();
        video.setPath("content://media/external/video/media/7");
        video.setMimeType("video/mp4");
        // Each GPMediaCommonFragment on the picker gets the video as a selection.
        for (Object page : picker.getSupportFragmentManager().getFragments()) {
            if (page instanceof GPMediaCommonFragment) ((GPMediaCommonFragment) page).confirmSelect(video, false);
        }
        picker.findViewById(R.id.tv_complete).performClick();
        // Waits until the 完成 tap has asked for the copy.
        ServerStandIn.await(() -> !copies.isEmpty());
        // While the copy is pending, no result has reached the listener.
        assertTrue(got.isEmpty());
        // Answering with the content address and a sandbox path completes the copy.
        copies.get(0).onCallback(video.getPath(), "/data/sandbox/7.mp4");
        ServerStandIn.await(() -> !got.isEmpty());
        // The delivered media holds the path given in the copy answer.
        assertEquals("/data/sandbox/7.mp4", got.get(0).getSandboxPath());
    }
}
