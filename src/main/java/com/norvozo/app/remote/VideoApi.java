package com.norvozo.app.remote;

import android.content.Context;

import com.norvozo.app.config.HomePageColorMode;
import com.tool.common.net.RetrofitClient;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.GET;

/**
 * The older home screen's Retrofit calls on the app's server (the host that Domain reads from the
 * setting): the home page's colour mode ("1" turns the home tabs gray).
 */
public interface VideoApi {

    @GET("api/homepage_color_mode")
    Observable<Response<HomePageColorMode>> getHomePageColorMode();

    static VideoApi create(Context context) {
        return RetrofitClient.getService(VideoApi.class);
    }
}
