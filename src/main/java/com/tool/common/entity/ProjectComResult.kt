/*
 * Specialises BaseResponse with ProjectCompanyData as its type argument.
 */
package com.tool.common.entity

class ProjectComResult : BaseResponse<ProjectCompanyData>()
