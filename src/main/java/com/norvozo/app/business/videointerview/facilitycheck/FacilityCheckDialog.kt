/*
 * Runs a five-step device check (network, camera, speaker, microphone, result) inside a dialog
 * whose ViewPager cannot be swiped. Pages move only when a page calls the shared nextAction, which
 * lands in onItemNext. Each move records the pass flag of the page being left in itemPass and
 * repaints the step header through updateItemState. onPageSelected then releases the previous page
 * and starts camera preview or microphone listening on entry. After the microphone step the result
 * page gets itemPass and the flags are uploaded; the result page's checkAction restarts the run
 * from page 0.
 */
package com.norvozo.app.business.videointerview.facilitycheck

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntRange
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.norvozo.app.R
import com.norvozo.app.business.videointerview.manager.WaitRoomDataManager
import com.norvozo.app.business.videointerview.net.InterviewNetApi
import com.norvozo.app.databinding.DialogFacilityCheckBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.net.transformerThread
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.util.optional.Action1

class FacilityCheckDialog(context: Context) : CommonDialog(context, R.style.NoAnimDialog) {
    /**
     * Lazy, and it sets the dialog content the first time anything touches binding; initView in
     * init is that first touch.
     */
    private val binding by lazy {
        DialogFacilityCheckBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * Pages in step order; a position here is also the pager position, the header position and,
     * for the first four, the itemPass position.
     */
    private val views = ArrayList<CheckBaseView>()
    private val adapter = CheckPagerAdapter()

    private val iconViews by lazy {
        arrayListOf(
            binding.itemNet,
            binding.itemCamera,
            binding.itemVoice,
            binding.itemMicro,
            binding.itemResult
        )
    }

    private val tvViews by lazy {
        arrayListOf(
            binding.tvNet,
            binding.tvCamera,
            binding.tvVoice,
            binding.tvMicro,
            binding.tvResult
        )
    }

    private val itemData = arrayListOf(
        Pair(GlobalContext.getString(R.string.icons_check_net), "网络"),
        Pair(GlobalContext.getString(R.string.icons_camera_open), "摄像头"),
        Pair(GlobalContext.getString(R.string.icons_check_voice), "扬声器"),
        Pair(GlobalContext.getString(R.string.icons_mic_open), "麦克风"),
        Pair(GlobalContext.getString(R.string.icons_check_result), "检测结果"),
    )

    private val itemLinks by lazy {
        arrayListOf(
            binding.link1,
            binding.link2,
            binding.link3,
            binding.link4
        )
    }

    /**
     * Pass flag for each hardware step, positions 0 to 3; the result page has no entry.
     */
    private val itemPass = arrayListOf(false, false, false, false)

    /**
     * Shared by every page; true means the step passed.
     */
    private val nextAction = Action1<Boolean> {
        onItemNext(it)
    }
    private val checkAction = Action0 {
        resetChecks()
    }

    /**
     * Property initializers and init run in declaration order, so itemData, itemPass, nextAction
     * and checkAction must stay declared above this block, which already uses them.
     */
    init {
        initView()
        // Start with the network step shown as in progress.
        updateItemState(0, 1)
    }

    private fun initView() {
        binding.ivClose.setOnClickListener { onCloseClicked(it) }
        // iconViews, tvViews and itemData must all be as long as views (five entries), since one
        // position indexes all of them.
        for (index in 0 until iconViews.size) {
            iconViews[index].setText(itemData[index].first)
            if (index < itemLinks.size-1) {
                itemLinks[index].setSelected(false)
            }
        }
        views.add(NetCheckView(context).apply { this.nextAction = this@FacilityCheckDialog.nextAction })
        views.add(CameraCheckView(context).apply { this.nextAction = this@FacilityCheckDialog.nextAction })
        views.add(VoiceCheckView(context).apply { this.nextAction = this@FacilityCheckDialog.nextAction })
        views.add(MicroCheckView(context).apply { this.nextAction = this@FacilityCheckDialog.nextAction })
        views.add(ResultCheckView(context).apply {
            this.checkAction = this@FacilityCheckDialog.checkAction
            this.nextAction = this@FacilityCheckDialog.nextAction
        })
        binding.viewPager.apply {
            this.adapter = this@FacilityCheckDialog.adapter
            setNoScroll(true)
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    val count = this@FacilityCheckDialog.adapter.count
                    // Index of the page before this one, wrapping: with 5 pages, position 2
                    // releases views[1], and position 0 (after a reset) releases views[4], the
                    // result page.
                    val index = (position - 1 + count) % count
                    views[index].release()
                    // Only the camera and microphone pages need starting on entry.
                    when (position) {
                        1 -> {
                            val view = views[1]
                            if (view is CameraCheckView) {
                                view.startPreview()
                            }
                        }
                        3 -> {
                            val view = views[3]
                            if (view is MicroCheckView) {
                                view.startListenVolume()
                            }
                        }
                    }
                }
            })
        }
    }


    /**
     * @param pos item的位置
     * @param state 0 未检测 1 检测中 2 未通过 3 通过
     *
     * */
    private fun updateItemState(
        pos: Int,
        @IntRange(from = 0, to = 3) state: Int
    ) {
        // Positions outside the header are ignored.
        if (pos < 0 || pos >= iconViews.size) return
        if (pos > 0) {
            // The link before a step lights up once that step has any state other than not
            // checked, so setting state 0 dims it again.
            itemLinks[pos - 1].setSelected(state != 0)
        }
        iconViews[pos].setState(state)
        // The result step always shows its grey label whatever state is passed, so the in-progress
        // call from onItemNext changes only its icon.
        if (pos == iconViews.size - 1) {
            tvViews[pos].setTextColor(Color.parseColor("#666666"))
            tvViews[pos].text = itemData[pos].second
            return
        }
        // State 1 shows blue "检测中...", 2 shows the label in red, and 0 and 3 show it in grey; only
        // the icon state tells 0 from 3.
        when (state) {
            0 -> {
                tvViews[pos].setTextColor(Color.parseColor("#666666"))
                tvViews[pos].text = itemData[pos].second
            }
            1 -> {
                tvViews[pos].setTextColor(Color.parseColor("#026fff"))
                tvViews[pos].text = "检测中..."
            }
            2 -> {
                tvViews[pos].setTextColor(Color.parseColor("#E66264"))
                tvViews[pos].text = itemData[pos].second
            }
            3 -> {
                tvViews[pos].setTextColor(Color.parseColor("#666666"))
                tvViews[pos].text = itemData[pos].second
            }
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun resetChecks() {
        // Same starting picture as init: step 0 in progress, every later step not checked and its
        // link dimmed.
        updateItemState(0, 1)
        for (index in 1 until views.size) {
            updateItemState(index, 0)
        }
        // Jumping to page 0 fires onPageSelected, which releases the result page. itemPass is not
        // cleared here; each step writes its flag again before the flags are read.
        binding.viewPager.setCurrentItem(0, false)
    }

    private fun onItemNext(value: Boolean) {
        // Example: on page 3 (microphone) with value false, itemPass[3] becomes false, the result
        // page gets the flags and the upload starts, the pager moves to 4, step 3 turns red (state
        // 2) and step 4 is marked in progress.
        var index = binding.viewPager.currentItem
        if (index != adapter.count - 1) {

            itemPass[index] = value
            // count - 2 is the last hardware step; the result page is filled before the pager
            // moves to it.
            if (index == adapter.count - 2) {
                val view = views[index + 1]
                if (view is ResultCheckView) {
                    view.setResult(itemPass)
                    view.setSelect(WaitRoomDataManager.ins.pair)
                }
                // 上传设备信息
                uploadDeviceInfo()
            }
            binding.viewPager.setCurrentItem(++index, false)
            // The pre-increment above leaves index on the new page, so index - 1 is the step just
            // finished.
            updateItemState(index - 1, if (value) 3 else 2)
            updateItemState(index, 1)
        } else {
            // On the result page nextAction just closes the dialog.
            dismiss()
        }
    }

    /**
     * Serves the prebuilt pages instead of creating new ones; a page is added only when it has no
     * parent, so it is not added twice, and destroyItem detaches it again.
     */
    inner class CheckPagerAdapter : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(views[position])
        }

        override fun getCount(): Int {
            return views.size
        }

        /**
         * instantiateItem returns the view itself, so the page object and its view are the same
         * instance.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val v = views[position]
            if (v.parent == null) {
                container.addView(v)
            }
            return v
        }
    }

    private fun uploadDeviceInfo(){
        // 1 means passed and 2 failed for each of the four hardware steps, read from itemPass in
        // page order.
        val map = HashMap<String,Int>()
        map["network"]= if(itemPass[0]) 1 else 2
        map["camera"]= if(itemPass[1]) 1 else 2
        map["speaker"]= if(itemPass[2]) 1 else 2
        map["micro"]= if(itemPass[3]) 1 else 2
        // Nothing waits on the result; in debug builds the response code is logged, or "-1" when
        // the body or code is missing.
        InterviewNetApi.uploadDeviceInfo(WaitRoomDataManager.ins.interviewToken,map)
            .transformerThread()
            .doOnNext {
                if (GlobalContext.isDebug()) {
                    Log.d("result",it.body()?.code?.toString()?:"-1")
                }
            }
            .subscribe()
    }


    /**
     * Width is screen width less 30dp. Height starts from rootHeight in WaitRoomDataManager, or
     * the screen height when that is 0, less 100dp and the status bar. The window is pinned to the
     * top and pushed 75dp down.
     */
    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.let {
            val appctx = GlobalContext.getAppContext()
            it.width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(30f)
            it.height = if(WaitRoomDataManager.ins.rootHeight!=0) {
                WaitRoomDataManager.ins.rootHeight - DisplayUtil.dip2px(100f) - BatteryFitUtil.getStatusBarHeight(appctx)
            }
            else {
                DisplayUtil.getScreenHeight() - DisplayUtil.dip2px(100f) - BatteryFitUtil.getStatusBarHeight(appctx)
            }
            it.gravity = Gravity.TOP
            it.y = DisplayUtil.dip2px(75f)
        }
    }
}
