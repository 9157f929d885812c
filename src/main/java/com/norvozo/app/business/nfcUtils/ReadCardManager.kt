package com.norvozo.app.business.nfcUtils

import android.content.Context
import com.veltefen.card.ReadCardFactory
import com.veltefen.idocr.sdk.listener.IReadCard

/**
 * The ID card reader: made once the app id of the reading service is known ([initEid]); until
 * then [eid] is null and no card can be read.
 */
object ReadCardManager {

    var eid: IReadCard? = null
        private set

    fun initEid(context: Context) {
        if (eid == null && SpUtils.getAppid(context).isNotEmpty()) {
            eid = ReadCardFactory.create()
        }
    }
}
