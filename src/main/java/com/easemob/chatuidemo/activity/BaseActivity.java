package com.easemob.chatuidemo.activity;

/**
 * Base of the chat screens: the app's screen shell (title bar, content area, event bus).
 */
public class BaseActivity extends com.norvozo.app.activitys.BaseActivity {
}
