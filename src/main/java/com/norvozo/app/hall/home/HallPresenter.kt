/*
 * Loads the job hall screen through JobNetApi.reqPersonalHall and turns each response into an
 * ordered list of HallItem rows for the IHallView. reqData fetches the first page and builds the
 * full layout with buildItems, while reqMoreData asks for the next page and builds only company
 * rows with buildMoreItems. onErrorReturn turns a stream error into a response via eResponse, so
 * success and failure both pass through the succeed check in onDataLoaded or onMoreDataLoaded. The
 * callbacks rewrite page, hasMorePages, crowedType, vScrollInfo and rollingGapTime, which the view
 * reads through hasMore, the public fields and crowedTypeChange.
 */
package com.norvozo.app.hall.home

import com.norvozo.app.hall.job.net.JobNetApi
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.user.UserDataManager
import retrofit2.Response

class HallPresenter(private var mView: HomeContract.IHallView?) : HomeContract.IHallPresenter {
    /**
     * 以下为部分业务字段
     * */
    //热招单位还有更多
    private var hasMorePages = false
    /**
     * Starts from the current user's crowed_type, or 3 without user info, and buildItems refreshes
     * it on each full load so crowedTypeChange compares against the type the list was built for.
     */
    private var crowedType:Int = UserDataManager.ins.userInfo?.crowed_type ?: 3

    //热招单位的加载更多页数统计
    private var page = 1

    //<广告位索引,广告滚动的数量>
    var vScrollInfo: Pair<Int, Int> = Pair(0,0)

    /**
     * 长条广告定时器等待时间
     */
    var rollingGapTime = 3

    //公司分页更多数据
    fun hasMore() = hasMorePages

    override fun reqData() {
        // Resetting here makes the next reqMoreData ask for page 2.
        page = 1
        // Because errors are mapped to a response, doOnNext still runs on failure and the view
        // gets a list either way.
        transformerThread(JobNetApi.reqPersonalHall())
            .onErrorReturn { toErrorResponse(it) }
            .doOnNext {
                onDataLoaded(it)
            }
            .subscribe()
    }

    override fun reqMoreData() {
        // The page moves forward before the request, and onMoreDataLoaded steps it back on failure
        // so a retry asks for the same page.
        page++
        transformerThread(JobNetApi.reqPersonalHall(page))
            .onErrorReturn { toMoreErrorResponse(it) }
            .doOnNext {
                onMoreDataLoaded(it)
            }
            .subscribe()
    }

    private fun toErrorResponse(it: Throwable): Response<HallResult> {
        return eResponse(it)
    }

    /**
     * hasMorePages comes from famous_company paging: last_page 5 and current_page 2 give true, and
     * missing fields default to 0, so 0 > 0 gives false.
     */
    private fun onDataLoaded(response: Response<*>?) {
        if (succeed(response)) {
            hasMorePages = false
            // The parameter is typed Response<*>, so it is cast back to read HallResult data, and
            // a null body or data gives an empty list from buildItems.
            val list = buildItems((response as Response<HallResult?>?)?.body()?.data)
            val data = response?.body()?.data?.famous_company
            val lastPage = data?.last_page ?: 0
            val currentPage = data?.current_page ?: 0
            hasMorePages = lastPage > currentPage
            mView?.handleData(list)
        } else {
            hasMorePages = false
            // buildItems(null) still resets crowedType and vScrollInfo before it returns an empty
            // list.
            mView?.handleData(buildItems(null))
        }
    }

    private fun toMoreErrorResponse(it: Throwable): Response<HallResult> {
        return eResponse(it)
    }

    private fun onMoreDataLoaded(response: Response<*>?) {
        if (succeed(response)) {
            hasMorePages = false
            val list = buildMoreItems((response as Response<HallResult?>?)?.body()?.data)
            val data = response?.body()?.data?.famous_company
            val lastPage = data?.last_page ?: 0
            val currentPage = data?.current_page ?: 0
            hasMorePages = lastPage > currentPage
            mView?.handleMoreData(list)
        } else {
            hasMorePages = false
            // The guard keeps page at 1 or above.
            if (page > 1) { //失败 页数回退
                page--
            }
            mView?.handleMoreData(buildMoreItems(null))
        }
    }

