package com.tool.common.pictureselect

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import com.tool.common.pictureselect.ui.UCropCoverActivity

/**
 * Crops a picked picture in the app's crop screen ([UCropCoverActivity]) at the aspect ratio
 * ratioX:ratioY (free when either is not above 0); rotate lets the user turn the picture as well
 * as scale it.
 */
class ImageFileCropEngine @JvmOverloads constructor(
    private val ratioX: Float = -1f,
    private val ratioY: Float = -1f,
    private val rotate: Boolean = true
) : CropFileEngine {

    /** Whether the crop makes a cover (of a video or an article); the crop screen gets it as EXTRA_IS_COVER. */
    var isCover: Boolean = false
        private set

    fun setCover(cover: Boolean): ImageFileCropEngine {
        isCover = cover
        return this
    }

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        val gesture = if (rotate) GESTURE_ALL else GESTURE_SCALE
        val intent = Intent(fragment.requireContext(), UCropCoverActivity::class.java)
            .putExtra("com.yalantis.ucrop.InputUri", srcUri)
            .putExtra("com.yalantis.ucrop.OutputUri", destinationUri)
            .putExtra("com.yalantis.ucrop.AllowedGestures", intArrayOf(gesture, gesture, gesture))
            .putExtra(EXTRA_IS_COVER, isCover)
        if (ratioX > 0 && ratioY > 0) {
            intent.putExtra("com.yalantis.ucrop.AspectRatioX", ratioX)
                .putExtra("com.yalantis.ucrop.AspectRatioY", ratioY)
        }
        fragment.startActivityForResult(intent, requestCode)
    }

    companion object {
        /** The intent extra that tells the crop screen it crops a cover. */
        const val EXTRA_IS_COVER = "com.tool.common.crop.IsCover"

        /** uCrop's gestures: scaling only, or scaling and turning. */
        private const val GESTURE_SCALE = 1
        private const val GESTURE_ALL = 3
    }
}
