/*
 * Lists the phone's contacts and opens a text message to the one tapped. If READ_CONTACTS is
 * already granted, the list loads at once; otherwise it loads only after the user grants it. A
 * denial leaves the list empty. Loading fills two parallel lists, and the tapped row's index picks
 * the number. The message body is the invite_friends text, followed by the launching intent's
 * "key" link when that is non-empty.
 */
package com.norvozo.app.activitys;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norvozo.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Invites the phone's contacts: the contacts by name and number; a tap opens a text message to
 * that number with the invitation's link ("key", from the share template) when there is one.
 */
public class InviteActivity extends BaseActivity {

    /**
     * The request code that onRequestPermissionsResult matches before it loads.
     */
    private static final int ASK_CONTACTS = 1;

    /**
     * numbers and rows are parallel: numbers.get(i) is the number that row i shows.
     */
    private final List<String> numbers = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        setContentLayout(list);
        setTitleText(getString(R.string.invite_friends));
        getLeft().setOnClickListener(v -> finish());
        // The adapter is backed by rows itself, so rows added later appear after
        // notifyDataSetChanged().
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> invite(numbers.get(position)));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, ASK_CONTACTS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the prompt is cancelled, or a denial loads nothing, and
        // the request is not made again.
        if (requestCode == ASK_CONTACTS && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        }
    }

    private void loadContacts() {
        String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        // try-with-resources closes the cursor, and the loop guard copes with a null cursor. Rows
        // come sorted by display name, one per phone number, so a contact with two numbers appears
        // twice.
        try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns,
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) {
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes 0 and 1 follow the order of the columns array: name, then number.
                numbers.add(cursor.getString(1));
                rows.add(cursor.getString(0) + "  " + cursor.getString(1));
            }
        }
        // Called once, after all rows are added.
        adapter.notifyDataSetChanged();
    }

    private void invite(String number) {
        // An smsto: URI opens a messaging app with the number already filled in.
        Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
        // This is read at tap time from the launching intent. If it is missing or empty, the body
        // is only the invite text; a link "L" gives "<invite text> L".
        String link = getIntent().getStringExtra("key");
        sms.putExtra("sms_body", getString(R.string.invite_friends) + (TextUtils.isEmpty(link) ? "" : " " + link));
        startActivity(sms);
    }
}
