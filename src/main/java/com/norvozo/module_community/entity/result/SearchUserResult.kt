/*
 * Binds BaseResponse to SearchUserData, and the class body is empty.
 */
package com.norvozo.module_community.entity.result

import com.tool.common.entity.BaseResponse

class SearchUserResult : BaseResponse<SearchUserData>() {

}
