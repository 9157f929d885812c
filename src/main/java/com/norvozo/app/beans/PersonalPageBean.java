/*
 * Carries one user's profile as a flat set of values: identity, photos, labels, inviter details,
 * resume-style fields, activity counts, auth flags and an optional nested company record. Almost
 * every value is a String, even counts and yes/no flags; the one int is IsDriver. Nothing is
 * parsed or checked, so callers must convert and null-check values themselves. Many fields are
 * public and also have getters and setters, and both routes reach the same storage.
 * CompanyInfoData is an inner class tied to its enclosing bean.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.List;

public class PersonalPageBean implements Serializable {
    /**
     * Public fields like this one can be written directly, skipping the setter; since every setter
     * only assigns, the result is the same either way.
     */
    public String Nickname;
    public String MemPhoto;
    public String UserId;
    public String Sex;
    public String Avge;
    public String Senten;
    public String Labels;
    public String SType;
    public String YouBangId;
    //作品
    public String DynamicNum;
    //回头草
    public String MutualNum;
    /**
     * PartnerType, IsParter, mtv_parter and IsOpenPartner are independent strings; no code here
     * keeps them consistent with each other.
     */
    public String PartnerType;
    public String IsParter;
    /**
     * mtv_parter and BangAge are private, so only their accessors reach them, unlike the public
     * fields around them.
     */
    private String mtv_parter;
    public String BangAgeUnit;
    private String BangAge;
    //测评json
    public List<Evaluatebean> Evaluate;
    //自我简介
    public String Introduce;
    /**
     * The inviter values are kept as separate flat strings on this bean rather than as one nested
     * object, so each must be set on its own.
     */
    public String InviterName;
    /**
     * The only int field: it reads 0 when never set, whereas the String fields read null.
     */
    public int IsDriver;
    public String InviterPhoto;
    /**
     * Flags such as IsShield, IsCollect and IsRealAuth are Strings, so checks should call equals
     * on a constant, which returns false rather than throwing when the field is null.
     */
    public String IsShield;
    public String InviterIsSkiller;

    public String InviterMemberId;

    public String IsCollect;

    public String IsRealAuth;

    public String IsSkiller;

    // 简历
    private String Constellation;
    /**
     * Conste and the private Constellation field above are separate fields with separate
     * accessors; setting one leaves the other unchanged.
     */
    public String Conste;
    public String Nativecity;
    private String Position;
    public String Industry;
    public String Educat;
    /**
     * OpenPhone and Phone are stored independently; nothing in this class links one value to the
     * other.
     */
    public String OpenPhone;
    public String Phone;
    public String UserRemark;
    public String Profess;
    //工作经验
    public String Careexp;
    //个人简历
    public String OtherPerson;
    public String Company;
    public String ReadNum;
    public String Winning;
    /**
     * BigMemPhoto and MemPhoto are stored separately; nothing here derives one from the other.
     */
    public String BigMemPhoto;
    public String SellNum;
    //需求数量
    private String TaskNum;
    // 存放个人相册的
    private String UserAlbum = "";
    private String SchoolName;
    public String Job;
    public String Memstatus;
    public String IsOpenPartner;

    /**
     * SkillNum and VideoCount are private, so they are reached only through getSkillNum and
     * getVideoCount.
     */
    private String SkillNum;
    private String VideoCount;
    /**
     * StoreCount, bestorecount and storecount are three distinct fields; getStoreCount and
     * getStorecount differ only in letter case, yet they read different fields.
     */
    public String StoreCount;

    private String chatRoomCount; //聊天室的数量
    private String bangArticleCount; //朋友圈数量
    /**
     * isBusiness and businessUrl are set independently; nothing here clears the URL when the flag
     * changes.
     */
    private String isBusiness;
    public String IsBlack;
    private String memberAuth;
    public String SkillAuthType;
    public String SkillAuthTypeName;
    public String SkillAuthTitle;

    public String bestorecount;//收藏达人的数量

    /**
     * Declared before its field, which Java allows because member order inside a class does not
     * affect methods.
     */
    public String getStorecount() {
        return storecount;
    }

    public void setStorecount(String storecount) {
        this.storecount = storecount;
    }
    public String storecount;//查询达人是否报名的

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getMemPhoto() {
        return MemPhoto;
    }

    public void setMemPhoto(String memPhoto) {
        MemPhoto = memPhoto;
    }

    public String getUserId() {
        return UserId;
    }

    /**
     * Setters like this one accept null and empty strings without complaint and store the value
     * exactly as passed.
     */
    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getAvge() {
        return Avge;
    }

    public void setAvge(String avge) {
        Avge = avge;
    }

    public String getSenten() {
        return Senten;
    }

    public void setSenten(String senten) {
        Senten = senten;
    }

    public String getLabels() {
        return Labels;
    }

    public void setLabels(String labels) {
        Labels = labels;
    }

    public String getSType() {
        return SType;
    }

    /**
     * The parameter has the same name as the field, hence the explicit this.SType.
     */
    public void setSType(String SType) {
        this.SType = SType;
    }

    public String getYouBangId() {
        return YouBangId;
    }

    public void setYouBangId(String youBangId) {
        YouBangId = youBangId;
    }

    /**
     * Counts such as this one are text; Integer.parseInt on a null or non-numeric value throws
     * NumberFormatException, so parse defensively.
     */
    public String getDynamicNum() {
        return DynamicNum;
    }

    public void setDynamicNum(String dynamicNum) {
        DynamicNum = dynamicNum;
    }

    public String getMutualNum() {
        return MutualNum;
    }

    public void setMutualNum(String mutualNum) {
        MutualNum = mutualNum;
    }

    public String getPartnerType() {
        return PartnerType;
    }

    public void setPartnerType(String partnerType) {
        PartnerType = partnerType;
    }

    public String getIsParter() {
        return IsParter;
    }

    public void setIsParter(String isParter) {
        IsParter = isParter;
    }

    public String getMtv_parter() {
        return mtv_parter;
    }

    public void setMtv_parter(String mtv_parter) {
        this.mtv_parter = mtv_parter;
    }

    public String getBangAgeUnit() {
        return BangAgeUnit;
    }

    public void setBangAgeUnit(String bangAgeUnit) {
        BangAgeUnit = bangAgeUnit;
    }

    public String getBangAge() {
        return BangAge;
    }

    public void setBangAge(String bangAge) {
        BangAge = bangAge;
    }

    /**
     * Null until set, so callers must null-check before iterating; the stored list itself is
     * returned, so edits made through it show up in this bean.
     */
    public List<Evaluatebean> getEvaluate() {
        return Evaluate;
    }

    public void setEvaluate(List<Evaluatebean> evaluate) {
        Evaluate = evaluate;
    }

    public String getIntroduce() {
        return Introduce;
    }

    public void setIntroduce(String introduce) {
        Introduce = introduce;
    }

    public String getInviterName() {
        return InviterName;
    }

    public void setInviterName(String inviterName) {
        InviterName = inviterName;
    }

    public int getIsDriver() {
        return IsDriver;
    }

    /**
     * Any int is accepted, including negatives; there is no range check.
     */
    public void setIsDriver(int isDriver) {
        IsDriver = isDriver;
    }

    public String getInviterPhoto() {
        return InviterPhoto;
    }

    public void setInviterPhoto(String inviterPhoto) {
        InviterPhoto = inviterPhoto;
    }

    public String getIsShield() {
        return IsShield;
    }

    public void setIsShield(String isShield) {
        IsShield = isShield;
    }

    public String getInviterIsSkiller() {
        return InviterIsSkiller;
    }

    public void setInviterIsSkiller(String inviterIsSkiller) {
        InviterIsSkiller = inviterIsSkiller;
    }

    public String getInviterMemberId() {
        return InviterMemberId;
    }

    public void setInviterMemberId(String inviterMemberId) {
        InviterMemberId = inviterMemberId;
    }

    public String getIsCollect() {
        return IsCollect;
    }

    public void setIsCollect(String isCollect) {
        IsCollect = isCollect;
    }

    public String getIsRealAuth() {
        return IsRealAuth;
    }

    public void setIsRealAuth(String isRealAuth) {
        IsRealAuth = isRealAuth;
    }

    public String getIsSkiller() {
        return IsSkiller;
    }

    public void setIsSkiller(String isSkiller) {
        IsSkiller = isSkiller;
    }

    public String getConstellation() {
        return Constellation;
    }

    public void setConstellation(String constellation) {
        Constellation = constellation;
    }

    public String getNativecity() {
        return Nativecity;
    }

    public void setNativecity(String nativecity) {
        Nativecity = nativecity;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public String getEducat() {
        return Educat;
    }

    public void setEducat(String educat) {
        Educat = educat;
    }

    public String getOpenPhone() {
        return OpenPhone;
    }

    public void setOpenPhone(String openPhone) {
        OpenPhone = openPhone;
    }

    public String getIndustry() {
        return Industry;
    }

    public void setIndustry(String industry) {
        Industry = industry;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getUserRemark() {
        return UserRemark;
    }

    public void setUserRemark(String userRemark) {
        UserRemark = userRemark;
    }

    public String getConste() {
        return Conste;
    }

    public void setConste(String conste) {
        Conste = conste;
    }

    public String getProfess() {
        return Profess;
    }

    public void setProfess(String profess) {
        Profess = profess;
    }

    public String getCareexp() {
        return Careexp;
    }

    public void setCareexp(String careexp) {
        Careexp = careexp;
    }

    public String getOtherPerson() {
        return OtherPerson;
    }

    public void setOtherPerson(String otherPerson) {
        OtherPerson = otherPerson;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String getReadNum() {
        return ReadNum;
    }

    public void setReadNum(String readNum) {
        ReadNum = readNum;
    }

    public String getWinning() {
        return Winning;
    }

    public void setWinning(String winning) {
        Winning = winning;
    }

    public String getBigMemPhoto() {
        return BigMemPhoto;
    }

    public void setBigMemPhoto(String bigMemPhoto) {
        BigMemPhoto = bigMemPhoto;
    }

    public String getSellNum() {
        return SellNum;
    }

    public void setSellNum(String sellNum) {
        SellNum = sellNum;
    }

    public String getTaskNum() {
        return TaskNum;
    }

    public void setTaskNum(String taskNum) {
        TaskNum = taskNum;
    }

    /**
     * The album field starts as an empty string rather than null, so this returns an empty string
     * until a setter call replaces it.
     */
    public String getUserAlbum() {
        return UserAlbum;
    }

    /**
     * A null argument replaces the empty-string default, after which getUserAlbum returns null.
     */
    public void setUserAlbum(String userAlbum) {
        UserAlbum = userAlbum;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }

    public String getJob() {
        return Job;
    }

    public void setJob(String job) {
        Job = job;
    }

    /**
     * memberAuth, IsRealAuth, inviterAuth and the SkillAuth fields are each kept separately; none
     * is computed from another.
     */
    public String getMemberAuth() {
        return memberAuth;
    }

    public void setMemberAuth(String memberAuth) {
        this.memberAuth = memberAuth;
    }

    public String getBestorecount() {
        return bestorecount;
    }

    public void setBestorecount(String bestorecount) {
        this.bestorecount = bestorecount;
    }

    /**
     * Reads the capitalized StoreCount field, not the storecount field behind getStorecount.
     */
    public String getStoreCount() {
        return StoreCount;
    }

    public void setStoreCount(String storeCount) {
        StoreCount = storeCount;
    }

    public String getMemstatus() {
        return Memstatus;
    }

    public void setMemstatus(String memstatus) {
        Memstatus = memstatus;
    }
    public String getIsBlack() {
        return IsBlack;
    }

    public void setIsBlack(String isBlack) {
        IsBlack = isBlack;
    }

    public String getChatRoomCount() {
        return chatRoomCount;
    }

    public void setChatRoomCount(String chatRoomCount) {
        this.chatRoomCount = chatRoomCount;
    }

    public String getBangArticleCount() {
        return bangArticleCount;
    }

    public void setBangArticleCount(String bangArticleCount) {
        this.bangArticleCount = bangArticleCount;
    }

    public String getSkillNum() {
        return SkillNum;
    }

    public void setSkillNum(String skillNum) {
        SkillNum = skillNum;
    }

    public String getVideoCount() {
        return VideoCount;
    }

    public void setVideoCount(String videoCount) {
        VideoCount = videoCount;
    }

    /**
     * Returns the IsRecom field declared just below.
     */
    public String getIsRecom() {
        return IsRecom;
    }

    public void setIsRecom(String isRecom) {
        IsRecom = isRecom;
    }

    /**
     * Public and initialised to an empty string, so a bean built without this value reads an empty
     * string here rather than null, unless null is assigned directly.
     */
    public String IsRecom = "";


    /**
     * Stores the given reference without copying, so later edits to that object through another
     * reference are seen here too.
     */
    public void setCompanyInfo(CompanyInfoData companyInfo) {
        this.companyInfo = companyInfo;
    }

    /**
     * Returns null until setCompanyInfo runs, so callers must null-check before reading company
     * details; the backing field is declared below.
     */
    public CompanyInfoData getCompanyInfo() {
        return companyInfo;
    }

    private CompanyInfoData companyInfo;

    /**
     * A non-static inner class: each instance keeps a hidden reference to a PersonalPageBean, so
     * outside code creates it with bean.new CompanyInfoData(), and serializing it also writes that
     * enclosing bean, which is Serializable.
     */
    public class CompanyInfoData implements Serializable {

        /**
         * Every company value, including the job counts and links, is a String with a plain getter
         * and setter.
         */
        private String address;
        private String classifyCn;
        private String scaleCn;
        private String natureCn;
        private String contents;
        private String shortName;
        private String companyName;
        private String logo;
        private String districtCn;
        /**
         * Each job count sits beside its link, but nothing here checks that a count and its link
         * are set together.
         */
        private String campusJobsNum;
        private String campusJobsUrl;
        private String socialJobsNum;
        private String socialJobsUrl;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getClassifyCn() {
            return classifyCn;
        }

        public void setClassifyCn(String classifyCn) {
            this.classifyCn = classifyCn;
        }

        public String getScaleCn() {
            return scaleCn;
        }

        public void setScaleCn(String scaleCn) {
            this.scaleCn = scaleCn;
        }

        public String getNatureCn() {
            return natureCn;
        }

        public void setNatureCn(String natureCn) {
            this.natureCn = natureCn;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getDistrictCn() {
            return districtCn;
        }

        public void setDistrictCn(String districtCn) {
            this.districtCn = districtCn;
        }

        public String getCampusJobsNum() {
            return campusJobsNum;
        }

        public void setCampusJobsNum(String campusJobsNum) {
            this.campusJobsNum = campusJobsNum;
        }

        public String getCampusJobsUrl() {
            return campusJobsUrl;
        }

        public void setCampusJobsUrl(String campusJobsUrl) {
            this.campusJobsUrl = campusJobsUrl;
        }

        public String getSocialJobsNum() {
            return socialJobsNum;
        }

        public void setSocialJobsNum(String socialJobsNum) {
            this.socialJobsNum = socialJobsNum;
        }

        public String getSocialJobsUrl() {
            return socialJobsUrl;
        }

        public void setSocialJobsUrl(String socialJobsUrl) {
            this.socialJobsUrl = socialJobsUrl;
        }
    }

    public String getInviterAuth() {
        return inviterAuth;
    }

    public void setInviterAuth(String inviterAuth) {
        this.inviterAuth = inviterAuth;
    }

    private String inviterAuth; //邦主是否达人认证 0否 1：是


    /**
     * The three SkillAuth values are stored separately and can be set in any order; none is
     * derived from another.
     */
    public String getSkillAuthType() {
        return SkillAuthType;
    }

    public void setSkillAuthType(String skillAuthType) {
        SkillAuthType = skillAuthType;
    }

    public String getSkillAuthTypeName() {
        return SkillAuthTypeName;
    }

    public void setSkillAuthTypeName(String skillAuthTypeName) {
        SkillAuthTypeName = skillAuthTypeName;
    }

    public String getSkillAuthTitle() {
        return SkillAuthTitle;
    }

    public void setSkillAuthTitle(String skillAuthTitle) {
        SkillAuthTitle = skillAuthTitle;
    }

    /**
     * Returns the raw code string; turning it into a label is left to the caller, using the values
     * listed on the field.
     */
    public String getOtherUserType() {
        return otherUserType;
    }

    public void setOtherUserType(String otherUserType) {
        this.otherUserType = otherUserType;
    }

    private String otherUserType;//0青葱学生，1邦闻人，2有星会员(旧版的有星)，3鳄鱼客(旧版的企业)。

    public String getIsOpenPartner() {
        return IsOpenPartner;
    }

    public void setIsOpenPartner(String openPartner) {
        IsOpenPartner = openPartner;
    }

    public String getMyFollowNum() {
        return myFollowNum;
    }

    public void setMyFollowNum(String myFollowNum) {
        this.myFollowNum = myFollowNum;
    }

    private String myFollowNum;

    public String getBusinessUrl() {
        return businessUrl;
    }

    public void setBusinessUrl(String businessUrl) {
        this.businessUrl = businessUrl;
    }

    private String businessUrl;



    public String getIsBusiness() {
        return isBusiness;
    }

    public void setIsBusiness(String isBusiness) {
        this.isBusiness = isBusiness;
    }

    private String gpMmemberId;
    public String getGpMmemberId() {
        return gpMmemberId;
    }

    public void setGpMmemberId(String gpMmemberId) {
        this.gpMmemberId = gpMmemberId;
    }

    /**
     * userType and otherUserType are separate fields; setting one does not change the other.
     */
    private String userType;

    public String getUserType() {
        return userType;
    }

    /**
     * Like every setter here, it only assigns and does no validation of the value.
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }
}
