/*
 * A response type whose payload is an AuthCardList, through BaseResponse.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.BaseResponse

class AuthCardsResult : BaseResponse<AuthCardList>()
