package com.tool.common.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.tool.common.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The products mounted on a live stream while it is edited, shared between the editing screen
 * and the product picker; the picker posts to finishMountProductLiveData when done.
 */
public class MountProductGlobalViewModel extends BaseViewModel {

    private List<String> mountProductIdList = new ArrayList<>();
    private final MutableLiveData<Boolean> finishMountProductLiveData = new MutableLiveData<>();

    public MountProductGlobalViewModel(@NonNull Application application) {
        super(application);
    }

    public List<String> getMountProductIdList() {
        return mountProductIdList;
    }

    public void setMountProductIdList(List<String> mountProductIdList) {
        this.mountProductIdList = mountProductIdList;
    }

    public MutableLiveData<Boolean> getFinishMountProductLiveData() {
        return finishMountProductLiveData;
    }
}
