/*
 * Shows a uCrop crop screen for a cover image and returns either the cropped file or a request to
 * change the cover. onCreate binds the views, copies crop options from the launching Intent into
 * the GestureCropImageView and OverlayView, loads the input Uri, applies gesture flags and lays a
 * blocking View over the crop area. The blocking View swallows touches until the image has loaded,
 * and it blocks them again while cropping or when a GIF must not be cropped. Results go back
 * through setResult: RESULT_OK with the crop data, code 96 with the error, or RESULT_CANCELED with
 * the CHANGE_COVER flag.
 */
package com.tool.common.pictureselect.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import com.tool.common.R
import com.tool.common.base.BaseActivity
import com.tool.common.databinding.GpUcropActivityPhotoboxBinding
import com.yalantis.ucrop.UCropDevelopConfig
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.model.AspectRatio
import com.yalantis.ucrop.util.FileUtils
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.OverlayView
import com.yalantis.ucrop.view.TransformImageView

/**
 * 裁剪封面图片，可选择更换封面
 */
class UCropCoverActivity : BaseActivity() {
    companion object {

        /**
         * 是否更换封面
         */
        const val CHANGE_COVER = "change_cover"

        /**
         * Gesture codes, as setAllowedGestures reads them: 1 enables scaling, 2 enables rotation,
         * 3 enables both.
         */
        private const val GESTURE_BOTH = 3
        val DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG
        const val DEFAULT_COMPRESS_QUALITY = 90

        init {
            // Runs once when the class is loaded, so AppCompat can load vector drawables from
            // resources before any instance inflates its layout.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * Set in setupViews from the ForbidCropGifWebp extra, then passed to
     * FileUtils.replaceOutputUri when the image is loaded.
     */
    private var forbidCropGifWebp = false
    private var customLoaderCropBitmap = false

    private var blockingView: View? = null
    /**
     * Lazy, so the first access (in setupViews) inflates the layout and sets it as the content
     * view; the later accesses reuse the same binding.
     */
    private val binding by lazy {
        GpUcropActivityPhotoboxBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private var cropImageView: GestureCropImageView? = null
    private var overlayView: OverlayView? = null
    private var compressFormat = DEFAULT_COMPRESS_FORMAT
    private var compressQuality = DEFAULT_COMPRESS_QUALITY
    /**
     * Per-tab gesture codes; only index 0 is read, through setInitialState. With the default [1,
     * 2, 3], tab 0 gets value 1, so scaling is on and rotation is off.
     */
    private var allowedGestures = intArrayOf(1, 2, GESTURE_BOTH)
    private val transformImageListener: TransformImageView.TransformImageListener =
        object : TransformImageView.TransformImageListener {
            override fun onRotate(currentAngle: Float) {}
            override fun onScale(currentScale: Float) {}
            // Fades the crop view in to full opacity over 300 ms, then lets touches through by
            // making the blocking View non-clickable.
            override fun onLoadComplete() {
                binding.ucrop.animate().alpha(1f).setDuration(300)
                    .setInterpolator(AccelerateInterpolator())
                // The !! relies on addBlockingView having created the View in onCreate.
                blockingView!!.isClickable = false
                //禁止裁剪 gif/webp 且输入为 gif 时，让遮挡 View 拦截操作
                if (intent != null &&
                    intent.getBooleanExtra("com.yalantis.ucrop.ForbidCropGifWebp", false)
                ) {
                    // This check reads the extra from the Intent again instead of the
                    // forbidCropGifWebp field; the MIME type comes from the same InputUri that
                    // setImageData loads.
                    val mimeType = FileUtils.getMimeTypeFromMediaContentUri(
                        this@UCropCoverActivity,
                        intent?.getParcelableExtra<Uri>("com.yalantis.ucrop.InputUri")
                    )
                    if (FileUtils.isGif(mimeType)) {
                        blockingView!!.isClickable = true
                    }
                }
            }

            override fun onLoadFailure(e: Exception) {
                // Reports the load failure to the caller with code 96 and closes the screen
                // without a crop.
                setResultError(e)
                finish()
            }
        }

    /**
     * Builds the View only once and pins it between tv_title and bottom_container at 0x0
     * match-constraint size, so it covers the crop area. Starting as clickable, it takes touches
     * that would otherwise reach the crop view until onLoadComplete clears it.
     */
    private fun addBlockingView() {
        if (blockingView == null) {
            blockingView = View(this)
            val lp = ConstraintLayout.LayoutParams(0, 0)
            lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            lp.bottomToTop = R.id.bottom_container
            lp.topToBottom = R.id.tv_title
            blockingView!!.layoutParams = lp
            blockingView!!.isClickable = true
        }
        // addView runs on every call. A second call would try to add the same View again, so this
        // must run only once, as onCreate does.
        binding.root.addView(blockingView)
    }

    private fun cropAndSaveImage() {
        // Blocks gestures first so the crop rectangle cannot change while the crop and save runs.
        // The callbacks below then finish the activity, so the block is never lifted.
        blockingView!!.isClickable = true
        cropImageView!!.cropAndSaveImage(
            compressFormat,
            compressQuality,
            object : BitmapCropCallback {
                override fun onBitmapCropped(
                    resultUri: Uri,
                    offsetX: Int,
                    offsetY: Int,
                    imageWidth: Int,
                    imageHeight: Int
                ) {
                    // Reads targetAspectRatio back from the view, so the result holds the ratio
                    // actually in use, which may differ from the requested one.
                    setResultUri(
                        resultUri,
                        cropImageView!!.targetAspectRatio,
                        offsetX,
                        offsetY,
                        imageWidth,
                        imageHeight
                    )
                    finish()
                }

                override fun onCropFailure(t: Throwable) {
                    setResultError(t)
                    finish()
                }
            })
    }


    /**
     * Back and change both end the same way; only the CHANGE_COVER flag differs.
     */
    private fun onBackClick(v: View) {
        finishWithCoverChange(false)
    }

    private fun onChangeClick(v: View) {
        finishWithCoverChange(true)
    }

    private fun onCompleteClick(v: View) {
        cropAndSaveImage()
    }

    @SuppressLint("PrivateResource")
    private fun processOptions(intent: Intent?) {
        // With no Intent, every field keeps its default and the views keep their own settings.
        if (intent == null) return
        // Crop image view options
        val compressionFormatName =
            intent.getStringExtra("com.yalantis.ucrop.CompressionFormatName")
        var format: Bitmap.CompressFormat? = null
        if (!TextUtils.isEmpty(compressionFormatName)) {
            // valueOf needs the exact enum constant name, such as "PNG" or "JPEG". An empty or
            // missing name falls back to JPEG.
            format = Bitmap.CompressFormat.valueOf(compressionFormatName!!)
        }
        compressFormat = format ?: DEFAULT_COMPRESS_FORMAT
        compressQuality = intent.getIntExtra(
            "com.yalantis.ucrop.CompressionQuality",
            DEFAULT_COMPRESS_QUALITY
        )

        // Gestures options
        val allowedGestures = intent.getIntArrayExtra("com.yalantis.ucrop.AllowedGestures")
        // An array of any length other than 3 is ignored, and the default [1, 2, 3] stays.
        if (allowedGestures != null && allowedGestures.size == 3) {
            this.allowedGestures = allowedGestures
        }

        customLoaderCropBitmap =
            intent.getBooleanExtra("com.yalantis.ucrop.CustomLoaderCropBitmap", false)

        // Crop image view options
        cropImageView!!.maxBitmapSize =
            intent.getIntExtra("com.yalantis.ucrop.MaxBitmapSize", 0)
        cropImageView!!.setMaxScaleMultiplier(
            intent.getFloatExtra(
                "com.yalantis.ucrop.MaxScaleMultiplier",
                10.0f
            )
        )
        cropImageView!!.setImageToWrapCropBoundsAnimDuration(
            intent.getIntExtra(
                "com.yalantis.ucrop.ImageToCropBoundsAnimDuration",
                500
            ).toLong()
        )

        // Overlay view options
        overlayView!!.setFreestyleCropEnabled(
            intent.getBooleanExtra(
                "com.yalantis.ucrop.FreeStyleCrop", false
            )
        )
        overlayView!!.setDragSmoothToCenter(intent.getBooleanExtra("com.yalantis.ucrop.DragSmoothToCenter", false))

        overlayView!!.setDimmedColor(
            intent.getIntExtra(
                "com.yalantis.ucrop.DimmedLayerColor",
                resources.getColor(R.color.ucrop_color_default_dimmed)
            )
        )
        overlayView!!.setCircleStrokeColor(
            intent.getIntExtra(
                "com.yalantis.ucrop.CircleStrokeColor",
                resources.getColor(R.color.ucrop_color_default_dimmed)
            )
        )
        overlayView!!.setCircleDimmedLayer(
            intent.getBooleanExtra(
                "com.yalantis.ucrop.CircleDimmedLayer",
                false
            )
        )

        overlayView!!.setShowCropFrame(
            intent.getBooleanExtra(
                "com.yalantis.ucrop.ShowCropFrame", true
            )
        )
        overlayView!!.setCropFrameColor(
            intent.getIntExtra(
                "com.yalantis.ucrop.CropFrameColor",
                resources.getColor(R.color.ucrop_color_default_crop_frame)
            )
        )
        overlayView!!.setCropFrameStrokeWidth(
            intent.getIntExtra(
                "com.yalantis.ucrop.CropFrameStrokeWidth",
                resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width)
            )
        )

        overlayView!!.setShowCropGrid(
            intent.getBooleanExtra(
                "com.yalantis.ucrop.ShowCropGrid", true
            )
        )
        overlayView!!.setCropGridRowCount(
            intent.getIntExtra(
                "com.yalantis.ucrop.CropGridRowCount",
                2
            )
        )
        overlayView!!.setCropGridColumnCount(
            intent.getIntExtra(
                "com.yalantis.ucrop.CropGridColumnCount",
                2
            )
        )
        overlayView!!.setCropGridColor(
            intent.getIntExtra(
                "com.yalantis.ucrop.CropGridColor",
                resources.getColor(R.color.ucrop_color_default_crop_grid)
            )
        )
        overlayView!!.setCropGridStrokeWidth(
            intent.getIntExtra(
                "com.yalantis.ucrop.CropGridStrokeWidth",
                resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width)
            )
        )
        // The dimmed-layer stroke width is read from the CircleStrokeWidth extra and defaults to
        // the grid stroke width resource.
        overlayView!!.setDimmedStrokeWidth(
            intent.getIntExtra(
                "com.yalantis.ucrop.CircleStrokeWidth",
                resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width)
            )
        )

        // Aspect ratio options
        val aspectRatioX =
            intent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", -1f)
        val aspectRatioY =
            intent.getFloatExtra("com.yalantis.ucrop.AspectRatioY", -1f)
        val selectedByDefault =
            intent.getIntExtra("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0)
        val aspectRatioList =
            intent.getParcelableArrayListExtra<AspectRatio>("com.yalantis.ucrop.AspectRatioOptions")
        // The default of -1 marks an axis as not supplied. Explicit X/Y wins over the list. For
        // example, 16 and 9 give 1.777…, and 0 and 0 give NaN, which is stored as 0f.
        if (aspectRatioX >= 0 && aspectRatioY >= 0) {
            val targetAspectRatio = aspectRatioX / aspectRatioY
            cropImageView!!.targetAspectRatio =
                if (java.lang.Float.isNaN(targetAspectRatio)) 0f else targetAspectRatio
        } else if (aspectRatioList != null && selectedByDefault < aspectRatioList.size) {
            val targetAspectRatio =
                aspectRatioList[selectedByDefault].aspectRatioX / aspectRatioList[selectedByDefault].aspectRatioY
            cropImageView!!.targetAspectRatio =
                if (java.lang.Float.isNaN(targetAspectRatio)) 0f else targetAspectRatio
        } else {
            cropImageView!!.targetAspectRatio = 0f
        }

        // Result bitmap max size options
        val maxSizeX = intent.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0)
        val maxSizeY = intent.getIntExtra("com.yalantis.ucrop.MaxSizeY", 0)
        // A result size limit applies only when both sides are positive. A single positive side is
        // ignored.
        if (maxSizeX > 0 && maxSizeY > 0) {
            cropImageView!!.setMaxResultImageSizeX(maxSizeX)
            cropImageView!!.setMaxResultImageSizeY(maxSizeY)
        }
    }

