/*
 * Response wrapper whose nullable data holds the counts JobRecordView displays.
 */
package com.norvozo.app.business.main.mine

import com.norvozo.app.base.entity.GPBaseModel

data class JobRecordResult(
        var data:JobAggregationInfo?
) : GPBaseModel()
