package com.tool.common.ui.videopreview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.video.VideoPlayer;
import com.tool.common.ui.videopreview.activity.GPVideoPlayActivity;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The app's video page, opened as VideoPlayer opens it for a file on the phone, plays the video at
 * its size: one less tall for its width than the page keeps the default scale.
 */
@RunWith(RobolectricTestRunner.class)
public class GPVideoPlayTest {

    @Test
    public void aVideoLessTallThanThePageIsNotCropped() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        video.createNewFile();
        // 1000 x 1050 on a page of 320 x 402: both height/width ratios lie between one and two
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1000");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1050");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        try (ServerStandIn server = ServerStandIn.start(null)) {
            VideoPlayer.play(RuntimeEnvironment.getApplication(), video.getPath(), "", "");
            ServerStandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            GPVideoPlayActivity page = Robolectric.buildActivity(GPVideoPlayActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            VideoView view = page.findViewById(R.id.video_view);
            ServerStandIn.await(() -> view.getCurrentPlayState() != VideoView.STATE_IDLE);
            Field scale = BaseVideoView.class.getDeclaredField("mCurrentScreenScaleType");
            scale.setAccessible(true);
            assertEquals(VideoView.SCREEN_SCALE_DEFAULT, scale.get(view));
            page.finish();
        }
    }
}
