package com.tool.common.entity

/**
 * 面试安排
 */
class InterviewArrangementEntity
