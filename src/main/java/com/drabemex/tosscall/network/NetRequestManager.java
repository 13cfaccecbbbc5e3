/*
 * Turns one Intent into a single blocking POST to the server and packs the outcome into a
 * NetResult. The constructor reads the request number from the NET_REQ_TYPE extra. execute maps
 * that number to an endpoint path and a response class. sendRequest wraps the NET_BODY JSON with a
 * header from buildRequestHeader, waits on a Volley future and parses the reply, and execute then
 * serializes the typed response into the result. Because the wait blocks the calling thread,
 * callers run it off the main thread, as NetBgService and NetTask do.
 */
package com.drabemex.tosscall.network;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;
import com.google.gson.Gson;
import com.drabemex.tosscall.R;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.util.Prefs;
import com.drabemex.tosscall.vo.network.request.ReqHeader;
import com.drabemex.tosscall.vo.network.response.BaseRes;
import com.drabemex.tosscall.vo.network.response.NetResult;
import com.drabemex.tosscall.vo.network.response.ResCallRequest;
import com.drabemex.tosscall.vo.network.response.ResHeader;
import com.drabemex.tosscall.vo.network.response.ResRelationship;
import com.drabemex.tosscall.vo.network.response.ResStart;
import com.drabemex.tosscall.vo.network.response.ResTermList;

import org.json.JSONObject;

public class NetRequestManager {

    private final String tag = "NetManager";
    /**
     * Base address that every endpoint path is appended to; a JVM system property of this name
     * replaces the built-in default.
     */
    private final String serverUrl = System.getProperty("tosscall.server.url", "https://appcall.example:444/tc/api");
    /**
     * Used to get the Volley queue and the network error string for failed requests.
     */
    private Context context;

    private Intent intent;
    /**
     * Read once at construction; it picks the endpoint in execute and also shapes the header id
     * and language in buildRequestHeader.
     */
    private int reqType;

    public NetRequestManager(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
        // A missing extra yields 0, which matches no case, so execute only logs and returns an
        // empty NetResult.
        this.reqType = this.intent.getIntExtra("NET_REQ_TYPE", 0);
    }

