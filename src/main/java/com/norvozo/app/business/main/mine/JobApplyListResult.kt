/*
 * Wraps a JobApplyList page in the nullable data field of a GPBaseModel subclass.
 */
package com.norvozo.app.business.main.mine

import com.norvozo.app.base.entity.GPBaseModel

data class JobApplyListResult(
    var data: JobApplyList?
) : GPBaseModel()
