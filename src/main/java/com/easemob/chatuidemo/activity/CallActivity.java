/*
 * start packs the callee and order details into an Intent for the given CallActivity class and
 * starts it, adding a new-task flag when the caller is not an activity. onCreate builds the screen
 * in code: a title from the extras, the peer's nickname or phone number, a not-available line, and
 * a hang-up button that finishes the screen. onDestroy resets the shared static callType to 0.
 */
package com.easemob.chatuidemo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvozo.app.R;

/**
 * A voice or video call screen over the chat SDK. Calls are not rebuilt here (the SDK's call
 * manager is a stand-in), so the screen shows whom it would call, says that calls are not
 * available, and hangs up on a tap.
 */
public class CallActivity extends BaseActivity {
    /** The call under way: 0 none, 1 voice, 2 video. */
    public static int callType;

    /**
     * Because the screen class is passed in, subclasses reuse the same extras. The phone number
     * goes in under the key username.
     */
    static void start(Context context, Class<? extends CallActivity> screen, String phone, boolean isComingCall,
                      String title, String orderId, String duration, String nickname, String photo,
                      String commentStatus, String otherCommentStatus, String role, boolean baseSkill,
                      String price, String unit, String memberAuth, String coinType) {
        Intent intent = new Intent(context, screen);
        intent.putExtra("username", phone);
        intent.putExtra("isComingCall", isComingCall);
        intent.putExtra("title", title);
        intent.putExtra("orderId", orderId);
        intent.putExtra("duration", duration);
        intent.putExtra("nickname", nickname);
        intent.putExtra("photo", photo);
        intent.putExtra("commentStatus", commentStatus);
        intent.putExtra("otherCommentStatus", otherCommentStatus);
        intent.putExtra("role", role);
        intent.putExtra("isBaseSkill", baseSkill);
        intent.putExtra("price", price);
        intent.putExtra("unit", unit);
        intent.putExtra("memberAuth", memberAuth);
        intent.putExtra("coinType", coinType);
        // Starting an activity from a context that is not an activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        // A missing title is shown as empty text.
        setTitleText(title == null ? "" : title);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        TextView peer = new TextView(this);
        String nickname = getIntent().getStringExtra("nickname");
        // Falls back to the username extra, which holds the phone number, when the nickname is
        // null or empty.
        peer.setText(TextUtils.isEmpty(nickname) ? getIntent().getStringExtra("username") : nickname);
        content.addView(peer);
        TextView state = new TextView(this);
        state.setText(R.string.call_unavailable);
        content.addView(state);
        Button hangUp = new Button(this);
        hangUp.setText(R.string.hang_up);
        hangUp.setOnClickListener(v -> finish());
        content.addView(hangUp);
        setContentLayout(content);
    }

    @Override
    protected void onDestroy() {
        // Reset on every destroy, so once this screen closes, callType reads 0 (no call).
        callType = 0;
        super.onDestroy();
    }
}
