/*
 * Holds the state of a bottom sheet for mounting products in a live room: the room's full product
 * list, the ids the user has chosen, and one-shot events that the UI observes. The search methods
 * filter either the full list or the chosen subset by a case-insensitive name match, then post the
 * resulting count. mountProduct and reqExplainProduct send network requests and report each
 * outcome through events. A successful mount also pushes the requested ids to the attached
 * MountProductGlobalViewModel. liveRoomMountProductList and selectedProductIds must be set before
 * searching, or the results come back empty.
 */
package com.norvozo.module_community.viewmodel

import android.app.Application
import android.text.TextUtils
import com.norvozo.module_live.entity.result.LiveDetail
import com.norvozo.module_live.net.LiveNetApi
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.param.LiveExplainProductRequestParam
import com.tool.common.entity.param.LiveMountProductRequestParam
import com.tool.common.entity.result.LiveRoomMountProductList
import com.tool.common.entity.result.RoomProduct
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ToastUtils
import com.tool.common.viewmodel.MountProductGlobalViewModel
import java.util.Locale

class MountProductViewModel(application: Application) : BaseViewModel(application) {

    //直播详情
    var liveDetail: LiveDetail? = null

    //挂载商品列表
    var liveRoomMountProductList: LiveRoomMountProductList? = null

    //上下文MountProductViewModel，更新相关数据到MountProductGlobalViewModel
    var mountProductGlobalViewModel: MountProductGlobalViewModel? = null

    //改变全部商品个数
    val changeAllProductNum = SingleLiveEvent<Int>()

    //改变已添加商品个数
    val changeSelectedProductNum = SingleLiveEvent<Int>()

    //已经选择的商品列表
    var selectedProductIds: ArrayList<String>? = null

    //添加商品（全部商品->已添加商品）
    val addProductData = SingleLiveEvent<ArrayList<String>>()

    //卸载商品（已添加商品->全部商品）
    val unmountData = SingleLiveEvent<ArrayList<String>>()

    //切换Tab
    val changeTabLiveData = SingleLiveEvent<Int>()

    //关闭底部弹框
    val closeDialogFragment = SingleLiveEvent<Boolean>()

    //卸载或添加商品接口请求后结果
    val mountProductStatus = SingleLiveEvent<Boolean>()

    //讲解商品接口请求后结果
    val explainProductStatus = SingleLiveEvent<String?>()

    //所有商品+已添加商品（目前请求到的可以卸载或者添加的所有商品列表,全部商品->已添加商品->全部商品数量都从这个列表中获取id）
    fun getSelectedProductList(): ArrayList<String> {
        // Always returns a new list, so callers can change it without altering selectedProductIds
        // or the room's productIds. The user's current selection wins, and the ids mounted by
        // default are used only when that selection is null or empty. For example, with a null
        // selection and productIds [a, b], the result is [a, b].
        val currentSelectedProductList = arrayListOf<String>()
        //是否有选择的商品
        if (!selectedProductIds.isNullOrEmpty()) {
            currentSelectedProductList.clear()
            selectedProductIds?.forEach {
                currentSelectedProductList.add(it)
            }
        } else {
            //默认挂载的商品
            if (liveRoomMountProductList != null &&
                !liveRoomMountProductList?.productIds.isNullOrEmpty()
            ) {
                liveRoomMountProductList?.productIds?.forEach {
                    currentSelectedProductList.add(it)
                }
            }
        }
        return currentSelectedProductList
    }

    //添加或卸载商品接口请求
    fun mountProduct(reqParam: LiveMountProductRequestParam) {
        // Any stream error is turned into a response by eResponse, so doOnNext still runs on
        // failure and a mountProductStatus value is always posted.
        LiveNetApi.reqAddMountProduct(reqParam)
            .transformerThread()
            .onErrorReturn {
                eResponse(it)
            }
            .doOnNext {
                //判断是否请求成功
                val status = it.succeed()
                // The call counts as a success only if the response succeeded and data.key is
                // true. A succeeded response whose key is false or null is treated as a failure
                // and shows a generic toast.
                if (status) {
                    val key = it.body()?.data?.key

                    // On success the global view model receives the request's productIds, or an
                    // empty list when they are null, so other screens can follow the new mount
                    // state.
                    if (key == true) {
                        //接口请求成功
                        mountProductStatus.postValue(status)
                        //更新数据
                        mountProductGlobalViewModel?.setMountProductIdList(
                            reqParam.productIds ?: arrayListOf()
                        )
                    } else {
                        //接口请求成功
                        mountProductStatus.postValue(false)
                        ToastUtils.show("操作失败！")
                    }
                } else {
                    //接口请求失败
                    mountProductStatus.postValue(false)
                    // Shows the server's message from the body, which may be null when the
                    // response carries no body.
                    ToastUtils.show(it.body()?.msg)
                }
            }
            .subscribe()
    }

