/*
 * Every pending request from outside sits in its own plain field with a getter and a setter. These
 * fields are neither observable nor synchronized, and nothing in the class clears one after it has
 * been read, so a reader that must act only once sets the field back to null itself. Only the
 * recruiting flag is a LiveData that can be observed; replacing it through its setter leaves
 * earlier observers on the old object.
 */
package com.tool.common.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.tool.common.base.BaseViewModel;
import com.tool.common.model.OuterShareMediaToGpModel;
import com.tool.common.model.WakeUpDanamicDetailModel;
import com.tool.common.model.WakeUpHomePageModel;
import com.tool.common.model.WakeUpJobDetailModel;
import com.tool.common.model.WakeUpLiveCalendarModel;
import com.tool.common.model.WakeUpMainTabModel;
import com.tool.common.model.WakeUpSxhDetailModel;
import com.tool.common.model.WakeUpTopicDetailModel;
import com.tool.common.model.WakeUpWatchLiveModel;

/**
 * State that all screens of the process share (see BaseApplication.getAppViewModelProvider):
 * the page that a link or a share from outside asks for, kept until the main screen opens it,
 * and whether the user has recruiting projects.
 */
public class GlobalViewModel extends BaseViewModel {

    /**
     * Each of these fields starts null and holds whatever the last setter call left, with no check
     * of its content.
     */
    private WakeUpDanamicDetailModel wakeUpDanamicDetailModel;
    private WakeUpTopicDetailModel wakeUpTopicDetailModel;
    private WakeUpHomePageModel wakeUpHomePageModel;
    private WakeUpJobDetailModel wakeUpJobDetailModel;
    private WakeUpSxhDetailModel wakeUpSxhDetailModel;
    private WakeUpWatchLiveModel wakeUpWatchLiveModel;
    /**
     * This is a plain field despite "Live" in its accessor names, so a change reaches no one until
     * they call the getter.
     */
    private WakeUpMainTabModel wakeUpMainTabLiveModel;
    private WakeUpLiveCalendarModel wakeUpLiveCalendarLiveModel;
    private OuterShareMediaToGpModel outerShareMediaToGpModel;
    /**
     * It is created at construction, so the getter gives a usable object until the setter is
     * called with another object or with null.
     */
    private MutableLiveData<Boolean> recruitProjectListLiveData = new MutableLiveData<>();

    /**
     * The application goes to BaseViewModel; this class keeps no reference to it of its own.
     */
    public GlobalViewModel(@NonNull Application application) {
        super(application);
    }

    public WakeUpDanamicDetailModel getWakeUpDanamicDetailModel() {
        return wakeUpDanamicDetailModel;
    }

    public void setWakeUpDanamicDetailModel(WakeUpDanamicDetailModel model) {
        wakeUpDanamicDetailModel = model;
    }

    public WakeUpTopicDetailModel getWakeUpTopicDetailModel() {
        return wakeUpTopicDetailModel;
    }

    public void setWakeUpTopicDetailModel(WakeUpTopicDetailModel model) {
        wakeUpTopicDetailModel = model;
    }

    public WakeUpHomePageModel getWakeUpHomePageModel() {
        return wakeUpHomePageModel;
    }

    public void setWakeUpHomePageModel(WakeUpHomePageModel model) {
        wakeUpHomePageModel = model;
    }

    public WakeUpJobDetailModel getWakeUpJobDetailModel() {
        return wakeUpJobDetailModel;
    }

    public void setWakeUpJobDetailModel(WakeUpJobDetailModel model) {
        wakeUpJobDetailModel = model;
    }

    public WakeUpSxhDetailModel getWakeUpSxhDetailModel() {
        return wakeUpSxhDetailModel;
    }

    public void setWakeUpSxhDetailModel(WakeUpSxhDetailModel model) {
        wakeUpSxhDetailModel = model;
    }

    public WakeUpWatchLiveModel getWakeUpWatchLiveModel() {
        return wakeUpWatchLiveModel;
    }

    public void setWakeUpWatchLiveModel(WakeUpWatchLiveModel model) {
        wakeUpWatchLiveModel = model;
    }

    public WakeUpMainTabModel getWakeUpMainTabLiveModel() {
        return wakeUpMainTabLiveModel;
    }

    public void setWakeUpMainTabLiveModel(WakeUpMainTabModel model) {
        wakeUpMainTabLiveModel = model;
    }

    public WakeUpLiveCalendarModel getWakeUpLiveCalendarLiveModel() {
        return wakeUpLiveCalendarLiveModel;
    }

    public void setWakeUpLiveCalendarLiveModel(WakeUpLiveCalendarModel model) {
        wakeUpLiveCalendarLiveModel = model;
    }

    public OuterShareMediaToGpModel getOuterShareMediaToGpModel() {
        return outerShareMediaToGpModel;
    }

    public void setOuterShareMediaToGpModel(OuterShareMediaToGpModel model) {
        outerShareMediaToGpModel = model;
    }

    /**
     * True when the user has recruiting projects; RecruitProjectDataManager posts it.
     */
    public MutableLiveData<Boolean> getRecruitProjectListLiveData() {
        // The getter hands out the shared instance itself, so any caller can post to it, not just
        // one writer.
        return recruitProjectListLiveData;
    }

    public void setRecruitProjectListLiveData(MutableLiveData<Boolean> liveData) {
        // Observers registered on the previous object stay there and miss every value posted to
        // the new one.
        recruitProjectListLiveData = liveData;
    }
}
