/*
 * Holds a nullable, mutable live session number and, unlike most models here, does not implement
 * Serializable.
 */
package com.tool.common.model

class WakeUpWatchLiveModel(var liveSessionNo : String?)