    /**
     * Intent 로 전달된 요청을 서버에 POST 로 보내고,
     * 요청에서 응답까지의 데이터 처리를 각 요청별로 수행한다.
     */
    public NetResult execute() {

        Gson gson = new Gson();
        // One result object is handed to isSuccess in whichever case runs; resultJson is set only
        // when that call returns true.
        NetResult response = new NetResult();

        // Each case follows one pattern: endpoint path, NET_BODY as the data object, and the class
        // the reply is parsed into. For example, type 6 posts to /tosscall/request and parses into
        // ResCallRequest. Numbers with no case, such as 0 or 8, reach default.
        switch (reqType) {

            case 1:
                ResStart resStart = sendRequest(
                        "/start",
                        intent.getStringExtra("NET_BODY"),
                        ResStart.class);

                if (resStart.isSuccess(response)) {
                    // The whole typed response object is re-serialized, so callers get a JSON
                    // string they can parse back into the class used for this request type.
                    response.resultJson = gson.toJson(resStart);
                }

                break;

            case 2:
                BaseRes resJoin = sendRequest(
                        "/join",
                        intent.getStringExtra("NET_BODY"),
                        BaseRes.class);

                if (resJoin.isSuccess(response)) {
                    response.resultJson = gson.toJson(resJoin);
                }

                break;

            case 3:
                BaseRes resAcceptList = sendRequest(
                        "/accept/list",
                        intent.getStringExtra("NET_BODY"),
                        BaseRes.class);

                if (resAcceptList.isSuccess(response)) {
                    response.resultJson = gson.toJson(resAcceptList);
                }

                break;

            case 4:
                ResRelationship resRelationship = sendRequest(
                        "/relationship",
                        intent.getStringExtra("NET_BODY"),
                        ResRelationship.class);

                if (resRelationship.isSuccess(response)) {
                    response.resultJson = gson.toJson(resRelationship);
                }

                break;

            case 5:
                BaseRes resAccept = sendRequest(
                        "/accept",
                        intent.getStringExtra("NET_BODY"),
                        BaseRes.class);

                if (resAccept.isSuccess(response)) {
                    response.resultJson = gson.toJson(resAccept);
                }

                break;

            case 6:
                ResCallRequest resCallRequest = sendRequest(
                        "/tosscall/request",
                        intent.getStringExtra("NET_BODY"),
                        ResCallRequest.class);

                if (resCallRequest.isSuccess(response)) {
                    response.resultJson = gson.toJson(resCallRequest);
                }

                break;

            case 7:
                BaseRes resCallResponse = sendRequest(
                        "/tosscall/response",
                        intent.getStringExtra("NET_BODY"),
                        BaseRes.class);

                if (resCallResponse.isSuccess(response)) {
                    response.resultJson = gson.toJson(resCallResponse);
                }

                break;

            case 9:
                BaseRes resLeave = sendRequest(
                        "/leave",
                        intent.getStringExtra("NET_BODY"),
                        BaseRes.class);

                if (resLeave.isSuccess(response)) {
                    response.resultJson = gson.toJson(resLeave);
                }

                break;

            // Type 10 is the request that RegistrationTokenTask sends through NetBgService with a
            // new push token.
            case 10:
                BaseRes resPushUpdate = sendRequest(
                        "/push/update",
                        intent.getStringExtra("NET_BODY"),
                        BaseRes.class);

                if (resPushUpdate.isSuccess(response)) {
                    response.resultJson = gson.toJson(resPushUpdate);
                }

                break;

            // Type 11 also changes buildRequestHeader, which fixes the language to ko for this
            // request.
            case 11:
                ResTermList resTermList = sendRequest(
                        "/term/list",
                        intent.getStringExtra("NET_BODY"),
                        ResTermList.class);

                if (resTermList.isSuccess(response)) {
                    response.resultJson = gson.toJson(resTermList);
                }

                break;

            case 12:
                BaseRes resUserUpdate = sendRequest(
                        "/user/update",
                        intent.getStringExtra("NET_BODY"),
                        BaseRes.class);

                if (resUserUpdate.isSuccess(response)) {
                    response.resultJson = gson.toJson(resUserUpdate);
                }

                break;

            case 13:
                BaseRes resCallFinish = sendRequest(
                        "/tosscall/finish",
                        intent.getStringExtra("NET_BODY"),
                        BaseRes.class);

                if (resCallFinish.isSuccess(response)) {
                    response.resultJson = gson.toJson(resCallFinish);
                }

                break;

            case 14:
                BaseRes resAcceptSingle = sendRequest(
                        "/accept/single",
                        intent.getStringExtra("NET_BODY"),
                        BaseRes.class);

                if (resAcceptSingle.isSuccess(response)) {
                    response.resultJson = gson.toJson(resAcceptSingle);
                }

                break;

            case 15:
                BaseRes resCallCancel = sendRequest(
                        "/tosscall/cancel",
                        intent.getStringExtra("NET_BODY"),
                        BaseRes.class);

                if (resCallCancel.isSuccess(response)) {
                    response.resultJson = gson.toJson(resCallCancel);
                }

                break;

            case 16:
                BaseRes resDtmf = sendRequest(
                        "/dtmf/request",
                        intent.getStringExtra("NET_BODY"),
                        BaseRes.class);

                if (resDtmf.isSuccess(response)) {
                    response.resultJson = gson.toJson(resDtmf);
                }

                break;

            default:
                // Nothing is sent for an unknown type, and the returned NetResult is left as
                // constructed.
                Logger.verbose("undefined net type");
                break;
        }

        return response;
    }

