/*
 * Maps a result code string to a Chinese message for display. Literal codes are tested first, then
 * the codes held in VeltefenConstancts, then further literal codes for liveness detection and its
 * initialisation. The first equal value wins, and nothing matches by prefix.
 */
package com.veltefen.face.http;

import android.text.TextUtils;

import com.veltefen.face.util.VeltefenConstancts;

public class ErrorCode {

    public static String getErrorMessage(String code) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches the equals calls
        // below, which would throw on null. Both give an empty message.
        if (TextUtils.isEmpty(code)) {
            return "";
        }

        // Codes are whole strings compared with equals, so "101000", or "0101000" with a trailing
        // space, falls through to the default.
        if (code.equals("0101000")) {
            return "参数错误";
        }


        if (code.equals("0201000")) {
            return "业务参数异常";
        }

        if (code.equals("0201001")) {
            return "app_id不可用";
        }

        if (code.equals("0201002")) {
            return "无权访问相关业务类型";
        }

        if (code.equals("0201003")) {
            return "biz_time不在有效期范围内";
        }

        if (code.equals("0201004")) {
            return "重复请求";
        }
        if (code.equals("0201005")) {
            return "sign验证错误";
        }

        // Codes from VeltefenConstancts are compared by value, so a constant equal to an earlier
        // literal code would never reach its own message.
        if (code.equals(VeltefenConstancts.ERROR_USER_CANCEL)) {
            return "用户取消";
        }

        if (code.equals(VeltefenConstancts.ERROR_PERMISSION)) {
            return "动态权限请求失败";
        }

        if (code.equals(VeltefenConstancts.ERROR_CHECK_FACE)) {
            return "活体检测失败";
        }

        if (code.equals(VeltefenConstancts.ERROR_NET)) {
            return "网络异常，请检测您的网络配置";
        }

        if (code.equals(VeltefenConstancts.ERROR_NET_PARAMS)) {
            return "网络请求返回数据解析失败";

        }

        if (code.equals(VeltefenConstancts.ERROR_ERROR_CONFIG)) {
            return "参数设置不合法";
        }


        // The 06007xx group covers failed detection runs, each naming the cause.
        if (code.equals("0600700")) {
            return "活体检测失败，没有检测到人脸";
        }

        if (code.equals("0600701")) {
            return "活体检测失败，检测到多个人";

        }

        if (code.equals("0600702")) {
            return "活体检测失败，检测到换人";

        }

        if (code.equals("0600703")) {
            return "活体检测失败，检测超时";
        }

        if (code.equals("0600704")) {
            return "活体检测失败，检测到黑白图片攻击";
        }

        //活体检测错误码
        if (code.equals("0620000")) {
            // Codes 0620000 to 0620016 all read as initialisation failures, while 0620017 reads as
            // a plain detection failure.
            return "活体检测初始化失败，空图像";
        }

        if (code.equals("0620001")) {
            return "活体检测初始化失败，图像格式不支持";
        }

        if (code.equals("0620002")) {
            return "活体检测初始化失败，没有检测到人脸";
        }


        if (code.equals("0620003")) {
            return "活体检测初始化失败，ROI 设置失败";
        }


        if (code.equals("0620004")) {
            return "活体检测初始化失败，最小最大人脸设置失败";
        }


        if (code.equals("0620005")) {
            return "活体检测初始化失败，数据范围错误";
        }


        if (code.equals("0620006")) {
            return "活体检测初始化失败，方法无效";
        }


        if (code.equals("0620007")) {
            return "活体检测初始化失败，未授权";
        }


        if (code.equals("0620008")) {
            return "活体检测初始化失败，尚未初始化";
        }


        if (code.equals("0620009")) {
            return "活体检测初始化失败，加载检测模型失败";
        }

        if (code.equals("0620010")) {
            return "活体检测初始化失败，加载关键点模型失败";
        }

        if (code.equals("0620011")) {
            return "活体检测初始化失败，加载质量评估模型失败";
        }

        if (code.equals("0620012")) {
            return "活体检测初始化失败，加载活体检测模型失败";
        }

        if (code.equals("0620013")) {
            return "活体检测初始化失败，检测失败";
        }

        if (code.equals("0620014")) {
            return "活体检测初始化失败，提取关键点失败";
        }

        if (code.equals("0620015")) {
            return "活体检测初始化失败，对齐人脸失败";
        }

        if (code.equals("0620016")) {
            return "活体检测初始化失败，质量评估失败";
        }

        // This is the same text as ERROR_CHECK_FACE, so the two codes cannot be told apart from
        // the message alone.
        if (code.equals("0620017")) {
            return "活体检测失败";
        }

        // Any other non-empty code, known or not, gets a generic system error text rather than
        // null, so the result can always be shown.
        return "系统异常";
    }

}
