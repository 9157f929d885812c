package com.tool.common.entity

// 问候语 返回类型
class GreetingsEntity
