/*
 * Loads images into SimpleDraweeView widgets through Fresco, mostly by building a request or URI,
 * wrapping it in a drawee controller and assigning that controller to the view. The portrait
 * loaders all funnel into loadWithListener, which keeps the last requested URI in the view's tag
 * to skip repeat loads and clears the tag when that load fails or is released. Two loaders wait
 * for the final image's dimensions and then rewrite the view's layout params. getDrawable builds a
 * rounded letter badge whose gradient is picked from a fixed color table by an id's trailing
 * digits. The last two methods replace the view's whole hierarchy to install a center-cropped
 * placeholder.
 */
package com.tool.common.fresco.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.ViewGroup
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.references.CloseableReference
import com.facebook.common.util.UriUtil
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.ui.TextGradientDrawable
import com.tool.common.util.optional.Action3AndSupplier
import java.io.File

/**
 * 功能:fresco图片加载类
 */
class LoadPicUtils {

    /**
     * Blurs through a pipeline postprocessor, so the blurred bitmap is what Fresco caches for this
     * request. Any exception while building the request or controller is caught and ignored, so
     * the view keeps whatever it showed before.
     */
    fun setBackgroundImage(simpleDraweeView: SimpleDraweeView, uri: Uri, blurRadius: Int = 20) {
        try {
            val request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setPostprocessor(IterativeBoxBlurPostProcessor(blurRadius))
                .build()
            // The view's current controller is passed as the old controller so Fresco can reuse it
            // instead of allocating a new one on every call.
            val controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(simpleDraweeView.controller).build()
            simpleDraweeView.controller = controller
        } catch (e: Exception) {
        }
    }

    /**
     * Parses the string and delegates, so the blur radius default of 20 applies here too.
     */
    fun setBackgroundImage(simpleDraweeView: SimpleDraweeView, imgUrl: String, blurRadius: Int = 20) {
        val uri = Uri.parse(imgUrl)
        setBackgroundImage(simpleDraweeView, uri,blurRadius)
    }

