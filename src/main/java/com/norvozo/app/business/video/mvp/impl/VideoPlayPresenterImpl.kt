/*
 * Loads the video pager's lists page by page through VideoNetApi and hands each page to the view:
 * page 1 replaces the list and later pages are appended. Every list kind shares pageNum and more,
 * and the load-more calls ask for pageNum + 1. A load moves these two only when its page succeeds,
 * and loadById sets more to false. Recommended pages are also written to VideoDataCache, with page
 * info in the same form setPageInfo takes when a list starts from cache.
 */
package com.norvozo.app.business.video.mvp.impl

import com.norvozo.app.beans.VideoResultBean
import com.norvozo.app.business.video.VideoDataCache
import com.norvozo.app.business.video.data.VideoNetApi
import com.norvozo.app.business.video.mvp.VideoPlayPresenter
import com.norvozo.app.business.video.mvp.VideoPlayView
import com.norvozo.app.utils.ToastUtils2
import com.tool.common.net.eResponse
import com.tool.common.net.transformerThread
import io.reactivex.Observable
import retrofit2.Response

/**
 * Pages through VideoNetApi: a page shorter than VideoNetApi.PAGE_SIZE is the last. A tab's
 * recommended pages are also kept in VideoDataCache under the tab's source key.
 */
class VideoPlayPresenterImpl(private val view: VideoPlayView) : VideoPlayPresenter {

    private var pageNum = 0
    private var more = true

    override fun hasMore(): Boolean = more

    override fun setPageInfo(pageNum: Int, more: Int) {
        this.pageNum = pageNum
        // more arrives as 1 or 0, the same form load writes into the cache; any value but 1 stops
        // paging.
        this.more = more == 1
    }

    override fun loadRecommend(sourceKey: Int) = load(1, sourceKey) { VideoNetApi.recommendList(sourceKey, it) }

    override fun loadMoreRecommend(sourceKey: Int) = load(pageNum + 1, sourceKey) { VideoNetApi.recommendList(sourceKey, it) }

    override fun loadPersonal(memberId: String?) = load(1) { VideoNetApi.personalList(memberId, it) }

    override fun loadMorePersonal(memberId: String?) = load(pageNum + 1) { VideoNetApi.personalList(memberId, it) }

    override fun loadCollections() = load(1) { VideoNetApi.collectList(it) }

    override fun loadMoreCollections() = load(pageNum + 1) { VideoNetApi.collectList(it) }

    override fun loadById(videoId: Long) {
        more = false
        VideoNetApi.videoDetail(videoId).transformerThread()
            .onErrorReturn { it.eResponse() }
            .subscribe {
                // A failed call comes back as an error response, so a missing body, an
                // unsuccessful one or null data all end in the toast, with the server's msg when
                // it has one.
                val video = if (it.body()?.isSuccess() == true) it.body()?.data else null
                if (video == null) {
                    ToastUtils2.show(it.body()?.msg ?: "视频不存在")
                } else {
                    view.replaceData(arrayListOf(video))
                }
            }
    }

    override fun setOpenScope(positionId: Long, openScope: Int) {
        VideoNetApi.changeScope(positionId, openScope).transformerThread()
            .onErrorReturn { it.eResponse() }
            .subscribe {
                if (it.body()?.isSuccess() == true) {
                    view.setItemOpenScope(openScope)
                } else {
                    ToastUtils2.show(it.body()?.msg ?: "设置失败")
                }
            }
    }

    override fun deleteVideo(positionId: Long, index: Int) {
        VideoNetApi.delete(positionId).transformerThread()
            .onErrorReturn { it.eResponse() }
            .subscribe {
                if (it.body()?.isSuccess() == true) {
                    view.deleteItem(index)
                } else {
                    ToastUtils2.show(it.body()?.msg ?: "删除失败")
                }
            }
    }

    /** sourceKey: the tab whose pages are cached, null for lists that are not. */
    private fun load(page: Int, sourceKey: Int? = null, call: (Int) -> Observable<Response<VideoResultBean>>) {
        call(page).transformerThread()
            .onErrorReturn { it.eResponse() }
            .subscribe {
                val body = it.body()
                // A non-200 code or a missing body gives null, which leaves pageNum and more
                // untouched; a 200 with no list counts as an empty page.
                val list = if (body?.code == 200) body.data?.list.orEmpty() else null
                if (list != null) {
                    pageNum = page
                    // A short page is the last: with PAGE_SIZE 10, page 3 holding 7 videos sets
                    // pageNum to 3 and more to false.
                    more = list.size >= VideoNetApi.PAGE_SIZE
                    sourceKey?.let { key ->
                        val cache = VideoDataCache.getInstance()
                        // Page 1 starts the tab's cache over, and each later page is added to the
                        // cached list: after pages 1 and 2 of 10 videos each, the cache holds 20
                        // videos with page info (2, 1).
                        val before = if (page == 1) emptyList() else cache.getData(key)?.list.orEmpty()
                        cache.putData(key, VideoDataCache.CacheData(before + list, Pair(pageNum, if (more) 1 else 0)))
                    }
                }
                // On failure the view gets null: replaceData then does nothing, and appendData
                // treats it as no more.
                if (page == 1) view.replaceData(list) else view.appendData(list)
            }
    }
}
