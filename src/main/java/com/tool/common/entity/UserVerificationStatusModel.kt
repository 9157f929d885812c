/*
 * Holds one nullable integer verification status and implements ProguardKeep.
 */
package com.tool.common.entity

class UserVerificationStatusModel :ProguardKeep {
    var verification_status:Int? =null
}
