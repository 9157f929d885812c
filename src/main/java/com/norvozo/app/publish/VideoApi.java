/*
 * Static wrappers around a Retrofit Service interface. Each method gets the service from
 * RetrofitClient and returns a Call that has not run yet, so the caller chooses execute or
 * enqueue. The signature and resume calls send the token in a "token" header, and the company
 * calls send the uid as a query parameter. getToken ignores its Context and returns the token that
 * AppUtils holds.
 */
package com.norvozo.app.publish;

import android.content.Context;

import com.norvozo.app.beans.CompanyIdResultBean;
import com.norvozo.app.beans.PubVideoBean;
import com.norvozo.app.beans.ResumeListBean;
import com.norvozo.app.beans.SelCompanyBean;
import com.norvozo.app.beans.SignBean;
import com.norvozo.app.utils.AppUtils;
import com.tool.common.net.RetrofitClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The video publishing screen's calls on the app's server: the upload signature, the company's
 * jobs and user ids, the user's resumes, and the publishing of a video's record.
 */
public final class VideoApi {

    /**
     * The paths are relative, so they resolve against the base URL of the Retrofit instance behind
     * RetrofitClient.
     */
    interface Service {
        @GET("api/video_signature")
        Call<SignBean> getSignature(@Header("token") String token);

        @GET("api/company_jobs")
        Call<SelCompanyBean> getCompanyJobs(@Query("uid") String uid);

        @GET("api/company_user_id")
        Call<CompanyIdResultBean> getCompanyUserId(@Query("uid") String uid);

        @GET("api/resume_list")
        Call<ResumeListBean> getResumeList(@Header("token") String token);

        /**
         * The PubVideoBean goes out as the request body through the configured converter, and the
         * reply is read as a JSONObject.
         */
        @POST("api/publish_video")
        Call<JSONObject> publishVideo(@Header("token") String token, @Body PubVideoBean video);
    }

    private VideoApi() {
    }

    /**
     * The service is fetched again on each call rather than held in a field here.
     */
    private static Service service() {
        return RetrofitClient.getService(Service.class);
    }

    public static String getToken(Context context) {
        return AppUtils.getToken();
    }

    public static Call<SignBean> getSignature(String token) {
        return service().getSignature(token);
    }

    public static Call<SelCompanyBean> getCompanyJobs(String uid) {
        return service().getCompanyJobs(uid);
    }

    public static Call<CompanyIdResultBean> getCompanyUserId(String uid) {
        return service().getCompanyUserId(uid);
    }

    public static Call<ResumeListBean> getResumeList(String token) {
        return service().getResumeList(token);
    }

    public static Call<JSONObject> publishVideo(String token, PubVideoBean video) {
        return service().publishVideo(token, video);
    }
}
