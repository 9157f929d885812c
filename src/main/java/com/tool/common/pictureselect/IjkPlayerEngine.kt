package com.tool.common.pictureselect

import com.luck.picture.lib.engine.MediaPlayerEngine

/**
 * The video player of the picker's preview pages (PictureSelector's VideoPlayerEngine). The app
 * played previews through ijkplayer, which no registry serves; the picker's own player view, built
 * on Android's MediaPlayer, plays them here: it starts, pauses, resumes and releases the preview as
 * the preview page asks, and reports to the listeners added with addPlayListener.
 */
class IjkPlayerEngine : MediaPlayerEngine()
