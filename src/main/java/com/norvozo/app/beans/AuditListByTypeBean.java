/*
 * Holds one audit list entry: relation id, creation time, title, price with coin type and a
 * background image link, all serializable strings read and written through getters and setters.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class AuditListByTypeBean implements Serializable {

    private String relationId;
    
    private String createTime;
    
    private String title;
    
    /**
     * Price is a string paired with coinType; nothing here parses or converts it.
     */
    private String price;

    private String coinType;

    public String getCoinType() {
        return coinType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }


    /**
     * Declared after the coinType accessors; like every field here, it starts null.
     */
    private String backImage;
    
    public String getRelationId() {
        return relationId;
    }
    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }
    public String getCreateTime() {
        return createTime;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getPrice() {
        return price;
    }
    public void setPrice(String price) {
        this.price = price;
    }
    public String getBackImage() {
        return backImage;
    }
    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }
    
    

}