    /**
     * Rows come in a fixed order: top banner, channels, news, first fixed long banners, rolling
     * banner, second fixed long banners, special subjects, job fairs and companies, and any
     * section whose list is null or empty is skipped.
     */
    private fun buildItems(entity: HallEntity?): List<HallItem> {
        crowedType = UserDataManager.ins.userInfo?.crowed_type ?: 3
        // This reset runs before the null check, so an empty result never keeps an old
        // rolling-banner index.
        vScrollInfo  = Pair(0,0)
        val list = ArrayList<HallItem>()
        if (entity == null) {
            return list
        }

        // A missing value becomes 0 here and replaces the field's starting value of 3.
        rollingGapTime = entity.ad?.long_banner_rolling_time ?: 0
        val longBanner1 = entity.ad?.long_banner_fix1
        val longBannerRolling =  entity.ad?.long_banner_rolling
        val longBanner2 = entity.ad?.long_banner_fix2

        val channelList = entity.channel
        val newsList = entity.news?.list
        val speList = entity.ad?.GP_mobile_special_subject
        val companyList = entity.famous_company?.data
        val bannerList: List<HallBannerItem>?
        val jobFairList: List<JobFair>?

        if (crowedType == 4) {
            // crowed_type 4 uses the campus banner list and turns on the job fair section, and
            // other types use the index banner with no job fairs.
            bannerList = entity.ad?.GP_APP_campus_index_main_banner
            jobFairList = entity.inter_choice_list?.list
        } else {
            bannerList = entity.ad?.GP_APP_index_main_banner
            jobFairList = null
        }

        if (!bannerList.isNullOrEmpty()) {
            list.add(HallItem().apply {
                // A single banner gets mType 2, and two or more get mType 1.
                mType = if (bannerList.size == 1) 2 else 1
                topBanner = bannerList
            })
        }
        if (!channelList.isNullOrEmpty()) {
            list.add(HallItem().apply {
                mType = 3
                channel = channelList
            })
        }
        if (!newsList.isNullOrEmpty()) {
            list.add(HallItem().apply {
                mType = 4
                subType = 4
                this.newsList = newsList
                crowed_type = crowedType
                moreUrl = entity.news?.more_url
            })
        }
        if (!longBanner1.isNullOrEmpty()) {
            list.addAll(longBanner1.map {
                HallItem().apply {
                    mType = 5
                    adLongBannerItem = it
                }
            })
        }

        if (!longBannerRolling.isNullOrEmpty()) {
            // Records the row index the rolling banner will take and how many banners it holds, so
            // a banner row, a channel row and two fixed long banners before it give Pair(4, n).
            vScrollInfo =  Pair(list.size,longBannerRolling.size)
            list.add(HallItem().apply {
                    mType = 11
                    adVerticalLoopItems = longBannerRolling
                })
        }

        if (!longBanner2.isNullOrEmpty()) {
            list.addAll(longBanner2.map {
                HallItem().apply {
                    mType = 5
                    adLongBannerItem = it
                }
            })
        }

        if (!speList.isNullOrEmpty()) {
            // Each list section starts with an mType 7 header row, followed by one row per entry.
            list.add(HallItem().apply {
                mType = 7
                title = "专场推荐"
            })
            list.addAll(speList.map {
                HallItem().apply {
                    mType = 8
                    specialItem = it
                }
            })
        }

        if (!jobFairList.isNullOrEmpty()) {
            // Unlike the other mType 7 headers, this one sets showMore, subType 10 and moreUrl.
            list.add(HallItem().apply {
                mType = 7
                subType = 10
                showMore = true
                title = "精选双选会"
                moreUrl = entity.inter_choice_list?.more_url
            })
            list.addAll(jobFairList.map {
                HallItem().apply {
                    mType = 10
                    jobFairItem = it
                }
            })
        }

        if (!companyList.isNullOrEmpty()) {
            list.add(HallItem().apply {
                mType = 7
                title = "热招单位"
            })
            list.addAll(companyList.map {
                HallItem().apply {
                    mType = 9
                    companyItem = it
                }
            })
        }

        return list
    }

    /**
     * Later pages yield only mType 9 company rows with no header, so they append under the first
     * page's header, and crowedType and vScrollInfo stay untouched.
     */
    private fun buildMoreItems(entity: HallEntity?): List<HallItem> {
        val list = ArrayList<HallItem>()
        if (entity == null) {
            return list
        }
        val companyList = entity.famous_company?.data
        if (!companyList.isNullOrEmpty()) {
            list.addAll(companyList.map {
                HallItem().apply {
                    mType = 9
                    companyItem = it
                }
            })
        }
        return list
    }

    //身份更改
    fun crowedTypeChange(): Boolean {
        // Returns true when the user's crowed_type, defaulting to 3, differs from the value
        // captured by the last buildItems.
        val type = UserDataManager.ins.userInfo?.crowed_type ?: 3
        return type != crowedType
    }
}
