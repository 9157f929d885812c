/*
 * Plays one video in a VideoView with its own progress bar, play icon and tap controls. On view
 * creation it reads the VideoPlayBean from its arguments and ends the host activity if there is
 * none. It then wires the listeners, observes the view model's fetched video info and asks the
 * view model to fetch it. The fetched info starts playback, with a scale type chosen by comparing
 * aspect ratios. Player state changes come back through controlComponent, which moves the loading
 * bar, icon and progress, while seek and tap input drive the player. The player is released when
 * the view is destroyed.
 */
package com.tool.common.ui.videopreview.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.widget.SeekBar

import androidx.lifecycle.ViewModelProvider

import com.gyf.immersionbar.ImmersionBar
import com.norvozo.ui_base_module.view.gesture.GestureDispatcher
import com.norvozo.ui_base_module.view.gesture.GestureView
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.R
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.databinding.CommonFragmentGpVideoPlayBinding
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.net.NetUtils
import com.tool.common.ui.videopreview.entity.FetchVideoBean
import com.tool.common.ui.videopreview.entity.VideoPlayBean
import com.tool.common.ui.videopreview.viewmodel.GPVideoPlayViewModel
import com.tool.common.util.AnimUtil
import com.tool.common.util.TimeUtil
import com.tool.common.util.ToastUtils
import com.norvozo.app.business.video.ControllerWithoutFadeOut
import com.tool.common.video.ISimpleControlComponent

import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.render.TextureRenderViewFactory

class GPVideoPlayFragment : BaseMVVMFragment<GPVideoPlayViewModel>(R.layout.common_fragment_gp_video_play) {


    private lateinit var videoView: VideoView
    /**
     * Stays null until startVideo adds controlComponent to the controller and attach stores it;
     * until then every call on it does nothing.
     */
    private var controlWrapper: ControlWrapper? = null
    private val controlComponent: ISimpleControlComponent = object : ISimpleControlComponent {
        override fun onVisibilityChanged(isVisible: Boolean, anim: Animation) {
            super.onVisibilityChanged(isVisible, anim)
        }

        override fun onPlayStateChanged(playState: Int) {
            super.onPlayStateChanged(playState)
            // PLAYING and PREPARED start progress updates; PAUSED, COMPLETED and ERROR stop them
            // and hide the loading bar.
            when (playState) {
                VideoView.STATE_PLAYING -> {
                    controlWrapper?.startProgress()
                    updatePlayIcon(true)
                }

                VideoView.STATE_PREPARING -> {
                    binding.progressBarVideo.visible()
                }
                VideoView.STATE_PREPARED -> {
                    binding.progressBarVideo.gone()
                    controlWrapper?.startProgress()
                }
                VideoView.STATE_PAUSED -> {
                    updatePlayIcon(false)
                    binding.progressBarVideo.gone()

                    controlWrapper?.stopProgress()
                }
                VideoView.STATE_BUFFERING -> {
                    // The loading bar shows only after startVideo has stored a non-empty URL.
                    if (!TextUtils.isEmpty(videoUrl)) {
                        binding.progressBarVideo.visible()
                    }

                }
                VideoView.STATE_BUFFERED -> {
                    // If the network is down the loading bar stays visible after buffering ends.
                    if (NetUtils.isNetworkConnected(mActivity)) {
                        binding.progressBarVideo.gone()
                    }
                }
                VideoView.STATE_PLAYBACK_COMPLETED -> {
                    updatePlayIcon(false)
                    binding.progressBarVideo.gone()
                    controlWrapper?.stopProgress()
                }

                VideoView.STATE_ERROR -> {
                    binding.progressBarVideo.gone()
                    controlWrapper?.stopProgress()
                    ToastUtils.show("播放出错！")
                }
            }
        }

        override fun onPlayerStateChanged(playerState: Int) {
            super.onPlayerStateChanged(playerState)
        }

        override fun onLockStateChanged(isLocked: Boolean) {
            super.onLockStateChanged(isLocked)
        }

        // Example with seekBar max 100: duration 65000 and position 30000 show times for 65 and 30
        // whole seconds, and the thumb goes to 46, because 30000/65000*100 is 46.15 truncated.
        // Once position reaches duration, current time shows the total text, so it never passes
        // it. A duration of 0 disables the bar and skips the division.
        override fun setProgress(duration: Int, position: Int) {
            super.setProgress(duration, position)
            if (binding.seekBar == null) {
                return
            }
            binding.tvTimeTotal.setText(TimeUtil.fenToString(duration / 1000).toString())
            if (position >= duration) {
                binding.tvTimeCurrent.setText(binding.tvTimeTotal.text)
            } else {
                binding.tvTimeCurrent.setText(TimeUtil.fenToString(position / 1000).toString())
            }

            if (duration > 0) {
                binding.seekBar.isEnabled = true
                val pos = (position * 1.0 / duration * binding.seekBar.max).toInt()
                binding.seekBar.progress = pos
            } else {
                binding.seekBar.isEnabled = false
            }
        }

        override fun getView(): View? {
            return super.getView()
        }

        override fun attach(controlWrapper: ControlWrapper) {
            super.attach(controlWrapper)
            this@GPVideoPlayFragment.controlWrapper = controlWrapper
        }
    }

