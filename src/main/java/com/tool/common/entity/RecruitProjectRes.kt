/*
 * Specialises BaseResponse with ProjectList as its type argument.
 */
package com.tool.common.entity

class RecruitProjectRes : BaseResponse<ProjectList>()
