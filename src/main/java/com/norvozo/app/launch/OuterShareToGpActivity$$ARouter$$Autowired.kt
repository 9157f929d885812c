/*
 * Fills an OuterShareToGpActivity's fields from its launch intent. The image path list comes from
 * its extra. The file type comes from its extra too; when that extra is absent, the field keeps
 * its current value, or becomes 1 if it was null.
 */
package com.norvozo.app.launch

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OuterShareToGpActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OuterShareToGpActivity
        substitute.imagePathList = substitute.intent.getStringArrayListExtra("IMAGE_PATH_LIST")
        substitute.fileType = substitute.intent.getIntExtra("FILE_TYPE", substitute.fileType ?: 1)
    }
}
