/*
 * Wraps the detail of one class as a PublicClassDetail payload on top of ParentBean, with Member
 * holding a member's profile fields. Both nested types are non-static inner classes, so each
 * instance is tied to an enclosing PublicClassDetailBean, and serializing one also writes that
 * enclosing bean. The detail mixes string fields (prices, counts, ids, a special-price window,
 * recommendation) with boolean flags that default to false. It also links to a course entry and to
 * a shared group's detail. Nothing here computes or checks values; it only stores what callers
 * set.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class PublicClassDetailBean extends ParentBean implements Serializable {

    PublicClassDetail data;

    /**
     * Returns null until setData is called, since data has no initializer.
     */
    public PublicClassDetail getData() {
         return data; 
     }
    public void setData(PublicClassDetail data) {
         this.data = data;
     }

    /**
     * Being an inner class, it can only be created through an enclosing instance, as in outer.new
     * PublicClassDetail(). Java serialization of it also needs the referenced Member,
     * ClassCatalog.Courses and GroupSpaceDetailBean.GroupSpaceDetail objects to be Serializable
     * whenever they are non-null.
     */
    public class PublicClassDetail implements Serializable{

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

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        /**
         * bought, collected, liked and isJoinGroup are primitive booleans, so they read as false
         * until set and cannot represent an unknown state.
         */
        boolean bought;

     public String getH5AppUrl() {
          return h5AppUrl; 
      }
     public void setH5AppUrl(String h5AppUrl) {
          this.h5AppUrl = h5AppUrl;
      }

     public String getImage() {
         return image; 
     }
    public void setImage(String image) {
         this.image = image;
     }

     public String getLikeCount() {
          return likeCount; 
      }
     public void setLikeCount(String likeCount) {
          this.likeCount = likeCount;
      }

     public Member getMember() {
          return member; 
      }
     public void setMember(Member member) {
          this.member = member;
      }

        /**
         * The course type is borrowed from ClassCatalog, so changes to that type's fields change
         * what this detail carries.
         */
        public ClassCatalog.Courses getOpenClassCourse() {
            return openClassCourse;
        }

        public void setOpenClassCourse(ClassCatalog.Courses openClassCourse) {
            this.openClassCourse = openClassCourse;
        }

        public String getPrice() {
          return price; 
      }
     public void setPrice(String price) {
          this.price = price;
      }

        /**
         * Holds a reference to another bean's detail type rather than a copy; it is null until
         * setShareGroupInfo is called.
         */
        GroupSpaceDetailBean.GroupSpaceDetail shareGroupInfo;

        public GroupSpaceDetailBean.GroupSpaceDetail getShareGroupInfo() {
            return shareGroupInfo;
        }

        public void setShareGroupInfo(GroupSpaceDetailBean.GroupSpaceDetail shareGroupInfo) {
            this.shareGroupInfo = shareGroupInfo;
        }

        String recommend;
        String recommendType;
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

    public String getSpecialPriceBeginTime() {
         return specialPriceBeginTime; 
     }
    public void setSpecialPriceBeginTime(String specialPriceBeginTime) {
         this.specialPriceBeginTime = specialPriceBeginTime;
     }

    public String getSpecialPriceClass() {
         return specialPriceClass; 
     }
    public void setSpecialPriceClass(String specialPriceClass) {
         this.specialPriceClass = specialPriceClass;
     }

    public String getSpecialPriceEndTime() {
         return specialPriceEndTime; 
     }
    public void setSpecialPriceEndTime(String specialPriceEndTime) {
         this.specialPriceEndTime = specialPriceEndTime;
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
         * The field carries the is prefix while the accessors are isJoinGroup and setJoinGroup, so
         * JavaBeans introspection sees the property as joinGroup.
         */
        boolean isJoinGroup;

        public boolean isJoinGroup() {
            return isJoinGroup;
        }

        public void setJoinGroup(boolean joinGroup) {
            isJoinGroup = joinGroup;
        }

        String buyCount;
        String charity;
        String charityAmount;
        String classId;
        String classType;
        String groupId;
        String h5AppUrl;
        String image;
        String likeCount;
        Member member;
        /**
         * price and specialPrice are separate strings with no rule linking them here; a caller
         * choosing which one to show must parse both and handle null.
         */
        String price;
        private String privateStatus;//0 公开 1 私有
        String specialPrice;
        /**
         * The special-price begin and end times are plain strings; nothing here compares them with
         * the current time, so whether the special price applies is decided by callers.
         */
        String specialPriceBeginTime;
        String specialPriceClass;
        String specialPriceEndTime;
        String title;
        String viewCount;
        boolean collected;
        boolean liked;
        ClassCatalog.Courses openClassCourse;

        public String getPrivateStatus() {
            return privateStatus;
        }

        public void setPrivateStatus(String privateStatus) {
            this.privateStatus = privateStatus;
        }

        public boolean isBought() {
            return bought;
        }

        public void setBought(boolean bought) {
            this.bought = bought;
        }

        public boolean isCollected() {
            return collected;
        }

        public void setCollected(boolean collected) {
            this.collected = collected;
        }

        public boolean isLiked() {
            return liked;
        }

        public void setLiked(boolean liked) {
            this.liked = liked;
        }

    }
    /**
     * This is a separate type from PublicClassListBean.Member despite the same simple name. It has
     * no id, memberAuth or memberType fields and keeps followed as a boolean.
     */
    public class Member implements Serializable{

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

     public boolean isFollowed() {
          return followed; 
      }
     public void setFollowed(boolean followed) {
          this.followed = followed;
      }

     public String getJob() {
         return job; 
     }
    public void setJob(String job) {
         this.job = job;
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

     public String getPhoto() {
          return photo; 
      }
     public void setPhoto(String photo) {
          this.photo = photo;
      }

        String easemobId;
        String expert;
        /**
         * followed is the only boolean here and defaults to false; the other fields stay null
         * until set.
         */
        boolean followed;
        String job;
        String memberId;
        String memberName;
        String photo;

    }
}
