/*
 * Shows a string full screen in a centred black TextView built in code, and closes when the text
 * is tapped.
 */
package com.easemob.chatuidemo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.norvozo.app.R;

public class ShowTextActivity extends BaseActivity {
    /**
     * The text travels in the "str" extra, which onCreate reads back.
     */
    public static void getInstance(Context context, String text) {
        Intent intent = new Intent(context, ShowTextActivity.class);
        intent.putExtra("str", text);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        int padding = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        tv.setPadding(padding, padding, padding, padding);
        tv.setGravity(Gravity.CENTER);
        // getDimension already returns pixels, so the size is set in px to avoid scaling it a
        // second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.size_10sp));
        tv.setTextColor(Color.BLACK);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(tv);
        String text = getIntent().getStringExtra("str");
        // A missing or empty extra leaves the view blank.
        if (!TextUtils.isEmpty(text)) {
            tv.setText(text);
        }
    }

}
