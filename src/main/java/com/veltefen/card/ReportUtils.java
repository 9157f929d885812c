/*
 * Builds a one-line, JSON-like card-read report with single-quoted values, logs it and returns it.
 * The values come from a MonitorBean, from device facts and from CardReaderState fields. The Build
 * getters and getNetworkType feed buildReport; each catches its own exceptions and falls back to
 * an empty string. buildReport itself returns an empty string if anything inside it throws.
 */
package com.veltefen.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.veltefen.idocr.sdk.VelteFenSESDK;
import com.veltefen.idocr.sdk.bean.MonitorBean;
import com.veltefen.jni.EIDReadCardJNI;

public class ReportUtils {
    /**
     * Fields are appended in a fixed order, and the closing brace arrives only with the last
     * field. If anything throws midway, the catch returns an empty string rather than a partial
     * report.
     */
    public static String buildReport(MonitorBean bean){
        try {
            StringBuilder jsonData=new StringBuilder();
            jsonData.append("{carrierOperator:'" + getCarrierOperator(CardReaderState.context) + "'");//运营商
            jsonData.append(",netWorkType:'" + getNetworkType(CardReaderState.context) + "'");//网络类型
            jsonData.append(",sysVersion:'" + getSystemVersion() + "'");//系统版本
            jsonData.append(",tProduct:'" + getBrand() + "'");//品牌
            jsonData.append(",cIdInfo:'" + bean.getAppid() + "'");//app_id
            jsonData.append(",tNum:'" + getDeviceModel() + "'");//型号
            jsonData.append(",sysInfo:'" + "Android" + "'");//手机系统类型
            jsonData.append(",tld:'" + bean.getDevice_id() + "'");//设备id
            jsonData.append(",reqId:'" + bean.getReqid() + "'");//访问id
            jsonData.append(",documentType:'" + bean.getCard_type() + "'");//证件类型
            jsonData.append(",sdkVersion:'" + VelteFenSESDK.getSDKVersion() + "'");//sdk版本
            jsonData.append(",rCardTime:'" + CardReaderState.cardTime + "'");//读卡时候耗时
            // When the shared cardError flag is set, the state code is forced to -56001, whatever
            // the bean's result code says.
            jsonData.append(",rCardState:'" + (CardReaderState.cardError ? -56001 : bean.getResult_code()) + "'");//读卡结果状态码
            jsonData.append(",package:'" + PackageUtils.getPackageName(CardReaderState.context) + "'");//包名
            jsonData.append(",business_id:'" + CardReaderState.generateUuid() + "'");//业务id
            jsonData.append(",r_delay:'" + bean.getTime_delay() + "'");//读卡延时
            jsonData.append(",sodfile:'" + bean.getSod_file() + "'");//sod文件信息
            jsonData.append(",apdustr:'" + bean.getNfc_err_cmd() + "'");//错误命令码
            // An error code of "0" becomes an empty swcode; any other value is copied as is. A
            // null code throws here, and the whole report comes back empty.
            if (bean.getNfc_err_code().equals("0")) {
                jsonData.append(",swcode:'" + "" + "'");//错误码
            } else {
                jsonData.append(",swcode:'" + bean.getNfc_err_code() + "'");//错误码
            }
            // Billing model 0 reports sdkType 3; any other model reports 4.
            if (EIDReadCardJNI.getInstance().getBillingModel() == 0) {
                jsonData.append(",sdkType:'" + "3" + "'");
            } else {
                jsonData.append(",sdkType:'" + "4" + "'");
            }
            // Card type 0 takes the shared read sequence, so readSeq 2 gives readseq '2'. Every
            // other card type gives 1.
            jsonData.append(",readseq:'" + (bean.getCard_type() == 0 ? CardReaderState.readSeq : 1) + "'");//读卡顺序，证件类型不为0时为1
            jsonData.append(",contact_id:'" + bean.getContact_id() + "'");//参与方id
            jsonData.append(",rCardTimeLong:'" + bean.getDecode_times() + "'" + "}");//读卡生成结果时间
            Logger.log("\u6700\u540e\u4e00\u6761\u6570\u636e\uff1a" + jsonData.toString(), Logger.TAG);
            return jsonData.toString();
        } catch (Exception e) {

        }
        return "";

    }

    //获取手机型号
    public static String getDeviceModel() {
        // Each Build getter starts from an empty string, so an exception while reading the field
        // still returns an empty value.
        String model = "";
        try {
            model = Build.MODEL;
        } catch (Exception e) {

        }

        return model;
    }

    //获取安卓系统版本
    public static String getSystemVersion() {
        String version = "";
        try {
            version = Build.VERSION.RELEASE;
        } catch (Exception e) {

        }

        return version;
    }

    //获取品牌
    public static String getBrand() {
        String brand = "";
        try {
            brand = Build.BRAND;
        } catch (Exception e) {

        }

        return brand;
    }

    //运营商名称，目前固定返回空串
    public static String getCarrierOperator(Context context) {
        // Ignores its context and returns an empty string, so carrierOperator is blank in every
        // report.
        return "";
    }

    //获取联网的网络制式
    @SuppressLint("MissingPermission")
    public static String getNetworkType(Context context) {
        // Returns "" when there is no connectivity service or active network, or when the network
        // is not connected. Wi-Fi gives "WIFI", mobile is bucketed by subtype, and any other
        // connection type stays "".
        try {
            String strNetworkType = "";
            NetworkInfo networkInfo = null;
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                networkInfo = manager.getActiveNetworkInfo();
            }
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    //当前是否连接wifi
                    strNetworkType = "WIFI";
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    String _strSubTypeName = networkInfo.getSubtypeName();
                    int networkType = networkInfo.getSubtype();
                    // Known subtypes map to generations; for example, HSPA gives "3G" and LTE
                    // gives "4G".
                    switch (networkType) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            strNetworkType = "2G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            strNetworkType = "3G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            strNetworkType = "4G";
                            break;
                        // Unlisted subtypes fall back to the subtype name. TD-SCDMA, WCDMA and
                        // CDMA2000 count as 3G, and anything else is reported under its own name.
                        // A null name throws and is caught, which returns "".
                        default:
                            // 其他制式按子类型名称判断
                            if (_strSubTypeName.equalsIgnoreCase("TD-SCDMA") || _strSubTypeName.equalsIgnoreCase("WCDMA")
                                    || _strSubTypeName.equalsIgnoreCase("CDMA2000")) {
                                strNetworkType = "3G";
                            } else {
                                strNetworkType = _strSubTypeName;
                            }
                    }
                }
            }
            return strNetworkType;
        } catch (Exception e) {

        }
        return "";
    }
}
