/*
 * Serializable district node with a code, display names and an optional alias. It also carries a
 * parent link, a capital first letter and pinyin for letter indexing, and hot, domestic, repeat,
 * special and hide-parent flags. Coordinates and an optional child list let the same type form a
 * tree.
 */
package com.tool.common.dict.entity;

import java.io.Serializable;
import java.util.List;

public class DistrictBean implements Serializable
{
    //code
    public String value;
    //name
    public String label;
    //别名
    public String alias_label;
    //上级code
    public String parent_code;
    //上级名称
    public String parent_label;
    // 首字母 大写
    public String first;
    // 拼音
    public String pinyin;
    // 完整id 全值
    public String full_value;
    // 完整name 全值
    public String full_label;
    //热门
    public int is_hot;
    //国内外
    public int is_china;
    //级别
    public int level;
    //是否重复
    public boolean is_repeat;
    //是否特殊
    public boolean is_special;
    //是否隐藏父级
    public boolean hidden_parent;
    //纬度，经度
    public double lat;
    public double lng;

    /**
     * Neither constructor sets this, so it stays null until assigned from outside.
     */
    public List<DistrictBean> children;

    public DistrictBean()
    {
    }

    /**
     * Sets every scalar field except alias_label, which stays null, as does children. The argument
     * order puts parent_label after parent_code, not next to label.
     */
    public DistrictBean(String value, String label, String parent_code, String parent_label, String first, String pinyin, String full_value, String full_label, int is_hot, int is_china, int level, boolean is_repeat, boolean is_special, boolean hidden_parent, double lat, double lng) {
        this.value = value;
        this.label = label;
        this.parent_code = parent_code;
        this.first = first;
        this.pinyin = pinyin;
        this.full_value = full_value;
        this.full_label = full_label;
        this.is_hot = is_hot;
        this.is_china = is_china;
        this.level = level;
        this.parent_label = parent_label;
        this.is_repeat = is_repeat;
        this.is_special = is_special;
        this.hidden_parent = hidden_parent;
        this.lat = lat;
        this.lng = lng;
    }
}
