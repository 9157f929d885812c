/*
 * Holds the fields of one NFC read as nullable strings, such as name, idnum, otherIdNum, image1,
 * image2, beginTime, endTime, msg and resultDetail. It implements Serializable but, unlike its
 * neighbours, not ProguardKeep.
 */
package com.tool.common.entity

import java.io.Serializable

class NfcDataEntity : Serializable{
    /**
     * The trailing semicolon is accepted and ignored by Kotlin.
     */
    var resultDetail: String? = null;
    var name: String? = null
    var sex: String? = null
    var nation: String? = null
    var idType: String? = null
    var address: String? = null
    var idnum: String? = null
    var otherIdNum: String? = null
    var image1: String? = null
    var image2: String? = null
    var voucher: String? = null
    var supervise: String? = null
    var beginTime: String? = null
    var endTime: String? = null
    var signingTimes: String? = null
    var signingOrganization: String? = null
    var picture: String? = null
    var msg: String? = null
    var enName: String? = null
    var nationality: String? = null
    var birthDate: String? = null
    var countryCode: String? = null
}
