package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Files handed to the upload service: the local paths and the upload token.
 */
public class UpdateFileBean implements Serializable {
    private List<String> files;
    private String token;

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
