/*
 * Wraps one optional UserModel in data, alongside whatever BaseModel provides.
 */
package com.tool.common.user.entity

import com.tool.common.entity.BaseModel

data class UserResult(var data: UserModel?) : BaseModel()
