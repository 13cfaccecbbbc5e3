/*
 * Stand-in for Baidu Cloud Push's PushMessageReceiver (Baidu push SDK, pushservice-*.jar), which
 * cannot be had from a public registry. onReceive turns the broadcasts below into the callbacks.
 *
 * Broadcast formats (sent to the app's package; the manifest filters the first two actions):
 *   action com.baidu.android.pushservice.action.MESSAGE (a pass-through message)
 *       extras "message_string" (String), "custom_content" (String, optional)
 *       -> onMessage(context, message_string, custom_content)
 *   action com.baidu.android.pushservice.action.RECEIVE (the answer to a PushManager call)
 *       extras "method", "error_code" (int, 0 = success), "request_id", and by method:
 *       "method_bind":      "app_id", "user_id", "channel_id"
 *                           -> onBind(context, error_code, app_id, user_id, channel_id, request_id)
 *       "method_unbind":    -> onUnbind(context, error_code, request_id)
 *       "method_set_tags":  "success_tags", "fail_tags" (String array lists) -> onSetTags(...)
 *       "method_del_tags":  "success_tags", "fail_tags" (String array lists) -> onDelTags(...)
 *       "method_list_tags": "tags" (String array list) -> onListTags(...)
 *   action com.baidu.android.pushservice.action.notification.ARRIVED / ...notification.CLICK
 *       extras "title", "description", "custom_content"
 *       -> onNotificationArrived / onNotificationClicked(context, title, description, custom_content)
 */
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
    static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
    static final String ACTION_NOTIFICATION_ARRIVED = "com.baidu.android.pushservice.action.notification.ARRIVED";
    static final String ACTION_NOTIFICATION_CLICK = "com.baidu.android.pushservice.action.notification.CLICK";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_MESSAGE.equals(action)) {
            onMessage(context, intent.getStringExtra("message_string"), intent.getStringExtra("custom_content"));
        } else if (ACTION_RECEIVE.equals(action)) {
            String method = intent.getStringExtra("method");
            int errorCode = intent.getIntExtra("error_code", 0);
            String requestId = intent.getStringExtra("request_id");
            if ("method_bind".equals(method)) {
                onBind(context, errorCode, intent.getStringExtra("app_id"), intent.getStringExtra("user_id"),
                        intent.getStringExtra("channel_id"), requestId);
            } else if ("method_unbind".equals(method)) {
                onUnbind(context, errorCode, requestId);
            } else if ("method_set_tags".equals(method)) {
                onSetTags(context, errorCode, intent.getStringArrayListExtra("success_tags"),
                        intent.getStringArrayListExtra("fail_tags"), requestId);
            } else if ("method_del_tags".equals(method)) {
                onDelTags(context, errorCode, intent.getStringArrayListExtra("success_tags"),
                        intent.getStringArrayListExtra("fail_tags"), requestId);
            } else if ("method_list_tags".equals(method)) {
                onListTags(context, errorCode, intent.getStringArrayListExtra("tags"), requestId);
            }
        } else if (ACTION_NOTIFICATION_ARRIVED.equals(action)) {
            onNotificationArrived(context, intent.getStringExtra("title"), intent.getStringExtra("description"),
                    intent.getStringExtra("custom_content"));
        } else if (ACTION_NOTIFICATION_CLICK.equals(action)) {
            onNotificationClicked(context, intent.getStringExtra("title"), intent.getStringExtra("description"),
                    intent.getStringExtra("custom_content"));
        }
    }

    public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId,
                                String requestId);

    public abstract void onUnbind(Context context, int errorCode, String requestId);

    public abstract void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags,
                                   String requestId);

    public abstract void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags,
                                   String requestId);

    public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

    public abstract void onMessage(Context context, String message, String customContentString);

    public abstract void onNotificationClicked(Context context, String title, String description,
                                               String customContentString);

    public abstract void onNotificationArrived(Context context, String title, String description,
                                               String customContentString);
}
