/*
 * Carries the filter dictionaries as nullable data on a GPBaseModel subclass.
 */
package com.norvozo.app.business.main.mine

import com.norvozo.app.base.entity.GPBaseModel

/**
 * Readers must null-check data before using the filter maps.
 */
data class JobApplyFilterResult(
    var data: JobApplyFilter?
) : GPBaseModel()
