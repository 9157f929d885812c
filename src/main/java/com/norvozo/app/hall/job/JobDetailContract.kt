/*
 * Declares presenter and view interfaces for the job detail and job subscription detail screens. A
 * presenter issues requests such as loading details, applying, collecting or fetching resumes and
 * friend accounts, and the view receives each outcome through a handle method. Result parameters
 * are nullable, so a view must cope with a missing result. The subscription pair covers only
 * detail loading and release.
 */
package com.norvozo.app.hall.job

import com.tool.common.entity.ApplyTrackData
import com.tool.common.entity.FriendAccount
import com.tool.common.entity.JobApplyResult
import com.tool.common.entity.JobDetail
import com.tool.common.entity.JobSubscribeDetail
import com.tool.common.entity.Resume
import com.tool.common.entity.ResumeShareInfo
import com.tool.common.entity.result.HomeAdsInfoResult

interface JobDetailContract {

    interface IJobDetailPresenter {
        fun reqDetail(id: String)
        fun release()
        fun reqAdsList()
        fun reqResumeList(job_id: String)
        fun chatJobLog(job_id: String, im_id: String)
        fun collectJob(jobId: String, collect: Boolean)
        /**
         * Only the last three parameters have defaults, so callers may omit trendsId,
         * applyTrackData and userId; aspiration, invite_id and company_im must still be passed,
         * possibly as null.
         */
        fun applyJob(
            resume_id: String,
            job_id: String,
            aspiration: Int?,
            invite_id: String?,
            company_im: String?,
            trendsId : String? = null,
            applyTrackData: ApplyTrackData? = null,
            userId : String? = null
        )
        fun identityAuthVerify(jobId: String)
        fun inviteApply(apply_id: String)
        fun reqFriendAccountListList()
        fun reqFriendAccountResumeList(friendUserId: String, nickName: String)
    }


    interface IJobDetailView {
        fun handleData(model: JobDetail?)
        fun handleCollect(collect: Boolean)
        fun handleApplyJobResult(result: JobApplyResult?, resume_id: String)
        fun handleAdsListResult(result: HomeAdsInfoResult?)
        fun handleChatJobLogResult(success: Boolean?, im_id: String?)
        fun handleResume(list: List<Resume>?)
        fun handleIdentityAuthVerifyResult(result: IdentityAuthVerifyResult?)
        fun handleInviteApplyResult(info: ResumeShareInfo?)
        fun handFriendAccountListResult(list: List<FriendAccount>?)
        /**
         * Receives the resume list together with a nick name and a nullable error message.
         */
        fun handleFriendAccountResumeListResult(list: List<Resume>?, nickName: String, errMsg: String?)
    }

    interface IJobSubscribeDetailPresenter {
        fun reqDetail(id: String)
        fun release()
    }

    interface IJobSubscribeDetailView {
        fun handleData(model: JobSubscribeDetail?)
    }

}
