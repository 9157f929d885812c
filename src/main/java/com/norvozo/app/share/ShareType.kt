/*
 * String codes identifying what kind of content is being shared.
 */
package com.norvozo.app.share

object ShareType {

    /**
     * 分享视频
     */
    const val SHARE_VIDEO = "1000"

    /**
     * 分享职位
     */
    const val SHARE_JOB = "1001"

}
