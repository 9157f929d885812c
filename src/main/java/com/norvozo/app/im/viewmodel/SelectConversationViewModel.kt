/*
 * A view model behind a conversation picker that shares content into IM chats.
 * loadConversationData builds tabs: first the recent conversation list, then one tab per
 * conversation group. It posts them through conversationData once every group lookup has answered.
 * Selection state sits in LiveData fields whose setters post from any thread. The share methods
 * serialize a topic or home page card, or send images or a video, to every chosen conversation
 * through IMTools batch sends. Each shows progress first, hides it on either outcome and finishes
 * the given Activity only on success.
 */
package com.norvozo.app.im.viewmodel

import android.app.Activity
import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.norvozo.app.im.DynamicTopicShareToDialog
import com.norvozo.app.im.HomePageShareToDialog
import com.norvozo.app.im.IMTools
import com.norvozo.app.im.entity.SelectConversationData
import com.norvozo.app.im.entity.SelectConversationTab
import com.norvozo.util_base_module.utils.LList
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.DynamicTopicShareModel
import com.tool.common.entity.HomePageShareModel
import com.tool.common.entity.interfaces.GPCallback
import com.tool.common.entity.interfaces.GPCallbackData
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.model.OuterShareMediaToGpModel
import com.tool.common.util.FileUtils
import com.tool.common.util.MediaUtils

class SelectConversationViewModel(application: Application) : BaseViewModel(application) {
    /**
     * setAllSelectedData stores the caller's list itself rather than a copy, so later changes made
     * through either reference are seen by both.
     */
    private var allSelected = arrayListOf<V2TIMConversation>()

    val conversationData = SingleLiveEvent<SelectConversationData>()

    /**
     * The private fields below are handed out by their getters as MutableLiveData, so observers
     * can also write to them directly, bypassing the posting setters.
     */
    private val multipleSelectEnabled = MutableLiveData<Boolean>()
    private val selectedList = MutableLiveData<List<V2TIMConversation>>()
    private val removedList = MutableLiveData<List<V2TIMConversation>>()
    val shareConversationData = SingleLiveEvent<List<V2TIMConversation>>()

    fun setAllSelectedData(vallSelected: ArrayList<V2TIMConversation>) {
        allSelected = vallSelected
    }

    fun getAllSelectedData(): ArrayList<V2TIMConversation> {
        return allSelected
    }

    fun getMultipleData(): MutableLiveData<Boolean> {
        return multipleSelectEnabled
    }

    fun getRemoveData(): MutableLiveData<List<V2TIMConversation>> {
        return removedList
    }

    fun getSelectedData(): MutableLiveData<List<V2TIMConversation>> {
        return selectedList
    }

    /**
     * postValue may be called off the main thread; the value reaches observers later on the main
     * thread, and if several posts happen before dispatch only the last one is delivered.
     */
    fun setMultipleData(value: Boolean) {
        multipleSelectEnabled.postValue(value)
    }

    fun setRemoveData(value: List<V2TIMConversation>?) {
        removedList.postValue(value)
    }

    fun setSelectedData(value: List<V2TIMConversation>?) {
        selectedList.postValue(value)
    }

    fun setShareConversationData(value: List<V2TIMConversation>?) {
        shareConversationData.postValue(value)
    }


