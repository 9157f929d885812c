package com.norvozo.app.business.video.data;

import com.norvozo.app.config.HomePageColorMode;
import com.norvozo.app.remote.VideoApi;
import com.tool.common.net.RxJavaUtilsKt;

import io.reactivex.Observable;
import retrofit2.Response;

/**
 * Loads what the older home screen asks the server for through VideoApi; a call that fails comes
 * back as an error response (not an error), which its readers skip.
 */
public final class VideoRepository {

    public static final VideoRepository INSTANCE = new VideoRepository();

    private VideoRepository() {
    }

    public Observable<Response<HomePageColorMode>> load(VideoApi api) {
        return api.getHomePageColorMode().onErrorReturn(RxJavaUtilsKt::eResponse);
    }
}
