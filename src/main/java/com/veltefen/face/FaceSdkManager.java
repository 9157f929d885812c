/*
 * Runs a face-verification flow. It checks the listener, activity, configuration and camera
 * permission, then chains three asynchronous steps: authentication, face capture through SdkTools
 * and image upload. The flow ends with the upload's token id or a failure. Configuration comes
 * from init, or from the assets file eid_auth.properties if init never succeeded, and lives in
 * static VeltefenConstancts fields. The listener and context are static as well, so each start
 * replaces those of an earlier call. Failures go through resetResult, which also closes the
 * loading dialog.
 */
package com.veltefen.face;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.veltefen.face.callback.OnGetFaceResultListener;
import com.veltefen.face.http.EidUrl;
import com.veltefen.face.http.ErrorCode;
import com.veltefen.face.http.Http;
import com.veltefen.face.http.HttpListener_onFailed;
import com.veltefen.face.inter.OnGetResultListener;
import com.veltefen.face.sdk.bean.BaseBean;
import com.veltefen.face.sdk.bean.ImageBean;
import com.veltefen.face.util.EidLoadingDialogUtils;
import com.veltefen.face.util.VeltefenConstancts;
import com.veltefen.face.util.SdkTools;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.json.JSONObject;

public class FaceSdkManager {
    private static String TAG="face";
    /**
     * Set only when init receives all four required values; once it is set, start no longer falls
     * back to the properties file.
     */
    private static boolean isInit;
    private static OnGetResultListener resultListener;
    private static Context context;
    /**
     * Closes the dialog and reports a failure. For the check-face code, the listener's third
     * argument is this method's second parameter; for other codes, it is ErrorCode's message. The
     * third parameter always goes second, and callers pass biz_sequence_id there.
     */
    private static void resetResult(String errorCodes,String request_id,String json){
        EidLoadingDialogUtils.getInstance().cancelLoadingDialog();
        if (!TextUtils.isEmpty(errorCodes) && errorCodes.equals(VeltefenConstancts.ERROR_CHECK_FACE)){
            resultListener.onFailed(errorCodes,json,request_id);
        }else {
            resultListener.onFailed(errorCodes,json, ErrorCode.getErrorMessage(errorCodes));
        }
    }

    /**
     * Checks ip, app id, app key and biz type in that order, logging and returning at the first
     * empty one without storing anything. The port is not checked.
     */
    public static void init(String eid_ip,String eid_port,String eid_app_id,String eid_app_key,String eid_biz_type){
        if (TextUtils.isEmpty(eid_ip)){
            Log.e(TAG,"\u521d\u59cb\u5316\u9519\u8bef\uff0cip\u4e0d\u53ef\u4e3a\u7a7a");
            return;
        }

        if (TextUtils.isEmpty(eid_app_id)){
            Log.e(TAG,"\u521d\u59cb\u5316\u9519\u8bef\uff0cappid\u4e0d\u53ef\u4e3a\u7a7a");
            return;
        }

        if (TextUtils.isEmpty(eid_app_key)){
            Log.e(TAG,"\u521d\u59cb\u5316\u9519\u8bef\uff0cappkey\u4e0d\u53ef\u4e3a\u7a7a");
            return;
        }

        if (TextUtils.isEmpty(eid_biz_type)){
            Log.e(TAG,"\u521d\u59cb\u5316\u9519\u8bef\uff0cauth_biz_type\u4e0d\u53ef\u4e3a\u7a7a");
            return;
        }
        isInit=true;
        VeltefenConstancts.eid_app_id=eid_app_id;
        VeltefenConstancts.eid_app_key=eid_app_key;
        VeltefenConstancts.eid_ip=eid_ip;
        VeltefenConstancts.eid_port=eid_port;
        VeltefenConstancts.eid_biz_type=eid_biz_type;
    }

