/*
 * Holds a list of demand records as plain data. NewDemandBean carries an ArrayList of
 * NewDemandData entries, and each entry is a mutable holder of text fields, one Rescue reference
 * and one boolean flag. Every accessor reads or writes a single field with no checks, conversion
 * or copying, so the list and its entries are shared by reference with whoever sets or reads them.
 * Nothing here fills the values: they stay null, or false for the group flag, until a caller runs
 * the setters.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

public class NewDemandBean extends ParentBean {
    /**
     * This public Data field is separate from the package-private data field below. getData and
     * setData never touch it, so a list assigned here is not what getData returns.
     */
    public ArrayList<NewDemandData> Data;
    /**
     * Returns the data field: the same list instance last passed to setData, or null if setData
     * was never called. Changes made through the returned list are seen by every other holder of
     * that list.
     */
    public ArrayList<NewDemandData> getData() {
        return data;
    }

    /**
     * Stores the given list by reference and accepts null. Later edits to the caller's list show
     * through getData, because no copy is taken.
     */
    public void setData(ArrayList<NewDemandData> data) {
        this.data = data;
    }

    /**
     * Backing field for getData and setData. It is package-private, so other code in
     * com.norvozo.app.beans can also read or replace it directly, bypassing the accessors.
     */
    ArrayList<NewDemandData> data;

        /**
         * This is a non-static inner class, so each instance holds a reference to an enclosing
         * NewDemandBean and can only be created through one, as in bean.new NewDemandData(). All
         * fields are private and are reached only through the accessors below.
         */
        public class NewDemandData{
            private String acceptorType;
            private String coinType;
            private String DynamicAddress;
            private String Address;
            private String ApplyNum;
            private String BigImage1;
            private String BigImage2;
            private String BigImage3;
            private String Content;
            private String Createtime;
            /**
             * Distance, DistanceMap, Height, Width, Price and Totals are stored as text like every
             * other field here. Any arithmetic on them has to parse the string first, and this
             * class accepts any value, including empty or null.
             */
            private String Distance;
            private String DistanceMap;
            private String EndTime;
            private String Height;
            private String Id;
            private String Image1;
            private String Image2;
            private String Image3;
            /**
             * IsCollect and the lower-case isCollect further down are two distinct fields.
             * getIsCollect and setIsCollect use this one, while getisCollect and setisCollect use
             * the other, so writing through one pair leaves the other pair's value unchanged.
             */
            private String IsCollect;
            private String Isapply;
            private String Job;
            /**
             * Lat and Lon are coordinates kept as strings. Nothing checks their range or format,
             * so a caller converting them to numbers must handle null and malformed text itself.
             */
            private String Lat;
            private String Lon;
            private String MemPhoto;
            private String MemberId;
            private String Memstatus;
            private String Model;
            private String Nickname;
            private String Overtime;
            private String Phone;
            private String Photo;
            private String Price;
            private String Totals;
            private String TypeImage;
            private String Unit;
            private String Width;
            /**
             * The only object-typed field besides the strings. It is stored and handed back by
             * reference.
             */
            private Rescue rescue;
            private String taskStatus;
            private String fromGroupName;
            private String fromGroupId;
            private String isCollect;
            /**
             * Starts as false, so an entry whose setGroupMember was never called reads as not a
             * group member. Every other field starts as null.
             */
            private boolean isGroupMember = false;
            private String IsSkillAuth;
            private String IsParter;
            private String isFollow;
            private String memberAuth;

            public String getAcceptorType() {
                return acceptorType;
            }

            public void setAcceptorType(String acceptorType) {
                this.acceptorType = acceptorType;
            }

            public String getAddress() {
                return Address;
            }

            /**
             * The parameter differs from the field only by case, so the bare assignment already
             * targets the field Address without needing this. The same pattern recurs in the
             * capitalised setters below.
             */
            public void setAddress(String address) {
                Address = address;
            }

            public String getApplyNum() {
                return ApplyNum;
            }

            public void setApplyNum(String applyNum) {
                ApplyNum = applyNum;
            }

            public String getBigImage1() {
                return BigImage1;
            }

            public void setBigImage1(String bigImage1) {
                BigImage1 = bigImage1;
            }

            public String getBigImage2() {
                return BigImage2;
            }

            public void setBigImage2(String bigImage2) {
                BigImage2 = bigImage2;
            }

            public String getBigImage3() {
                return BigImage3;
            }

            public void setBigImage3(String bigImage3) {
                BigImage3 = bigImage3;
            }

            public String getCoinType() {
                return coinType;
            }

            public void setCoinType(String coinType) {
                this.coinType = coinType;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String content) {
                Content = content;
            }

            public String getCreatetime() {
                return Createtime;
            }

            public void setCreatetime(String createtime) {
                Createtime = createtime;
            }

            public String getDistance() {
                return Distance;
            }

            public void setDistance(String distance) {
                Distance = distance;
            }

            public String getDistanceMap() {
                return DistanceMap;
            }

            public void setDistanceMap(String distanceMap) {
                DistanceMap = distanceMap;
            }

            public String getDynamicAddress() {
                return DynamicAddress;
            }

            public void setDynamicAddress(String dynamicAddress) {
                DynamicAddress = dynamicAddress;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String endTime) {
                EndTime = endTime;
            }

            public String getFromGroupId() {
                return fromGroupId;
            }

            public void setFromGroupId(String fromGroupId) {
                this.fromGroupId = fromGroupId;
            }

            public String getFromGroupName() {
                return fromGroupName;
            }

            public void setFromGroupName(String fromGroupName) {
                this.fromGroupName = fromGroupName;
            }

            public String getHeight() {
                return Height;
            }

            public void setHeight(String height) {
                Height = height;
            }

            /**
             * Id is a plain string with no uniqueness rule. Two entries in the list may carry the
             * same Id, and nothing here detects that.
             */
            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getImage1() {
                return Image1;
            }

            public void setImage1(String image1) {
                Image1 = image1;
            }

            public String getImage2() {
                return Image2;
            }

            public void setImage2(String image2) {
                Image2 = image2;
            }

            public String getImage3() {
                return Image3;
            }

            public void setImage3(String image3) {
                Image3 = image3;
            }

            /**
             * Reads the capitalised IsCollect field, not the lower-case isCollect that
             * getisCollect returns.
             */
            public String getIsCollect() {
                return IsCollect;
            }

            /**
             * Writes only IsCollect. After setIsCollect("1"), getisCollect still returns whatever
             * was last given to setisCollect, or null.
             */
            public void setIsCollect(String isCollect) {
                IsCollect = isCollect;
            }

            public String getIsFollow() {
                return isFollow;
            }

            public void setIsFollow(String isFollow) {
                this.isFollow = isFollow;
            }

            public String getIsParter() {
                return IsParter;
            }

            public void setIsParter(String isParter) {
                IsParter = isParter;
            }

            public String getIsSkillAuth() {
                return IsSkillAuth;
            }

            public void setIsSkillAuth(String isSkillAuth) {
                IsSkillAuth = isSkillAuth;
            }

            /**
             * Isapply, IsCollect, IsParter and IsSkillAuth hold flags as strings rather than
             * booleans. Comparisons against them must therefore be string comparisons, and null
             * means never set.
             */
            public String getIsapply() {
                return Isapply;
            }

            public void setIsapply(String isapply) {
                Isapply = isapply;
            }

            public String getJob() {
                return Job;
            }

            public void setJob(String job) {
                Job = job;
            }

            public String getLat() {
                return Lat;
            }

            public void setLat(String lat) {
                Lat = lat;
            }

            public String getLon() {
                return Lon;
            }

            public void setLon(String lon) {
                Lon = lon;
            }

            public String getMemPhoto() {
                return MemPhoto;
            }

            public void setMemPhoto(String memPhoto) {
                MemPhoto = memPhoto;
            }

            public String getMemberAuth() {
                return memberAuth;
            }

            public void setMemberAuth(String memberAuth) {
                this.memberAuth = memberAuth;
            }

            public String getMemberId() {
                return MemberId;
            }

            public void setMemberId(String memberId) {
                MemberId = memberId;
            }

            public String getMemstatus() {
                return Memstatus;
            }

            public void setMemstatus(String memstatus) {
                Memstatus = memstatus;
            }

            public String getModel() {
                return Model;
            }

            public void setModel(String model) {
                Model = model;
            }

            public String getNickname() {
                return Nickname;
            }

            public void setNickname(String nickname) {
                Nickname = nickname;
            }

            public String getOvertime() {
                return Overtime;
            }

            public void setOvertime(String overtime) {
                Overtime = overtime;
            }

            public String getPhone() {
                return Phone;
            }

            public void setPhone(String phone) {
                Phone = phone;
            }

            public String getPhoto() {
                return Photo;
            }

            public void setPhoto(String photo) {
                Photo = photo;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String price) {
                Price = price;
            }

            /**
             * Returns the same Rescue instance that was set earlier, or null if none was. No copy
             * is made, so changes to it affect this entry.
             */
            public Rescue getRescue() {
                return rescue;
            }

            public void setRescue(Rescue rescue) {
                this.rescue = rescue;
            }

            public String getTaskStatus() {
                return taskStatus;
            }

            public void setTaskStatus(String taskStatus) {
                this.taskStatus = taskStatus;
            }

            /**
             * Totals is returned exactly as stored. No count is derived from ApplyNum or from any
             * other field.
             */
            public String getTotals() {
                return Totals;
            }

            public void setTotals(String totals) {
                Totals = totals;
            }

            public String getTypeImage() {
                return TypeImage;
            }

            public void setTypeImage(String typeImage) {
                TypeImage = typeImage;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String unit) {
                Unit = unit;
            }

            public String getWidth() {
                return Width;
            }

            public void setWidth(String width) {
                Width = width;
            }

            /**
             * Reads the lower-case isCollect field, which is independent of IsCollect. The method
             * name has a lower-case letter right after get, unlike the other getters here.
             */
            public String getisCollect() {
                return isCollect;
            }

            /**
             * Writes only the lower-case isCollect field. The value set here is not visible
             * through getIsCollect.
             */
            public void setisCollect(String isCollect) {
                this.isCollect = isCollect;
            }

            /**
             * Follows the boolean getter convention, so bean tools that go by method names see a
             * property called groupMember rather than isGroupMember.
             */
            public boolean isGroupMember() {
                return isGroupMember;
            }

            /**
             * Pairs with isGroupMember(). The parameter name differs from the field, so the
             * unqualified assignment reaches the field directly.
             */
            public void setGroupMember(boolean groupMember) {
                isGroupMember = groupMember;
            }

        }
}