    private fun setAllowedGestures(tab: Int) {
        // Scaling is on for code 1 or 3 and rotation for code 2 or 3. For example, code 2 gives
        // rotation only.
        cropImageView!!.isScaleEnabled =
            allowedGestures[tab] == GESTURE_BOTH || allowedGestures[tab] == 1
        cropImageView!!.isRotateEnabled =
            allowedGestures[tab] == GESTURE_BOTH || allowedGestures[tab] == 2
        // Dragging follows its own extra, isDragImages, which defaults to true even without an
        // Intent.
        cropImageView!!.isGestureEnabled =
            intent?.getBooleanExtra("com.yalantis.ucrop.isDragImages", true) ?: true
    }

    private fun setImageData(intent: Intent?) {
        val inputUri = intent?.getParcelableExtra<Uri>("com.yalantis.ucrop.InputUri")
        val outputUri = intent?.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
        // Options are applied before setImageUri, so the size limits and customLoaderCropBitmap
        // are in place when loading starts. processOptions is outside the try, so its exceptions
        // are not turned into an error result here.
        processOptions(intent)
        if (inputUri != null && outputUri != null) {
            try {
                //根据是否禁止裁剪 gif/webp 替换输出 Uri
                val replaceOutputUri =
                    FileUtils.replaceOutputUri(this, forbidCropGifWebp, inputUri, outputUri)
                cropImageView!!.setImageUri(inputUri, replaceOutputUri, customLoaderCropBitmap)
            } catch (e: Exception) {
                setResultError(e)
                finish()
            }
        } else {
            // A missing Uri is reported as an error result, and the screen closes.
            setResultError(NullPointerException("Both input and output Uri must be specified"))
            finish()
        }
    }

