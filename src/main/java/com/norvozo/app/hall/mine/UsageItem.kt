/*
 * A mutable bean for one usage or help entry: every field starts null except type, channel_id and
 * sort, which start at 0.
 */
package com.norvozo.app.hall.mine

import com.tool.common.entity.ProguardKeep

class UsageItem : ProguardKeep {
    var alias : String? = null
    var content //内容
            : String? = null
    var create_time //创建时间
            : String? = null
    var h5_page //h5地址
            : String? = null
    var id : Int? = null
    var title //标题
            : String? = null
    var type : Int = 0
    var update_time //修改时间
            : String? = null
    var channel_id : Int? = 0
    var sort : Int? = 0
}
