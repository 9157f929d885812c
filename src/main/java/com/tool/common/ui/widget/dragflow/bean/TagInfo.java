/*
 * Data for one tag: its layout rect, user or service type, id, name, selection flag, and the list
 * slot assigned during a drag, -1 until set.
 */
package com.tool.common.ui.widget.dragflow.bean;

import android.graphics.Rect;

import com.tool.common.entity.ProguardKeep;

public class TagInfo implements ProguardKeep {
    public static final int TYPE_TAG_USER = 0;
    public static final int TYPE_TAG_SERVICE = 1;

    public Rect rect = new Rect();
    public int type;//0为用户标签，1为系统运营标签

    public int childPosition;//当前标签的位置

    // 每个 View 根据 getTag() 都可以找到相应的 数据实体类 TagInfo
    public int dataPosition = -1;
    public String tagId;
    public String tagName;
    public boolean isSelected;


}
