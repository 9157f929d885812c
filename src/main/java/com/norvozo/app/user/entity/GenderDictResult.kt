/*
 * Extends GPBaseModel, adding a nullable data field that holds a DictList.
 */
package com.norvozo.app.user.entity

import com.norvozo.app.base.entity.GPBaseModel

data class GenderDictResult(
        var data: DictList?
) : GPBaseModel()
