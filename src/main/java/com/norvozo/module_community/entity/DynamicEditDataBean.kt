/*
 * Editable snapshot of a post: id, text, privacy, type, files and video cover, location, topics,
 * bound job ids, org auth flag and channel. cloneData fills it from a DynamicRecommendBean, and
 * isBlueV and isHaveChannel then read the copied orgAuth and channel fields.
 */
package com.norvozo.module_community.entity

import android.text.TextUtils
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.norvozo.module_community.entity.result.TopicBean
import com.tool.common.entity.DynamicRemoteFileInfoBean
import java.io.Serializable

class DynamicEditDataBean : Serializable {

    /**
     * 动态id
     */
    var trendsId: String? = null

    /**
     * 动态标题
     */
    var title: String? = null

    /**
     * 动态内容
     */
    var content: String? = null

    /**
     * 动态隐私设置
     */
    var privacySetting: Int? = null

    /**
     * 动态发布类型
     */
    var type: Int? = null

    /**
     * 文件信息
     */
    var files: List<DynamicRemoteFileInfoBean>? = null

    /**
     * 视频封面信息
     */
    var coverImageFile: DynamicRemoteFileInfoBean? = null

    /**
     * 定位地址
     */
    var locationAddress: String? = null

    /**
     * 经度
     */
    var longitude: String? = null

    /**
     * 纬度
     */
    var latitude: String? = null

    /**
     * 城市
     */
    var city: String? = null

    /**
     * 省份
     */
    var province: String? = null

    /**
     * 动态主题
     */
    var topics: List<TopicBean>? = null

    /**
     * 绑定的职位ID
     */
    var bindingJobs: List<String>? = null

    /**
     * 组织认证
     */
    var orgAuth: String? = null

    /**
     * 频道CODE
     */
    var channelCode: String? = null

    /**
     * 频道名称
     */
    var channelName: String? = null


    /**
     * True only when orgAuth is exactly "Y"; null or any other value, such as "N", gives false.
     */
    fun isBlueV(): Boolean {
        return TextUtils.equals(orgAuth, "Y")
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a channel with a name but a null or empty
     * code counts as none.
     */
    fun isHaveChannel(): Boolean {
        return !TextUtils.isEmpty(channelName) && !TextUtils.isEmpty(channelCode)
    }

    /**
     * Overwrites every property from the source, nulls included, so old values are not kept; the
     * lists and file beans are the same objects as the source's, not copies.
     */
    fun cloneData(dynamicBean: DynamicRecommendBean) {
        trendsId = dynamicBean.trendsId
        title = dynamicBean.title
        content = dynamicBean.content
        privacySetting = dynamicBean.privacySetting
        type = dynamicBean.type
        files = dynamicBean.files
        coverImageFile = dynamicBean.coverImageFile
        locationAddress = dynamicBean.locationAddress
        longitude = dynamicBean.longitude
        latitude = dynamicBean.latitude
        city = dynamicBean.city
        province = dynamicBean.province
        topics = dynamicBean.topics
        orgAuth = dynamicBean.orgAuth
        bindingJobs = dynamicBean.bindingJobs
        channelCode = dynamicBean.channelCode
        channelName = dynamicBean.channelName

    }
}
