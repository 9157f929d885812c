/*
 * Holds the personal profile shown on the "mine/more" page as plain string fields with getters and
 * setters, plus an inner banner type used for the MemberBanners list. Almost every accessor just
 * reads or writes its own field. The nickname, photo and little-photo getters are different: they
 * first ask UserDataManager for the current GPUser and, when one exists, build their answer from
 * it. They fall back to the stored field only when that lookup gives null, so what they return
 * depends on global state and not only on what was set here. Many fields are public, so callers
 * can also write them directly without the setters.
 */
package com.norvozo.app.beans;

import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.user.entity.CompanyInfo;
import com.norvozo.app.user.entity.GPUser;
import com.norvozo.app.user.entity.UserHomeInfo;
import com.tool.common.util.ObjectUtils.NullableWrapper;

import java.util.List;

/**
 * Describe: 我的/更多页面下的个人信息
 */
public class UserInfoBean {

    /**
     * 用户access_token
     */
    public String Account;
    /**
     * 基础视频价格
     */
    private String BaseVideoPrice;
    /**
     * 基础语音价格
     */
    private String BaseVoicePrice;
    /**
     * 出生年月
     */
    public String Birth;
    /**
     * Like most fields here this starts out null, so its getter returns null until a value is set;
     * only LogoUrl, MyFansCnt and MyStarCnt are given defaults.
     */
    private String CallFriendNum;
    /**
     * 本地用户才有通话模式 010
     */
    private String CallType;
    /**
     * 从业年限
     */
    public String Careexp;
    /**
     * 群聊数量
     */
    private String ChatRoomCount;
    /**
     * 公司名称
     */
    public String Company;
    /**
     * 公司认证状态0待上传，1审批中，2拒绝，3已认证
     */
    private String companyAudit;


    /**
     * 公司审批步骤1营业执照，2法人证件，3公司所在地，4公司能吃照片，5公司重大资质
     */
    private String companyAuditStep;

    //优惠券数量
    public String couponsCout;

    /**
     * 美元账户金额
     */
    private String dollarAccount;
    /**
     * 美元收入
     */
    private String dollarInputSum;
    /**
     * 美元支出
     */
    private String dollarOutputSum;

    /**
     * 是否有企业标识 1：有 0：没有
     */
    private String existCompany;

    /**
     * DynamicCount and Educat are public while DyPush and Email are private, so only the private
     * two are reachable solely through their accessors; the public ones can change without any
     * setter being called.
     */
    private String DyPush;
    public String DynamicCount;
    public String Educat;
    private String Email;

    /**
     * 用户组名（一个账号可以有多个身份-相当于用户组。 如：平台客服，设计总监）
     */
    private String GpUserName;

    /**
     * 行业
     */
    public String Industry;

    /**
     * 收入
     */
    private String InputSum;
    /**
     * 个人介绍
     */
    public String Introduce;
    /**
     * 合伙人邀请码
     */
    private String InviteCode;

    /**
     * 是否完善了个人信息
     */
    public String IsFinish;
    /**
     * 是否开启主播模式 0：否 1：是
     */
    private String IsOpenPartner;

    /**
     * 是否游帮主播 0：否 1：是
     */
    public String IsParter;
    private String IsShopIn;
    /**
     * 个人技能是否认证(是否认证都可以发布技能，只有认证过的才可以上首页)
     */
    public String IsSkiiAuth;

    /**
     * 动态功能是开关 10是 22否
     */
    public String Ison;

    /**
     * 就职职位
     */
    public String Job;
    /**
     * 小图头像链接，非固定大小尺寸
     */
    public String LittlePhoto;

    private String logoLiveState;

    /**
     * 用户头像的绝对路径
     */
    private String LogoUrl = "";

    /**
     * 勋章
     */
    public String Medal;

    /**
     * 用户认证状态 待提交 审核中 完成 （0 1 2）   完成（游帮主播）
     */
    private String memberAuth;

    /**
     * 用户轮播图
     */
    private List<MemberBannersBean> MemberBanners;

    //用户对应成员id
    private String MemberFriends;
    /**
     * 用户成员Id
     */
    public String MemberId;
    /**
     * 粉丝数
     */
    private String MyFansCnt = "0";
    /**
     * Unlike MyFansCnt and MyStarCnt, which start as "0", this count has no default, so
     * getMyFollowNum returns null rather than "0" until setMyFollowNum is called.
     */
    private String myFollowNum;
    /**
     * 关注数
     */
    private String MyStarCnt = "0";
    /**
     * 籍贯
     */
    private String Nativecity;
    /**
     * 看他在附近开关 0：关 1：开
     */
    private String nearbyState;