    public static void start(final Activity activity, JSONObject configJson, OnGetResultListener listener){
        if (listener==null){
            Log.e(TAG,"\u65b9\u6cd5\u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }

        // Stored before the activity check so that the missing-activity failure can still reach
        // the listener.
        resultListener=listener;
        if (activity==null){
            resetResult(VeltefenConstancts.ERROR_CONTEXT,null,null);
            return;
        }else {
            context=activity;
        }


        // Missing config after a successful init only logs and returns, and the listener gets no
        // callback. Without init, the asset file is loaded, and a missing key leaves null, which
        // the next check rejects.
        if (TextUtils.isEmpty(VeltefenConstancts.eid_app_id) || TextUtils.isEmpty(VeltefenConstancts.eid_app_key)
                || TextUtils.isEmpty(VeltefenConstancts.eid_ip) || TextUtils.isEmpty(VeltefenConstancts.eid_biz_type)){
            if (isInit){
                Log.e(TAG,"appid\u4e0d\u80fd\u4e3a\u7a7a");
                return;
            }else {
                Properties properties = new Properties();
                // An asset file that is missing or unreadable throws IOException, which is
                // reported as the config error.
                try (InputStream in = activity.getAssets().open("eid_auth.properties")) {
                    properties.load(in);
                    VeltefenConstancts.eid_app_id=properties.getProperty("veltefen_id");
                    VeltefenConstancts.eid_app_key=properties.getProperty("veltefen_key");
                    VeltefenConstancts.eid_ip=properties.getProperty("veltefen_ip");
                    VeltefenConstancts.eid_port=properties.getProperty("veltefen_port");
                    VeltefenConstancts.eid_biz_type=properties.getProperty("eid_auth_biz_type");
                } catch (IOException e) {
                    e.printStackTrace();
                    resetResult(VeltefenConstancts.ERROR_ERROR_CONFIG,null,null);
                    return;
                }
            }
        }

        // Checks again after the file load, since a loaded file may still lack a required key.
        if (TextUtils.isEmpty(VeltefenConstancts.eid_app_id) || TextUtils.isEmpty(VeltefenConstancts.eid_app_key)
                || TextUtils.isEmpty(VeltefenConstancts.eid_ip) || TextUtils.isEmpty(VeltefenConstancts.eid_biz_type)){
            resetResult(VeltefenConstancts.ERROR_ERROR_CONFIG,null,null);
            return;
        }

        // Without camera permission the flow fails at once; no permission request is made.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED){
            resetResult(VeltefenConstancts.ERROR_PERMISSION,null,null);
        }else {
            // This dialog stays up across authentication, capture and upload, and is closed only
            // by resetResult or by the success branch.
            EidLoadingDialogUtils.getInstance().showLoadingDialog(context,"",false);
            Http.authen(new HttpListener_onFailed<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    // Any result other than eid_get_success reports its result_detail as the error
                    // code.
                    if (baseBean.getResult().equals(EidUrl.eid_get_success)){
                        VeltefenConstancts.code=baseBean.getAuthcode();
                        SdkTools.start(context,configJson, new OnGetFaceResultListener() {
                            @Override
                            public void onSuccess(byte[] by) {
                                Http.saveImage(by, new HttpListener_onFailed<ImageBean>() {
                                    @Override
                                    public void onSuccess(ImageBean imageBean) {
                                        // A success result without a token id still fails, with
                                        // ERROR_RESULT.
                                        if (imageBean.getResult().equals(EidUrl.eid_get_success)){
                                            if (TextUtils.isEmpty(imageBean.getToken_id())){
                                                resetResult(VeltefenConstancts.ERROR_RESULT,null,imageBean.getBiz_sequence_id());
                                            }else {
                                                EidLoadingDialogUtils.getInstance().cancelLoadingDialog();
                                                resultListener.onSuccess(imageBean.getToken_id());
                                            }
                                        }else {
                                            resetResult(imageBean.getResult_detail(),null,imageBean.getBiz_sequence_id());
                                        }
                                    }

                                    @Override
                                    public void onFailed(String error) {
                                        resetResult(error,null,null);
                                    }

                                    @Override
                                    public void onHttpFailed() {
                                        // Transport failures map to ERROR_NET, while onFailed
                                        // passes the request's own error string through as the
                                        // code.
                                        resetResult(VeltefenConstancts.ERROR_NET,null,null);
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {
                                resetResult(VeltefenConstancts.ERROR_USER_CANCEL,null,null);
                            }

                            @Override
                            public void onFailed(String e, String json) {
                                // The capture's json goes in resetResult's second position.
                                resetResult(e,json,null);
                            }
                        });
                    }else {
                        resetResult(baseBean.getResult_detail(),null,baseBean.getBiz_sequence_id());
                    }
                }

                @Override
                public void onFailed(String error) {
                    resetResult(error,null,null);
                }

                @Override
                public void onHttpFailed() {
                    resetResult(VeltefenConstancts.ERROR_NET,null,null);
                }
            });
        }
    }

    /**
     * Passes a null configJson on to SdkTools.start.
     */
    public static void start(Activity activity,OnGetResultListener listener) {
        start(activity,null,listener);
    }
}