    companion object {
        const val FrescoLocalDrawableURI = "res://app.example/"
        const val FrescoLocalFileURI = "file://"

        /**
         * A null URI returns before the tag is touched, so the previous image and tag stay as they
         * were.
         */
        private fun loadWithListener(view: SimpleDraweeView, uri: Uri?, widthPx: Int, heightPx: Int, listener: BaseControllerListener<ImageInfo>? = null) {
            if (uri == null) return
            // The tag holds the last requested URI string while its load holds the view, so a
            // repeat call with the same URI is skipped even if the size or listener differs.
            if (view.tag as? String == uri.toString()) {
                //跟原来的地址一样就不在请求了
                return
            }
            view.tag = uri.toString()
            val request = ImageRequestBuilder.newBuilderWithSource(uri).apply {
                // Resizing applies only when both sizes are positive; for example 0 x 300 builds a
                // request with no ResizeOptions, and the image decodes at full size.
                if (widthPx > 0 && heightPx > 0) {
                    setResizeOptions(ResizeOptions(widthPx, heightPx))
                }
            }.build()
            val builder = Fresco.newDraweeControllerBuilder().apply {
                setImageRequest(request)
                setOldController(view.controller)
                // The caller's listener, which may be null, goes in through the builder; the
                // listener added below is attached alongside it, so both receive callbacks.
                setControllerListener(listener)
            }
            val controller = builder.build() as PipelineDraweeController
            // A load that fails or is released (another request replaces it on the view, or the
            // view goes out of sight) clears the tag, so the same URI asked again is loaded anew.
            controller.addControllerListener(object : BaseControllerListener<ImageInfo>() {
                override fun onFailure(id: String?, throwable: Throwable?) = forget()
                override fun onRelease(id: String?) = forget()
                private fun forget() {
                    // The tag is cleared only if it still holds this URI. If the view has since
                    // moved on from A to B, releasing A's controller sees tag "B" and leaves it,
                    // so B's duplicate check still works.
                    if (view.tag == uri.toString()) view.tag = ""
                }
            })
            view.controller = controller
        }


        /**
         * Six gradient pairs indexed by getDrawable; in each pair the first entry is the second
         * entry's RGB with an added alpha byte, and the first and last pairs are identical.
         */
        private val colorArray = arrayListOf(
            // 紫色渐变
            intArrayOf(Color.parseColor("#66D1CBFF"), Color.parseColor("#D1CBFF")),
            intArrayOf(Color.parseColor("#66B2EEED"), Color.parseColor("#B2EEED")),
            intArrayOf(Color.parseColor("#66DDEFBE"), Color.parseColor("#DDEFBE")),
            intArrayOf(Color.parseColor("#66FEF1B4"), Color.parseColor("#FEF1B4")),
            intArrayOf(Color.parseColor("#66FFDDCA"), Color.parseColor("#FFDDCA")),
            intArrayOf(Color.parseColor("#66D1CBFF"), Color.parseColor("#D1CBFF")),
        )

        fun getDrawable(
            companyId: String?,
            companyName: String?,
            radius: Int,
            textSize: Float,
        ): Drawable {
            // Only the last six characters of a longer id are used. For example "1000007" becomes
            // "000007", then 7 % 6 gives index 1; a non-numeric id gives 0.
            val index = try {
                val intColorId: Int
                // The `!!` cannot fail here, because a length above 6 implies companyId is
                // non-null.
                if ((companyId?.length ?: 0) > 6) {
                    val subId = companyId!!.substring(companyId.length - 6)
                    intColorId = subId.toIntOrNull() ?: 0
                } else {
                    intColorId = companyId?.toIntOrNull() ?: 0
                }
                // A negative id keeps its sign through %; for example "-5" gives -5, which
                // getOrNull turns into null, so the first pair is used.
                intColorId % colorArray.size
            } catch (e: Exception) {
                0
            }
            // The font size is given in dp and converted to pixels here, while the radius is
            // passed on unconverted.
            val builder = TextGradientDrawable.builder().beginConfig()
                .textColor(Color.parseColor("#666666"))
                .fontSize(DisplayUtil.dip2px(textSize))
                .endConfig()
            // A null or empty name yields an empty label, so the badge shows only the gradient.
            val letter = companyName?.firstOrNull()?.toString() ?: ""
            return builder.buildRoundRect(letter, colorArray.getOrNull(index) ?: colorArray[0], radius)
        }

        /**
         * Builds a file URI from the path and enables local thumbnail previews, then fetches the
         * decoded image directly from the pipeline instead of through a view.
         */
        fun getVideoFirstFrame(videoUrl: String) {
            val builder = ImageRequestBuilder.newBuilderWithSource(
                Uri.Builder().scheme("file").path(videoUrl).build()
            ).setLocalThumbnailPreviewsEnabled(true)
            val request = builder.build()

            val dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, null)

            // The subscriber runs on whichever thread delivers the result, and both callbacks
            // close the data source so its image reference is released.
            dataSource?.subscribe(object : BaseBitmapDataSubscriber() {
                override fun onNewResultImpl(bitmap: Bitmap?) {
                    // bitmap 是视频的第一帧
                    dataSource.close()
                }

                // This parameter shadows the outer dataSource, but both refer to the subscribed
                // source.
                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                    dataSource.close()
                }
            }, CallerThreadExecutor.getInstance())
        }

        /**
         * 加载asset文件夹下的图片
         * @param iv
         * @param assetsName
         */
        fun loadAssets(iv: SimpleDraweeView, assetsName: String) {
            // The asset scheme resolves assetsName relative to the app's assets folder.
            iv.setImageURI(Uri.parse("asset:///$assetsName"))
        }

        fun loadImgAdapterSize(simpleDraweeView: SimpleDraweeView, url: String?, fetchImageSizeAction: Action3AndSupplier<Int, Int, ViewGroup.LayoutParams?, ViewGroup.LayoutParams?>?) {
            // The layout params are captured before the load starts, so the resize callback always
            // receives the params the view had at call time.
            val layoutParams = simpleDraweeView.layoutParams //获取原始布局
            val listener = object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                    if (imageInfo == null) {
                        return
                    }
                    if (fetchImageSizeAction != null) {
                        // The callback gets the decoded width, height and original params, and
                        // whatever it returns becomes the view's new layout params.
                        simpleDraweeView.layoutParams = fetchImageSizeAction.call(imageInfo.width, imageInfo.height, layoutParams)
                    } else {
                        // With no callback, the original params object is set back on the view.
                        simpleDraweeView.layoutParams = layoutParams
                    }
                }

                override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {}
                override fun onFailure(id: String, throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
            // A null URL is turned into an empty string so Uri.parse gets a non-null argument.
            val uri = Uri.parse(if (TextUtils.isEmpty(url)) "" else url)
            val controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setUri(uri).build()
            simpleDraweeView.controller = controller
        }


        fun loadLocalImg(iv: SimpleDraweeView, path: String) {
            // Uri.Builder.path keeps '/' separators and encodes other characters, so paths with
            // spaces still form a valid file URI.
            iv.setImageURI(Uri.Builder().scheme("file").path(path).build())
        }

        /**
         * 加载宽高自适应的竖版图片
         */
        fun loadPortraitFitWH(
            view: SimpleDraweeView,
            url: String?,
            defaultImgRes: Int = -1
        ) {
            // Delegates with a null listener.
            loadPortraitFitWH(view, url, defaultImgRes, null)
        }

        /**
         * 加载宽高自适应的竖版图片
         */
        fun loadPortraitFitWH(
            view: SimpleDraweeView,
            url: String?,
            defaultImgRes: Int = -1,
            listener: BaseControllerListener<ImageInfo>? = null
        ) {
            // Uses the measured size; before the first measure pass both values are 0, so
            // loadWithListener loads without resizing.
            loadPortraitWithPx(view, url, view.measuredWidth, view.measuredHeight, defaultImgRes, listener)
        }

        /**
         * @param widthDp 控件宽度(dp)
         * @param heightDp 控件高度(dp)
         */
        fun loadPortraitWithDp(
            view: SimpleDraweeView,
            url: String?,
            widthDp: Float,
            heightDp: Float,
            defaultImgRes: Int = -1
        ) {
            loadPortraitWithDp(view, url, widthDp, heightDp, defaultImgRes, null)
        }

        /**
         * @param widthDp 控件宽度(dp)
         * @param heightDp 控件高度(dp)
         */
        fun loadPortraitWithDp(
            view: SimpleDraweeView,
            url: String?,
            widthDp: Float,
            heightDp: Float,
            defaultImgRes: Int = -1,
            listener: BaseControllerListener<ImageInfo>? = null
        ) {
            // Converts both dp sizes to pixels before loading.
            loadPortraitWithPx(view, url, DisplayUtil.dip2px(widthDp), DisplayUtil.dip2px(heightDp), defaultImgRes, listener)
        }

        /**
         * @param widthPx 控件宽度(px)
         * @param heightPx 控件高度(px)
         */
        fun loadPortraitWithPx(
            view: SimpleDraweeView,
            url: String?,
            widthPx: Int, heightPx: Int,
            defaultImgRes: Int = -1,
            listener: BaseControllerListener<ImageInfo>? = null
        ) {
            when {
                url.isNullOrEmpty() -> {
                    // 图片地址为空时，加载本地默认图片
                    if (defaultImgRes > 0) {
                        // A positive resource id becomes the fallback image and goes through the
                        // same tag check as URL loads.
                        loadWithListener(view, UriUtil.getUriForResourceId(defaultImgRes), widthPx, heightPx, listener)
                    } else {
                        // Resetting the tag means a later request for the previously shown URI is
                        // not skipped as a duplicate.
                        view.tag = ""
                        view.setImageURI("")
                    }
                }
                // Zero sizes are accepted and mean no resizing; a negative width or height reaches
                // the else branch and throws.
                widthPx >= 0 && heightPx >= 0 -> {
                    // Only a URL that starts with "http" (which includes https) is parsed as a
                    // URI; anything else, such as "/sdcard/a.jpg", is treated as a local file
                    // path.
                    if (url.indexOf("http") == 0) {
                        loadWithListener(view, Uri.parse(url), widthPx, heightPx, listener)
                    } else {
                        loadWithListener(view, Uri.fromFile(File(url)), widthPx, heightPx, listener)
                    }
                }
                else -> {
                    throw RuntimeException("宽高信息缺失")
                }
            }
        }

        fun loadRes(iv: SimpleDraweeView, res: Int) {
            // Uses the numeric resource id as the path of a res-scheme URI.
            iv.setImageURI(Uri.Builder().scheme("res").path(res.toString()).build())
        }

        /** 设置fixedWidth为Ture， 基于宽度自动拉伸，否则则基于高度自动拉升*/
        fun setControllerListener(simpleDraweeView: SimpleDraweeView, imagePath: String?, fixedSize: Int, isFixedWidth: Boolean) {
            // The captured params object is later changed in place and set back on the view once
            // the final image arrives.
            val layoutParams = simpleDraweeView.layoutParams //获取原始布局
            val listener = object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                    if (imageInfo == null) {
                        return
                    }
                    val h = imageInfo.height
                    val w = imageInfo.width
                    if (isFixedWidth) {
                        layoutParams.width = fixedSize
                        // Keeps the aspect ratio with the width fixed; for example fixedSize 300
                        // and a 600 x 400 image give height 300 * 400 / 600 = 200.
                        layoutParams.height = ((fixedSize * h).toFloat() / w).toInt()
                    } else {
                        layoutParams.height = fixedSize
                        // With the height fixed, fixedSize 200 and a 400 x 800 image give width
                        // 200 * 400 / 800 = 100.
                        layoutParams.width = ((fixedSize * w).toFloat() / h).toInt()
                    }
                    // Setting the params again is what makes the view apply the changed width and
                    // height.
                    simpleDraweeView.layoutParams = layoutParams
                }

                override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {}
                override fun onFailure(id: String, throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
            // Null or empty paths collapse to an empty string before parsing, the same way as in
            // loadImgAdapterSize.
            val uri: Uri = Uri.parse(if (TextUtils.isEmpty(imagePath)) "" else imagePath)
            val controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setUri(uri).build()
            simpleDraweeView.controller = controller
        }


        /**
         * Replaces the view's entire hierarchy, so any earlier hierarchy settings are dropped in
         * favor of builder defaults plus this center-cropped placeholder.
         */
        fun setCoverPlaceHolderDrawable(context: Context, sdvCover: SimpleDraweeView, placeholderDrawable: Drawable?) {
            val builder = GenericDraweeHierarchyBuilder(context.resources)
                .setPlaceholderImage(placeholderDrawable)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
            val hierarchy = builder.build()
            sdvCover.setHierarchy(hierarchy)
        }

        /**
         * Same as the drawable variant, but with the placeholder given as a resource id.
         */
        fun setCoverPlaceHolderImage(context: Context, sdvCover: SimpleDraweeView, resourceId: Int) {
            val builder = GenericDraweeHierarchyBuilder(context.resources)
                .setPlaceholderImage(resourceId)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
            val hierarchy = builder.build()
            sdvCover.setHierarchy(hierarchy)
        }
    }

}