    /**
     * 是昵称显示还是 真实姓名显示
     */
    public String NickOrReal;
    /**
     * 昵称（获取时与LittlePhoto、Photo一样处理）
     */
    private String Nickname;

    /**
     * 新备注
     */
    public String NicknameSec;

    /**
     * 对外展示微信电话  1/0
     */
    public String OpenPhone;
    /**
     * 可选邮件
     */
    private String OptionalEmail;

    /**
     * 可选电话
     */
    private String OptionalPhone;

    /**
     * 订单数量
     */
    public String OrderCount;

    /**
     * 支出
     */
    private String OutputSum;

    /**
     * 合伙人级别：1：普通官帮  2：特级官帮
     */
    private String PartnerType;

    /**
     * 绑定手机号码
     */
    private String Phone;
    /**
     * 用户头像 （手动选择）
     */
    private String Photo;

    /**
     * 职位
     */
    private String Position;
    /**
     * 专业
     */
    public String Profess;
    /**
     * 实名认证  0是未认证 1是认证
     */
    public String RealNameAuth;

    /**
     * 注册方式 0 普通用户 1 微信 2 QQ
     */
    private String RegisterMethod;

    /**
     * 学校
     */
    private String SchoolName;

    /**
     * 得分
     */
    public String Score;
    /**
     * 格言
     */
    private String Senten;

    /**
     * 性别  0 男 1 女
     */
    public String Sex;

    /**
     * 技能数量
     */
    public String SkillCount;

    /**
     * 任务数量
     */
    public String TaskCount;

    /**
     * 账户今日收入
     */
    private String TodayFee;

    /**
     * 收益总额
     */
    private String TotleFee;
    /**
     * 交易状态
     */
    private String TradeStatus;
    /**
     * 用户ID
     */
    public String UserId;
    /**
     * 用户登录的帐号名
     */
    private String UserName;
    /**
     * 用户类型：10是个人，20是企业
     */
    private String userType;
    /**
     * 视频聊天的支持方式
     * 1:金币 2:余额 3:金币/余额
     */
    private String VideoCoinType;
    /**
     * 视频价格
     */
    private String VideoPrice;
    /**
     * 语音聊天的支持方式
     * 1:金币 2:余额 3:金币/余额
     */
    private String VoiceCoinType;
    /**
     * 音频价格
     */
    private String VoicePrice;
    /**
     * 中奖标识 0:未中奖 1：未领取 2：已领取
     */
    public String Winning;
    /**
     * 游帮号
     */
    public String YouBangId;

    /**
     * 电话区号
     */
    private String areaCode;

