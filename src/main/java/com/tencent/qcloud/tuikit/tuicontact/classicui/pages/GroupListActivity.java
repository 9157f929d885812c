package com.tencent.qcloud.tuikit.tuicontact.classicui.pages;

public class GroupListActivity extends com.tencent.qcloud.tuicore.component.activities.BaseLightActivity {
}
