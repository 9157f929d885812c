/*
 * Shows a paged list of the user's favorited images. The user can remove a favorite, or, when the
 * screen is opened with a chat to share into, send an image to that chat. The refresh and
 * load-more listeners set the page in listParam and call ImageCollectViewModel. The view model's
 * live data feeds renderImageList, which replaces or extends the shared items list behind the
 * adapter. Removing a favorite goes through a confirm dialog, a loading indicator and the
 * cancelCollect event. Sharing downloads the image file first, then sends it on a background
 * executor as a group or one-to-one message.
 */
package com.norvozo.app.hall.talent

import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import bolts.Task
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.piasy.biv.loader.ImageLoader
import com.norvozo.app.R
import com.norvozo.app.databinding.ActivityImageCollectBinding
import com.norvozo.app.hall.dialog.ImageCollectShareToDialog
import com.norvozo.app.im.IMTools
import com.norvozo.ui_base_module.dialog.ConfirmDialog
import com.norvozo.ui_base_module.view.EmptyView
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.entity.FavoriteImageDetail
import com.tool.common.entity.FavoriteImageList
import com.tool.common.entity.FavoriteImageListParam
import com.tool.common.entity.interfaces.GPCallbackData
import com.tool.common.ui.imagepreview.PreviewExtraParams
import com.tool.common.ui.imagepreview.PreviewImageActivity
import com.tool.common.ui.imagepreview.PreviewImageBean
import com.tool.common.ui.imagepreview.PreviewImageIntentBuilder
import com.tool.common.util.AppUtil
import com.tool.common.util.FileUtils
import com.tool.common.util.GlideUtils
import com.tool.common.util.GsonUtils
import com.tool.common.util.ToastUtils
import java.io.File

/**
 * 图片收藏
 */
