/*
 * Carries one nullable company-nature string, nested inside a chat job.
 */
package com.tencent.qcloud.tuikit.tuichat.net.entity

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

data class CompanyInfo(var nature_cn: String?//公司性质
) : ProguardKeep, Serializable
