/*
 * Intent extra keys shared by the image preview screen: save button, page indicator, picture list,
 * starting index, nick name and extra params.
 */
package com.tool.common.ui.imagepreview;

public class PreviewIntentConsts {
    /**
     * 是否显示保存
     */
    public final static String KEY_ENABLE_SAVE_IMG = "key_enable_save_img";

     /**
     * 是否显示底部分页指示器
     */
    public final static String KEY_ENABLE_INDICATOR = "key_enable_indicator";

    /**
     * 显示的列表资源
     */
    public static final String KEY_PICTURE_LIST = "key_picture_list";

    /**
     * 目前播放的列表序列
     */
    public static final String KEY_CURRENT_INDEX = "key_current_index";

    public static final String KEY_NICK_NAME = "key_extra_nick_name";

    public static final String KEY_EXTRA_PARAMS = "key_extra_params";


}
