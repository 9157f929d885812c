/*
 * Carries an int code plus identifiers, status text, image and label lists and counters, each
 * behind a getter and setter that only reads or writes its field. Several fields are public, so
 * they can be written directly as well as through their setters, and both routes reach the same
 * storage.
 */
package com.norvozo.app.eventbus;

import com.norvozo.app.beans.LableBean;
import com.norvozo.app.beans.NewSkillAuthBean;
import com.norvozo.app.widget.imagepicker.ImageItem;

import java.util.List;

/**
 * 技能编辑广播
 */

public class MsgEvent2 {
    /**
     * Has no initializer, so the code starts at 0, unlike MsgEvent and MsgEvent3 where it starts
     * at -1. An unset code here cannot be told from an explicit 0.
     */
    private int msg;
    private int newNum;//未读消息条数

    public String getSkillId() {
        return SkillId;
    }

    public void setSkillId(String skillId) {
        SkillId = skillId;
    }

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String SkillId;

    private String status ;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public NewSkillAuthBean newSkillAuthBean;

    public NewSkillAuthBean getNewSkillAuthBean() {
        return newSkillAuthBean;
    }

    public void setNewSkillAuthBean(NewSkillAuthBean newSkillAuthBean) {
        this.newSkillAuthBean = newSkillAuthBean;
    }

    public int getEventbeanStatus() {
        return eventbeanStatus;
    }

    public void setEventbeanStatus(int eventbeanStatus) {
        this.eventbeanStatus = eventbeanStatus;
    }

    /**
     * A separate int from msg that also starts at 0; setting one does not change the other.
     */
    public int eventbeanStatus;




    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String message;

    public String getDelPic() {
        return DelPic;
    }

    public void setDelPic(String delPic) {
        DelPic = delPic;
    }

    public String DelPic;


    public String getIs_Ok() {
        return Is_Ok;
    }

    public void setIs_Ok(String is_Ok) {
        Is_Ok = is_Ok;
    }

    public String Is_Ok;

    public List<String> getList2() {
        return list2;
    }

    public void setList2(List<String> list2) {
        this.list2 = list2;
    }

    public List<String> list2;
    /**
     * mDataList holds ImageItem from the widget.imagepicker package, while mDataLists below holds
     * the multiphoto ImageItem. The two are different classes, so their lists cannot be swapped.
     */
    private List<ImageItem> mDataList;


    public List<com.norvozo.app.multiphoto.ImageItem> mDataLists;
    public List<com.norvozo.app.multiphoto.ImageItem> getmDataLists() {
        return mDataLists;
    }
    public void setmDataLists(List<com.norvozo.app.multiphoto.ImageItem> mDataLists ) {
        this. mDataLists=mDataLists;
    }

    public List<ImageItem> getmDataList() {
        return mDataList;
    }

    public void setmDataList(List<ImageItem> mDataList) {
        this.mDataList = mDataList;
    }

    public int getNewNum() {
        return newNum;
    }

    public void setNewNum(int newNum) {
        this.newNum = newNum;
    }

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    /**
     * Like the other lists here, mUserList has no initializer and is null until setmUserList runs.
     * The setter keeps the caller's list without copying it.
     */
    private List<LableBean> mUserList;

    public String getmOthersMemberId() {
        return mOthersMemberId;
    }

    public void setmOthersMemberId(String mOthersMemberId) {
        this.mOthersMemberId = mOthersMemberId;
    }

    private String mOthersMemberId;//他人的会员中心id


    public boolean isIF_ADDDYNAMIC_COMMENT() {
        return IF_ADDDYNAMIC_COMMENT;
    }

    public void setIF_ADDDYNAMIC_COMMENT(boolean IF_ADDDYNAMIC_COMMENT) {
        this.IF_ADDDYNAMIC_COMMENT = IF_ADDDYNAMIC_COMMENT;
    }

    private boolean IF_ADDDYNAMIC_COMMENT;//是否是技能模块调用相关的评论访问的发表评论

    public List<LableBean> getmUserList() {
        return mUserList;
    }

    public void setmUserList(List<LableBean> mUserList) {
        this.mUserList = mUserList;
    }
}
