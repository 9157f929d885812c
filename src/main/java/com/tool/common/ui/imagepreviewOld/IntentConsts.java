/*
 * String keys shared by the builder, the preview activity and its result Intent, so both sides of
 * each Intent read and write the same extras.
 */
package com.tool.common.ui.imagepreviewOld;

/**
 * 定义该库所使用到的一些常量
 *
 */
public class IntentConsts {
    /**
     * 标识图片列表的键
     */
    public static final String KEY_PICTURE_LIST = "key_picture_list";
    /**
     * 标识标题的键
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_URL = "key_url";
    /**
     * 标识来源的键
     */
    public static final String KEY_SOURCE = "key_source";
    /**
     * 标识图片预览界面的附加参数的键
     */
    public static final String KEY_EXTRA_PARAMS = "key_extra_params";
    /**
     * 标识{@link ImagePreviewActivity}是否需要展示指示器
     */
     public static final String KEY_ENABLE_INDICATOR = "key_enable_indicator";

     /**
      * Boolean switch for the download button; a missing value reads as false in the activity.
      */
     public static final String KEY_ENABLE_SAVE_IMG = "key_enable_save_img";
    /**
     * 标识放回到调用该{@link ImagePreviewActivity}的Activity中的ViewPager的当前索引
     */
     public static final String KEY_CURRENT_INDEX = "key_current_index";
}
