/*
 * Serializable bundle of title, content, topics and a public-setting string, passed along to an
 * article preview.
 */
package com.norvozo.module_community.entity

import com.tool.common.entity.result.TopicListResult
import java.io.Serializable

//文章预览实体 传参用
class ArticlePreviewData : Serializable{
    var title: String? = null
    var content: String? = null
    var topics: MutableList<TopicListResult.TopicBean>? = null
    var personalPublic: String? = null
}
