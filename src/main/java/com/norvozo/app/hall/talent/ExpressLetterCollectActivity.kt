/*
 * Shows a paged list of favorited items of type "express_letter". From it the user can remove a
 * favorite or, when the screen is opened with a chat, share an item into that chat. initialize
 * sets up the views, the refresh listeners and the LiveData observers before the first
 * autoRefresh. The refresh callbacks then send listParam to the view model, and its results come
 * back through handleListResponse and handleCancelResponse. listParam.page is shared state: the
 * refresh and load-more handlers set it before each request, and the response handler reads it to
 * decide whether to replace the list or append to it. An EventBus subscription also removes
 * entries when a cancel event arrives from elsewhere.
 */
package com.norvozo.app.hall.talent

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.app.base.web.HomeEventPlanActivity
import com.norvozo.app.databinding.ActivityImageCollectBinding
import com.norvozo.app.hall.dialog.ExpressLetterCollectShareToDialog
import com.norvozo.app.im.IMTools
import com.norvozo.ui_base_module.dialog.ConfirmDialog
import com.norvozo.ui_base_module.view.EmptyView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.entity.FavoriteImageDetail
import com.tool.common.entity.FavoriteImageList
import com.tool.common.entity.FavoriteImageListParam
import com.tool.common.entity.interfaces.GPCallbackData
import com.tool.common.manager.EventManager
import com.tool.common.util.GsonUtils
import com.tool.common.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 快信收藏列表
 */
