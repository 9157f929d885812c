/*
 * Shows a video preview screen by handing the video to a fragment. The activity takes a
 * VideoPlayBean from its injected field and puts it in a new Bundle under the same key. It then
 * places a GPVideoPlayFragment in the container view, and that fragment does all playback. The
 * title back icon, the back callback and the hardware back key all end in finish().
 */
package com.tool.common.ui.videopreview.activity

import android.os.Bundle
import android.view.KeyEvent

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.databinding.CommonActivityGpVideoPlayBinding
import com.tool.common.ui.videopreview.entity.VideoPlayBean
import com.tool.common.ui.videopreview.fragment.GPVideoPlayFragment
import com.tool.common.ui.videopreview.viewmodel.GPVideoPlayViewModel

@Route(path = "/GPVideoPlayActivity/service")
class GPVideoPlayActivity : BaseMVVMActivity<GPVideoPlayViewModel>() {


    /**
     * The first access inflates the layout and sets it as content view; initView touches it first,
     * so flContainer exists before addVideoFragment uses its id.
     */
    private val binding by lazy { CommonActivityGpVideoPlayBinding.inflate(layoutInflater).apply { setContentView(root) } }

    @Autowired(name = "video_play_bean")
    @JvmField
    var videoPlayBean: VideoPlayBean? = null


    private fun initExtras() {

    }


    override fun initialize() {
        initView()
        addVideoFragment()
        initExtras()
        initData()
    }

    private fun addVideoFragment() {
        val newBundle = Bundle()
        // The key must match the one the fragment reads in initArguments; a null bean is still
        // stored, and the fragment then finishes this activity itself.
        newBundle.putSerializable("video_play_bean", videoPlayBean)
        val videoFragment = GPVideoPlayFragment.getInstance(newBundle)
        // replace keeps at most one fragment in the container, and commitAllowingStateLoss does
        // not throw if state was already saved.
        supportFragmentManager.beginTransaction().replace(binding.flContainer.id, videoFragment).commitAllowingStateLoss()
    }


    private fun initView() {
        binding.commonTitleView.setLeftIconClickAction {
            onBackPressed()
        }
    }

    private fun initData() {

    }

    override fun onBackPressed() {
        finish()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // The key is consumed here, so super never sees it.
            KeyEvent.KEYCODE_BACK -> {
                onBackPressed()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
