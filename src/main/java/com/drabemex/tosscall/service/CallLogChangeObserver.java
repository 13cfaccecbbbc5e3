package com.drabemex.tosscall.service;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.CallLog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.util.PhoneNumberFormatter;
import com.drabemex.tosscall.util.Prefs;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.network.NetTask;
import com.drabemex.tosscall.vo.network.request.ReqTosscallFinish;

/**
 * 통화로그가 갱신된 경우 서버로 업로드한다.
 * - 통신로그 insert
 * - 서비스 상태 변경, 리소스 해제
 */

class CallLogChangeObserver extends ContentObserver {
    final CallLogObserver owner;

	CallLogChangeObserver(CallLogObserver callLogObserver, Handler handler) {
		super(handler);
        this.owner = callLogObserver;
	}


	@Override
	public void onChange(boolean selfChange, Uri uri) {
		super.onChange(selfChange, uri);

		int call_type = Prefs.getInt("CALL_TYPE", 0);
		Logger.verbose("call type: " + call_type);

        // A second notification during processing hits this guard before any reset.
        if (owner.queryInProgress) {
            return;
        }

		// With CALL_TYPE at its default 0 nothing is logged. The flags are cleared so contact
		// watching resumes.
		if (call_type == 0) {
			// 통화 타입이 없으면 초기화
            owner.reset();
            return;
		}

        // READ_CALL_LOG 권한이 부여되어있지 않으면 통화로그 조회가 불가능하다.
        if (ActivityCompat.checkSelfPermission(owner, android.Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            owner.reset();
            return;
        }

        // Other URIs are ignored without setting the guard.
        if (CallLog.CONTENT_URI.equals(uri) || CallLog.Calls.CONTENT_URI.equals(uri)) {
            // Stays set until CallLogFinishCallback calls reset after the server reply.
            owner.queryInProgress = true;
            Logger.verbose("onChange: " + uri);

            // 발신 기록을 쿼리한다.
            String[] projection = {CallLog.Calls.CACHED_NAME};
            String[] selectionArgs = {String.valueOf(CallLog.Calls.OUTGOING_TYPE)};
            // The default sort order is newest first. Only the latest outgoing row's cached name
            // is used; the number comes from OEM_CALL_NUMBER.
            Cursor cursor = owner.getContentResolver().query(CallLog.Calls.CONTENT_URI, projection, CallLog.Calls.TYPE + "=?", selectionArgs, CallLog.Calls.DEFAULT_SORT_ORDER);

            String cached_number = "", cached_name = "";
            String outgoing_number = Prefs.getString("OEM_CALL_NUMBER", "");
            String cached_number_with_code = PhoneNumberFormatter.decode(outgoing_number);
            long starttime = Prefs.getLong("OEM_CALL_START_DT", 0L);
            // With no rows the name stays empty and the contacts lookup below supplies it.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                cached_name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
            }
            if (cursor != null) {
                cursor.close();
            }
            // The digits after this prefix length become the "+"-prefixed number logged and
            // reported.
            int codeLen = AppUtils.getPrefixLength(cached_number_with_code);

            // 로컬 주소록에서 이름 참조
            if (!AppUtils.isNotEmpty(cached_name)) {
                cached_name = owner.lookupName(cached_number_with_code);
            }

            Logger.verbose(cached_name + " / " + outgoing_number + "(" + cached_number_with_code + ") / " + starttime);

            // 테스트 타입 1 이고 010 번호인 경우
            if (1 == Prefs.getInt("TEST_TYPE", 0) && cached_number_with_code.startsWith("010")) {
                cached_number = "+82" + AppUtils.digitsOnly(cached_number_with_code.substring(codeLen).trim());
            } else {
                cached_number = "+" + AppUtils.digitsOnly(cached_number_with_code.substring(codeLen).trim());
            }

            Logger.verbose("queryNumber: " + cached_number);
            // OEM_CALL_CONT_ID defaults to -1 when no contact id was stored.
            DbQueries.insertCallLog(call_type, AppUtils.digitsOnly(cached_number_with_code), cached_number,
                    starttime, cached_name, Prefs.getLong("OEM_CALL_CONT_ID", -1L));

            // notify call log list
            LocalBroadcastManager.getInstance(owner).sendBroadcast(new Intent("com.drabemex.tosscall.UPDATE_CALL_LOG_LIST"));

            // 통화 종료를 서버로 전송
            NetTask netTask = new NetTask(owner, false, new CallLogFinishCallback(this));
            ReqTosscallFinish reqFinish = new ReqTosscallFinish();
            reqFinish.callId = Prefs.getInt("CALL_ID_FOR_LOCAL", 0);
            reqFinish.mdn = PhoneNumberFormatter.encode(cached_number);
            reqFinish.startDt = AppUtils.formatTimestamp(starttime);
            // The end time is when this log change is processed, not a time read from the call
            // log.
            reqFinish.endDt = AppUtils.formatTimestamp(System.currentTimeMillis());
            reqFinish.type = String.valueOf(call_type);

            Intent intent = new Intent();
            intent.putExtra("NET_REQ_TYPE", 13);
            intent.putExtra("NET_BODY", new Gson().toJson(reqFinish));
            netTask.execute(intent);
		}
	}

}
