/*
 * Wraps a list of class entries as the data payload on top of ParentBean. Each PublicClassList
 * entry stores its values as strings, including prices, counts, times and flag fields such as
 * isCollect and isFollow, and may point to a GroupInfo and a Member. GroupInfo is an inner class
 * of the entry itself. None of these types implements Serializable, unlike PublicClassDetailBean,
 * and none converts or validates values; the only default is Member.memberType.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

public class PublicClassListBean extends ParentBean {


    /**
     * No initializer, so getData returns null until setData runs; callers iterating it should
     * guard against null as well as an empty list.
     */
    ArrayList<PublicClassList> data;

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public ArrayList<PublicClassList> getData() {
         return data; 
     }
    public void setData(ArrayList<PublicClassList> data) {
         this.data = data;
     }

    /**
     * A non-static inner class: instances need an enclosing PublicClassListBean and are created as
     * outer.new PublicClassList().
     */
    public class PublicClassList{

       public String getAuditStatus() {
          return auditStatus; 
      }
     public void setAuditStatus(String auditStatus) {
          this.auditStatus = auditStatus;
      }

     /**
      * bargainPrice, price and specialPrice are three independent strings; nothing here picks one
      * or checks that they are numeric.
      */
     public String getBargainPrice() {
          return bargainPrice; 
      }
     public void setBargainPrice(String bargainPrice) {
          this.bargainPrice = bargainPrice;
      }

     public String getBuyCount() {
          return buyCount; 
      }
     public void setBuyCount(String buyCount) {
          this.buyCount = buyCount;
      }

        public String getCharity() {
            return charity;
        }

        public void setCharity(String charity) {
            this.charity = charity;
        }

        public String getCharityAmount() {
            return charityAmount;
        }

        public void setCharityAmount(String charityAmount) {
            this.charityAmount = charityAmount;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getClassType() {
            return classType;
        }

        public void setClassType(String classType) {
            this.classType = classType;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        /**
         * createTime and payTime are stored unparsed, so ordering or formatting by date is left to
         * callers.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

     public String getGroupCount() {
         return groupCount; 
     }
    public void setGroupCount(String groupCount) {
         this.groupCount = groupCount;
     }

     public String getImage() {
          return image; 
      }
     public void setImage(String image) {
          this.image = image;
      }

     public String getIsCollect() {
         return isCollect; 
     }
    public void setIsCollect(String isCollect) {
         this.isCollect = isCollect;
     }

     public String getIsFollow() {
          return isFollow; 
      }
     public void setIsFollow(String isFollow) {
          this.isFollow = isFollow;
      }

     public String getLikeCount() {
         return likeCount; 
     }
    public void setLikeCount(String likeCount) {
         this.likeCount = likeCount;
     }

     /**
      * Returns the shared Member object, not a copy; it is null until setMember is called.
      */
     public Member getMember() {
         return member; 
     }
    public void setMember(Member member) {
         this.member = member;
     }

     public String getOnShelve() {
         return onShelve; 
     }
    public void setOnShelve(String onShelve) {
         this.onShelve = onShelve;
     }

     public String getOrderId() {
          return orderId; 
      }
     public void setOrderId(String orderId) {
          this.orderId = orderId;
      }

     public String getPayTime() {
          return payTime; 
      }
     public void setPayTime(String payTime) {
          this.payTime = payTime;
      }

     public String getPrice() {
         return price; 
     }
    public void setPrice(String price) {
         this.price = price;
     }

     public String getPrivateStatus() {
          return privateStatus; 
      }
     public void setPrivateStatus(String privateStatus) {
          this.privateStatus = privateStatus;
      }

     public String getRecommend() {
         return recommend; 
     }
    public void setRecommend(String recommend) {
         this.recommend = recommend;
     }

     public String getRecommendType() {
          return recommendType; 
      }
     public void setRecommendType(String recommendType) {
          this.recommendType = recommendType;
      }

     public String getSpecialPrice() {
          return specialPrice; 
      }
     public void setSpecialPrice(String specialPrice) {
          this.specialPrice = specialPrice;
      }

     public String getTitle() {
          return title; 
      }
     public void setTitle(String title) {
          this.title = title;
      }

     public String getViewCount() {
          return viewCount; 
      }
     public void setViewCount(String viewCount) {
          this.viewCount = viewCount;
      }
        /**
         * groupInfo is private while the entry's other fields are package-private, so code
         * elsewhere in the package can reach it only through getGroupInfo and setGroupInfo.
         */
        private GroupInfo groupInfo;

        public GroupInfo getGroupInfo() {
            return groupInfo;
        }

        public void setGroupInfo(GroupInfo groupInfo) {
            this.groupInfo = groupInfo;
        }

        /**
         * Nested one level deeper, so a GroupInfo needs an enclosing PublicClassList instance,
         * which in turn needs a PublicClassListBean.
         */
        public class GroupInfo {

            private String groupId;
            private String groupName;

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }
        }

        String auditStatus;
        String bargainPrice;
        String buyCount;
        String charity;
        String charityAmount;
        String classId;
        String classType;
        String commentCount;
        String createTime;
        String groupCount;
        String image;
        /**
         * isCollect, isFollow and onShelve are strings rather than booleans, so callers compare
         * text and must allow for null when they are unset.
         */
        String isCollect;
        String isFollow;
        String likeCount;
        Member member;
        String onShelve;
        String orderId;
        String payTime;
        String price;
        /**
         * privateStatus is a string here, as in PublicClassDetail, where a comment gives 0 for
         * public and 1 for private; this class does not enforce those values.
         */
        String privateStatus;
        String recommend;
        String recommendType;
        String specialPrice;
        String title;
        String viewCount;

    }
    /**
     * A different type from PublicClassDetailBean.Member. Compared with that type, this one adds
     * id, memberAuth and memberType and stores no followed flag.
     */
    public class Member {

       public String getEasemobId() {
          return easemobId; 
      }
     public void setEasemobId(String easemobId) {
          this.easemobId = easemobId;
      }

     public String getExpert() {
          return expert; 
      }
     public void setExpert(String expert) {
          this.expert = expert;
      }

     public String getId() {
         return id; 
     }
    public void setId(String id) {
         this.id = id;
     }

     public String getJob() {
         return job; 
     }
    public void setJob(String job) {
         this.job = job;
     }

     public String getMemberAuth() {
         return memberAuth; 
     }
    public void setMemberAuth(String memberAuth) {
         this.memberAuth = memberAuth;
     }

     public String getMemberId() {
          return memberId; 
      }
     public void setMemberId(String memberId) {
          this.memberId = memberId;
      }

     public String getMemberName() {
          return memberName; 
      }
     public void setMemberName(String memberName) {
          this.memberName = memberName;
      }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public String getPhoto() {
         return photo; 
     }
    public void setPhoto(String photo) {
         this.photo = photo;
     }

        String easemobId;
        String expert;
        /**
         * id and memberId are separate fields with no link kept between them; setting one leaves
         * the other as it was.
         */
        String id;
        String job;
        String memberAuth;
        String memberId;
        String memberName;
        /**
         * The initializer means a new Member reports "0" from getMemberType until it is
         * overwritten, and setMemberType(null) replaces that default with null.
         */
        String memberType="0";//	会员类型 0社会人士 1学生
        String photo;

    }
}
