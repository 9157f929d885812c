/*
 * Declares a response type that adds nothing to BaseModel beyond its own name.
 */
package com.tool.common.entity

class EditCompanyUserInfoResult : BaseModel()
