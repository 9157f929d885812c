package com.tencent.qcloud.tuikit.tuicontact.classicui.pages;

public class BlackListActivity extends com.tencent.qcloud.tuicore.component.activities.BaseLightActivity {
}
