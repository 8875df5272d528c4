package com.example.myim.http;

import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

/**
 * HTTP interface of the IM service. The IM server is a stand-in served on the app's
 * microservices host (QBCAppConfig.ApiUrls.microservicesUrl()); every call is a JSON POST that goes
 * through the app's OkHttp client (signing interceptors) and answers the usual envelope
 * {code, message, data}. Request/answer shapes are written beside each path.
 */
public interface QBCImApiServer {

    /**
     * {uid, identType, dialogueId, type(int), content(JSON text)}
     * → data: the stored message {messageId, dialogueId, uid, type, content, status, timestamp, offset}
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("im/message/send")
    Observable<QBCHttpResult<Object>> messageSend(@Body Map<String, Object> body, @HeaderMap Map<String, Object> map);

    /**
     * {uid, dialogueId, offset, pageIndex, pageSize, [startTime, endTime]} — messages of the
     * dialogue with offset lower than "offset" ("0" = from the newest), newest first, paged;
     * startTime/endTime ("yyyy-MM-dd HH:mm:ss") limit the window when given.
     * → data: {list: [message…], total}
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("im/message/list")
    Observable<QBCHttpResult<Object>> messageList(@Body Map<String, Object> body, @HeaderMap Map<String, Object> map);

    /**
     * {uid, identType, offset} — every message of the user's dialogues with offset above "offset"
     * → data: [{dialogueId, name, scene, updateTime, unreadCount, dialogueMembers:[{uid, avatar, nikeName}],
     * messageList:[message…]}]
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("im/message/pull")
    Observable<QBCHttpResult<Object>> messagePull(@Body Map<String, Object> body, @HeaderMap Map<String, Object> map);

    /**
     * {uid, messageId} → data: messageId. The server marks the message status 1 and adds a type 8
     * message whose content is {"messageId": id, "text": "…撤回了一条消息"}.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("im/message/recall")
    Observable<QBCHttpResult<Object>> messageRecall(@Body Map<String, Object> body, @HeaderMap Map<String, Object> map);

    /**
     * {uid, dialogueIds:[…]} → data: "" (unread count of those dialogues set to 0 for uid)
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("im/message/read")
    Observable<QBCHttpResult<Object>> messageRead(@Body Map<String, Object> body, @HeaderMap Map<String, Object> map);

    /**
     * {uid, dialogueId} — adds the user to the dialogue (if not yet a member)
     * → data: dialogue {dialogueId, name, scene, updateTime, unreadCount, dialogueMembers:[…]}
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("im/dialogue/user/add")
    Observable<QBCHttpResult<Object>> dialogueUserAdd(@Body Map<String, Object> body, @HeaderMap Map<String, Object> map);

    /**
     * {uids:[…], title, name, scene, extendData, [coopId]} — finds the dialogue of these members
     * and scene (and coopId) or creates it → data: dialogue {dialogueId, name, scene, …}
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("im/dialogue/create")
    Observable<QBCHttpResult<Object>> dialogueCreate(@Body Map<String, Object> body, @HeaderMap Map<String, Object> map);

    /**
     * {uid} → data: {uid, deviceId, meta} (meta is JSON text, may hold "userSig"); empty data when
     * the user has no device.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("im/device/get")
    Observable<QBCHttpResult<Object>> deviceGet(@Body Map<String, Object> body, @HeaderMap Map<String, Object> map);

    /**
     * {type: "0"|"1"} → data: [{id, words, type}]
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("im/sensitive/list")
    Observable<QBCHttpResult<Object>> sensitiveList(@Body Map<String, Object> body, @HeaderMap Map<String, Object> map);

    /**
     * {uid, identType, timestamp} — message boxes of the user with their messages newer than
     * "timestamp" (ms text, "0" = all)
     * → data: [{boxCode, boxName, boxIcon, messages:[{id, boxCode, tmplCode, title, content,
     * timestamp, readFlag, paramJo:{…}}]}]
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("im/box/list")
    Observable<QBCHttpResult<Object>> boxList(@Body Map<String, Object> body, @HeaderMap Map<String, Object> map);

    /**
     * {uid, identType, boxCodes:[…]} → data: "" (every message of those boxes marked read)
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("im/box/read")
    Observable<QBCHttpResult<Object>> boxRead(@Body Map<String, Object> body, @HeaderMap Map<String, Object> map);
}
