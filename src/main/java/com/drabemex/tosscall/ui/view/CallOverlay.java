/*
 * Shows a call window over other apps, built from one of three layouts chosen by callType, and
 * keeps one shared instance of itself. View work is posted to a main-looper Handler, so UI changes
 * run on the main thread whichever thread calls show, hide or updateState. callType must be set
 * before the view is built, and pushData must be set before sendAccept or sendResponse, which read
 * its callId. Answers go to the server through NetTask, and the replies are handled by
 * AcceptTossCallback or RejectResultCallback. hide posts an end status before ClearStateTask runs,
 * and MyApplication.callResponded links updateState to the 25-second timeout.
 */
package com.drabemex.tosscall.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.drabemex.tosscall.MyApplication;
import com.drabemex.tosscall.R;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.util.NotificationHelper;
import com.drabemex.tosscall.util.PhoneNumberFormatter;
import com.drabemex.tosscall.util.Prefs;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.database.dao.SkNationInfo;
import com.drabemex.tosscall.network.NetTask;
import com.drabemex.tosscall.vo.network.request.ReqCallResponse;
import com.drabemex.tosscall.vo.push.DataPush;

public class CallOverlay {
	private final int retryLimit = 5;
	private final int retryDelay = 1000;
	
	private static CallOverlay sInstance = null;
	Context context = null;
	
	WindowManager windowManager;
	WindowManager.LayoutParams layoutParams;
	View rootView;
	
	// 토스콜 대기 화면
	TextView tvStatus;
	private TextView tvName;
	private TextView tvPhoneNumber;
	private TextView tvNation;
	private ImageView ivFlag;
	View llTop;
	View llBottom1;
	View llBottom2;
	TextView tvSubMsg;
	TextView tvMsg;
	ImageView ivCall;
	ImageView ivRefuse;
	ImageView ivCallAnimation;
	ImageView ivRefuseAnimation;
	AnimationDrawable callAnimation;
	AnimationDrawable refuseAnimation;
	View llButton;
	ImageView ivBtn;
	TextView tvBtnText;
	private View llSendPush;
	// 부메랑 화면
	TextView tvBoomerangContent;
	ImageView ivBoomerangCall;
	// OEM4 발신화면 
	private ImageView ivClose;
	
	Rect circleRect;
	
	String callType;
	String incomingNumber;
	
	/**
	 * AcceptTossCallback also reads receiveMdn from this payload.
	 */
	DataPush pushData;
	
	int centerX;
	int centerY;
	int radius;
	float scale;
	
	Handler handler = new Handler(Looper.getMainLooper());
	
	/**
	 * The boomerang and OEM layouts share this listener so those windows can be dragged
	 * vertically; the full tosscall screen does not use it.
	 */
	private OnTouchListener touchListener = new DragTouchListener(this);
	
	private CallOverlay(Context context) {
		this.context = context;
	}
	
