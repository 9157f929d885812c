package com.norvozo.app.base.zxing

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.tool.common.base.BaseActivity
import com.tool.common.util.ToastUtils

/**
 * 扫一扫: reads a QR code from a picture the user picks and opens what it links to (a web page
 * or an app page, through SchemeUtils). The camera scanner is utils.CaptureActivity, whose 相册
 * reads a picture with decode.
 */
class CaptureActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply {
                text = "从相册选择二维码"
                textSize = 16f
                setPadding(48, 32, 48, 32)
                setOnClickListener { pickImage() }
            })
        })
    }

    private fun pickImage() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        @Suppress("DEPRECATION")
        startActivityForResult(intent, REQUEST_PICK_IMAGE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK) return
        val uri = data?.data ?: return
        val text = decode(uri)
        if (text.isNullOrEmpty()) {
            ToastUtils.show("未识别到二维码")
            return
        }
        handleResult(text)
    }

    private fun decode(uri: Uri): String? {
        val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: return null
        return decode(bitmap)
    }

    /** Links open in the app; any other text is shown. */
    private fun handleResult(text: String) {
        if (QRDecode.open(this, text)) finish()
    }

    companion object {
        private const val REQUEST_PICK_IMAGE = 1

        /** The text of the QR code in the picture, or null when there is none. */
        fun decode(bitmap: Bitmap): String? {
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            return try {
                MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
            } catch (e: NotFoundException) {
                null
            }
        }
    }
}
