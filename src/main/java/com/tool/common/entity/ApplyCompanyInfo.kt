/*
 * Serializable company summary with id, display name, logo and nature in two forms.
 */
package com.tool.common.entity

import java.io.Serializable

class ApplyCompanyInfo(
        var id: String?,
        var show_name: String?,
        var show_logo: String?,
        var nature: String?,
        var nature_cn: String?):ProguardKeep, Serializable{
}
