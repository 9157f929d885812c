/*
 * Shows an avatar image full screen and can offer an update button. The image URL and update flag
 * are read from the starting intent before initView runs. Tapping update returns RESULT_OK with
 * the UPDATE_AVATAR extra set to 1, and tapping close finishes with no result.
 */
package com.norvozo.app.hall.mine

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.norvozo.app.databinding.ActivityAvatarPreviewBinding
import com.tool.common.base.BaseActivity
import com.tool.common.pictureselect.GlideEngine
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.ui.statusbar.FitBatterySelf

@FitBatterySelf
class AvatarPreviewActivity : BaseActivity() {

    // Inflates the binding reflectively on first use and sets it as the content view
    private val binding: ActivityAvatarPreviewBinding by lazy {
        val viewBinding = ActivityAvatarPreviewBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityAvatarPreviewBinding
        setContentView(viewBinding.root)
        viewBinding
    }
    /**
     * Falls back to an empty string when the intent has no IMAGE_URL extra.
     */
    private var imageUrl = ""

    /**
     * Only when true does initView make tvUpdate visible; otherwise it keeps its layout
     * visibility.
     */
    private var supportUpdate = false

    private fun initView() {
        binding.ivClose.setOnClickListener {
            onCloseClick(it)
        }

        // The transparent status bar is applied only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BatteryFitUtil.transparencyBar(this)
        }
        binding.image.scaleType = ImageView.ScaleType.FIT_CENTER
        GlideEngine.createGlideEngine().loadImage(this, imageUrl, binding.image)
        // The click listener is set even when supportUpdate is false, so the button only stays
        // inactive if the layout hides it.
        if (supportUpdate) {
            binding.tvUpdate.visibility = View.VISIBLE
        }
        binding.tvUpdate.setOnClickListener {
            onUpdateClick(it)
        }
    }

    private fun onCloseClick(v: View) {
        finish()
    }

    private fun onUpdateClick(v: View) {
        setResult(Activity.RESULT_OK,Intent().putExtra(UPDATE_AVATAR, 1))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras must be read before initView, because initView uses imageUrl and
        // supportUpdate immediately.
        imageUrl = intent?.getStringExtra(IMAGE_URL) ?: ""
        supportUpdate = intent?.getBooleanExtra(SUPPORT_UPDATE, false) ?: false
        initView()
    }

    companion object {
        const val IMAGE_URL = "image_url"
        const val SUPPORT_UPDATE = "support_update"
        const val UPDATE_AVATAR = "update_avatar"
    }
}