    /**
     * Posts {header, data} to serverUrl plus the path and waits for the reply. The reply's data
     * object is parsed into clss and its header into a ResHeader. When data is absent, an empty
     * instance carries only the header. Any failure on the way yields an instance whose header has
     * resultCd -1 and the network error message. Failures include body text that isn't a JSON
     * object, a timeout, a Volley error response and a reply without a header.
     */
    private <T extends BaseRes> T sendRequest(String url, String json, Class<T> clss) {

        RequestQueueHolder queueHolder = RequestQueueHolder.getInstance(context);
        // The future serves as both success and error listener, so get() below either returns the
        // JSON reply or throws with the Volley error.
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        T t = null;

        try {
            JSONObject request = new JSONObject();
            // The Gson header string is parsed again so that it nests as a JSON object rather than
            // a quoted string.
            request.put("header",
                    new JSONObject(buildRequestHeader())
            );
            // The caller's body must be JSON object text; otherwise JSONException sends control to
            // the -1 path.
            request.put("data",
                    new JSONObject(json)
            );

            Logger.debug(tag, "request reqType>> TC" + reqType);
            Logger.debug(tag, "request url>> " + serverUrl + url);
            Logger.debug(tag, "request json>> " + request);

            JsonObjectRequest jsonRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    serverUrl + url,
                    request,
                    future,
                    future);

            // Timeout of 10000 ms, zero retries and backoff multiplier 1.0, so a single attempt
            // gives up after about ten seconds without a reply.
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
            queueHolder.getRequestQueue().add(jsonRequest);

            // Blocks the current thread until Volley delivers; get() has no timeout of its own,
            // only the request's 10 s limit.
            JSONObject jsonResponse = future.get();
            Logger.debug(tag, "response json>>" + jsonResponse);

            Gson gson = new Gson();
            // optJSONObject returns null instead of throwing when data is missing or is not an
            // object, and that selects the header-only branch.
            if (jsonResponse.optJSONObject("data") != null) {
                t = gson.fromJson(jsonResponse.getJSONObject("data").toString(), clss);
                t.setHeader(
                        gson.fromJson(jsonResponse.getJSONObject("header").toString(),
                                ResHeader.class)
                );

            } else {
                // Reflection needs clss to have an accessible no-argument constructor; otherwise
                // the exception goes to the catch below.
                t = clss.newInstance();

                ResHeader header = gson.fromJson(jsonResponse.getJSONObject("header").toString(), ResHeader.class);
                t.setHeader(header);
            }

        } catch (Exception e) {
            // Any exception ends up here, including InterruptedException and ExecutionException
            // from get(), and it is only printed.
            e.printStackTrace();

            try {
                t = clss.newInstance();
                ResHeader header = new ResHeader();
                header.resultCd = "-1";
                header.resultMsg = context.getString(R.string.toast_error_network);
                t.setHeader(header);

            } catch (InstantiationException e1) {
                e1.printStackTrace();
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            }
        }

        return t;
    }

    /**
     * Returns the request header as a JSON string. It holds a fixed app id and device type, the
     * language, the user id, an id made from reqType, the stored app version, the current
     * timestamp and the device model.
     */
    private String buildRequestHeader() {
        ReqHeader header = new ReqHeader();
        header.appId = "tosscall";
        header.deviceType = "10";

        // 약관 목록은 항상 ko 로 요청
        if (11 == reqType)
            header.lang = "ko";
        else
            header.lang = Prefs.getString("SELECTED_LANGUAGE", "ko");

        header.userId = AppUtils.getUserId();
        // The number is zero-padded to two digits: reqType 6 gives TC06 and 16 gives TC16, while
        // the debug log in sendRequest prints TC6 without padding.
        header.id = "TC" + String.format("%02d", reqType);
        header.version = Prefs.getString("APP_VERSION", "1.0.0");
        header.reqDt = AppUtils.getCurrentTimestamp();
        header.deviceModel = Build.MODEL;

        return new Gson().toJson(header);
    }


}
