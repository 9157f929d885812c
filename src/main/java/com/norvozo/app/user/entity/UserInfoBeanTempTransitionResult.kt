/*
 * Extends GPBaseModel with one nullable field, data, of type UserInfoBeanTempTransition.
 */
package com.norvozo.app.user.entity

import com.norvozo.app.base.entity.GPBaseModel

data class UserInfoBeanTempTransitionResult(var data: UserInfoBeanTempTransition?):GPBaseModel()
