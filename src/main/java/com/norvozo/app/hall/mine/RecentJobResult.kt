/*
 * Response model whose data carries the RecentJob that JobRecordView reads.
 */
package com.norvozo.app.hall.mine

import com.tool.common.entity.BaseModel

class RecentJobResult : BaseModel() {

    var data: RecentJob? = null

}
