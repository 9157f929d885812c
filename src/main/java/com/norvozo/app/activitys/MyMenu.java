/*
 * Works as a context menu for a chat message. It shows the copy layout only when the "type" extra
 * equals the text message type, and it keeps the list position from "position". Each button
 * handler finishes with its own result code (1 copy, 2 delete, 3 forward, 4 open, 5 download, 6
 * toCloud) and sends the position back. Any touch that reaches the activity finishes it without
 * setting a result.
 */
package com.norvozo.app.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.norvozo.app.R;

public class MyMenu extends com.easemob.chatuidemo.activity.BaseActivity {
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getIntExtra("type", -1) == EMMessage.Type.TXT.ordinal()) {

            setContentView(R.layout.context_menu_for_copy);
        }
        // Defaults to -1 when no position was passed, and that -1 is then returned with whichever
        // action is chosen.
        position = getIntent().getIntExtra("position", -1);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    public void copy(View view) {
        setResult(1, new Intent().putExtra("position", position));
        finish();
    }

    public void delete(View view) {
        setResult(2, new Intent().putExtra("position", position));
        finish();

    }

    public void forward(View view) {
        setResult(3, new Intent().putExtra("position", position));
        finish();

    }

    public void open(View view) {
        setResult(4, new Intent().putExtra("position", position));
        finish();
    }

    public void download(View view) {
        setResult(5, new Intent().putExtra("position", position));
        finish();
    }

    public void toCloud(View view) {
        setResult(6, new Intent().putExtra("position", position));
        finish();
    }
}
