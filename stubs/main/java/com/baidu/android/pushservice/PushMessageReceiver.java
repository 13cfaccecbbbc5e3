/*
 * Stand-in for Baidu Cloud Push's PushMessageReceiver (Baidu push SDK, pushservice-*.jar), which
 * cannot be had from a public registry. onReceive turns the two broadcasts below into callbacks; the
 * other callbacks stay abstract, as the app's receiver implements them, but nothing here calls them.
 *
 * Broadcast formats (sent to the app's package; the manifest filters both actions):
 *   action com.baidu.android.pushservice.action.MESSAGE (a pass-through message)
 *       extras "message_string" (String), "custom_content" (String, optional)
 *       -> onMessage(context, message_string, custom_content)
 *   action com.baidu.android.pushservice.action.RECEIVE, method "method_bind" (PushManager.startWork)
 *       extras "error_code" (int, 0 = success), "app_id", "user_id", "channel_id", "request_id"
 *       -> onBind(context, error_code, app_id, user_id, channel_id, request_id)
 */
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
    static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_MESSAGE.equals(action)) {
            onMessage(context, intent.getStringExtra("message_string"), intent.getStringExtra("custom_content"));
        } else if (ACTION_RECEIVE.equals(action) && "method_bind".equals(intent.getStringExtra("method"))) {
            onBind(context, intent.getIntExtra("error_code", 0), intent.getStringExtra("app_id"),
                    intent.getStringExtra("user_id"), intent.getStringExtra("channel_id"),
                    intent.getStringExtra("request_id"));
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
