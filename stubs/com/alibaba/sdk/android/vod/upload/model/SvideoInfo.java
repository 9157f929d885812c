// Stand-in for the Aliyun VOD video description (com.alibaba.sdk.android.vod.upload.model), which
// no registry serves.
package com.alibaba.sdk.android.vod.upload.model;

import java.util.List;

public class SvideoInfo {
    private String title;
    private String desc;
    private Integer cateId;
    private List<String> tags;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Category and tags are held but nothing here reads them, while the SDK sends them with the
     * video's details.
     */
    public void setCateId(Integer cateId) {
        this.cateId = cateId;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
