/*
 * Holds the string keys under which screens put and read Intent or Bundle extras. The main keys
 * sit in a companion object, and further groups sit in sealed classes GP, Job, Mine and Community
 * that serve only as namespaces, as in IntentKey.Job.MAJOR_UNIQUE_CODE. Sender and receiver must
 * use the same constant, since a Bundle lookup matches the exact, case-sensitive string. Values
 * mix lower and upper case and carry no group prefix, so a new key must not repeat any existing
 * value in any group.
 */
package com.tool.common.constant

/**
 * Intent 数据传递KEY
 */
class IntentKey {
    /**
     * Const vals in a companion object compile to static fields on IntentKey, so Java callers read
     * IntentKey.IM_ID without going through Companion.
     */
    companion object {

        /**
         * The three friend_acc values share a prefix that keeps them apart from the plain im_id
         * key below.
         */
        const val FRIEND_ACC_USER_IM_ID = "friend_acc_user_im_id"
        const val FRIEND_ACC_FRIEND_IM_ID = "friend_acc_friend_im_id"
        const val FRIEND_ACC_INVITE_ID = "friend_acc_invite_id"

        const val FRIEND_ACC_RELATION = "friend_acc_relation"

        const val FRIEND_ACC_PROMPT_MSG = "friend_acc_prompt_msg"

        const val IM_ID = "im_id"

        /**
         * 在聊天室里的聊天记录，sealRecord
         */
        const val SEAL_RECORD = "seal_record"

        /**
         * The three person_profile keys differ only in their suffix, so a typo in one reads
         * another screen's value.
         */
        const val PERSON_PROFILE_ENTITY = "person_profile_entity"

        const val PERSON_PROFILE_PROOF = "person_profile_proof"

        const val PERSON_PROFILE_CONTENT = "person_profile_content"

        const val JOB_NAME = "job_name"

        const val JOB_ID = "job_id"

        const val MODE_TYPE = "mode_type"

        const val SHOW_EDIT = "show_edit"

        const val ADD_TYPE = "add_type"

        const val IS_EDIT = "is_edit"

        const val COMPANY_ID = "company_id"

        const val APPLY_ID = "apply_id"

        /**
         * The constant's name and its value differ: the extra is stored under the bare string
         * tracking.
         */
        const val APPLY_TRACKING = "tracking"

        const val MODIFY_HAPPEN = "modify_happen"

        /**
         * 职位海报信息
         */
        const val JOB_POSTER_INFO = "JOB_POSTER_INFO"

        /**
         * 首页海报信息
         */
        const val HOME_PAGE_POSTER_INFO = "HOME_PAGE_POSTER_INFO"

        /**
         * 中介配置用户Id
         */
        const val JOB_AGENCY_USER_ID = "JOB_AGENCY_USER_ID"

        /**
         * 图片路径List
         */
        const val IMAGE_PATH_LIST = "IMAGE_PATH_LIST"

        /**
         * 是否点开相册选择更多Media
         */
        const val IS_OPEN_IMAGE_CHOOSER = "is_open_image_chooser"

        const val NFC_CONFIRM_DATA = "nfc_confirm_data"

        const val LIVE_DETAIL = "LIVE_DETAIL"

        /**
         * 直播间挂载的商品id存储key
         */
        const val LIVE_ROOM_MOUNT_PRODUCT_IDS = "LIVE_ROOM_MOUNT_PRODUCT_IDS"

        /**
         * 直播间挂载的商品存储key
         */
        const val LIVE_ROOM_MOUNT_PRODUCT_LIST = "LIVE_ROOM_MOUNT_PRODUCT_LIST"

        const val FIRST_LEVEL_TAB_BEAN = "FIRST_LEVEL_TAB_BEAN"

        const val TAB = "tab"

        const val SCHEME_TAB = "scheme_tab"

        const val COMMENT_ID = "comment_id"

        const val VIDEO_PLAY_BEAN = "video_play_bean"


        /**
         * Detail info and its origin travel as two separate extras; a receiver reading one does
         * not get the other.
         */
        const val DYNAMIC_DETAIL_INFO = "dynamic_detail_info"
        const val DYNAMIC_DETAIL_FROM = "dynamic_detail_from"


        /**
         * 动态发布弹出层选择的
         */
        const val DYNAMIC_TAB_FIRST_LEVEL_BEAN = "dynamic_tab_first_level_bean"

        const val CHANNEL_CODE = "CHANNEL_CODE"

        const val FILE_TYPE = "FILE_TYPE"

        const val CHANNEL_TAB_LIST = "CHANNEL_TAB_LIST"


        const val SECOND_LEVEL_TAB_BEAN = "SECOND_LEVEL_TAB_BEAN"
        const val SELECT_CHANNEL_BEAN = "SELECT_CHANNEL_BEAN"


        const val DYNAMIC_TYPE = "dynamic_type"
        const val DYNAMIC_ID = "dynamic_id"
        const val REPLY_ID = "reply_id"

        const val DYNAMIC_TOPIC_ID = "dynamic_topic_id"

        /**
         * 职业标签
         */
        const val LABEL_LIST = "labList"

        /**
         * 标识用户之前选择过的职位选项。
         */
        const val CAREER_LABEL_SELECTED = "career_label_selected"

        /**
         * 求职意向
         */
        const val JOB_INTENTION = "job_intention"

        const val CHAT_INFO = "chat_info"

        const val UPLOAD_MEDIA_TYPE = "upload_media_type"

        /**
         * 是否是从面试安排过来
         */
        const val INTERVIEW_ARRANGEMENT_GROUP = "interview_arrangement_group"


        /**
         * 跳转到动态添加参数
         */
        const val JUMP_TO_DYNAMIC_ADD_PARAM = "jump_to_dynamic_add_param"

        /**
         * Holds the same string as JUMP_TO_DYNAMIC_ADD_PARAM, so a value put under either constant
         * is read back under the other.
         */
        const val JUMP_TO_PAGE_PARAM = "jump_to_dynamic_add_param"

        const val FROM_SOURCE = "FROM_SOURCE"

        const val DYNAMIC_DETAIL_UUID = "dynamic_detail_uuid"

        const val DYNAMIC_DETAIL_EXTRA_PARAMS = "DYNAMIC_DETAIL_EXTRA_PARAMS"

    }


