/*
 * Wraps videos grouped by type: data holds PublicVideoType groups, each with a title, a type
 * string and its own list of PublicVideo items. Both lists start empty, so a new bean or group can
 * be iterated without null checks until a setter is passed null. PublicVideoType offers two
 * accessor pairs over one list field. PublicVideo is a flat holder of string fields such as price,
 * duration and counts. Both nested types are Serializable inner classes tied to their enclosing
 * instance.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class PublicVideoBean extends ParentBean implements Serializable {

    ArrayList<PublicVideoType> data = new ArrayList<>();

    public ArrayList<PublicVideoType> getData() {
         return data; 
     }
    public void setData(ArrayList<PublicVideoType> data) { this.data = data; }

    public class PublicVideoType implements Serializable {

        /**
         * This is the single list behind both getVideoResultList and getVideoTypeList; whichever
         * setter runs last decides what both getters return.
         */
        ArrayList<PublicVideo> videoResultList = new ArrayList<>();

        public ArrayList<PublicVideo> getVideoResultList() {
            return videoResultList;
        }

        public void setVideoResultList(ArrayList<PublicVideo> videoResultList) {
            this.videoResultList = videoResultList;
        }

        String videoTitle;

        public String getVideoTitle() {
            return videoTitle;
        }

        public void setVideoTitle(String videoTitle) {
            this.videoTitle = videoTitle;
        }

        public String getVideoType() {
            return videoType;
        }

        public void setVideoType(String videoType) {
            this.videoType = videoType;
        }

        String videoType;

        /**
         * Alias of getVideoResultList: returns the same videoResultList object, not a separate
         * type list.
         */
        public ArrayList<PublicVideo> getVideoTypeList() {
            return videoResultList;
        }

        /**
         * Alias of setVideoResultList that assigns the same field. For example, calling
         * setVideoResultList(a) and then setVideoTypeList(b) leaves both getters returning b.
         */
        public void setVideoTypeList(ArrayList<PublicVideo> videoResultList) {
            this.videoResultList = videoResultList;
        }
    }

    /**
     * An inner class, so each PublicVideo holds a reference to a PublicVideoBean, and serializing
     * it also writes that enclosing bean and its data list.
     */
    public class PublicVideo implements Serializable{

       public String getCoinType() {
          return coinType; 
      }
     public void setCoinType(String coinType) {
          this.coinType = coinType;
      }

     public String getCommentCount() {
          return commentCount; 
      }
     public void setCommentCount(String commentCount) {
          this.commentCount = commentCount;
      }

     public String getCreateTime() {
         return createTime; 
     }
    public void setCreateTime(String createTime) {
         this.createTime = createTime;
     }

     public String getIsBuy() {
          return isBuy; 
      }
     public void setIsBuy(String isBuy) {
          this.isBuy = isBuy;
      }

     public String getLikeCount() {
         return likeCount; 
     }
    public void setLikeCount(String likeCount) {
         this.likeCount = likeCount;
     }

     /**
      * liked is a string here, unlike the boolean liked in PublicClassDetail, so callers test its
      * text value.
      */
     public String getLiked() {
         return liked; 
     }
    public void setLiked(String liked) {
         this.liked = liked;
     }

        public String getReadCount() {
            return readCount;
        }

        public void setReadCount(String readCount) {
            this.readCount = readCount;
        }

        String readCount;
     public String getVideoDuration() {
          return videoDuration; 
      }
     public void setVideoDuration(String videoDuration) {
          this.videoDuration = videoDuration;
      }

     public String getVideoId() {
         return videoId; 
     }
    public void setVideoId(String videoId) {
         this.videoId = videoId;
     }

     public String getVideoImage() {
         return videoImage; 
     }
    public void setVideoImage(String videoImage) {
         this.videoImage = videoImage;
     }

     public String getVideoPrice() {
         return videoPrice; 
     }
    public void setVideoPrice(String videoPrice) {
         this.videoPrice = videoPrice;
     }

     public String getVideoTitle() {
         return videoTitle; 
     }
    public void setVideoTitle(String videoTitle) {
         this.videoTitle = videoTitle;
     }

        private String coinType;
        private String commentCount;
        private String createTime;
        private String isBuy;
        private String likeCount;
        private String liked;
        private String videoDuration;
        private String videoId;
        private String videoImage;
        private String videoPrice;
        private String videoTitle;
    }



}