    private val gestureListener: GestureView.GestureListener = object : GestureView.GestureListener {
        override fun onLeftVerticalDistance(lastY: Float, distanceY: Float) {
            GestureDispatcher.dispatchVerticalDistance(this, lastY, distanceY)

        }

        override fun onRightVerticalDistance(lastY: Float, distanceY: Float) {
            GestureDispatcher.dispatchVerticalDistance(this, lastY, distanceY)
        }

        override fun onDoubleTap() {
        }

        override fun onHorizontalDistance(lastX: Float, nowX: Float) {

        }

        // Unlike onPlayClick, this does not treat the completed state apart. Pausing animates the
        // pause icon and resuming hides it. The play icon is then set from isPlaying as the player
        // reports it, not from the branch taken.
        override fun onSingleTap() {
            if (videoView.isPlaying) {
                videoView.pause()
                AnimUtil.setPauseButtonAnim(binding.ivPauseIcon)
            } else {
                videoView.resume()
                binding.ivPauseIcon.gone()
            }
            updatePlayIcon(videoView.isPlaying)

        }

        override fun onGestureEnd(isHorizontalScroll: Boolean) {
        }
    }
    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
        // Stops the progress updates while dragging, so setProgress cannot move the thumb under
        // the finger.
        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            controlWrapper?.stopProgress()
        }

        // Multiplies before dividing. Example: duration 120000, progress 25, max 100 gives
        // 120000*25/100 = 30000. Progress updates restart after the seek.
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            val newPosition: Long = (videoView.duration * binding.seekBar.progress /
                    binding.seekBar.max).toLong()
            controlWrapper?.seekTo(newPosition)
            controlWrapper?.startProgress()
        }
    }


    /**
     * Called after each toggle and from the state callbacks, so the icon follows the player state.
     */
    private fun updatePlayIcon(isPlay: Boolean) {
        if (isPlay) {
            binding.ivPlay.setImageResource(R.mipmap.common_icon_video_play)
        } else {
            binding.ivPlay.setImageResource(R.mipmap.common_icon_video_pause)

        }

    }

    var videoPlayBean: VideoPlayBean? = null
    private val bindingDelegate = FragmentBindingDelegate(CommonFragmentGpVideoPlayBinding::class.java, false)
    private val binding: CommonFragmentGpVideoPlayBinding by bindingDelegate


    private fun onPlayClick(view: View) {
        // A finished video is replayed only if a URL was stored; the icon then updates through the
        // PLAYING callback, not here.
        if (videoView.currentPlayState == VideoView.STATE_PLAYBACK_COMPLETED) {
            videoUrl?.let { videoView.replay(true) }
        } else {
            if (videoView.isPlaying) {
                videoView.pause()
            } else {
                videoView.resume()
            }
            updatePlayIcon(videoView.isPlaying)

        }
    }

    /**
     * Holds the last URL passed to the player; it is non-null only once startVideo has passed its
     * empty check.
     */
    private var videoUrl: String? = null

    /**
     * A null result is ignored, so the loading bar shown by initData stays as it is.
     */
    private fun onVideoInfoFetched(bean: FetchVideoBean?) {
        bean?.let {
            startVideo(it)
        }
    }

    private fun startVideo(fetchVideoBean: FetchVideoBean) {
        val videoUrl = fetchVideoBean.videoUrl
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.show("播放链接无效")
            return
        }
        binding.videoView.run {
            setPlayerBackgroundColor(Color.BLACK)
            setRenderViewFactory(TextureRenderViewFactory.create())

            // A zero view or video size would make a ratio divide by zero, so it falls back to the
            // default scale.
            if (width == 0 || height == 0 || fetchVideoBean.videoWidth == 0 || fetchVideoBean.videoHeight == 0) {
                setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT)
            } else {
                // Example: a 1080x1920 view has a ratio of 1.78. A 1920x1080 video (0.56) is below
                // that and gets the default scale. A 1080x2400 video (2.22) is above it, so it is
                // center-cropped to fill the view.
                if ((fetchVideoBean.videoHeight.toFloat() / fetchVideoBean.videoWidth) < (height.toFloat() / width)) {
                    setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT)
                } else {
                    setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
                }
            }

            setLooping(false)
            // Each start makes a new controller and adds the component to it again, which then
            // calls attach with a fresh wrapper.
            val controller = ControllerWithoutFadeOut(context)
            setVideoController(controller)
            controller.addControlComponent(controlComponent, true)

        }

        // Stored before start, so buffering callbacks already see a URL.
        this.videoUrl = videoUrl
        binding.videoView.setUrl(videoUrl)
        binding.videoView.start()
    }

    private fun initArguments() {
        // Without arguments the bean stays null, and initView then finishes the activity.
        arguments?.apply {
            videoPlayBean = getSerializable("video_play_bean") as VideoPlayBean?
        }
    }

    private fun initData() {
        // The loading bar shows while the view model fetches the video size; the result comes back
        // through the LiveData observed in initLiveDataObserve.
        videoPlayBean?.apply {
            binding.progressBarVideo.visible()
            mViewModel?.fetchVideoWidthAndHeight(mActivity, this)
        }

    }

    private fun initEventListener() {
        binding.gestureView.setOnGestureListener(gestureListener)
        binding.seekBar.setOnSeekBarChangeListener(seekBarListener)
        binding.ivPlay.setOnClickListener(::onPlayClick)

    }

    private fun initLiveDataObserve() {
        // Tied to the view lifecycle, so results are not delivered after onDestroyView.
        mViewModel?.getFetchVideoWidthAndHeightLiveData()?.observe(viewLifecycleOwner) {
            onVideoInfoFetched(it)
        }

    }


    private fun initView() {
        // 沉浸式状态栏
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarColor(R.color.color_FF000000)
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()

        // Returns before mViewModel and videoView are set, but onViewCreated still runs the later
        // init steps.
        if (videoPlayBean == null) {
            mActivity.finish()
            ToastUtils.show("视频信息无效")
            return
        }

        // Scoped to the activity, so this fragment shares the instance with anything else that
        // uses the activity scope.
        mViewModel = ViewModelProvider(mActivity).get(GPVideoPlayViewModel::class.java)
        videoView = rootView!!.findViewById(R.id.video_view)
    }


    private fun releaseVideo() {
        // The view is never looked up when the fragment bails out early in initView
        if (::videoView.isInitialized) {
            videoView.release()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, and only releases a player that initView found.
        releaseVideo()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initView needs the bean from initArguments, and the observer and the
        // fetch both use the mViewModel that initView assigns.
        initArguments()
        initView()
        initEventListener()
        initLiveDataObserve()
        initData()
    }


    companion object {
        /**
         * The bundle becomes the fragment's arguments, which the framework restores after
         * recreation; initArguments expects the bean under "video_play_bean".
         */
        fun getInstance(bundle: Bundle): GPVideoPlayFragment {
            val fragment = GPVideoPlayFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
