/*
 * Builds each request to the server as a flat form of string fields and hands it, with the
 * caller's callback, to ApiCall.post, returning the Call that post gives back. Every method goes
 * through form(), which pairs its arguments as name then value, so the field names sent are
 * exactly the literals written in each call. Int arguments such as page and type are turned into
 * decimal strings first, and the one boolean is sent as "1" or "0". The class keeps no state, so
 * the calls can be made in any order.
 */
package com.norvozo.app.network.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * The older screens' calls about members, groups, labels, checks and lives: each posts its
 * fields to its path on the app's server; the reply comes to the callback, its data read as the
 * callback's type. Each returns the call, which may be cancelled.
 */
public final class UserApi {

    /**
     * Only static calls are offered; the private constructor keeps the class from being
     * instantiated.
     */
    private UserApi() {
    }

    /**
     * Reads its arguments two at a time as name and value, so ("token", "t1", "Page", "2") gives
     * {token=t1, Page=2}. A trailing name with no value is dropped, because the loop needs i + 1
     * inside the array, and a repeated name keeps its last value. HashMap takes null values, so a
     * null argument is put in the form as null rather than left out. With no arguments the map is
     * empty.
     */
    private static Map<String, String> form(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /**
     * Sends the join request with the user's reason; applyToJoin below sends the same three fields
     * to the same path.
     */
    public static <T> Call applyJoinGroup(Context context, String token, String groupId, String reason, ResultCallback<T> callback) {
        return ApiCall.post("/api/apply_join_group", form("token", token, "GroupId", groupId, "Reason", reason), callback);
    }

    public static <T> Call applyToJoin(Context context, String token, String groupId, String reason, ResultCallback<T> callback) {
        // Same path and fields as applyJoinGroup.
        return ApiCall.post("/api/apply_join_group", form("token", token, "GroupId", groupId, "Reason", reason), callback);
    }

    /**
     * Unlike the two calls above, this names the member by UserId rather than by token.
     */
    public static <T> Call joinGroup(Context context, String userId, String groupId, String reason, ResultCallback<T> callback) {
        return ApiCall.post("/api/join_group", form("UserId", userId, "GroupId", groupId, "Reason", reason), callback);
    }

    public static <T> Call cancelCallFriends(Context context, String token, String memberIds, ResultCallback<T> callback) {
        return ApiCall.post("/api/cancel_call_friends", form("token", token, "MemberIds", memberIds), callback);
    }

    public static <T> Call createLiveOrder(Context context, String token, String chatroomId, String groupId, ResultCallback<T> callback) {
        return ApiCall.post("/api/create_live_order", form("token", token, "ChatroomId", chatroomId, "GroupId", groupId), callback);
    }

    public static <T> Call endLive(Context context, String chatroomId, ResultCallback<T> callback) {
        return ApiCall.post("/api/end_live", form("ChatroomId", chatroomId), callback);
    }

    /**
     * Both ints go as decimal text, so page 3 is sent as "3".
     */
    public static <T> Call getAboutCarList(Context context, int type, int page, ResultCallback<T> callback) {
        return ApiCall.post("/api/about_car_list", form("Type", String.valueOf(type), "Page", String.valueOf(page)), callback);
    }

    public static <T> Call getAuditListByType(Context context, String token, String type, ResultCallback<T> callback) {
        return ApiCall.post("/api/audit_list_by_type", form("token", token, "Type", type), callback);
    }

    public static <T> Call getAuthCount(Context context, String token, ResultCallback<T> callback) {
        return ApiCall.post("/api/auth_count", form("token", token), callback);
    }

    /**
     * getAuthCount above identifies the user by token, while this one takes a UserId.
     */
    public static <T> Call getAuthList(Context context, String userId, ResultCallback<T> callback) {
        return ApiCall.post("/api/auth_list", form("UserId", userId), callback);
    }

    public static <T> Call getFansList(Context context, String userId, String memberId, String lon, String lat, int page, ResultCallback<T> callback) {
        return ApiCall.post("/api/fans_list", form("UserId", userId, "MemberId", memberId, "Lon", lon, "Lat", lat, "Page", String.valueOf(page)), callback);
    }

    /**
     * A null keyword is sent as a null value, as form() keeps nulls.
     */
    public static <T> Call getFollowList(Context context, String token, String memberId, String keyword, String lon, String lat, int page, ResultCallback<T> callback) {
        return ApiCall.post("/api/following_list", form("token", token, "MemberId", memberId, "Keyword", keyword, "Lon", lon, "Lat", lat, "Page", String.valueOf(page)), callback);
    }

    public static <T> Call getMemberCallFriends(Context context, String token, String keyword, int page, ResultCallback<T> callback) {
        return ApiCall.post("/api/call_friends", form("token", token, "Keyword", keyword, "Page", String.valueOf(page)), callback);
    }

    public static <T> Call getRealAuth(Context context, String token, ResultCallback<T> callback) {
        return ApiCall.post("/api/real_auth", form("token", token), callback);
    }

    /**
     * Same path and field as getRealAuth.
     */
    public static <T> Call getRealAuthInfo(Context context, String token, ResultCallback<T> callback) {
        return ApiCall.post("/api/real_auth", form("token", token), callback);
    }

    /**
     * Takes lat before lon, the reverse of getFansList and getFollowList; each is still sent under
     * its own field name, so only the argument order differs.
     */
    public static <T> Call getRecommendPersons(Context context, String token, String lat, String lon, int page, int pageSize, ResultCallback<T> callback) {
        return ApiCall.post("/api/recommend_persons", form("token", token, "Lat", lat, "Lon", lon, "Page", String.valueOf(page), "PageSize", String.valueOf(pageSize)), callback);
    }

    public static <T> Call getShareCode(Context context, String type, String chatroomId, String groupId, ResultCallback<T> callback) {
        return ApiCall.post("/api/share_code", form("Type", type, "ChatroomId", chatroomId, "GroupId", groupId), callback);
    }

    public static <T> Call getUserLabels(Context context, String userId, ResultCallback<T> callback) {
        return ApiCall.post("/api/user_labels", form("UserId", userId), callback);
    }

    public static <T> Call getUsersInfo(Context context, String ids, ResultCallback<T> callback) {
        return ApiCall.post("/api/users_info", form("Ids", ids), callback);
    }

    /**
     * Same path and field as getUsersInfo; the ids travel as one string field.
     */
    public static <T> Call getEmUsersInfo(Context context, String ids, ResultCallback<T> callback) {
        return ApiCall.post("/api/users_info", form("Ids", ids), callback);
    }

    public static <T> Call markMessageRead(Context context, String phone, String chatId, String cmd, ResultCallback<T> callback) {
        return ApiCall.post("/api/mark_message_read", form("Phone", phone, "ChatId", chatId, "Cmd", cmd), callback);
    }

    public static <T> Call saveLabels(Context context, String userId, String labels, ResultCallback<T> callback) {
        return ApiCall.post("/api/save_labels", form("UserId", userId, "Labels", labels), callback);
    }

    /**
     * Same path as saveLabels, with the Ids field added.
     */
    public static <T> Call saveUserLabels(Context context, String userId, String ids, String labels, ResultCallback<T> callback) {
        return ApiCall.post("/api/save_labels", form("UserId", userId, "Ids", ids, "Labels", labels), callback);
    }

    /**
     * The page comes in as a string and is sent unchanged, unlike the int pages elsewhere.
     */
    public static <T> Call searchGroups(Context context, String userId, String lat, String lon, String groupId, String page, String keyword, ResultCallback<T> callback) {
        return ApiCall.post("/api/nearby_groups", form("UserId", userId, "Lat", lat, "Lon", lon, "GroupId", groupId, "Page", page, "Keyword", keyword), callback);
    }

    public static <T> Call uploadCallTime(Context context, String token, String recordId, String callTime, ResultCallback<T> callback) {
        return ApiCall.post("/api/upload_call_time", form("token", token, "RecordId", recordId, "CallTime", callTime), callback);
    }

    /** The signed-in user (or, with an id, that member). */
    public static <T> Call getUserInfo(Context context, ResultCallback<T> callback) {
        // Sends an empty form; the overload below adds UserId.
        return ApiCall.post("/api/user_info", form(), callback);
    }

    public static <T> Call getUserInfo(Context context, String userId, ResultCallback<T> callback) {
        return ApiCall.post("/api/user_info", form("UserId", userId), callback);
    }

    /** Submits the real-name check: name, id number, pictures of the card, and the card's kind. */
    public static <T> Call submitRealAuth(Context context, String token, String name, String idNumber, String photos,
                                          boolean skipIdCheck, String certType, ResultCallback<T> callback) {
        // A true skipIdCheck is sent as "1" and a false one as "0".
        return ApiCall.post("/api/submit_real_auth", form("token", token, "Name", name, "IdNumber", idNumber,
                "Photos", photos, "SkipIdCheck", skipIdCheck ? "1" : "0", "CertType", certType), callback);
    }

    /** Changes a live room's title, text, times, price, cover and who may see it. */
    public static <T> Call updateLive(Context context, String uuid, String title, String description, String newUuid,
                                      String startYear, String price, String startTime, String cover, String roomId,
                                      String coinType, String showFlag, ResultCallback<T> callback) {
        // Each string argument is sent as given under its field name.
        return ApiCall.post("/api/edit_live", form("Uuid", uuid, "Title", title, "Description", description,
                "NewUuid", newUuid, "StartYear", startYear, "Price", price, "StartTime", startTime, "Cover", cover,
                "RoomId", roomId, "CoinType", coinType, "ShowFlag", showFlag), callback);
    }
}
