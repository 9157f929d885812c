/*
 * Declares no fields or members, so an instance carries nothing beyond its type.
 */
package com.tool.common.model

class WakeUpLiveCalendarModel {
}