@Route(path = "/ImageCollectActivity/service")
class ImageCollectActivity :
    BaseMVVMActivity<ImageCollectViewModel>() {
    /**
     * Parsed from the "chat_info" JSON extra in initView. When it is non-null, tapping an item
     * opens the share dialog instead of the preview. Its type and id choose the conversation that
     * receives the image.
     */
    private var chatInfo: ChatInfo? = null
    // The binding is inflated on first use and set as the content view
    private val binding by lazy {
        val inflated = ActivityImageCollectBinding.inflate(layoutInflater)
        // The layout only becomes the content view on the first access to binding, which happens
        // at the start of initView.
        setContentView(inflated.root)
        inflated
    }

    /**
     * shareImageToChat lives in the companion, so it reaches chatInfo and the loading methods
     * through the activity passed in.
     */
    companion object {
        /**
         * 发送图片消息
         */
        private fun shareImageToChat(
            activity: ImageCollectActivity,
            dialog: ImageCollectShareToDialog,
            data: FavoriteImageDetail
        ) {
            // The download callbacks dismiss this indicator in onFail or onFinish on the UI
            // thread. The IM send that follows on a background thread has no effect on it.
            activity.showLoading()
            GlideUtils.downloadImg(
                dialog.context,
                Uri.parse(data.image_url),
                object : ImageLoader.Callback {
                    override fun onSuccess(image: File) {
                        // Sending happens only when the downloaded file has a non-empty path that
                        // exists on disk. Otherwise nothing is sent and no message is shown.
                        if (!TextUtils.isEmpty(image.path) && FileUtils.fileIsExists(image.path)) {
                            Task.BACKGROUND_EXECUTOR.execute {
                                // The chat type decides between the group send and the one-to-one
                                // send. Both receive the chat id, the local file path and the same
                                // true flag.
                                if (TUIChatUtils.isGroupChat(activity.chatInfo?.type!!)) {
                                    IMTools.sendGroupImageChat(
                                        activity.chatInfo?.id,
                                        image.path,
                                        true,
                                        object : GPCallbackData {
                                            // A successful send leaves this screen unchanged.
                                            override fun onSuccess(data: Any?) {

                                            }

                                            override fun onError(
                                                errorCode: Int,
                                                errorMessage: String?
                                            ) {
                                                // The IM error message is shown as a toast.
                                                com.tool.common.util.ToastUtils.show(
                                                    errorMessage
                                                )
                                            }

                                        }
                                    )
                                } else {
                                    IMTools.sendC2CImageChat(
                                        activity.chatInfo?.id,
                                        image.path,
                                        true,
                                        object : GPCallbackData {
                                            override fun onSuccess(data: Any?) {

                                            }

                                            override fun onError(
                                                errorCode: Int,
                                                errorMessage: String?
                                            ) {
                                                com.tool.common.util.ToastUtils.show(
                                                    errorMessage
                                                )
                                            }

                                        }
                                    )
                                }
                            }
                        }
                    }

                    // On a failed download, only the loading indicator is dismissed. Nothing is
                    // sent.
                    override fun onFail(error: Exception) {
                        AppUtil.runOnUiThread {
                            activity.cancelLoading()
                        }
                    }

                    override fun onCacheHit(imageType: Int, image: File) {

                    }

                    override fun onCacheMiss(imageType: Int, image: File) {

                    }

                    override fun onStart() {

                    }

                    override fun onFinish() {
                        AppUtil.runOnUiThread {
                            activity.cancelLoading()
                        }
                    }

                    override fun onProgress(progress: Int) {

                    }
                }
            )
        }
    }

    /**
     * Opens the share dialog with the chosen image and the current chat. Only the right button
     * leads to shareImageToChat, and the left button does nothing here.
     */
    private fun showShareDialog(data: FavoriteImageDetail) {
        ImageCollectShareToDialog(this).apply {
            setData(data, chatInfo)
            setOnEventClickListener(object : ImageCollectShareToDialog.OnClickListener<Any> {
                override fun onLeftClick() {}
                // this@apply is the dialog itself, which supplies the context for the download.
                override fun onRightClick() = shareImageToChat(this@ImageCollectActivity, this@apply, data)
            })
        }.show()
    }

    /**
     * initView must run first: it parses chatInfo, sets the content view and attaches the adapter
     * before listeners, observers and the first refresh can use them.
     */
    override fun initialize() {
        initView()
        initListeners()
        observeViewModel()
        initData()
    }

    /**
     * Scrolls to the top only when items exist. Then autoRefresh triggers the refresh listener,
     * which resets to page 1 and requests data.
     */
    private fun autoRefresh() {
        if (adapter.itemCount > 0) {
            binding.rvList.scrollToPosition(0)
        }
        binding.refreshLayout.autoRefresh()
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        autoRefresh()
    }

    private fun initView() {
        // The share mode depends on the extra being present and non-empty. A missing or empty
        // extra leaves chatInfo null, so tapping an item opens the preview.
        if (intent.hasExtra("chat_info")) {
            val s = intent.getStringExtra("chat_info")
            if (!s.isNullOrEmpty()) {
                chatInfo = GsonUtils.fromJson(s, ChatInfo::class.java)
            }
        }

        binding.tvTitle.text = "图片收藏"
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        // Registering llCancelCollect is what makes taps on it reach the child click listener
        // below instead of the item click listener.
        adapter.addChildClickViewIds(R.id.llCancelCollect)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (chatInfo != null) {
                showShareDialog(item)
            } else {
                // With no chat to share into, the tapped image opens alone in the preview screen,
                // without an indicator and with saving enabled.
                PreviewImageActivity.launch(
                    this, PreviewImageIntentBuilder.with(this).enableIndicator(false)
                        .enableSaveImg(true).images(arrayListOf(PreviewImageBean(item.image_url)))
                        .params(PreviewExtraParams(0)).build()
                )
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            if (view.id == R.id.llCancelCollect) {
                val dialog = ConfirmDialog(this)
                dialog.setSelfTitle("取消收藏")
                dialog.setContent("您确定要取消收藏该图片？")
                dialog.setBtn("取消", "确定")
                dialog.setRightBtnTextColor(
                    ContextCompat.getColor(
                        dialog.context,
                        R.color.color_FFE01616
                    )
                )
                dialog.setRightClickAction {
                    showLoading()
                    // A null id is sent as 0. The loading indicator stays up until the
                    // cancelCollect observer dismisses it.
                    mViewModel?.reqCancelCollect(item.id ?: 0)
                }
                dialog.show()
            }

        }
    }

    private fun initListeners() {
        // A refresh always starts over from page 1, and renderImageList then replaces the whole
        // list.
        binding.refreshLayout.setOnRefreshListener {
            listParam.page = 1
            mViewModel?.reqData(listParam)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request. If that page comes back empty or fails,
            // renderImageList steps it back, so the next load-more asks for the same page again.
            listParam.page = listParam.page + 1
            mViewModel?.reqData(listParam)
        }
    }

    private fun observeViewModel() {
        mViewModel?.imageListLiveData?.observe(this, Observer {
            renderImageList(it)
        })
        mViewModel?.cancelCollect?.observe(this, Observer {
            // Receives the cancelled id, or 0 when the request failed, and passes it to the
            // adapter either way. The loading indicator is dismissed in both cases.
            adapter.deleteItem(it ?: 0)
            cancelLoading()
            // The success toast appears only for a positive id, so a failed cancel shows no toast
            // here.
            if ((it ?: 0) > 0) {
                ToastUtils.show("取消收藏图片成功")
            }
            // Once the last item is gone, the page resets to 1 and the empty view is shown, so
            // later paging starts from the first page.
            if (adapter.itemCount == 0) {
                listParam.page = 1
                adapter.setEmptyView(emptyView)
            }
        })
    }

    private fun renderImageList(data: FavoriteImageList?) {
        // Page 1 replaces the list. Null data, which the view model posts on failure, is treated
        // like an empty list.
        if (listParam.page == 1) {
            binding.refreshLayout.finishRefresh()
            // For example, with page_size 20 and total 35, hasMore is true. With total 20 it is
            // false, and load-more is switched off.
            val hasMore = listParam.page_size < (data?.total ?: 0)
            items.clear()
            if (!data?.list.isNullOrEmpty()) {
                adapter.removeEmptyView()
                // The adapter shares the items list, so clearing it and refilling it here changes
                // the adapter's data before setList.
                items.addAll(data?.list!!)
            } else {
                adapter.setEmptyView(emptyView)
            }
            adapter.setList(items)
            binding.refreshLayout.setNoMoreData(!hasMore)
        } else {
            if (!data?.list.isNullOrEmpty()) {
                adapter.addData(data!!.list!!)
                // For example, on page 2 with page_size 20: a total of 45 gives 40 < 45, so more
                // can load. A total of 40 gives no more data.
                if (listParam.page_size * listParam.page < data.total) {
                    binding.refreshLayout.finishLoadMore()
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                // An empty or failed later page ends the load-more without setting no-more-data.
                binding.refreshLayout.finishLoadMore()
                if (listParam.page > 1) {
                    listParam.page = listParam.page - 1
                }
            }
        }
    }


    /**
     * items is the list the adapter was built with. renderImageList changes it in place instead of
     * replacing it.
     */
    private val items: ArrayList<FavoriteImageDetail> = arrayListOf()
    private val adapter = ImageCollectAdapter(items)

    /**
     * A single empty view is built on first use and reused for both the no-data case and the
     * last-item-removed case.
     */
    private val emptyView by lazy {
        EmptyView(this).apply {
            this.setBackgroundColor(Color.WHITE)
            setContent(R.drawable.talent_tab_no_data, "暂时没有图片")
        }
    }

    /**
     * Shared paging state. The listeners and the observer change page, and renderImageList reads
     * page and page_size to decide whether more data exists.
     */
    private val listParam = FavoriteImageListParam().apply {
        page = 1
        page_size = 20
    }
}
