/*
 * Puts a FloatingWebVideoView in a window over other apps and keeps it there until the service
 * ends. The first start command builds the window and adds it, and later start commands leave it
 * alone. Ending the service, for example through the close button, removes the window and clears
 * the static flag that isStarted reports. A touch listener moves the window by changing the shared
 * layout params and applying them again.
 */
package com.norvozo.app.business.video

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.norvozo.app.R

/**
 * Shows the lecture's page (handed over through ShareViewCenter) in a small window over other
 * apps while the lecture screen is in the background. The window can be dragged; "back" brings the
 * lecture screen to the front (which stops this service and takes the page back), the close button
 * ends the window.
 */
class FloatingVideoService : Service() {

    companion object {
        /**
         * Set once the window is added and cleared in onDestroy, so other code can ask whether the
         * floating window is up.
         */
        private var started = false

        @JvmStatic
        fun isStarted(): Boolean = started
    }

    private var windowManager: WindowManager? = null
    private var floatingView: FloatingWebVideoView? = null
    private val params = WindowManager.LayoutParams()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A window that is already shown makes a repeated start a no-op, so at most one floating
        // view is added per service.
        if (floatingView == null) {
            showWindow(intent)
        }
        // After the system kills the process, the service is not recreated on its own.
        return START_NOT_STICKY
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showWindow(intent: Intent?) {
        val manager = getSystemService(WINDOW_SERVICE) as WindowManager
        // From Android O on, only TYPE_APPLICATION_OVERLAY may draw over other apps; older
        // versions use TYPE_PHONE.
        params.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_PHONE
        }
        params.format = PixelFormat.RGBA_8888
        // The window takes no key focus, so keys and the back button still go to whatever is
        // underneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        // With START|TOP gravity, params.x and params.y are offsets from the top-left corner,
        // which is what the drag listener adds to.
        params.gravity = Gravity.START or Gravity.TOP
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        val view = FloatingWebVideoView(this)
        // Closing only stops the service; the window is removed in onDestroy.
        view.findViewById<View>(R.id.ivClose)?.setOnClickListener { stopSelf() }
        view.findViewById<View>(R.id.tvBack)?.setOnClickListener {
            // The flags let this call work from a service context and bring an existing
            // PreachActivity forward instead of creating another one.
            startActivity(
                Intent(this, PreachActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            )
        }
        // Hands the view the start intent and the drag listener before the window is added.
        view.load(intent, view, DragListener())
        manager.addView(view, params)
        windowManager = manager
        floatingView = view
        started = true
    }

    override fun onDestroy() {
        // The view is removed before the fields are cleared, because a cleared floatingView would
        // leave the window on screen.
        floatingView?.let { windowManager?.removeView(it) }
        floatingView = null
        started = false
        super.onDestroy()
    }

    /**
     * Moves the window with the finger.
     */
    private inner class DragListener : View.OnTouchListener {
        private var lastX = 0f
        private var lastY = 0f

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            val e = event ?: return false
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = e.rawX
                    lastY = e.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    // Each move adds only the change since the last event. For example, rawX going
                    // from 100 to 130 moves the window 30 px right, then 130 becomes the new
                    // reference.
                    params.x += (e.rawX - lastX).toInt()
                    params.y += (e.rawY - lastY).toInt()
                    lastX = e.rawX
                    lastY = e.rawY
                    floatingView?.let { windowManager?.updateViewLayout(it, params) }
                }
            }
            // The event is not consumed, so the view's own touch handling still runs after the
            // window moves.
            return false
        }
    }
}