    /**
     * 发起商品讲解
     */
    fun reqExplainProduct(reqParam: LiveExplainProductRequestParam) {
        // Errors are handled the same way as in mountProduct. The event carries the explained
        // product id on success and null on any failure, so observers tell the two cases apart by
        // null.
        LiveNetApi.reqExplainProduct(reqParam)
            .transformerThread()
            .onErrorReturn {
                eResponse(it)
            }
            .doOnNext {
                //判断是否请求成功
                val status = it.succeed()
                if (status) {
                    val key = it.body()?.data?.key

                    if (key == true) {
                        //接口请求成功
                        explainProductStatus.postValue(reqParam.productId)
                    } else {
                        //接口请求成功
                        explainProductStatus.postValue(null)
                        ToastUtils.show("操作失败！")
                    }
                } else {
                    //接口请求失败
                    explainProductStatus.postValue(null)
                    ToastUtils.show(it.body()?.msg)
                }
            }
            .subscribe()
    }

    //卸载商品（已添加商品->全部商品）
    fun unmountProductList(productIds: ArrayList<String>) {
        // The ids are removed from the local selection before the event is posted, so the next
        // searchSelectedProductList leaves them out. If the selection is null or empty, nothing is
        // removed but the event still fires.
        if (!selectedProductIds.isNullOrEmpty()) {
            selectedProductIds?.removeAll(productIds)
        }
        unmountData.postValue(productIds)
    }

    //查询所有商品列表
    fun searchAllProductList(key: String?): List<RoomProduct>? {
        val currentAllProductList: List<RoomProduct>
        // A null or empty key returns the loaded productList itself rather than a copy, or an
        // empty list when nothing is loaded.
        if (key.isNullOrEmpty()) {
            currentAllProductList = liveRoomMountProductList?.productList ?: mutableListOf()
        } else {
            val filteredProductList = mutableListOf<RoomProduct>()
            //默认挂载的商品
            if (liveRoomMountProductList != null &&
                !liveRoomMountProductList?.productList.isNullOrEmpty()
            ) {
                //筛选数据
                liveRoomMountProductList?.productList?.forEach {
                    if (!key.isNullOrEmpty()) {
                        // Matching is a case-insensitive substring test under the default locale,
                        // and products with a null name never match. For example, the key "Tea"
                        // matches "Green tea".
                        if (it.productName?.lowercase(Locale.getDefault())
                                ?.contains(
                                    key.lowercase(Locale.getDefault()),
                                    false
                                ) == true
                        ) {
                            filteredProductList.add(it)
                        }
                    } else {
                        filteredProductList.add(it)
                    }
                }
            }
            currentAllProductList = filteredProductList
        }
        // The count is posted on every search, including an unfiltered one, so the shown total
        // always follows the list that was just returned.
        changeAllProductNum.postValue(currentAllProductList.size)
        return currentAllProductList
    }

    //查询已选商品列表
    fun searchSelectedProductList(key: String?): List<RoomProduct>? {
        // Builds the selected products in the order of selectedProductIds. An id with no product
        // in productList is dropped, and if several products share an id, each one is added. The
        // cost is the selection size times the product count.
        val searchSelectedProductList = mutableListOf<RoomProduct>()
        //是否有选择的商品
        if (!selectedProductIds.isNullOrEmpty()) {
            selectedProductIds?.forEach {
                liveRoomMountProductList?.productList?.forEach { product ->
                    if (it == product.productId) {
                        searchSelectedProductList.add(product)
                    }
                }
            }
        }

        val currentSelectedProductList = mutableListOf<RoomProduct>()
        if (key.isNullOrEmpty()) {
            currentSelectedProductList.clear()
            currentSelectedProductList.addAll(searchSelectedProductList)
        } else {
            //筛选数据
            searchSelectedProductList.forEach {
                if (!key.isNullOrEmpty()) {
                    if (it.productName?.lowercase(Locale.getDefault())
                            ?.contains(
                                key.lowercase(Locale.getDefault()),
                                false
                            ) == true
                    ) {
                        currentSelectedProductList.add(it)
                    }
                } else {
                    currentSelectedProductList.add(it)
                }
            }
        }
        changeSelectedProductNum.postValue(currentSelectedProductList.size)
        return currentSelectedProductList
    }

    //判断当前页面列表是否都是选中状态
    fun isCurrentListAllSelected(
        allSelectList: ArrayList<String>,
        dataList: MutableList<RoomProduct>?
    ): Boolean {
        // A null or empty list never counts as all selected. Products with an empty id are
        // skipped, so for ids [a, ""] and allSelectList [a] the result is true.
        if (LList.getCount(dataList) == 0) return false

        //初始化数据
        var result = true

        for (item in dataList!!) {
            if (!TextUtils.isEmpty(item.productId) && !allSelectList.contains(item.productId)) {
                // 不在全选集合中的项，直接标记为不全
                result = false
            }
        }
        return result
    }

    //判断已选择列表是否有选中item
    fun isHaveSelectedItem(dataList: MutableList<String>?): Boolean {
        // Returns true only when LList.getCount reports at least one id.
        return LList.getCount(dataList) > 0
    }

}
