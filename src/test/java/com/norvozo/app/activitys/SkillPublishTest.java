package com.norvozo.app.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.beans.LableBean;
import com.norvozo.app.beans.NewSkillAuthBean;
import com.norvozo.app.eventbus.MsgEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Publishing a skill from the label list's Intent: the form's rows are filled as a user fills
 * them (a cover shot through the sheet, the title, the phone mode, the pricing row with its
 * remark, the description, a tag from the tag screen, experience, time and attention), and its
 * 发布 button hands the filled form to the publish step, NewSkillIden.
 */
@RunWith(RobolectricTestRunner.class)
public class SkillPublishTest {

    @Test
    public void publishSendsTheFilledForm() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LableBean label = new LableBean();
        label.setName("Piano");
        label.setTypeId("12");
        try (ServerStandIn server = ServerStandIn.start(null)) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SendTopticActivity2.class).putExtra("labelBean", label);
        SendTopticActivity2 form = Robolectric.buildActivity(SendTopticActivity2.class, open).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        form.findViewById(R.id.release_relativelayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.person_hiding).performClick();
        File shot = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<LocalMedia> taken = new ArrayList<>(Arrays.asList(LocalMedia.generateLocalMedia(shot.getPath(), "image/png")));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, PictureSelector.putIntentResult(taken));

        ((EditText) form.findViewById(R.id.release_Doing_edit)).setText("Piano lessons");
        form.findViewById(R.id.rb_2).performClick();
        View mode = ((RecyclerView) form.findViewById(R.id.recycler_mode)).getChildAt(0);
        ((EditText) mode.findViewById(R.id.older_mode_content)).setText("One lesson");
        ((EditText) mode.findViewById(R.id.older_mode_price)).setText("100");
        ((EditText) mode.findViewById(R.id.older_mode_remarks)).setText("Bring a book");
        ((EditText) form.findViewById(R.id.release_content_edit)).setText("Lessons at home");
        form.findViewById(R.id.tv_add).performClick();
        assertEquals(EvaluateActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        MsgEvent tags = new MsgEvent();
        Bundle chosen = new Bundle();
        chosen.putStringArrayList("mListTag", new ArrayList<>(Arrays.asList("piano")));
        tags.setObject(chosen);
        tags.setMsg(51);
        EventBus.getDefault().post(tags);
        ((EditText) form.findViewById(R.id.servicexp_edit)).setText("Ten years");
        ((EditText) form.findViewById(R.id.servtime_edit)).setText("Weekends");
        ((EditText) form.findViewById(R.id.attention_edit)).setText("Be on time");

        View submit = form.findViewById(R.id.submit);
        assertTrue(submit.isShown() && submit.getHeight() > 0);
        submit.performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(NewSkillIden.class.getName(), next.getComponent().getClassName());
        NewSkillAuthBean sent = (NewSkillAuthBean) next.getSerializableExtra("SkillAuthBean");
        assertEquals("Piano lessons", sent.getTitle());
        assertEquals("12", sent.getTypeId());
        assertEquals("Lessons at home", sent.getDescribe());
        assertEquals(Arrays.asList("piano"), sent.getLabelStrs());
        assertEquals("Ten years", sent.getServexp());
        assertEquals("Weekends", sent.getSertime1());
        assertEquals("Be on time", sent.getAttention());
        assertEquals("Bring a book", sent.getSkillJson().get(0).getRemarks());
        assertTrue(next.getStringExtra("mDataList").contains(shot.getName()));
        } finally {
            // The picture selector keeps its last call's time in a static field, and it ignores a
            // call within 600 ms of it; a later test starts its clock anew, as a new process would.
            Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        }
    }
}
