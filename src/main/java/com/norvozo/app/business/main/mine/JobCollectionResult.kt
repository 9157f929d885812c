/*
 * Response wrapper whose data is a nullable page of saved jobs.
 */
package com.norvozo.app.business.main.mine

import com.norvozo.app.base.entity.GPBaseModel

data class JobCollectionResult(
        var data:JobCollectionList?
) : GPBaseModel()
