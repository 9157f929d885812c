package com.norvozo.app.business.video

import com.norvozo.app.beans.VideoResultBean

/**
 * The recommended videos loaded so far, by source key (a tab), with the page reached, so that a
 * list opened again starts where the last one was.
 */
class VideoDataCache private constructor() {

    /** pageInfo: the page reached and whether more pages follow (1) or not (0). */
    class CacheData(val list: List<VideoResultBean.DataDTO.ListDTO>?, val pageInfo: Pair<Int, Int>)

    private val data = HashMap<Int, CacheData>()

    fun getData(key: Int): CacheData? = data[key]

    fun putData(key: Int, cacheData: CacheData) {
        data[key] = cacheData
    }

    companion object {
        private val instance = VideoDataCache()

        fun getInstance(): VideoDataCache = instance
    }
}