    /**
     * 广聘会相关的popPath
     */
    sealed class GP {
        /**
         * A sealed class with no subclasses, used only so its keys are reached as
         * IntentKey.GP.PARAM_URL.
         */
        companion object {
            const val PARAM_URL = "PARAM_URL"

            // 召回完成后返回url
            const val PARAM_RECORD_URL = "PARAM_RECORD_URL"

            const val PARAM_SHOW_GUIDE = "PARAM_SHOW_GUIDE"

            // 是否是人才池页的数据
            const val PARAM_IS_TALENT_POOL_DETAIL = "PARAM_IS_TALENT_POOL_DETAIL"

        }
    }


    /**
     * 工作岗位相关KEY
     */
    sealed class Job {
        /**
         * Both major keys are upper-case values, unlike most keys in the outer companion.
         */
        companion object {
            /**
             * 专业标识
             */
            const val MAJOR_UNIQUE_CODE = "MAJOR_UNIQUE_CODE"
            /**
             * 专业筛选的选择数据
             */
            const val MAJOR_FILTER_SELECT_DATA = "MAJOR_FILTER_SELECT_DATA"
        }
    }

    /**
     * 我的相关KEY
     */
    sealed class Mine {
        companion object {
            /**
             * The only key in the Mine group.
             */
            const val CLOCK_IN_LOCATION = "CLOCK_IN_LOCATION"

        }
    }

    /**
     * 频道社区相关KEY
     */
    sealed class Community {
        /**
         * DYNAMIC_DETAIL_DATA here and DYNAMIC_DETAIL_INFO in the outer companion are separate
         * strings, so a sender and a receiver must pick the same one.
         */
        companion object {
            /**
             * 创作站
             * 动态添加页面类型
             */
            const val DYNAMIC_ADD_FROM = "DYNAMIC_ADD_FROM"

            const val DYNAMIC_DETAIL_DATA = "DYNAMIC_DETAIL_DATA"

            const val DYNAMIC_RANK_DATA = "dynamic_rank_data"

            const val ORGNIZATION_DYNAMIC_TYPE = "ORGNIZATION_DYNAMIC_TYPE"
            /**
             * The two draft keys share a prefix and differ only in the suffix, so a sender and a
             * receiver must agree on which one they use.
             */
            const val DYNAMIC_DRAFT_TYPE = "dynamic_draft_type"
            const val DYNAMIC_DRAFT_WITH_DEL = "dynamic_draft_with_del"
            const val DYNAMIC_ACTIVITY_ID = "dynamic_activity_id"
        }
    }
}
