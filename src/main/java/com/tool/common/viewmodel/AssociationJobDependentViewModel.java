package com.tool.common.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.tool.common.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The jobs tied to a post or a live stream while it is edited, shared between the editing screen
 * and the job picker it opens; the picker posts true to finishAssociationJobLiveData when done.
 */
public class AssociationJobDependentViewModel extends BaseViewModel {

    private List<String> associationJobIdList = new ArrayList<>();
    private final MutableLiveData<Boolean> finishAssociationJobLiveData = new MutableLiveData<>();

    public AssociationJobDependentViewModel(@NonNull Application application) {
        super(application);
    }

    public List<String> getAssociationJobIdList() {
        return associationJobIdList;
    }

    public void setAssociationJobIdList(List<String> associationJobIdList) {
        this.associationJobIdList = associationJobIdList;
    }

    public MutableLiveData<Boolean> getFinishAssociationJobLiveData() {
        return finishAssociationJobLiveData;
    }
}
