/*
 * Carries the parameters for one share action: ids, a link, a title, a type, an order id and
 * whether a dialog should show. Each accessor only returns or assigns one field.
 */
package com.norvozo.app.beans;

public class ShareParameterBean {
    private String groupId;
    private String shareTypeId;
    private String linkUrl;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Declared after its accessors, which Java allows, since field order does not affect how
     * getType and setType work.
     */
    private String type;
    private String shareTitle;
    private String orderId;

    /**
     * The boolean isShowDialog starts false. Its getter keeps that name, while the setter drops
     * the "is" and becomes setShowDialog.
     */
    public boolean isShowDialog() {
        return isShowDialog;
    }

    public void setShowDialog(boolean showDialog) {
        isShowDialog = showDialog;
    }

    private boolean isShowDialog;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getShareTypeId() {
        return shareTypeId;
    }

    public void setShareTypeId(String shareTypeId) {
        this.shareTypeId = shareTypeId;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
    
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


}
