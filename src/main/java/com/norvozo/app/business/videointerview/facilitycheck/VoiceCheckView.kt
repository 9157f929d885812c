/*
 * Lets the user play a bundled test clip and say whether they heard it: tvNext reports true and
 * tvNoVoice reports false to nextAction. The play button toggles one lazily created MediaPlayer.
 * The playing flag and the button label are kept in step on each toggle and on completion.
 * release() frees the player and nulls it, so a later tap builds a new one.
 */
package com.norvozo.app.business.videointerview.facilitycheck

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.databinding.FacilityCheckVoiceBinding
import com.norvozo.util_base_module.utils.GlobalContext

@SuppressLint("SetTextI18n")
class VoiceCheckView : CheckBaseView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    /**
     * Tracks whether the player was last started, and the label text follows it.
     */
    private var playing = false
    private var player: MediaPlayer? = null

    private val binding = FacilityCheckVoiceBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.tvNext.setOnClickListener { onVoiceOkClick(it) }
        binding.tvNoVoice.setOnClickListener { onNoVoiceClick(it) }
        binding.voiceTest.text = "${GlobalContext.getString(R.string.icons_play)} 点此播放音频"
        binding.voiceTest.setOnClickListener { onVoiceTestClick(it) }
        binding.tvNext.isEnabled = true
    }

    private fun onVoiceOkClick(v: View) {
        nextAction?.call(true)
    }

    private fun onNoVoiceClick(v: View) {
        nextAction?.call(false)
    }

    private fun onVoiceTestClick(v: View) {
        togglePlayback()
    }

    private fun preparePlayer() {
        if (player != null) return
        // Created once from the application context; if creation fails, the field stays null and
        // the next toggle tries again.
        player = MediaPlayer.create(GlobalContext.getAppContext(), R.raw.voice_test)?.also {
            it.setOnCompletionListener { mp -> onPlaybackCompleted(mp) }
        }
    }

    private fun onPlaybackCompleted(mp: MediaPlayer) {
        // After completion the flag is false, so the next tap calls start() again, which replays
        // the clip from the beginning.
        playing = false
        binding.voiceTest.text = "${GlobalContext.getString(R.string.icons_play)} 点此播放音频"
    }

    private fun togglePlayback() {
        preparePlayer()
        // With no player the tap does nothing and the flag is not flipped.
        player ?: return
        playing = !playing
        if (playing) {
            player?.start()
            binding.voiceTest.text = "${GlobalContext.getString(R.string.icons_pause)} 点此暂停播放"
        } else {
            player?.pause()
            binding.voiceTest.text = "${GlobalContext.getString(R.string.icons_play)} 点此播放音频"
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        playing = false
        binding.voiceTest.text = "${GlobalContext.getString(R.string.icons_play)} 点此播放音频"
    }

    override fun release() {
        player?.apply {
            setOnCompletionListener(null)
            stop()
            release()
        }
        player = null
    }


}
