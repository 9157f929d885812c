/*
 * Keeps one process-wide cached list of agency member accounts and refreshes it on request.
 * reqJobAgencyMembers fetches the list through JobNetApi only when UserDataManager reports a
 * service account; otherwise it clears the cache at once without any network call. In both
 * branches the optional callback receives the value just stored, which is null on failure or when
 * the fetch is skipped. The single instance is reached through ins.
 */
package com.norvozo.module_job.manager

import com.norvozo.module_job.net.JobNetApi
import com.tool.common.entity.FriendAccount
import com.tool.common.entity.FriendAccountResult
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.user.UserDataManager
import com.tool.common.util.optional.Action1

class JobAgencyManager private constructor(){

    /**
     * Readable anywhere but only written by reqJobAgencyMembers, so it holds the result of the
     * last completed request.
     */
    var memberList: List<FriendAccount>? = null
        private set

    fun reqJobAgencyMembers(action: Action1<List<FriendAccount>>? = null) {
        if (UserDataManager.ins.isZxpService()) {
            transformerThread(JobNetApi.reqAgencyMembers())
                    .onErrorReturn {
                        it.eResponse<FriendAccountResult>()
                    }
                    .doOnNext {
                        memberList = if (it.succeed(false)) {
                            it.body()?.data?.list
                        }else{
                            null
                        }
                        action?.call(memberList)
            }.subscribe()
        }else{
            memberList=null
            action?.call(null)
        }
    }

    companion object {
        val ins: JobAgencyManager = SingletonHolder.holder.getInstance()
    }
    private class SingletonHolder private constructor() {

        fun getInstance(): JobAgencyManager = instance

        companion object {
            val holder = SingletonHolder()
            private val instance: JobAgencyManager = JobAgencyManager()
        }
    }

}