    /**
     * Static entry points callable from Java; the view model is passed in explicitly because these
     * functions have no instance of their own.
     */
    companion object {
        @JvmStatic
        fun forwardDynamicTopic(dataList: List<V2TIMConversation>, topicShareModel: DynamicTopicShareModel, vm: SelectConversationViewModel, mActivity: Activity) =
            shareDynamicTopic(dataList, topicShareModel, vm, mActivity)

        @JvmStatic
        fun forwardHomePage(dataList: List<V2TIMConversation>, homePageShareModel: HomePageShareModel, vm: SelectConversationViewModel, mActivity: Activity) =
            shareHomePage(dataList, homePageShareModel, vm, mActivity)

        /**
         * 分享外部视频文件到常聊联系人，以视频首帧作为封面。
         */
        private fun shareVideoMedia(
            vm: SelectConversationViewModel,
            dataList: List<V2TIMConversation>,
            path: String?, media: LocalMedia,
            mActivity: Activity,
            coverMedia: LocalMedia?
        ) {
            // The cover frame supplies the thumbnail path and the width and height, while the
            // duration comes from the original video media. When no cover is produced, nothing is
            // sent and no progress is shown.
            coverMedia?.apply {
                vm.showProgress()
                IMTools.batchVideoMsgSend(
                    dataList,
                    availablePath,
                    path,
                    width,
                    height,
                    media.duration,
                    "分享成功",
                    object : GPCallback {
                        // On failure only the progress indicator is hidden; the Activity stays
                        // open so the user can pick conversations again.
                        override fun onError(errorCode: Int, errorMessage: String?) {
                            vm.hideProgress()
                        }

                        override fun onSuccess() {
                            vm.hideProgress()
                            mActivity.finish()
                        }
                    })
            }

        }

        private fun shareDynamicTopic(
            dataList: List<V2TIMConversation>,
            topicShareModel: DynamicTopicShareModel,
            vm: SelectConversationViewModel,
            mActivity: Activity
        ) {
            // With no conversations nothing is sent and no progress appears, so the caller gets no
            // feedback for an empty selection.
            if (LList.getCount(dataList) > 0) {
                val dataArr = arrayListOf<String>()
                // The topic becomes one custom-message JSON string, and that single-element list
                // goes to every conversation in dataList.
                val jsonString = IMTools.communityTopicToImJsonString(topicShareModel)
                dataArr.add(jsonString)
                vm.showProgress()
                IMTools.batchCustomMsgSend(
                    dataArr,
                    dataList,
                    "",
                    "分享成功",
                    null,
                    object : GPCallback {
                        override fun onError(errorCode: Int, errorMessage: String?) {
                            vm.hideProgress()
                        }

                        override fun onSuccess() {
                            vm.hideProgress()
                            mActivity.finish()
                        }
                    })
            }
        }

        private fun shareHomePage(
            dataList: List<V2TIMConversation>,
            homePageShareModel: HomePageShareModel,
            vm: SelectConversationViewModel,
            mActivity: Activity
        ) {
            // Same flow as shareDynamicTopic, differing only in how the home page card is
            // serialized to JSON.
            if (LList.getCount(dataList) > 0) {
                val dataArr = arrayListOf<String>()
                val jsonString = IMTools.homePgaeToImJsonString(homePageShareModel)
                dataArr.add(jsonString)
                vm.showProgress()
                IMTools.batchCustomMsgSend(
                    dataArr,
                    dataList,
                    "",
                    "分享成功",
                    null,
                    object : GPCallback {
                        override fun onError(errorCode: Int, errorMessage: String?) {
                            vm.hideProgress()
                        }

                        override fun onSuccess() {
                            vm.hideProgress()
                            mActivity.finish()
                        }
                    })
            }
        }
    }

    /**
     * The dialog only displays the topic and targets; the actual send happens when its event click
     * listener fires, which reuses shareDynamicTopic with this view model.
     */
    fun showDynamicTopicShareToDialog(
        mActivity: Activity,
        topicShareModel: DynamicTopicShareModel,
        dataList: List<V2TIMConversation>,
    ) {
        val shareDialog = DynamicTopicShareToDialog(mActivity)
        shareDialog.setOnEventClickListener {
            shareDynamicTopic(
                dataList,
                topicShareModel,
                this@SelectConversationViewModel,
                mActivity
            )
        }
        shareDialog.show()

        shareDialog.setData(topicShareModel, dataList)
    }

    /**
     * Mirrors showDynamicTopicShareToDialog for home page cards, sending through shareHomePage on
     * confirmation.
     */
    fun showHomePageShareToDialog(
        mActivity: Activity,
        homePageShareModel: HomePageShareModel,
        dataList: List<V2TIMConversation>,
    ) {
        val shareDialog = HomePageShareToDialog(mActivity)
        shareDialog.setOnEventClickListener {
            shareHomePage(
                dataList,
                homePageShareModel,
                this@SelectConversationViewModel,
                mActivity
            )
        }
        shareDialog.show()

        shareDialog.setData(homePageShareModel, dataList)
    }

