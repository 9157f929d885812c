/*
 * Holds the state of one interview room in a single shared instance reached through ins: the room
 * token and entity, the users publishing video or audio, their volumes, and per-user appraisals,
 * resumes and record ids. matchResumeListInfo reads roomEntity, so roomEntity must be set first.
 * The availability callbacks report whether the tracked sets changed, and clear resets the
 * per-room state between rooms.
 */
package com.norvozo.app.business.videointerview.manager

import android.util.SparseArray
import com.norvozo.app.business.videointerview.entity.AppraiseDetails
import com.norvozo.app.business.videointerview.entity.InterviewRoom
import com.norvozo.app.business.videointerview.entity.ResumeData
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tencent.trtc.TRTCCloud
import java.util.TreeSet

class RoomDataManager private constructor(){

    //房间号
    var interviewToken = ""
    //房间信息
    var roomEntity: InterviewRoom? = null
    //屏幕高度减去状态栏和标题栏高度
    var contentHeight = DisplayUtil.getScreenHeight() - DisplayUtil.dip2px(110f)
    //所有有视频的人
    val mAllVideoUid = HashSet<String>()
    //所有有声音的人
    val mAllAudioUid = HashSet<String>()
    //所有人的音量
    val mAllVolumes = HashMap<String, Int>()

    var preSelectTime : Triple<Int,Int,Int> = Triple(0, 0, 0) // 选时进入页面的时间进度
    /**
     * 评价列表 key = uid
     */
    val appraiseList = SparseArray<AppraiseDetails>()

    /**
     * 简历列表 key = uid
     */
    val resumeList = SparseArray<ResumeData>()
    /**
     * 录制用户 uid列表
     */
    val recordUIDs = TreeSet<String>()

    private object SingletonHolder {
        private val instance = RoomDataManager()
        fun getInstance() = instance
    }

    companion object{
        /**
         * The instance is created once, when the holder object is first loaded, and every caller
         * shares it.
         */
        val ins =  SingletonHolder.getInstance()
    }

    /**
     * contentHeight and preSelectTime are not reset here and carry their values into the next
     * room.
     */
    fun clear() {
        interviewToken = ""
        roomEntity = null
        mAllVideoUid.clear()
        mAllAudioUid.clear()
        mAllVolumes.clear()
        appraiseList.clear()
        resumeList.clear()
        recordUIDs.clear()
    }

    /**
     * 从InterviewRoom中匹配简历
     */
    fun matchResumeListInfo() {
        val roomUser = roomEntity?.userInfo
        // Any other t, or a null room or user, adds nothing; entries are keyed by user id, so a
        // repeated id overwrites the earlier resume, and entries from earlier calls stay until
        // clear.
        when (roomUser?.t) {
            1 -> {//只取当前用户的简历
                roomEntity?.userInfo?.let {
                    resumeList.put(it.id, ResumeData(it.pull_resume, it.resume_url, it.resume_name))
                }
            }
            2,
            3 -> {//取所有用户的简历
                roomEntity?.allUserList?.forEach {
                    resumeList.put(it.id, ResumeData(it.pull_resume, it.resume_url, it.resume_name))
                }
            }
        }
    }

    /**
     * 所有成员声音变化
     */
    fun onUserAudioAvailable(userId: String, available: Boolean): Boolean {
        // Returns true only when the set changes: marking an absent user available adds them and
        // returns true, and repeating the same call returns false.
        val contain = mAllAudioUid.contains(userId)
        if (available){
            if (contain) return false
            mAllAudioUid.add(userId)
        } else {
            if (!contain) return false
            mAllAudioUid.remove(userId)
        }
        return true
    }

    /**
     * 所有成员 画面变化
     */
    fun onUserVideoAvailable(userId: String, available: Boolean, trtcCloud: TRTCCloud?): Boolean {
        val contain = mAllVideoUid.contains(userId)
        if (available){
            if (contain) return false
            mAllVideoUid.add(userId)
        } else{
            if (!contain) return false
            // The remote view is stopped only on a real change to unavailable, before the user
            // leaves the set.
            trtcCloud?.stopRemoteView(userId, 1)
            mAllVideoUid.remove(userId)
        }
        return true
    }

}
