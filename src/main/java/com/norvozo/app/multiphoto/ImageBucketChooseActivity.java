/*
 * Reads every image in the phone's shared media store into two lists kept side by side, images for
 * the items and rows for the text shown, and shows them in a multiple-choice ListView. The list's
 * own checked state is the selection, and a tap that goes over the limit is undone at once.
 * Confirm turns the checked positions into ImageItems, posts them on the default EventBus and
 * closes; the left button closes without posting.
 */
package com.norvozo.app.multiphoto;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.utils.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures of the phone's albums, album by album, at most "can_add_image_size" of them; the
 * chosen ones go to the screen that opened it as MsgEvent 41 (its image items).
 */
public class ImageBucketChooseActivity extends BaseActivity {

    private final List<ImageItem> images = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ListView(this);
        list.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        setContentLayout(list);
        // 9 is used when the opening screen gives no limit.
        int max = getIntent().getIntExtra("can_add_image_size", 9);
        List<String> rows = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DISPLAY_NAME};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME + ", " + MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.sourcePath = cursor.getString(0);
                images.add(item);
                // Added at the same index as the item above, so a list position picks both the
                // text and the item.
                rows.add(cursor.getString(1) + " / " + cursor.getString(2));
            }
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The ListView checks the row before this runs. For example, with a limit of 9 a tenth
            // check makes the count 10, so that row is unchecked again and the toast shows.
            if (list.getCheckedItemCount() > max) {
                list.setItemChecked(position, false);
                ToastUtils2.show(getString(R.string.str_image_choose_max, max));
            }
        });
        getLeft().setOnClickListener(v -> finish());
        showRight();
        setRightText(getString(R.string.confirm));
        getRight().setOnClickListener(v -> {
            List<ImageItem> chosen = new ArrayList<>();
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int i = 0; i < images.size(); i++) {
                // Positions never checked read as false.
                if (checked.get(i)) {
                    chosen.add(images.get(i));
                }
            }
            MsgEvent event = new MsgEvent();
            event.setMsg(41);
            event.setImageItems(chosen);
            // Posted even when nothing is checked, with an empty list.
            EventBus.getDefault().post(event);
            finish();
        });
    }
}
