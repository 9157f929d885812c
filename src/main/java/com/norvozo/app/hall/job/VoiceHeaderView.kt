/*
 * Plays one audio broadcast from an AdBroadcast in a header with a play button, a seek bar, and
 * elapsed and total times. setData fills the header and resets playback. A click lazily creates
 * the IjkMediaPlayer and then prepares, pauses or resumes it. The player's prepared and completion
 * listeners drive updateState, which notifies the callback and switches the UI. While playing,
 * progressRunnable refreshes the times and seek bar about once a second. A linked
 * JobSubscribeBroadcastView mirrors the play state and is hidden while this view is attached, and
 * an optional lifecycle owner pauses or releases the player.
 */
package com.norvozo.app.hall.job

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewTreeLifecycleOwner

import com.norvozo.app.R
import com.norvozo.app.databinding.ViewVoiceHeaderBinding
import com.tool.common.entity.AdBroadcast
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.util.ClickUtils
import com.tool.common.util.MediaUtils

import java.io.IOException

import tv.danmaku.ijk.media.player.IjkMediaPlayer

class VoiceHeaderView : FrameLayout {
    private val binding =
        ViewVoiceHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    private var player: IjkMediaPlayer? = null
    /**
     * True while progressRunnable is posted or scheduled. Starting and stopping check it, so at
     * most one chain of callbacks runs.
     */
    private var progressTicking = false
    /**
     * Set once the player is prepared and cleared when playback stops. Pausing leaves it true, so
     * the next click resumes instead of preparing again.
     */
    private var isPlayingState = false
    private var broadcastView: JobSubscribeBroadcastView? = null

    /** Told STATE_SHOWN when new data is set and STATE_COMPLETED when the voice has played out. */
    private var voiceHeaderCallback: ((Int) -> Unit)? = null
    /** The view whose screen's lifecycle pauses (ON_PAUSE) and releases (ON_DESTROY) the player. */
    private var lifecycleOwnerView: View? = null
    /**
     * Added in onAttachedToWindow to the lifecycle found from lifecycleOwnerView, so
     * setLifecycleOwner has effect only if called before the view is attached.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_PAUSE) onPause() else if (event == Lifecycle.Event.ON_DESTROY) release()
    }

    /**
     * Values passed to voiceHeaderCallback. STATE_SHOWN only notifies; the other two also switch
     * the UI.
     */
    companion object {
        private const val STATE_SHOWN = 0
        private const val STATE_PREPARED = 1
        private const val STATE_COMPLETED = 2
    }