    private fun setInitialState() {
        setAllowedGestures(0)
    }

    private fun setResultUri(
        uri: Uri,
        resultAspectRatio: Float,
        offsetX: Int,
        offsetY: Int,
        imageWidth: Int,
        imageHeight: Int
    ) {
        // The result is set only when the Intent still has an InputUri. Without it, no RESULT_OK
        // is set, even though the crop succeeded.
        intent?.getParcelableExtra<Uri>("com.yalantis.ucrop.InputUri")?.let {
            setResult(
                RESULT_OK, Intent()
                    .putExtra("com.yalantis.ucrop.OutputUri", uri)
                    .putExtra("com.yalantis.ucrop.CropAspectRatio", resultAspectRatio)
                    .putExtra("com.yalantis.ucrop.ImageWidth", imageWidth)
                    .putExtra("com.yalantis.ucrop.ImageHeight", imageHeight)
                    .putExtra("com.yalantis.ucrop.OffsetX", offsetX)
                    .putExtra("com.yalantis.ucrop.OffsetY", offsetY)
                    .putExtra("com.yalantis.ucrop.CropInputOriginal", FileUtils.getInputPath(it))
            )
        }
    }

    private fun setResultError(throwable: Throwable) {
        // The Throwable goes into the result Intent as a Serializable extra under the Error key.
        setResult(96, Intent().putExtra("com.yalantis.ucrop.Error", throwable))
    }

