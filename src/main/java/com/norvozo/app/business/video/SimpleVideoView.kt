/*
 * Wraps a player VideoView with its own play, mute, time and seek controls, and registers itself
 * as a control component so the player's controller calls attach, onPlayStateChanged,
 * onVisibilityChanged and setProgress. Button clicks drive the player, and the player's state
 * callbacks in turn set the play button's selected state, show or hide the controls and start or
 * stop progress updates. A main-thread handler hides the controls 1.5 s after they are shown or a
 * seek ends, but only while playing. releaseVideo stops the player and drops any pending hide.
 */
package com.norvozo.app.business.video

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.SeekBar
import com.norvozo.app.databinding.SimpleVideoViewBinding
import com.norvozo.util_base_module.func.Action0
import com.tool.common.util.ClickUtils
import com.tool.common.util.TimeUtil
import com.tool.common.util.ViewUtils
import com.tool.common.video.ISimpleControlComponent
import xyz.doikki.videoplayer.controller.BaseVideoController
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.render.TextureRenderViewFactory

class SimpleVideoView : FrameLayout, ISimpleControlComponent, SeekBar.OnSeekBarChangeListener {

    private lateinit var binding: SimpleVideoViewBinding
    companion object {
        private const val MSG_HIDE_CONTROLLER = 100
    }

    private var controlWrapper: ControlWrapper? = null
    private var seekTracking = false
    /**
     * Exposes the inner player so callers can start, stop or query it directly.
     */
    val player :VideoView
        get() = binding.videoView
    /**
     * Called once the player reports playback completed, after the controls are shown again.
     */
    var completeAction: Action0? = null
    //主线程 handler，用于延时隐藏控制栏
    private val handler = object :Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            if(msg.what == MSG_HIDE_CONTROLLER){
                if(binding.videoView.isPlaying){
                    controlWrapper?.hide()
                }
            }
            super.handleMessage(msg)
        }
    }

    constructor(context: Context) : super(context) {
        binding = SimpleVideoViewBinding.inflate(LayoutInflater.from(context), this);
        setupPlayer()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = SimpleVideoViewBinding.inflate(LayoutInflater.from(context), this);
        setupPlayer()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr:Int) : super(context, attrs, defStyleAttr) {
        binding = SimpleVideoViewBinding.inflate(LayoutInflater.from(context), this);
        setupPlayer()
    }


    private fun togglePlay(view:View) {
        if(ClickUtils.isFastDoubleClick(view)) return
        // ivPlay's selected state mirrors STATE_PLAYING, set in onPlayStateChanged, so it decides
        // between pause and start.
        if (binding.ivPlay.isSelected) {
            binding.videoView.pause();
        } else {
            when (binding.videoView.getCurrentPlayState()) {
                VideoView.STATE_PAUSED -> {
                    binding.videoView.resume()
                }
                // After completion replay(true) is used; any other state, such as idle, goes
                // through start.
                VideoView.STATE_PLAYBACK_COMPLETED -> {
                    binding.videoView.replay(true)
                }
                else -> {
                    binding.videoView.start()
                }
            }
        }
    }

    private fun toggleMute(view:View) {
        if(ClickUtils.isFastDoubleClick(view)) return
        // ivVoice selected means currently muted; the click flips both the player and the icon.
        val mute = binding.ivVoice.isSelected
        binding.videoView.setMute(!mute)
        binding.ivVoice.isSelected = !mute
    }

    private fun setupPlayer() {
        val player = binding.videoView
        player.setPlayerBackgroundColor(0xff000000.toInt())
        player.setRenderViewFactory(TextureRenderViewFactory.create());
        player.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        player.setLooping(false);
        val controller :BaseVideoController = ControllerWithoutFadeOut(player.context);
        player.setVideoController(controller)
        // Registering this view lets the controller deliver play state, visibility and progress
        // callbacks to it.
        controller.addControlComponent(this, true)

        binding.ivPlay.setOnClickListener { view -> togglePlay(view) }
        binding.ivVoice.setOnClickListener { view -> toggleMute(view) }
        binding.controlContainer.setOnClickListener { view -> toggleControls() }
        binding.seekBar.setOnSeekBarChangeListener(this)
        // 拿到时长之前进度条不可拖动
        binding.seekBar.isEnabled = false
        binding.root.isClickable = true
    }

    private fun toggleControls() {
        handler.removeMessages(MSG_HIDE_CONTROLLER)
        // When shown but not playing, the controls stay up, and the pending hide was already
        // removed above.
        if (controlWrapper?.isShowing == true) {
            if (binding.videoView.isPlaying) {
                controlWrapper?.hide()
            }
        } else {
            controlWrapper?.show()
            handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, 1500)
        }
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    fun setUrl(url: String?) {
        binding.videoView.setUrl(url)
    }

    fun hideControlUi(hide: Boolean) {
        binding.controlContainer.visibility = if(hide) View.GONE else View.VISIBLE
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation) {
        ViewUtils.setVisibility(
            if (isVisible) View.VISIBLE else View.GONE,
            binding.ivPlay, binding.bottomContainer
        )
    }

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            VideoView.STATE_PLAYING -> {
                binding.ivPlay.isSelected = true
                // Controls hide when playback starts; a tap shows them again through
                // toggleControls.
                controlWrapper?.hide()
                controlWrapper?.startProgress()
            }
            // Buffering states leave the button and controls as they are.
            VideoView.STATE_BUFFERING, VideoView.STATE_BUFFERED -> {
            }
            else -> {
                binding.ivPlay.isSelected = false
                controlWrapper?.show()
                controlWrapper?.stopProgress()
            }
        }
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            completeAction?.call()
        }
    }


    fun releaseVideo(){
        binding.videoView.release()
        handler.removeMessages(MSG_HIDE_CONTROLLER)
    }

    @SuppressLint("SetTextI18n")
    override fun setProgress(duration: Int, position: Int) {
        // Times are passed to TimeUtil in whole seconds, the millisecond values divided by 1000.
        binding.tvTime.text = "${TimeUtil.fenToString(position.div(1000))} / ${TimeUtil.fenToString(duration.div(1000))}"
        if (duration > 0) {
            binding.seekBar.isEnabled = true
            // E.g. position 50000 of duration 200000 with max 1000 gives progress 250.
            val pos = (1.0 * position / duration * binding.seekBar.max)
            binding.seekBar.progress = pos.toInt()
        } else {
            binding.seekBar.isEnabled = false
        }
        val percent = controlWrapper!!.bufferedPercentage
        // At 95% or more the bar is filled to max; below that, e.g. 40% sets secondary progress
        // 400.
        if (percent >= 95) { //解决缓冲进度不能100%问题
            binding.seekBar.secondaryProgress = binding.seekBar.max
        } else {
            binding.seekBar.secondaryProgress = percent * 10
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Stops progress updates so they don't move the thumb during a drag, and cancels the
        // pending hide.
        seekTracking = true
        controlWrapper?.stopProgress()
        handler.removeMessages(MSG_HIDE_CONTROLLER)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Maps bar progress back to milliseconds, e.g. progress 250 of max 1000 on a 200000 ms
        // video seeks to 50000.
        val seekPosition = (controlWrapper!!.duration * binding.seekBar.progress) / binding.seekBar.max
        controlWrapper?.seekTo(seekPosition)
        seekTracking = false
        controlWrapper?.startProgress()
        // Progress updates resume and the controls are scheduled to hide 1.5 s after the drag
        // ends.
        handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, 1500)
    }
}
