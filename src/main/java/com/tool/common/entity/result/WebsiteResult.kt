/*
 * Binds BaseResponse to WebsiteData as the payload type.
 */
package com.tool.common.entity.result

import com.tool.common.entity.BaseResponse

class WebsiteResult : BaseResponse<WebsiteData>()