@Route(path = "/ExpressLetterCollectActivity/service")
class ExpressLetterCollectActivity : BaseMVVMActivity<ImageCollectViewModel>() {
    /**
     * Lazy, so the layout is inflated and set as the content view the first time binding is
     * touched, which happens in initView.
     */
    private val binding by lazy {
        ActivityImageCollectBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    /**
     * Backing list for the adapter; handleListResponse clears it and refills it whenever a first
     * page loads.
     */
    private val dataList = ArrayList<FavoriteImageDetail>()
    private val adapter = ExpressLetterCollectAdapter(dataList)
    private val emptyView by lazy {
        EmptyView(this).apply {
            setBackgroundColor(Color.WHITE)
            setContent(com.norvozo.app.R.drawable.talent_tab_no_data, "暂时没有收藏")
        }
    }

    // 列表参数
    private val listParam = FavoriteImageListParam().apply {
        // One request object is reused for every call: page changes with refresh and load more,
        // and page_size 20 also drives the has-more arithmetic in handleListResponse.
        page = 1
        page_size = 20
        type = "express_letter"
    }

    /**
     * Parsed from the "chat_info" extra in initView. When it is non-null, item clicks share the
     * item into this chat instead of opening it.
     */
    private var chatInfo: ChatInfo? = null

    /**
     * Order matters here: listeners and observers must exist before initData calls autoRefresh,
     * which fires onRefresh and the first request.
     */
    override fun initialize() {
        initView()
        setRefreshListeners()
        observeViewModel()
        initData()
    }

    private fun showShareDialog(favoriteImageDetail: FavoriteImageDetail) {
        var expressLetterCollectShareToDialog = ExpressLetterCollectShareToDialog(this)
        expressLetterCollectShareToDialog.setData(favoriteImageDetail,chatInfo)
        expressLetterCollectShareToDialog.setOnEventClickListener(object : ExpressLetterCollectShareToDialog.OnClickListener<Any> {
            override fun onLeftClick() {}
            override fun onRightClick() = sendImageToChat(favoriteImageDetail)
        })
        expressLetterCollectShareToDialog.show()
    }

    /**
     * Builds a message body from the image URL and title, then sends it as a group or one-to-one
     * custom message depending on the chat type. A failure is shown as a toast; a success does
     * nothing.
     */
    private fun sendImageToChat(imageDetail: FavoriteImageDetail) {
        var imImageUrl = IMTools.urlToImJsonString(imageDetail.image_url,imageDetail.title)
        if(TUIChatUtils.isGroupChat(chatInfo?.type!!)){
            IMTools.sendGroupCustomMessage(chatInfo?.id, imImageUrl,"",
                true, object: GPCallbackData {
                    override fun onSuccess(info: Any?) {

                    }

                    override fun onError(errorCode: Int, errorMessage: String?) {
                        ToastUtils.show(errorMessage)
                    }
                }
            )
        }else{
            IMTools.sendC2CCustomMessage(chatInfo?.id, imImageUrl,"",
                true, object: GPCallbackData {
                    override fun onSuccess(info: Any?) {

                    }

                    override fun onError(errorCode: Int, errorMessage: String?) {
                        ToastUtils.show(errorMessage)
                    }
                }
            )
        }
    }

    /**
     * Jumps back to the top when there are items, then lets the refresh layout run its refresh,
     * which calls onRefresh.
     */
    private fun autoRefresh(){
        if (adapter.itemCount > 0){
            binding.rvList.scrollToPosition(0)
        }
        binding.refreshLayout.autoRefresh()
    }

    private fun initData() {
        autoRefresh()
    }

    private fun initView(){
        // The extra is a JSON string of ChatInfo; if it is absent or empty, chatInfo stays null.
        if(intent.hasExtra("chat_info")){
            val chatInfoJsonStr = intent.getStringExtra("chat_info")
            if(!chatInfoJsonStr.isNullOrEmpty()){
                chatInfo = GsonUtils.fromJson(chatInfoJsonStr, ChatInfo::class.java)
            }
        }
        binding.tvTitle.text = "快信收藏"
        binding.ivBack.setOnClickListener { onBackClicked(it) }

        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        // Registers the cancel button so that its taps go to onItemChildClicked instead of
        // onItemClicked.
        adapter.addChildClickViewIds(com.norvozo.app.R.id.llCancelCollect)
        adapter.setOnItemClickListener { _, _, position -> onItemClicked(position) }
        adapter.setOnItemChildClickListener { _, view, position -> onItemChildClicked(view, position) }
    }

    private fun setRefreshListeners() {
        binding.refreshLayout.setOnRefreshListener(::onRefresh)
        binding.refreshLayout.setOnLoadMoreListener(::onLoadMore)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes handleListResponse treat the reply as a fresh list rather than an
        // appended page.
        listParam.page = 1
        mViewModel?.reqData(listParam)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number is advanced before the request is sent; if that page comes back empty,
        // handleListResponse steps it back.
        listParam.page = listParam.page + 1
        mViewModel?.reqData(listParam)
    }

    private fun observeViewModel() {
        mViewModel?.imageListLiveData?.observe(this, ::handleListResponse)
        mViewModel?.cancelCollect?.observe(this, ::handleCancelResponse)
    }

    /**
     * A null index is treated as 0. This hides the loading indicator shown by cancelCollect. If
     * the list becomes empty, page is reset to 1 and the empty view is shown.
     */
    private fun handleCancelResponse(index: Int?) {
        adapter.deleteItem(index ?: 0)
        cancelLoading()
        if ((index ?: 0) > 0) {
            ToastUtils.show("取消收藏成功")
        }

        if (adapter.itemCount == 0){
            listParam.page = 1
            adapter.setEmptyView(emptyView)
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onItemClicked(position: Int) {
        val item = adapter.getItem(position)
        if (chatInfo != null){
            showShareDialog(item)
        }else{
            HomeEventPlanActivity.newTaskInstanceUrl(this, item.image_url)
        }
    }

    private fun onItemChildClicked(view: View, position: Int) {
        val item = adapter.getItem(position)
        when (view.id) {
            com.norvozo.app.R.id.llCancelCollect -> {
                // Asks for confirmation first; only the right-hand button starts the cancel
                // request, using the item captured at the moment of the tap.
                val dialog = ConfirmDialog(this)
                dialog.setSelfTitle("取消收藏")
                dialog.setContent("您确定要取消收藏？")
                dialog.setBtn("取消", "确定")
                dialog.setRightBtnTextColor(ContextCompat.getColor(dialog.context, com.norvozo.app.R.color.color_FFE01616))
                dialog.setRightClickAction {
                    cancelCollect(item)
                }
                dialog.show()
            }
        }
    }

    /**
     * A null id falls back to 0. The result arrives through the cancelCollect LiveData and is
     * handled in handleCancelResponse.
     */
    private fun cancelCollect(item: FavoriteImageDetail) {
        showLoading()
        mViewModel?.reqCancelCollect(item.id ?: 0)
    }

    /**
     * 处理列表返回
     */
    private fun handleListResponse(data: FavoriteImageList?) {
        // The branch depends on the page value at the moment the reply arrives, not the value when
        // the request was sent.
        if (listParam.page == 1) {
            binding.refreshLayout.finishRefresh()
            var hasMore = false
            // Example: with page_size 20, a total of 45 gives hasMore true, while a total of 20
            // gives false, so load more is switched off.
            if (listParam.page_size < (data?.total ?: 0)) {
                // 可以继续加载更多
                hasMore = true
            }

            dataList.clear()
            if (!data?.list.isNullOrEmpty()) {
                adapter.removeEmptyView()
                dataList.addAll(data?.list!!)
            } else {
                adapter.setEmptyView(emptyView)
            }
            adapter.setList(dataList)
            binding.refreshLayout.setNoMoreData(!hasMore)
        } else {
            // An empty later page ends the load and undoes the increment from onLoadMore, so the
            // next pull asks for the same page again.
            if (data?.list.isNullOrEmpty()) {
                binding.refreshLayout.finishLoadMore()
                if (listParam.page > 1) listParam.page = listParam.page.minus(1)
            } else {
                adapter.addData(data?.list!!)
                // Example: with a total of 45, page 2 gives 40 < 45, so more can load; page 3
                // gives 60, which marks no more data.
                if (listParam.page_size * listParam.page < (data.total)) {
                    // 可以继续加载更多
                    binding.refreshLayout.finishLoadMore()
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters here to match the registration in onStart. The isRegistered checks keep
        // repeated onStart calls from registering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Delivered on the main thread, so the adapter can be changed directly. Null events and ids of
     * 0 or less are ignored, and exceptions are printed instead of thrown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUrlCancelCollect(event: EventManager.UrlCancelCollect?) {
        if (event != null) {
            try {
                event.id
                if (event.id > 0) {
                    adapter.deleteItem(event.id)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
