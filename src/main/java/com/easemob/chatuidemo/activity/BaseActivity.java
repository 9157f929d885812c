package com.easemob.chatuidemo.activity;

/**
 * Base of the chat screens: the app's screen shell (title bar, content area, event bus).
 */
public class BaseActivity extends com.norvozo.app.activitys.BaseActivity {

    /** The title bar's back button (android:onClick="back"): closes the screen. */
    public void back(android.view.View view) {
        finish();
    }
}
