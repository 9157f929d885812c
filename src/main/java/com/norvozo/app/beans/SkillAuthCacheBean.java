package com.norvozo.app.beans;

import com.norvozo.app.widget.imagepicker.ImageItem;

import java.util.List;

/**
 * The unfinished skill authentication form kept as JSON in the cache, so it can be restored: the
 * form and its chosen pictures.
 */
public class SkillAuthCacheBean {
    private NewSkillAuthBean skillAuthBean;
    private List<ImageItem> mDataList;

    public NewSkillAuthBean getSkillAuthBean() {
        return skillAuthBean;
    }

    public void setSkillAuthBean(NewSkillAuthBean skillAuthBean) {
        this.skillAuthBean = skillAuthBean;
    }

    public List<ImageItem> getmDataList() {
        return mDataList;
    }

    public void setmDataList(List<ImageItem> mDataList) {
        this.mDataList = mDataList;
    }
}
