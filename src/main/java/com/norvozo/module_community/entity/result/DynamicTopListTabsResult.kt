/*
 * Types the common response wrapper with DynamicTopListTabs as its payload.
 */
package com.norvozo.module_community.entity.result

import com.tool.common.entity.BaseResponse

class DynamicTopListTabsResult : BaseResponse<DynamicTopListTabs>()
