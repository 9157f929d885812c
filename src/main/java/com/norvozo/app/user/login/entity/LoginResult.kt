/*
 * Response model that adds an optional LoginInfo payload to BaseModel.
 */
package com.norvozo.app.user.login.entity

import com.tool.common.entity.BaseModel
import com.tool.common.login.entity.LoginInfo

data class LoginResult(var data: LoginInfo?):BaseModel()
