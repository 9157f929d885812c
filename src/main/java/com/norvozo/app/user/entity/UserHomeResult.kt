/*
 * Extends GPBaseModel with one nullable field, data, holding a GPUser.
 */
package com.norvozo.app.user.entity

import com.norvozo.app.base.entity.GPBaseModel

data class UserHomeResult(var data: GPUser?):GPBaseModel()
