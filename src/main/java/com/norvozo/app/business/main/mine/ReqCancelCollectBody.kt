/*
 * Request body listing job ids as strings; starts as an empty list.
 */
package com.norvozo.app.business.main.mine

import com.norvozo.app.base.entity.ProguardKeep

class ReqCancelCollectBody : ProguardKeep {
    var jobs_id: ArrayList<String> = arrayListOf()
}
