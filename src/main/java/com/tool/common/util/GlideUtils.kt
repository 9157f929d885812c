/*
 * Wraps Glide calls. Three of them load a URL into an ImageView, with an optional placeholder or
 * rounded corners. downloadImg fetches a Uri into a file and passes each stage to an
 * ImageLoader.Callback.
 */
package com.tool.common.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.Transition
import com.github.piasy.biv.loader.ImageLoader
import com.github.piasy.biv.loader.glide.GlideLoaderException
import com.github.piasy.biv.loader.glide.ImageDownloadTarget
import com.github.piasy.biv.metadata.ImageInfoExtractor
import java.io.File

class GlideUtils {

    companion object {

        fun loadImage(context: Context, imageUrl: String, ivImage: ImageView) {
            Glide.with(context).load(imageUrl).into(ivImage)
        }

        fun loadImageWithRoundCorners(
            context: Context,
            imageUrl: String,
            ivImage: ImageView,
            @DrawableRes placeHolderRes: Int,
            roundingRadius: Int
        ) {
            // Applies FitCenter and then RoundedCorners, so the corners are rounded on the scaled
            // image; roundingRadius is in pixels.
            Glide.with(context).load(imageUrl).apply(
                RequestOptions().fitCenter()
                    .transform(FitCenter(), RoundedCorners(roundingRadius))
            ).placeholder(placeHolderRes).into(ivImage)
        }

        fun loadImage(
            context: Context,
            imageUrl: String,
            ivImage: ImageView,
            placeHolderDrawable: Drawable
        ) {
            Glide.with(context).load(imageUrl).placeholder(placeHolderDrawable).into(
                ivImage
            )
        }

        fun downloadImg(context: Context, uri: Uri, callback: ImageLoader.Callback) {
            // A one-element array serves as a mutable flag shared by the target's overrides. It
            // becomes true only if onDownloadStart fires before the file is ready.
            val downloadStart = booleanArrayOf(false)
            val url = uri.toString()
            Glide.with(context).downloadOnly().load(uri).into(object : ImageDownloadTarget(url) {
                override fun onDownloadStart() {
                    downloadStart[0] = true
                    callback.onStart()
                }

                override fun onDownloadFinish() {
                    callback.onFinish()
                }

                override fun onProgress(progress: Int) {
                    callback.onProgress(progress)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // A failure wraps the error drawable in GlideLoaderException, and onSuccess is
                    // not called on this path.
                    super.onLoadFailed(errorDrawable)
                    callback.onFail(GlideLoaderException(errorDrawable))
                }

                override fun onResourceReady(resource: File, transition: Transition<in File?>?) {
                    super.onResourceReady(resource, transition)
                    // A download start before completion is reported as a cache miss, otherwise as
                    // a cache hit. In both cases the image type is read from the file, and
                    // onSuccess follows.
                    if (downloadStart[0]) {
                        callback.onCacheMiss(ImageInfoExtractor.getImageType(resource), resource)
                    } else {
                        callback.onCacheHit(ImageInfoExtractor.getImageType(resource), resource)
                    }
                    callback.onSuccess(resource)
                }
            })
        }
    }
}
