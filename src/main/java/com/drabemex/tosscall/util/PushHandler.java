/*
 * Routes an incoming push, identified by head.type, to overlay, ringtone, notification, network or
 * database actions. On an SK SIM, PS01 opens the CallOverlay in TYPE_9 with a looping ringtone, or
 * answers through NetBgService when it is already in TYPE_9. On an SK SIM, PS03 posts a
 * notification and PS05 hides the overlay. On other SIMs with a stored SIM_OPERATOR, PS02 moves
 * the overlay to a call type chosen from answerType, and PS04 updates a contact's state. PS51
 * posts a notification on any SIM, and every push that gets through is then saved to the history
 * table and announced by a local broadcast.
 */
package com.drabemex.tosscall.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.drabemex.tosscall.R;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.network.NetBgService;
import com.drabemex.tosscall.ui.activity.MainActivity;
import com.drabemex.tosscall.ui.view.CallOverlay;
import com.drabemex.tosscall.vo.network.request.ReqCallResponse;
import com.drabemex.tosscall.vo.push.DataPush;
import com.drabemex.tosscall.vo.push.HeaderPush;

public class PushHandler {

	/**
	 * Does nothing when head or data is null. Any exception is printed and skips every later step,
	 * including saving the push history.
	 */
	public static void handlePush(Context context, HeaderPush head, DataPush data) {
		if(head != null && data != null) {
			try {
				
				// Read for both branches but checked only in the non-SK branch.
				String simOperator = Prefs.getString("SIM_OPERATOR", "");
				
				if(AppUtils.isSkSim(context)) {
					
					if("PS01".equals(head.type)) {
						CallOverlay overlay = CallOverlay.getInstance(context);
						// 아직 TYPE_9 상태가 아니면 오버레이를 띄우고 벨소리를 울린다.
						if(!"TYPE_9".equals(overlay.getCallType())) {
							overlay.setCallType("TYPE_9");
							overlay.setPushData(data);
							overlay.show();
							NotificationHelper.getInstance(context).startDefaultRingtone();
						} else {
							// 이미 TYPE_9 상태 인경우 응답 유형 "3"으로 응답한다.
							ReqCallResponse response = new ReqCallResponse();
							// The reply is serialized with Gson into NET_BODY and handed to
							// NetBgService with request type 7.
							response.callId = data.callId;
							response.answerType = "3";
							response.msgType = null;
		
							Intent intent = new Intent(context, NetBgService.class);
							intent.putExtra("NET_REQ_TYPE", 7);
							intent.putExtra("NET_BODY", new Gson().toJson(response));
							context.startService(intent);
						}
 
					} else if("PS03".equals(head.type)) {
						showNotification(context, head.traceNo, context.getString(R.string.noti_msg_tosscall_req_title), context.getString(R.string.noti_msg_tosscall_req, PhoneNumberFormatter.decode(data.mdn)));
						// Setting data.message here, before insertPushHistory runs at the end,
						// stores the same text that the notification shows.
						data.message = context.getString(R.string.noti_msg_tosscall_req, PhoneNumberFormatter.decode(data.mdn));
						
					} else if("PS05".equals(head.type)) {
                        CallOverlay overlay = CallOverlay.getInstance(context);
                        overlay.hide("RECEIVE_TOSS_CANCEL");
					}
				} else {
					// 비 SK USIM
					// USIM 정보가 없는경우 PS02/PS04는 처리 하지 않는다.
					if("".equals(simOperator)) {
						Logger.info("not found usim");
					} else {
						if("PS02".equals(head.type)) {
							// Compares the device number with the stored TOSSCALL_RECEIVE_NUM;
							// with nothing stored, the comparison is against "NONE".
							boolean isMyNumber = AppUtils.getLocalPhoneNumber(context).equals(Prefs.getString("TOSSCALL_RECEIVE_NUM", "NONE"));
							String callType = "";
							Logger.info("isMyNumber: " + isMyNumber);
							// Example: answerType "3" gives TYPE_3 when the numbers match and
							// TYPE_6 otherwise. An unlisted answerType leaves callType empty.
							if("1".equals(data.answerType)) {
								callType = isMyNumber ? "TYPE_2" : "TYPE_5";
							} else if("3".equals(data.answerType)) {
								callType = isMyNumber ? "TYPE_3" : "TYPE_6";
							} else if("9".equals(data.answerType)) {
								callType = "TYPE_7";
							} else if("0".equals(data.answerType)) {
								callType = "TYPE_8";
							}
	
							CallOverlay overlay = CallOverlay.getInstance(context);
							// The push changes the overlay only while it is in TYPE_1 or TYPE_4.
							// Otherwise nothing is shown, but the push is still recorded below.
							if("TYPE_1".equals(overlay.getCallType())
									|| "TYPE_4".equals(overlay.getCallType())) {
								overlay.setCallType(callType);
								overlay.setPushData(data);
								overlay.show();
							}
	
						} else if("PS04".equals(head.type)) {
							// 연락처 상태 update
							DbQueries.updateContactsState(data.mdn, data.acceptYN);
							// A local broadcast, so receivers of UPDATE_CONTACTS_LIST can reload
							// after the state change.
							LocalBroadcastManager bm = LocalBroadcastManager.getInstance(context);
							bm.sendBroadcast(new Intent("com.drabemex.tosscall.UPDATE_CONTACTS_LIST"));
						}
					}
				}

				// Checked after the SIM branch rather than inside it, so PS51 is handled on any
				// SIM, even when no SIM_OPERATOR is stored.
				if("PS51".equals(head.type)) {
					Logger.info("admin message: " + data.message);
					showNotification(context, head.traceNo, context.getString(R.string.app_name), data.message);
				}

				// PUSH 이력을 DB로 저장 한다.
				DbQueries.insertPushHistory(head, data);
				
				// Sent for every push that reaches this point, whatever its type.
				LocalBroadcastManager bm = LocalBroadcastManager.getInstance(context);
				bm.sendBroadcast(new Intent("com.drabemex.tosscall.UPDATE_ALERT_BULLET"));
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	private static void showNotification(Context context, String tag, String title, String message) {
		// CLEAR_TOP brings an existing MainActivity to the top and closes the activities above it.
		// With request code 0 and FLAG_UPDATE_CURRENT, all these notifications share one
		// PendingIntent.
		Intent intent = new Intent(context, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);

		// 노티 만들기 / 최상단 스테이터스바에 표시
		Notification notification = null;
		
		BitmapDrawable launcher = null;
		// getDrawable with a Theme exists from API 21. Older versions use the deprecated
		// one-argument form, which the SuppressWarnings covers.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			launcher = (BitmapDrawable)context.getResources().getDrawable(R.mipmap.ic_launcher, context.getTheme());
		} else {
			launcher = (BitmapDrawable)context.getResources().getDrawable(R.mipmap.ic_launcher);
		}
		
		// Notification.Builder.build and BigTextStyle need API 16; below that, NotificationCompat
		// builds the same content.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			Notification.Builder builder = new Notification.Builder(context);
			builder.setSmallIcon(R.mipmap.ic_noti)
				.setPriority(Notification.PRIORITY_HIGH)
				.setTicker(message)
				.setContentTitle(title)
				.setContentText(message)
				.setAutoCancel(true)
				.setContentIntent(pendingIntent)
				.setStyle(new Notification.BigTextStyle().bigText(message))
				.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
			if(launcher != null) {
				builder.setLargeIcon(launcher.getBitmap());
			}
			notification = builder.build();

		} else {
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
			builder.setAutoCancel(true)
				.setPriority(Notification.PRIORITY_HIGH)
				.setContentIntent(pendingIntent)
				.setContentTitle(title)
				.setContentText(message)
				.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
				.setTicker(message)
				.setSmallIcon(R.mipmap.ic_noti)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
			if(launcher != null) {
				builder.setLargeIcon(launcher.getBitmap());
			}
			notification = builder.build();
		}

		// notify
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The tag is head.traceNo with id 0. A later notification with the same traceNo replaces
		// the earlier one, while different traceNos stay side by side.
		notificationManager.notify(tag, 0, notification);
	}
}