    /**
     * Account is public, so this returns whatever was written last, either through setAccount or
     * by direct assignment to the field.
     */
    public String getAccount() {
        return Account;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getBaseVideoPrice() {
        return BaseVideoPrice;
    }

    public void setBaseVideoPrice(String baseVideoPrice) {
        BaseVideoPrice = baseVideoPrice;
    }

    public String getBaseVoicePrice() {
        return BaseVoicePrice;
    }

    public void setBaseVoicePrice(String baseVoicePrice) {
        BaseVoicePrice = baseVoicePrice;
    }

    public String getBirth() {
        return Birth;
    }

    public String getCallFriendNum() {
        return CallFriendNum;
    }

    public String getCallType() {
        return CallType;
    }

    public String getCareexp() {
        return Careexp;
    }

    public String getChatRoomCount() {
        return ChatRoomCount;
    }

    public String getCompany() {
        return Company;
    }

    public String getCompanyAudit() {
        return companyAudit;
    }

    public String getCompanyAuditStep() {
        return companyAuditStep;
    }

    public String getCouponsCout() {
        return couponsCout;
    }

    /**
     * Money values in this bean (dollar sums, income and spending, fees, prices) are kept as
     * strings. Any arithmetic needs a parse first, and a null or non-numeric value fails at that
     * parse, not here.
     */
    public String getDollarAccount() {
        return dollarAccount;
    }

    public String getDollarInputSum() {
        return dollarInputSum;
    }

    public String getDollarOutputSum() {
        return dollarOutputSum;
    }

    public String getDyPush() {
        return DyPush;
    }

    public String getDynamicCount() {
        return DynamicCount;
    }

    public String getEducat() {
        return Educat;
    }

    public String getEmail() {
        return Email;
    }

    public String getExistCompany() {
        return existCompany;
    }

    public String getGpUserName() {
        return GpUserName;
    }

    public String getIndustry() {
        return Industry;
    }

    public String getInputSum() {
        return InputSum;
    }

    public String getIntroduce() {
        return Introduce;
    }

    public String getInviteCode() {
        return InviteCode;
    }

    public String getIsFinish() {
        return IsFinish;
    }

    public String getIsOpenPartner() {
        return IsOpenPartner;
    }

    public String getIsParter() {
        return IsParter;
    }

    public String getIsShopIn() {
        return IsShopIn;
    }

    public String getIsSkiiAuth() {
        return IsSkiiAuth;
    }

    public String getIson() {
        return Ison;
    }

    public String getJob() {
        return Job;
    }

    /**
     * Resolves the small avatar from the global user when there is one. It starts with the
     * personal photo from getUserInfo(), and when getUtype() is 1 it replaces that with the
     * company logo. Example: with utype 1 and a null CompanyInfo the result is "" even if the
     * personal photo is set, because the second assignment overwrites the first.
     */
    public String getLittlePhoto() {
        // Looked up on every call, so the result follows whatever user UserDataManager holds at
        // that moment rather than a value captured when this bean was filled.
        GPUser gpUser2 = UserDataManager.Companion.getInstance().getGpUser2();
        if (gpUser2 != null) {

            // The personal photo is the default choice; orElse supplies the empty string when the
            // user info is absent.
            String littlePhoto = NullableWrapper.ofNullable(gpUser2.getUserInfo())
                    .map(UserHomeInfo::getPhoto)
                    .orElse("");

            // Only utype 1 switches to the company logo; every other utype value keeps the
            // personal photo.
            if (gpUser2.getUtype() == 1) {
                littlePhoto = NullableWrapper.ofNullable(gpUser2.getCompanyInfo())
                        .map(CompanyInfo::getLogo)
                        .orElse("");
            }

            // Returned even when empty: a user with no photo yields "" and the stored LittlePhoto
            // field is not consulted.
            return littlePhoto;
        }
        // Reached only when getGpUser2() returns null, so this is the only case in which a value
        // given to setLittlePhoto is read back.
        return LittlePhoto;
    }

    public String getLogoLiveState() {
        return logoLiveState;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public String getMedal() {
        return Medal;
    }

    public String getMemberAuth() {
        return memberAuth;
    }


    /**
     * Returns the stored list itself, not a copy, and null until setMemberBanners is called.
     */
    public List<MemberBannersBean> getMemberBanners() {
        return MemberBanners;
    }

    public String getMemberFriends() {
        return MemberFriends;
    }

    public String getMemberId() {
        return MemberId;
    }

    public String getMyFansCnt() {
        return MyFansCnt;
    }

    public String getMyFollowNum() {
        return myFollowNum;
    }

    public String getMyStarCnt() {
        return MyStarCnt;
    }

    public String getNativecity() {
        return Nativecity;
    }

    public String getNearbyState() {
        return nearbyState;
    }

    public String getNickOrReal() {
        return NickOrReal;
    }

    /**
     * Same shape as getLittlePhoto. While a global user exists, the name comes from the user
     * info's nickname, or from the company name when getUtype() is 1. Example: utype 0 with user
     * info nickname "Lee" returns "Lee" even if setNickname stored something else.
     */
    public String getNickname() {
        GPUser gpUser2 = UserDataManager.Companion.getInstance().getGpUser2();
        if (gpUser2 != null) {

            String nickname = NullableWrapper.ofNullable(gpUser2.getUserInfo())
                    .map(UserHomeInfo::getNickname)
                    .orElse("");

            // For utype 1 the company name replaces the nickname outright, and a missing
            // CompanyInfo gives "" rather than falling back to the personal nickname.
            if (gpUser2.getUtype() == 1) {
                nickname = NullableWrapper.ofNullable(gpUser2.getCompanyInfo())
                        .map(CompanyInfo::getCompanyname)
                        .orElse("");
            }

            return nickname;
        }
        // Only used when no global user exists.
        return Nickname;
    }

    public String getNicknameSec() {
        return NicknameSec;
    }

    public String getOpenPhone() {
        return OpenPhone;
    }

    public String getOptionalEmail() {
        return OptionalEmail;
    }

    public String getOptionalPhone() {
        return OptionalPhone;
    }

    public String getOrderCount() {
        return OrderCount;
    }

    public String getOutputSum() {
        return OutputSum;
    }

    public String getPartnerType() {
        return PartnerType;
    }

    public String getPhone() {
        return Phone;
    }

    /**
     * With a global user present this follows exactly the same steps as getLittlePhoto, so both
     * return the same personal photo or company logo. They differ only in which stored field they
     * fall back to when there is no user.
     */
    public String getPhoto() {
        GPUser gpUser2 = UserDataManager.Companion.getInstance().getGpUser2();
        if (gpUser2 != null) {

            String photo = NullableWrapper.ofNullable(gpUser2.getUserInfo())
                    .map(UserHomeInfo::getPhoto)
                    .orElse("");

            if (gpUser2.getUtype() == 1) {
                photo = NullableWrapper.ofNullable(gpUser2.getCompanyInfo())
                        .map(CompanyInfo::getLogo)
                        .orElse("");
            }

            return photo;
        }
        // Reached only when getGpUser2() returns null.
        return Photo;
    }

    public String getPosition() {
        return Position;
    }

    public String getProfess() {
        return Profess;
    }

    public String getRealNameAuth() {
        return RealNameAuth;
    }

    public String getRegisterMethod() {
        return RegisterMethod;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public String getScore() {
        return Score;
    }

    public String getSenten() {
        return Senten;
    }

    public String getSex() {
        return Sex;
    }

    public String getSkillCount() {
        return SkillCount;
    }

    public String getTaskCount() {
        return TaskCount;
    }

    public String getTodayFee() {
        return TodayFee;
    }

    public String getTotleFee() {
        return TotleFee;
    }

    public String getTradeStatus() {
        return TradeStatus;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public String getUserType() {
        return userType;
    }

    public String getVideoCoinType() {
        return VideoCoinType;
    }

    public String getVideoPrice() {
        return VideoPrice;
    }

    public String getVoiceCoinType() {
        return VoiceCoinType;
    }

    public String getVoicePrice() {
        return VoicePrice;
    }

    public String getWinning() {
        return Winning;
    }

    public String getYouBangId() {
        return YouBangId;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBirth(String birth) {
        Birth = birth;
    }

    public void setCallFriendNum(String callFriendNum) {
        CallFriendNum = callFriendNum;
    }

    public void setCallType(String callType) {
        CallType = callType;
    }

    public void setCareexp(String careexp) {
        Careexp = careexp;
    }

    public void setChatRoomCount(String chatRoomCount) {
        ChatRoomCount = chatRoomCount;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public void setCompanyAudit(String companyAudit) {
        this.companyAudit = companyAudit;
    }

    public void setCompanyAuditStep(String companyAuditStep) {
        this.companyAuditStep = companyAuditStep;
    }

    public void setCouponsCout(String couponsCout) {
        this.couponsCout = couponsCout;
    }

    public void setDollarAccount(String dollarAccount) {
        this.dollarAccount = dollarAccount;
    }

    public void setDollarInputSum(String dollarInputSum) {
        this.dollarInputSum = dollarInputSum;
    }

    public void setDollarOutputSum(String dollarOutputSum) {
        this.dollarOutputSum = dollarOutputSum;
    }

    public void setDyPush(String dyPush) {
        DyPush = dyPush;
    }

    public void setDynamicCount(String dynamicCount) {
        DynamicCount = dynamicCount;
    }

    public void setEducat(String educat) {
        Educat = educat;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setExistCompany(String existCompany) {
        this.existCompany = existCompany;
    }

    public void setGpUserName(String gpUserName) {
        GpUserName = gpUserName;
    }

    public void setIndustry(String industry) {
        Industry = industry;
    }

    public void setInputSum(String inputSum) {
        InputSum = inputSum;
    }

    public void setIntroduce(String introduce) {
        Introduce = introduce;
    }

    public void setInviteCode(String inviteCode) {
        InviteCode = inviteCode;
    }

    public void setIsFinish(String isFinish) {
        IsFinish = isFinish;
    }

    public void setIsOpenPartner(String isOpenPartner) {
        IsOpenPartner = isOpenPartner;
    }

    public void setIsParter(String isParter) {
        IsParter = isParter;
    }

    public void setIsShopIn(String isShopIn) {
        IsShopIn = isShopIn;
    }

    public void setIsSkiiAuth(String isSkiiAuth) {
        IsSkiiAuth = isSkiiAuth;
    }

    public void setIson(String ison) {
        Ison = ison;
    }

    public void setJob(String job) {
        Job = job;
    }

    /**
     * Writes the fallback only. While UserDataManager holds a user, getLittlePhoto ignores this
     * value, so a set followed by a get can return something different.
     */
    public void setLittlePhoto(String littlePhoto) {
        LittlePhoto = littlePhoto;
    }

    public void setLogoLiveState(String logoLiveState) {
        this.logoLiveState = logoLiveState;
    }

    /**
     * LogoUrl starts as ""; passing null here replaces that default, and getLogoUrl then returns
     * null.
     */
    public void setLogoUrl(String logoUrl) {
        LogoUrl = logoUrl;
    }

    public void setMedal(String medal) {
        Medal = medal;
    }

    public void setMemberAuth(String memberAuth) {
        this.memberAuth = memberAuth;
    }

    public void setMemberBanners(List<MemberBannersBean> memberBanners) {
        MemberBanners = memberBanners;
    }

    public void setMemberFriends(String memberFriends) {
        MemberFriends = memberFriends;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    /**
     * Replaces the "0" default; a null argument makes getMyFansCnt return null from then on.
     */
    public void setMyFansCnt(String myFansCnt) {
        MyFansCnt = myFansCnt;
    }

    public void setMyFollowNum(String myFollowNum) {
        this.myFollowNum = myFollowNum;
    }

    public void setMyStarCnt(String myStarCnt) {
        MyStarCnt = myStarCnt;
    }

    public void setNativecity(String nativecity) {
        Nativecity = nativecity;
    }

    public void setNearbyState(String nearbyState) {
        this.nearbyState = nearbyState;
    }

    public void setNickOrReal(String nickOrReal) {
        NickOrReal = nickOrReal;
    }

    /**
     * Stores the fallback name only; getNickname ignores it whenever UserDataManager has a current
     * user.
     */
    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public void setNicknameSec(String nicknameSec) {
        NicknameSec = nicknameSec;
    }

    public void setOpenPhone(String openPhone) {
        OpenPhone = openPhone;
    }

    public void setOptionalEmail(String optionalEmail) {
        OptionalEmail = optionalEmail;
    }

    public void setOptionalPhone(String optionalPhone) {
        OptionalPhone = optionalPhone;
    }

    public void setOrderCount(String orderCount) {
        OrderCount = orderCount;
    }

    public void setOutputSum(String outputSum) {
        OutputSum = outputSum;
    }

    public void setPartnerType(String partnerType) {
        PartnerType = partnerType;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    /**
     * Same rule as setLittlePhoto: getPhoto reads this only when there is no global user.
     */
    public void setPhoto(String photo) {
        Photo = photo;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public void setProfess(String profess) {
        Profess = profess;
    }

    public void setRealNameAuth(String realNameAuth) {
        RealNameAuth = realNameAuth;
    }

    public void setRegisterMethod(String registerMethod) {
        RegisterMethod = registerMethod;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }

    public void setScore(String score) {
        Score = score;
    }

    public void setSenten(String senten) {
        Senten = senten;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public void setSkillCount(String skillCount) {
        SkillCount = skillCount;
    }

    public void setTaskCount(String taskCount) {
        TaskCount = taskCount;
    }

    public void setTodayFee(String todayFee) {
        TodayFee = todayFee;
    }

    public void setTotleFee(String totleFee) {
        TotleFee = totleFee;
    }

    public void setTradeStatus(String tradeStatus) {
        TradeStatus = tradeStatus;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVideoCoinType(String videoCoinType) {
        VideoCoinType = videoCoinType;
    }

    public void setVideoPrice(String videoPrice) {
        VideoPrice = videoPrice;
    }

    public void setVoiceCoinType(String voiceCoinType) {
        VoiceCoinType = voiceCoinType;
    }

    public void setVoicePrice(String voicePrice) {
        VoicePrice = voicePrice;
    }

    public void setWinning(String winning) {
        Winning = winning;
    }

    public void setYouBangId(String youBangId) {
        YouBangId = youBangId;
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing UserInfoBean instance,
     * written as outer.new MemberBannersBean().
     */
    public class MemberBannersBean {
        /**
         * All three fields are strings with no defaults, so each getter returns null until its
         * setter is called.
         */
        private String image;
        private String linkType;
        private String linkUrl;

        public String getImage() {
            return image;
        }

        public String getLinkType() {
            return linkType;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }
}
