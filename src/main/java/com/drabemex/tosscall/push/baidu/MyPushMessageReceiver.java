package com.drabemex.tosscall.push.baidu;

import android.content.Context;
import android.content.Intent;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.google.gson.Gson;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.util.PushHandler;
import com.drabemex.tosscall.network.NetBgService;
import com.drabemex.tosscall.vo.network.request.ReqPushUpdate;
import com.drabemex.tosscall.vo.push.DataPush;
import com.drabemex.tosscall.vo.push.HeaderPush;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles Baidu push callbacks. Only a successful bind and a pass-through message trigger work;
 * every other callback only logs.
 */
public class MyPushMessageReceiver extends PushMessageReceiver {
    public static final String TAG = MyPushMessageReceiver.class
            .getSimpleName();

    @Override
    public void onBind(Context context, int errorCode, String appid,
                       String userId, String channelId, String requestId) {
        // 绑定成功时，向服务器更新推送ID
        if (errorCode == 0) {
            // Runs only when the bind succeeds (errorCode 0). The channel id is sent to the server
            // as the push id, and on any other code nothing is sent.
            ReqPushUpdate reqPushUpdate = new ReqPushUpdate();
            reqPushUpdate.pushId = channelId;
            reqPushUpdate.pushType = "30";    // 푸시 타입

            Intent pushBind = new Intent(context, NetBgService.class);
            // NetBgService sends the request, choosing it by request type 10, with the body passed
            // as a Gson JSON string in NET_BODY.
            pushBind.putExtra("NET_REQ_TYPE", 10);
            pushBind.putExtra("NET_BODY", new Gson().toJson(reqPushUpdate));
            context.startService(pushBind);
        }

    }

    /**
     * 接收透传消息的函数。
     *
     * @param context             上下文
     * @param message             推送的消息
     * @param customContentString 自定义内容,为空或者json字符串
     */
    @Override
    public void onMessage(final Context context, final String message,
                          final String customContentString) {
        // Both strings may be null, and concatenation turns null into the text "null".
        String messageString = "透传消息 message=\"" + message
                + "\" customContentString=" + customContentString;
        Logger.info(TAG, messageString);

        // 消息内容为json，包含header和data
        if (AppUtils.isNotEmpty(message)) {
            JSONObject customJson = null;
            try {
                // The message must be a JSON object with "header" and "data" members. The text of
                // each is parsed again by Gson into HeaderPush and DataPush.
                customJson = new JSONObject(message);

                Gson gson = new Gson();
                HeaderPush headerPush = gson.fromJson(customJson.getString("header"), HeaderPush.class);
                DataPush dataPush = gson.fromJson(customJson.getString("data"), DataPush.class);

                PushHandler.handlePush(context, headerPush, dataPush);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 接收通知点击的函数。
     *
     * @param context 上下文
     * @param title             推送的通知的标题
     * @param description       推送的通知的描述
     * @param customContentString 自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationClicked(final Context context, final String title,
                                      final String description, final String customContentString) {
        String notifyString = "通知点击 title=\"" + title + "\" description=\""
                + description + "\" customContent=" + customContentString;
        Logger.info(TAG, notifyString);
    }

    /**
     * 接收通知到达的函数。
     *
     * @param context 上下文
     * @param title             推送的通知的标题
     * @param description       推送的通知的描述
     * @param customContentString 自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationArrived(final Context context, final String title,
                                      final String description, final String customContentString) {
        String notifyString = "onNotificationArrived  title=\"" + title
                + "\" description=\"" + description + "\" customContent="
                + customContentString;
        Logger.info(TAG, notifyString);

    }

    /**
     * setTags() 的回调函数。
     *
     * @param context      上下文
     * @param errorCode    错误码。0表示某些tag已经设置成功；非0表示所有tag的设置均失败。
     * @param successTags  设置成功的tag
     * @param failTags     设置失败的tag
     * @param requestId    分配给对云推送的请求的id
     */
    @Override
    public void onSetTags(Context context, int errorCode,
                          List<String> successTags, List<String> failTags, String requestId) {
        String responseString = "onSetTags errorCode=" + errorCode
                + " sucessTags=" + successTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Logger.info(TAG, responseString);

    }

    /**
     * delTags() 的回调函数。
     *
     * @param context      上下文
     * @param errorCode    错误码。0表示某些tag已经删除成功；非0表示所有tag均删除失败。
     * @param sucessTags   成功删除的tag
     * @param failTags     删除失败的tag
     * @param requestId    分配给对云推送的请求的id
     */
    @Override
    public void onDelTags(Context context, int errorCode,
                          List<String> sucessTags, List<String> failTags, String requestId) {
        String responseString = "onDelTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Logger.info(TAG, responseString);
    }

    /**
     * listTags() 的回调函数。
     *
     * @param context   上下文
     * @param errorCode 错误码。0表示列举tag成功；非0表示失败。
     * @param tags      当前应用设置的所有tag。
     * @param requestId 分配给对云推送的请求的id
     */
    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
                           String requestId) {
        String responseString = "onListTags errorCode=" + errorCode + " tags="
                + tags;
        Logger.info(TAG, responseString);

    }

    /**
     * PushManager.stopWork() 的回调函数。
     *
     * @param context   上下文
     * @param errorCode 错误码。0表示从云推送解绑定成功；非0表示失败。
     * @param requestId 分配给对云推送的请求的id
     */
    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode
                + " requestId = " + requestId;
        Logger.info(TAG, responseString);

        // A successful unbind only logs; the server keeps the last push id it received.
        if (errorCode == 0) {
            Logger.info(TAG, "解绑成功");
        }
    }

}
