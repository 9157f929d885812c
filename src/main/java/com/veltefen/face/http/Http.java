/*
 * Sends two signed requests: an authentication request and an image upload. Each one builds an API
 * bean, signs a JSON form of it with the bean's own sign factor and sign type, and stores the
 * signature in the bean. It then posts the bean as JSON to an EidUrl address followed by the app
 * id. Replies arrive through a MyConnectionHandler callback rather than a return value. They reach
 * the caller's HttpListener_onFailed as a parsed bean, as the ERROR_NET_PARAMS code, or as a
 * transport failure.
 */
package com.veltefen.face.http;

import android.graphics.Bitmap;
import android.util.Base64;

import com.veltefen.face.http.base.MyConnectionHandler;
import com.veltefen.face.http.base.MyHttpConnection;
import com.veltefen.face.http.base.MyHttpConnectionCallBack;
import com.veltefen.face.sdk.bean.BaseBean;
import com.veltefen.face.sdk.bean.ImageBean;
import com.veltefen.face.sdk.bean.api.ApiAuthen;
import com.veltefen.face.sdk.bean.api.ApiSaveImage;
import com.veltefen.face.util.VeltefenConstancts;
import com.veltefen.face.util.sign.DesUtil;
import com.veltefen.face.util.sign.SecurityUtils;
import com.veltefen.face.util.sign.base.ApiBase;
import com.veltefen.face.util.sign.base.SignatureAlgorithm;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Http {
    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public static void authen(final HttpListener_onFailed<BaseBean> listener) {
        ApiBase base = new ApiAuthen();
        byte[] factor = base.getSecurity_factor().getSign_factor();
        // The signed text comes from DesUtil.objToJsonPhone, not from the gson instance that
        // writes the request body.
        String string = DesUtil.objToJsonPhone(base);
        SignatureAlgorithm signatureAlgorithm = SignatureAlgorithm.fromString(base.getSign_type());
        String sign = SecurityUtils.doSofHamc(factor,
                string, signatureAlgorithm);
        // The signature is set after the signed text is built and before gson.toJson(base) below,
        // so the posted body carries it.
        base.setSign(sign);
        MyConnectionHandler handler = new MyConnectionHandler(new MyHttpConnectionCallBack() {
            @Override
            public void onError() {
                listener.onHttpFailed();
            }

            @Override
            public void onSuccess(String s) {
                // The try also covers listener.onSuccess, so an exception thrown inside the
                // listener is reported back to it as ERROR_NET_PARAMS.
                try {
                    BaseBean baseBean = gson.fromJson(s, BaseBean.class);
                    listener.onSuccess(baseBean);

                } catch (Exception e) {
                    listener.onFailed(VeltefenConstancts.ERROR_NET_PARAMS);
                }
            }


        });
        // The app id is appended directly after the path's trailing slash, as in
        // ".../authority2/sync/" + app id.
        MyHttpConnection connection = new MyHttpConnection(EidUrl.get_eid_http_authen(VeltefenConstancts.eid_port) + VeltefenConstancts.eid_app_id, gson.toJson(base),
                handler);
        connection.start();
    }



    /**
     * Encodes a bitmap as JPEG at quality 100 and returns it as single-line Base64. A null bitmap
     * or an IOException gives null.
     */
    private static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                // toByteArray still works after close, because closing a ByteArrayOutputStream
                // leaves its buffer intact.
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static void saveImage(byte[] bytes, final HttpListener_onFailed<ImageBean> listener) {
        ApiSaveImage base = new ApiSaveImage();
        // The image is Base64-encoded without line breaks and set before signing, so it is already
        // in the bean when the signed text is built.
        base.setImage(Base64.encodeToString(bytes, 0, bytes.length, Base64.NO_WRAP));
        byte[] factor = base.getSecurity_factor().getSign_factor();
        String string = DesUtil.objToJsonPhone(base);
        SignatureAlgorithm signatureAlgorithm = SignatureAlgorithm.fromString(base.getSign_type());
        String sign = SecurityUtils.doSofHamc(factor,
                string, signatureAlgorithm);
        base.setSign(sign);
        MyConnectionHandler handler = new MyConnectionHandler(new MyHttpConnectionCallBack() {
            @Override
            public void onError() {
                listener.onHttpFailed();
            }

            @Override
            public void onSuccess(String s) {
                try {
                    ImageBean baseBean = gson.fromJson(s, ImageBean.class);
                    listener.onSuccess(baseBean);
                } catch (Exception e) {
                    listener.onFailed(VeltefenConstancts.ERROR_NET_PARAMS);
                }

            }


        });


        MyHttpConnection connection = new MyHttpConnection(EidUrl.get_eid_http_image(VeltefenConstancts.eid_port) + VeltefenConstancts.eid_app_id, gson.toJson(base),
                handler);

        connection.start();
    }


}
