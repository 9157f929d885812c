/*
 * Shared constants for sharing: icon URL, default description and title text, mini-program user
 * name and page paths.
 */
package com.tool.common.share;

import com.tool.common.net.Domain;

public class ShareUtil {

    public static final String SHARE_ICON_URL = "https://image.example/data/app/logo_20230512.jpg";

    public static final String SHARE_DESC = "找放心的工作，找放心的人，就上优职!";

    public static final String DYNAMIC_SHARE_TITLE = "我们正在寻找才华横溢的...";



    public static final String WxUserName = "YOUR_WX_MINI_PROGRAM_ID";
    public static final String PAGE_COMPANY_HOME = "pages/company/index";
    public static final String PAGE_JOB_DETAIL = "pages/job/detail";

    /**
     * Read from Domain once, when the class initializes, and never re-read afterwards.
     */
    public static final int WxMiniProgramType = Domain.Companion.getWxMiniProgramType();
}
