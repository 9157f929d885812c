/*
 * Plays one short alert sample through a single-stream SoundPool. load is asynchronous, so
 * playEndSound called right after construction may be silent. release frees the pool.
 */
package com.norvozo.app.business.videointerview.counttime

import android.media.AudioManager
import android.media.SoundPool
import com.norvozo.app.R
import com.norvozo.util_base_module.utils.GlobalContext

class RemindSound @Suppress("DEPRECATION") constructor() {
    private val soundPool: SoundPool
    private var soundId: Int

    init {
        soundPool = SoundPool(1, AudioManager.STREAM_MUSIC, 5)
        soundId = soundPool.load(GlobalContext.getAppContext(), R.raw.time_end, 1)
    }

    fun playEndSound() {
        soundPool.play(soundId, 1F, 1F, 1, 0, 1F)
    }

    fun release() {
        soundPool.release()
    }
}