    private fun setupViews(intent: Intent?) {
        forbidCropGifWebp =
            intent?.getBooleanExtra("com.yalantis.ucrop.ForbidCropGifWebp", false) ?: false
        // The handlers for back, change and complete map to finishWithCoverChange(false),
        // finishWithCoverChange(true) and cropAndSaveImage.
        binding.ivBack.setOnClickListener { v -> onBackClick(v) }
        binding.tvChange.setOnClickListener { v -> onChangeClick(v) }
        binding.tvComplete.setOnClickListener { v -> onCompleteClick(v) }
        // Both views must be assigned here before setImageData, since processOptions dereferences
        // them with !!.
        cropImageView = binding.ucrop.cropImageView
        overlayView = binding.ucrop.overlayView
        // Set before the image is loaded so onLoadComplete and onLoadFailure are sure to be
        // delivered.
        cropImageView!!.setTransformImageListener(transformImageListener)
        binding.imageViewLogo.setColorFilter(
            Color.parseColor("#4f212121"),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The system back gesture is treated like the back button: cancel with CHANGE_COVER false.
        finishWithCoverChange(false)
    }

    private fun finishWithCoverChange(changeCover: Boolean) {
        setResult(
            RESULT_CANCELED, Intent().putExtra(CHANGE_COVER, changeCover)
        )
        // Calls super.onBackPressed() to close the activity. Calling this class's own
        // onBackPressed would loop back into this method.
        super.onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The order matters: setupViews binds the views and the listener; setImageData reads
        // options and starts loading; setInitialState needs allowedGestures from processOptions;
        // addBlockingView creates the View that the listener and cropAndSaveImage dereference.
        super.onCreate(savedInstanceState)
        setupViews(intent)
        setImageData(intent)
        setInitialState()
        addBlockingView()
    }

    override fun onDestroy() {
        // UCropDevelopConfig.destroy() runs before the base class teardown.
        UCropDevelopConfig.destroy()
        super.onDestroy()
    }
}
