/*
 * Holds two read-only flags set at construction, serializable as one bean.
 */
package com.norvozo.module_mine.bean

import java.io.Serializable

class GetRecruitExtraBean (
    val isFirstRequest:Boolean,val isRequestOnlineJob:Boolean
     ):Serializable
