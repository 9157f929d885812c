/*
 * Holds a nullable ShareCompanyInfo under company_info; it is ProguardKeep but, unlike InviteInfo,
 * not Serializable.
 */
package com.tencent.qcloud.tuikit.tuichat.net.entity

import com.tool.common.entity.ProguardKeep

data class ShareCompanyData(var company_info: ShareCompanyInfo?): ProguardKeep
