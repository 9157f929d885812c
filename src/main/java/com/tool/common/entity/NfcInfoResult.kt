/*
 * Extends BaseModel with one nullable NfcDataEntity payload in data.
 */
package com.tool.common.entity

class NfcInfoResult: BaseModel() {
    var data: NfcDataEntity? = null
}
