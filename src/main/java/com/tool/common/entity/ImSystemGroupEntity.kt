package com.tool.common.entity

/**
 * 系统群组对象
 */
class ImSystemGroupEntity
