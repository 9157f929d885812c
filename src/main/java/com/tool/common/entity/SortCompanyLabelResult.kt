package com.tool.common.entity

/**
 * 排序内部标签
 */
class SortCompanyLabelResult : BaseModel(), ProguardKeep
