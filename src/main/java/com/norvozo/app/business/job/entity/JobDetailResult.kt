/*
 * Wraps a nullable JobDetail as the data field of a GPBaseModel subclass.
 */
package com.norvozo.app.business.job.entity

import com.norvozo.app.base.entity.GPBaseModel

data class JobDetailResult(var data: JobDetail?) : GPBaseModel()
