/*
 * Collects app-wide constants: Y/N flags, live-status and reservation strings, special result
 * codes, a URL pattern, Intent extra keys, and cache, event and request codes. It also defines
 * annotation types that group related values. Fields of the interface and of its annotation types
 * are implicitly public static final, and the nested classes are implicitly static. The @IntDef
 * and @StringDef annotations let lint reject values outside each listed set. SOURCE retention
 * means they leave nothing at run time, so callers still pass plain ints and strings.
 */
package com.tool.common.constant;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Constant {

    /**
     * Flags are one-letter strings, so compare them with equals; == can fail for strings built at
     * run time.
     */
    String YES = "Y";
    String NO = "N";
    //0未开始，1直播中，2已结束,无回放，3已结束，有回放。4准备中
    @Retention(RetentionPolicy.SOURCE)
    @interface LivingStatus{
        String NO_BEGIN = "0";
        String LIVING = "1";
        String END_NO_PLAY_BACK = "2";
        String END_HAVE_PLAY_BACK = "3";
        String PREPARE = "4";
    }

    //直播间可预约标识  0,不可预约  1,可预约
    String LIVE_HAVE_RESERVATION = "1";
    /**
     * Reuses the texts "1" and "0" that LivingStatus also uses, so a raw value alone does not show
     * which field it came from.
     */
    String LIVE_NO_RESERVATION = "0";
    /**
     * Lowercase values; equals is case-sensitive.
     */
    String NEW = "new";
    String HOT = "hot";

    /**
     * Four distinct negative codes matched by exact number; DIALOGERR and DIALOGERR1 differ only
     * in value, -66 versus -666.
     */
    int DIALOGERR = -66;
    int DIALOGERR1 = -666;
    int CLOSEPAGEERR = -67;
    int EMPTY_PAGE = -68;


    String REGEX_URL = "((http[s]?|ftp)://)?(([a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,7}))|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:\\d+)?([/|\\?|#][a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?";

    //数据字典接口id值
    @StringDef({JobStatusValue.JUST_HAVE_A_LOOK,
            JobStatusValue.QUICK_TO_JOB,
            JobStatusValue.WORKING_CONSIDER_NEW_ENVIRONMENT,
            JobStatusValue.GRADUATE_STUDENT,
            JobStatusValue.STUDENT_PARENT,
            JobStatusValue.EMPLOYMENT_GUIDANCE_TEACHER,
            JobStatusValue.HIGH_SCHOOL_PARENT,
            JobStatusValue.ON_SCHOOL_STUDENT,
            JobStatusValue.HIGH_SCHOOL_STUDENT})
    @Retention(RetentionPolicy.SOURCE)
    @interface JobStatusValue {
        // The values are opaque ids compared exactly. The @StringDef above lists all nine, so lint
        // rejects any other string passed where JobStatusValue is required.
        String JUST_HAVE_A_LOOK = "117WMVpr";
        String QUICK_TO_JOB = "115ecAmT";
        String WORKING_CONSIDER_NEW_ENVIRONMENT = "114G7g5x";
        String GRADUATE_STUDENT = "1121zKzT";
        String STUDENT_PARENT = "113dQ35";
        String EMPLOYMENT_GUIDANCE_TEACHER = "11219Z9N";
        String HIGH_SCHOOL_PARENT = "112aeoPw";
        String ON_SCHOOL_STUDENT = "116nFEaY";
        String HIGH_SCHOOL_STUDENT = "113HL1AM";
    }

    class DistrictLevel {
        public static final int COUNTRY = 1;
        public static final int PROVINCE = 2;
        public static final int CITY = 3;
        public static final int COUNTY = 4;
    }

    /**
     * Keys for Intent and Bundle extras. Sender and receiver must use the same constant because
     * keys are case-sensitive; for example, LIVE_SESSION_NO is "live_Session_No" and
     * DISTRICT_SELECT_PARENT is upper case.
     */
    class ExtraKey {
        public static final String COMPANY_ID = "company_id";
        public static final String CODE = "code";
        public static final String PATH = "path";
        public static final String WEB_URL = "weburl";
        /**
         * TITLE and DISTRICT_TITLE are the same string, "title", so putting both into one Bundle
         * keeps only the value written last.
         */
        public static final String TITLE = "title";
        public static final String DISTRICT_LIST = "district_list";
        public static final String DISTRICT_TITLE = "title";
        public static final String DISTRICT_CONFIRM = "confirm";
        public static final String DISTRICT_LEVEL = "level";
        public static final String DISTRICT_SELECTED = "selected";
        public static final String DISTRICT_MAXNUM = "max_num";
        public static final String DISTRICT_SELECT_PARENT = "SELECT_PARENT";
        public static final String DISTRICT_INFO = "district_info";
        public static final String DISTRICT_SEARCH_TITLE = "search_title";
        public static final String ROLE_FOLLOWED = "role_followed";
        public static final String ROLE_FANS = "role_fans";
        public static final String ROLE_FRIEND = "role_friend";
        public static final String GROUP_SESSION_EDIT = "group_session_edit";
        public static final String DICTIONARY = "dictionary";
        public static final String USER_TYPE = "user_type";
        public static final String URL = "url";
        public static final String DUAL = "dual";
        public static final String ID = "id";
        public static final String USER_ID = "user_id";
        public static final String INDEX = "index";
        public static final String MULTIPLE = "multiple";
        public static final String TAB = "tab";
        public static final String SELECT = "select";
        public static final String SCHEME_URL = "scheme_url";
        public static final String AUTH = "auth";
        public static final String SIGNATURE = "signature";
        public static final String AD_URL = "ad_url";
        public static final String PAGE_TITLE = "page_title";
        public static final String PAGE_BTN_TEXT = "btn_text";
        public static final String PAGE_BTN_LINK = "btn_link";
        public static final String PAGE_CONTENT = "page_content";
        public static final String IM_CONVERSATION = "im_conversation";
        public static final String IM_COMPANY_INFO = "im_company_info";
        public static final String IM_DYNAMIC_INFO = "im_dynamic_info";
        public static final String IM_GROUP_INFO = "im_group_info";
        public static final String IM_HOME_PAGE_INFO = "im_home_page_info";
        public static final String IM_JOB_INFO = "im_job_info";
        public static final String IM_LIVE_INFO = "im_live_info";
        public static final String IM_DYNAMIC_TOPIC_INFO = "im_dynamic_topic_info";
        public static final String IM_COMPANY_INFO_LIST = "im_company_info_list";
        public static final String IM_JOB_INFO_LIST = "im_job_info_list";
        public static final String IM_LIVE_PREVIEW_INFO = "im_live_preview_info";
        public static final String IM_SHARE_IS_SINGLE_MULTI_SWITCH_ENABLE = "im_share_is_single_multi_switch_enable";
        public static final String IM_SHARE_MULTIPLE = "im_share_multiple";
        public static final String IM_SHARE_MAX = "im_share_max";
        public static final String IM_ID = "im_id";
        public static final String IM_FILE_PATH = "im_file_path";
        /**
         * Unlike most IM keys here, the value has no "im_" prefix.
         */
        public static final String IM_RELOGIN = "relogin";
        public static final String IM_OUTER_SHARE_IMAGE_TO_GP = "im_outer_share_image_to_gp";
        public static final String LIVE_SESSION_NO = "live_Session_No";
        public static final String SELECT_CONVERSATION_TAB = "select_conversation_tab";
        public static final String FILTER_SELECT_BEAN_LIST = "filter_select_bean_list";
        public static final String FRIEND_ACCOUNT_DETAIL = "friend_account_detail";


        //***********选择区域*********
        public static final String DISTRICT_DELETE_TAB = "delete_tab";
        /**
         * Lowercase values compared as exact text.
         */
        public static final String DISTRICT_DELETE_TAB_GLOBAL = "global";
        public static final String DISTRICT_DELETE_TAB_CHINA = "china";
    }

    class Cache {
        //********************************Cache********************************
        public static final String KEY_DISTRICT = "cache_district";
        /**
         * 3 × 60 × 60 = 10800, which is three hours when the unit is seconds.
         */
        public static final int DICT_CACHE_TIME = 3 * 60 * 60;
    }

    class Event {
        //********************************Event********************************
        public static final int DISTRICT_SELECTED_LIST = 10000;
        /**
         * Event codes run from 10000 to 10005 and request codes start at 20000, so the two sets do
         * not overlap.
         */
        public static final int RESUME_COMMENT = 10001;
        public static final int RESUME_PROCESS = 10002;
        public static final int RESUME_VIEWED = 10003;
        public static final int CHAT_MESSAGE = 10004;
        public static final int CHAT_NUFOLLOW_TIPS = 10005;
    }

    class Request {
        //********************************REQUEST********************************
        public static final int DISTRICT_SELECT = 20000;
        /**
         * Each code is DISTRICT_SELECT plus an offset; for example,
         * REQUEST_FRIEND_ACCOUNT_SELECT_CODE = 20000 + 9 = 20009, and the next free offset is 10.
         * FragmentActivity accepts only request codes that fit in the lower 16 bits, up to 65535,
         * and all of these do.
         */
        public static final int DISTRICT_SEARCH = DISTRICT_SELECT + 1;
        public static final int SELECTED_CONVERSATION = DISTRICT_SELECT + 2;
        public static final int CAREER_LABEL_SELECT = DISTRICT_SELECT + 3;
        public static final int PERSONAL_PAGE_REQUEST_CODE = DISTRICT_SELECT + 4;
        public static final int COMPANY_PAGE_REQUEST_CODE = DISTRICT_SELECT + 5;
        public static final int PERSON_PROFILE_EDIT_REQUEST_CODE = DISTRICT_SELECT + 6;
        public static final int JOB_TAB_MAJOR_QUERY_CODE = DISTRICT_SELECT + 7;
        public static final int CLOCK_IN_SELECT_ADDRESS_REQUEST_CODE = DISTRICT_SELECT + 8;
        public static final int REQUEST_FRIEND_ACCOUNT_SELECT_CODE = DISTRICT_SELECT + 9;
    }


    class FOLLOWED {
        public static final int ID_OTHER = 0;
        public static final int ID_FOLLOWED = 1;
        public static final int ID_FRIEND = 2;
        public static final int ID_FANS = 3;
    }

    class IM {
        //********************************IM********************************
        public static final String LOG = "norvozo log im";
        public static final String USER_UNREAD_NUM = "user_unread_num";
        public static final int AVATAR_FACE_COUNT = 26;
        /**
         * Holds one %s for String.format; for example, String.format(AVATAR_FACE_URL, 3) puts "3"
         * where %s stands.
         */
        public static final String AVATAR_FACE_URL = "https://im.sdk.cloud.tencent.cn/download/tuikit-resource/avatar/avatar_%s.png";
    }

    /**
     * TAB1 and TAB2 are the only ints lint accepts where SealTabType is required.
     */
    @IntDef({SealTabType.TAB1, SealTabType.TAB2})
    @Retention(RetentionPolicy.SOURCE)
    @interface SealTabType {
        int TAB1 = 1;
        int TAB2 = 2;
    }

    @IntDef({SealCheckType.RESULT, SealCheckType.RESULT_FILE})
    @Retention(RetentionPolicy.SOURCE)
    @interface SealCheckType {
        int RESULT = 1;
        int RESULT_FILE = 2;
    }

    @IntDef({DynamicDetailFrom.COMMUNITY_HOME_RECOMMEND, DynamicDetailFrom.MY_DYNAMIC, DynamicDetailFrom.DYNAMIC_SEARCH, DynamicDetailFrom.DYNAMIC_COLLECTION, DynamicDetailFrom.DYNAMIC_ADD_SUCCESS, DynamicDetailFrom.QR_CODE, DynamicDetailFrom.WEB_H5,DynamicDetailFrom.DYNAMIC_IM_CARD,DynamicDetailFrom.OUT_APP_WAKE_UP, DynamicDetailFrom.WX_WAKE_UP, DynamicDetailFrom.DYNAMIC_TOPIC,DynamicDetailFrom.HOME_PAGE,DynamicDetailFrom.COMMUNITY_HOME_ATTENTON, DynamicDetailFrom.COMMUNITY_HOME_UNIT, DynamicDetailFrom.COMMUNITY_HOME_DOINGS, DynamicDetailFrom.COMMUNITY_HOME_ARTICLE, DynamicDetailFrom.ORGNIZATION_ALL, DynamicDetailFrom.ORGNIZATION_IMAGE, DynamicDetailFrom.ORGNIZATION_VIDEO, DynamicDetailFrom.ORGNIZATION_ARTICLE, DynamicDetailFrom.NO_MORE_VIDEO})
    @Retention(RetentionPolicy.SOURCE)
    @interface DynamicDetailFrom {
        int COMMUNITY_HOME_RECOMMEND = 1;
        int MY_DYNAMIC = 2;
        int DYNAMIC_SEARCH = 3;
        int DYNAMIC_COLLECTION = 4;
        int DYNAMIC_ADD_SUCCESS = 5;
        int QR_CODE = 6;
        int WEB_H5 = 7;
        int DYNAMIC_IM_CARD = 8;
        int OUT_APP_WAKE_UP = 9;
        int WX_WAKE_UP = 10;
        int DYNAMIC_TOPIC = 11;
        int HOME_PAGE = 12; //个人主页，企业主页
        int COMMUNITY_HOME_ATTENTON = 14;
        int COMMUNITY_HOME_UNIT = 15;
        int COMMUNITY_HOME_DOINGS = 16;
        int COMMUNITY_HOME_ARTICLE = 17;
        int ORGNIZATION_ALL = 18;
        int ORGNIZATION_IMAGE = 19;
        int ORGNIZATION_VIDEO = 20;
        int ORGNIZATION_ARTICLE = 21;
        int NO_MORE_VIDEO = 23;
    }

    @IntDef(value = {DynamicAddFrom.PERSON_HOME_PAGE,DynamicAddFrom.TOPIC_PAGE,DynamicAddFrom.GP_NUMBER_AUTH,DynamicAddFrom.BOZHU_AUTH,DynamicAddFrom.OUTER_SHARE_TO_GP,DynamicAddFrom.DYNAMIC_DETAIL_EDIT,DynamicAddFrom.MY_DYNAMIC,DynamicAddFrom.COMMUNITY_HOME_RECOMMEND,DynamicAddFrom.COMMUNITY_HOME_DOINGS,DynamicAddFrom.COMMUNITY_HOME_ATTENTON,DynamicAddFrom.COMMUNITY_HOME_ARTICLE,DynamicAddFrom.COMMUNITY_HOME_UNIT,DynamicAddFrom.ORGNIZATION_ALL,DynamicAddFrom.ORGNIZATION_IMAGE,DynamicAddFrom.ORGNIZATION_VIDEO,DynamicAddFrom.ORGNIZATION_ARTICLE,DynamicAddFrom.OTHER,DynamicAddFrom.DYNAMIC_DRAFT_LIST})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DynamicAddFrom {
        int COMMUNITY_HOME_RECOMMEND = 1;
        int COMMUNITY_HOME_ATTENTON = 2;
        int COMMUNITY_HOME_UNIT = 3;
        int COMMUNITY_HOME_DOINGS = 4;
        int MY_DYNAMIC = 5;
        int PERSON_HOME_PAGE = 6;
        int BOZHU_AUTH = 7;
        int GP_NUMBER_AUTH = 8;
        int TOPIC_PAGE = 9;
        int DYNAMIC_DETAIL_EDIT = 10;
        int OUTER_SHARE_TO_GP = 11;
        int COMMUNITY_HOME_ARTICLE = 12;
        int ORGNIZATION_ALL = 13;
        int ORGNIZATION_IMAGE = 14;
        int ORGNIZATION_VIDEO = 15;
        int ORGNIZATION_ARTICLE = 16;
        int DYNAMIC_DRAFT_LIST = 17;
        int OTHER = 99;
    }

    /**
     * IMAGE, VIDEO and ARTICLE are 2, 3 and 4 here, in PictureSelectTabType and in
     * OrgnizationTabType, so a value keeps its number across these three types. Only
     * OrgnizationTabType adds ALL = 1.
     */
    @IntDef({UploadMediaType.IMAGE, UploadMediaType.VIDEO, UploadMediaType.ARTICLE})
    @Retention(RetentionPolicy.SOURCE)
    @interface UploadMediaType {
        int IMAGE = 2;
        int VIDEO = 3;
        int ARTICLE = 4;
    }

    /**
     * Declaration order is not numeric order: COPY_LINK is 5 and GENERATE_IMG is 6. No member is
     * 4, so 4 fails the check.
     */
    @IntDef(value = {ShareToType.GP, ShareToType.WX_FRIEND, ShareToType.WX_CIRCLE, ShareToType.GENERATE_IMG,ShareToType.COPY_LINK,ShareToType.COPY_COMMAND})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareToType {
        int GP = 1;
        int WX_FRIEND = 2;
        int WX_CIRCLE = 3;
        int GENERATE_IMG = 6;
        int COPY_LINK = 5;
        int COPY_COMMAND = 7;
    }

    /**
     * Only 1 and 2 are members.
     */
    @IntDef(value = {DynamicSearchResultTabType.COMPREHENSIVE, DynamicSearchResultTabType.USER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DynamicSearchResultTabType {
        int COMPREHENSIVE = 1;
        int USER = 2;
    }

    @IntDef(value = {DynamicSearchPageType.HISTORY, DynamicSearchPageType.RESULT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DynamicSearchPageType {
        int HISTORY = 1;
        int RESULT = 2;
    }

    /**
     * The numbering skips 4 and 9, which fail the check. Unlike DynamicDetailFrom and
     * DynamicAddFrom, there is no COMMUNITY_HOME_ARTICLE member here.
     */
    @IntDef(value = {CommunityListFrom.COMMUNITY_HOME_RECOMMEND, CommunityListFrom.MY_DYNAMIC, CommunityListFrom.DYNAMIC_SEARCH_COMPREHENSIVE,  CommunityListFrom.DYNAMIC_COLLECTION, CommunityListFrom.DYNAMIC_TOPIC, CommunityListFrom.GEEK_HOME_PAGE, CommunityListFrom.RECRUIT_HOME_PAGE , CommunityListFrom.COMMUNITY_HOME_ATTENTON, CommunityListFrom.COMMUNITY_HOME_UNIT, CommunityListFrom.COMMUNITY_HOME_DOINGS, CommunityListFrom.ORGNIZATION_ALL, CommunityListFrom.ORGNIZATION_IMAGE, CommunityListFrom.ORGNIZATION_VIDEO, CommunityListFrom.ORGNIZATION_ARTICLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommunityListFrom {
        int COMMUNITY_HOME_RECOMMEND = 1;
        int MY_DYNAMIC = 2;
        int DYNAMIC_SEARCH_COMPREHENSIVE = 3;
        int DYNAMIC_COLLECTION = 5;
        int DYNAMIC_TOPIC = 6;
        int GEEK_HOME_PAGE = 7;
        int RECRUIT_HOME_PAGE = 8;
        int COMMUNITY_HOME_ATTENTON = 10;
        int COMMUNITY_HOME_UNIT = 11;
        int COMMUNITY_HOME_DOINGS = 12;
        int ORGNIZATION_ALL = 13;
        int ORGNIZATION_IMAGE = 14;
        int ORGNIZATION_VIDEO = 15;
        int ORGNIZATION_ARTICLE = 16;
    }

    @IntDef(value = {OrgnizationTabType.ALL, OrgnizationTabType.IMAGE, OrgnizationTabType.VIDEO, OrgnizationTabType.ARTICLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrgnizationTabType {
        int ALL = 1;
        int IMAGE = 2;
        int VIDEO = 3;
        int ARTICLE = 4;
    }

    @IntDef(value = {PictureSelectTabType.IMAGE, PictureSelectTabType.VIDEO, PictureSelectTabType.ARTICLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PictureSelectTabType {
        int IMAGE = 2;
        int VIDEO = 3;
        int ARTICLE = 4;
    }

    /**
     * ARTICLE is 2 here but 4 in UploadMediaType and PictureSelectTabType, so AddType values do
     * not carry over to those types.
     */
    @IntDef(value = {AddType.IMAGE_OR_VIDEO, AddType.ARTICLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AddType {
        int IMAGE_OR_VIDEO = 1;
        int ARTICLE = 2;
    }

    @IntDef(value = {DynamicRecommendItemType.TYPE_DYNAMIC, DynamicRecommendItemType.TYPE_LIVE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DynamicRecommendItemType {
        int TYPE_DYNAMIC = 1;
        int TYPE_LIVE = 2;
    }

    @IntDef(value = {AssociationJobJumpSource.TYPE_DYNAMIC_ADD, AssociationJobJumpSource.TYPE_LIVE_CREATE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AssociationJobJumpSource {
        int TYPE_DYNAMIC_ADD = 1;
        int TYPE_LIVE_CREATE = 2;
    }

    @IntDef(value = {DynamicDraftType.TYPE_ALL, DynamicDraftType.TYPE_PERSONAL, DynamicDraftType.TYPE_ORGAN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DynamicDraftType {
        int TYPE_ALL = 1;
        int TYPE_PERSONAL = 2;
        int TYPE_ORGAN = 3;
    }

    @IntDef(value = {ClockInAuth.MYSELF, ClockInAuth.ADMIN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ClockInAuth {
        int MYSELF = 1;
        int ADMIN = 2;
    }

    @StringDef(value = {FavoriteType.IMAGE, FavoriteType.EXPRESS_LETTER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FavoriteType {
        String EXPRESS_LETTER = "express_letter";
        String IMAGE = "image";
    }

    @StringDef(value = {ApplyTrack.TRENDS, ApplyTrack.LIVE, ApplyTrack.INTERCHOICE, ApplyTrack.INVITE, ApplyTrack.JOB,
            ApplyTrack.JOB_SEARCH, ApplyTrack.COMMUNITY_PROFILE, ApplyTrack.CHAT_TOP,ApplyTrack.JOB_LIST,ApplyTrack.JOB_SHARE,ApplyTrack.JOB_BROWSE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplyTrack {
        // 职位申请 埋点
        String TRENDS = "apply_trends";
        // The @StringDef above spans two lines and lists all eleven members. Every value starts
        // with "apply_", and each is matched as exact text.
        String LIVE = "apply_live";
        String INTERCHOICE = "apply_interchoice";
        String INVITE = "apply_invite";
        String JOB = "apply_job";
        String JOB_LIST = "apply_job_list";
        String JOB_SHARE = "apply_job_share";
        String JOB_BROWSE = "apply_job_browse";
        String JOB_SEARCH = "apply_job_search_k";
        String COMMUNITY_PROFILE = "apply_community_profile";
        String CHAT_TOP = "apply_chat_top";
    }

    /**
     * Two lowercase strings; lint accepts only these where ApplyEventSource is required.
     */
    @StringDef({ApplyEventSource.DEF, ApplyEventSource.IM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplyEventSource {
        String DEF = "def";
        String IM = "im";
    }


    @IntDef(value = {HomePageTabType.ONLINE_JOB, HomePageTabType.DYNAMIC})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HomePageTabType {
        int ONLINE_JOB = 1;
        int DYNAMIC = 2;
    }

    @IntDef(value = {IMQuickType.PHRASES, IMQuickType.PERSONAL_HOME, IMQuickType.COMPANY_HOME,
            IMQuickType.COLLECT_IMAGE, IMQuickType.COLLECT_EXPRESS_LETTER, IMQuickType.ZXP_PHRASES})
    @Retention(RetentionPolicy.SOURCE)
    public @interface IMQuickType {
        // Values run 1 to 6 with no gaps, and each is listed in the @IntDef.
        int PHRASES = 1; //常用语
        int PERSONAL_HOME = 2; //个人主页
        int COMPANY_HOME = 3; //机构主页
        int COLLECT_IMAGE = 4; //收藏图片
        int COLLECT_EXPRESS_LETTER = 5; //收藏表情
        int ZXP_PHRASES = 6;
    }

    @IntDef(value = {ConversationGroupOperationType.CREATE, ConversationGroupOperationType.DELETE, ConversationGroupOperationType.NAME_CHANGED,
            ConversationGroupOperationType.ADDED_TO_GROP, ConversationGroupOperationType.DELETE_FROM_GROP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConversationGroupOperationType {
        // Values run 1 to 5 in declared order.
        int CREATE = 1;
        int DELETE = 2;
        int NAME_CHANGED = 3;
        int ADDED_TO_GROP = 4;
        int DELETE_FROM_GROP = 5;
    }

    @IntDef(value = {IdentityAuthFrom.JOB_DETAIL, IdentityAuthFrom.OTHER, IdentityAuthFrom.TALENT_SCOUT_AUTH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface IdentityAuthFrom {
        // OTHER is 2, between the two named sources, so code must not assume OTHER is the highest
        // value.
        int JOB_DETAIL = 1;
        int OTHER = 2;
        int TALENT_SCOUT_AUTH = 3;
    }

    @StringDef(value = {MediaTypeConst.IMAGE, MediaTypeConst.MUITIPART_FORM_DATA})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaTypeConst {
        // IMAGE is the wildcard MIME type that matches any image subtype, as Intent type filters
        // use it. MUITIPART_FORM_DATA is the standard multipart media type for form uploads,
        // spelled as the constant name stands.
        String IMAGE = "image/*";
        String MUITIPART_FORM_DATA = "multipart/form-data";
    }

}
