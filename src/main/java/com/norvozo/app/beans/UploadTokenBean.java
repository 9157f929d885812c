/*
 * Wraps an upload token and an image URL in a nested UploadToken object, which stays null until
 * setData is called.
 */
package com.norvozo.app.beans;

public class UploadTokenBean {
        UploadToken Data;

    public UploadToken getData() {
        return Data;
    }

    public void setData(UploadToken data) {
        Data = data;
    }

    /**
     * A non-static inner class. Its fields are package-private, so code in the same package can
     * read them without the getters.
     */
    public class UploadToken{
        String uploadToken;
        String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getUploadToken() {
            return uploadToken;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUploadToken(String uploadToken) {
            this.uploadToken = uploadToken;
        }
    }

}
