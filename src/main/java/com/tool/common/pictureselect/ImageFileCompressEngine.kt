/*
 * Runs the picker's compress step with Luban and reports each picture to the picker through call.
 * Each result is keyed by its source.
 */
package com.tool.common.pictureselect

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.engine.CompressFileEngine
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * Compresses the picked pictures with Luban; pictures under 100 KB stay as they are, and a
 * picture that fails keeps its original.
 */
class ImageFileCompressEngine : CompressFileEngine {
    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        // load takes the whole list at once. ignoreBy(100) leaves files of 100 KB or less
        // uncompressed.
        Luban.with(context).load(source).ignoreBy(100)
            .setCompressListener(object : OnNewCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(source: String?, compressFile: File?) {
                    // compressFile may be null, in which case a null path is passed on.
                    call?.onCallback(source, compressFile?.absolutePath)
                }

                override fun onError(source: String?, e: Throwable?) {
                    // A failed picture is still answered under its own source.
                    call?.onCallback(source, null)
                }
            }).launch()
    }
}