    /**
     * Three nested async steps: recent list, then group names, then each group's members.
     * tempCount counts finished group lookups, successes and errors alike, and the tabs are posted
     * once it reaches the number of groups. Example: with groups A, B and C, the third callback to
     * return lifts tempCount to 3 and posts the recent tab plus up to three group tabs. Those
     * group tabs follow callback completion order, not label order.
     */
    fun loadConversationData() {
        var tempCount = 0
        IMTools.getConversationList(object : GPCallbackData {
            override fun onSuccess(info: Any?) {
                val list = if (info != null) {
                    // Unchecked cast; any non-null info is assumed to be a mutable list of
                    // conversations.
                    info as MutableList<V2TIMConversation>
                } else {
                    arrayListOf<V2TIMConversation>()
                }
                val models = arrayListOf<SelectConversationTab>()
                val selectConversationTab = SelectConversationTab()
                selectConversationTab.label = "最近联系人"
                // A null uids marks the recent tab, while group tabs carry the IDs of their
                // members.
                selectConversationTab.uids = null
                selectConversationTab.conversations = list
                models.add(selectConversationTab)

                V2TIMManager.getConversationManager()
                    .getConversationGroupList(object : V2TIMValueCallback<List<String>> {
                        override fun onSuccess(result: List<String>?) {
                            // With no groups defined, the data holds only the recent tab and is
                            // posted at once.
                            if (result.isNullOrEmpty()) {
                                val selectConversationData = SelectConversationData()
                                selectConversationData.tabs = models
                                conversationData.postValue(selectConversationData)
                            } else {
                                for (label in result) {
                                    IMTools.getGroupConversation(label, object : GPCallbackData {
                                        override fun onSuccess(info: Any?) {
                                            // A group whose result is null or not a list adds no
                                            // tab but is still counted below, so the final post is
                                            // not blocked.
                                            if (info != null && info is MutableList<*>) {
                                                val groupList = info as MutableList<V2TIMConversation?>
                                                val uids = arrayListOf<String>()
                                                val conversations = arrayListOf<V2TIMConversation>()
                                                for (conversation in groupList) {
                                                    if (conversation != null) {
                                                        // Null entries in a group are dropped before both
                                                        // uids and conversations, keeping the two lists the
                                                        // same length.
                                                        uids.add(conversation.conversationID)
                                                        // prefer the instance already held in the recent contacts tab
                                                        val selectedConversation = list.find {
                                                            it.conversationID == conversation.conversationID
                                                        }
                                                        // The lookup scans the whole recent list for each
                                                        // member, so the cost grows with group size times
                                                        // recent list size.
                                                        conversations.add(selectedConversation ?: conversation)
                                                    }
                                                }
                                                val selectConversationTab = SelectConversationTab()
                                                selectConversationTab.label = label
                                                selectConversationTab.uids = uids
                                                selectConversationTab.conversations = conversations
                                                models.add(selectConversationTab)
                                            }
                                            // Counting happens whether or not a tab was added, so
                                            // every answered group moves the total toward
                                            // result.size.
                                            tempCount++
                                            if (tempCount >= result.size) {
                                                val selectConversationData = SelectConversationData()
                                                selectConversationData.tabs = models
                                                conversationData.postValue(selectConversationData)
                                            }
                                        }

                                        override fun onError(errorCode: Int, errorMessage: String?) {
                                            tempCount++
                                            if (tempCount >= result.size) {
                                                val selectConversationData = SelectConversationData()
                                                selectConversationData.tabs = models
                                                conversationData.postValue(selectConversationData)
                                            }
                                        }
                                    })
                                }
                            }
                        }

                        // If the group names cannot be fetched, the recent tab is still posted on
                        // its own.
                        override fun onError(code: Int, desc: String) {
                            val selectConversationData = SelectConversationData()
                            selectConversationData.tabs = models
                            conversationData.postValue(selectConversationData)
                        }

                    })
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                // Null, not an empty tab list, signals that even the recent conversations failed
                // to load.
                conversationData.postValue(null)
            }
        })
    }


    /**
     * 转发外部文件到常聊联系人
     */
    fun handleShareMediaToGp(
        mActivity: Activity,
        model: OuterShareMediaToGpModel,
        dataList: List<V2TIMConversation>
    ) {
        // fileType 1 sends every path in filePathList as images, 2 sends only the first path as a
        // video, and any other value does nothing.
        if (model.fileType == 1) {
            showProgress()
            IMTools.batchImageMsgSend(
                model.filePathList,
                dataList,
                "分享成功",
                object : GPCallback {
                    override fun onError(errorCode: Int, errorMessage: String?) {
                        hideProgress()
                    }

                    override fun onSuccess() {
                        hideProgress()
                        mActivity.finish()
                    }
                })
        } else if (model.fileType == 2) {
            val videoPath = LList.getElement(model.filePathList, 0)
            // A missing video file ends the call silently, without progress or a message.
            if (!FileUtils.fileIsExists(videoPath)) {
                return
            }
            val media = LocalMedia.generateLocalMedia(mActivity, videoPath)
            if (media == null) {
                return
            }
            // The path is known to exist here, and progress begins only inside shareVideoMedia
            // once the first frame has been extracted as a cover.
            MediaUtils.fetchVideoFirstFrameImgPath(mActivity, videoPath!!) { coverMedia ->
                shareVideoMedia(this, dataList, videoPath, media, mActivity, coverMedia)
            }
        }
    }
    
}
