/*
 * BaseModel response whose data field carries a ZxpPhrasesList.
 */
package com.norvozo.app.im.entity

import com.tool.common.entity.BaseModel

class ZxpPhrasesListResult : BaseModel(){
    var data : ZxpPhrasesList? = null
}
