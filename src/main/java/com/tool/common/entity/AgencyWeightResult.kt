/*
 * Gives BaseResponse with an AgencyWeightList payload a concrete, non-generic class.
 */
package com.tool.common.entity

class AgencyWeightResult: BaseResponse<AgencyWeightList>()
