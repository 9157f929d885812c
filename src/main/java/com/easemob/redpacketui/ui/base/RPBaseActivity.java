package com.easemob.redpacketui.ui.base;

import com.easemob.redpacketui.base.BaseActivity;

/**
 * Base of the red packet screens.
 */
public abstract class RPBaseActivity extends BaseActivity {
}
