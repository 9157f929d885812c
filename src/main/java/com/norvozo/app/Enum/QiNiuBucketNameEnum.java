/*
 * Seven constants, each holding the bucket name string that getBucketName returns, for example
 * "article" for Bucket_Name_article.
 */
package com.norvozo.app.Enum;

/**
 * 七牛云存储bucketname枚举
 */

public enum QiNiuBucketNameEnum {
    Bucket_Name_article("article"),
    Bucket_Name_skill("skill"),
    Bucket_Name_dynamic("dynamic"),
    Bucket_Name_users("users"),
    Bucket_Name_group("group"),
    Bucket_Name_ybadvancelive("ybadvancelive"),
    Bucket_Name_chatroom("chatroom");
   private String bucketName;

    QiNiuBucketNameEnum(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getBucketName() {
        return bucketName;
    }
}
