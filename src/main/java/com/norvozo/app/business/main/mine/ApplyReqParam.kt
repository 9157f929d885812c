/*
 * Holds the record query filters; clearFilter blanks nature, status and time to empty strings but
 * keeps job and company names.
 */
package com.norvozo.app.business.main.mine

import com.norvozo.app.base.entity.ProguardKeep

class ApplyReqParam : ProguardKeep {

    var jobs_name: String? = null
    var company_name: String? = null
    var nature: String? = null

    /**
     * 状态
     */
    var apply_status: String? = null

    /**
     * 投递时间
     */
    var apply_addtime: String? = null


    fun clearFilter() {
        nature = ""
        apply_status = ""
        apply_addtime = ""
    }

}