    private var data: AdBroadcast = AdBroadcast()
    /**
     * Reschedules itself to fire just after the next whole second of playback, scaled by speed. At
     * position 2300 ms the delay is 700 ms at speed 1 and 350 ms at speed 2, and a speed of zero
     * or less counts as 1. Once the player stops playing, the chain ends and the ticking flag is
     * cleared.
     */
    private val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            val position = updateProgress()
            val active = player?.isPlaying == true
            if (active) {
                val speed = player?.getSpeed(0f) ?: 1f
                val delayMills = 1000
                val delay =
                    (delayMills - position % delayMills) / if (speed > 0) speed else 1f
                postDelayed(this, delay.toLong())
            } else {
                progressTicking = false
            }
        }
    }

    constructor(context: Context) : super(context) {
        bindListeners()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bindListeners()
    }

    /**
     * The double-click guard runs first. The player is then created if needed before toggling, so
     * togglePlayback can rely on it existing.
     */
    private fun onPlayClick(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }

        initPlayer()
        togglePlayback()
    }

    /**
     * A prepared player is paused or resumed by its real playing state. Before preparation, or
     * after completion, the click loads the source instead.
     */
    private fun togglePlayback() {
        if (isPlayingState) {
            if (player?.isPlaying == true) {
                onPause()
            } else {
                resumePlayback()
            }
        } else {
            prepareSource()
        }
    }

    /**
     * Takes seconds. Under one hour the result is mm:ss, so 125 gives 02:05. From one hour on it
     * is hh:mm:ss, so 3725 gives 01:02:05, and anything past 99 hours is capped at 99:59:59. Zero
     * or negative input gives 00:00.
     */
    private fun formatTime(time: Long): String {
        if (time <= 0) {
            return "00:00"
        }
        val second = 60
        val total = time / second
        if (total < second) {
            val totalSec = time % second
            return "${toTwoBit(total)}:${toTwoBit(totalSec)}"
        }
        val totalHour = total / second
        if (totalHour > 99) {
            return "99:59:59"
        }
        val totalMin = total % second
        val totalSec = time - 3600 * totalHour - second * totalMin
        return "${toTwoBit(totalHour)}:${toTwoBit(totalMin)}:${toTwoBit(totalSec)}"
    }

    /**
     * Does nothing when a player exists. Preparing starts playback at once, and completion resets
     * the player to idle, so the same instance can take a data source again on the next click.
     */
    private fun initPlayer() {
        if (player != null) {
            return
        }
        val mediaPlayer = IjkMediaPlayer().apply {
            isLooping = false
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1)
            setOnPreparedListener {
                start()
                updateState(STATE_PREPARED)
            }
            setOnCompletionListener {
                reset()
                updateState(STATE_COMPLETED)
            }
            setOnErrorListener { _, _, _ ->
                false
            }
        }
        player = mediaPlayer
    }

    @SuppressLint("SetTextI18n")
    private fun bindListeners() {
        binding.ivPlay.setOnClickListener(::onPlayClick)
        binding.tvTimeLeft.text = "00:00"
        binding.tvTimeRight.text = "00:00"
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Only user drags update the elapsed label; progress set by updateProgress is
                    // ignored here.
                    setDragProgress(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                stopProgressTimer()
            }

            // Converts the bar position back to milliseconds, so a duration of 60000 at progress
            // 25 of 100 seeks to 15000. The timer stopped when the drag began restarts only if
            // playback is running.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val mediaPlayer = player ?: return
                val seekTo = mediaPlayer.duration * seekBar.progress / seekBar.max
                mediaPlayer.seekTo(seekTo)
                if (mediaPlayer.isPlaying) {
                    startProgressTimer()
                }
            }
        })
    }

    fun setVoiceHeaderCallback(callback: (Int) -> Unit) {
        voiceHeaderCallback = callback
    }

    fun setLifecycleOwner(owner: View) {
        lifecycleOwnerView = owner
    }

    private fun updateState(state: Int) {
        voiceHeaderCallback?.invoke(state)
        when (state) {
            STATE_PREPARED -> showPlaying()
            STATE_COMPLETED -> showStopped()
            else -> Unit
        }
    }

    private fun resumePlayback() {
        player?.start()
        showPlaying()
    }

    /**
     * Also disables the seek bar, so it can be dragged only once a source has been prepared.
     */
    @SuppressLint("SetTextI18n")
    private fun showStopped() {
        this.isPlayingState = false
        binding.ivPlay.setImageResource(R.drawable.gp_voice_play)
        stopProgressTimer()
        binding.tvTimeLeft.text = "00:00"
        binding.seekBar.progress = 0
        binding.seekBar.isEnabled = false

        broadcastView?.showPlay(false)
    }

    /**
     * Calls oncePlay on the broadcast view every time playback starts or resumes.
     */
    private fun showPlaying() {
        this.isPlayingState = true
        binding.ivPlay.setImageResource(R.drawable.gp_voice_pause)
        startProgressTimer()
        binding.seekBar.isEnabled = true

        broadcastView?.oncePlay()
        broadcastView?.showPlay(true)
    }

    /**
     * Shows the time under the thumb while dragging, without seeking: the duration in seconds
     * times progress/max, so 60 s at 50 of 100 shows 00:30.
     */
    private fun setDragProgress(progress: Int) {
        val duration = (player?.duration ?: 0) / 1000
        val scale = progress * 1f / binding.seekBar.max
        val curSe = duration * scale
        binding.tvTimeLeft.text = formatTime(curSe.toLong())
    }

    /**
     * Returns the position in milliseconds, which progressRunnable uses for scheduling. The bar is
     * left unchanged while the duration is under one second, which avoids dividing by zero.
     * Otherwise 15 s of 60 s with max 100 sets progress 25.
     */
    private fun updateProgress(): Long {
        val mediaPlayer = player ?: return 0
        val position = mediaPlayer.currentPosition
        val duration = mediaPlayer.duration

        val curSe = position / 1000
        val durationSe = duration / 1000

        binding.tvTimeLeft.text = formatTime(curSe)
        binding.tvTimeRight.text = formatTime(durationSe)
        if (durationSe > 0) {
            val progress = (curSe * 1.0 / durationSe * binding.seekBar.max).toInt()
            binding.seekBar.progress = progress
        }
        return position
    }

    /**
     * An empty content_url leaves the player idle. Otherwise playback begins later, in the
     * prepared listener.
     */
    private fun prepareSource() {
        try {
            if (data.content_url.isNullOrEmpty()) {
                return
            }
            player?.setDataSource(data.content_url)
            player?.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    private fun startProgressTimer() {
        if (progressTicking) {
            return
        }
        post(progressRunnable)
        progressTicking = true
    }

    private fun stopProgressTimer() {
        if (!progressTicking) {
            return
        }
        removeCallbacks(progressRunnable)
        progressTicking = false
    }

    /**
     * Pads 0 to 9 with a leading zero; larger and negative values are printed as they are.
     */
    private fun toTwoBit(time: Long): String {
        return (if (time in 0..9) "0" else "") + time
    }

    /**
     * The broadcast view's bottom_bg area becomes a second play button that shares onPlayClick and
     * its double-click guard.
     */
    fun initBroadcastView(view: JobSubscribeBroadcastView?) {
        this.broadcastView = view
        view?.findViewById<View>(R.id.bottom_bg)?.let {
            it.setOnClickListener(::onPlayClick)
        }
    }

    /**
     * Restarts progress updates for a player that kept playing while detached, and hides the
     * broadcast view while this header is attached; detaching shows it again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleOwnerView?.let { ViewTreeLifecycleOwner.get(it) }?.lifecycle?.addObserver(lifecycleObserver)
        if (player?.isPlaying == true) {
            startProgressTimer()
        }
        broadcastView?.setVisible(false)
    }

    /**
     * The lifecycle observer is removed only when no player exists. While a player exists it stays
     * registered, and a later ON_PAUSE or ON_DESTROY still reaches it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (player == null) {
            lifecycleOwnerView?.let { ViewTreeLifecycleOwner.get(it) }?.lifecycle?.removeObserver(lifecycleObserver)
        }
        stopProgressTimer()
        broadcastView?.setVisible(true)
    }

    /**
     * Does not touch the seek bar or the elapsed label, which keep their last values.
     */
    fun onPause() {
        player?.pause()
        binding.ivPlay.setImageResource(R.drawable.gp_voice_play)
        stopProgressTimer()

        broadcastView?.showPlay(false)
    }

    /**
     * After the player is released its listeners are cleared and the UI returns to stopped. player
     * becomes null, so the next click builds a new player through initPlayer.
     */
    fun release() {
        player?.let {
            it.release()
            it.setOnPreparedListener(null)
            it.setOnCompletionListener(null)
            it.setOnErrorListener(null)
        }
        stopProgressTimer()
        showStopped()
        player = null
    }

    /**
     * The title view is hidden only when both the title and the icon URL are empty; with an icon
     * but no title it stays visible, showing the empty title. The player is reset and the UI
     * stopped before the total time is read from MediaUtils and divided by 1000 for display, and
     * STATE_SHOWN is reported last.
     */
    fun setData(data: AdBroadcast) {
        this.data = data
        val extendImgUrl = data.extend_img_url
        if (extendImgUrl.isNullOrEmpty()) {
            binding.ivIcon.gone()
        } else {
            binding.ivIcon.visible()
            LoadPicUtils.loadPortraitWithDp(binding.ivIcon, extendImgUrl, 50f, 50f)
        }
        if (data.title.isNullOrEmpty()) {
            if (extendImgUrl.isNullOrEmpty()) {
                binding.tvTitle.gone()
            } else {
                binding.tvTitle.visible()
                binding.tvTitle.text = data.title
            }
        } else {
            binding.tvTitle.visible()
            binding.tvTitle.text = data.title
        }
        //防止没有播放下次进来时秒数没更新
        player?.reset()
        showStopped()
        val time = MediaUtils.getPlayTime(data.content_url)
        binding.tvTimeRight.text = formatTime(time / 1000)
        updateState(STATE_SHOWN)
    }
}
