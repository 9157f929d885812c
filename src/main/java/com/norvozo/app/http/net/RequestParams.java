package com.norvozo.app.http.net;

import android.content.Context;

import com.norvozo.app.utils.AppUtils;

import java.util.HashMap;

/**
 * The form params of the older screens' calls that several screens send alike, keyed as the
 * screens key the same values in the calls that they build themselves.
 */
public class RequestParams {

    private static HashMap<String, String> of(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1] == null ? "" : keysAndValues[i + 1]);
        }
        return map;
    }

    public static HashMap<String, String> ofToken(String token) {
        return of("token", token);
    }

    public static HashMap<String, String> buildTokenParams(String token) {
        return ofToken(token);
    }

    public static HashMap<String, String> ofUserId(String userId) {
        return of("UserId", userId);
    }

    public static HashMap<String, String> byUserId(String userId) {
        return ofUserId(userId);
    }

    public static HashMap<String, String> buildUserParams(String userId) {
        return ofUserId(userId);
    }

    public static HashMap<String, String> buildUserIdParams(String userId) {
        return ofUserId(userId);
    }

    /** A task of the user. */
    public static HashMap<String, String> build(String userId, String taskId) {
        return of("UserId", userId, "TaskId", taskId);
    }

    /** The remark that the user gives another member. */
    public static HashMap<String, String> remarkParams(String userId, String memberId, String remark) {
        return of("UserId", userId, "Memberid", memberId, "Remark", remark);
    }

    /** The labels (the text of the chosen tags) of one type that the user gives himself. */
    public static HashMap<String, String> buildLabelParams(String userId, String labels, String type) {
        return of("UserId", userId, "Labels", labels, "Type", type);
    }

    /** The user's new avatar, by the address of the uploaded photo. */
    public static HashMap<String, String> buildParams(String userId, String photoUrl) {
        return of("UserId", userId, "PhotoVideoPath", photoUrl);
    }

    /** The user's profile, in the order of the profile form. */
    public static HashMap<String, String> buildProfileParams(String userId, String nickname, String gender,
                                                             String birthday, String job, String position,
                                                             String company, String introduce, String education,
                                                             String careerExp, String winning, String profession,
                                                             String industry, String signature, String location,
                                                             String school) {
        return of("UserId", userId, "NickName", nickname, "Gender", gender, "Birthday", birthday,
                "Job", job, "Position", position, "Company", company, "Introduce", introduce,
                "Education", education, "CareerExp", careerExp, "Winning", winning,
                "Profession", profession, "Industry", industry, "Signature", signature,
                "Location", location, "School", school);
    }

    /** A login: by phone or e-mail and code or password, or by a third party's ids. */
    public static HashMap<String, String> buildLoginParams(String mobile, String password, String areaCode,
                                                           String code, String email, String loginType,
                                                           String deviceId, String deviceName, String pushId,
                                                           String openId, String unionId) {
        return of("mobile", mobile, "password", password, "areaCode", areaCode, "code", code,
                "email", email, "loginType", loginType, "deviceId", deviceId, "deviceName", deviceName,
                "pushId", pushId, "openId", openId, "unionId", unionId);
    }

    /**
     * A dynamic to publish, with the public params of the app: the same keys as the form that
     * PublishIntentService posts after an upload.
     */
    public static HashMap<String, String> build(Context context, String token, String typeId, String content,
                                                String lon, String lat, String address, String imageInfoList,
                                                String videoUrl, String videoImage, String partId,
                                                String dynamicData, String noticeData, String topicData,
                                                String groupId, String openState, String labelId,
                                                String audioTime, String audioUrl, String privateState) {
        HashMap<String, String> map = of("token", token, "typeId", typeId, "content", content,
                "dynamicLon", lon, "dynamicLat", lat, "address", address, "imageInfoList", imageInfoList,
                "videoUrl", videoUrl, "videoImage", videoImage, "partId", partId,
                "dynamicData", dynamicData, "noticeData", noticeData, "topicData", topicData,
                "privateState", privateState);
        if (audioUrl != null && !audioUrl.isEmpty()) {
            map.put("audioUrl", audioUrl);
            map.put("audioTime", audioTime == null ? "" : audioTime);
        }
        if (groupId != null && !groupId.isEmpty()) {
            map.put("groupId", groupId);
            map.put("openState", openState == null ? "" : openState);
            map.put("labelId", labelId == null ? "" : labelId);
        }
        map.put("language", AppUtils.getLanguage());
        map.put("YBDeviceId", AppUtils.getDeviceId(context));
        return map;
    }
}
