/*
 * Hosts the shared web view from ShareViewCenter in a floating frame sized from a video's aspect
 * ratio, and forwards touches from an overlay to a drag listener. load reads a PreachVideoEntity
 * from the Intent, resizes both containers and the web view, sends a synthetic tap to the web
 * view, attaches it to the inner container and wires the overlay. Any delayed tap still pending is
 * removed when the view leaves the window.
 */
package com.norvozo.app.business.video

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.AttributeSet
import android.view.InputDevice
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.norvozo.app.databinding.FloatingWebVideoViewBinding
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.AppUtil
import com.tool.common.util.ViewUtils

class FloatingWebVideoView: FrameLayout {

    companion object

    private val binding: FloatingWebVideoViewBinding
    private var videoEntity: PreachVideoEntity? = null


    /**
     * Pixel height of the video area, set in load; it stays 0 when no positive ratio was given, so
     * a tap then lands at the web view's top edge.
     */
    private var videoHeight = 0
    /**
     * Kept so onDetachedFromWindow can remove the delayed tap posted in load.
     */
    private var delayedRunnable: Runnable? = null

    constructor(context: Context) : super(context) {
        binding = FloatingWebVideoViewBinding.inflate(LayoutInflater.from(context), this, true)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = FloatingWebVideoViewBinding.inflate(LayoutInflater.from(context), this, true)
        init()
    }

    private fun init() {

    }

    private fun clickWebView() {
        val view = ShareViewCenter.getInstance().webView
        simulateClick(view)
    }

    // 向 view 中心偏上位置模拟一次按下/抬起
    private fun simulateClick(view: View) {
        val now = SystemClock.uptimeMillis()
        val x = (view.left + view.width / 2).toFloat()
        // Uses half of videoHeight rather than view.height; since load makes the web view three
        // times videoHeight, the tap lands in the middle of its top third.
        val y = (view.top + videoHeight / 2).toFloat()
        val down = MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_DOWN, x, y, 0)
        down.source = InputDevice.SOURCE_CLASS_POINTER
        val up = MotionEvent.obtain(now, now + 102, MotionEvent.ACTION_UP, x, y, 0)
        up.source = InputDevice.SOURCE_CLASS_POINTER
        view.dispatchTouchEvent(down)
        view.dispatchTouchEvent(up)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun load(intent: Intent?, dragView: View?, listener: View.OnTouchListener?) {
        videoEntity = intent?.getSerializableExtra("data") as? PreachVideoEntity
        videoEntity?.apply {
            if ((videoRatio ?: 0.0) > 0) {
                // 188 dp divided by the width/height ratio, e.g. if dip2px(188f) gives 564 and the
                // ratio is 1.78, videoHeight is 316.
                videoHeight = (DisplayUtil.dip2px(188f).toDouble() / videoRatio!!).toInt()
                binding.webContainer.layoutParams = binding.webContainer.layoutParams.apply {
                    height = videoHeight
                }
                binding.webChildContainer.layoutParams =
                    binding.webChildContainer.layoutParams.apply {
                        height = videoHeight
                    }
                if(ShareViewCenter.getInstance().webView != null){
                    ShareViewCenter.getInstance().webView.layoutParams = ShareViewCenter.getInstance().webView.layoutParams.apply {
                        height = videoHeight * 3
                    }
                    // The tap runs once right away through apply { run() } and again 1000 ms later
                    // through the posted copy.
                    delayedRunnable = Runnable {
                        clickWebView()
                    }.apply {
                        run()
                    }
                    delayedRunnable?.let { AppUtil.runOnUiThreadDelayed(it, 1000) }
                }
            }

            // Runs even when the ratio is missing or not positive, so the web view is still
            // attached, just not resized.
            if(ShareViewCenter.getInstance().webView != null) {
                ViewUtils.checkAndAddView(this@FloatingWebVideoView.binding.webChildContainer,
                    ShareViewCenter.getInstance().webView)
            }
            binding.clickView.setOnTouchListener { v: View?, event: MotionEvent? -> dispatchTouch(listener, dragView, v, event) }
        }
    }

    override fun onDetachedFromWindow() {
        delayedRunnable?.let { AppUtil.removeHandlerCallbacks(it) }
        super.onDetachedFromWindow()
    }

    private fun dispatchTouch(
        listener: View.OnTouchListener?,
        dragView: View?,
        v: View?,
        event: MotionEvent?
    ): Boolean {
        // Passes dragView, not the overlay, to the listener; returning false lets the overlay's
        // own touch handling continue.
        listener?.onTouch(dragView, event)
        return false
    }
}
