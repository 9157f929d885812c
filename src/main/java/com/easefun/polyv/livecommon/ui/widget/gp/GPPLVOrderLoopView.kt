/*
 * Shows queued chat speak events one after another in a small overlay. onGPCustomMsg appends
 * events on the main thread and starts the loop only when none is running. showOrder takes one
 * event, fades it in over 300 ms, waits three seconds and then calls itself for the next. The
 * looping flag keeps a single chain alive, and an empty queue hides the view and clears the flag.
 */
package com.easefun.polyv.livecommon.ui.widget.gp

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.easefun.polyv.livecommon.databinding.PlvChatOrderLayoutBinding
import com.plv.socket.event.chat.PLVSpeakEvent
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.LinkedList
import java.util.concurrent.TimeUnit

class GPPLVOrderLoopView : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val _binding = PlvChatOrderLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read and written only on the main thread, from the posted block and from showOrder's
     * main-thread steps.
     */
    private val mEvents = LinkedList<PLVSpeakEvent>()

    private var looping = false

    init {
        _binding.root.gone()
    }

    @SuppressLint("SetTextI18n")
    private fun showOrder() {
        if (mEvents.isEmpty()) {
            alpha = 0f
            gone()
            this.looping = false
            return
        }
        // With three events queued, they show at about 0, 3 and 6 seconds, and at about 9 seconds
        // the empty queue hides the view.
        val event = mEvents.poll()
        subscribe = Observable.just(1)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                _binding.tvMsg.text = "${event?.user?.nick ?: ""}：${event?.values?.getOrNull(0) ?: ""}"
                visible()
                ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
                    duration = 300
                }.start()
            }
            .delay(3, TimeUnit.SECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                showOrder()
            }
            .subscribe()
    }

    private var subscribe: Disposable? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the pending delay. Queued events stay, and the cleared flag lets the next
        // onGPCustomMsg restart the loop.
        subscribe?.dispose()
        looping = false
    }

    // 追加消息到队列，未在轮播时开始轮播
    fun onGPCustomMsg(events: List<PLVSpeakEvent>?) {
        if (events.isNullOrEmpty()) return
        post {
            mEvents.addAll(events)
            if (!looping) {
                this.looping = true
                showOrder()
            }
        }
    }

}
