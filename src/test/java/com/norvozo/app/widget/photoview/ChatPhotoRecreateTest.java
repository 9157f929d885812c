/*
 * Fills the static ImagePagerForChatActivity.chatPics with two 4x4 bitmaps and starts the pager at
 * index 1. It then recreates the pager and checks that every fragment in the restored fragment
 * manager shows a drawable in its first child. The pictures reach the activity through the static
 * field, not the intent. The field keeps them for the recreated activity because the test does not
 * clear it.
 */
package com.norvozo.app.widget.photoview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.norvozo.app.beans.ChatPicsBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The chat picture pager, recreated (as after a rotation), shows each of its pages' pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPhotoRecreateTest {

    @Test
    public void recreatedPagerShowsItsPictures() {
        List<ChatPicsBean> pics = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            pics.add(new ChatPicsBean());
            pics.get(i).setBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        }
        // Set before the activity is built, so the pictures are in place for both the first setup
        // and the recreation.
        ImagePagerForChatActivity.chatPics = pics;
        ActivityController<ImagePagerForChatActivity> controller = Robolectric.buildActivity(
                ImagePagerForChatActivity.class, new Intent().putExtra("image_index", 1)).setup();
        controller.recreate();
        // Idling lets the restored fragments create their views before they are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> pages = controller.get().getSupportFragmentManager().getFragments();
        // Guards against the loop below passing with nothing checked when the manager holds no
        // fragments.
        assertFalse(pages.isEmpty());
        for (Fragment page : pages) {
            // Assumes each page's root is a ViewGroup whose first child is the ImageView.
            ImageView image = (ImageView) ((ViewGroup) page.getView()).getChildAt(0);
            assertNotNull(image.getDrawable());
        }
    }
}
