package com.tool.common.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.tool.common.base.BaseViewModel;
import com.tool.common.entity.HomePageUser;

import kotlin.Pair;

/**
 * What a home page and the lists in its tabs tell each other: the page's pull to refresh, which
 * the tabs end, and the user a tab's first page brings back (whether there is one, and who).
 */
public class HomePageShareViewModel extends BaseViewModel {

    /** The page was pulled to refresh; the value says which tab. */
    private final MutableLiveData<Integer> pullRefreshLiveData = new MutableLiveData<>();
    /** A tab finished refreshing, so the page's pull ends. */
    private final MutableLiveData<Boolean> closePullRefreshLiveData = new MutableLiveData<>();
    /** The job tab should load again; true starts from the first page. */
    private final MutableLiveData<Boolean> requestOnLineJobLiveData = new MutableLiveData<>();
    private final MutableLiveData<Pair<Boolean, HomePageUser>> recruitHomePageDataLiveData = new MutableLiveData<>();
    private final MutableLiveData<Pair<Boolean, HomePageUser>> geekHomePageDataLiveData = new MutableLiveData<>();

    public HomePageShareViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Integer> getPullRefreshLiveData() {
        return pullRefreshLiveData;
    }

    public MutableLiveData<Boolean> getClosePullRefreshLiveData() {
        return closePullRefreshLiveData;
    }

    public MutableLiveData<Boolean> getRequestOnLineJobLiveData() {
        return requestOnLineJobLiveData;
    }

    public MutableLiveData<Pair<Boolean, HomePageUser>> getRecruitHomePageDataLiveData() {
        return recruitHomePageDataLiveData;
    }

    public MutableLiveData<Pair<Boolean, HomePageUser>> getGeekHomePageDataLiveData() {
        return geekHomePageDataLiveData;
    }
}