	/**
	 * Creates the instance on the first call only; later calls return it and ignore their context
	 * argument, so the first Context is kept.
	 */
	public static CallOverlay getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new CallOverlay(context);
		}
		
		return sInstance;
	}
	
	/**
	 * Removes the current window and stops its animations, then runs show as for a first display.
	 */
	public synchronized void reset() {
		Logger.info();
		
		removeOverlay();
		show();
	}
	
	public synchronized void show() {
		Logger.info();
			
		// Only TYPE_2 arms the timeout: after 25000 ms TimeoutRunnable hides with TIMEOUT, unless
		// updateState has set callResponded first.
		if ("TYPE_2".equals(callType)) {
			handler.postDelayed(new TimeoutRunnable(this), 1000 * 25);
		}

		// ViewStateUpdater is queued on the main-looper handler, so it runs after show returns.
		handler.post(new ViewStateUpdater(this));
	}

	/**
	 * Needs the tosscall layout, because only that branch of createView sets tvStatus. If the
	 * nation code matches no nation row of types 1 or 2, no field changes, the status text
	 * included.
	 */
	void showStatus(String status, String phoneNumber, String nationCode) {
		String rawPhoneNumber = PhoneNumberFormatter.decode(phoneNumber);
		String rawNationCode = PhoneNumberFormatter.decode(nationCode);
		
		String name = AppUtils.getContactName(context, rawPhoneNumber);
		SkNationInfo countryInfo = DbQueries.selectNationInfo(rawNationCode, 1, 2);
		
		if (countryInfo != null) {
			String countryName;
			String lang = Prefs.getString("SELECTED_LANGUAGE", "ko");
			// Only "ko", which is also the default when the setting is unset, selects the Korean
			// country name; any other language gets the English name.
			if (lang.equals("ko")) {
				countryName = countryInfo.getNameKor();
			} else {
				countryName = countryInfo.getNameEng();
			}
			
			tvStatus.setText(status);
			tvName.setText(name);
			// A non-empty nation code is shown in the number field in place of the phone number.
			if (AppUtils.isNotEmpty(rawNationCode)) {
				tvPhoneNumber.setText(rawNationCode);
			} else {
				tvPhoneNumber.setText(rawPhoneNumber);
			}
			tvNation.setText(countryName);
			
			Drawable flag = AppUtils.loadFlagDrawable(context, countryInfo.getCountryCode());
			// Clearing the image when no flag loads keeps an earlier flag from staying on screen.
			if (flag != null) {
				ivFlag.setImageDrawable(flag);
			} else {
				ivFlag.setImageDrawable(null);
			}
		}
	}
	
	/**
	 * Works like showStatus but without the status text, and it always writes the nation code to
	 * the number field, even when that code is empty. Either the OEM or the tosscall layout works
	 * here, since both set these views.
	 */
	final void bindContactInfo(String phoneNumber, String nationCode) {
		String rawPhoneNumber = PhoneNumberFormatter.decode(phoneNumber);
		String rawNationCode = PhoneNumberFormatter.decode(nationCode);
		
		String name = AppUtils.getContactName(context, rawPhoneNumber);
		SkNationInfo countryInfo = DbQueries.selectNationInfo(rawNationCode, 1, 2);
		
		if (countryInfo != null) {
			String countryName;
			String lang = Prefs.getString("SELECTED_LANGUAGE", "ko");
			if (lang.equals("ko")) {
				countryName = countryInfo.getNameKor();
			} else {
				countryName = countryInfo.getNameEng();
			}
			
			tvName.setText(name);
			tvPhoneNumber.setText(rawNationCode);
			tvNation.setText(countryName);
			
			Drawable flag = AppUtils.loadFlagDrawable(context, countryInfo.getCountryCode());
			if (flag != null) {
				ivFlag.setImageDrawable(flag);
			} else {
				ivFlag.setImageDrawable(null);
			}
		}
	}
	
	/**
	 * Nulling rootView makes a second call skip removeView. The animations are stopped even when
	 * no window was attached.
	 */
	final synchronized void removeOverlay() {
		Logger.info();
		
		if (rootView != null) {
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			wm.removeView(rootView);
			rootView = null;
		}
		
		stopCallAnimation();
		stopRefuseAnimation();
	}
	
	final void stopRefuseAnimation() {
		if (refuseAnimation != null && refuseAnimation.isRunning()) {
			refuseAnimation.stop();
		}
	}
	
	final void stopCallAnimation() {
		if (callAnimation != null && callAnimation.isRunning()) {
			callAnimation.stop();
		}
	}
	
	/**
	 * Every hide type stops the notification first. QUICK clears after 100 ms. The named end types
	 * post their status and clear after 2000 ms so it can be read. Any other type just clears
	 * after 2000 ms.
	 */
	public synchronized void hide(String hideType) {
		Logger.debug("hideType: " + hideType);
		
		long delayTime = 2 * 1000;
		
		NotificationHelper.getInstance(context).stop();
		
		if ("QUICK".equals(hideType)) {
			delayTime = 100;
		} else if ("REQUEST_TOSS_CANCEL".equals(hideType)) {
			postStatus(context.getString(R.string.call_screen_status7), 
					R.color.call_screen_top_bg_exit, 
					context.getString(R.string.call_screen_status_msg_cancel));
		} else if ("TIMEOUT".equals(hideType)) {
			postStatus(context.getString(R.string.call_screen_status11), 
					R.color.call_screen_top_bg_exit, 
					context.getString(R.string.call_screen_status_msg_timeout));
		} else if ("RECEIVE_TOSS_CANCEL".equals(hideType)) {
			postStatus(context.getString(R.string.call_screen_status7), 
					R.color.call_screen_top_bg_exit, 
					"");
		} else if ("REJECT_TOSS".equals(hideType)) {
			postStatus(context.getString(R.string.call_screen_status8), 
					R.color.call_screen_top_bg_exit, 
					"");
		} else if ("ACCEPT_TOSS_FAIL".equals(hideType)) {
			postStatus(context.getString(R.string.call_screen_status10), 
					R.color.call_screen_top_bg_exit, 
					"");
		}
		
		// ClearStateTask runs on the main thread once delayTime has passed.
		handler.postDelayed(new ClearStateTask(this), delayTime);
	}
	
	/**
	 * Any call, even with an unknown type, marks the call as responded, which disarms a pending
	 * TimeoutRunnable.
	 */
	public synchronized void updateState(String updateType) {
		MyApplication.callResponded = true;
		
		if ("RECEIVE_TOSS_RESP".equals(updateType)) {
			postStatus(context.getString(R.string.call_screen_status6), 
					R.color.call_screen_top_bg_accept,
					context.getString(R.string.call_screen_status_msg_call_wait));
		} else if ("ACCEPT_TOSS".equals(updateType)) {
			postStatus(context.getString(R.string.call_screen_status9), 
					R.color.call_screen_top_bg_accept,
					"");
		}
	}
	
	/**
	 * bgColor is a color resource id such as R.color.call_screen_top_bg_exit, not a color value.
	 */
	private void postStatus(String status, int bgColor, String msg) {
		handler.post(new StatusDisplayTask(this, bgColor, status, msg));
	}
	
	final void createView() {
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		
		// Each branch sets rootView and layoutParams, and addView at the end uses them.
		if ("TYPE_10".equals(callType)) { // push boomerang screen
			Display display = windowManager.getDefaultDisplay();
			Point size = new Point();
			int width;
			// Display.getSize exists from API 13; older releases fall back to getWidth.
			if (Build.VERSION.SDK_INT >= 13) {
				display.getSize(size);
				width = size.x;
			} else {
				width = display.getWidth();
			}
			
			// The width is 90% of the display, so a display 1080 px wide gives 972 px. The flags
			// keep the window from taking key focus, let it show over and dismiss the lock screen,
			// and wake the display.
			layoutParams = new WindowManager.LayoutParams(
	    			(int)(width * 0.9), 
	    			LayoutParams.WRAP_CONTENT, 
	    			LayoutParams.TYPE_SYSTEM_ERROR, 
	    			LayoutParams.FLAG_NOT_FOCUSABLE | 
	    			LayoutParams.FLAG_SHOW_WHEN_LOCKED | 
	    			LayoutParams.FLAG_DISMISS_KEYGUARD | 
	    			LayoutParams.FLAG_TURN_SCREEN_ON, 
	    			PixelFormat.TRANSLUCENT);
			
			rootView = View.inflate(context, R.layout.call_screen_boomerang, null);
			
			rootView.setOnTouchListener(touchListener);
			
			tvBoomerangContent = (TextView) rootView.findViewById(R.id.tv_boomerang_content);
			ivBoomerangCall = (ImageView) rootView.findViewById(R.id.iv_boomerang_call);
			
			ivBoomerangCall.setOnClickListener(new BoomerangClickListener(this));
		} else if ("TYPE_11".equals(callType)) { // oem4
			layoutParams = new WindowManager.LayoutParams(
	    			LayoutParams.MATCH_PARENT, 
	    			LayoutParams.WRAP_CONTENT, 
	    			LayoutParams.TYPE_SYSTEM_ERROR, 
	    			LayoutParams.FLAG_NOT_FOCUSABLE | 
	    			LayoutParams.FLAG_SHOW_WHEN_LOCKED | 
	    			LayoutParams.FLAG_DISMISS_KEYGUARD | 
	    			LayoutParams.FLAG_TURN_SCREEN_ON, 
	    			PixelFormat.TRANSLUCENT);
			
			// With TOP gravity, the y offset that DragTouchListener changes is measured from the
			// top edge.
			layoutParams.gravity = Gravity.TOP;
			
			rootView = View.inflate(context, R.layout.call_screen_oem_call, null);
			
			rootView.setOnTouchListener(touchListener);
			
			tvName = (TextView) rootView.findViewById(R.id.tv_name);
			tvPhoneNumber = (TextView) rootView.findViewById(R.id.tv_phone_number);
			tvNation = (TextView) rootView.findViewById(R.id.tv_nation);
			ivFlag = (ImageView) rootView.findViewById(R.id.iv_flag);
			ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
			
			ivClose.setOnClickListener(new QuickClickListener(this));
			
		} else { // tosscall screen
			// This full-screen window has no drag listener, so it cannot be moved.
			layoutParams = new WindowManager.LayoutParams(
	    			LayoutParams.MATCH_PARENT, 
	    			LayoutParams.MATCH_PARENT, 
	    			LayoutParams.TYPE_SYSTEM_ERROR, 
	    			LayoutParams.FLAG_NOT_FOCUSABLE | 
	    			LayoutParams.FLAG_SHOW_WHEN_LOCKED | 
	    			LayoutParams.FLAG_DISMISS_KEYGUARD | 
	    			LayoutParams.FLAG_TURN_SCREEN_ON, 
	    			PixelFormat.TRANSLUCENT);
			
			rootView = View.inflate(context, R.layout.call_screen_tosscall, null);
			
			tvStatus = (TextView) rootView.findViewById(R.id.tv_status);
			tvName = (TextView) rootView.findViewById(R.id.tv_name);
			tvPhoneNumber = (TextView) rootView.findViewById(R.id.tv_phone_number);
			tvNation = (TextView) rootView.findViewById(R.id.tv_nation);
			ivFlag = (ImageView) rootView.findViewById(R.id.iv_flag);
			llTop = rootView.findViewById(R.id.ll_top);
			llBottom1 = rootView.findViewById(R.id.ll_bottom1);
			llBottom2 = rootView.findViewById(R.id.ll_bottom2);
			tvSubMsg = (TextView) rootView.findViewById(R.id.tv_sub_msg);
			tvMsg = (TextView) rootView.findViewById(R.id.tv_msg);
			ivCall = (ImageView) rootView.findViewById(R.id.iv_call);
			ivRefuse = (ImageView) rootView.findViewById(R.id.iv_refuse);
			ivCallAnimation = (ImageView) rootView.findViewById(R.id.iv_call_ani);
			ivRefuseAnimation = (ImageView) rootView.findViewById(R.id.iv_refuse_ani);
			llButton = rootView.findViewById(R.id.ll_button);
			ivBtn = (ImageView) rootView.findViewById(R.id.iv_btn);
			tvBtnText = (TextView) rootView.findViewById(R.id.tv_btn_txt);
			
			llSendPush = rootView.findViewById(R.id.ll_send_push);
			
			final CancelClickListener cancelClickListener = new CancelClickListener(this);
			llButton.setOnClickListener(cancelClickListener);
			llSendPush.setOnClickListener(cancelClickListener);
			
			final CallTouchListener callTouchListener = new CallTouchListener(this); 
			
			// llSendPush has both a click and a touch listener, and the click fires only when the
			// touch listener does not consume the event.
			rootView.findViewById(R.id.v_call_bg).setOnTouchListener(callTouchListener);
			rootView.findViewById(R.id.v_refuse_bg).setOnTouchListener(callTouchListener);
			llSendPush.setOnTouchListener(callTouchListener);
			
			// Read on OFFHOOK to switch to the in-call panel; ClearStateTask clears it.
			MyApplication.callScreenActive = true;
		}
		
		// createView overwrites rootView, so call removeOverlay before building again; otherwise
		// the earlier window can no longer be reached for removal.
		windowManager.addView(rootView, layoutParams);
	}
	
	/**
	 * Blocks further call, refuse and send-push input. On layouts without these ids, disableView
	 * catches the failed lookup.
	 */
	final void disableButtons() {
		disableView(R.id.v_call_bg);
		disableView(R.id.v_refuse_bg);
		disableView(R.id.ll_send_push);
	}
	
	/**
	 * Does nothing when there is no window. An id absent from the current layout makes
	 * findViewById return null, and the resulting exception is printed instead of thrown.
	 */
	void enableView(int id) {
		try {
			if (rootView != null)
				rootView.findViewById(id).setEnabled(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	void disableView(int id) {
		try {
			if (rootView != null) 
				rootView.findViewById(id).setEnabled(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends answer type 3 with refuseType as msgType, and RejectResultCallback handles the reply.
	 * pushData must be set, since its callId is read.
	 */
	final void sendResponse(String refuseType) {
		NetTask nt = new NetTask(context, false, new RejectResultCallback(this));
		
		ReqCallResponse body = new ReqCallResponse();
		body.answerType = "3";
		body.msgType = refuseType;
		body.callId = pushData.callId;
		
		Intent intent = new Intent();
		// Request type 7 is the same request that sendAccept uses; only the body differs.
		intent.putExtra("NET_REQ_TYPE", 7);
		intent.putExtra("NET_BODY", new Gson().toJson(body));
		
		nt.execute(intent);
	}
	
	/**
	 * Sends answer type 1 with no msgType. On success, AcceptTossCallback places the call.
	 */
	final void sendAccept() {
		Logger.info();
		
		NetTask nt = new NetTask(context, false, new AcceptTossCallback(this));
		
		ReqCallResponse body = new ReqCallResponse();
		body.answerType = "1";
		body.callId = pushData.callId;
		
		Intent intent = new Intent();
		intent.putExtra("NET_REQ_TYPE", 7);
		intent.putExtra("NET_BODY", new Gson().toJson(body));
		
		nt.execute(intent);
	}
	
	public void setCallType(String type) {
		this.callType = type;
	}
	
	public String getCallType() {
		return this.callType;
	}
	
	public void setPushData(DataPush data) {
		this.pushData = data;
	}
	
	public void setIncomingNumber(String incomingNumber) {
		this.incomingNumber = incomingNumber;
	}
}
